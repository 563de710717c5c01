/*
 * Frame layout whose height is forced to equal its measured width, so a width of 300 px gives a
 * 300 by 300 box.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 显示正方形的FrameLayout
 */

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width comes from the normal pass against widthMeasureSpec and the height result is
        // discarded; children keep the sizes they were measured at under the original height spec.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
