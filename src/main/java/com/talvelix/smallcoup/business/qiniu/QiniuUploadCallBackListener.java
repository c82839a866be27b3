/*
 * Callbacks through which QiNiuUpload reports success, failure and progress.
 */
package com.talvelix.smallcoup.business.qiniu;

public interface QiniuUploadCallBackListener {
    void succeess(int index, String url);

    void failed(String fileName, int index);

    void progres(String key, double percent);
}
