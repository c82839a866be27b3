package com.talvelix.smallcoup.base.utils;

/**
 * Description : 防止按钮连续点击
 */
public class ButtonUtils {

    private static final long DIFF = 500;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < DIFF;
        lastClickTime = time;
        return fast;
    }
}
