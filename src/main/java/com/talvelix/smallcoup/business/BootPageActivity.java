/*
 * Boot screen that sets dark status-bar text, waits three seconds, then opens MainActivity and
 * finishes itself. The delayed task is posted on an instance Handler so that onDestroy can cancel
 * it.
 */
package com.talvelix.smallcoup.business;

import android.os.Handler;

import com.gyf.immersionbar.ImmersionBar;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;

/**
 * Description : 启动页
 */
public class BootPageActivity  extends BaseActivity {
    private final Handler handler = new Handler();

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // The delay is 3000 ms, and finish() after the start call ends this boot screen.
        handler.postDelayed(()->{
            MainActivity.start(context);
            finish();
        },3000);
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every pending callback, so leaving early stops MainActivity from
        // opening later.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }




    @Override
    protected int getLayoutId() {
        return R.layout.boot_page_activity;
    }
}
