/*
 * Third onboarding page, a single choice among three grade views. Each grade method stores 1, 2 or
 * 3 in grade and highlights only the chosen view. next passes the grade to the hosting
 * InitWorkActivity and advances, but only once a choice has been made.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.widget.LinearLayout;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.fragment.BaseFragment;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.initwork.InitWorkActivity;

public class Init3HowOftenFragment extends BaseFragment {
    LinearLayout grade1;
    LinearLayout grade2;
    LinearLayout grade3;

    public static Init3HowOftenFragment getInstance() {
        return new Init3HowOftenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.init_howoften_activity;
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
     * 0 means nothing has been chosen yet; next rejects any value of 0 or less with a toast.
     */
    private int grade = 0;

    /**
     * Each grade method repaints all three views, so exactly one is blue whatever the previous
     * choice was. For example, grade1 then grade3 leaves only grade3 blue and grade equal to 3.
     */
    public void grade1() {
        grade = 1;
        grade1.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
        grade2.setBackgroundResource(R.drawable.sex_btn_round_bg);
        grade3.setBackgroundResource(R.drawable.sex_btn_round_bg);
    }

    public void grade2() {
        grade = 2;
        grade2.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
        grade1.setBackgroundResource(R.drawable.sex_btn_round_bg);
        grade3.setBackgroundResource(R.drawable.sex_btn_round_bg);
    }

    public void grade3() {
        grade = 3;
        grade3.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
        grade2.setBackgroundResource(R.drawable.sex_btn_round_bg);
        grade1.setBackgroundResource(R.drawable.sex_btn_round_bg);
    }

    public void next() {
        if (grade <= 0) {
            CommonUtil.showShortToast(context, "请至少选择一个");
            return;
        }
        if (getActivity() instanceof InitWorkActivity) {
            ((InitWorkActivity) getActivity()).setGrade(grade);
            ((InitWorkActivity) getActivity()).nextPage();
        }
    }
}
