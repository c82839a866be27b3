/*
 * Converts dp to whole pixels with the system display density, adding 0.5 so the result rounds to
 * nearest.
 */
package com.talvelix.smallcoup.business.view.scaleruler;

import android.content.res.Resources;

/**
 * Description : 尺子的尺寸换算
 */
public class DrawUtil {

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
