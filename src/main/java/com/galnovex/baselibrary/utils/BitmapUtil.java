package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public class BitmapUtil {

    /**
     * The activity's whole window as drawn now.
     */
    public static Bitmap captureScreen(Activity activity) {
        return viewConvertBitmap(activity.getWindow().getDecorView());
    }

    /**
     * A laid-out view (on screen) drawn at its current size.
     */
    public static Bitmap viewConvertBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A view that is not on screen (e.g. just inflated): measured at its wrap size, laid out and
     * drawn.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return viewConvertBitmap(view);
    }

    /**
     * A copy of the bitmap with corners rounded by radius pixels.
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, int radius) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return output;
    }
}
