/*
 * Input filter that caps text at 30 length units, where a char above code 255 counts two and any
 * other char counts one. filter measures the existing and the incoming text with getTextLength. If
 * the total stays within the cap, it returns null, which accepts the input unchanged; otherwise it
 * rejects the input or cuts it short.
 */
package com.galnovex.dms.cyx.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SizeFilterWithTextAndLetter implements InputFilter {
    /**
     * 最大输入长度，初始化的时候赋值
     */
    private int mMaxLength = 30;

    private boolean hasChinese;


    Pattern p = Pattern.compile("[\u4e00-\u9fa5]+");
    Matcher m;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //当前已经输入的长度
        int dIndex = getTextLength(dest.toString());
        //本次输入的长度
        int sourceLength = getTextLength(source.toString());

        // Truncation counts chars, not units. An empty field keeps the first 15 chars, 10 units
        // already present allow 15 - 5 = 10 chars, and 11 units allow 15 - (5 + 1) = 9 chars.
        if ((dIndex + sourceLength) > mMaxLength) {

            if (getTextLength(dest.toString()) >= 30) {
                return "";
            } else if (getTextLength(dest.toString()) == 0) {
                // 本次可输入的字符
                return source.toString().substring(0, mMaxLength / 2);
            } else if (getTextLength(dest.toString()) % 2 == 0) {
                return source.toString().substring(0, mMaxLength / 2 - getTextLength(dest.toString()) / 2);
            } else {
                return source.toString().substring(0, mMaxLength / 2 - (getTextLength(dest.toString()) / 2 + 1));
            }

        }
        return null;
    }

    /**
     * 获取字符串的长度
     * <p>
     * 对于汉字算两个字符
     *
     * @param temp 字符串
     * @return 字符串的长度
     */
    public static int getTextLength(String temp) {
        // Counts UTF-16 units, so a char outside the BMP, stored as two surrogates, counts as 4.
        int length = 0;
        for (int i = 0; i < temp.length(); i++) {
            if (((int) temp.charAt(i)) > 255) {
                length += 2;
            } else {
                length += 1;
            }
        }
        return length;
    }
}
