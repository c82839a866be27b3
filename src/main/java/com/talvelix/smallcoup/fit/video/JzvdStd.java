/*
 * Player view that can swap its video: switchDataSource resets playback, sets up the new source
 * with the current screen mode and media backend, then starts it.
 */
package com.talvelix.smallcoup.fit.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 基于 cn.jzvd 7.0.5 的 JzvdStd,加上切换视频源
 */
public class JzvdStd extends cn.jzvd.JzvdStd {

    public JzvdStd(Context context) {
        super(context);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 换成另一个视频并播放
     */
    public void switchDataSource(JZDataSource dataSource) {
        reset();
        setUp(dataSource, screen, mediaInterfaceClass);
        startVideo();
    }
}
