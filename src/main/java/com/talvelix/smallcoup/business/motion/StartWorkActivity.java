/*
 * Runs a guided workout over the motions of an STMotionEntity passed in the launching intent.
 * startVideo shows the current motion's counter, name and rep rows, and either loops its local
 * video or downloads it first while showing download progress. last and next move the shared index
 * through the motion list. startAndStop flips isPlay, which both hides the navigation buttons and
 * gates a one-second ticker set up in initEvent; the ticker counts playTime and copies it into
 * workTimeEntity. Leaving through back or the back key opens a confirmation dialog, and
 * saveWorkTime then keeps sessions of at least MIN_SAVE_TIME seconds before closing.
 */
package com.talvelix.smallcoup.business.motion;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.mvp.ui.activity.BaseActivity;
import com.talvelix.smallcoup.base.utils.FileUtils;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.http.FitHttpRequest;
import com.talvelix.smallcoup.business.view.MarqueeTextView;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;
import com.talvelix.smallcoup.fit.download.DownLoadVideoViewHolder;
import com.talvelix.smallcoup.fit.download.DownVideoCall;
import com.talvelix.smallcoup.fit.download.DownloadManager;
import com.talvelix.smallcoup.fit.video.JZDataSource;
import com.talvelix.smallcoup.fit.video.JZMediaSystem;
import com.talvelix.smallcoup.fit.video.JzvdStdRound;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.xutils.ex.DbException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The view fields are package-visible because the generated binder assigns and clears them
 * directly.
 */
public class StartWorkActivity extends BaseActivity {
    LinearLayout weightLayout;
    JzvdStdRound video;
    TextView timeTv;
    TextView fitIndex;
    TextView fitName;
    ImageView startBtn;
    ImageView lastBtn;
    ImageView nextBtn;
    ProgressBar progress;
    MarqueeTextView titleTv;

    private String title;

    /**
     * Set in initData from the intent and not reassigned afterwards; the rep rows write user edits
     * back into its objects.
     */
    private STMotionEntity stMotionEntity;
    /**
     * Zero-based position in the motion list. startVideo, details and the row callbacks read it,
     * and only last and next change it.
     */
    private int index = 0;
    Subscription subscription;
    /**
     * Starts false, so the toggle in initData leaves it true and the workout begins in the playing
     * state.
     */
    boolean isPlay;
    /**
     * Seconds counted while isPlay is true. The ticker increments it and back compares it with
     * MIN_SAVE_TIME.
     */
    private int playTime = 0;
    private User user;
    private WorkTimeEntity workTimeEntity;

    /**
     * Threshold in seconds, matching the unit of playTime.
     */
    private static final int MIN_SAVE_TIME = 60;


