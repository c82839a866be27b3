/*
 * Fourth onboarding page, a weight picker. A decimal ruler sets the weight, and the label and
 * mWeight follow each change. next stores that weight in the hosting InitWorkActivity and in two
 * cached config entries, then advances the page.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.fragment.BaseFragment;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.initwork.InitWorkActivity;
import com.talvelix.smallcoup.business.view.scaleruler.DecimalScaleRulerView;
import com.talvelix.smallcoup.business.view.scaleruler.DrawUtil;

public class Init4WeightFragment extends BaseFragment {
    DecimalScaleRulerView mWeightWheelView;
    TextView mWeightValue;

    /**
     * This is the ruler's start value and stays in effect until the ruler reports a change, so
     * next without scrolling passes 60.
     */
    private float mWeight = 60f;
    private float mMaxWeight = 230f;
    private float mMinWeight = 25f;


    public static Init4WeightFragment getInstance() {
        return new Init4WeightFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.init_weight_activity;
    }

    @Override
    public void initView() {
        // Float concatenation shows the default as "60.0kg".
        mWeightValue.setText(mWeight + "kg");

        mWeightWheelView.setParam(DrawUtil.dip2px(15), DrawUtil.dip2px(60), DrawUtil.dip2px(40),
                DrawUtil.dip2px(30), DrawUtil.dip2px(0), DrawUtil.dip2px(35));

        mWeightWheelView.initViewParam(mWeight, 20f, 200f, 1);

        // The label and mWeight are updated together, so the text shown always matches the value
        // next sends.
        mWeightWheelView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mWeightValue.setText(value + "kg");
                mWeight = value;
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public void next() {
        if (getActivity() instanceof InitWorkActivity) {
            ((InitWorkActivity) getActivity()).setWeight(mWeight);
            // The same text is saved under config keys 8 and 9, for example "60.0" for the
            // default. Both saves happen only when the host is an InitWorkActivity.
            CacheDeful.saveConfig(new ConfigEntity(8, "" + mWeight));
            CacheDeful.saveConfig(new ConfigEntity(9, "" + mWeight));

            ((InitWorkActivity) getActivity()).nextPage();
        }
    }
}
