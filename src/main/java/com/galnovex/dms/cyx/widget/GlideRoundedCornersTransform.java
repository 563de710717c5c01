/*
 * Centre-crops through CenterCrop, then draws that crop through a bitmap shader as a rounded
 * rectangle onto a new pooled ARGB_8888 bitmap, so the corners stay transparent. The radius is
 * turned into pixels once, at construction. The radius and corner type feed equals, hashCode and
 * the disk cache key, so Glide can tell these transforms apart in its caches.
 */
package com.galnovex.dms.cyx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size, then rounds the chosen
 * corners with a radius given in dp.
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.galnovex.dms.cyx.widget.GlideRoundedCornersTransform";
    /**
     * Fixed bytes fed first into every disk cache key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private final CornerType cornerType;

    public GlideRoundedCornersTransform(Context context, float radiusDp, CornerType cornerType) {
        // Pixels, not dp: 8 dp on a screen of density 2 gives 16.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // setHasAlpha makes the corners left outside the rounded rectangle read as transparent
        // rather than opaque.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        if (cornerType == CornerType.ALL) {
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return other.radius == radius && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(radius) * 31 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 8 bytes, 4 for the float radius and then 4 for the ordinal, so transforms that differ in
        // either value get different cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerType.ordinal()).array());
    }

    public enum CornerType {
        ALL
    }
}
