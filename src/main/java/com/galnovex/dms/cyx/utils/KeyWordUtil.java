package com.galnovex.dms.cyx.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

public class KeyWordUtil {

    /**
     * The text with every occurrence of keyword in color; with ignoreCase, letters match in either
     * case. An empty keyword leaves the text plain.
     */
    public static SpannableString matcherSearchTitle(int color, String text, String keyword, boolean ignoreCase) {
        SpannableString s = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return s;
        }
        String source = ignoreCase ? text.toLowerCase(Locale.ROOT) : text;
        String key = ignoreCase ? keyword.toLowerCase(Locale.ROOT) : keyword;
        int start = source.indexOf(key);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = source.indexOf(key, start + key.length());
        }
        return s;
    }
}
