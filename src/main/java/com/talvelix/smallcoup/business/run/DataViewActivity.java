/*
 * Shows the data_view_activity layout and nothing more; the init hooks are empty. The static start
 * method launches it from a given Context.
 */
package com.talvelix.smallcoup.business.run;

import android.content.Context;
import android.content.Intent;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;

public class DataViewActivity extends BaseActivity {

    /**
     * Builds an explicit Intent for this class, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DataViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.data_view_activity;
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
