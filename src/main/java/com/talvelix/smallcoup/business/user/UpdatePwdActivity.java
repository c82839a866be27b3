/*
 * A screen for changing a password using a phone verification code. getCode checks the phone
 * field, asks the server to send a code and, on success, starts a once-per-second countdown that
 * disables the code button. confirm checks every field and that a user is cached, then sends the
 * update request and closes the screen on success. The countdown Subscription is shared by
 * getCode, rxjavaInterval and onDestroy; each replaces or cancels the previous one so only one
 * timer updates the button.
 */
package com.talvelix.smallcoup.business.user;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.listener.OnHttpResponseCallBack;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ResultBaseEntity;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.talvelix.smallcoup.business.login.LoginActivity;

import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdatePwdActivity extends BaseActivity{

    public static void start(Context context){
        context.startActivity(new Intent(context, UpdatePwdActivity.class));
    }


    private Subscription subscription;
    /**
     * Countdown length in seconds. Tick n shows time minus n, so tick 0 shows 120, tick 120 shows
     * 0, and tick 121 re-enables the button.
     */
    private final  Long time = 120L;
    @BindView(R.id.phonedzEdit)
    EditText mPhonedzEdit;
    @BindView(R.id.pwdEdit)
    EditText mPwdEdit;
    @BindView(R.id.surePwdEdit)
    EditText mSuerPwd;
    @BindView(R.id.yzmEidi)
    EditText code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @OnClick(R.id.getCode)
    public void getCode(){
        // Only blank input or fewer than 11 trimmed characters is rejected; longer input passes
        // both checks.
        if(mPhonedzEdit.getText().toString().trim().length()==0){
            showShortToast("手机号码不能为空");
            return;
        }else if(mPhonedzEdit.getText().toString().trim().length()<11){
            showShortToast("请输入11位手机号码");
            return;
        }
        // Stops any running countdown before the new request, so two timers never write to the
        // button at once.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        UserHttpRequest.sendCode(mPhonedzEdit.getText().toString(),2, new OnHttpResponseCallBack() {
            @Override
            protected void response(int what, String resultJson, Exception e) {
                // A what of 0 is treated as success and starts a fresh countdown. Any other value
                // shows resultJson itself as the toast text.
                if(what==0){
                    CommonUtil.showShortToast(context,"发送成功");
                    rxjavaInterval();
                }else{
                    showShortToast(resultJson);
                }

            }
        });

    }

    /**
     * 登录
     */
    @OnClick(R.id.login)
    public void login(){
        LoginActivity.start(context);
    }
    @OnClick(R.id.confirm)
    public void confirm(){
        if(mPhonedzEdit.getText().toString().trim().length()==0){
            showShortToast("手机号码不能为空");
            return;
        }else if(mPhonedzEdit.getText().toString().trim().length()<11){
            showShortToast("请输入11位手机号码");
            return;
        }else if(mPwdEdit.getText().toString().trim().length()==0){
            showShortToast("密码不能为空");
            return;
        }else if(!mPwdEdit.getText().toString().trim().equals(mSuerPwd.getText().toString().trim())){
            showShortToast("两次输入的密码不一致");
            return;
        }else if(code.getText().length()<6) {
            showShortToast("请输入正确的验证码");
            return;
        }
        // A cached user is required because its id is the first argument of the update request.
        if(CacheDeful.getUser()==null){
            showShortToast("请登录");
            return;
        }
        UserHttpRequest.updatePhoneOrPwd(CacheDeful.getUser().getId(),mPhonedzEdit.getText().toString().trim(),
                mPwdEdit.getText().toString().trim(),code.getText().toString().trim(), 2, (requestCode, resultJson, e) -> {
                    // The response is parsed into a ResultBaseEntity. On success the screen is
                    // finished and a toast confirms it; otherwise the server's message is shown.
                    ResultBaseEntity entity = ResulJsonParse.getResultObj(resultJson);
                    if(entity.isSuccess()){
                        finish();
                        showShortToast("修改成功");
                    }else{
                        showShortToast(entity.getMsg());
                    }
                });

    }


    /**
     * interval emits 0, 1, 2 and so on, one per second, and never completes by itself. observeOn
     * moves each tick to the main thread so onNext can change the button. The ticks keep coming
     * after the countdown ends, each one setting the enabled state again, until the subscription
     * is cancelled in getCode or onDestroy.
     */
    private void  rxjavaInterval(){
         subscription = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example: at tick 45 the button is disabled and reads the countdown
                        // prefix followed by 75 S. From tick 121 on, it is enabled and shows the
                        // get-code label again.
                        if(aLong<=time){
                            getCode.setEnabled(false);
                            getCode.setText("倒计时"+(time-aLong)+" S") ;
                        }else{
                            getCode.setEnabled(true);
                            getCode.setText("获取验证码") ;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so that no tick touches the button after the activity is destroyed.
        if(subscription!=null){
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_pwd_activity;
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
}
