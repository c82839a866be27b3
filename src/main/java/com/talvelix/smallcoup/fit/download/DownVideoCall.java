/*
 * Receiver for one video download's progress, its resulting file and its error.
 */
package com.talvelix.smallcoup.fit.download;

import java.io.File;

/**
 * 视频下载回调(在主线程调用)
 */
public interface DownVideoCall {
    void onLoading(long total, long current);

    void onSuccess(File result);

    void onError(Throwable ex, boolean isOnCallback);
}
