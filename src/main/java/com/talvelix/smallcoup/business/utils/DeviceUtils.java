/*
 * Reads device and app facts for layout work: the app's version name from the package manager,
 * whether a navigation bar exists or is showing, and the bar's height in pixels. The bar checks
 * compare real display sizes with what the window or display reports. Two of them use reflection,
 * and when it fails they fall back to a default.
 */
package com.talvelix.smallcoup.business.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.talvelix.smallcoup.business.CoupApplication;

import java.lang.reflect.Method;

/**
 * 系统属性工具类
 */

public class DeviceUtils {

    /**
     * Uses the application's own package name, taken from CoupApplication.
     */
    public static String getAppVersionName() {
        return getAppVersionName(CoupApplication.getApp().getPackageName());
    }
    /**
     * Returns null when the package is not installed or no PackageInfo comes back.
     */
    public static String getAppVersionName(final String packageName) {
        String name = null;
        try {
            PackageInfo packageInfo = CoupApplication.getApp().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                name = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return name;
    }
    /**
     * 判断当前设备是否有导航栏（底部导航栏）
     * 横竖屏幕下的有无虚拟按键栏
     */
    public static boolean checkNavigationBarShow(@NonNull Context context,
                                                 @NonNull Window window) {
        // getRealSize gives the full screen including any bar. In landscape a side bar narrows the
        // content view, so the widths differ. In portrait a bottom bar lifts the bottom of the
        // visible frame: a real height of 2340 with a bottom of 2214 returns true. The content
        // view must already be laid out, since a width of 0 would also read as a bar.
        WindowManager windowManager = window.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        View decorView = window.getDecorView();
        Configuration conf = context.getResources().getConfiguration();
        if (Configuration.ORIENTATION_LANDSCAPE == conf.orientation) {
            View contentView = decorView.findViewById(android.R.id.content);
            return (point.x != contentView.getWidth());
        } else {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            return (rect.bottom != point.y);
        }
    }
    /**
     * 判断是否有导航栏即虚拟按键 HOME/BACK/菜单 等
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework's config_showNavigationBar resource and stays false when that
        // resource is missing.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // The qemu.hw.mainkeys system property, read through reflection on the hidden
        // SystemProperties class, overrides the resource: "1" means no bar and "0" forces one. Any
        // other value, or a reflection failure, keeps the resource result.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
    /**
     * 获取虚拟按键的高度
     */
    public static int getVirtualBarHeigh(Context context) {
        // Subtracts the usable display height from the real height read through getRealMetrics,
        // for example 2340 - 2214 = 126 pixels; it returns 0 when the reflective call fails and
        // also when no bar takes space.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }

}
