/*
 * Turns millisecond values into display text. It gives either a countdown from a duration, or a
 * local date-time from an epoch timestamp passed as a number or as digit text.
 */
package com.lanvevo.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown and date text.
 */
public class DateUtil {

    /**
     * 毫秒转倒计时"HH:mm:ss"，每段至少两位，小时可超过两位；负数按0处理。
     * 例如 5000 为 "00:00:05"，432000000 (120小时) 为 "120:00:00"。
     */
    public static String MillisecondToTime(long millisecond) {
        // Integer division truncates, so 1999 ms shows as one second.
        long seconds = Math.max(0, millisecond) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
    }

    /**
     * 毫秒时间戳转"yyyy-MM-dd HH:mm"（本地时区）
     */
    public static String getDateTime(long millisecond) {
        // A formatter is created per call, which avoids sharing SimpleDateFormat, a class that is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millisecond));
    }

    /**
     * 全数字时按毫秒时间戳转为"yyyy-MM-dd HH:mm"，其他文本（如已格式化的时间）原样返回
     */
    public static String getDateTime(String time) {
        if (time != null && time.matches("\\d+")) {
            return getDateTime(Long.parseLong(time));
        }
        return time;
    }
}
