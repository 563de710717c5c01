/*
 * Animates an arrow image through half a turn around its center in 100 ms and keeps the final
 * angle.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {

    private RotateUtils() {
        /* cannot be instantiated */
    }

    /**
     * Rotate the arrowView.
     */
    public static void rotateArrow(ImageView arrowView, boolean isShowing) {

        // The pivot comes from the view's current size, so before layout it is 0 and the turn
        // happens around the top-left corner.
        final float pivotX = arrowView.getWidth() / 2f;
        final float pivotY = arrowView.getHeight() / 2f;
        float fromDegree = 0f;
        float toDegree = 0f;
        // Showing turns 180 to 360, back to the upright pose; hiding turns 0 to 180, flipping it.
        if (isShowing) {
            fromDegree = 180f;
            toDegree = 360f;
        } else {
            fromDegree = 0f;
            toDegree = 180f;
        }

        RotateAnimation animation = new RotateAnimation(fromDegree, toDegree, pivotX, pivotY);
        animation.setDuration(100);
        // Without fill-after the view would snap back to its unrotated pose when the animation
        // ends.
        animation.setFillAfter(true);
        arrowView.startAnimation(animation);
    }
}
