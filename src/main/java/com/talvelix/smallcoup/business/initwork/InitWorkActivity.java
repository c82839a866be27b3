/*
 * Runs a four-page first-use questionnaire covering sex, body parts, frequency and weight. The
 * setters keep each answer, and nextPage swaps in the next fragment, finishing the activity after
 * the last one. Only sex is persisted, both to WorkSettingConfig and to the stored settings row;
 * the other answers stay in fields.
 */
package com.talvelix.smallcoup.business.initwork;

import androidx.fragment.app.Fragment;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.WorkSettingConfigEntity;
import com.talvelix.smallcoup.business.initwork.fragment.Init1SexFragment;
import com.talvelix.smallcoup.business.initwork.fragment.Init2PatrFragment;
import com.talvelix.smallcoup.business.initwork.fragment.Init3HowOftenFragment;
import com.talvelix.smallcoup.business.initwork.fragment.Init4WeightFragment;

import java.util.List;

/**
 * 初次使用的问卷: 性别 → 部位 → 频率 → 体重, 最后一页之后结束
 */
public class InitWorkActivity extends BaseActivity {
    private Fragment[] pages;
    private int pageIndex;
    private String patrs;
    private int grade;
    private float weight;

    @Override
    protected int getLayoutId() {
        return R.layout.init_work_activity;
    }

    @Override
    public void initView() {
        pages = new Fragment[]{Init1SexFragment.getInstance(), Init2PatrFragment.getInstance(),
                Init3HowOftenFragment.getInstance(), Init4WeightFragment.getInstance()};
        // This shows the first page, which matches pageIndex starting at 0.
        getSupportFragmentManager().beginTransaction().replace(R.id.initContent, pages[0]).commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * @param sex 0 男, 1 女
     */
    public void setSex(int sex) {
        // Any value other than 0 maps to "F", not only 1.
        WorkSettingConfig.sex = sex == 0 ? "M" : "F";
        List<WorkSettingConfigEntity> entities = CacheDeful.getWorkSettingConfigEntity();
        // The first stored settings row is reused when there is one; otherwise a new one is made.
        // Repeated calls therefore update that row instead of adding one each time.
        WorkSettingConfigEntity entity = entities == null || entities.isEmpty() ? new WorkSettingConfigEntity() : entities.get(0);
        entity.sex = WorkSettingConfig.sex;
        CacheDeful.saveOrUpdateObj(entity);
    }

    public void setPatrs(String patrs) {
        this.patrs = patrs;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void nextPage() {
        // For example, from index 3 the increment gives 4, which equals the array length, so the
        // activity finishes.
        pageIndex++;
        if (pageIndex < pages.length) {
            getSupportFragmentManager().beginTransaction().replace(R.id.initContent, pages[pageIndex]).commit();
        } else {
            finish();
        }
    }
}
