/*
 * Checks an app start from end to end with AppStart's helpers: the first home text must be one of
 * AppContents' listed entries, and both tabs must show their fixed labels.
 */
package com.talvelix.smallcoup;

import static org.junit.Assert.assertTrue;

import com.talvelix.smallcoup.business.MainActivity;
import com.talvelix.smallcoup.business.contents.AppContents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsHomeAndDiscoverTabs() {
        MainActivity main = AppStart.start();
        List<String> home = AppStart.tabTexts(main, 0);
        List<String> discover = AppStart.tabTexts(main, 1);
        // The first text in depth-first order must be a list entry; on failure the message prints
        // the whole list.
        assertTrue(home.toString(), AppContents.ListData.getListMJ().contains(home.get(0)));
        assertTrue(home.toString(), home.containsAll(Arrays.asList("今日运动", "记录体重", "喝一杯", "我的计划", "我的运动", "还没有运动, 点击添加")));
        assertTrue(discover.toString(), discover.containsAll(Arrays.asList("分类", "专注部位", "类型", "难度", "全身", "新手")));
    }
}
