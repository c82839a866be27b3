/*
 * Single shared entry point that starts a file download with xUtils, saving to the given path with
 * optional resume and rename and reporting through the given callback holder.
 */
package com.talvelix.smallcoup.fit.download;

import com.talvelix.smallcoup.business.contents.AppContents;

import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件下载(xUtils x.http), 占位主机 files.example / videos.example 换成后台地址 AppContents.HOST
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();

    public static DownloadManager getInstance() {
        return instance;
    }

    public void startDownload(String url, String label, String savePath, boolean autoResume, boolean autoRename, DownLoadVideoViewHolder viewHolder) throws DbException {
        // The regex rewrites only an https URL on either of the two hosts it names, swapping that
        // scheme and host for AppContents.HOST; any other URL passes through unchanged.
        RequestParams params = new RequestParams(url.replaceFirst("^https://(files|videos)\\.example/", AppContents.HOST));
        params.setAutoResume(autoResume);
        params.setAutoRename(autoRename);
        params.setSaveFilePath(savePath);
        x.http().get(params, viewHolder);
    }
}
