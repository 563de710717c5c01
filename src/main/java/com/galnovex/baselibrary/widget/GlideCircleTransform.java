package com.galnovex.baselibrary.widget;

import android.content.Context;

import com.galnovex.baselibrary.utils.glide.transformation.GlideCircleTransformation;

/**
 * Circle crop for Glide requests, created with a context.
 */
public class GlideCircleTransform extends GlideCircleTransformation {

    public GlideCircleTransform(Context context) {
    }
}
