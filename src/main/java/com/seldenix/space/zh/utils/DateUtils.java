/*
 * Static helpers that format and parse dates with SimpleDateFormat, using Locale.CHINA and the
 * device's default time zone, and that find day, week and month boundaries with Calendar. Each
 * call creates its own formatter, so no formatter instance is shared between threads. Each method
 * handles failure its own way: some return "" or the input, some return null or 0, and dateToStamp
 * and dateToStamp1 pass ParseException to the caller.
 */
package com.seldenix.space.zh.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期、时间戳工具
 */
public class DateUtils {

    /**
     * 把接口返回的时间从 fromFormat 转为 toFormat；为空或无法解析时返回原字符串（null 返回空字符串）
     */
    public static String parseServerTime(String serverTime, String fromFormat, String toFormat) {
        if (TextUtils.isEmpty(serverTime)) {
            return "";
        }
        SimpleDateFormat from = new SimpleDateFormat(fromFormat, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
        // over. Both patterns must be valid, since an invalid pattern throws
        // IllegalArgumentException, which is not caught here.
        from.setLenient(false);
        SimpleDateFormat to = new SimpleDateFormat(toFormat, Locale.CHINA);
        try {
            Date date = from.parse(serverTime);
            return to.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return serverTime;
        }
    }

    /**
     * 秒级时间戳转日期字符串
     */
    public static String timeStamp2Date(String seconds, String format) {
        // The literal text "null" is treated as empty. A non-numeric value throws
        // NumberFormatException.
        if (TextUtils.isEmpty(seconds) || seconds.equals("null")) {
            return "";
        }
        if (TextUtils.isEmpty(format)) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Seconds become milliseconds: "90" means 90,000 ms after the epoch.
        return sdf.format(new Date(Long.valueOf(seconds) * 1000));
    }

    /**
     * 秒级时间戳转日期字符串（同 timeStamp2Date）
     */
    public static String timeStamp2Date1(String seconds, String format) {
        return timeStamp2Date(seconds, format);
    }

    /**
     * 日期字符串（yyyy-MM-dd）转毫秒时间戳
     */
    public static long dateToStamp1(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The default lenient parsing accepts rolled-over values. The result is local midnight in
        // milliseconds.
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /**
     * 时间字符串（yyyy-MM-dd HH:mm:ss）转毫秒时间戳
     */
    public static long dateToStamp(String s) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = simpleDateFormat.parse(s);
        return date.getTime();
    }

    /**
     * 字符串（yyyy-MM-dd 开头）转日期，无法解析时返回 null
     */
    public static Date strToDate(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        ParsePosition pos = new ParsePosition(0);
        // With a ParsePosition, a failed parse returns null instead of throwing. Text after the
        // yyyy-MM-dd prefix is ignored.
        return formatter.parse(strDate, pos);
    }

    /**
     * 秒数转 mm:ss（超过一小时为 HH:mm:ss）
     */
    public static String getGenerateTime(long time) {
        // Example: 3725 seconds gives hour 1, minute 2 and second 5, shown as "01:02:05"; 125
        // seconds gives "02:05".
        long hour = time / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getNowDateShort() {
        return getStringDateNo(new Date());
    }

    /**
     * 昨天，yyyy-MM-dd
     */
    public static String getNowDateShortSubOne() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls across months and years, so on the first of a month the result is the
        // last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return getStringDateNo(calendar.getTime());
    }

    /**
     * yyyy-MM
     */
    public static String getDateMonthString(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String getStringDateNo(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 本月第一天 0 点
     */
    public static Date getBeginDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        setDayStart(calendar);
        return calendar.getTime();
    }

    /**
     * 本周第一天（周一）0 点
     */
    public static Date getBeginDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), with MONDAY as 2. Sunday is moved to 8
        // so it counts as the last day of the week. Sunday goes back 2 - 8 = -6 days, and
        // Wednesday (4) goes back 2 days.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            dayOfWeek += 7;
        }
        calendar.add(Calendar.DATE, Calendar.MONDAY - dayOfWeek);
        setDayStart(calendar);
        return calendar.getTime();
    }

    /**
     * 传入时间（yyyy-MM 或 yyyy-MM-dd 开头）所在月的第一天和最后一天，yyyy-MM-dd；无法解析时返回空列表
     */
    public static List<String> getLastOneMonthDay(String time) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(time) || time.length() < 7) {
            return list;
        }
        // Only the first seven characters are parsed, so "yyyy-MM" and "yyyy-MM-dd..." inputs give
        // the same month. A failed parse gives null, and the method then returns the empty list.
        Date date = new SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(time.substring(0, 7), new ParsePosition(0));
        if (date == null) {
            return list;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        list.add(getStringDateNo(calendar.getTime()));
        // getActualMaximum gives 28, 29, 30 or 31 for the month, so February in a leap year ends
        // on the 29th.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        list.add(getStringDateNo(calendar.getTime()));
        return list;
    }

    /**
     * 比较两个时间：1 开始时间晚于结束时间，0 相同，-1 开始时间早于结束时间（无法解析时为 0）
     */
    public static int timeCompare(String startTime, String endTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            Date start = sdf.parse(startTime);
            Date end = sdf.parse(endTime);
            // Integer.compare maps whatever Date.compareTo returns to -1, 0 or 1. A parse failure,
            // a null input or a bad pattern also gives 0, the same result as equal times.
            return Integer.compare(start.compareTo(end), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Clears the time of day, so the boundaries returned above fall exactly at midnight.
     */
    private static void setDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
