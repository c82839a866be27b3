/*
 * Static wrappers for start-up requests. getQiNiuToken posts the given keys and phone plus a fixed
 * bucket value, getBannerList sends only the token map, and version asks with type 1.
 */
package com.talvelix.smallcoup.business.http.business;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;
import com.talvelix.smallcoup.business.http.IHashMap;

public class InitHttpRequest {
    /**
     * accessKey and secretKey go into the map exactly as given, with nothing added to them.
     */
    public static void getQiNiuToken(String accessKey, String secretKey, String phone, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("accessKey", accessKey);
        hashMap.put("secretKey", secretKey);
        hashMap.put("phone", phone);
        hashMap.put("bucke", "coup-1027");
        HttpManager.getInstance().post(hashMap, "qiniu/authon", 0, listener);
    }

    public static void getBannerList(final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().get(hashMap, "banner/getList", 0, listener);
    }

    public static void version(OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("type", 1);
        // type is fixed at 1, so callers cannot request another.
        HttpManager.getInstance().get(hashMap, "app/version", 0, listener);
    }
}
