/*
 * Application subclass that keeps itself in a static field for getApp. It initialises the xUtils
 * runtime used by DbCache, sets the motion video folder under internal file storage and installs
 * the crash handler.
 */
package com.talvelix.smallcoup.business;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.talvelix.smallcoup.base.BaseApplication;
import com.talvelix.smallcoup.business.contents.AppContents;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.utils.HyAppCrashHandler;

import org.xutils.x;

public class CoupApplication extends BaseApplication {

    private static CoupApplication INSTANCE;
    private static User currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        x.Ext.init(this);
        AppContents.VIDEO_FILE_MOTION = getFilesDir() + "/motionvideo/";
        HyAppCrashHandler.getInstance().init(getApplicationContext());
    }

    public static CoupApplication getApp() {
        return  INSTANCE;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here lets classes from secondary dex files load before onCreate
        // runs.
        MultiDex.install(this);
    }



}
