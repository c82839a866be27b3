/*
 * Shows one workout group with its name, description, exercise list, cover image, exercise count
 * and estimated duration, and lets the user favorite it or start it. start(Context, STWorkout)
 * puts the workout in the "data" extra, and initData reads it back. initData refreshes the adapter
 * that initView builds, so initView has to run first. isSelect mirrors whether the workout is in
 * the cached favorites list and decides whether addWork removes or saves it. Starting the workout
 * and opening a single exercise both require the gender's video folder to exist under the app
 * files directory; otherwise a "downloading" toast is shown.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.GlideImageView;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.FileUtils;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.fit.adapter.WorkDetailsGroupAdapter;
import com.talvelix.smallcoup.business.utils.AntiShakeUtils;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 组详情页面
 */
public class WorkDetailsGroupActivity extends BaseActivity {

    /**
     * These view fields are filled by the view binder and set back to null on unbind.
     */
    RecyclerView workListView;
    TextView workName;
    TextView desc;
    GlideImageView imageHead;
    TextView workSize;
    TextView workTime;
    TextView rightBtnTv;
    TextView titleTv;
    private User user;
    /**
     * True while the workout is in the favorites cache; addWork flips it.
     */
    private boolean isSelect;
    private WorkDetailsGroupAdapter workDetailsGroupAdapter;
    /**
     * Holds the workout for addWork and start; it stays null if the extra was absent.
     */
    private STWorkout stWorkout;


    public static void start(Context context, STWorkout stWorkout) {
        Intent intent = new Intent(context, WorkDetailsGroupActivity.class);
        intent.putExtra("data", stWorkout);
        context.startActivity(intent);


    }

    @Override
    public void initView() {
        workDetailsGroupAdapter = new WorkDetailsGroupAdapter(context);
        workListView.setLayoutManager(new LinearLayoutManager(context));
        workListView.setAdapter(workDetailsGroupAdapter);
    }

