/*
 * Forwards the vertical fling speed to the wheel's scrollBy and consumes the fling; horizontal
 * speed is ignored.
 */
package com.galnovex.dms.cyx.ss.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView loopView;

    LoopViewGestureListener(WheelView loopview) {

        loopView = loopview;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        loopView.scrollBy(velocityY);

        return true;
    }
}
