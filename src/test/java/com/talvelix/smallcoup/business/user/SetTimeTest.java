/*
 * Checks that the course settings screen saves each change and that other screens use it: the
 * chosen work time changes the workout duration shown on the details screen, and hiding the water
 * item hides the drink card on the home tab. Each test starts after HomeKit's reset and uses that
 * kit's open, tap and text helpers.
 */
package com.talvelix.smallcoup.business.user;

import static com.talvelix.smallcoup.business.run.HomeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.fit.STWorkoutManager;
import com.talvelix.smallcoup.business.fit.WorkDetailsGroupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** 课程设置: 每项改动都保存, 并用在锻炼时长和首页卡片上 */
@RunWith(RobolectricTestRunner.class)
public class SetTimeTest {

    @Before
    public void nothingSaved() {
        reset();
    }

    @Test
    public void workTimeShowsInTheWorkoutDuration() {
        SetTimeActivity setTime = open(SetTimeActivity.class);
        // These are the defaults shown when nothing has been saved yet.
        assertEquals("30秒", text(setTime, R.id.runTimeTv));
        assertEquals("女", text(setTime, R.id.sex));
        tap(setTime.findViewById(R.id.runTimeBtn));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(9);   // 60 秒
        assertEquals("60秒", text(setTime, R.id.runTimeTv));
        assertEquals(60, CacheDeful.getWorkSettingConfigEntity().get(0).runTime);

        // Workout 1 is loaded from the app's resources and passed under "data", the extra that the
        // details screen reads.
        Intent intent = new Intent(setTime, WorkDetailsGroupActivity.class)
                .putExtra("data", STWorkoutManager.getWorkoutById(RuntimeEnvironment.getApplication().getResources(), 1));
        WorkDetailsGroupActivity workout = Robolectric.buildActivity(WorkDetailsGroupActivity.class, intent).setup().get();
        // That makes 360 + 50 = 410 s, which is shown as 06:50.
        assertEquals("时长：06:50", text(workout, R.id.workTime));   // 6×60 s + 5×10 s
    }

    @Test
    public void hidingWaterHidesTheHomeCard() {
        SetTimeActivity setTime = open(SetTimeActivity.class);
        tap(setTime.findViewById(R.id.isWaterShowTv));
        WorkSettingConfig.showWater = 1;   // 重新启动: 由 MainActivity 从保存的设置读回
        View home = home(open(MainActivity.class));
        assertEquals(View.GONE, home.findViewById(R.id.drinkLayout).getVisibility());
        // The weight card stays visible, so only the water card is affected by the setting.
        assertEquals(View.VISIBLE, home.findViewById(R.id.weightLayout).getVisibility());
    }
}
