package com.galnovex.baselibrary.utils;

import java.util.regex.Pattern;

/**
 * Whole-text checks; null and "" match none.
 */
public class RegularUtil {

    private static final Pattern NUM_OR_ZIMU = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern CHZ = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final Pattern NUM_OR_ZIMU_OR_CHZ = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+$");

    /**
     * Only letters and digits.
     */
    public static boolean isNumOrZimu(String text) {
        return text != null && NUM_OR_ZIMU.matcher(text).matches();
    }

    /**
     * Only Chinese characters.
     */
    public static boolean isChz(String text) {
        return text != null && CHZ.matcher(text).matches();
    }

    /**
     * Only letters, digits and Chinese characters.
     */
    public static boolean isNumOrZimuOrChz(String text) {
        return text != null && NUM_OR_ZIMU_OR_CHZ.matcher(text).matches();
    }
}
