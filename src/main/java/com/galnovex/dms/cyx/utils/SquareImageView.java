/*
 * ImageView that is always laid out as a square whose side is the width it measures, whatever
 * height the parent offers.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 显示正方形图片的imageview
 */
@SuppressLint("AppCompatCustomView")
public class SquareImageView extends ImageView {


    public SquareImageView(Context context) {
        super(context);
    }
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The ImageView pass sizes the width from its drawable and the width spec; the height it
        // computed is replaced by that width, so a view 200 px wide is also 200 px tall.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

}
