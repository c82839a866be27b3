package com.talvelix.smallcoup.fit.video;

/**
 * 视频数据源(基于 cn.jzvd 7.0.5 的 JZDataSource),url 可以是裸文件名,由 JZMediaSystem 解析到本地目录
 */
public class JZDataSource extends cn.jzvd.JZDataSource {

    /**
     * Adds nothing to the base class. The url may be a bare file name.
     */
    public JZDataSource(String url, String title) {
        super(url, title);
    }
}
