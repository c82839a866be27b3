/*
 * Drives the data-sync screen against an AccountBackend and checks three things: local records
 * reach the server, records kept only on the server come back into the local database, and a third
 * sync in one day is refused. Before each test, HomeKit's reset runs, saved motion entities are
 * deleted, a new account is registered and saved in CacheDeful, and the sync activity is opened.
 * Every tap goes through syncAndWait, which waits out the tap debounce, clears toasts, taps and
 * blocks until the expected toast appears. held reads back what the server stores for the user.
 */
package com.talvelix.smallcoup.business.user;

import static com.talvelix.smallcoup.business.login.AccountBackend.waitFor;
import static com.talvelix.smallcoup.business.run.HomeKit.*;
import static org.junit.Assert.*;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.business.CacheDeful;
import com.talvelix.smallcoup.business.DbCache;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;
import com.talvelix.smallcoup.business.login.AccountBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 数据同步: 本地记录上传到服务, 服务上的记录取回本地; 每天两次 */
@RunWith(RobolectricTestRunner.class)
public class DataSyncTest {
    private AccountBackend backend;
    private User me;
    private DataSyncActivity sync;

    @Before
    public void loggedIn() {
        reset();
        // Motion entities are deleted here so that myWorkoutsBothWays counts only its own two
        // records when it expects exactly 2.
        DbCache.getDbCache().delAll(STMotionEntity.class);
        backend = new AccountBackend();
        // The account must exist on the backend and be saved locally before the sync screen is
        // opened below.
        me = backend.registerAndLogin("13900000021", "secret21");
        CacheDeful.saveUser(me);
        sync = open(DataSyncActivity.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Adds the user's id as the uid query and sends the user's token, then returns the raw
     * response text; the tests only check whether it contains a value.
     */
    private String held(String path) {
        return backend.call(path + "?uid=" + me.id, me.getToken());
    }

    private void syncAndWait(int button, String toast) throws InterruptedException {
        // The extra 100 ms is a margin over that gap, and because this is real time the paused
        // main looper cannot skip it.
        Thread.sleep(1100);   // AntiShakeUtils: 1 s between taps, wall clock
        // Both uploads show the same toast text, so without this reset the previous toast would
        // satisfy the wait at once.
        ShadowToast.reset();
        tap(sync.findViewById(button));
        // The sync runs asynchronously, so the test blocks until the latest toast equals the
        // expected text rather than asserting right after the tap.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trainingTimeBothWaysTwiceADay() throws InterruptedException {
        // Two records on different days; the second one is later deleted locally to check that a
        // sync brings it back.
        for (String time : new String[]{"2024-03-01 08:00:00", "2024-03-02 09:00:00"}) {
            WorkTimeEntity work = new WorkTimeEntity();
            work.setCreateTime(time);
            // The first 10 characters are the date part, e.g. "2024-03-01".
            work.setTodyDate(time.substring(0, 10));
            work.setTodyWorkTotleTime(300);
            CacheDeful.saveWorkTime(work);
        }
        syncAndWait(R.id.syncTime, "时间上传成功");
        assertTrue(held("work/getWorkTime").contains("2024-03-02 09:00:00"));

        // Only the local copy is deleted, leaving one record; the next sync must restore it from
        // the server so the count is 2 again.
        DbCache.getDbCache().delByColumn(WorkTimeEntity.class, "createTime", "2024-03-02 09:00:00");
        syncAndWait(R.id.syncTime, "时间上传成功");
        assertEquals(2, CacheDeful.getWorkTimeEntity().size());   // 取回了服务上的那一条

        // Two syncs have already run in this test, so the third tap must get the daily-limit
        // message.
        syncAndWait(R.id.syncTime, "每天只能同步两次");
    }

    @Test
    public void myWorkoutsBothWays() throws InterruptedException {
        for (String id : new String[]{"m1", "m2"}) {
            STMotionEntity mine = new STMotionEntity();
            mine.setId(id);
            mine.setName("我的练习" + id);
            CacheDeful.saveOrUpdateObj(mine);
        }
        syncAndWait(R.id.syncWorkInfo, "运动模式上传出成功");
        assertTrue(held("work/getWorkInfo").contains("我的练习m2"));

        // m2 is removed locally only; the second sync must fetch it back from the server.
        DbCache.getDbCache().delByColumn(STMotionEntity.class, "id", "m2");
        syncAndWait(R.id.syncWorkInfo, "运动模式上传出成功");
        assertEquals(2, CacheDeful.getMySTMotionEntity().size());
    }
}
