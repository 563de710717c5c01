/*
 * Glide bitmap transformation that redraws each image into a same-sized ARGB_8888 bitmap with
 * rounded corners. The corner radius is fixed in pixels at construction from a dp count. Glide
 * calls transform, which hands the source to roundCrop. roundCrop takes a bitmap from the pool
 * when one is available, otherwise allocates one, then paints the source through a shader into a
 * rounded rectangle covering the whole result.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @类名 CornerTransform
 * @描述 GLIDE图片设置圆角
 * 
 */
public class CornerTransform extends BitmapTransformation {

	private float radius;

	public CornerTransform(Context context) {
		// Defaults the corner radius to 4 dp.
		this(context, 4);
	}

	public CornerTransform(Context context, int dp) {
		super();
		// Uses the system display density rather than the Context's, so 4 dp on a density-2.0
		// screen gives a radius of 8 pixels.
		float destiny = Resources.getSystem().getDisplayMetrics().density;
		radius = destiny * dp;
	}

	@Override
	protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
		// The requested outWidth and outHeight are not used, so the output keeps the source's
		// dimensions.
		return roundCrop(pool, toTransform);
	}

	private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
		if (source == null)
			return null;
		Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		if (result == null)
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();

		// The shader maps source pixels one-to-one onto the result, and the rectangle never goes
		// past the source bounds, so CLAMP's edge stretching is never drawn.
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		paint.setAntiAlias(true);

		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		// Only the area inside the rounded rectangle is painted, which is what cuts the corners.
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

	}

}
