/*
 * Adapts an xUtils progress callback for one download to a DownVideoCall, passing on loading
 * progress, the finished file and errors.
 */
package com.talvelix.smallcoup.fit.download;

import android.view.View;

import org.xutils.common.Callback;

import java.io.File;

/**
 * 一个下载任务的回调, 转给 DownVideoCall
 */
public class DownLoadVideoViewHolder implements Callback.ProgressCallback<File> {
    private DownVideoCall downVideoCall;

    public DownLoadVideoViewHolder(View view, Object downloadInfo, DownVideoCall downVideoCall) {
        // downVideoCall must be non-null, because each forwarding method calls it directly.
        this.downVideoCall = downVideoCall;
    }

    @Override
    public void onWaiting() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onLoading(long total, long current, boolean isDownloading) {
        // The isDownloading flag is dropped; only total and current byte counts are passed on.
        downVideoCall.onLoading(total, current);
    }

    @Override
    public void onSuccess(File result) {
        downVideoCall.onSuccess(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        downVideoCall.onError(ex, isOnCallback);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
