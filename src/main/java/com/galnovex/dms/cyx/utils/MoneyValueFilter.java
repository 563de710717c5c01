package com.galnovex.dms.cyx.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class MoneyValueFilter extends DigitsKeyListener {
    private static final String TAG = "MoneyValueFilter";

    public MoneyValueFilter() {
        // No sign allowed; decimal point allowed.
        super(false, true);
    }

    /**
     * Decimal places allowed; setDigits changes it.
     */
    private int digits = 2;//设置小数的精度默认值为2位

    /**
     * 设置小数位精度
     *
     * @param d 精度值
     * @return 返回 this, 方便链式调用
     */
    public MoneyValueFilter setDigits(int d) {
        digits = d;
        return this;
    }

    /**
     * @param source: 新输入的字符串
     * @param start:  新输入的字符串起始下标
     * @param end:    新输入的字符串终点下标（不含）
     * @param dest:   输入之前文本框内容
     * @param dstart: 被替换内容在dest中的起始坐标
     * @param dend:   被替换内容在dest中的终点坐标（不含）
     * @return 过滤后允许输入的内容，返回""表示拒绝输入
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // The base digit filter runs first. A non-null result means characters were stripped, and
        // checks continue on the stripped text.
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);
        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }
        int len = end - start;
        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }
        // A dot typed at the start becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }
        //起始为0时，点为第二位。以后没有必要加0了
        if (!source.toString().equals(".") && dest.toString().equals("0")) {
            return "";
        }
        int dlen = dest.length();
        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len > digits) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }
        // When inserting a dot, the digits after it in dest plus those after it in source must fit
        // within digits.
        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > digits)
                    return "";
                else
                    break;
            }
        }
        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }

}
