/*
 * Runs three Robolectric tests of the weekly plan screens, each with a fresh PlanTestKit and with
 * stored User and WorkTimeEntity rows deleted first. The first goes from the week list to one
 * day's motions and then to a motion's details, logging in when the list sends it to
 * LoginActivity. The second removes a motion's video file and waits for the details screen to
 * download it again. The third swaps RxJava's computation scheduler for a TestScheduler and its IO
 * scheduler for an immediate one, steps through a session, and checks the saved time both in
 * CacheDeful and on the backend.
 */
package com.talvelix.smallcoup.business.motion;

import static com.talvelix.smallcoup.business.motion.PlanTestKit.follow;
import static com.talvelix.smallcoup.business.motion.PlanTestKit.row;
import static com.talvelix.smallcoup.business.motion.PlanTestKit.waitFor;
import static com.talvelix.smallcoup.business.run.HomeKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.AppStart;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.entity.MotionEntity;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.login.LoginActivity;
import com.talvelix.smallcoup.business.recommend.RecommendWeekActivity;
import com.talvelix.smallcoup.business.utils.MotionDataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

/** 每周计划: 标签显示天数, 一天的动作, 动作详情下载视频, 跟练(上一个/下一个, 重量, 计时, 保存) */
@RunWith(RobolectricTestRunner.class)
public class WeekPlanTest {
    /**
     * A new kit is made for each test: its constructor resets ButterKnife's static debounce flag
     * and EventBus's default instance left by earlier tests, and tearDown stops it.
     */
    private PlanTestKit kit;

    @Before
    public void setUp() {
        kit = new PlanTestKit();
        // Clearing users means the first day tap in the first test goes to LoginActivity. Clearing
        // work times means the session test's get(0) is not an entry left by another test.
        DbCache.getDbCache().delAll(User.class);
        DbCache.getDbCache().delAll(WorkTimeEntity.class);
    }

    @After
    public void tearDown() {
        // Undoes the session test's scheduler hooks; otherwise later tests in the same JVM would
        // keep the TestScheduler and the immediate IO scheduler.
        RxJavaHooks.reset();
        kit.stop();
    }

    @Test
    public void threeDayTabShowsThreeDaysAndADayOpensItsMotions() {
        // The day's rows bind step images from the unpacked extraExercises folder, so the drawable
        // checked further down needs them on disk first. The wait holds until that folder exists
        // and the zip is gone.
        PlanTestKit.waitForStepImages(AppStart.start().getFilesDir());
        // The "data" extra becomes the first part of the day title checked below ("增肌:每周三天:周三").
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendWeekActivity.class)
                .putExtra("type", 1).putExtra("data", "增肌");
        RecommendWeekActivity week = Robolectric.buildActivity(RecommendWeekActivity.class, intent).setup().get();
        RecyclerView days = week.findViewById(R.id.listView);
        // Before any tab is tapped the list holds two rows; tapping tab 1 switches it to three.
        assertEquals(2, days.getAdapter().getItemCount());

        PlanTestKit.tab(week.findViewById(R.id.tablayout), 1);   // 每周三天
        assertEquals(3, days.getAdapter().getItemCount());
        assertEquals("周一", text(row(days, 0), R.id.name));
        assertEquals("周五", text(row(days, 2), R.id.name));

        // This first tap only starts LoginActivity, and follow fails unless that is the activity
        // started next. After the kit registers the phone and the user is saved, the same tap on
        // row 1 opens the day screen.
        row(days, 1).performClick();                              // logged out: log in first
        follow(week, LoginActivity.class);
        CacheDeful.saveUser(kit.login("13900000081"));
        row(days, 1).performClick();
        GuideWorksListDetailsActivity day = follow(week, GuideWorksListDetailsActivity.class);
        // Row 1 is the middle of the 周一, 周三 and 周五 rows, so the title ends with 周三.
        assertEquals("增肌:每周三天:周三", text(day, R.id.titleTv));
        assertEquals("4", text(day, R.id.worksNumTv));
        assertEquals("9", text(day, R.id.setpNumTv));
        // 卷腹 is on 周三 (15,15) and on 周五 (20,20,20): each day keeps its own sets
        RecyclerView motions = day.findViewById(R.id.listView);
        assertEquals("卷腹", text(row(motions, 3), R.id.workName));
        assertEquals("共2组，每组分别是:15,15次", text(row(motions, 3), R.id.gropTagTv));
        ViewGroup stepImages = row(motions, 3).findViewById(R.id.stepImgLayout);
        // A drawable on the first step image shows that the files unpacked at the start were
        // actually loaded into the row.
        assertTrue(stepImages.getChildCount() > 0);
        assertNotNull(((ImageView) stepImages.getChildAt(0)).getDrawable());

