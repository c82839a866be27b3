/*
 * Robolectric tests of TimerService's cycle of periods, with 3-second work periods and 2-second
 * breaks. setUp starts the service's timer and registers a listener that records each callback as
 * text and restarts the timer whenever a WORK or BREAK period stops. seconds() moves time forward
 * one timer second at a time on both the main looper and the service's "TimerService" looper.
 * take() hands a test the events recorded since its last call. Each test then checks that sequence
 * after pausing, skipping or restarting.
 */
package com.talvelix.smallcoup.fit.timer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.fit.timer.TimerService.TimerState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The timer's rules, driven as FitVideoView drives it: 2 exercises of 3 "seconds" (1.1 s each) with a 2 s rest.
 * Each event is "period shownSeconds state counter/total".
 */
@RunWith(RobolectricTestRunner.class)
public class TimerServiceTest {
    private ServiceController<TimerService> controller;
    private TimerService service;
    /**
     * The listener runs on the TimerService thread while the test thread reads the list, so the
     * list is synchronized and take() copies it before clearing.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        // These are static fields, set here before create() builds the service.
        WorkSettingConfig.runTime = 3;
        WorkSettingConfig.taktTime = 2;
        controller = Robolectric.buildService(TimerService.class).create();
        service = controller.get();
        service.registerTimerListener((total, left, state, period, n) -> {
            // Shown seconds round up. With a SECOND of 1100 ms, 2200 ms left shows 2, 1200 ms
            // shows 2 and 1100 ms shows 1.
            events.add(period + " " + (int) Math.ceil(left / (double) TimerService.SECOND) + " " + state + " " + service.getConsecutiveWorkPeriods() + "/" + n);
            if (state == TimerState.STOPPED && period != TimerService.PeriodState.BIG_BREAK) {
                service.startTimer(); // as FitVideoView does on a period's end
            }
        });
        service.onStartPauseButtonClick();
        // The total of work periods is 2, so the end of the second work period leads to BIG_BREAK.
        service.checkNumberOfSessionsUntilBreakSize(2);
    }

    @After
    public void tearDown() {
        controller.destroy();
        // The config fields are static and outlive this service, so they are set to 30 and 10 for
        // the tests that run later.
        WorkSettingConfig.runTime = 30;
        WorkSettingConfig.taktTime = 10;
    }

    private void seconds(int n) {
        // Dead loopers from earlier tests can still carry the same thread name, so only the live
        // one is taken. get() throws if no live looper is found.
        Looper worker = ShadowLooper.getAllLoopers().stream().filter(l -> l.getThread().isAlive() && l.getThread().getName().equals("TimerService")).findFirst().get();
        for (int i = 0; i < n; i++) {
            // Advancing the main looper moves the shared clock by one timer second; idling the
            // worker then runs the tick that has come due there.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TimerService.SECOND));
            shadowOf(worker).idle();
        }
    }

    private List<String> take() {
        List<String> copy = new ArrayList<>(events);
        events.clear();
        return copy;
    }

    @Test
    public void workRestWorkThenBigBreak() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Collections.emptyList(), take()); // a "second" is 1.1 s
        seconds(13);
        // A STOPPED event already carries the next period at its full length (BREAK 2, WORK 3).
        // The counter becomes 2 when the first work period ends. BIG_BREAK is never restarted, so
        // no events follow it.
        assertEquals(Arrays.asList(
                "WORK 2 STARTED 1/2", "WORK 1 STARTED 1/2", "WORK 0 STARTED 1/2",
                "BREAK 2 STOPPED 2/2", "BREAK 1 STARTED 2/2", "BREAK 0 STARTED 2/2",
                "WORK 3 STOPPED 2/2", "WORK 2 STARTED 2/2", "WORK 1 STARTED 2/2", "WORK 0 STARTED 2/2",
                "BIG_BREAK 0 STOPPED 2/2"), take());
        assertEquals(TimerState.STOPPED, service.getCurrentTimerState());
    }

    @Test
    public void pauseHoldsTheTimeAndResumeGoesOn() {
        seconds(1);
        service.onStartPauseButtonClick();
        assertEquals(TimerState.PAUSED, service.getCurrentTimerState());
        // While paused, three more seconds give no event. After resuming, the count goes on from 2
        // to 1 rather than starting over.
        seconds(3);
        assertEquals(Collections.singletonList("WORK 2 STARTED 1/2"), take());
        service.onStartPauseButtonClick();
        seconds(1);
        assertEquals(Collections.singletonList("WORK 1 STARTED 1/2"), take());
    }

    @Test
    public void nextSkipsToTheNextPeriodPaused() {
        seconds(1);
        service.pauseTimer();
        // Skipping counts the skipped work period, so 1/2 becomes 2/2, and the new period starts
        // paused. With the counter at 2, skipping the second work period goes to BIG_BREAK.
        service.nextTimer();
        seconds(2);
        service.nextTimer();
        service.nextTimer();
        assertEquals(Arrays.asList("WORK 2 STARTED 1/2", "BREAK 2 PAUSED 2/2", "WORK 3 PAUSED 2/2", "BIG_BREAK 0 PAUSED 2/2"), take());
    }

    @Test
    public void restartBeginsTheCurrentPeriodAgain() {
        seconds(2);
        // Restarting a running period gives WORK 3 STARTED and counting goes on. Restarting while
        // paused gives WORK 3 PAUSED, and later seconds add nothing.
        service.resetCurrentTimer();
        seconds(1);
        service.pauseTimer();
        service.resetCurrentTimer();
        seconds(1);
        assertEquals(Arrays.asList("WORK 2 STARTED 1/2", "WORK 1 STARTED 1/2", "WORK 3 STARTED 1/2", "WORK 2 STARTED 1/2",
                "WORK 3 PAUSED 1/2"), take());
    }
}
