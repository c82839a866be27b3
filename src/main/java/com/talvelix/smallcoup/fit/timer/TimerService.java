/*
 * Bound service that times an exercise session on its own HandlerThread: work periods of
 * WorkSettingConfig.runTime seconds alternate with breaks of taktTime seconds until the set number
 * of work periods has run, then a zero-length BIG_BREAK follows. While started, a tick every
 * SECOND counts millisLeft down and notifies the listener; the tick after zero moves to the next
 * period, stops and notifies, then waits for startTimer. Fields are guarded by the service's
 * monitor, and the listener is called outside it.
 */
package com.talvelix.smallcoup.fit.timer;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.talvelix.smallcoup.business.contents.WorkSettingConfig;

/**
 * 运动计时服务: N 个运动时段(WorkSettingConfig.runTime 秒), 之间是休息(taktTime 秒), 第 N 个运动之后是 BIG_BREAK(运动结束)。
 * 一"秒"是 1100 毫秒(FitVideoView 按 ceil(millisLeft / 1100) 显示), 运行时计时线程每"秒"回调一次 onTimeChange。
 * 第 k 个运动时 getConsecutiveWorkPeriods() 为 k, 其后的休息为 k + 1; 时段结束时以 STOPPED 和下一个时段回调, 由界面调用 startTimer() 继续。
 */
public class TimerService extends Service {

    public enum TimerState {STARTED, PAUSED, STOPPED}

    public enum PeriodState {WORK, BREAK, BREAK_NEXT, BIG_BREAK}

    /**
     * Length of one timer step in milliseconds; period lengths are whole multiples of it, so the
     * countdown lands exactly on zero.
     */
    public static final int SECOND = 1100;

    private final IBinder binder = new LocalBinder();
    private HandlerThread thread;
    private Handler handler;
    private TimerServiceListener listener;

    private TimerState currentTimerState = TimerState.STOPPED;
    private PeriodState currentPeriod;
    private int consecutiveWorkPeriods = 1;
    /**
     * Number of work periods in a session, set by checkNumberOfSessionsUntilBreakSize and sent to
     * the listener as its last argument.
     */
    private int sessionsUntilBreak = 1;
    private int millisTotal;
    private int millisLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (TimerService.this) {
                if (currentTimerState != TimerState.STARTED) {
                    return;
                }
                // With runTime 3 the ticks show 2200, 1100 and then 0 ms left; only the fourth
                // tick, one SECOND after zero, switches period, so zero stays on screen for one
                // step.
                if (millisLeft > 0) {
                    millisLeft -= SECOND;
                    handler.postDelayed(this, SECOND);
                } else {
                    moveToNextPeriod();
                    // No tick is posted here, so the timer rests at the start of the next period
                    // until startTimer is called.
                    currentTimerState = TimerState.STOPPED;
                }
            }
            notifyTimeChange();
        }
    };

    public class LocalBinder extends Binder {
        public TimerService getService() {
            return TimerService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("TimerService");
        thread.start();
        handler = new Handler(thread.getLooper());
        setPeriod(PeriodState.WORK);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        thread.quit();
        super.onDestroy();
    }

    public synchronized void registerTimerListener(TimerServiceListener listener) {
        this.listener = listener;
    }

    public synchronized void unregisterTimerListener() {
        listener = null;
    }

    public synchronized void checkNumberOfSessionsUntilBreakSize(int size) {
        sessionsUntilBreak = size;
    }

    public synchronized void onStartPauseButtonClick() {
        if (currentTimerState == TimerState.STARTED) {
            pauseTimer();
        } else {
            startTimer();
        }
    }

    public synchronized void startTimer() {
        currentTimerState = TimerState.STARTED;
        // Removing any pending tick first keeps repeated start calls from running two countdowns;
        // the first step comes a full SECOND later, and no notification is sent now.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, SECOND);
    }

    public synchronized void pauseTimer() {
        currentTimerState = TimerState.PAUSED;
        handler.removeCallbacks(tick);
    }

    public synchronized void stopTimer() {
        currentTimerState = TimerState.STOPPED;
        handler.removeCallbacks(tick);
    }

    /**
     * 跳到下一个时段的开头, 暂停着等用户继续
     */
    public void nextTimer() {
        synchronized (this) {
            handler.removeCallbacks(tick);
            moveToNextPeriod();
            currentTimerState = TimerState.PAUSED;
        }
        notifyTimeChange();
    }

    /**
     * 当前时段从头开始
     */
    public void resetCurrentTimer() {
        synchronized (this) {
            millisLeft = millisTotal;
            if (currentTimerState == TimerState.STARTED) {
                startTimer();
            }
        }
        notifyTimeChange();
    }

    private void moveToNextPeriod() {
        // Any break, BIG_BREAK included, is followed by work; after work the count decides. With 3
        // periods the count reads 1, 2, 2, 3, 3 over work, break, work, break, work, and the third
        // work leads to BIG_BREAK.
        if (currentPeriod != PeriodState.WORK) {
            setPeriod(PeriodState.WORK);
        } else if (consecutiveWorkPeriods >= sessionsUntilBreak) {
            setPeriod(PeriodState.BIG_BREAK);
        } else {
            consecutiveWorkPeriods++;
            setPeriod(PeriodState.BREAK);
        }
    }

    private void setPeriod(PeriodState period) {
        currentPeriod = period;
        // BIG_BREAK gets zero seconds, so the first tick after starting it moves straight on to
        // work.
        int seconds = period == PeriodState.WORK ? WorkSettingConfig.runTime : period == PeriodState.BIG_BREAK ? 0 : WorkSettingConfig.taktTime;
        millisTotal = seconds * SECOND;
        millisLeft = millisTotal;
    }

    private void notifyTimeChange() {
        TimerServiceListener l;
        int total, left, periods;
        TimerState state;
        PeriodState period;
        synchronized (this) {
            l = listener;
            total = millisTotal;
            left = millisLeft;
            state = currentTimerState;
            period = currentPeriod;
            periods = sessionsUntilBreak;
        }
        if (l != null) {
            l.onTimeChange(total, left, state, period, periods);
        }
    }

    public synchronized TimerState getCurrentTimerState() {
        return currentTimerState;
    }

    public synchronized int getConsecutiveWorkPeriods() {
        return consecutiveWorkPeriods;
    }

    public synchronized int getMillisTotal() {
        return millisTotal;
    }

    public synchronized int getMillisLeft() {
        return millisLeft;
    }
}
