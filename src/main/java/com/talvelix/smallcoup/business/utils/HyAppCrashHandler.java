/*
 * Process-wide crash hook: init installs the single instance as the default handler, and each
 * uncaught exception is logged with its full stack trace and then handed to whichever handler was
 * installed before it.
 */
package com.talvelix.smallcoup.business.utils;

import android.content.Context;

import com.talvelix.smallcoup.base.utils.log.Log;

/**
 * Description : 未捕获异常的处理: 记录日志后交给系统
 */
public class HyAppCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final HyAppCrashHandler INSTANCE = new HyAppCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static HyAppCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The check keeps a second init call from saving this instance as its own previous
        // handler, which would make uncaughtException call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("HyAppCrashHandler", android.util.Log.getStackTraceString(e));
        // With no earlier handler the crash is only logged and the method returns.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
