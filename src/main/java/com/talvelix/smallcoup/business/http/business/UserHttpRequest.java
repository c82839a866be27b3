/*
 * Static wrappers for the account, messaging and follow endpoints. Each builds an IHashMap, so the
 * cached user's token is included when one exists. It then fills in the call's fields and hands
 * the map to HttpManager with a path. Passwords are never sent as typed: login, register and
 * updatePhoneOrPwd put the xUtils MD5 hash of pwd in the map.
 */
package com.talvelix.smallcoup.business.http.business;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;
import com.talvelix.smallcoup.business.entity.User;
import com.talvelix.smallcoup.business.http.IHashMap;

import org.xutils.common.util.MD5;

public class UserHttpRequest {
    public static void login(String phone, String pwd, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("phone", phone);
        hashMap.put("pwd", MD5.md5(pwd));
        HttpManager.getInstance().post(hashMap, "user/login", 0, listener);
    }

    public static void updatePhoneOrPwd(int uid, String phone, String pwd, String code, int msgType, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // The uid is sent under the key id, and msgType is passed through unchanged.
        hashMap.put("id", uid);
        hashMap.put("phone", phone);
        hashMap.put("pwd", MD5.md5(pwd));
        hashMap.put("code", code);
        hashMap.put("msgType", msgType);
        HttpManager.getInstance().post(hashMap, "user/updatePhoneOrPwd", 0, listener);
    }

    public static void VIP(int day, int uid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // Both values are turned into strings before postForm sends them, unlike the int values
        // the other calls put in the map.
        hashMap.put("type", day + "");
        hashMap.put("uid", uid + "");

        HttpManager.getInstance().postForm(hashMap, "gowechatpay", 0, listener);
    }

    public static void register(String phone, String pwd, String code, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("phone", phone);
        hashMap.put("pwd", MD5.md5(pwd));
        hashMap.put("code", code);
        HttpManager.getInstance().post(hashMap, "user/register", 0, listener);
    }

    /**
     * 发送验证码
     */
    public static void sendCode(String phone, int msgType, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("phone", phone);
        hashMap.put("msgType", msgType);
        HttpManager.getInstance().get(hashMap, "user/sendCode", 0, listener);
    }

    public static void getUserMsg(int uid, int offset, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("limit", 10);
        hashMap.put("offset", offset);
        // Paged ten at a time, with the uid in the path; for offset 30, HttpManager gets -30 as
        // its int argument.
        HttpManager.getInstance().get(hashMap, "msg/getList/" + uid, -offset, listener);
    }

    /**
     * 关注
     */
    public static void focus(int uid, int focusUserId, final OnHttpResponseListener listener) {
        // Follows focusUserId on behalf of uid; isFocus sends the same two keys by GET to check
        // the state.
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        hashMap.put("focusUserId", focusUserId);
        HttpManager.getInstance().post(hashMap, "focus/user", 0, listener);
    }

    /**
     * 获取关注列表
     */
    public static void getFocusUserList(int uid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // The uid is placed only in the path, and getFansList below does the same.
        HttpManager.getInstance().get(hashMap, "focus/getFocusUserList/" + uid, 0, listener);
    }

    /**
     * 获取粉丝列表
     */
    public static void getFansList(int uid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        HttpManager.getInstance().get(hashMap, "focus/getFansList/" + uid, 0, listener);
    }

    /**
     * 更新用户信息
     */
    public static void updateAccout(User user, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // The nine User getters are copied one by one, so a field added to User is not sent until
        // it is added here. Whatever a getter returns, null included, goes into the map.
        hashMap.put("id", user.getId());
        hashMap.put("ip", user.getIp());
        hashMap.put("birthday", user.getBirthday());
        hashMap.put("name", user.getName());
        hashMap.put("job", user.getJob());
        hashMap.put("recommend", user.getRecommend());
        hashMap.put("sex", user.getSex());
        hashMap.put("addr", user.getAddr());
        hashMap.put("hometown", user.getHometown());
        HttpManager.getInstance().post(hashMap, "user/updateAccout", 0, listener);
    }

    /**
     * 获取用户信息
     */
    public static void getUserDetails(int uid, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // Unlike most calls here, the uid is sent under the key id.
        hashMap.put("id", uid);
        HttpManager.getInstance().get(hashMap, "user/getUserDetails", 0, listener);
    }

    /**
     * 判断当前是否已关注
     */

    public static void isFocus(int uid, int focusUserId, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        hashMap.put("focusUserId", focusUserId);
        HttpManager.getInstance().get(hashMap, "focus/isFocus", 0, listener);
    }

    //删除用户
    public static void delUser(int uid, String phone, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        // Sends both id and phone exactly as given.
        hashMap.put("id", uid);
        hashMap.put("phone", phone);
        HttpManager.getInstance().post(hashMap, "user/delUser", 0, listener);
    }

}
