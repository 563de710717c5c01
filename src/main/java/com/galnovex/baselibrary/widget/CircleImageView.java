/*
 * Adds no behaviour to hdodenhof's CircleImageView; each of its three constructors passes its
 * arguments straight to the parent, so code and XML layouts can use the view under this package.
 */
package com.galnovex.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round image view (de.hdodenhof's CircleImageView); the image is always centre-cropped.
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
