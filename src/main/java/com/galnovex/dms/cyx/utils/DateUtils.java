package com.galnovex.dms.cyx.utils;

import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: YYR is yyyy-MM-dd, YYRSF adds HH:mm and YYRSFM HH:mm:ss.
 */
public class DateUtils {

    private static final String YYR = "yyyy-MM-dd";

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getTimeYYR(Date date) {
        return date2String(date, YYR);
    }

    public static String getTimeYYRSF(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeYYRSFM(Date date) {
        return date2String(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** Today, yyyy-MM-dd. */
    public static String getPresentTime2() {
        return getTimeYYR(new Date());
    }

    /** The date shown in the view (yyyy-MM-dd) as epoch milliseconds. */
    public static long getTimeString(TextView textView) {
        String date = textView.getText().toString().trim();
        try {
            return new SimpleDateFormat(YYR, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /** The day days after today, yyyy-MM-dd. */
    public static String getAfterTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getTimeYYR(calendar.getTime());
    }

    public static int getAfterDateYear(String date) {
        return field(date, Calendar.YEAR);
    }

    /** The month as Calendar counts it (January is 0), ready for Calendar.set. */
    public static int getAfterDateMonth(String date) {
        return field(date, Calendar.MONTH);
    }

    public static int getAfterDateDay(String date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(String date, int field) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(YYR, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return calendar.get(field);
    }

    /** A millisecond stamp as yyyy-MM-dd. */
    public static String stampToDate1(String stamp) {
        return getTimeYYR(new Date(Long.parseLong(stamp)));
    }

    /** The day of a server time, given as a millisecond stamp or as text starting yyyy-MM-dd. */
    public static String simpleDateFormat(String time) {
        if (time.matches("\\d+")) {
            return stampToDate1(time);
        }
        try {
            return getTimeYYR(new SimpleDateFormat(YYR, Locale.getDefault()).parse(time));
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }
}
