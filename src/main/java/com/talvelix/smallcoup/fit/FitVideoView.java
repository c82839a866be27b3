/*
 * Runs a timed workout screen: a round, looping video for each exercise sits inside a circular
 * timer, with a seconds readout, pause controls and spoken or whistle cues. Callers queue
 * exercises with addUrl and their audio with addAudioUrl, then bind a TimerService through
 * getServiceConnection; once connected, the view registers itself as the timer listener and starts
 * the timer. Each onTimeChange tick is handled on the UI thread, where the period decides which
 * exercise plays, the colours, the countdown cues and a mid-exercise side-switch pause. Clicks and
 * the side-switch countdown share the isSwitching and isSwitchPause flags, and both slide the
 * layout by animating its height.
 */
package com.talvelix.smallcoup.fit;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.ButtonUtils;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.utils.AntiShakeUtils;
import com.talvelix.smallcoup.fit.audio.AudioPlayerHelper;
import com.talvelix.smallcoup.fit.entity.FitBody;
import com.talvelix.smallcoup.fit.timer.TimerService;
import com.talvelix.smallcoup.fit.timer.TimerServiceListener;
import com.talvelix.smallcoup.fit.timer.TimerView;
import com.talvelix.smallcoup.fit.video.JZDataSource;
import com.talvelix.smallcoup.fit.video.JZMediaSystem;
import com.talvelix.smallcoup.fit.video.JzvdStdRound;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FitVideoView extends LinearLayout implements TimerServiceListener, View.OnClickListener {
    private LinearLayout mainViewLayout;
    private View mainView;
    private JzvdStdRound video;
    private ImageView restBtn;
    private ImageView nextBtn;
    private ImageView startBtn;
    TextView timeTv;
    TimerService timerService;
    private TimerView timerView;
    private TimerService.PeriodState upPeriod;
    /**
     * Exercises in the order addUrl received them; start(index) reads this list and audioList at
     * the same index, so audioList needs an entry at every index start is called with.
     */
    private List<FitBody> fitBodyList = new ArrayList<>();
    private List<String> audioList = new ArrayList<>();
    /**
     * -1 means no exercise has started yet; start ignores an index equal to this, so repeated
     * ticks for the same period do not restart the same video.
     */
    private int upVideoIndex = -1;
    /**
     * startAudio skips a path equal to this one, so a cue hit on several ticks with the same
     * secondsLeft plays only once, and the same file twice in a row plays only the first time.
     */
    private String lastAudioPath = "";

    private FitBody currFitBody;
    /**
     * Last state and period count passed to updateButtons, kept only so it can return early when
     * nothing changed.
     */
    private TimerService.TimerState currentTimerState;
    private int consecutivePeriods;

    private FrameLayout contentLayout;
    private TextView fitNameTv;
    private TextView fitIndexTv;

    public FitVideoView(Context context) {
        super(context);
        initView();
    }

    public FitVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FitVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    protected void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    }

    /**
     * Control row shown while paused; isRun and isSwitch always show either this row or timeTv,
     * never both.
     */
    private LinearLayout operLayout;

    /**
     * Inflates the layout into this view and routes all six click targets to onClick, then starts
     * the collapse animation.
     */
    private void initView() {
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.fit_video_view, this);
        timerView = mainView.findViewById(R.id.timerView);
        mainViewLayout = mainView.findViewById(R.id.mainViewLayout);
        video = mainView.findViewById(R.id.jz_round);
        timeTv = mainView.findViewById(R.id.timeTv);
        restBtn = mainView.findViewById(R.id.restBtn);
        nextBtn = mainView.findViewById(R.id.nextBtn);
        startBtn = mainView.findViewById(R.id.startBtn);
        operLayout = mainView.findViewById(R.id.operLayout);
        contentLayout = mainView.findViewById(R.id.contentLayout);
        fitNameTv = mainView.findViewById(R.id.fitName);
        fitIndexTv = mainView.findViewById(R.id.fitIndex);
        restBtn.setOnClickListener(this);
        startBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        timerView.setOnClickListener(this);
        mainView.setOnClickListener(this);
        setHeight(false);
        // Posted so the sizing runs after the views exist; the timer becomes a square of screen
        // width plus 30dp, and the video becomes 70dp smaller with a radius of half its width,
        // which makes it a circle. Example: 1080px width at 3x density gives a 1170px timer, a
        // 960px video and a radius of 480.
        video.post(new Runnable() {
            @Override
            public void run() {
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) timerView.getLayoutParams();
                layoutParams.height = windowManager.getDefaultDisplay().getWidth() + DensityUtil.dip2px(30);
                layoutParams.width = windowManager.getDefaultDisplay().getWidth() + DensityUtil.dip2px(30);
                timerView.setLayoutParams(layoutParams);
                timerView.requestLayout();

                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) video.getLayoutParams();
                layoutParams2.height = layoutParams.height - DensityUtil.dip2px(70);
                layoutParams2.width = layoutParams.width - DensityUtil.dip2px(70);

                video.setRadius(layoutParams2.width / 2);

                video.setLayoutParams(layoutParams2);
                video.requestLayout();
            }
        });
        // When a clip completes, start(upVideoIndex) returns at once because the index equals
        // upVideoIndex, so only video.play() takes effect.
        video.setFitViewCompletion(() -> {
            video.post(() -> {
                start(upVideoIndex);
                video.play();
            });

        });
    }


    /**
     * Animates over 300ms between 0 and 70dp and subtracts the value from the full height, so true
     * ends 70dp shorter and false ends at full height.
     */
    public void setHeight(boolean isUp) {
        ValueAnimator animator;
        if (isUp) {
            animator = ValueAnimator.ofInt(0, DensityUtil.dip2px(70));
        } else {
            animator = ValueAnimator.ofInt(DensityUtil.dip2px(70), 0);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FitVideoView.this.post(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainView.getLayoutParams();
                            // Full height is screen height plus status bar plus 20dp. Example:
                            // 2340 + 80 + 60 gives 2480px collapsed-down, or 2270px when up. The
                            // cast to Activity and to RelativeLayout params throws for other
                            // contexts or parents, and the catch only prints it.
                            layoutParams.height = windowManager.getDefaultDisplay().getHeight() + ImmersionBar.getStatusBarHeight((Activity) getContext()) + DensityUtil.dip2px(20) - ((Integer) (animation.getAnimatedValue())).intValue();
                            layoutParams.width = windowManager.getDefaultDisplay().getWidth();

                            mainView.requestLayout();
                            invalidate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        //设置ValueAnimator的显示时间
        animator.setDuration(300);
        animator.start();
    }

    /**
     * The call order sets each exercise's index, which the timer's work-period count later
     * selects.
     */
    public void addUrl(String txt, String url, boolean isSwitchSide) {
        fitBodyList.add(new FitBody(url, txt, isSwitchSide));
    }

    public void addAudioUrl(String url) {
        audioList.add(url);
    }


    /**
     * The index must be below the list size; an index already playing is ignored. The cue audio
     * starts 1100ms later and reads audioList at run time. Index 0 sets up the player from
     * scratch, and later indexes switch its data source.
     */
    public void start(int index) {
        if (fitBodyList.size() > index) {
            if (upVideoIndex != index) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startAudio(audioList.get(index), false);
                    }
                }, 1100);
                upVideoIndex = index;
                currFitBody = fitBodyList.get(index);
                fitNameTv.setText(currFitBody.getFitName());
                if (index > 0) {
                    switchVideo(currFitBody.getUrl());
                } else {
                    startVideo(currFitBody.getUrl());
                }
            }


        }
    }


    public void startVideo(String url) {
        JZDataSource jzDataSource = new JZDataSource(url, "");
        jzDataSource.looping = true;
        video.setUp(jzDataSource, 0, JZMediaSystem.class);
        video.startVideo();
    }

    public void switchVideo(String url) {
        JZDataSource jzDataSource = new JZDataSource(url, "");
        jzDataSource.looping = true;
        video.switchDataSource(jzDataSource);
    }

    /**
     * A fresh executor is created for each side switch; the countdown shuts it down when it ends,
     * and closeView shuts it down early.
     */
    ScheduledExecutorService switchSideExecutor;


    /**
     * Rapid repeat clicks are dropped before any branch runs.
     */
    @Override
    public void onClick(View v) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (v == startBtn) {
            // Outside a side switch, this toggles the timer and then syncs the video, the height
            // and the controls from the timer's new state. During a switch it only flips
            // isSwitchPause, which freezes the switch countdown because the countdown decrements
            // only while this flag is false.
            if (!isSwitching) {
                timerService.onStartPauseButtonClick();
                isPlayVideo();
                isRun();
                if (workTimeListener != null){
                    workTimeListener.startRun();
                }
            } else {
                isSwitchPause = !isSwitchPause;
                isSwitch();
            }

        } else if (v == restBtn) {
            // Reset also clears the switch flags, stops any switch countdown and releases the
            // audio player.
            timerService.resetCurrentTimer();
            isSwitchPause = false;
            isSwitching = false;
            closeView();
        } else if (v == nextBtn) {
            // Next has a second, per-view click guard on top of the double-click check; the video
            // pauses 500ms after the timer advances.
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }

            timerService.nextTimer();
            isSwitchPause = false;
            isSwitching = false;
            closeView();
            video.postDelayed(new Runnable() {
                @Override
                public void run() {
                    video.pause();
                }
            },500);
        } else if (v == contentLayout || v == mainView || v == timerView) {
            // Tapping the content only pauses, and only while the video is playing. isPlayVideo is
            // posted so it reads the timer state after pauseTimer.
            if (!isSwitching) {
                if (video.isPlaying()) {

                    if (timerService != null) {
                        timerService.pauseTimer();
                        isRun();
                        video.post(new Runnable() {
                            @Override
                            public void run() {
                                isPlayVideo();
                            }
                        });

                    }
                }
            } else {
                isSwitchPause = !isSwitchPause;
                isSwitch();
            }

        }
    }

    /**
     * PAUSED or STOPPED shrinks the layout and pauses the video; any other state restores the full
     * height and plays.
     */
    public void isPlayVideo() {
        if (timerService.getCurrentTimerState() == TimerService.TimerState.PAUSED || timerService.getCurrentTimerState() == TimerService.TimerState.STOPPED) {
            setHeight(true);
            video.pause();
        } else {
            setHeight(false);
            video.play();
        }
    }


    /**
     * Mirrors isRun for the side-switch pause, driven by isSwitchPause instead of the timer state.
     */
    public void isSwitch() {
        setHeight(isSwitchPause);
        if (!isSwitchPause) {
            timeTv.setVisibility(VISIBLE);
            operLayout.setVisibility(GONE);
        } else {
            timeTv.setVisibility(GONE);
            operLayout.setVisibility(VISIBLE);
        }
    }

    public void isRun() {
        if (timerService.getCurrentTimerState() == TimerService.TimerState.STARTED) {
            timeTv.setVisibility(VISIBLE);
            operLayout.setVisibility(GONE);
        } else {
            timeTv.setVisibility(GONE);
            operLayout.setVisibility(VISIBLE);
        }
    }


    /**
     * Requires timerService to be set, so it is only called after the service connects.
     */
    public void initializeTimerView() {
        updateTimerView(
                timerService.getCurrentTimerState(),
                timerService.getMillisTotal(),
                timerService.getMillisLeft()
        );
    }

    private void updateTimerView(TimerService.TimerState timerState, int millisTotal, int millisLeft) {
        switch (timerState) {
            case STARTED:
                timerView.onTimerStarted(millisTotal, millisLeft);
                break;
            case PAUSED:
                timerView.onTimerPaused(millisTotal, millisLeft);
                break;
            case STOPPED:
                timerView.onTimerStopped(millisTotal, millisLeft);
                break;
            default:
                timerView.onTimerUpdate(millisTotal, millisLeft);
                break;
        }
    }

    public void updateButtons(TimerService.TimerState timerState, int consecutivePeriods) {
        if (currentTimerState == timerState && this.consecutivePeriods == consecutivePeriods) {
            return;
        }
        currentTimerState = timerState;
        this.consecutivePeriods = consecutivePeriods;

    }

    public ServiceConnection getServiceConnection() {
        return serviceConnection;
    }


    /**
     * True from the halfway point of a switch-sides exercise until its countdown ends; while true,
     * clicks toggle isSwitchPause instead of the timer, and ticks leave timeTv to the countdown.
     */
    boolean isSwitching = false;
    boolean isSwitchPause;
    /**
     * Stops a second switch from firing within one work period; it is cleared when a new work
     * period begins at full runTime.
     */
    boolean isSwitchSides = false;
    int secondsLeft;
    /**
     * Seconds left in the side-switch pause, decremented once per countdown step.
     */
    long switchCountdown = 0;

    /**
     * Every tick notifies the listener first, then does all view work inside a post to mainView so
     * it runs on the UI thread.
     */
    @Override
    public void onTimeChange(int millisTotal, int millisLeft, TimerService.TimerState timerState, TimerService.PeriodState currentPeriod, int consecutivePeriods) {
        if (workTimeListener != null) {
            workTimeListener.callTime();
        }

        mainView.post(() -> {
            // Rounds up, so a partial second still counts. Taking SECOND as a second's length in
            // milliseconds, 2400ms left gives 3 and 0ms gives 0.
            secondsLeft = (int) Math.ceil(millisLeft / (double) TimerService.SECOND);
            Log.e(millisLeft + "," + secondsLeft + ":fitIndex===========onTimeChange", timerService.getConsecutiveWorkPeriods() + "," + currentPeriod.name());
            // A stopped timer is restarted straight away from the tick.
            if (TimerService.TimerState.STOPPED == timerState) {
                timerService.startTimer();
            }
            updateButtons(
                    timerState,
                    timerService.getConsecutiveWorkPeriods()
            );

            updateTimerView(timerState, millisTotal, millisLeft);

            switch (currentPeriod) {
                case WORK:
                    upPeriod = TimerService.PeriodState.WORK;
                    // At half of runTime (15 seconds left when runTime is 30), a switch-sides
                    // exercise pauses the running timer through the start/pause toggle and begins
                    // a countdown of middleTime steps.
                    if (secondsLeft == WorkSettingConfig.runTime / 2) {
                        if (currFitBody.isSwitchSides() && !isSwitchSides) {
                            switchSideExecutor = Executors.newSingleThreadScheduledExecutor();
                            isSwitching = true;
                            isSwitchSides = true;
                            switchCountdown = WorkSettingConfig.middleTime;

                            startAudio("switchSide_zh-Hans.aac", false);
                            timerService.onStartPauseButtonClick();

                            // counts down the side switch, then resumes the timer
                            Runnable switchCountdownStep = new Runnable() {
                                @Override
                                public void run() {
                                    // The first step runs at once and shows middleTime, so a
                                    // middleTime of 5 shows 5 down to 1; the sixth step whistles,
                                    // clears both flags, toggles the timer back on and restores
                                    // the seconds readout.
                                    if (switchCountdown > 0) {
                                        if (!isSwitchPause) {
                                            timeTv.setText("换:" + switchCountdown--);
                                        }

                                    } else {
                                        startAudio("whistle_short.wav", false);
                                        isSwitching = false;
                                        isSwitchPause = false;
                                        timerService.onStartPauseButtonClick();
                                        timeTv.setText(secondsLeft + "");
                                        switchSideExecutor.shutdown();
                                    }

                                }
                            };

                            // Steps are posted to timeTv because the executor's own thread must
                            // not touch views.
                            switchSideExecutor.scheduleAtFixedRate(() -> timeTv.post(switchCountdownStep), 0, TimerService.SECOND, TimeUnit.MILLISECONDS);   // the countdown's steps run on the main thread
                        }
                    }
                    // The 10-second cue is skipped for switch-sides exercises when runTime is 20,
                    // because then the halfway point also falls at 10 seconds.
                    if (!(currFitBody.isSwitchSides() && WorkSettingConfig.runTime == 20)) {
                        if (secondsLeft == 10) {
                            startAudio("time10_zh-Hans.aac", false);
                        }
                    }

                    // Builds the 3-, 2- and 1-second cue file names from secondsLeft.
                    if (secondsLeft <= 3 && secondsLeft > 0) {
                        startAudio("time" + secondsLeft + "_zh-Hans.aac", false);
                    }

                    if (secondsLeft <= 0) {
                        startAudio("whistle_short.wav", false);
                    }

                    // secondsLeft equal to runTime marks the first tick of a work period: it plays
                    // the long whistle and allows a new side switch.
                    if (secondsLeft == WorkSettingConfig.runTime) {
                        startAudio("whistle_long.wav", false);
                        if (isSwitchSides) {
                            isSwitchSides = false;
                        }
                    }
                    mainViewLayout.setBackgroundResource(R.drawable.fit_video_bg);
                    timerView.setForegroundArcPaint(0xff9BDFFC, 0xff23A1EC);
                    break;
                // Loads the exercise at work-period count minus one on every tick; start ignores
                // repeats of the same index.
                case BREAK_NEXT:
                    upPeriod = TimerService.PeriodState.BREAK_NEXT;
                    start(timerService.getConsecutiveWorkPeriods() - 1);
                    mainViewLayout.setBackgroundResource(R.drawable.fit_video_red_bg);
                    timerView.setForegroundArcPaint(0xffF9B867, 0xffE46D33);
                    break;

                case BREAK:
                    // Acts only on entering the break, so the exercise load and colours are not
                    // repeated on every tick.
                    if (upPeriod != TimerService.PeriodState.BREAK) {
                        upPeriod = TimerService.PeriodState.BREAK;
                        start(timerService.getConsecutiveWorkPeriods() - 1);
                        mainViewLayout.setBackgroundResource(R.drawable.fit_video_red_bg);
                        timerView.setForegroundArcPaint(0xffF9B867, 0xffE46D33);
                    }

                    break;
                // End of the session: the timer stops, and 500ms later the finish cue plays and
                // the hosting Activity closes, which needs an Activity context.
                case BIG_BREAK:
                    fitNameTv.setText("运动结束");
                    upPeriod = TimerService.PeriodState.BIG_BREAK;
                    timerService.stopTimer();
                    fitNameTv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startAudio("finish_zh-Hans.aac", false);
                            ((Activity) getContext()).finish();

                        }
                    }, 500);
                    if (workTimeListener != null) {
                        workTimeListener.endWork();
                    }
                    Log.e("BIG_BREAK ======", timerService.getConsecutiveWorkPeriods() + "");
                    break;
            }
            // During a switch the countdown owns timeTv, so the tick does not overwrite it.
            if (!isSwitching) {
                timeTv.setText(secondsLeft + "");
            }
            // consecutivePeriods here is the callback's parameter, not the field, giving a
            // progress readout such as 3/8.
            fitIndexTv.setText(timerService.getConsecutiveWorkPeriods() + "/" + consecutivePeriods);
        });


    }


    private AudioPlayerHelper playerHelper;

    /**
     * The player is created on first use and again after a release; a path matching the last one
     * is skipped, whatever the loop flag is.
     */
    public void startAudio(String path, boolean isLoop) {
        if (!lastAudioPath.equals(path)) {
            if (playerHelper == null) {
                playerHelper = new AudioPlayerHelper(getContext());
            }
            lastAudioPath = path;
            playerHelper.setLooping(isLoop);
            playerHelper.play(path);
        }
    }

    /**
     * Stops any side-switch countdown and releases the audio player; a later startAudio reuses the
     * same helper.
     */
    public void closeView() {
        if (switchSideExecutor != null) {
            if (!switchSideExecutor.isShutdown()) {
                switchSideExecutor.shutdown();
            }
        }
        if (playerHelper != null) {
            playerHelper.release();
        }
    }


    /**
     * On connect it registers for ticks, syncs the cached state and the timer view, starts the
     * timer and passes the exercise count, so fitBodyList must be filled before binding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TimerService.LocalBinder binder = (TimerService.LocalBinder) service;
            timerService = binder.getService();
            timerService.registerTimerListener(FitVideoView.this);

            updateButtons(
                    timerService.getCurrentTimerState(),
                    timerService.getConsecutiveWorkPeriods()
            );

            initializeTimerView();

            // 自动开始
            timerService.onStartPauseButtonClick();
            timerService.checkNumberOfSessionsUntilBreakSize(fitBodyList.size());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            timerService.unregisterTimerListener();
        }
    };

    /**
     * Optional: callTime fires on every tick, startRun on each start-button press outside a
     * switch, and endWork at the big break.
     */
    private WorkTimeListener workTimeListener;

    public void setWorkTimeListener(WorkTimeListener listener) {
        workTimeListener = listener;
    }

    public interface WorkTimeListener {
        void callTime();

        void endWork();

        void startRun();

    }
}
