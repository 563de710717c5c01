/*
 * Shows an intent-level label. setIntentLevel looks up a display name for the given code through
 * SqlLiteUtil, shows that name as the text, and picks a background drawable and text color by
 * matching the name against fixed letters. Both constructors center the text.
 */
package com.galnovex.dms.cyx.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import com.galnovex.dms.cyx.R
import com.galnovex.dms.cyx.utils.SqlLiteUtil

/**
 * describe：意向级别textview
 */

class IntentLevelTextView : TextView {
    constructor(context: Context?) : super(context) {
        gravity = Gravity.CENTER
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        gravity = Gravity.CENTER
    }

    fun setIntentLevel(intentLevel: String?) {
        val tcNameByCode = SqlLiteUtil.getTcNameByCode(context, intentLevel)
        text = tcNameByCode
        // The match is on the looked-up name, not the raw code. "A", "H" and "B" get white text,
        // and "C" and "D" get color_level_tv. Any other result falls to the plain quality_shape
        // background.
        when (tcNameByCode) {
            "A" -> setStyle(R.drawable.quality_shape_a, R.color.white)
            "H" -> setStyle(R.drawable.quality_shape_h, R.color.white)
            "B" -> setStyle(R.drawable.quality_shape_b, R.color.white)
            "C" -> setStyle(R.drawable.quality_shape_c, R.color.color_level_tv)
            "D" -> setStyle(R.drawable.quality_shape_d, R.color.color_level_tv)
            else -> setStyle(R.drawable.quality_shape, R.color.color_level_tv)
        }
    }

    /**
     * colorId is a color resource id, so it is resolved through ContextCompat before being
     * applied.
     */
    private fun setStyle( resId: Int,  colorId: Int) {
        setBackgroundResource(resId)
        setTextColor(ContextCompat.getColor(context, colorId))
    }
}
