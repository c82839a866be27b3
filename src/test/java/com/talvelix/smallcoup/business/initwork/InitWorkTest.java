/*
 * Walks the first-use questionnaire through its four pages (sex, body parts, frequency, weight)
 * and checks that the answers persist. The next button on the parts page and the frequency page
 * refuses to move on while nothing is selected. After finishing, the sex and weight are read from
 * the cache. A fresh MainActivity and SetTimeActivity must then show them, even though the static
 * sex was set back to M.
 */
package com.talvelix.smallcoup.business.initwork;

import static com.talvelix.smallcoup.business.run.HomeKit.*;
import static org.junit.Assert.*;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.user.SetTimeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 初次使用的问卷: 性别, 部位, 频率, 体重 */
@RunWith(RobolectricTestRunner.class)
public class InitWorkTest {

    @Before
    public void fresh() {
        reset();
        // Starting from M means that choosing the other button changes the stored sex in a way the
        // test can see.
        WorkSettingConfig.sex = "M";
    }

    @Test
    public void fourPagesKeepTheAnswers() {
        InitWorkActivity init = open(InitWorkActivity.class);
        tap(init.findViewById(R.id.wmanBtn));
        // This first next leaves the sex page; the next click on the parts page tests the empty
        // selection.
        tap(init.findViewById(R.id.nextBtn));

        tap(init.findViewById(R.id.nextBtn));
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        tap(init.findViewById(R.id.breastTv));
        tap(init.findViewById(R.id.thighTv));
        tap(init.findViewById(R.id.nextBtn));

        // Clears earlier toasts, so the assertion sees this page's own message and not page two's
        // identical one.
        ShadowToast.reset();
        tap(init.findViewById(R.id.nextBtn));
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        tap(init.findViewById(R.id.grade2));
        tap(init.findViewById(R.id.nextBtn));

        // The weight wheel is dragged while its value label is watched, until the label reads
        // 72.5.
        drag(init.findViewById(R.id.scaleWheelView_weight), init.findViewById(R.id.tv_user_weight_value), 72.5f);
        assertEquals("72.5kg", text(init, R.id.tv_user_weight_value));
        tap(init.findViewById(R.id.nextBtn));
        assertTrue(init.isFinishing());

        assertEquals("F", CacheDeful.getWorkSettingConfigEntity().get(0).sex);
        // Config 8 stores the weight as text without the unit.
        assertEquals("72.5", CacheDeful.getConfigId(8).getContent());
        WorkSettingConfig.sex = "M";   // 重新启动
        MainActivity main = open(MainActivity.class);
        assertEquals("72.5", text(home(main), R.id.currentWeightTv));
        assertEquals("女", text(open(SetTimeActivity.class), R.id.sex));
    }
}