    /**
     * Packs the motion set under "data" and the title under "type", the two keys initData reads
     * back.
     */
    public static void start(Context context, String title, STMotionEntity motionEntity) {
        Intent intent = new Intent(context, StartWorkActivity.class);
        intent.putExtra("data", motionEntity);
        intent.putExtra("type", title);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        stMotionEntity = (STMotionEntity) getIntent().getSerializableExtra("data");
        title = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(title))
            titleTv.setText(title);
        // Applies the same toggle as startAndStop once, after loading the first motion: isPlay
        // goes from false to true, the button shows the stop icon and the previous and next
        // buttons are hidden.
        startVideo();
        isPlay = !isPlay;
        startBtn.setImageResource(isPlay ? R.mipmap.stop_icon : R.mipmap.play_icon1);
        lastBtn.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        nextBtn.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        // A fresh entity per screen; the ticker fills in its total time and saveWorkTime sets the
        // rest.
        workTimeEntity = new WorkTimeEntity();
    }

    public void startVideo() {
        // A null entity or an empty motion list leaves every view untouched.
        if (stMotionEntity != null && stMotionEntity.getMotions().size() > 0) {
            // The counter is one-based, so index 0 in a list of 5 shows "1/5".
            fitIndex.setText(index + 1 + "/" + stMotionEntity.getMotions().size());
            fitName.setText(stMotionEntity.getMotions().get(index).getName());
            // A file already under the motion video folder is played at once, and looping keeps it
            // repeating for the length of the set.
            if (FileUtils.isFileExists(AppContents.VIDEO_FILE_MOTION + stMotionEntity.getMotions().get(index).getVideoUrl())) {
                JZDataSource dataSource = new JZDataSource(stMotionEntity.getMotions().get(index).getVideoUrl(), "");
                dataSource.looping = true;
                video.setUp(dataSource, 0, JZMediaSystem.class);
                video.startVideo();
            } else {
                try {
                    progress.setVisibility(View.VISIBLE);
                    // The file is saved under the app's files directory with the motion's videoUrl
                    // as its name, which onSuccess compares against the current motion.
                    downVideo("https://files.example/api/coup-api/file/apk/motionvideo/" + stMotionEntity.getMotions().get(index).getVideoUrl(), stMotionEntity.getMotions().get(index).getVideoUrl());
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }

            if (stMotionEntity.getMotions().get(index).getRepEntityList() != null) {
                weightLayout.removeAllViews();
                for (int i = 0; i < stMotionEntity.getMotions().get(index).getRepEntityList().size(); i++) {
                    // Row values are filled in before setChecked is called, so populating a row
                    // does not fire the callbacks and write the same values back.
                    WorkWeightView view = new WorkWeightView(context);
                    view.setRepTv(stMotionEntity.getMotions().get(index).getRepEntityList().get(i).getRep() + "");
                    view.setweightTv(stMotionEntity.getMotions().get(index).getRepEntityList().get(i).getKg());
                    view.setIndex(i + 1);
                    view.setChecValue(stMotionEntity.getMotions().get(index).getRepEntityList().get(i).isCheck());
                    // finalI fixes the row position for the callbacks, while index is read each
                    // time they fire, so an edit writes into whichever motion is current at that
                    // moment.
                    int finalI = i;
                    view.setChecked(new WorkWeightView.Checked() {
                        @Override
                        public void check(boolean check) {
                            // Edits go straight into the shared stMotionEntity. startVideo
                            // rebuilds the rows from these values, so the edits survive navigating
                            // away and back.
                            stMotionEntity.getMotions().get(index).getRepEntityList().get(finalI).setCheck(check);
                        }

                        @Override
                        public void weight(int weight) {
                            stMotionEntity.getMotions().get(index).getRepEntityList().get(finalI).setKg(weight);
                        }

                        @Override
                        public void number(int num) {
                            stMotionEntity.getMotions().get(index).getRepEntityList().get(finalI).setRep(num);
                        }
                    });
                    weightLayout.addView(view);
                }
            }
        }
    }


    /**
     * The declared DbException comes from the download call; startVideo catches it and only prints
     * it.
     */
    public void downVideo(String url, String fileName) throws DbException {
        DownloadManager.getInstance().startDownload(url, "下载视频", getFilesDir().getPath() + "/motionvideo/" + fileName, true, false, new DownLoadVideoViewHolder(null, null, new DownVideoCall() {
            @Override
            public void onLoading(long total, long current) {
                // The bar's maximum is reset only when it differs from total. For example, total
                // 5000000 with current 2500000 leaves the bar at half.
                if (progress.getMax() != total)
                    progress.setMax((int) total);
                progress.setProgress((int) current);
            }

            @Override
            public void onSuccess(File result) {
                try {
                    if (fileName.equals(stMotionEntity.getMotions().get(index).getVideoUrl())) {   // 已换到别的动作时只留下文件, 回到该动作再播
                        JZDataSource dataSource = new JZDataSource(fileName, "");
                        dataSource.looping = true;
                        video.setUp(dataSource, 0, JZMediaSystem.class);
                        video.startVideo();
                    }
                    // The bar is hidden whether or not the finished file belongs to the current
                    // motion.
                    progress.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                Toast.makeText(context, "运动资源下载失败，请检查网络", Toast.LENGTH_LONG).show();
                L.e("===================ex:" + ex.getMessage());
            }
        }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.start_work_activity;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on each resume, so a user signed in while this screen was in the background is
        // used by saveWorkTime.
        user = CacheDeful.getUser();
    }

    /**
     * At index 0 it shows a toast instead of moving; otherwise it steps back and reloads through
     * startVideo.
     */
    public void last() {
        if (index > 0) {
            index--;
            startVideo();
        } else {
            CommonUtil.showShortToast(context, "到第一个啦");
        }
    }

    public void next() {
        // The last valid position is size - 1, for example 4 for five motions; next stops there
        // with a toast.
        if (index < stMotionEntity.getMotions().size() - 1) {
            index++;
            startVideo();
        } else {
            CommonUtil.showShortToast(context, "最后一个啦");
        }
    }

    /**
     * The navigation buttons are visible only while paused, so the motion can be changed only when
     * the timer is stopped.
     */
    public void startAndStop() {
        isPlay = !isPlay;
        startBtn.setImageResource(isPlay ? R.mipmap.stop_icon : R.mipmap.play_icon1);
        lastBtn.setVisibility(isPlay ? View.GONE : View.VISIBLE);
        nextBtn.setVisibility(isPlay ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initEvent() {
        // interval emits on a background scheduler, and observeOn moves each tick to the main
        // thread where timeTv can be updated. The subscription is kept so onDestroy can stop it.
        subscription = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks that arrive while paused are ignored, so playTime counts only
                        // playing seconds.
                        if (isPlay) {
                            // playTime is incremented first and converted to milliseconds for the
                            // formatter; for example, the 61st playing tick passes 61000.
                            timeTv.setText(TimeUtil.getSmartTime((++playTime) * 1000));
                            workTimeEntity.setTodyWorkTotleTime(playTime);
                        }
                    }
                });
    }

    public void details() {
        // Opens a dialog describing the current motion.
        if (stMotionEntity.getMotions().get(index) != null) {
            new MotionDescDialog(context, stMotionEntity.getMotions().get(index)).show();
        }
    }

    public void backBtn() {
        back();
    }

    /**
     * The message and the second-confirm flag depend on whether playTime has reached
     * MIN_SAVE_TIME. The positive button runs saveWorkTime, and the second one finishes without
     * saving.
     */
    public void back() {
        CoupDialog dialog = new CoupDialog.Builder(context).setTitle("加油,不要轻易放弃！").setMessage(playTime >= MIN_SAVE_TIME ? "已经运动超过" + MIN_SAVE_TIME + "秒了，确定要退出运动并保存运动时间记录吗？" : "确定要退出运动吗？")
                .setShowConentTv(true).setShowConfirm2Btn(playTime >= MIN_SAVE_TIME).setPositiveButtonListener((dialogInterface, i) -> {
                    saveWorkTime();
                }).setPositive2ButtonListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).build();
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void saveWorkTime() {
        // Compares the value the ticker copied in, which equals playTime; shorter sessions just
        // close the screen.
        if (workTimeEntity.getTodyWorkTotleTime() >= MIN_SAVE_TIME) {
            workTimeEntity.setBodyName(title);
            // The remaining fields are filled in only for sessions long enough to keep.
            workTimeEntity.setTodyDate(TimeUtil.getYYMMDDdate(new Date(System.currentTimeMillis())));
            workTimeEntity.setCreateTime(TimeUtil.getDateEN());
            if (user != null) {
                workTimeEntity.setUserId(user.id);
                List<WorkTimeEntity> list = new ArrayList<>();
                list.add(workTimeEntity);
                // The activity closes when the upload answers, whatever the result, because the
                // listener ignores its arguments.
                FitHttpRequest.saveWorkTime(list, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultJson, Exception exception) {
                        finish();
                    }
                });
                // Close anyway if the upload has not answered within a second
                fitIndex.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the response has already closed the screen, isFinishing is true and
                        // finish is not repeated.
                        if (!isFinishing())
                            finish();
                    }
                }, 1000);
            } else {
                finish();
            }
            // Runs in both user branches, so a long enough session is stored locally even without
            // a signed-in user.
            CacheDeful.saveWorkTime(workTimeEntity);
        } else {
            finish();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key opens the same confirmation as the on-screen back button instead of
            // closing at once.
            case KeyEvent.KEYCODE_BACK:
                back();
                break;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticker so it no longer updates the views of a destroyed activity.
        if (subscription != null)
            subscription.unsubscribe();
        super.onDestroy();
    }
}
