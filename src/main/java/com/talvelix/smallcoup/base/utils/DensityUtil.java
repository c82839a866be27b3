package com.talvelix.smallcoup.base.utils;

import android.content.res.Resources;

/**
 * Description : dp 与 px 换算
 */
public class DensityUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
