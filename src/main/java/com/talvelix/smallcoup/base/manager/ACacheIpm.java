package com.talvelix.smallcoup.base.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;
import com.talvelix.smallcoup.business.CoupApplication;
import com.talvelix.smallcoup.business.entity.User;

/**
 * Description : 简单的键值缓存; 同步次数按天记录 (每天只能同步两次)
 */
public class ACacheIpm {

    private static SharedPreferences cache() {
        return CoupApplication.getApp().getSharedPreferences("acache", Context.MODE_PRIVATE);
    }

    public static String get(String key) {
        return cache().getString(key, null);
    }

    public static User getUser() {
        String json = get("user");
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static void setApkPath(String path) {
        cache().edit().putString("apkPath", path).apply();
    }

    public static int getDataUploadIndex() {
        return cache().getInt("dataUploadIndex" + TimeUtil.getYYMMDDdate(), 0);
    }

    public static void setDataUploadIndex(int index) {
        cache().edit().putInt("dataUploadIndex" + TimeUtil.getYYMMDDdate(), index).apply();
    }

    public static int getDataTimeUploadIndex() {
        return cache().getInt("dataTimeUploadIndex" + TimeUtil.getYYMMDDdate(), 0);
    }

    public static void setDataTimeUploadIndex(int index) {
        cache().edit().putInt("dataTimeUploadIndex" + TimeUtil.getYYMMDDdate(), index).apply();
    }
}
