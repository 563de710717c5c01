/*
 * Counts down whole seconds on the UI thread by reposting one Runnable through the view's own
 * handler every 1000 ms. initTime sets the total and shows it, start begins ticking, and stop or
 * detaching from the window cancels the pending tick; running and remainingSeconds are the state
 * the tick and these methods share. The listener fires once when the count reaches zero, or
 * straight from start when nothing is left.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that counts down once per second from the time given to initTime, showing the
 * remaining seconds as "59s", and tells its listener when it reaches zero.
 */
@SuppressLint("AppCompatCustomView")
public class CountDownView extends TextView {

    private long remainingSeconds;
    private boolean running;
    private OnTimeCompleteListener onTimeCompleteListener;

    /**
     * Each tick decrements first, so the text drops one second after start; e.g. initTime(0, 0, 3)
     * then start shows 3s, then 2s, 1s and 0s a second apart, firing the listener at 0s.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that still runs after stop does nothing.
            if (!running) {
                return;
            }
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                remainingSeconds = 0;
                running = false;
                showTime();
                if (onTimeCompleteListener != null) {
                    onTimeCompleteListener.onTimeComplete();
                }
            } else {
                showTime();
                postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the time to count down from; a running countdown is stopped.
     */
    public void initTime(long hour, long minute, long second) {
        stop();
        // E.g. (1, 30, 0) gives 3600 + 1800 = 5400 seconds.
        remainingSeconds = hour * 3600 + minute * 60 + second;
        showTime();
    }

    public void start() {
        stop();
        if (remainingSeconds <= 0) {
            if (onTimeCompleteListener != null) {
                onTimeCompleteListener.onTimeComplete();
            }
            return;
        }
        running = true;
        postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void setOnTimeCompleteListener(OnTimeCompleteListener onTimeCompleteListener) {
        this.onTimeCompleteListener = onTimeCompleteListener;
    }

    private void showTime() {
        setText(remainingSeconds + "s");
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnTimeCompleteListener {
        void onTimeComplete();
    }
}
