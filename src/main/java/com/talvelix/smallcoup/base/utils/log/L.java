package com.talvelix.smallcoup.base.utils.log;

/**
 * Description : 简单日志
 */
public class L {

    private static final String TAG = "InstrumentFit";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
