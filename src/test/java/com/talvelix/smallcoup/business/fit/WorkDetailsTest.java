/*
 * Checks the details screen of workout 1: the exercise count, the total time built from
 * WorkSettingConfig's runTime and taktTime, saving and removing it as a favourite, and moving
 * between exercises on the video screen. The @Before sets sex, runTime and taktTime as static
 * config before the activity opens, because both the shown duration and the video folder checked
 * later depend on them. It also clears saved workouts, so the favourite list starts empty.
 */
package com.talvelix.smallcoup.business.fit;

import static com.talvelix.smallcoup.business.fit.CatalogueTest.open;
import static com.talvelix.smallcoup.business.fit.CatalogueTest.started;
import static com.talvelix.smallcoup.business.fit.CatalogueTest.tap;
import static com.talvelix.smallcoup.business.run.HomeKit.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.AppStart;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.motion.PlanTestKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** 锻炼详情: 练习数与时长, 收藏/取消收藏, 练习视频页切换练习 */
@RunWith(RobolectricTestRunner.class)
public class WorkDetailsTest {
    private WorkDetailsGroupActivity details;

    @Before
    public void openDetails() throws Exception {
        PlanTestKit.resetClickDebounce();
        DbCache.getDbCache().delAll(STWorkout.class);
        WorkSettingConfig.sex = "F";
        WorkSettingConfig.runTime = 30;
        WorkSettingConfig.taktTime = 10;
        // Loads workout 1 straight from the app's resources, with no catalogue screen involved.
        STWorkout workout = STWorkoutManager.getWorkoutById(RuntimeEnvironment.getApplication().getResources(), 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkDetailsGroupActivity.class).putExtra("data", workout);
        details = open(WorkDetailsGroupActivity.class, intent);
    }

    private String text(int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountAndDurationAndTogglesFavourite() {
        assertEquals("经典七分钟", text(R.id.workName));
        // With runTime 30 and taktTime 10, six exercises give 230 s, which shows as 03:50 below.
        assertEquals("6个练习", text(R.id.workSize));
        assertEquals("时长：03:50", text(R.id.workTime));   // 6×30 s + 5×10 s
        assertEquals("收藏", text(R.id.rightBtn));        // the favourite button says what it does

        details.findViewById(R.id.rightBtn).performClick();
        idle();
        // getMyWorkList(1) reads back what the click stored; the saved copy keeps all six
        // exercises.
        List<STWorkout> favourites = CacheDeful.getMyWorkList(1);
        assertEquals(1, favourites.size());
        assertEquals(6, favourites.get(0).getExercises().size());
        assertTrue(AppStart.tabTexts(AppStart.start(), 0).contains("经典七分钟"));   // 首页 我的运动

        // A second click on the same button removes the favourite again.
        details.findViewById(R.id.rightBtn).performClick();
        idle();
        assertTrue(CacheDeful.getMyWorkList(1).isEmpty());
    }

    @Test
    public void exerciseScreenSwitchesExercise() {
        RecyclerView list = details.findViewById(R.id.workListView);
        tap(list, 1);
        assertNull(started(details));   // 视频资源还没下载: 只提示
        assertEquals("正在下载资源，请稍后", ShadowToast.getTextOfLatestToast());

        // Creating the Female video folder under the files dir is enough for the screen to open
        // exercises; the folder matches sex F from the @Before.
        new File(details.getFilesDir(), "video/Female").mkdirs();
        tap(list, 0);
        // Tapping row 0 now starts the exercise screen, which opens on that exercise.
        WorkExercisesAcivity exercises = open(WorkExercisesAcivity.class, started(details));
        assertEquals("开合跳", ((TextView) exercises.findViewById(R.id.workNameTv)).getText().toString());

        // Tapping row 2 on the exercise screen updates that same screen's name and description.
        tap(exercises.findViewById(R.id.workListView), 2);
        assertEquals("俯卧撑", ((TextView) exercises.findViewById(R.id.workNameTv)).getText().toString());
        assertTrue(((TextView) exercises.findViewById(R.id.descTv)).getText().toString().startsWith("·  双手略宽于肩撑地"));
    }
}
