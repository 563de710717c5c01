/*
 * An EditText that keeps its input to a number with at most two decimals. It registers itself as
 * its own text watcher and focus listener. While the user types, afterTextChanged fixes the text
 * in place. When focus is lost, the text is reformatted as a grouped amount and passed to the
 * OnInputFinishListener.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText

import java.text.DecimalFormat

/**
 * Description: 保留两位小数的 EditText
 *
 */


class DoublePrecisionEditText : EditText, TextWatcher, View.OnFocusChangeListener {


    interface OnInputFinishListener {
        fun onInputFinish(view: View,input: String)
    }

    private var mListener:OnInputFinishListener ?= null

    // 小数位数
    private val decimalDigits = 2

    /**
     * A later setOnFocusChangeListener call by a caller would replace this listener, and the
     * formatting on losing focus would stop.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs){
        this.onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        var temp: String = editable.toString()
        // 删除“.”后面超过2位后的数据
        if (temp.contains(".")) {
            // Counts the characters after the dot: "12.345" gives 6 - 1 - 2 = 3 > 2, so it is cut
            // to substring(0, 5) = "12.34".
            if (temp.length - 1 - temp.indexOf(".") > decimalDigits) {
                temp = temp.substring(0, temp.indexOf(".") + decimalDigits + 1)
                val length = editable!!.length
                // Replacing the editable runs the text watchers again, so this method re-enters
                // with the shortened text.
                editable.replace(0, length, temp.trim { it <= ' ' })
            }
        }
        if (temp.trim { it <= ' ' } == ".") {
            // 转换为0.
            temp = "0" + temp
            editable!!.replace(0, editable.length, temp.trim { it <= ' ' })
        }
        // A leading zero followed by a digit, as in "05", wipes the field to "0", while "0.5" is
        // kept.
        if (temp.startsWith("0")) {
            if (temp.trim { it <= ' ' }.length > 1) {
                val s = temp.substring(1, 2)
                if (s != ".") {
                    editable!!.replace(0, editable.length, "0")
                }
            }
        }
    }

    override fun onFocusChange(view: View, b: Boolean) {
        if(!b){
            // For example, "1234.5" becomes "1,234.50". setText then passes through
            // afterTextChanged, which leaves an already two-decimal value as it is.
            val s = numberFormat(text.toString())
            setText(s)
            mListener?.onInputFinish(view, s)
        }

    }

    /**
     * 将String类型的数字转换为金额结果
     */
    private fun numberFormat(text: String):String{
        val df = DecimalFormat("###,##0.00")
        // Commas from an earlier formatting are removed so the text parses. Empty or unparseable
        // text stays 0.0 and shows as "0.00".
        var temp = text.replace(",", "")
        var d = 0.0
        try {
            d = temp.toDouble()
        }catch (e: Exception){
            // 无法解析时按 0 处理
        }
        return df.format(d).toString()
    }

    fun setOnInputFinishListener(listener: OnInputFinishListener) {
        this.mListener = listener
    }

}
