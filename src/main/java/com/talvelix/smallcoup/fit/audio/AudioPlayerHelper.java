/*
 * Plays short sounds from assets/audio through one reused MediaPlayer; each play call drops
 * whatever was playing and starts the named file, and release frees the player until the next play
 * creates a new one.
 */
package com.talvelix.smallcoup.fit.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/**
 * 播放提示音: 文件在 assets/audio/ 下, 按文件名播放
 */
public class AudioPlayerHelper {
    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean looping;

    public AudioPlayerHelper(Context context) {
        // Holds only the application context, not the passed-in one.
        this.context = context.getApplicationContext();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void play(String fileName) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                // reset returns the reused player to the idle state that setDataSource needs.
                mediaPlayer.reset();
            }
            AssetFileDescriptor fd = context.getAssets().openFd("audio/" + fileName);
            mediaPlayer.setDataSource(fd);
            fd.close();
            // Looping is read at each play, so setLooping affects the next sound, not the one
            // playing.
            mediaPlayer.setLooping(looping);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // Any failure, such as a missing asset, is printed and swallowed, and the caller gets
            // no signal.
            e.printStackTrace();
        }
    }

    /** 页面关闭时释放播放器 */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
