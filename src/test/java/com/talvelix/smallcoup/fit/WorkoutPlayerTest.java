/*
 * Runs the guided-workout player end to end with controllable clocks. Rx computation timers go to
 * a TestScheduler for the ready countdown, Rx IO runs immediately, and the test builds the
 * TimerService and registers it so that the activity's bindService reaches it. ShadowMediaPlayer's
 * info provider records every data source played, so lastCue can tell which audio cue sounded
 * last, and showVideo raises each new video surface the way a display would. countdown advances
 * the ready phase and seconds advances timer ticks; the tests then check the screen, the saved
 * WorkTimeEntity, the server copy, and the training calendar and home totals. A third test checks
 * that the video pack is downloaded for the chosen sex.
 */
package com.talvelix.smallcoup.fit;

import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.DensityUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.BusEntity;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.fit.FitDetailsActivity;
import com.talvelix.smallcoup.business.fit.STWorkoutManager;
import com.talvelix.smallcoup.business.fit.WorkDetailsGroupActivity;
import com.talvelix.smallcoup.business.login.AccountBackend;
import com.talvelix.smallcoup.business.run.RunDataCalenderActivity;
import com.talvelix.smallcoup.fit.timer.TimerService;
import com.talvelix.smallcoup.fit.video.JzvdStdRound;

