/*
 * Shows the user agreement screen from the protocol_activity layout; the three init hooks leave it
 * exactly as inflated, with no views, data or listeners set up.
 */
package com.talvelix.smallcoup.business.user;

import android.content.Context;
import android.content.Intent;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;

/**
 * 描述：用户协议
 */
public class ProtocolActivity extends BaseActivity {

    /**
     * Launches the screen with a plain explicit intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ProtocolActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.protocol_activity;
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
