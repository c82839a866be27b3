package com.talvelix.smallcoup.base.utils.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Description : 日期与时长的格式
 */
public class TimeUtil {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 今天 yyyy-MM-dd */
    public static String getYYMMDDdate() {
        return getYYMMDDdate(new Date());
    }

    public static String getYYMMDDdate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getDateEN() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 最近30天, 从早到晚 */
    public static LinkedList<String> getDate() {
        LinkedList<String> days = new LinkedList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {
            days.addFirst(getYYMMDDdate(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return days;
    }

    public static Date getStringToDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /** 月份 yyyy-MM */
    public static String getYYMMdate(Date date) {
        return format("yyyy-MM", date);
    }

    /** 图表上的短日期 MM/dd */
    public static String getMMDDdate(Date date) {
        return format("MM/dd", date);
    }

    /** 时长 mm:ss 或 H:mm:ss */
    public static String getSmartTime(long ms) {
        if (ms < 0) {
            return null;
        }
        long s = ms / 1000;
        if (s >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }
}
