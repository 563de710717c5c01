/*
 * Moves the login root layout up while the soft keyboard is open. On every global layout pass it
 * measures how far the visible frame's bottom sits above the full screen height, then rewrites the
 * top margin of the shared weighted params.
 */
package com.galnovex.dms.cyx.login

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.LinearLayout

internal class SoftInputLayoutListener(
    private val rootView: LinearLayout,
    private val screenHeight: Int, //屏幕高度
    private val weight1: LinearLayout.LayoutParams
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        //获取当前界面可视部分
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        //此处就是用来获取键盘高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
        val heightDifference = screenHeight - r.bottom
        // Differences of 150 px or less count as no keyboard; e.g. screenHeight 1920 with r.bottom
        // 1120 gives 800, hence a top margin of -400.
        if (heightDifference > 150) {
            weight1.setMargins(30, (-heightDifference * 0.5).toInt(), 30, 10)
            // The same params object is mutated and reassigned on each pass so the new margins
            // take effect.
            rootView.layoutParams = weight1
        } else {
            weight1.setMargins(30, -56, 30, 10)
            rootView.layoutParams = weight1
        }
    }
}