import cn.jzvd.JZMediaInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/** 跟练: 准备倒计时, 运动/休息交替并有提示音, 暂停/继续/下一个, 结束后记录训练时间; 视频资源包下载 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaces the computation scheduler in setUp; only countdown advances it.
     */
    private final TestScheduler rx = new TestScheduler();
    /**
     * Synchronized because playback is set up on the timer's and the video's threads as well as
     * the test's; sources are kept in the order they were played.
     */
    private final List<DataSource> played = Collections.synchronizedList(new ArrayList<>());
    private AccountBackend backend;
    private ServiceController<TimerService> timer;
    private STWorkout workout;
    private ActivityController<FitDetailsActivity> fitScreen;
    private FitDetailsActivity fit;
    /**
     * The surfaces already raised, so showVideo raises each TextureView only once.
     */
    private final Set<TextureView> surfaces = new HashSet<>();

    @Before
    public void setUp() {
        backend = new AccountBackend();
        // Saved work-time records are cleared so that the count starts at zero.
        DbCache.getDbCache().delAll(WorkTimeEntity.class);
        // The asserted timings depend on these values: 30 s of work shows "29" after one tick, and
        // a 10 s rest shows "10".
        WorkSettingConfig.sex = "F";
        WorkSettingConfig.runTime = 30;
        WorkSettingConfig.taktTime = 10;
        WorkSettingConfig.middleTime = 3;
        // IO work runs at once on the calling thread.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(s -> rx);
        // Each source reports a 60 s duration and schedules video-rendering start at 1 ms, so the
        // video player sees rendering begin.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            info.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        // The static saved surface is cleared so that a surface from an earlier test is not
        // reused.
        JZMediaInterface.SAVED_SURFACE = null;
        // the system's part: the TimerService that bindService connects to
        timer = Robolectric.buildService(TimerService.class).create();
        // The binder from onBind is handed to Robolectric, so binding to TimerService connects to
        // this instance and the test can read its state through timer.get().
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TimerService.class), timer.get().onBind(null));
        workout = STWorkoutManager.getWorkoutById(app.getResources(), 3);   // 核心力量: 卷腹, 平板支撑, 侧平板支撑, 俯卧撑
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
        timer.destroy();
        backend.stop();
        // Restored because videoPackIsDownloadedForTheChosenSex switches this static value to "M".
        WorkSettingConfig.sex = "F";
    }

    private void startWorkout() {
        // The sex is "F" from setUp, so the female video directory is the one created.
        new File(app.getFilesDir(), "video/Female").mkdirs();
        Intent intent = new Intent(app, WorkDetailsGroupActivity.class).putExtra("data", workout);
        WorkDetailsGroupActivity details = Robolectric.buildActivity(WorkDetailsGroupActivity.class, intent).setup().get();
        details.findViewById(R.id.start).performClick();
        // Built from the intent the start button launched; the controller is kept so that a test
        // can drive the screen's lifecycle later.
        fitScreen = Robolectric.buildActivity(FitDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        fit = fitScreen.get();
        showVideo();
    }

    /** n seconds of the ready countdown */
    private void countdown(int n) {
        // The ready countdown runs on Rx time, not looper time; the main looper is then idled so
        // that the posted screen updates are applied.
        rx.advanceTimeBy(n, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** n timer "seconds" (1.1 s): the clock, the timer's and the video's threads, the screen */
    private void seconds(int n) {
        for (int i = 0; i < n; i++) {
            // One tick is TimerService.SECOND ms of main-looper time; then the other threads'
            // loopers run and any new video surface is raised.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimerService.SECOND));
            idle();
            showVideo();
        }
    }

    private static void idle() {
        // Idles every background looper whose thread is still alive, then the main one; loopers of
        // finished threads are skipped.
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (l != Looper.getMainLooper() && l.getThread().isAlive()) shadowOf(l).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** as the display does: each new video surface comes up, and the media player renders */
    private void showVideo() {
        JzvdStdRound video = fit.findViewById(R.id.jz_round);
        // add returns false for a TextureView seen before, so each one is raised only once.
        if (video.textureView != null && surfaces.add(video.textureView)) {
            video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
            idle();
            idle();
            // 1 ms reaches the offset at which the provider scheduled the rendering-start info.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            idle();
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** a user's tap (the player ignores taps less than 0.5 s apart) */
    private static void tap(Activity a, int id) throws InterruptedException {
        // Real time, just over the 0.5 s the player requires between taps.
        Thread.sleep(550);
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a private field by reflection; only the owner's own class is searched, not its
     * superclasses.
     */
    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private boolean lastCue(String name) throws Exception {
        // Compares the latest played source with the asset's source, and throws if nothing has
        // been played yet.
        return played.get(played.size() - 1).equals(DataSource.toDataSource(app.getAssets().openFd("audio/" + name)));
    }

    @Test
    public void workoutRunsPausesSkipsEndsAndIsRecorded() throws Exception {
        User me = backend.registerAndLogin("13900000071", "123456");
        CacheDeful.saveUser(me);
        startWorkout();
        // The ring is the display width plus 30 dp, so the video's width is the display width
        // minus 40 dp.
        int ring = fit.getWindowManager().getDefaultDisplay().getWidth() + DensityUtil.dip2px(30);
        assertEquals(ring - DensityUtil.dip2px(70), fit.findViewById(R.id.jz_round).getLayoutParams().width);   // the video inside the timer's ring
        countdown(2);
        assertEquals("2", text(fit, R.id.yubei));
        // After 5 s in all, the ready layout is gone and the TimerService has been started.
        countdown(3);
        assertEquals(View.GONE, fit.findViewById(R.id.yubeiLayout).getVisibility());
        assertEquals(TimerService.class.getName(), shadowOf(fit).peekNextStartedService().getComponent().getClassName());
        int started = shadowOf(fit).getAllStartedServices().size();
        // Another 5 s of Rx time must not start or bind the service again.
        countdown(5);
        assertEquals(started, shadowOf(fit).getAllStartedServices().size());   // started and bound once only
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());

        // The first tick takes the first of the four exercises from 30 to 29, with its voice cue.
        seconds(1);
        assertEquals("卷腹", text(fit, R.id.fitName));
        assertEquals("29", text(fit, R.id.timeTv));
        assertEquals("1/4", text(fit, R.id.fitIndex));
        assertTrue(lastCue("voice4_zh-Hans.aac"));
        // After 27 ticks, 3 s are left and the countdown cue plays; at 30 the short whistle plays,
        // and tick 31 enters the 10 s rest showing the next exercise.
        seconds(26);
        assertTrue(lastCue("time3_zh-Hans.aac"));
        seconds(3);
        assertTrue(lastCue("whistle_short.wav"));
        seconds(1);                                          // rest: the next exercise is shown
        assertEquals("10", text(fit, R.id.timeTv));
        assertEquals("2/4", text(fit, R.id.fitIndex));
        assertEquals("平板支撑", text(fit, R.id.fitName));
        // 11 rest ticks later, the work time is back at 30 with the long whistle.
        seconds(11);
        assertEquals("30", text(fit, R.id.timeTv));
        assertTrue(lastCue("whistle_long.wav"));

        tap(fit, R.id.contentLayout);                        // pause
        assertEquals(View.VISIBLE, fit.findViewById(R.id.operLayout).getVisibility());
        // While paused, three ticks leave the time unchanged.
        seconds(3);
        assertEquals("30", text(fit, R.id.timeTv));
        tap(fit, R.id.startBtn);                             // resume
        assertEquals(View.GONE, fit.findViewById(R.id.operLayout).getVisibility());
        seconds(1);
        assertEquals("29", text(fit, R.id.timeTv));

        // Pauses again, so that the next button is reachable.
        tap(fit, R.id.contentLayout);
        tap(fit, R.id.nextBtn);                              // skip to the rest before 侧平板支撑
        assertEquals("3/4", text(fit, R.id.fitIndex));
        assertEquals("侧平板支撑", text(fit, R.id.fitName));
        tap(fit, R.id.startBtn);
        seconds(11 + 15);                                    // half time: the timer stops while the sides switch
        waitFor(() -> text(fit, R.id.timeTv).equals("换:2"));
        // The timer stays paused while "换" is shown.
        assertEquals(TimerService.TimerState.PAUSED, timer.get().getCurrentTimerState());
        waitFor(() -> text(fit, R.id.timeTv).equals("15"));  // 换:1, then the whistle and the second side
        assertTrue(lastCue("whistle_short.wav"));
        seconds(1);
        assertEquals("14", text(fit, R.id.timeTv));
        // The 15 remaining seconds, then an 11-tick rest, then 31 ticks for the last exercise and
        // its end.
        seconds(15 + 11 + 31);
        assertEquals("运动结束", text(fit, R.id.fitName));
        waitFor(fit::isFinishing);

        List<WorkTimeEntity> saved = CacheDeful.getWorkTimeEntity();
        assertEquals(1, saved.size());
        assertEquals("核心力量", saved.get(0).getBodyName());
        assertEquals(128, saved.get(0).getTodyWorkTotleTime());   // one second per tick, none while the sides switch: 30+1+10+1 +1 +1 (skip) +10+1+30+1 +10+1+30+1
        // Expected fragment of the server's JSON, e.g. "todyWorkTotleTime":128.
        String entry = "\"todyWorkTotleTime\":" + saved.get(0).getTodyWorkTotleTime();
        waitFor(() -> backend.call("work/getWorkTime?uid=" + me.id, me.getToken()).contains(entry));
        RunDataCalenderActivity calendar = Robolectric.buildActivity(RunDataCalenderActivity.class).setup().get();
        // 128 s is shown as 2 minutes.
        assertEquals("2", text(calendar, R.id.todyWorkTimeTv));   // today's minutes on the training calendar
        assertEquals("2", text(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.todyWorkTimeTv));   // and on the home tab
    }

    @Test
    public void leavingBeforeTheMinimumSavesNothing() throws Exception {
        startWorkout();
        countdown(5);
        // 10 ticks are under 30 s of work, so back shows the plain exit question.
        seconds(10);
        fit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出运动吗？", ((TextView) dialog.findViewById(R.id.contentTv)).getText().toString());
        // Cancelling leaves the workout running.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(fit.isFinishing());

        // 25 more ticks make 35 in all, past 30 s, so back now shows the three-button dialog.
        seconds(25);
        fit.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.contentTv)).getText().toString().startsWith("已经运动超过30秒了"));
        for (int button : new int[]{R.id.cancel, R.id.confirm2, R.id.confirm}) {   // each of the three buttons says what it does
            assertTrue(((TextView) dialog.findViewById(button)).getText().length() > 0);
        }
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(fit.isFinishing());
        assertEquals(1, CacheDeful.getWorkTimeEntity().size());   // logged out: kept on the device only
        // The cue player is reached through fitView's private playerHelper.
        MediaPlayer cues = (MediaPlayer) field(field(fit.findViewById(R.id.fitView), "playerHelper"), "mediaPlayer");
        // The full lifecycle to destroy, after which the cue player must have ended.
        fitScreen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(cues).getState());   // the cue player goes with the screen
    }

    @Test
    public void videoPackIsDownloadedForTheChosenSex() {
        // The sex is "F", so opening the main screen downloads the female pack.
        Robolectric.buildActivity(MainActivity.class).setup();
        File female = new File(app.getFilesDir(), "video/Female/1_F.mp4");
        waitFor(female::exists);
        // The extra-exercise images are downloaded as well.
        waitFor(() -> new File(app.getFilesDir(), "extraExercises/m101_0.png").exists());

        WorkSettingConfig.sex = "M";                         // 设置里改成男: SetTimeActivity posts code 6
        EventBus.getDefault().post(new BusEntity(6));
        waitFor(() -> new File(app.getFilesDir(), "video/Male/1_M.mp4").exists());
    }
}
