/*
 * Shows one motion's detail page: its name, description, a looping video and its step images.
 * start packs the entity into the intent, and initData unpacks it and fills the views bound by the
 * ViewBinder in this package. The video plays at once when a local file exists under
 * VIDEO_FILE_MOTION. Otherwise downVideo fetches it while a progress bar and loading text stand in
 * for the player, and the download callbacks swap the player back in on success or failure.
 */
package com.talvelix.smallcoup.business.motion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.base.utils.FileUtils;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.fit.AssetsManger;
import com.talvelix.smallcoup.business.view.RoundImageView;
import com.talvelix.smallcoup.fit.download.DownLoadVideoViewHolder;
import com.talvelix.smallcoup.fit.download.DownVideoCall;
import com.talvelix.smallcoup.fit.download.DownloadManager;
import com.talvelix.smallcoup.fit.video.JZDataSource;
import com.talvelix.smallcoup.fit.video.JZMediaSystem;
import com.talvelix.smallcoup.fit.video.JzvdStdRound;

import java.io.File;
import java.io.Serializable;
import java.util.function.Consumer;

import org.xutils.ex.DbException;

public class MotionDetailsActivity extends BaseActivity {

    TextView titleBar;
    TextView descTv;
    JzvdStdRound video;
    ProgressBar progress;
    TextView loadText;
    LinearLayout imageLayout;

    private MotionEntity motionEntity;

    public static void start(Context context, MotionEntity motionEntity) {
        Intent intent = new Intent(context, MotionDetailsActivity.class);
        // The cast to Serializable makes Intent pick the serializable overload. initData reads the
        // entity back with getSerializableExtra under the same "data" key.
        intent.putExtra("data", (Serializable) motionEntity);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // All setup happens here rather than in initView, which is empty.
        motionEntity = (MotionEntity) getIntent().getSerializableExtra("data");

        titleBar.setText(motionEntity.getName());
        descTv.setText(motionEntity.getDesc(context));
        // The entity's video URL value is used as a file suffix, both for the local lookup and for
        // the download.
        startVideo(motionEntity.getVideoUrl());
        // Adds one rounded image per step name, in list order, with corner radius 14 on every
        // corner and 4dp margins on each side.
        motionEntity.getImagesStep().forEach(new Consumer<String>() {
            @Override
            public void accept(String s) {
                RoundImageView roundImageView = new RoundImageView(context);
                roundImageView.setLeftTopCornerRadius(14);
                roundImageView.setRightTopCornerRadius(14);
                roundImageView.setRightBottomCornerRadius(14);
                roundImageView.setLeftBottomCornerRadius(14);
                roundImageView.setType(1);
                roundImageView.setImageURI(AssetsManger.getExerciseImageUri(s));
                imageLayout.addView(roundImageView);
                // Params are read after addView, when the image already holds LinearLayout params
                // to cast.
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) roundImageView.getLayoutParams();
                linearLayoutParams.leftMargin = DensityUtil.dip2px(4);
                linearLayoutParams.rightMargin = DensityUtil.dip2px(4);
                roundImageView.setLayoutParams(linearLayoutParams);
            }
        });
    }


    /**
     * The suffix is appended to VIDEO_FILE_MOTION for the local check and to a remote base path
     * for the download.
     */
    public void startVideo(String suffix) {
        //判断本地存不存在视频
        L.e("-------------------------ss:" + AppContents.VIDEO_FILE_MOTION + suffix);
        if (FileUtils.isFileExists(AppContents.VIDEO_FILE_MOTION + suffix)) {
            JZDataSource s = new JZDataSource(suffix, "");
            // Looping replays the clip continuously while the page is open.
            s.looping = true;
            video.setUp(s, 0, JZMediaSystem.class);
            video.startVideo();
        } else {
            loadText.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the player's space, so the layout does not shift
            // while loading.
            video.setVisibility(View.INVISIBLE);
            try {
                downVideo("https://videos.example/api/coup-api/file/apk/motionvideo/" + suffix, suffix);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }


    public void back() {
        finish();
    }

    /**
     * 下载视频
     *
     * @param url
     * @throws DbException
     */
    public void downVideo(String url, String suffix) throws DbException {
        // The file is written under motionvideo in the app's files directory, named by the suffix.
        // The holder's callbacks drive the progress bar and the player.
        DownloadManager.getInstance().startDownload(url, "下载视频",
                getFilesDir().getPath() + "/motionvideo/"+suffix, true, false,
                new DownLoadVideoViewHolder(null, null, new DownVideoCall() {
                    @Override
                    public void onLoading(long total, long current) {
                        // The max is set from the first reported total and reset only when the
                        // total changes. Both the total and the current value are cast to int.
                        if (progress.getMax() != total) {
                            progress.setMax((int) total);
                        }
                        progress.setProgress((int) current);
                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            // Uses the same player setup as the local case in startVideo, then
                            // hides the loading views and shows the player.
                            JZDataSource s = new JZDataSource(suffix, "");
                            s.looping = true;
                            video.setUp(s, 0, JZMediaSystem.class);
                            video.startVideo();
                            progress.setVisibility(View.GONE);
                            loadText.setVisibility(View.GONE);
                            video.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ex.printStackTrace();
                        // Each view is null-checked, because unbind sets these fields to null.
                        if (progress != null)
                            progress.setVisibility(View.GONE);
                        if (loadText != null)
                            loadText.setVisibility(View.GONE);
                        if (video != null) {
                            video.setVisibility(View.VISIBLE);
                            // The failure toast is shown only when the player field is still
                            // bound.
                            Toast.makeText(context, "运动资源下载失败，请检查网络", Toast.LENGTH_LONG).show();
                        }
                        L.e("===================ex:" + ex.getMessage());
                    }
                }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.motion_details_activity;
    }

    /**
     * Empty; this screen does its setup in initData.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }


}
