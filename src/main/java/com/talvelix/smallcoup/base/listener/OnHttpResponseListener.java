package com.talvelix.smallcoup.base.listener;

/**
 * Description : 网络请求回调, requestCode 只在请求成功时等于发起时的 requestCode
 */
public interface OnHttpResponseListener {
    void onHttpResponse(int requestCode, String resultJson, Exception exception);
}
