/*
 * Formats durations and chat timestamps into short display strings. formatMusicTime and
 * formatMusicTime2 split a millisecond count into zero-padded fields. getIMTimeNew compares a
 * timestamp with the start of today and picks a label by how many days back it falls, using the
 * private hour, minute, weekday and date helpers. Every formatter is created per call and uses the
 * device's default time zone.
 */
package com.galnovex.cyximextendlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     IM 时间工具类
 * </pre>
 */

public class IMTimeUtils {

    public static String formatMusicTime2(long second) {
        // The input is treated as milliseconds: 125000 gives minute 2 and a remainder of 5000,
        // which becomes 5 seconds, so the result is "02:05".
        long minute = second / 60000;
        long laveSecond = (int) (second % 60000);
        String time = "";
        if (minute < 10) {
            time = time + "0";
        }
        time = time + minute + ":";

        laveSecond = Math.round(laveSecond / 1000);
        if (laveSecond < 10) {
            time = time + "0";
        }
        time = time + laveSecond;
        return time;
    }


    /**
     * 输入毫秒，返回字符串格式， 分钟:秒钟（超过一小时时为 小时:分钟:秒钟）
     *
     * @param milliSecond 毫秒
     * @return 格式化后的时间
     */
    public static String formatMusicTime(long milliSecond) {

        // Days are split off first and never shown, so the hour field stays under 24: 90061000 ms
        // is 1 day 1 h 1 min 1 s and prints "01:01:01".
        long day = milliSecond / (24 * 60 * 60 * 1000);
        milliSecond = milliSecond - day * (24 * 60 * 60 * 1000);
        long hour = milliSecond / (60 * 60 * 1000);
        milliSecond = milliSecond - hour * (60 * 60 * 1000);
        long minute = milliSecond / (60 * 1000);
        milliSecond = milliSecond - minute * (60 * 1000);
        long second = milliSecond / 1000;
        milliSecond = milliSecond - second * 1000;

        String dayStr = "";
        String hourStr = "";
        String minuteStr = "";
        String secondStr = "";
        String milliSecondStr = "";

        dayStr = day < 10 ? "0" + day : "" + day;

        hourStr = hour < 10 ? "0" + hour : "" + hour;

        minuteStr = minute < 10 ? "0" + minute : "" + minute;

        secondStr = second < 10 ? "0" + second : "" + second;

        milliSecondStr = milliSecond < 10 ? "0" + milliSecond : "" + milliSecond;

        milliSecondStr = milliSecond < 100 ? "0" + milliSecondStr : "" + milliSecondStr;
        // Only a duration of at least one hour adds the hour field; 125000 ms gives "02:05".
        if (hour > 0) {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;

        }
    }


    public static String getIMTimeNew(long time) {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);

        // Subtracting today's local hours, minutes and seconds from now lands on the start of the
        // current day, which is the base for every bucket below.
        long todayStamp = currentTime - date.getHours() * 60 * 60 * 1000 - date.getMinutes() * 60 * 1000
                - date.getSeconds() * 1000;

        if (time >= todayStamp) {
            return getHour(time) + ":" + getMinute(time);
        }
        long yesterdayStamp = todayStamp - 24 * 60 * 60 * 1000;

        if (time >= yesterdayStamp) {
            return "昨天 " + getHour(time) + ":" + getMinute(time);
        }
        long bYesterdayStamp = yesterdayStamp - 24 * 60 * 60 * 1000;

        // Two days back shows only the label, with no time.
        if (time >= bYesterdayStamp) {
            return "前天";
        }

        // Timestamps up to five days before that show the weekday name with the time.
        long weekTimeStamp = bYesterdayStamp - 24 * 60 * 60 * 1000 * 5;
        if (time >= weekTimeStamp) {
            return getWeekOfDate(time) + " " + getHour(time) + ":" + getMinute(time);
        }

        // A zero timestamp is older than every bucket above and is reached only here, giving an
        // empty string.
        if (time == 0) {
            return "";
        }
        return formatDateTime(time) + " " + getHour(time) + ":" + getMinute(time);
    }


    /**
     * 返回日期的小时数
     *
     * @param time 日期
     * @return 小时数
     */
    private static String getHour(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("HH");
        return format.format(Long.valueOf(time));
    }

    /**
     * 返回指定时间的分钟数
     *
     * @param time 指定时间
     * @return 返回分钟数
     */
    private static String getMinute(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat format = new SimpleDateFormat("mm");
        return format.format(Long.valueOf(time));
    }

    /**
     * 获取当前时间是周几
     *
     * @param mTime 时间戳
     * @return 周几
     */
    private static String getWeekOfDate(long mTime) {
        // Formatting and then parsing at second precision yields a Date for the same moment; if
        // parsing fails, the calendar keeps the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String data = sdf.format(new Long(mTime));
        Date date = null;
        try {
            date = sdf.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        // DAY_OF_WEEK counts from 1 for Sunday, so subtracting one indexes weekDays starting at
        // 星期日.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    public static String formatDateTime(long time) {
        // Zero returns null here, unlike the empty string from getHour and getMinute.
        if (time == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日",
                Locale.getDefault());
        return format.format(new Date(time));
    }

}
