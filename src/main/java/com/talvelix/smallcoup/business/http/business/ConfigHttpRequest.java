/*
 * Static GET wrappers for app-level settings. Each starts from an IHashMap, so the cached user's
 * token goes along. getVipPrice and getTime send nothing else, and the getTime path has no app/
 * prefix.
 */
package com.talvelix.smallcoup.business.http.business;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;
import com.talvelix.smallcoup.business.http.IHashMap;

public class ConfigHttpRequest {

    public static void getAppConfig(int type, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("type", type);
        HttpManager.getInstance().get(hashMap, "app/appConfig", 0, listener);
    }

    public static void getVipPrice(OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().get(hashMap, "app/getVipPrice", 0, listener);
    }

    public static void getTime(OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().get(hashMap, "getTime", 0, listener);
    }
}
