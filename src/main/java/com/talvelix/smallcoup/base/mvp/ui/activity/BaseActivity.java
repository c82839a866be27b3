package com.talvelix.smallcoup.base.mvp.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvelix.smallcoup.base.animation.UseEvenBus;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Description : 所有界面的基类: 布局, 控件绑定, EventBus, 进度框
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected BaseActivity context;
    private ProgressDialog progressDialog;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        if (getClass().isAnnotationPresent(UseEvenBus.class)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
    }

    protected int getLayoutId() {
        return 0;
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    public Activity getActivity() {
        return this;
    }

    public void showShortToast(String msg) {
        CommonUtil.showShortToast(this, msg);
    }

    public void showProgressDialog(String msg) {
        runOnUiThread(() -> {
            if (isFinishing()) return;
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
            }
            progressDialog.setMessage(msg);
            progressDialog.show();
        });
    }

    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
