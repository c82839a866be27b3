/*
 * Media backend that, before preparing, replaces a current URL with no slash by a local path:
 * video/Male and then video/Female under the app's files directory, first existing file wins,
 * otherwise motionvideo whether or not that file exists.
 */
package com.talvelix.smallcoup.fit.video;

import java.io.File;

import cn.jzvd.Jzvd;

/**
 * 基于 cn.jzvd 7.0.5 的 JZMediaSystem:裸文件名(如 12_F.mp4)解析为 filesDir/video/{Male|Female}/ 或 filesDir/motionvideo/ 下的文件
 */
public class JZMediaSystem extends cn.jzvd.JZMediaSystem {

    public JZMediaSystem(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        Object url = jzvd.jzDataSource.getCurrentUrl();
        // A URL containing a slash, such as a full path or web address, is left unchanged.
        if (url != null && !url.toString().contains("/")) {
            jzvd.jzDataSource.urlsMap.put(jzvd.jzDataSource.getCurrentKey(), resolve(url.toString()));
        }
        super.prepare();
    }

    private String resolve(String name) {
        File filesDir = jzvd.getContext().getFilesDir();
        for (String dir : new String[]{"video/Male/", "video/Female/"}) {
            File file = new File(filesDir, dir + name);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return new File(filesDir, "motionvideo/" + name).getAbsolutePath();
    }
}
