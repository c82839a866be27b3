/*
 * Static wrappers for the plan and tag endpoints. Each builds an IHashMap, so the cached user's
 * token rides along, then adds its fields and calls HttpManager.get or post with a relative path
 * and the listener. Several calls carry their id only in the path, which leaves the map holding
 * nothing but the token. getTagPlanList pages ten at a time.
 */
package com.talvelix.smallcoup.business.http.business;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;
import com.talvelix.smallcoup.business.http.IHashMap;

public class PlanHttp {


    public static void getAllPlanTime(final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().get(hashMap, "plan/getAllPlanTime", 0, listener);
    }

    public static void getUserPlanCount(int uid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // The uid is appended to the path and not put in the map.
        HttpManager.getInstance().get(hashMap, "plan/getUserPlanCount/" + uid, 0, listener);
    }

    /**
     * 获取标签
     */
    public static void getTags(final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().get(hashMap, "plan/getTags", 0, listener);
    }

    /**
     * 新增标签
     */
    public static void addTag(String tagName, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("tagName", tagName);
        HttpManager.getInstance().post(hashMap, "plan/addTag", 0, listener);
    }

    /**
     * 删除标签
     */
    public static void delTag(int tagId, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // The delete posts carry the id in the path, and the map holds only the token, if there is
        // one.
        HttpManager.getInstance().post(hashMap, "plan/delTag/" + tagId, 0, listener);
    }


    /**
     * 删除计划
     */
    public static void delPlan(int planId, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().post(hashMap, "plan/del/" + planId, 0, listener);
    }

    /**
     * 更新计划
     */
    public static void planUpdata(int id, int uid, String planTime, String planName, String planContent, int grade, String tag
            , final OnHttpResponseListener listener) {
        // All seven fields are sent on every call; none of them is optional here.
        IHashMap hashMap = new IHashMap();
        hashMap.put("id", id);
        hashMap.put("uid", uid);
        hashMap.put("planTime", planTime);
        hashMap.put("planName", planName);
        hashMap.put("planContent", planContent);
        hashMap.put("grade", grade);
        hashMap.put("tag", tag);
        HttpManager.getInstance().post(hashMap, "plan/updata", 0, listener);
    }

    /**
     * 更新完成状态
     */
    public static void planComplete(int id, int isComplete, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("id", id);
        // isComplete is passed as the int it was given, not as a boolean.
        hashMap.put("isComplete", isComplete);
        HttpManager.getInstance().post(hashMap, "plan/complete", 0, listener);
    }

    //更新标签
    public static void updataTag(int tagId, String tagValue, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // The tag id goes under the key id, and the new name goes under tagName, the same key
        // addTag uses.
        hashMap.put("id", tagId);
        hashMap.put("tagName", tagValue);
        HttpManager.getInstance().post(hashMap, "plan/updataTag", 0, listener);
    }

    //获取标签下的计划
    public static void getTagPlanList(int uid, int offset, String tagValue, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("limit", 10);
        hashMap.put("offset", offset);
        hashMap.put("tagValue", tagValue);
        // Paged ten at a time; for offset 10 the map gets limit 10, offset 10 and tagValue, and
        // HttpManager receives -10.
        HttpManager.getInstance().get(hashMap, "plan/getTagPlanList/" + uid, -offset, listener);
    }

    public static void getFourPlan(int uid, int grade, String time, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        hashMap.put("grade", grade);
        // The time string is sent under the key type, not time.
        hashMap.put("type", time);
        HttpManager.getInstance().get(hashMap, "plan/getListGradebyUid", 0, listener);
    }


}
