package com.quadaren.smartpay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：格式化、解析、按天偏移、一天的起止时间。时间均为本地时区的毫秒数。
 */
public class DateUtils {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static SimpleDateFormat formatter(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String formatDate(Date date, String pattern) {
        return formatter(pattern).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern);
    }

    /**
     * millis as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(long millis) {
        return formatDate(millis, "yyyy-MM-dd HH:mm");
    }

    /**
     * The current time in the pattern.
     */
    public static String format(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /** The start (00:00) of today in the pattern. */
    public static String currentDate(String pattern) {
        return formatDate(startOfDay(System.currentTimeMillis()), pattern);
    }

    /**
     * Parses text in the pattern to millis; text that does not match throws IllegalArgumentException.
     */
    public static long parseToMillis(String text, String pattern) {
        return parse(text, pattern).getTime();
    }

    private static Date parse(String text, String pattern) {
        try {
            return formatter(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("\"" + text + "\" does not match " + pattern, e);
        }
    }

    /**
     * True when the time of day carries seconds, as in "2019-01-01 10:20:30".
     */
    public static boolean hasSeconds(String text) {
        return text != null && text.trim().matches(".*\\d{1,2}:\\d{1,2}:\\d{1,2}$");
    }

    /**
     * Today minus days (a negative value counts forward), in the pattern.
     */
    public static String getDateBefore(int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The date in the pattern, days later (negative: earlier), in the same pattern.
     */
    public static String addDays(String date, int days, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, pattern));
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The date in the pattern, days earlier, in the same pattern.
     */
    public static String shiftDate(String date, int daysBefore, String pattern) {
        return addDays(date, -daysBefore, pattern);
    }

    /**
     * Weekday of a "yyyy-MM-dd" date as 一 … 日.
     */
    public static String getWeekDay(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, "yyyy-MM-dd"));
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 00:00:00.000 of the day millis falls on.
     */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the day millis falls on.
     */
    public static long endOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(millis));
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * Start of the day daysBefore days before millis.
     */
    public static long dateStart(long millis, int daysBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_YEAR, -daysBefore);
        return startOfDay(calendar.getTimeInMillis());
    }

    /**
     * End of the day daysBefore days before millis.
     */
    public static long dateEnd(long millis, int daysBefore) {
        return endOfDay(dateStart(millis, daysBefore));
    }
}
