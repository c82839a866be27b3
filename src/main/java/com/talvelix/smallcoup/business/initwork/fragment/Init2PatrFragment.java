/*
 * Second onboarding page, a multiple choice. Seven toggle buttons each add or remove a fixed group
 * of name-to-code entries in partsList and switch their own background between blue and plain.
 * next rejects an empty selection with a toast. Otherwise it joins the codes of all entries into
 * one comma-separated string, hands it to the hosting InitWorkActivity and advances the page. The
 * map holds both the selection state and the result, so each button's look stays in step with its
 * entries only through its own toggle method.
 */
package com.talvelix.smallcoup.business.initwork.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.fragment.BaseFragment;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.initwork.InitWorkActivity;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class Init2PatrFragment extends BaseFragment {
    TextView bodyFullTv;
    TextView armsAndShouldersTv;
    TextView breastTv;
    TextView backsideTv;
    TextView abdomenTv;
    TextView thighTv;
    TextView loseWeightTv;

    public static Init2PatrFragment getInstance() {
        return new Init2PatrFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.init_part_fragment;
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
     * Maps each selected part name to its code string; whether a group is on is decided by whether
     * the group's first key is present.
     */
    HashMap<String, String> partsList = new HashMap<>();

    /**
     * Groups follow the toggles below. bodyFull holds codes 0 and 9 to 12, armsAndShoulders holds
     * 1 and 2, loseWeight holds 7 and 8, and every other button holds one code. All thirteen key
     * strings differ, so no toggle overwrites another's entries.
     */
    private String bodyFull = "全身";// 0
    private String easyFitness = "简易健身";// 9
    private String upperBody = "上半身";// 10
    private String lowerBody = "下半身";// 11
    private String stretch = "屈身体";// 12

    private String arms = "臂";// 1
    private String shoulders = "肩"; // 2
    private String breast = "胸";// 3
    private String backside = "背";// 4
    private String abdomen = "腹";// 5
    private String thigh = "腿";// 6

    private String loseWeight = "塑形";// 7
    private String slim = "瘦";// 8

    /**
     * Only the bodyFull key is tested. If it is present, all five entries of the group are
     * removed; otherwise all five are put.
     */
    public void bodyFull() {
        if (!partsList.containsKey(bodyFull)) {
            bodyFullTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(bodyFull, "0");
            partsList.put(easyFitness, "9");
            partsList.put(upperBody, "10");
            partsList.put(lowerBody, "11");
            partsList.put(stretch, "12");
        } else {
            bodyFullTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(bodyFull);
            partsList.remove(easyFitness);
            partsList.remove(upperBody);
            partsList.remove(lowerBody);
            partsList.remove(stretch);
        }
    }

    /**
     * Codes 1 and 2 toggle together, keyed on arms alone.
     */
    public void armsAndShoulders() {
        if (!partsList.containsKey(arms)) {
            armsAndShouldersTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(arms, "1");
            partsList.put(shoulders, "2");

        } else {
            armsAndShouldersTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(arms);
            partsList.remove(shoulders);
        }
    }

    /**
     * Single-entry toggle: a second tap removes the entry and restores the plain background.
     */
    public void breast() {
        if (!partsList.containsKey(breast)) {
            breastTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(breast, "3");
        } else {
            breastTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(breast);
        }
    }

    public void backside() {
        if (!partsList.containsKey(backside)) {
            backsideTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(backside, "4");
        } else {
            backsideTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(backside);
        }
    }

    public void abdomen() {
        if (!partsList.containsKey(abdomen)) {
            abdomenTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(abdomen, "5");
        } else {
            abdomenTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(abdomen);
        }
    }

    public void thigh() {
        if (!partsList.containsKey(thigh)) {
            thighTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(thigh, "6");
        } else {
            thighTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(thigh);
        }
    }

    public void loseWeight() {
        if (!partsList.containsKey(loseWeight)) {
            loseWeightTv.setBackgroundResource(R.drawable.sex_btn_blu_round_bg);
            partsList.put(loseWeight, "7");
            partsList.put(slim, "8");
        } else {
            loseWeightTv.setBackgroundResource(R.drawable.sex_btn_round_bg);
            partsList.remove(loseWeight);
            partsList.remove(slim);
        }
    }

    private String patrs;

    /**
     * With nothing selected, the toast is shown and nothing is passed on.
     */
    public void next() {
        if (partsList.size() <= 0) {
            CommonUtil.showShortToast(context, "请至少选择一个");
            return;
        }

        // Reset so that a repeated next does not append to the previous result. The field is
        // assigned because the anonymous consumer cannot change a local variable.
        patrs = null;
        // Entries come in HashMap iteration order, not tap order. For example, selecting
        // armsAndShoulders and breast yields codes 1, 2 and 3 joined in whatever order the map
        // gives, such as "1,2,3".
        partsList.forEach(new BiConsumer<String, String>() {
            @Override
            public void accept(String s, String s2) {
                L.e("===============:" + s + "," + s2);
                // While patrs is null, TextUtils.isEmpty is true, so the first code starts the
                // string; each later code is appended after a comma.
                patrs = TextUtils.isEmpty(patrs) ? s2 : patrs + "," + s2;
            }
        });

        // When the host is not an InitWorkActivity, the joined string is built but not handed on.
        if (getActivity() instanceof InitWorkActivity) {
            ((InitWorkActivity) getActivity()).setPatrs(patrs);
            ((InitWorkActivity) getActivity()).nextPage();
        }
    }

}
