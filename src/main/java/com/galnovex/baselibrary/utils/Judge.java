package com.galnovex.baselibrary.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

public class Judge {

    private static final Pattern MOBILE = Pattern.compile("^1[3456789]\\d{9}$");

    /**
     * True for null, an empty text, collection, map or array; any other object counts as present.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then 9 digits.
     */
    public static boolean isMobile(String phone) {
        return MOBILE.matcher(phone).matches();
    }
}
