/*
 * Uploads local files to Qiniu cloud storage and reports each outcome through a
 * QiniuUploadCallBackListener. The constructor builds an UploadManager for resumable, concurrent
 * chunk uploads with a file-based progress recorder. It also reads the upload token from the
 * ACacheIpm cache, and both values live in static fields shared by every instance. upload() checks
 * that the token and manager exist, sends the file under a date-prefixed key, and posts success,
 * failure and progress to the main thread. One static cancel flag, cleared by each upload() and
 * set by cancell(), is polled by the SDK for every running upload.
 */
package com.talvelix.smallcoup.business.qiniu;

import android.text.TextUtils;
import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.FileRecorder;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.AsyncRun;
import com.talvelix.smallcoup.base.manager.ACacheIpm;
import com.talvelix.smallcoup.base.utils.time.TimeUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuUpload {
    private static volatile QiNiuUpload instance;
    /**
     * Shared by all instances and replaced each time the constructor runs; it stays unset if
     * construction throws before it is built.
     */
    private static UploadManager uploadManager;
    /**
     * Upload token read from the cache; while it is empty, upload() fails at once without
     * contacting the server.
     */
    private static String token = "";
    /**
     * A single flag for every upload in flight: cancell() stops them all, and the next upload()
     * clears it again.
     */
    private static boolean isCancelled = false;

    /**
     * Each call ends by constructing a new QiNiuUpload, so the constructor's setup runs again
     * (recorder folder, upload manager, token read), and the static manager and token are
     * refreshed from the cache.
     */
    public static QiNiuUpload getInstance() {
        if (instance == null) {
            synchronized (QiNiuUpload.class) {
                if (instance == null) {
                    instance = new QiNiuUpload();
                }
            }
        }
        instance = new QiNiuUpload();
        return instance;
    }

    private QiNiuUpload() {
        try {

            // Folder where FileRecorder stores which chunks were already sent, so an interrupted
            // upload can resume; it is created when missing.
            String path = "sdcard/Android/coup";
            Log.d("QiNiuUpload", "------------------------path>" + path);
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            FileRecorder fileRecorder = new FileRecorder(path);
            // Names each progress record after the upload key plus the reversed absolute file
            // path, so the same key used for two different files keeps separate records; e.g. key
            // "k" and file "/a/b.mp4" give "k_._4pm.b/a/".
            KeyGenerator keyGen = new KeyGenerator() {
                public String gen(String key, File file) {
                    return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                }

                // For uploads identified by a source id, that id is appended in place of a path.
                public String gen(String key, String sourceId) {
                    return key + "_._" + sourceId;
                }
            };


            Configuration configuration = new Configuration.Builder()
                    .connectTimeout(90)           // 链接超时
                    .useHttps(true)               // 是否使用https上传域名
                    .useConcurrentResumeUpload(true) // 使用并发上传
                    .concurrentTaskCount(3)       // 并发上传线程数量为3
                    .responseTimeout(90)          // 服务器响应超时
                    .recorder(fileRecorder)    // recorder分片上传时，已上传片记录器
                    .recorder(fileRecorder, keyGen)  // 带 keyGen 的分片记录器
                    .zone(FixedZone.zone0)        // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
                    .build();

            uploadManager = new UploadManager(configuration);
            // Read only after the manager is built, so if a step above throws, the token keeps
            // whatever value it held before.
            token = ACacheIpm.get("token");
        } catch (Exception e) {
            Log.e("qiniu", "七牛初始化异常-----------start--------------------");
            e.printStackTrace();
            Log.e("qiniu", "七牛初始化异常-------------end------------------");
        }
    }

    /**
     * index is handed back unchanged in succeess and failed so a caller running several uploads
     * can tell which one finished.
     */
    public void upload(String filePath, final String fileUploadName, final int index, final QiniuUploadCallBackListener listener) {
        // Cleared here so that a cancel issued before this call does not stop the new upload.
        isCancelled = false;
        if (!TextUtils.isEmpty(token) && uploadManager != null) {
            // The stored key is TimeUtil.getDateEN(), an underscore, then fileUploadName; the
            // completion and progress callbacks see this full key.
            uploadManager.put(filePath, TimeUtil.getDateEN() + "_" + fileUploadName, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(final String key, ResponseInfo info, final JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                if (listener != null) {
                                    // Listener calls are posted to the main thread, so code inside
                                    // them may update views directly.
                                    AsyncRun.runInMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The public URL is the fixed media host plus the
                                                // key the server returned. If the response has no
                                                // "key", the JSONException is only printed and the
                                                // listener receives neither success nor failure.
                                                String url = "https://media.example/" + res.getString("key");
                                                listener.succeess(index, url);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                                Log.i("qiniu", "上传成功-------------- Success");
                            } else {
                                if (listener != null) {
                                    AsyncRun.runInMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            // failed gets fileUploadName without the date prefix,
                                            // matching what the caller passed in.
                                            listener.failed(fileUploadName, index);
                                        }
                                    });
                                }
                                Log.i("qiniu", "上传失败-------------- Fail");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                        }
                    }, new UploadOptions(null, null, false, new UpProgressHandler() {
                        // Progress is reported under the date-prefixed key, not fileUploadName,
                        // and is posted to the main thread like the other callbacks.
                        public void progress(final String key, final double percent) {
                            if (listener != null) {
                                AsyncRun.runInMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.progres(key, percent);
                                    }
                                });
                            }
                            Log.i("qiniu", key + "上传进度：-------------> " + percent);
                        }
                    }, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            // The SDK polls this while sending; because it reads the static flag,
                            // cancell() on any instance affects this upload.
                            return QiNiuUpload.isCancelled;
                        }
                    }));
        } else {
            // The token is logged only as "***" or as empty, not its value.
            Log.e("qiniu", "token---------------> 为空不能上传且 uploadManager 不能为空 token:" + (TextUtils.isEmpty(token) ? "" : "***") + ",uploadManager:" + uploadManager);
            // This failure is delivered directly on the calling thread, unlike the callbacks above
            // that are posted to the main thread.
            if (listener != null) {
                listener.failed(fileUploadName, index);
            }
        }
    }

    public void cancell() {
        isCancelled = true;
    }
}
