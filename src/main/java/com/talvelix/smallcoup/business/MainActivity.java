package com.talvelix.smallcoup.business;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.animation.UseEvenBus;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.FileUtils;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.view.MyViewPagerAdapter;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.WorkSettingConfigEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.recommend.FindFragment;
import com.talvelix.smallcoup.business.run.RunFragment;
import com.talvelix.smallcoup.business.utils.WorkDate;
import com.talvelix.smallcoup.business.utils.WorkLeveDate;
import com.talvelix.smallcoup.business.utils.ZipUtils;
import com.talvelix.smallcoup.fit.download.DownLoadVideoViewHolder;
import com.talvelix.smallcoup.fit.download.DownVideoCall;
import com.talvelix.smallcoup.fit.download.DownloadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.ex.DbException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description : 主界面: 首页(RunFragment) 与 发现(FindFragment)
 */
@UseEvenBus
public class MainActivity extends BaseActivity {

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
        ViewPager viewpager = findViewById(R.id.viewpager);
        SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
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
        onBusEvent(new BusEntity(6));
    }

    @Override
    public void initEvent() {

    }

    /**
     * code 6: 下载所选性别的运动视频包(后台 video/Male.zip 或 video/Female.zip), 解压到 files/video/
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusEvent(BusEntity e) {
        String sex = WorkSettingConfig.sex.equals("M") ? "Male" : "Female";
        String videoDir = getFilesDir().getPath() + "/video";
        if (e.code != 6 || FileUtils.isFileExists(videoDir + "/" + sex)) {
            return;
        }
        String zip = getFilesDir().getPath() + "/" + sex + ".zip";
        try {
            DownloadManager.getInstance().startDownload(AppContents.HOST + "video/" + sex + ".zip", "下载视频", zip, true, false, new DownLoadVideoViewHolder(null, null, new DownVideoCall() {
                @Override
                public void onLoading(long total, long current) {
                }

                @Override
                public void onSuccess(File result) {
                    try {
                        ZipUtils.unzipFile(zip, videoDir);
                        FileUtils.delete(zip);
                    } catch (IOException ex) {
                        L.e("unzip video:" + ex.getMessage());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    L.e("download video:" + ex.getMessage());
                }
            }));
        } catch (DbException ex) {
            L.e("download video:" + ex.getMessage());
        }
    }
}
