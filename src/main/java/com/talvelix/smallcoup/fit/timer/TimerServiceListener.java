package com.talvelix.smallcoup.fit.timer;

/**
 * 计时回调(在计时线程上调用)
 */
public interface TimerServiceListener {

    /**
     * @param consecutivePeriods 本次运动的运动时段总数
     */
    void onTimeChange(int millisTotal, int millisLeft, TimerService.TimerState timerState, TimerService.PeriodState currentPeriod, int consecutivePeriods);
}
