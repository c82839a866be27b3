/*
 * Application entry point that keeps a static reference to the running application and initialises
 * SettingUtil with it at startup; getInstance returns null until init has run from onCreate.
 */
package com.talvelix.smallcoup.base;

import android.app.Application;

import androidx.multidex.MultiDexApplication;

import com.talvelix.instrumentfit.R;
import com.talvelix.smallcoup.base.utils.SettingUtil;
import com.talvelix.smallcoup.base.utils.log.Log;

public class BaseApplication extends MultiDexApplication {

    private static final String TAG = "BaseApplication";
    private static Application instance;
    public static Application getInstance() {
        return BaseApplication.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG,"项目启动 >>>>>>>>>>>>>>>>>>>> \n\n");
        init(this);
    }

    public void init( Application application ){
        // The argument is stored before the null check, so a null is logged but still stored and
        // passed to SettingUtil.init.
        instance = application;
        if (application == null) {
            Log.e(TAG,"\n\n\n\n\n !!!!!! 调用BaseApplication中的init方法，instance不能为null !!!\n <<<<<< init  instance == null ！！！ >>>>>>>> \n\n\n\n");
        }

        SettingUtil.init(getInstance());
    }

    public String getAppName() {
        return getResources().getString(R.string.app_name);
    }

}
