package com.talvelix.smallcoup.base.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description : 应用设置 (SharedPreferences)
 */
public class SettingUtil {

    private static SharedPreferences preferences;

    public static void init(Application application) {
        preferences = application.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }
}
