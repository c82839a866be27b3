package com.talvelix.smallcoup.base.utils;

import java.io.File;

/**
 * Description : 文件工具
 */
public class FileUtils {

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean delete(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child.getPath());
                }
            }
        }
        return file.delete();
    }
}
