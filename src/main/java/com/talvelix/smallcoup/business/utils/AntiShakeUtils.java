/*
 * Stops repeated clicks on each view by keeping the last accepted click time in that view's own
 * tag under R.id.last_click_time, so no state is shared between views.
 */
package com.talvelix.smallcoup.business.utils;

import android.view.View;

import com.talvelix.instrumentfit.R;

public class AntiShakeUtils {
    private final static long INTERVAL_TIME = 1000;

    public static boolean isInvalidClick(View target) {
        return isInvalidClick(target, INTERVAL_TIME);
    }

    public static boolean isInvalidClick(View target, long interval) {
        boolean invalid = false;
        long currentClickTime = System.currentTimeMillis();
        Object object = target.getTag(R.id.last_click_time);
        // The first click on a view only records its time and is accepted.
        if (null == object) {
            target.setTag(R.id.last_click_time, currentClickTime);
            return invalid;
        }
        // A click counts as repeated when it comes sooner than interval after the last accepted
        // one, and repeats do not refresh the time; with 1000 ms, clicks at 0, 600 and 1100 give
        // false, true, false.
        if (currentClickTime - (long) object < interval) {
            invalid = true;
        }
        if (!invalid) {
            target.setTag(R.id.last_click_time, currentClickTime);
        }
        return invalid;
    }
}
