/*
 * Screen that only shows the notice_activity layout. start launches it from an Activity, and all
 * three init hooks are empty, so it loads no data and handles no events.
 */
package com.talvelix.smallcoup.business.user;

import android.app.Activity;
import android.content.Intent;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;

public class NoticeActivity extends BaseActivity {
    public static void start(Activity context) {
        context.startActivity(new Intent(context, NoticeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.notice_activity;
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
