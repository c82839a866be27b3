/*
 * Wraps the JzvdStd player with a rounded-corner clip, play and pause calls for outside code, and
 * a runnable fired when playback completes by itself. play acts only from the paused state and
 * pause only from the playing state; in any other state both do nothing. The stored runnable runs
 * after the parent's own completion handling.
 */
package com.talvelix.smallcoup.fit.video;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角视频播放器:可播放/暂停,播放完成回调
 */
public class JzvdStdRound extends JzvdStd {
    private Runnable fitViewCompletion;

    public JzvdStdRound(Context context) {
        super(context);
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // The outline alone does not cut the drawing; turning clipping on keeps the video inside
        // the rounded rectangle, recomputed from the view's current size.
        setClipToOutline(true);
    }

    public void setFitViewCompletion(Runnable fitViewCompletion) {
        this.fitViewCompletion = fitViewCompletion;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public void play() {
        if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (fitViewCompletion != null) {
            fitViewCompletion.run();
        }
    }
}
