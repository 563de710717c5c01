/*
 * Formats numbers as strings with exactly two decimals: 3.14159 gives "3.14" and 5 gives "5.00".
 * String.format uses the default locale, which can change the decimal separator.
 */
package com.galnovex.dms.cyx.utils;

/**
 * 数字转化格式utils
 *
 */
public class FormatUtil {

    /**
     * 将float 或者double 转化为 <String> 保留2位小数
     */
    public static String getPointTwoString(float object) {
        return String.format("%.2f",object);
    }

    public static String getPointTwoString(double object) {
        return String.format("%.2f",object);
    }

    public static String getPointTwoString(int object) {
        return String.format("%.2f",(double) object);
    }

    public static String getPointTwoString(long object){
        return String.format("%.2f",(double) object);
    }
}
