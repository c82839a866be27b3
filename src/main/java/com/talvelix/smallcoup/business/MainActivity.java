package com.talvelix.smallcoup.business;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.view.MyViewPagerAdapter;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.WorkSettingConfigEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.recommend.FindFragment;
import com.talvelix.smallcoup.business.run.RunFragment;
import com.talvelix.smallcoup.business.utils.WorkDate;
import com.talvelix.smallcoup.business.utils.WorkLeveDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;

/**
 * Description : 主界面: 首页(RunFragment) 与 发现(FindFragment)
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    public void initView() {
        List<String> titles = Arrays.asList("首页", "发现");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RunFragment.getInstance());
        fragments.add(FindFragment.getInstance());
        viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setViewPager(viewpager);
    }

    @Override
    public void initData() {
        List<WorkSettingConfigEntity> entities = CacheDeful.getWorkSettingConfigEntity();
        if (entities != null && !entities.isEmpty()) {
            WorkSettingConfigEntity entity = entities.get(0);
            WorkSettingConfig.sex = entity.sex;
            WorkSettingConfig.cycleIndex = entity.cycleIndex;
            WorkSettingConfig.middleTime = entity.middleTime;
            WorkSettingConfig.runTime = entity.runTime;
            WorkSettingConfig.taktTime = entity.taktTime;
            WorkSettingConfig.showWater = entity.showWater;
            WorkSettingConfig.showWeight = entity.showWeight;
        }
        if (WorkDate.getCategoryHash() == null) {
            WorkDate.get(context);
            WorkLeveDate.get(context);
        }
        new Thread(() -> {
            try {
                AssetsManger.copyBigDataToSD();
            } catch (IOException e) {
                L.e("copyBigDataToSD:" + e.getMessage());
            }
        }).start();
    }

    @Override
    public void initEvent() {

    }
}
