/*
 * Immutable item of an exercise playlist: video file name, exercise name, and whether sides are
 * switched.
 */
package com.talvelix.smallcoup.fit.entity;

/**
 * 运动播放的一项: 视频文件名, 名称, 是否中途换边
 */
public class FitBody {
    private String url;
    private String fitName;
    private boolean switchSides;

    public FitBody(String url, String fitName, boolean switchSides) {
        this.url = url;
        this.fitName = fitName;
        this.switchSides = switchSides;
    }

    public String getUrl() {
        return url;
    }

    public String getFitName() {
        return fitName;
    }

    public boolean isSwitchSides() {
        return switchSides;
    }
}
