/*
 * Static helpers check and shape user input: phone and email regex checks, a width-weighted length
 * limit and an amount-format limit, both enforced by editing the EditText or Editable in place,
 * and two-decimal number formatting.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.galnovex.dms.cyx.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtils {
	public static boolean isPhone(String telPhone) {
		if (TextUtils.isEmpty(telPhone)) {
			return false;
		}
		// Accepts exactly 11 digits: a 1, then one digit from 3 to 9, then nine more.
		return telPhone.matches("^1[3456789]\\d{9}$");
	}

	public static void checkEdit(Context context, EditText editText, int length, int maxZH){
		Editable editable = editText.getText();
		// The text is trimmed before counting, so a cut also removes the leading and trailing
		// spaces.
		String str = editable.toString().trim();
		int selEndIndex = Selection.getSelectionEnd(editable);
		int count = 0;
		for (int i = 0; i < str.length(); i++){
			char temp = str.charAt(i);
			// 可见ASCII字符计1，其余计2
			if (temp >= ' ' && temp <= 'z'){
				count += 1;
			} else {
				count += 2;
			}
			if (count > length){
				editText.setText(str.substring(0, i));
				Editable newEditable = editText.getText();
				int newLen = newEditable.length();
				if (selEndIndex > newLen){
					selEndIndex = newLen;
				}
				Selection.setSelection(newEditable, selEndIndex);
				ToastUtils.showShort(ContextHelper.getContext(), "最大长度为" + maxZH + "个汉字或" + length + "个字母!");
				break;
			}
		}
	}


	public static boolean checkPhone(Context context, EditText editText){
		if (editText.getText().length() > 0 && !isPhone(editText.getText().toString().trim())){
			ToastUtils.showShort(context, "手机号码格式不正确，请确认");
			return false;
		}
		return true;
	}

	/**
	 * 判断金额的小数格式
	 */
	public static void judgeNumber(Editable s, EditText editText){

		String temp = s.toString();

		int posDot = temp.indexOf(".");
		int index = editText.getSelectionStart();
		// Deletes the char just before the cursor, on the assumption it was just typed: at most 9
		// chars with no dot, the dot at index 9 or less, and at most 2 decimals.
		if (posDot < 0){ //不包含小数点
			if (temp.length() <= (8 + 1)){
				return;
			} else {
				s.delete(index - 1, index);
				return;
			}
		} else {
			if (posDot > (8 + 1)){
				s.delete(index - 1, index);
				return;
			}
			if (temp.length() - posDot - 1 > 2){
				s.delete(index - 1, index);
				return;
			}
		}
	}

	/**
	 * 格式化double类型
	 *
	 * @param dStr
	 * @return
	 */
	public static String doubleToString(String dStr) {
		// HALF_UP rounding: "1.005" becomes 1.01; input that is not a number throws
		// NumberFormatException.
		BigDecimal b = new BigDecimal(dStr).setScale(2,
				BigDecimal.ROUND_HALF_UP); // 取两位小数，四舍五入
		double myres = b.doubleValue(); // 返回double型
		return doubleToString(myres);
	}

	/**
	 * 格式化double类型
	 *
	 * @param dStr
	 * @return
	 */
	public static String doubleToString(double dStr) {
		DecimalFormat format = new DecimalFormat("###0.00");
		return format.format(dStr);
	}

	/**
	 * 格式化double类型(千分位)
	 *
	 * @param dStr
	 * @return
	 */
	public static String formatString(double dStr) {
		// Groups thousands with the default locale's symbols: 1234567.891 gives "1,234,567.89".
		DecimalFormat format = new DecimalFormat("#,##0.00");
		return format.format(dStr);
	}

	/**
	 * 判断邮箱
	 *
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		String str = "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		if (TextUtils.isEmpty(email)) {
			return false;
		}
		return email.matches(str);
	}

}
