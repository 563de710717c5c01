// Stand-in for androidwm-light (com.watermark.androidwm_light): only what this app calls.
package com.watermark.androidwm_light;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.watermark.androidwm_light.bean.WatermarkText;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws text watermarks on a copy of a bitmap: create(context, bitmap), loadWatermarkText(...),
 * getWatermark().getOutputImage(). In tile mode each text is repeated over the whole image.
 */
public class WatermarkBuilder {

    private final Context context;
    private final Bitmap backgroundImg;
    private final List<WatermarkText> texts = new ArrayList<>();
    private boolean tileMode;

    private WatermarkBuilder(Context context, Bitmap backgroundImg) {
        this.context = context;
        this.backgroundImg = backgroundImg;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(context, backgroundImg);
    }

    public WatermarkBuilder setTileMode(boolean tileMode) {
        this.tileMode = tileMode;
        return this;
    }

    public WatermarkBuilder loadWatermarkText(WatermarkText watermarkText) {
        texts.add(watermarkText);
        return this;
    }

    /** Draws the loaded texts; the source bitmap is left unchanged. */
    public Watermark getWatermark() {
        Bitmap output = backgroundImg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float imageScale = (float) output.getWidth() / metrics.widthPixels;
        for (WatermarkText text : texts) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(text.getTextColor());
            paint.setAlpha(text.getTextAlpha());
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) text.getTextSize(), metrics) * imageScale);
            paint.setTextAlign(Paint.Align.CENTER);
            if (text.getTextShadowBlurRadius() > 0) {
                paint.setShadowLayer(text.getTextShadowBlurRadius(), text.getTextShadowXOffset(),
                        text.getTextShadowYOffset(), text.getTextShadowColor());
            }
            float textWidth = paint.measureText(text.getText());
            float textHeight = paint.getTextSize();
            float centerX = (float) (output.getWidth() * text.getPositionX());
            float centerY = (float) (output.getHeight() * text.getPositionY());
            canvas.save();
            canvas.rotate((float) text.getRotation(), centerX, centerY);
            if (tileMode) {
                // Cover the rotated image: a grid around the centre reaching the image diagonal.
                float stepX = Math.max(1, textWidth + textHeight * 2);
                float stepY = Math.max(1, textHeight * 4);
                float reach = (float) Math.hypot(output.getWidth(), output.getHeight());
                for (float y = centerY - reach; y <= centerY + reach; y += stepY) {
                    for (float x = centerX - reach; x <= centerX + reach; x += stepX) {
                        canvas.drawText(text.getText(), x, y + textHeight / 3, paint);
                    }
                }
            } else {
                canvas.drawText(text.getText(), centerX, centerY + textHeight / 3, paint);
            }
            canvas.restore();
        }
        return new Watermark(output);
    }
}
