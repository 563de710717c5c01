package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image; the layout's circle attributes come from the hdodenhof view it extends.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
