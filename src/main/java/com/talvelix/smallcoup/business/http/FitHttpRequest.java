/*
 * Static wrappers for the workout endpoints. Each one builds an IHashMap, which already carries
 * the session token when a user is cached, and adds its own fields. It then hands the map to
 * HttpManager together with a relative path, a 0 and the caller's listener.
 */
package com.talvelix.smallcoup.business.http;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;
import com.talvelix.smallcoup.business.entity.STMotionEntity;
import com.talvelix.smallcoup.business.entity.STWorkout;
import com.talvelix.smallcoup.business.entity.WorkTimeEntity;

import java.util.List;

public class FitHttpRequest {

    public static void saveWorkInfo(final int uid, List<STWorkout> workInfos, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        hashMap.put("workInfos", workInfos);
        HttpManager.getInstance().post(hashMap, "work/saveWorkInfo/" + uid, 0, listener);
    }

    /**
     * Sends the motion list under the same workInfos key and to the same work/saveWorkInfo/uid
     * path as saveWorkInfo, so the two calls reach the server alike.
     */
    public static void saveMotionInfo(final int uid, List<STMotionEntity> workInfos, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        hashMap.put("workInfos", workInfos);
        HttpManager.getInstance().post(hashMap, "work/saveWorkInfo/" + uid, 0, listener);
    }

    public static void delWorkInfo(List<String> onlyIdKeys, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("onlyIdKeys", onlyIdKeys);
        HttpManager.getInstance().post(hashMap, "work/delWorkInfo", 0, listener);
    }

    /**
     * Here the uid travels only as a parameter, not in the path as it does in the save calls.
     */
    public static void getWorkInfo(final int uId, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uId);
        HttpManager.getInstance().get(hashMap, "work/getWorkInfo", 0, listener);
    }

    public static void getWorkTime(final int uId, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uId);
        HttpManager.getInstance().get(hashMap, "work/getWorkTime", 0, listener);
    }

    /**
     * 保存训练时间
     */
    public static void saveWorkTime(List<WorkTimeEntity> workTimes, final OnHttpResponseListener listener) {
        // No uid is added, so only the list and any token go out.
        IHashMap hashMap = new IHashMap();
        hashMap.put("workTimes", workTimes);
        HttpManager.getInstance().post(hashMap, "work/saveWorkTime", 0, listener);
    }


}
