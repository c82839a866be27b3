/*
 * Static file helpers that all reach storage through the application object
 * CoupApplication.getApp(). Two methods turn paths under the app's internal files directory into
 * file Uris and return null when the file does not exist. getJson reads an asset as text.
 * copyBigDataToSD copies the bundled extraExercises.zip from assets into the files directory,
 * unzips it there and deletes the zip.
 */
package com.talvelix.smallcoup.business.fit;

import android.content.res.AssetManager;
import android.net.Uri;

import com.talvelix.smallcoup.base.utils.FileUtils;
import com.talvelix.smallcoup.business.CoupApplication;
import com.talvelix.smallcoup.business.contents.WorkSettingConfig;
import com.talvelix.smallcoup.business.utils.ZipUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * 资源管理工具
 */
public class AssetsManger {

    /**
     * 获取练习缩略图
     */
    public static  Uri getExerciseThumbnailUri(int thumbnailName) {
        Uri thumbnailUri = null;
        // Uses the Female folder when WorkSettingConfig.sex equals "F" and the Male folder for any
        // other value. For example, thumbnailName 12 with sex "M" resolves to
        // Thumbnails/Male/12Thumb_M.png under the files directory.
        String thumbnailDirectory = "Thumbnails/" + (WorkSettingConfig.sex.equals("F")?"Female":"Male") + "/";
        File thumbnailFile = new File( CoupApplication.getApp().getFilesDir() , thumbnailDirectory  + thumbnailName + "Thumb" + "_" + WorkSettingConfig.sex + ".png");
        if (thumbnailFile.exists()){
            thumbnailUri = Uri.fromFile(thumbnailFile);
        }
        return thumbnailUri;
    }

    /**
     * Lines are joined without any separator, so line breaks in the asset are lost. On an
     * IOException the stack trace is printed and whatever text was read so far is returned, which
     * may be an empty string.
     */
    public static String getJson(String fileName){
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = CoupApplication.getApp().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static  Uri getExerciseImageUri(String baseFilenameFemale) {
        Uri exerciseImageUri = null;
        // The name is used as given, relative to the extraExercises folder inside the files
        // directory.
        File thumbnailFile = new File( CoupApplication.getApp().getFilesDir() , "extraExercises/"  + baseFilenameFemale);
        if (thumbnailFile.exists()){
            exerciseImageUri = Uri.fromFile(thumbnailFile);
        }
        return exerciseImageUri;
    }
    /**
     * Does nothing when extraExercises.zip already exists in the files directory. Otherwise it
     * copies the asset there, extracts it into the same directory and removes the zip.
     */
    public static void copyBigDataToSD() throws IOException {
        boolean isNotExist  = !FileUtils.isFileExists(CoupApplication.getApp().getFilesDir().getPath() + "/extraExercises.zip");
        if (isNotExist){
            OutputStream myOutput;
            InputStream myInput;
                myOutput = new FileOutputStream(CoupApplication.getApp().getFilesDir().getPath() + "/extraExercises.zip");
                myInput = CoupApplication.getApp().getAssets().open("extraExercises.zip");
                byte[] buffer = new byte[1024];
                // read returns -1 at the end of the stream, which ends the loop. Each pass writes
                // only the bytes actually read.
                int length = myInput.read(buffer);
                while (length > 0) {
                    myOutput.write(buffer, 0, length);
                    length = myInput.read(buffer);
                }
                myOutput.flush();
                myInput.close();
                myOutput.close();
                // Runs after both streams are flushed and closed, so the zip on disk is complete
                // before extraction.
                ZipUtils.unzipFile(CoupApplication.getApp().getFilesDir().getPath() + "/extraExercises.zip", CoupApplication.getApp().getFilesDir().getPath());
                FileUtils.delete(CoupApplication.getApp().getFilesDir().getPath() + "/extraExercises.zip");
        }

    }
}
