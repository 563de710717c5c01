package com.galnovex.dms.cyx.utils;

/**
 * INSTANCE lets the code call it as StringUtil.INSTANCE.toValidateString too.
 */
public class StringUtil {

    public static final StringUtil INSTANCE = new StringUtil();

    /** "" for null, otherwise the value's text. */
    public static String toValidateString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** True when the text has something besides blanks. */
    public static boolean isValidateString(String value) {
        return value != null && value.trim().length() > 0;
    }
}