    @Override
    public void initData() {


        STWorkout stWorkout = (STWorkout) getIntent().getSerializableExtra("data");
        this.stWorkout = stWorkout;
        // Without a workout the views keep their layout defaults, but the user lookup and the
        // first-run tip below still run.
        if (stWorkout != null) {
            workName.setText(stWorkout.getNameResName());
            desc.setText(stWorkout.getDescriptionLongResName());
            workDetailsGroupAdapter.refresh(stWorkout.getExercises());
            workDetailsGroupAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (AntiShakeUtils.isInvalidClick(view))
                        return;

                    // The folder comes from WorkSettingConfig.sex: "M" selects files/video/Male
                    // and any other value selects files/video/Female. If the folder is absent, the
                    // toast is shown instead of opening the exercise.
                    if (FileUtils.isFileExists(WorkSettingConfig.sex.equals("M") ? getFilesDir().getPath() + "/video/Male" : getFilesDir().getPath() + "/video/Female"))

                        WorkExercisesAcivity.start(context, WorkDetailsGroupActivity.this.stWorkout, stWorkout.getExercises().get(position), true);
                    else {

                        CommonUtil.showShortToast(context, "正在下载资源，请稍后");

                    }

                }
            });

            // With no regular icon, a random image from AppContents.RunCustomids is shown, so the
            // cover can differ between visits. An existing icon is set as the background, not as
            // the image.
            if (stWorkout.getIcon(context, WorkoutIconType.ICON_REGULAR) == null) {
                imageHead.setImageResource(AppContents.RunCustomids[new Random().nextInt(AppContents.RunCustomids.length)]);
            } else {
                imageHead.setBackgroundDrawable(stWorkout.getIcon(context, WorkoutIconType.ICON_REGULAR));
            }
            if (stWorkout.getExercises() != null) {

                workSize.setText(stWorkout.getExercises().size() + "个练习");
                // Duration in seconds is runTime per exercise plus taktTime per gap between
                // neighbours. For example, 3 exercises with runTime 30 and taktTime 10 give 3*30 +
                // 2*10 = 110 s, passed as 110000 ms. max(...,0) keeps an empty list at 0 instead
                // of minus taktTime.
                int time = stWorkout.getExercises().size() * (WorkSettingConfig.runTime) + Math.max(stWorkout.getExercises().size() - 1, 0) * WorkSettingConfig.taktTime;
                workTime.setText("时长：" + TimeUtil.getSmartTime(time * 1000));
            }

            // For any type other than 2, the right button is a favorite toggle. For type 2 it
            // becomes an edit button that only closes the screen.
            if (stWorkout.type != 2) {
                rightBtnTv.setBackgroundResource(R.drawable.collect_unselelc);
                rightBtnTv.setText("收藏");

                // Matching is by id against favorites list 1. Once any entry matches, isSelect
                // stays true and the selected background is shown.
                List<STWorkout> stWorkouts = CacheDeful.getMyWorkList(1);
                if (stWorkouts != null) {
                    for (STWorkout tmpWorkout : stWorkouts) {
                        if (tmpWorkout.id == stWorkout.id) {
                            isSelect = true;
                            rightBtnTv.setBackgroundResource(R.drawable.collect_select);
                        }
                    }
                }


            } else {
                rightBtnTv.setText("编辑");
                // This replaces the binder's debounced listener on the same view, so for type 2
                // the button no longer reaches addWork.
                rightBtnTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }
        }

        user = CacheDeful.getUser();

        //温馨提示
        if (CacheDeful.getConfigId(4) == null) {
            new CoupDialog.Builder(context)
                    .setTitle("温馨提示，认真阅读")
                    .setMessage("如果你是第一次使用该app，刚开始运动因动作不熟练而不习惯很正常，但是锻炼3次之后，就会感到很熟悉，运动起来很自由。如果有瑜伽垫(或其他软垫)准备一块用来辅助你运动效果更佳！运动在于坚持！")
                    .setShowConentTv(true)
                    .setShowCancelBtn(false)
                    .setPositiveButtonListener((dialog, which) -> {
                        CacheDeful.saveConfig(new ConfigEntity(4, "第一次运动", "is_first_work"));
                        dialog.dismiss();
                    })
                    .build().show();
        }
    }

    /**
     * Toggles the favorite state from isSelect and then broadcasts the change. It relies on
     * initData having stored a workout.
     */
    public void addWork() {

        if (isSelect) {

            // A positive id is deleted by id; any other id is deleted by passing the workout
            // object itself.
            if (stWorkout.id > 0) {
                CacheDeful.delWorkById(stWorkout.id);
            } else {
                CacheDeful.delWork(stWorkout);
            }
            rightBtnTv.setBackgroundResource(R.drawable.collect_unselelc);
            isSelect = false;
        } else {
            L.e("===========type:" + stWorkout.id);
            // An existing key is kept, and a random UUID is made only when it is empty, so saving
            // the same workout again keeps its key.
            stWorkout.onlyIdKey = TextUtils.isEmpty(stWorkout.onlyIdKey) ? UUID.randomUUID().toString() : stWorkout.onlyIdKey;
            // Saved as type 1, with the exercise list serialized to JSON in exercisesJson for
            // storage.
            stWorkout.type = 1;
            stWorkout.exercisesJson = new Gson().toJson(stWorkout.exercises);
            CacheDeful.saveMyWork(stWorkout);
            rightBtnTv.setBackgroundResource(R.drawable.collect_select);
            CommonUtil.showShortToast(context, "已经添加首页我的运动中");
            isSelect = true;

        }
        // Posted on both add and remove, so subscribers to BusEntity code 5 hear about either
        // change.
        EventBus.getDefault().post(new BusEntity(5));

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so the field matches the cache each time the screen returns to
        // the foreground.
        user = CacheDeful.getUser();
    }

    public void back() {
        finish();
    }

    /**
     * Opens the workout player after the same debounce and video-folder check used for exercise
     * taps.
     */
    public void start(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;

        if (FileUtils.isFileExists(WorkSettingConfig.sex.equals("M") ? getFilesDir().getPath() + "/video/Male" : getFilesDir().getPath() + "/video/Female"))
            FitDetailsActivity.start(context, stWorkout);
        else {
            CommonUtil.showShortToast(context, "正在下载资源，请稍后");

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wrok_details_group_activity;
    }
}
