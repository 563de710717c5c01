/*
 * Throttles clicks per view by storing the last accepted click time in a view tag; singleClick
 * runs the block only when enough time has passed.
 */
@file:JvmName("ViewClickKt")

package com.galnovex.dms.cyx.utils

import android.view.View
import android.widget.Checkable

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * ● View控件的防快速多点击, 一个控件一个点击时间
 */
var <T : View> T.lastClickTime: Long
    get() = getTag(1766613352) as? Long ?: 0
    set(value) = setTag(1766613352, value)
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // A view with no stored time reads 0, so its first click passes, and Checkable views skip
        // the throttle. With 800, clicks at 1000 and 1500 ms run the block once, since 500 is not
        // over 800.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}
