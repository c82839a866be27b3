/*
 * First onboarding page, a two-way choice. manBtn and wmanBtn set sex to 0 or 1 and repaint both
 * views so that only the chosen one is blue. nextBtn then hands sex to the hosting
 * InitWorkActivity and advances its page.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.widget.LinearLayout;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.fragment.BaseFragment;
import com.talvelix.smallcoup.business.initwork.InitWorkActivity;

public class Init1SexFragment extends BaseFragment {
    LinearLayout manBtn;
    LinearLayout wmanBtn;

    public static Init1SexFragment getInstance() {
        return new Init1SexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.init_sex_fragment;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
    /**
     * sex starts at 0, so pressing next without tapping either button passes 0, the same value
     * manBtn sets.
     */
    private int sex;

    public void manBtn() {
        sex = 0;
        manBtn.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
        wmanBtn.setBackgroundResource(R.drawable.sex_btn_round_bg);

    }

    public void wmanBtn() {
        sex = 1;
        wmanBtn.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
        manBtn.setBackgroundResource(R.drawable.sex_btn_round_bg);
    }

    public void nextBtn() {
        // If the fragment is detached or hosted elsewhere, getActivity is not an InitWorkActivity,
        // and nothing is passed on.
        if (getActivity() instanceof InitWorkActivity) {
            ((InitWorkActivity) getActivity()).setSex(sex);
            ((InitWorkActivity) getActivity()).nextPage();
        }
    }

}
