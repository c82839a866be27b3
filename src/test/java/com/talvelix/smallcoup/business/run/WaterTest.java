/*
 * Tests the home water card, the drinking details screen, the water goal setting and the one-time
 * home guide, each starting after HomeKit.reset. A cup is added by tapping a button that opens a
 * ruler dialog and picking the millilitres. The card and details totals are checked as cups are
 * added, removed and the screens resume.
 */
package com.talvelix.smallcoup.business.run;

import static com.talvelix.smallcoup.business.run.HomeKit.*;
import static org.junit.Assert.*;

import android.view.View;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.entity.WaterEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.view.ColumnChartView;

/** 首页喝水卡片, 喝水详情 (加一杯/减一杯), 喝水目标; 首页引导只出现一次 */
@RunWith(RobolectricTestRunner.class)
public class WaterTest {

    @Before
    public void clean() {
        reset();
    }

    /**
     * The tap opens the ruler dialog; pick drags it to ml and confirms.
     */
    private static void addCup(View button, float ml) {
        tap(button);
        pick(R.id.scaleWheelView_height, R.id.tv_user_height_value, ml);
    }

    @Test
    public void cupsShowOnCardAndInDetails() {
        List<WaterEntity> old = new ArrayList<>();   // 以前的记录多于 95 条时, 今天的也要算上
        for (int i = 0; i < 100; i++) {
            WaterEntity w = new WaterEntity();
            // All hundred entries are 100 ml dated 2020-01-01, so none of them add to today's
            // total.
            w.setWaterNum(100);
            w.setTodyDate("2020-01-01");
            old.add(w);
        }
        CacheDeful.saveWaters(old);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View home = home(main.get());
        addCup(home.findViewById(R.id.drinkingBtn), 200);
        addCup(home.findViewById(R.id.drinkingBtn), 300);
        // 200 + 300 gives today's 500. "1.5 L" is the default goal, which the settings screen
        // shows as "1500".
        assertEquals("500", text(home, R.id.waterIngTv));
        assertEquals("1.5 L", text(home, R.id.totleWaterTv));

        tap(home.findViewById(R.id.drinkLayout));
        DrinkingDetailsActivity details = started(main.get(), DrinkingDetailsActivity.class);
        assertEquals("500", text(details, R.id.cupIndexTv));
        // Removing the last cup (300) leaves 200, and the chart's last column shows the same
        // value.
        tap(details.findViewById(R.id.minWaterBtn));
        assertEquals("200", text(details, R.id.cupIndexTv));
        List<Column> columns = ((ColumnChartView) details.findViewById(R.id.chart2)).getColumnChartData().getColumns();
        assertEquals(200, columns.get(columns.size() - 1).getValues().get(0).getValue(), 0.01);
        // 200 + 250 = 450. After resume, the card shows it and today has two stored entries.
        addCup(details.findViewById(R.id.addWaterBtn), 250);
        assertEquals("450", text(details, R.id.cupIndexTv));

        main.pause().resume();
        assertEquals("450", text(home, R.id.waterIngTv));
        assertEquals(2, CacheDeful.getWaters(TimeUtil.getYYMMDDdate()).size());
    }

    @Test
    public void newGoalChangesTheCard() {
        DrinkingSettingActivity setting = open(DrinkingSettingActivity.class);
        assertEquals("1500", text(setting, R.id.mlWaterEdi));
        // Tapping the goal field opens the ruler dialog. 800 then appears as "800 ml" on the card
        // and as "/800 ml" in details.
        addCup(setting.findViewById(R.id.mlWaterEdi), 800);
        assertEquals("800", text(setting, R.id.mlWaterEdi));

        assertEquals("800 ml", text(home(open(MainActivity.class)), R.id.totleWaterTv));
        assertEquals("/800 ml", text(open(DrinkingDetailsActivity.class), R.id.cupNumTv));
    }

    @Test
    public void homeGuideShowsOnce() {
        View decor = open(MainActivity.class).getWindow().getDecorView();
        // The four guide pages appear in this order, and each tap on konwe moves on. After the
        // last one the button is gone, and a newly opened MainActivity does not show it again.
        for (String page : new String[]{"运动打卡记录", "体重记录", "喝水打卡记录", "创建自定义运动"}) {
            assertEquals(page, text(decor, R.id.tv));
            tap(decor.findViewById(R.id.konwe));
        }
        assertNull(decor.findViewById(R.id.konwe));
        assertNull(open(MainActivity.class).getWindow().getDecorView().findViewById(R.id.konwe));
    }
}
