/*
 * Builds a coloured SpannableString by scanning the text for each occurrence of a search word.
 */
package com.galnovex.cyximextendlib.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Highlights search words in result texts.
 */
public class SpannableStringUtil {

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#1371F7");

    /**
     * text with every occurrence of word coloured; text unchanged when word is empty.
     */
    public static SpannableString ToSpannable(String text, String word) {
        // A null text gives an empty spannable, so callers never get null back.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(text)) {
            return spannable;
        }
        int index = text.indexOf(word);
        while (index >= 0) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + word.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the current match, so matches never overlap. For
            // example, "aaaa" with word "aa" gets spans over 0-2 and 2-4.
            index = text.indexOf(word, index + word.length());
        }
        return spannable;
    }
}
