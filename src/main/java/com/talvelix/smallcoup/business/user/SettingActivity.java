/*
 * Runs the personal settings screen. initData shows the logout view only when a cached user
 * exists. The click handlers wired by the view binder handle several tasks: checking the server
 * for a new version, deleting the account on the server, logging out, and opening the agreement,
 * policy and password screens. Both account deletion and logout remove the cached user, start the
 * app's launch activity and kill the current process, so the app restarts without the old
 * in-memory state.
 */
package com.talvelix.smallcoup.business.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.AppVersion;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.http.business.InitHttpRequest;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.talvelix.smallcoup.business.utils.DeviceUtils;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;
import com.talvelix.smallcoup.business.view.dialog.VersionDialog;

/**
 * 个人设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * Assigned and later nulled by the view binder. It is visible only when a user was cached at
     * initData time.
     */
    TextView loginOut;

    private User user;


    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Re-reads the cached user each time the screen returns, but the visibility of loginOut is
        // not updated here.
        super.onResume();
        //获取用户信息
        user = CacheDeful.getUser();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The logout view's visibility is decided only here, from the user cached at this moment.
        user = CacheDeful.getUser();
        if (user != null) {
            loginOut.setVisibility(View.VISIBLE);
        } else {
            loginOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvent() {
    }

    public void checkUpdate() {
        // The exception argument is not checked, so the outcome depends only on how resultJson
        // parses.
        InitHttpRequest.version((requestCode, resultJson, exception) -> {
            AppVersion appVersion = ResulJsonParse.getObj(resultJson, AppVersion.class);
            // An update is offered only when isUpdata is 1 and versionNum differs as a string from
            // the installed name. For example, "1.2.0" against installed "1.1.0" opens the dialog,
            // while an equal "1.1.0" shows a toast instead.
            if (appVersion != null && appVersion.getIsUpdata() == 1) {
                if (!appVersion.getVersionNum().equals(DeviceUtils.getAppVersionName())) {
                    new VersionDialog(context, appVersion).show();
                } else {
                    CommonUtil.showShortToast(context, "最新版本");
                }
            } else {
                // Covers both an unparsable version object and a flag other than 1, so the toast
                // text comes from the generic success flag.
                CommonUtil.showShortToast(context, ResulJsonParse.getResultObj(resultJson).isSuccess() ? "最新版本" : "检查更新失败");
            }
        });
    }

    public void del() {
        // With no cached user, the click does nothing.
        if (CacheDeful.getUser()!=null){
            new CoupDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("注销账号会将您的个人信息记录等从系统上全部删除，你确定注销吗？")
                    .setShowConentTv(true)
                    .setPositiveButtonListener((dialog, which) -> {
                        showProgressDialog("注销中··");
                        // The cached user is read again at confirm time, so the request uses
                        // whatever user is cached then.
                        UserHttpRequest.delUser(CacheDeful.getUser().id, CacheDeful.getUser().getPhone(),
                                new OnHttpResponseListener() {
                                    @Override
                                    public void onHttpResponse(int requestCode, String resultJson, Exception exception) {
                                        dismissProgressDialog();
                                        // Success clears the cached user and restarts the app.
                                        // Otherwise the server's message is shown and the screen
                                        // stays.
                                        if (ResulJsonParse.getResultObj(resultJson).isSuccess()) {
                                            CacheDeful.rmUser(CacheDeful.getUser());
                                            // The launch intent is started before killProcess, so
                                            // the launcher activity comes up again after the
                                            // current process ends.
                                            Intent intent = context.getPackageManager()
                                                    .getLaunchIntentForPackage(context.getPackageName());
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            context.startActivity(intent);
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        } else {
                                            CommonUtil.showShortToast(context, ResulJsonParse.getResultObj(resultJson).getMsg());
                                        }
                                    }
                                });
                    })
                    .build()
                    .show();
        }
    }

    public void accont() {
        CommonUtil.showShortToast(context, "暂未开放");
    }
    public void protocol() {
        ProtocolActivity.start(context);
    }
    public void policy() {
        PrivacyPolicyActivity.start(context);
    }

    public void updatePwd() {
        UpdatePwdActivity.start(context);
    }

    /**
     * Reachable only through the loginOut view, which initData hides when no user is cached.
     */
    public void loginOut() {
        //注销登录
        new CoupDialog.Builder(context)
                .setTitle("提示")
                .setMessage("你确定退出吗?")
                .setShowConentTv(true)
                .setPositiveButtonListener((dialog, which) -> {
                    // The cached user is dropped before the restart, so the relaunched app starts
                    // logged out.
                    CacheDeful.rmUser(CacheDeful.getUser());
                    Intent intent = context.getPackageManager()
                            .getLaunchIntentForPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                })
                .build()
                .show();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the view binder requires, or binding fails.
        return R.layout.setting_activity;
    }

}
