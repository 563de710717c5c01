/*
 * Shows a text notice that fades in on show and, after SHOW_MILLIS, fades out and leaves the
 * layout. One Runnable, hide, is posted to the view's own queue, and show and onDetachedFromWindow
 * both clear it first.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * Banner that shows a short notice (e.g. "更新了10条新内容") after a list refresh and hides itself
 * after a moment. Hidden until show is called.
 */
@SuppressLint("AppCompatCustomView")
public class TipView extends TextView {

    private static final long SHOW_MILLIS = 1500;

    /**
     * Kept as one field so removeCallbacks can find the same Runnable that postDelayed queued.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(300);
            startAnimation(fadeOut);
            setVisibility(View.GONE);
        }
    };

    public TipView(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
    }

    public void show(String content) {
        // Cancels a pending hide, so the timer restarts: a show at 0 ms and another at 1000 ms
        // hides at 2500 ms, not 1500 ms.
        removeCallbacks(hide);
        setText(content);
        setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        startAnimation(fadeIn);
        postDelayed(hide, SHOW_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a queued hide so it does not run on a view that has left the window.
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }
}
