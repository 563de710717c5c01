package com.galnovex.baselibrary.utils;

import com.galnovex.dms.cyx.utils.DateUtil;

/**
 * Time texts and stamps, through the app's DateUtil. Parsing gives 0 for unparseable text;
 * formatting gives "" for 0.
 */
public class TimeUtils {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * "yyyy-MM-dd HH:mm:ss" to milliseconds.
     */
    public static long getStringToDate(String time) {
        return DateUtil.dateStringToLong(time, DateUtil.DATA_FORMAT_ALL);
    }

    /**
     * "yyyy-MM-dd" to milliseconds.
     */
    public static long getStringToDate2(String time) {
        return DateUtil.dateStringToLong(time, DateUtil.DATE_FORMAT);
    }

    /**
     * "yyyy-MM-dd HH:mm" to milliseconds.
     */
    public static long getStringToDateMonthDay(String time) {
        return DateUtil.dateStringToLong(time, DateUtil.DB_DATA_FORMAT);
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String getDateToDay(long time) {
        return DateUtil.longToDateString(time, DateUtil.DATE_FORMAT);
    }

    /**
     * "HH:mm".
     */
    public static String getDateToMinute(long time) {
        return DateUtil.longToDateString(time, "HH:mm");
    }

    /**
     * "yyyy-MM-dd HH:mm".
     */
    public static String getDateToMinuteString(long time) {
        return DateUtil.longToDateString(time, DateUtil.DB_DATA_FORMAT);
    }

    /**
     * A message time: "HH:mm" for today, "yyyy-MM-dd" for other days.
     */
    public static String getMsgDate(long time) {
        return isToday(time) ? getDateToMinute(time) : getDateToDay(time);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDateToDay() {
        return DateUtil.getToday();
    }

    public static boolean isToday(long time) {
        return DateUtil.isToday(time);
    }

    /**
     * 1 when the first "yyyy-MM-dd" day is later, -1 when earlier, 0 when equal.
     */
    public static int compareDate(String first, String second) {
        return DateUtil.compareDate(first, second);
    }

    /**
     * Whole days from startDay to endDay, both "yyyy-MM-dd"; negative when endDay is earlier.
     */
    public static long dateDiff(String startDay, String endDay) {
        long start = DateUtil.dateStringToLong(startDay, DateUtil.DATE_FORMAT);
        long end = DateUtil.dateStringToLong(endDay, DateUtil.DATE_FORMAT);
        return Math.round((end - start) / (double) DAY_MILLIS);
    }
}
