/*
 * Carries a fling on a wheel as a repeatedly scheduled timer task. Each run moves the wheel's
 * totalScrollY by the current speed times 10 ms, lowers the speed by 20 toward zero and posts a
 * redraw. When the speed is at most 20 it posts a settle message and throws to end its runs; on a
 * wheel that does not loop it pins the offset at either end and sends the speed back inward.
 */
package com.galnovex.dms.cyx.ss.wheel;

import java.util.TimerTask;
import java.util.concurrent.CancellationException;

final class InertiaTimerTask extends TimerTask {

    final float velocityY;

    final WheelView loopView;

    /**
     * Integer.MAX_VALUE marks that the start speed has not been taken yet.
     */
    float currentVelocity = Integer.MAX_VALUE;

    InertiaTimerTask(WheelView loopview, final float velocityY) {

        super();

        this.loopView = loopview;

        this.velocityY = velocityY;
    }

    @Override
    public final void run() {

        if (currentVelocity == Integer.MAX_VALUE) {

            // Start speed is clamped to plus or minus 2000.
            if (Math.abs(velocityY) > 2000F) {

                if (velocityY > 0.0F) {

                    currentVelocity = 2000F;
                } else {

                    currentVelocity = -2000F;
                }
            } else {

                currentVelocity = velocityY;
            }
        }

        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {

            // fling finished: let the view settle on an item
            loopView.handler.sendEmptyMessage(WheelView.MSG_SETTLE);

            // Ends only this task's repeated runs.
            throw new CancellationException();
        }

        // Step for one 10 ms run: speed 2000 gives 20 px; a positive speed lowers totalScrollY.
        int dy = (int) (currentVelocity * 10F / 1000F);

        loopView.totalScrollY -= dy;

        if (!loopView.isLoop) {

            float itemHeight = loopView.itemHeight;

            // Limits count from initPosition: item height 100 and initPosition 2 give top -200 and
            // bottom (count - 3) * 100.
            float top = -loopView.initPosition * itemHeight;

            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;

            // Within 0.3 of an item of an edge, the limit becomes the offset before this step, so
            // when the step moved toward that edge the check below undoes it.
            if (loopView.totalScrollY - itemHeight * 0.3 < top) {

                top = loopView.totalScrollY + dy;
            } else if (loopView.totalScrollY + itemHeight * 0.3 > bottom) {

                bottom = loopView.totalScrollY + dy;
            }

            if (loopView.totalScrollY <= top) {

                // Speed 40 points back inward; the decay below brings it to 20, so the next run
                // settles.
                currentVelocity = 40F;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                loopView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }

        // Speed 2000 needs 99 runs to fall to 20.
        if (currentVelocity < 0.0F) {

            currentVelocity += 20F;
        } else {

            currentVelocity -= 20F;
        }

        // redraw the view with the new scroll offset
        loopView.handler.sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
