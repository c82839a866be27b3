/*
 * Runs one workout session: it reads the STWorkout passed by start, lists its exercises, queues
 * each exercise's video and audio into the FitVideoView, and shows a full-screen countdown
 * overlay. When the countdown passes zero, the overlay is hidden and TimerService is started and
 * bound through the view's service connection. The view then reports elapsed units through
 * WorkTimeListener, which grows workTimeEntity's total. At the end of the workout or on a
 * confirmed exit, saveWorkTime uploads and caches the record if it reaches MIN_SAVE_TIME, then
 * finishes the activity. onDestroy releases the view, the countdown and, once it has been bound,
 * the service.
 */
package com.talvelix.smallcoup.business.fit;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.STExercise;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.fit.adapter.FitDetailsAdapter;
import com.talvelix.smallcoup.business.http.FitHttpRequest;
import com.talvelix.smallcoup.business.view.dialog.CoupDialog;
import com.talvelix.smallcoup.fit.FitVideoView;
import com.talvelix.smallcoup.fit.timer.TimerService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FitDetailsActivity extends Activity {

    private Activity context;
    RecyclerView workRecyc;
    private FitDetailsAdapter fitDetailsAdapter;
    FitVideoView fitView;

    NestedScrollView mainScroll;
    private STWorkout stWorkout;
    private ImageView backBtn;
    private TextView hintTv;
    private LinearLayout yubeiLayout;
    private TextView yubei;
    /**
     * Countdown length in seconds; initData overwrites it from WorkSettingConfig.middleTime before
     * the countdown starts.
     */
    private long time = 300;

    private User user;

    Subscription subscription;
    private Intent intent;
    /**
     * Set only when the countdown finishes and the service is bound, so onDestroy unbinds and
     * stops the service just in that case.
     */
    private boolean isRegisteService;
    /**
     * Accumulates the session's counted units through callTime and carries the record that
     * saveWorkTime stores.
     */
    private WorkTimeEntity workTimeEntity;
    /**
     * Threshold, in the units callTime adds, below which a session is neither uploaded nor cached;
     * back() also uses it to pick the dialog text and buttons.
     */
    private static final int MIN_SAVE_TIME = 30;


    /**
     * Packs the workout as a Serializable extra under "data", the key initData reads back.
     */
    public static void start(Context context, STWorkout stWorkout) {
        Intent intent = new Intent(context, FitDetailsActivity.class);
        intent.putExtra("data", stWorkout);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        this.context = this;

        workRecyc = (RecyclerView) findViewById(R.id.recyc);
        fitView = (FitVideoView) findViewById(R.id.fitView);
        mainScroll = (NestedScrollView) findViewById(R.id.mainScroll);
        backBtn = (ImageView) findViewById(R.id.backBtn);
        yubei = (TextView) findViewById(R.id.yubei);
        yubeiLayout = (LinearLayout) findViewById(R.id.yubeiLayout);
        hintTv = (TextView) findViewById(R.id.hintTv);
        // A single Intent is kept so the same one is used to start, bind and later stop
        // TimerService.
        intent = new Intent(FitDetailsActivity.this, TimerService.class);
        workTimeEntity = new WorkTimeEntity();
        initView();
        initData();
        initEvent();

        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true).fullScreen(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.init();

        // Config id 15 marks the hint as seen: the hint shows until the user taps it once, and the
        // saved entry keeps it hidden on later visits.
        if (CacheDeful.getConfigId(15) == null) {
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hintTv.setVisibility(View.GONE);
                    CacheDeful.saveConfig(new ConfigEntity(15, "运动详情页面提示"));
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The user is reread on every resume so saveWorkTime sees the current login; a null user
        // means the record is only cached locally.
        user = CacheDeful.getUser();
    }

    @Override
    protected void onDestroy() {
        fitView.closeView();
        // The countdown may still be running if the screen is left early; unsubscribing stops its
        // callbacks from touching views or starting the service after destruction.
        if (subscription!=null){
            subscription.unsubscribe();
        }

        // Unbinding a connection that was never bound throws, so this runs only after the
        // countdown has bound the service.
        if (isRegisteService) {
            unbindService(fitView.getServiceConnection());
            stopService(intent);
            isRegisteService = false;
        }
        super.onDestroy();

    }

    public void initView() {

        fitDetailsAdapter = new FitDetailsAdapter(context);
        workRecyc.setAdapter(fitDetailsAdapter);
        workRecyc.setLayoutManager(new LinearLayoutManager(context));

        fitDetailsAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes straight into the workout's exercise list, the same
                // list the adapter was refreshed with.
                WorkExercisesAcivity.start(context, stWorkout, stWorkout.getExercises().get(i), false);

            }
        });

        // The countdown overlay covers the whole screen plus 45dp
        final WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) yubeiLayout.getLayoutParams();
        // Sizes are set in pixels; the extra height is converted from dp so it scales with screen
        // density.
        linearParams.height = wm.getDefaultDisplay().getHeight() + DensityUtil.dip2px(45);
        linearParams.width = wm.getDefaultDisplay().getWidth();
        yubeiLayout.setLayoutParams(linearParams);
        yubeiLayout.requestLayout();
    }


    public void initData() {
        stWorkout = (STWorkout) getIntent().getSerializableExtra("data");
        // time must be set before rxjavaInterval, which writes it to the overlay at once and
        // compares each tick against it.
        time = WorkSettingConfig.middleTime;
        rxjavaInterval();

        // The countdown starts even without a workout; with a null workout nothing is queued, but
        // fitView.start(0) is still called.
        if (stWorkout != null) {
            fitDetailsAdapter.refresh(stWorkout.getExercises());
            List<STExercise> exercises = stWorkout.getExercises();
            if (exercises != null) {
                exercises.forEach(new Consumer<STExercise>() {
                    @Override
                    public void accept(STExercise exercise) {
                        // File names are built from the exercise id: for id 7 the video is 7_
                        // followed by WorkSettingConfig.sex and .mp4, and the audio is
                        // voice7_zh-Hans.aac, queued in exercise-list order.
                        fitView.addUrl(exercise.nameResName, exercise.getId() + "_" + WorkSettingConfig.sex + ".mp4", exercise.switchSides);
                        fitView.addAudioUrl("voice" + exercise.getId() + "_" + "zh-Hans" + ".aac");
                    }
                });
            }
        }
        fitView.start(0);
    }

    /**
     * Shows time at once, then ticks every second on the main thread. interval's first tick is 0
     * after one second, so with time 5 the text reads 5, then 5, 4, 3, 2, 1, 0 on ticks 0 to 5,
     * and tick 6 ends the countdown.
     */
    private void rxjavaInterval() {
        yubei.setText(time + "");
        subscription = Observable.interval(1, TimeUnit.SECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (aLong <= time) {
                            yubei.setText((time - aLong) + "");
                        } else {
                            // Past zero, the subscription is cancelled first so this branch runs
                            // once; the flag is set before binding so onDestroy knows to undo it.
                            subscription.unsubscribe();
                            isRegisteService = true;
                            yubeiLayout.setVisibility(View.GONE);
                            startService(intent);
                            bindService(intent, fitView.getServiceConnection(), BIND_AUTO_CREATE);
                        }
                    }
                });
    }

    public void initEvent() {
        fitView.setWorkTimeListener(new FitVideoView.WorkTimeListener() {
            @Override
            public void callTime() {
                // Each callback adds one to the session total that saveWorkTime and back() compare
                // with MIN_SAVE_TIME.
                workTimeEntity.setTodyWorkTotleTime(workTimeEntity.getTodyWorkTotleTime() + 1);
            }

            @Override
            public void endWork() {

                // Finishing the workout goes through the same save path as a confirmed exit, so
                // the activity closes either way.
                saveWorkTime();

            }

            @Override
            public void startRun() {
                // Posting defers the scroll until pending layout work has run, so the page is at
                // the top when the run begins.
                mainScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        mainScroll.scrollTo(0, 0);
                    }
                });
            }
        });


        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key and the on-screen back button open the same confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return false;
    }

    public void back() {

        // The message and the second confirm button depend on whether the session has reached
        // MIN_SAVE_TIME. The positive listener goes through saveWorkTime, which saves only at or
        // above the threshold and finishes the activity in every branch; the second listener
        // finishes without saving.
        CoupDialog exitDialog = new CoupDialog.Builder(context).setTitle("加油,不要轻易放弃！").setMessage(workTimeEntity.getTodyWorkTotleTime() >= MIN_SAVE_TIME ?
                "已经运动超过30秒了，确定要退出运动并保存运动时间记录吗？" : "确定要退出运动吗？").
                setShowConentTv(true).
                setShowConfirm2Btn(workTimeEntity.getTodyWorkTotleTime() >= MIN_SAVE_TIME).
                setPositiveButtonListener((dialog, which) -> {
                    saveWorkTime();
                }).setPositive2ButtonListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FitDetailsActivity.this.finish();
            }
        }).
                build();
        // Skips showing when the activity is already finishing, for example after a save has
        // started closing it.
        if (!isFinishing()) {
            if (!exitDialog.isShowing()) exitDialog.show();
        }
    }

    /**
     * With a user, the record is sent as a one-element list and the activity finishes on the
     * response, whatever its outcome; without a user it finishes at once. Below the threshold
     * nothing is stored and the activity just finishes.
     */
    public void saveWorkTime() {
        if (workTimeEntity.getTodyWorkTotleTime() >= MIN_SAVE_TIME) {
            workTimeEntity.setBodyName(stWorkout.getNameResName());
            workTimeEntity.setTodyDate(TimeUtil.getYYMMDDdate(new Date(System.currentTimeMillis())));
            workTimeEntity.setCreateTime(TimeUtil.getDateEN());

            if (user != null) {
                workTimeEntity.setUserId(user.id);
                List<WorkTimeEntity> list = new ArrayList<>();
                list.add(workTimeEntity);
                FitHttpRequest.saveWorkTime(list, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                        FitDetailsActivity.this.finish();
                    }
                });

                // Finishes the activity after one second if the response has not done so yet, so a
                // slow request does not hold the screen open.
                workRecyc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            FitDetailsActivity.this.finish();
                        }
                    }
                }, 1000);
            } else {
                this.finish();
            }
            // Cached locally whether or not a user is present, once the threshold is met.
            CacheDeful.saveWorkTime(workTimeEntity);
        } else {
            this.finish();
        }

    }


    protected int getLayoutId() {
        return R.layout.fit_activity;
    }
}
