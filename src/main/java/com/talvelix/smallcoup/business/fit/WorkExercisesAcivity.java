/*
 * Shows one exercise of a workout with a looping video, its name and bullet description, and a
 * single row of the workout's exercises to switch between. start packs the workout, the exercise
 * and a show-video flag into extras. initData reads them and fills the screen. The item listener
 * in initEvent swaps the video source and the texts in place. The adapter built in initView is
 * used by both later methods.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.view.TitleBar;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.fit.adapter.WorkDetailsGroupAdapter;
import com.talvelix.smallcoup.fit.video.JZDataSource;
import com.talvelix.smallcoup.fit.video.JZMediaSystem;
import com.talvelix.smallcoup.fit.video.JzvdStd;

/**
 * 练习详情
 * <p>
 * 详情数据没有缓存 从上个页面传递
 */
public class WorkExercisesAcivity extends BaseActivity {

    JzvdStd jzvdStdRound;
    TextView workNameTv;
    TextView descTv;
    RecyclerView workListView;
    TitleBar titleBar;
    private WorkDetailsGroupAdapter workDetailsGroupAdapter;
    /**
     * Defaults to true when the "type" extra is absent.
     */
    private boolean isShowVideo;
    STWorkout stWorkout;

    STExercise currentSTExercise;

    public static void start(Context context, STWorkout stWorkout, STExercise stExercise, boolean isShowVideo) {
        Intent intent = new Intent(context, WorkExercisesAcivity.class);
        intent.putExtra("stexercise", stExercise);
        intent.putExtra("stworkout", stWorkout);
        intent.putExtra("type", isShowVideo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        workDetailsGroupAdapter = new WorkDetailsGroupAdapter(context);

    }

    @Override
    public void initData() {
        stWorkout = (STWorkout) getIntent().getSerializableExtra("stworkout");
        currentSTExercise = (STExercise) getIntent().getSerializableExtra("stexercise");
        isShowVideo = getIntent().getBooleanExtra("type", true);


        // Without both extras the screen keeps its layout defaults and the list is never filled.
        if (stWorkout == null || currentSTExercise == null) return;

        workNameTv.setText(currentSTExercise.getNameResName());
        descTv.setText(currentSTExercise.getDescriptionBulletsArrResName());
        titleBar.setTitle(stWorkout.getNameResName());


        if (isShowVideo) {
            // The video name is the exercise id, an underscore, the sex setting and ".mp4"; for
            // example, id 12 with sex "M" gives "12_M.mp4".
            JZDataSource jzDataSource = new JZDataSource(currentSTExercise.getId() + "_" + WorkSettingConfig.sex + ".mp4", "");
            jzDataSource.looping = true;
            // setUp followed by startVideo plays at once. When videos are off, the player is
            // hidden instead.
            jzvdStdRound.setUp(jzDataSource, 0, JZMediaSystem.class);
            jzvdStdRound.startVideo();
        } else {
            jzvdStdRound.setVisibility(View.GONE);
        }


        // The span count equals the number of exercises, so all of them sit in one row.
        workListView.setLayoutManager(new GridLayoutManager(context, stWorkout.getExercises().size()));
        workListView.setAdapter(workDetailsGroupAdapter);
        // View type 1 is set before refresh, so the items are bound with it.
        workDetailsGroupAdapter.setViewType(1);

        workDetailsGroupAdapter.refresh(stWorkout.getExercises());

    }

    @Override
    public void initEvent() {


        workDetailsGroupAdapter.setOnItemClickListener((parent, view, position, id) -> {
            // currentSTExercise is updated to the tapped item, so the texts below match it. The
            // video is switched on the existing player rather than set up again.
            currentSTExercise = workDetailsGroupAdapter.getItem(position);

            if (stWorkout == null || currentSTExercise == null) return;

            JZDataSource jzDataSource = new JZDataSource(workDetailsGroupAdapter.getItem(position).getId() + "_" + WorkSettingConfig.sex + ".mp4", "");
            jzDataSource.looping = true;
            jzvdStdRound.switchDataSource(jzDataSource);
            workNameTv.setText(currentSTExercise.getNameResName());
            descTv.setText(currentSTExercise.getDescriptionBulletsArrResName());


        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.work_exercises_activity;
    }


}
