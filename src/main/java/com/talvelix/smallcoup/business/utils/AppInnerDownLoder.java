/*
 * Downloads an APK over HTTP into the app's external DCIM files folder and updates an optional
 * ProgressBar as bytes arrive. It then hands the file to UpdateUtils.installApk and stores its
 * path in ACacheIpm. downLoadApk sets the shared SD_FOLDER and runs downloadFile on a new thread,
 * so code that calls downloadFile alone relies on SD_FOLDER having been set already.
 */
package com.talvelix.smallcoup.business.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.talvelix.smallcoup.base.manager.ACacheIpm;
import com.talvelix.smallcoup.base.utils.log.L;
import com.talvelix.smallcoup.base.utils.toast.CommonUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppInnerDownLoder {
    private static final String TAG = "AppInnerDownLoder";
    private static String SAVE_PATH = "/VersionChecker/";
    public static String SD_FOLDER;

    // 下载应用


    public static void downLoadApk(final Context mContext, final String downURL,
                                   final String appName, final String title, final ProgressBar pd, final DialogInterface dialog) {
        // The first entry of getExternalFilesDirs is the primary storage's app-specific DCIM
        // folder; the result is kept in SD_FOLDER, which downloadFile uses to build the save path.
        SD_FOLDER = ContextCompat.getExternalFilesDirs(mContext, Environment.DIRECTORY_DCIM)[0].getAbsolutePath() + File.separator + SAVE_PATH;
        // 启动新线程下载软件
        new Thread() {
            @Override
            public void run() {
                // The dialog is dismissed on success and on failure alike; a failure is logged,
                // and because this runs off the main thread the toast is posted to the main
                // looper.
                try {
                    downloadFile(mContext, downURL, appName, pd);
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e(":load_url11:" + downURL);
                    new Handler(Looper.getMainLooper()).post(() -> CommonUtil.showShortToast(mContext, "下载失败"));
                    dialog.dismiss();
                }
            }

        }.start();
    }

    /**
     * Works synchronously, so it must run off the main thread; it throws IOException when external
     * storage is not mounted, and any connection or write error also reaches the caller.
     */
    public static File downloadFile(Context context, String path,
                                    String fileName, ProgressBar pd) throws Exception {

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5 * 1000);//设置下载时候连接超时时间
            // Along with GET, identity encoding is requested so that automatic gzip handling does
            // not change the content length, letting the byte count reach the bar's maximum.
            conn.setRequestMethod("GET");
            //防止自动解析gzip
            conn.setRequestProperty("Accept-Encoding", "identity");

            L.e(":load_url2:" + path);

            if (pd != null) {
                //设置进度条的最大值
                pd.setMax(conn.getContentLength());
            }
            L.e(conn.getContentLength() + ":load_url3:" + path);

            InputStream is = conn.getInputStream();
            // The file is named fileName plus .apk under SD_FOLDER; missing parent folders are
            // created first, and an existing file of that name is overwritten.
            String savePath = SD_FOLDER + fileName + ".apk";
            File file = new File(savePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // Reads 1 KB at a time and reports the running total; the finally block closes both
            // streams and disconnects even when reading fails.
            try {
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    if (pd != null) {
                        //更新当前下载量
                        pd.setProgress(total);
                    }

                }
            } finally {
                fos.close();
                bis.close();
                is.close();
                conn.disconnect();
            }
            // Installing and saving the path happen only after the whole body is written, since
            // any earlier exception skips them.
            UpdateUtils.installApk(context, file);
            //保存当前最新的apk路径
            ACacheIpm.setApkPath(savePath);
            return file;

        } else {
            throw new IOException("未发现有SD卡");
        }
    }

    /**
     * 获取软件版本号
     */
    private static double getLocalVersion(final Context ctx) {
        // Parses versionName as a number, so "1.2" gives 1.2; when the package is not found it
        // logs the error and returns 0.0.
        PackageInfo packageInfo;
        double localCode = 0.0d;
        PackageManager packageManager = ctx.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
            localCode = Double.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "获取应用程序版本失败，原因：" + e.getMessage());
        }
        return localCode;
    }

    /**
     * Divides by 1024*1024, rounding up to two decimals, and uses MB only when the result is above
     * 1; otherwise it divides by 1024. For 1536 bytes, 0.01 MB is not above 1, so the result is
     * 1.5KB; exactly 1048576 bytes gives 1.00 and so 1024.0KB, while 2097152 gives 2.0MB.
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

}
