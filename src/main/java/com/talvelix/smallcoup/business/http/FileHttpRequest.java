/*
 * Uploads a photo file through HttpManager's file-upload post, with the uid both in the parameter
 * map and appended to the request path.
 */
package com.talvelix.smallcoup.business.http;

import com.talvelix.smallcoup.base.listener.OnHttpResponseListener;
import com.talvelix.smallcoup.base.manager.HttpManager;

import java.io.File;

public class FileHttpRequest {

    public static void uploadPhoto(final int uid, File file, final OnHttpResponseListener listener) {
        IHashMap hashMap = new IHashMap();
        hashMap.put("uid", uid);
        HttpManager.getInstance().postUploadFile(hashMap, file, "user/updateUserPhoto/" + uid, 0, listener);
    }
}
