/*
 * Small EditText helpers: switching a field between masked and plain password text, and trimming
 * typed decimals to two places after the point.
 */
package com.galnovex.baselibrary.utils;

import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class ViewUtil {

    /**
     * 显示密码
     * @param et
     * @param isShow
     */
    public static void showPassword(EditText et, boolean isShow) {
        if (isShow){
            et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        }else {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
    }

    /**
     * EditText可输入字符限制
     * @param etChars
     */
    public static void  limitPointNumber(Editable etChars){

        String s = etChars.toString();
        int index = s.indexOf(".");
        //首先判断是否包含‘.’
        if (index < 0){
            return;
        }
        //特殊情况假如用户直接输入的是'.',需要把他变成'0.'
        if (index == 0){
            // For example ".5" becomes "0.5"; nothing further is checked on this call.
            etChars.insert(0,"0");
            return;
        }
        //小数位超过两位时删除第三位小数
        if (s.length() - index - 1 > 2){
            // Trace "1.234": index 1, three decimals, end 3, so the character at 4 is deleted,
            // giving "1.23". Only one character goes per call and only the first point is
            // considered.
            int end = index + 2;
            etChars.delete(end+1,end+2);

        }
    };
}
