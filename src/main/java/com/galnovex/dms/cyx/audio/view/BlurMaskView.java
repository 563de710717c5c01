/*
 * Draws a translucent circle in the centre of the view, with its edge softened by a blur mask
 * sized from the view's smaller side. onSizeChanged sets the blur radius, and onDraw uses it to
 * shrink the circle so the blur has room inside the bounds.
 */
package com.galnovex.dms.cyx.audio.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Soft blue glow behind the record button: a circle filling the view, blurred at its edge.
 */
public class BlurMaskView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float blurRadius;

    public BlurMaskView(Context context) {
        this(context, null);
    }

    public BlurMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // BlurMaskFilter is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(0x661371F7);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 120x90 view gives 90 / 6 = 15 for the blur radius.
        blurRadius = Math.min(w, h) / 6F;
        // A zero-size view gives 0, so no filter is built for it.
        if (blurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For 120x90 this is 45 - 15 = 30, which leaves 15 px of margin for the blurred edge. Any
        // positive size gives min/3, so the radius is zero or less only when the view has no size.
        float radius = Math.min(getWidth(), getHeight()) / 2F - blurRadius;
        if (radius > 0) {
            canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, radius, paint);
        }
    }
}
