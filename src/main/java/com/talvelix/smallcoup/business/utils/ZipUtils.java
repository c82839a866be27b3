/*
 * Extracts every entry of a zip file into a directory, creating subdirectories as needed and
 * overwriting files of the same name.
 */
package com.talvelix.smallcoup.business.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Description : 解压 zip 到目录
 */
public class ZipUtils {

    public static void unzipFile(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(dest, entry.getName());
                // Both paths are canonical and a separator is appended, so an entry such as "../x"
                // that resolves above destDir, or into a sibling directory whose name merely
                // begins with destDir's, stops extraction with an IOException; files written
                // before it stay on disk.
                if (!file.getCanonicalPath().startsWith(dest.getCanonicalPath() + File.separator)) {
                    throw new IOException("zip entry outside " + destDir + ": " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parents are created here because a zip can list a file before its directory
                // entry, or without one.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int len;
                    // Copies up to 8192 bytes at a time until the current entry is exhausted; the
                    // same buffer serves every entry.
                    while ((len = zis.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}
