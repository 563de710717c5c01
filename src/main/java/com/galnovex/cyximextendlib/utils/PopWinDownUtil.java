/*
 * Wraps one PopupWindow built around a caller's content view and anchor, and places it either
 * under the anchor or centred above it. hide and isShowing act on that same window, so one
 * instance serves repeated show and hide cycles.
 */
package com.galnovex.cyximextendlib.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup of a content view next to an anchor view: below it (show) or above it (showUp).
 */
public class PopWinDownUtil {

    private final PopupWindow mPopupWindow;
    private final View mContentView;
    private final View mAnchor;

    public PopWinDownUtil(Context context, View contentView, View anchor, int width, int height, boolean focusable) {
        mContentView = contentView;
        mAnchor = anchor;
        mPopupWindow = new PopupWindow(contentView, width, height, focusable);
        // The transparent background keeps the content view's own look, and together with
        // outside-touchable lets a tap outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void show() {
        mPopupWindow.showAsDropDown(mAnchor);
    }

    /**
     * Shows the popup above the anchor, centred on it.
     */
    public void showUp() {
        // The content is measured first so its size is known before placing it. For example, an
        // anchor at x 100 that is 200 wide, with content 120 wide, gives x = 100 + 40 = 140. y is
        // the anchor's top minus the content height.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        mAnchor.getLocationOnScreen(location);
        int x = location[0] + (mAnchor.getWidth() - mContentView.getMeasuredWidth()) / 2;
        int y = location[1] - mContentView.getMeasuredHeight();
        mPopupWindow.showAtLocation(mAnchor, Gravity.NO_GRAVITY, x, y);
    }

    public void hide() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
