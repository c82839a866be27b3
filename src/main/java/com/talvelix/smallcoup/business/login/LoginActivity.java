/*
 * Logs a user in with phone and password. login checks the inputs and sends the request; on a
 * successful reply with a user body, it caches that user and closes the screen. Register and
 * forgot-password both open RegistActivity, told apart by a boolean. The view binder fills the two
 * fields.
 */
package com.talvelix.smallcoup.business.login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ResultBaseEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;

/**
 * 描述：手机号 + 密码登录
 */
public class LoginActivity extends BaseActivity {
    EditText mPhoneEdit;
    EditText mPwdEdit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void login() {
        String phone = mPhoneEdit.getText().toString().trim();
        String pwd = mPwdEdit.getText().toString().trim();
        if (phone.length() == 0) {
            showShortToast("手机号码不能为空");
            return;
        }
        // Only shorter input is stopped here. For example, a 7-digit entry shows the 11-digit
        // prompt.
        if (phone.length() < 11) {
            showShortToast("请输入11位手机号码");
            return;
        }
        if (pwd.length() == 0) {
            showShortToast("密码不能为空");
            return;
        }
        showProgressDialog("登录中···");
        UserHttpRequest.login(phone, pwd, (requestCode, resultJson, e) -> {
            // The dialog is dismissed before parsing, so it closes whatever the reply is.
            dismissProgressDialog();
            ResultBaseEntity entity = ResulJsonParse.getResultObj(resultJson);
            User user = ResulJsonParse.getObj(resultJson, User.class);
            // Both checks are needed. A 200 status without a parsable user still falls to the
            // failure branch and shows the server message.
            if (entity.isSuccess() && user != null) {
                CacheDeful.saveUser(user);
                showShortToast("登录成功");
                finish();
            } else {
                showShortToast(entity.getMsg());
            }
        });
    }

    public void regist() {
        RegistActivity.start(context, true);
    }

    public void forgetPwd() {
        RegistActivity.start(context, false);
    }
}
