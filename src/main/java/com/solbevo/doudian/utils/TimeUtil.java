/*
 * Turns millisecond timestamps into display text: fixed date formats, a day/hour/minute duration,
 * relative "time ago" labels and a same-day check. Both friendly variants share one ladder in
 * friendly(), differing only in how many days count as recent and which date format replaces the
 * label after that. Formatting uses the device's default time zone.
 */
package com.solbevo.doudian.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 描    述：时间显示（参数均为毫秒时间戳）
 */
public class TimeUtil {
    /**
     * Unit sizes in milliseconds, used for both the duration split and the relative-time ladder.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 毫秒时间戳字符串转为 "yyyy-MM-dd HH:mm"
     */
    public static String formatData2(String time) {
        // time must be a decimal number string; anything else makes parseLong throw
        // NumberFormatException.
        return format(Long.parseLong(time), "yyyy-MM-dd HH:mm");
    }

    /**
     * 两个时间的差，如 "2天3小时15分"
     */
    public static String getDatePoor(long endTime, long startTime) {
        // A start after the end is clamped to 0 and shows as "0天0小时0分".
        long diff = Math.max(0, endTime - startTime);
        // Example: 184,500,000 ms gives 2 days, 11,700,000 % DAY / HOUR = 3 hours, 900,000 /
        // MINUTE = 15 minutes, i.e. "2天3小时15分".
        return diff / DAY + "天" + diff % DAY / HOUR + "小时" + diff % HOUR / MINUTE + "分";
    }

    /**
     * 评论、消费记录的时间：刚刚 / N分钟前 / N小时前 / N天前，30 天以上显示 "yyyy-MM-dd HH:mm"
     */
    public static String getfriendlyTime(long time) {
        return friendly(time, 30, "yyyy-MM-dd HH:mm");
    }

    /**
     * 列表的发布时间：一天内显示 刚刚 / N分钟前 / N小时前，其余显示 "yyyy-MM-dd"
     */
    public static String getfriendlyTime2(long time) {
        // maxDays is 1 here, so anything a day or older shows as a date and "N天前" never appears.
        return friendly(time, 1, "yyyy-MM-dd");
    }

    /**
     * 是否为今天（本地时区）
     */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Year and day-of-year must both match, so the same date in an earlier year is not today.
        return now.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR);
    }

    private static String friendly(long time, int maxDays, String pattern) {
        long diff = System.currentTimeMillis() - time;
        // Future times and times at least maxDays old skip the ladder and print as a date.
        if (diff < 0 || diff >= maxDays * DAY) return format(time, pattern);
        if (diff < MINUTE) return "刚刚";
        // Whole units only: 90 minutes ago gives 5,400,000 / HOUR = 1, shown as "1小时前" by the next
        // line.
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (diff < DAY) return diff / HOUR + "小时前";
        return diff / DAY + "天前";
    }

    private static String format(long time, String pattern) {
        // A new SimpleDateFormat on every call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
