/*
 * Shows the privacy policy from its layout alone; the init hooks are left empty.
 */
package com.talvelix.smallcoup.business.user;

import android.content.Context;
import android.content.Intent;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;

/**
 * 描述：隐私政策
 */
public class PrivacyPolicyActivity extends BaseActivity {

    public static void start(Context context) {
        // No extras are passed and no result is expected back.
        context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_policy_activity;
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
