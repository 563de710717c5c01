/*
 * Builds the month and quarter labels that can be chosen for a year, newest first. For the current
 * year the lists stop at the present month or its quarter; any other year gets the full fixed
 * list.
 */
package com.galnovex.cyximextendlib.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 统一的日期控制类
 */

public class MarketingUtils {

    //一般的月份
    static String[] normalMonth = {"12月", "11月", "10月", "9月", "8月", "7月", "6月", "5月", "4月", "3月", "2月", "1月"};

    //一般的季度
    static String[] normalQuarter = {"Q4", "Q3", "Q2", "Q1"};

    //7,8,9月的季度
    static String[] threeQuarter = {"Q3", "Q2", "Q1"};

    //4,5,6月的季度
    static String[] twoQuarter = {"Q2", "Q1"};

    //1,2,3月的季度
    static String[] oneQuarter = {"Q1"};

    public static List<String> getYearMonths(int year) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Compared against today's date, so the result depends on when the method is called.
        if (year == calendar.get(Calendar.YEAR)) {
            //表示当前年份
            int month = calendar.get(Calendar.MONTH) + 1;
            // In May this yields 5月, 4月, 3月, 2月, 1月.
            for (int i = month; i >= 1; i--) {
                list.add(i + "月");
            }
        } else {
            // Arrays.asList wraps the shared static array, so the returned list cannot grow or
            // shrink, and writing to it would change later results.
            list = Arrays.asList(normalMonth);
        }
        return list;
    }

    public static List<String> getQuarters(int year) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (year == calendar.get(Calendar.YEAR)) {
            //表示当前年份
            int month = calendar.get(Calendar.MONTH) + 1;
            // In August only the third range matches, which returns Q3, Q2, Q1.
            if (month >= 1 && month <= 3) {
                list = Arrays.asList(oneQuarter);
            }
            if (month >= 4 && month <= 6) {
                list = Arrays.asList(twoQuarter);
            }
            if (month >= 7 && month <= 9) {
                list = Arrays.asList(threeQuarter);
            }
            if (month >= 10 && month <= 12) {
                list = Arrays.asList(normalQuarter);
            }
        } else {
            list = Arrays.asList(normalQuarter);
        }
        return list;
    }
}
