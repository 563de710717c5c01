/*
 * Input filter that rejects any incoming text containing a char outside ASCII letters, digits,
 * underscore and the range U+4E00 to U+9FA5. It then caps the field at 400 length units, where a
 * char above code 255 counts two and any other char counts one. Text within the cap is accepted
 * unchanged by returning null; longer text is rejected or cut short.
 */
package com.galnovex.dms.cyx.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SizeFilterWithTextAndLetterNoFace implements InputFilter {
    /**
     * 最大输入长度，初始化的时候赋值
     */
    private int mMaxLength = 400;

    private boolean hasChinese;


    Pattern p = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
    Matcher m;
    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]"
    ,Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // A single disallowed char anywhere in source drops the whole insertion; for example,
        // pasting "ab c" returns "" because of the space, and this check runs before the length
        // cap.
        m = p.matcher(source);

        if (m.find()) {
            return "";
        }

        //当前已经输入的长度
        int dIndex = getTextLength(dest.toString());
        //本次输入的长度
        int sourceLength = getTextLength(source.toString());

        // Truncation counts chars, not units. An empty field keeps the first 200 chars, 100 units
        // already present allow 200 - 50 = 150 chars, and 101 units allow 200 - (50 + 1) = 149
        // chars.
        if ((dIndex + sourceLength) > mMaxLength) {

            // An existing text of 400 units or more rejects every further insertion.
            if (getTextLength(dest.toString()) >= 400) {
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
     *
     * 对于汉字算两个字符
     *
     * @param temp 字符串
     *
     * @return int 字符串的长度
     */
    public static int getTextLength(String temp) {
        // Each BMP CJK char counts 2 and each ASCII char counts 1, so "ab" followed by two CJK
        // chars measures 2 + 4 = 6 units.
        int len = 0;
        for (int i = 0; i < temp.length(); i++) {
            if (((int) temp.charAt(i)) > 255) {
                len += 2;
            } else {
                len += 1;
            }
        }
        return len;
    }

}
