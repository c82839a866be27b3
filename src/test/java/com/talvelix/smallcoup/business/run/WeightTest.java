/*
 * Starts from two saved ConfigEntity values and yesterday's 70.5 kg, records 69.5 kg today from
 * the home card, and then uses the weight details screen. There it checks the chart points, the
 * BMI and its label, the target difference, a height change and an edit in month view, and finally
 * the difference shown on the home card after resume.
 */
package com.talvelix.smallcoup.business.run;

import static com.talvelix.smallcoup.business.run.HomeKit.*;
import static org.junit.Assert.*;

import android.view.View;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.entity.ConfigEntity;
import com.talvelix.smallcoup.business.entity.WeightEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/** 首页记录体重, 体重详情: 两天的体重, 目标体重与身高改变差值和 BMI */
@RunWith(RobolectricTestRunner.class)
public class WeightTest {

    @Before
    public void yesterday() {
        reset();
        // Yesterday is the current time minus 24 × 3600 × 1000 ms, formatted by getYYMMDDdate. The
        // entry's time is that date plus " 08:00:00".
        String day = TimeUtil.getYYMMDDdate(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        CacheDeful.saveConfig(new ConfigEntity(8, "72.0"));
        CacheDeful.saveConfig(new ConfigEntity(9, "70.5"));
        CacheDeful.saveWeight(new WeightEntity(70.5f, day + " 08:00:00", 0, day));
    }

    @Test
    public void weightsTargetAndHeight() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View home = home(main.get());
        tap(home.findViewById(R.id.weightUpdate));
        pick(R.id.scaleWheelView_weight, R.id.tv_user_weight_value, 69.5f);
        assertEquals("69.5", text(home, R.id.currentWeightTv));

        tap(home.findViewById(R.id.weightLayout));
        WeightDetailsActivity details = started(main.get(), WeightDetailsActivity.class);
        List<PointValue> points = ((LineChartView) details.findViewById(R.id.chart)).getLineChartData().getLines().get(0).getValues();
        // The last two chart points are yesterday's 70.5 and today's 69.5.
        assertEquals(70.5f, points.get(points.size() - 2).getY(), 0.01);
        assertEquals(69.5f, points.get(points.size() - 1).getY(), 0.01);
        // 69.5 / 1.70² = 24.05, shown with one decimal as "24.0".
        assertEquals("24.0", text(details, R.id.weightIndexTv));   // 身高默认 170
        assertEquals("超重", text(details, R.id.bmiTv));            // 女: 24 以上

        tap(details.findViewById(R.id.ediTargetWeightTv));
        pick(R.id.scaleWheelView_target, R.id.tv_target_weight_value, 65f);
        assertEquals("65.0", text(details, R.id.targetWeightTv));
        // Target minus current: 65.0 − 69.5 = −4.5.
        assertEquals("-4.5", text(details, R.id.DifferWeightTv));
        tap(details.findViewById(R.id.heightTv));
        pick(R.id.scaleWheelView_height, R.id.tv_user_height_value, 175);
        // At 175 cm: 69.5 / 1.75² = 22.69, shown as "22.7".
        assertEquals("22.7", text(details, R.id.weightIndexTv));
        assertEquals("正常体重", text(details, R.id.bmiTv));
        tap(details.findViewById(R.id.mothTv));
        tap(details.findViewById(R.id.updateWeight));
        pick(R.id.scaleWheelView_weight, R.id.tv_user_weight_value, 68f);
        points = ((LineChartView) details.findViewById(R.id.chart)).getLineChartData().getLines().get(0).getValues();
        assertEquals(68f, points.get(points.size() - 1).getY(), 0.01);   // 月视图里改的体重

        main.pause().resume();
        // After resume the card uses the weight entered in month view: 68.0 − 65.0 gives
        // "还差3.0kg".
        assertEquals("还差3.0kg", text(home, R.id.differWeightTv));
    }
}
