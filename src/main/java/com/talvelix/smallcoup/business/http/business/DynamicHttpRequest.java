/*
 * Static wrappers for posting, listing, liking and deleting dynamics, each building an IHashMap
 * and calling HttpManager with a path. The two list calls page ten at a time. Where other calls
 * pass 0 as HttpManager's int argument, these pass the negated offset.
 */
package com.talvelix.smallcoup.business.http.business;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;
import com.talvelix.smallcoup.business.http.IHashMap;

public class DynamicHttpRequest {

    //发布动态
    public static void sendDynamic(String dynamicContent, String imgUrl, int uid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        hashMap.put("imgUrl", imgUrl);
        hashMap.put("dynamicContent", dynamicContent);
        // This post uses the overload with an extra true flag, unlike the other posts here.
        HttpManager.getInstance().post(hashMap, "dynamic/add", true, 0, listener);
    }

    //动态获取
    public static void getDynamic(int uid, int offset, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("limit", 10);
        hashMap.put("offset", offset);
        // For offset 20 the map holds limit 10 and offset 20, the int argument is -20, and the uid
        // goes in the path.
        HttpManager.getInstance().get(hashMap, "dynamic/getFocusDynamic/" + uid, -offset, listener);
    }

    //删除动态
    public static void delDynamic(int uid, int id, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        // Deletion is a GET, with the dynamic id in the path and the uid as a parameter.
        HttpManager.getInstance().get(hashMap, "dynamic/del/" + id, 0, listener);
    }

    //获取用户动态
    public static void getUserDynamicList(int id, int offset, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", id);
        hashMap.put("limit", 10);
        hashMap.put("offset", offset);
        HttpManager.getInstance().get(hashMap, "dynamic/getUserDynamicList", -offset, listener);
    }

    //点赞
    public static void like(int dynamicId, int uid, int dynamicUid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("fromUid", uid);
        hashMap.put("targetUid", dynamicUid);
        hashMap.put("dynamicId", dynamicId);

        HttpManager.getInstance().post(hashMap, "dynamic/like", 0, listener);
    }

}
