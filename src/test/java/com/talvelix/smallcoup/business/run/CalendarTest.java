/*
 * Checks the workout calendar and the daily target against a single WorkTimeEntity of 600 seconds
 * dated today. It is saved right after HomeKit.reset empties the store. The first test reads the
 * totals, the dot under today's cell and the records dialog. The second sets a 15-minute target
 * through the settings screen's ruler, then resumes the calendar and the main screen to see the
 * badge and the home ring change.
 */
package com.talvelix.smallcoup.business.run;

import static com.talvelix.smallcoup.business.run.HomeKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.glide.progress.CircleProgressView;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 运动日历: 有训练的日子有标记, 点开看记录; 每日运动目标 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    @Before
    public void trainedTenMinutesToday() {
        // reset empties the records and restores WorkSettingConfig statics, so this entry is the
        // only training counted.
        reset();
        WorkTimeEntity work = new WorkTimeEntity();
        // 600 seconds are ten minutes, shown as "10" on the calendar and as "10:00" in the records
        // dialog.
        work.setTodyWorkTotleTime(600);
        work.setCreateTime(TimeUtil.getDateEN());
        work.setTodyDate(TimeUtil.getYYMMDDdate());
        work.setBodyName("腹肌");
        CacheDeful.saveWorkTime(work);
    }

    @Test
    public void trainingDayIsMarkedAndOpensItsRecords() {
        RunDataCalenderActivity calendar = open(RunDataCalenderActivity.class);
        assertEquals("10", text(calendar, R.id.todyWorkTimeTv));
        assertEquals("1", text(calendar, R.id.totleWorkNum));
        assertEquals("1", text(calendar, R.id.workDayNumTv));
        assertEquals(1, new WorkInfoUtil().get().getWorkTotleNum());

        View grid = calendar.findViewById(R.id.micalend);
        LocalDate today = new LocalDate();
        // Calendar cells are found by their tag, which holds the cell's LocalDate.
        TextView day = grid.findViewWithTag(today);
        assertNotNull(day.getCompoundDrawables()[3]);   // 训练日下方的圆点
        // Picks a neighbouring day in the same month: the day after on the 1st, otherwise the day
        // before. That cell has no training and so no bottom drawable.
        TextView other = grid.findViewWithTag(today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1));
        assertNull(other.getCompoundDrawables()[3]);
        // tap idles two seconds so the debounces pass before the dialog is read.
        tap(day);
        Dialog records = dialog();
        assertEquals("1", text(records, R.id.runWorkNum));
        assertEquals("10:00", text(records, R.id.todyWorkTimeTv));
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rvBaseRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void targetMinutesSetTheBadgeAndTheHomeRing() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        CircleProgressView ring = home(main.get()).findViewById(R.id.workProgress);
        assertEquals(7, ring.getMax());   // 默认目标 7 分钟, 已练 10 分钟

        ActivityController<RunDataCalenderActivity> calendar = Robolectric.buildActivity(RunDataCalenderActivity.class).setup();
        ImageView badge = calendar.get().findViewById(R.id.isCompleteImage);
        // Ten trained minutes against the 7-minute default show data_complete_work. After the
        // target is raised to 15 and the screen resumes, the badge becomes data_view_bg.
        assertEquals(R.mipmap.data_complete_work, shadowOf(badge.getDrawable()).getCreatedFromResId());
        tap(calendar.get().findViewById(R.id.rightBtn));
        WorkTargetTimeSettingActivity target = started(calendar.get(), WorkTargetTimeSettingActivity.class);
        tap(target.findViewById(R.id.workLayout));
        // Drags the ruler in the dialog until tv_user_height_value reads 15, then confirms.
        pick(R.id.scaleWheelView_height, R.id.tv_user_height_value, 15);
        assertEquals("15", text(target, R.id.mlWaterEdi));

        // Pause and resume make both screens read the new target again: the ring's max goes to 15
        // and its progress stays 10.
        calendar.pause().resume();
        assertEquals(R.mipmap.data_view_bg, shadowOf(badge.getDrawable()).getCreatedFromResId());
        main.pause().resume();
        assertEquals(15, ring.getMax());
        assertEquals(10, ring.getProgress());
    }
}