        row(motions, 3).performClick();
        MotionDetailsActivity details = follow(day, MotionDetailsActivity.class);
        assertEquals("卷腹", text(details, R.id.title));
    }

    @Test
    public void motionDetailsDownloadTheVideoAndShowTheDescription() {
        // Takes the first motion of entry 6 from getMotionsByType and deletes its file under
        // motionvideo, so the screen has to fetch it. The cast selects the Serializable overload
        // of putExtra.
        MotionEntity squat = MotionDataUtil.getSingleton().getMotionsByType().get(6).get(0);
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "motionvideo/" + squat.getVideoUrl());
        video.delete();
        MotionDetailsActivity details = Robolectric.buildActivity(MotionDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotionDetailsActivity.class).putExtra("data", (java.io.Serializable) squat)).setup().get();
        // loadText turns GONE when the download ends; waitFor repeats the check until it holds.
        waitFor(() -> details.findViewById(R.id.loadText).getVisibility() == View.GONE);
        assertTrue(video.exists());                               // fetched from the stand-in
        assertEquals(View.VISIBLE, details.findViewById(R.id.jz_round).getVisibility());
        assertEquals(details.getString(R.string.ex_desc701), text(details, R.id.descTv));
        assertEquals(2, ((ViewGroup) details.findViewById(R.id.imageLayout)).getChildCount());
    }

    @Test
    public void sessionGoesThroughMotionsEditsWeightAndSavesItsTime() throws Exception {
        // With the TestScheduler the workout clock moves only when advanceTimeBy is called. With
        // the immediate scheduler, work sent to IO runs on the calling thread.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        User me = kit.login("13900000082");
        CacheDeful.saveUser(me);
        STMotionEntity day = MotionDataUtil.getSingleton().guide(1).grouping(2).get(0);   // 卧推, 俯卧撑, 绳索下压
        File filesDir = RuntimeEnvironment.getApplication().getFilesDir();
        new File(filesDir, "motionvideo").mkdirs();
        // An empty file is enough for the first motion's video to count as present. Deleting the
        // second motion's file forces a download when the session reaches it.
        new File(filesDir, "motionvideo/" + day.getMotions().get(0).getVideoUrl()).createNewFile();   // 卧推's video is here, 俯卧撑's is fetched
        new File(filesDir, "motionvideo/" + day.getMotions().get(1).getVideoUrl()).delete();
        GuideWorksListDetailsActivity dayView = Robolectric.buildActivity(GuideWorksListDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideWorksListDetailsActivity.class).putExtra("type", "胸").putExtra("data", day)).setup().get();
        // click idles the main looper so ButterKnife's debounce re-arms before the next click.
        PlanTestKit.click(dayView.findViewById(R.id.startTv));
        StartWorkActivity work = follow(dayView, StartWorkActivity.class);
        ViewGroup sets = work.findViewById(R.id.weightLayout);
        // "1/3" is the position of the current motion out of three. Its three set rows are in
        // weightLayout, and the first shows 12 reps.
        assertEquals("1/3", text(work, R.id.fitIndex));
        assertEquals(3, sets.getChildCount());
        assertEquals("12", ((EditText) sets.getChildAt(0).findViewById(R.id.repTv)).getText().toString());

        PlanTestKit.click(work.findViewById(R.id.startBtn));          // pause: previous/next appear
        assertEquals(View.VISIBLE, work.findViewById(R.id.nextBtn).getVisibility());
        ((EditText) sets.getChildAt(1).findViewById(R.id.ediView)).setText("40");
        sets.getChildAt(1).findViewById(R.id.checbox).performClick();
        work.findViewById(R.id.nextBtn).performClick();
        assertEquals("2/3", text(work, R.id.fitIndex));
        assertEquals("俯卧撑", text(work, R.id.fitName));
        // last() is called directly while the second motion's download is still pending. After
        // that download ends, the player must still point at the first motion's video.
        work.last();                                                  // back at once, before 俯卧撑's video is in
        waitFor(() -> work.progress.getVisibility() == View.GONE);   // 俯卧撑's download ends: 卧推's video stays
        assertEquals(day.getMotions().get(0).getVideoUrl(), work.video.jzDataSource.getCurrentUrl());
        assertEquals("40", ((EditText) sets.getChildAt(1).findViewById(R.id.ediView)).getText().toString());
        assertTrue(((android.widget.CheckBox) sets.getChildAt(1).findViewById(R.id.checbox)).isChecked());

        PlanTestKit.click(work.findViewById(R.id.startBtn));          // go on: the clock runs
        // Each pass moves the TestScheduler on one second and idles the main looper so that tick's
        // UI update runs: 61 ticks show as "01:01".
        for (int s = 0; s < 61; s++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("01:01", text(work, R.id.timeTv));
        // After more than 60 seconds, back opens a dialog whose text contains "超过60秒". Confirming
        // it finishes the activity and saves the session.
        PlanTestKit.click(work.findViewById(R.id.back));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.contentTv);
        assertTrue(content.getText().toString().contains("超过60秒"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitFor(work::isFinishing);
        // The stored total is in seconds: 61, one for each tick.
        assertEquals(61, CacheDeful.getWorkTimeEntity().get(0).getTodyWorkTotleTime());
        // The upload happens after the activity finishes, so the test polls the backend until this
        // user's work-time record carries the "胸" type that was given to the day screen.
        waitFor(() -> kit.call("work/getWorkTime?uid=" + me.id, me.getToken()).contains("\"bodyName\":\"胸\""));
    }
}
