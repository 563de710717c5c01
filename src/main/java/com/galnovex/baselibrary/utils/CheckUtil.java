/*
 * Checks a phone number by passing it unchanged to Judge.isMobile.
 */
package com.galnovex.baselibrary.utils;

public class CheckUtil {

    public static boolean isPhoneNumber(String text) {
        return Judge.isMobile(text);
    }
}
