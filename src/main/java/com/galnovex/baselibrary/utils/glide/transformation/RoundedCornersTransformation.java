/*
 * A Glide transformation that rounds a bitmap's corners with a fixed radius through
 * TransformationUtils.roundedCorners. equals, hashCode and updateDiskCacheKey all depend only on
 * the class ID and the radius, so Glide treats two instances with the same radius as the same
 * transformation for memory and disk caching.
 */
package com.galnovex.baselibrary.utils.glide.transformation;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the image's corners by radius pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.galnovex.baselibrary.utils.glide.transformation.RoundedCornersTransformation";
    /**
     * CHARSET comes from Glide's Key interface, and these bytes start the disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so only the radius shapes the result.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal radii give equal hashes.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as four big-endian bytes, so 8 gives 00 00 00 08 and different
        // radii give different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
