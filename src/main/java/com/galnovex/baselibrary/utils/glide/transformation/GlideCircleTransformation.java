package com.galnovex.baselibrary.utils.glide.transformation;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Crops the image to a circle (Glide's CircleCrop).
 */
public class GlideCircleTransformation extends CircleCrop {
}
