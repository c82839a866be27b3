/*
 * Runs one screen in two modes, chosen by a boolean extra: account registration, or password reset
 * for a phone number. In registration mode the user agreement row is shown; in reset mode it is
 * hidden and treated as already accepted. getCode validates the phone and requests an SMS code. On
 * success it starts a per-second countdown that disables the code button. rigster validates every
 * input in order, stopping at the first failure with a toast, then calls register or
 * updatePhoneOrPwd depending on the mode. The shared subscription field ties the countdown to both
 * getCode and onDestroy.
 */
package com.talvelix.smallcoup.business.login;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.listener.OnHttpResponseCallBack;
import com.talvelix.smallcoup.base.manager.ResulJsonParse;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.CoupApplication;
import com.talvelix.smallcoup.business.entity.ResultBaseEntity;
import com.talvelix.smallcoup.business.http.business.UserHttpRequest;
import com.talvelix.smallcoup.business.user.PrivacyPolicyActivity;
import com.talvelix.smallcoup.business.user.ProtocolActivity;
import com.talvelix.smallcoup.business.utils.AntiShakeUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegistActivity extends BaseActivity {
    EditText mPhonedzEdit;
    EditText mPwdEdit;
    EditText mSuerPwd;
    EditText code;
    TextView getCode;
    TextView login;
    TitleBar titleBar;
    ImageView checkImage;
    TextView xieyi;
    LinearLayout registXy;
    /**
     * Gates the final step in rigster. It starts false and is flipped by the checkbox image;
     * initData forces it to true in reset mode because the checkbox is hidden there.
     */
    boolean isAuthone = false;
    Subscription subscription;
    /**
     * The countdown length in ticks of one second: 120 means the button shows 120 down to 0.
     */
    final Long time = 120L;
    private boolean isRegist;

    /**
     * The flag travels as the "data" extra. initData reads it with a default of false, so an
     * intent without it opens the reset mode.
     */
    public static void start(Context ctx, boolean isRegist) {
        Intent intent = new Intent(ctx, RegistActivity.class);
        intent.putExtra("data", isRegist);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.talvelix.instrumentfit.R.layout.regist_activity;
    }

    @Override
    public void initView() {
        // The span ranges are character offsets into this exact text: 7 to 13 covers the first
        // bracketed title and 14 to 20 the second. Editing the sentence requires moving these
        // offsets too.
        SpannableStringBuilder style = new SpannableStringBuilder("我已阅读并同意《用户协议》、《隐私政策》，并授权小妙招使用该账号信息进行统一管理。");
        style.setSpan(new TextAgreementClick(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置指定位置textView的点击事件
        style.setSpan(new TextPrivacyClick(), 14, 20, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置指定位置textView的点击事件
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());//使链接可点击
        // A transparent highlight keeps the tapped link from flashing a selection color under
        // LinkMovementMethod.
        xieyi.setHighlightColor(CoupApplication.getApp().getResources().getColor(R.color.transparent));
        xieyi.setText(style);
    }

    @Override
    public void initData() {
        isRegist = getIntent().getBooleanExtra("data", false);
        // In reset mode the login link and agreement row are hidden. isAuthone is preset so the
        // agreement check in rigster cannot block a user who has no checkbox to tap.
        if (!isRegist) {
            titleBar.setTitle("忘记密码");
            login.setVisibility(View.GONE);
            registXy.setVisibility(View.GONE);
            isAuthone = true;
        } else {
            titleBar.setTitle("注册");
            registXy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initEvent() {
        checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox image is swapped on each tap to mirror the flag, since no separate
                // checkbox widget tracks the state.
                isAuthone = !isAuthone;
                checkImage.setBackgroundResource(isAuthone ? com.talvelix.instrumentfit.R.mipmap.select_check : com.talvelix.instrumentfit.R.mipmap.select_uncheck);
            }
        });
    }

    public void getCode(View v) {
        if (mPhonedzEdit.getText().toString().trim().length() == 0) {
            showShortToast("手机号码不能为空");
            return;
        }
        // Only a minimum of 11 trimmed characters is checked, so longer input passes. The raw,
        // untrimmed text is what gets sent.
        if (mPhonedzEdit.getText().toString().trim().length() < 11) {
            showShortToast("请输入11位手机号码");
            return;
        }

        // Any running countdown is stopped first, so a successful send starts a fresh one instead
        // of two intervals writing to the same button.
        if (subscription != null)
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();//如果处于订阅状态，则取消订阅
            }
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }
        // The second argument is 1 in registration mode and 2 in reset mode. A nonzero requestCode
        // is treated as failure and resultJson is shown directly as the message.
        UserHttpRequest.sendCode(mPhonedzEdit.getText().toString(), isRegist ? 1 : 2, new OnHttpResponseCallBack() {
            @Override
            protected void response(int requestCode, String resultJson, Exception e) {
                if (requestCode == 0) {
                    CommonUtil.showShortToast(context, "发送成功");
                    rxjavaInterval();
                } else {
                    RegistActivity.this.showShortToast(resultJson);
                }
            }
        });


    }

    public void login() {
        LoginActivity.start(context);
    }

    public void rigster() {
        if (mPhonedzEdit.getText().toString().trim().length() == 0) {
            showShortToast("手机号码不能为空");
            return;
        }
        if (mPhonedzEdit.getText().toString().trim().length() < 11) {
            showShortToast("请输入11位手机号码");
            return;
        }
        if (mPwdEdit.getText().toString().trim().length() == 0) {
            showShortToast("密码不能为空");
            return;
        }
        if (!mPwdEdit.getText().toString().trim().equals(mSuerPwd.getText().toString().trim())) {
            showShortToast("两次输入的密码不一致");
            return;
        }
        // The code length is checked without trimming, so six spaces pass this step but are
        // trimmed to nothing when sent.
        if (code.getText().length() < 6) {
            showShortToast("请输入正确的验证码");
            return;
        }
        if (!isAuthone) {
            showShortToast("请同意并勾选用户协议");
            return;
        }
        // Both branches ignore requestCode and the exception and judge only the parsed result,
        // closing the screen on success.
        if (isRegist) {
            UserHttpRequest.register(mPhonedzEdit.getText().toString().trim(), mPwdEdit.getText().toString().trim(), code.getText().toString().trim(), (requestCode, resultJson, e) -> {
                if (ResulJsonParse.getResultObj(resultJson).isSuccess()) {
                    finish();
                    showShortToast("注册成功");
                } else {
                    showShortToast(ResulJsonParse.getResultObj(resultJson).getMsg());
                }
            });
        } else {
            UserHttpRequest.updatePhoneOrPwd(0, mPhonedzEdit.getText().toString().trim(), mPwdEdit.getText().toString().trim(), code.getText().toString().trim(), 2, (requestCode, resultJson, e) -> {
                ResultBaseEntity resultBaseEntity = ResulJsonParse.getResultObj(resultJson);
                if (resultBaseEntity.isSuccess()) {
                    finish();
                    showShortToast("修改成功");
                } else {
                    showShortToast(resultBaseEntity.getMsg());
                }
            });
        }
    }

    private void rxjavaInterval() {
        // The interval emits 0, 1, 2 and so on, one per second, starting one second after
        // subscribing. Each value is handled on the main thread because the handler touches the
        // button.
        subscription = Observable.interval(1L, TimeUnit.SECONDS) //每隔一秒发送一条数据
                .subscribeOn(Schedulers.io())//设置被观察者在io线程中进行
                .observeOn(AndroidSchedulers.mainThread())//设置观察者在主线程中进行
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        //每隔一秒钟更新时间的显示
                        if (aLong <= time) {
                            getCode.setEnabled(false);
                            getCode.setText("倒计时" + (time - aLong) + " S");
                        } else {
                            getCode.setEnabled(true);
                            getCode.setText("获取验证码");
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // The interval has no end on its own, so it has to be cancelled here for it to stop
        // touching a destroyed activity's views.
        if (subscription != null) {
            subscription.unsubscribe();//防止RxJava内存泄露
        }
        super.onDestroy();
    }

    /**
     * Both span classes style their link the same way and differ only in the screen they open.
     */
    private class TextPrivacyClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xFFE87A22);
            ds.setUnderlineText(false);        //去掉下划线显示
        }

        @Override
        public void onClick(View widget) {
            PrivacyPolicyActivity.start(context);
        }
    }

    private class TextAgreementClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xFFE87A22);
            ds.setUnderlineText(false);        //去掉下划线显示
        }

        @Override
        public void onClick(View widget) {
            ProtocolActivity.start(context);
        }
    }
}
