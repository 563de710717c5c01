/*
 * Draws the adapter's items as rows one itemHeight apart around a centre band and turns touch into
 * changes of totalScrollY. Drags change the offset directly on the main thread. Flings and the
 * final snap run as repeating 10 ms tasks on a shared background executor, which update
 * totalScrollY and post MSG_INVALIDATE to the main-thread handler for the redraw. Each wheel keeps
 * at most one such task in future, and a new drag, fling or settle cancels the previous one first.
 * In non-cyclic mode clampScroll keeps the offset between the first and last item.
 */
package com.galnovex.dms.cyx.ss.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel picker. Drag or fling to turn it; it settles on the item nearest the centre
 * band, which getCurrentItem returns. totalScrollY is the scroll offset in pixels from
 * initPosition (positive scrolls towards later items).
 */
public class WheelView extends View {

    /**
     * Rows that fit the default height, used when the parent does not fix one.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * Each row is this multiple of the text height, leaving room between lines.
     */
    private static final float LINE_SPACING = 2.0f;
    /**
     * Background tasks cannot redraw a view themselves, so they send these codes to the
     * main-thread handler below.
     */
    static final int MSG_INVALIDATE = 1000;
    static final int MSG_SETTLE = 2000;

    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                smoothScroll();
            }
        }
    };

    /**
     * One daemon thread drives the fling and settle steps of every wheel.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        // A daemon thread does not keep the process alive when only this executor is left running.
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "WheelView");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * The wheel's one running fling or settle task; it is null or cancelled when idle.
     */
    private ScheduledFuture<?> future;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter adapter;
    boolean isLoop = true;
    /**
     * Volatile because the executor thread writes it while the main thread reads it in onDraw and
     * getCurrentItem.
     */
    volatile float totalScrollY;
    float itemHeight;
    /**
     * Index shown at zero scroll; setAdapter resets it to 0.
     */
    int initPosition;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        // With long press off, holding a finger still does not end the gesture early.
        gestureDetector.setIsLongpressEnabled(false);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        setTextSize(16F);
    }

    /**
     * Cancels any running motion and returns to the first item, so a new list never opens
     * mid-scroll.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        cancelFuture();
        totalScrollY = 0;
        initPosition = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * size is in sp.
     */
    public void setTextSize(float size) {
        // Converts sp to px and sets both paints so centre and outer rows share one size.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // E.g. ascent -15 and descent 4 give (4 + 15) × 2 = 38 px per row.
        itemHeight = (fm.descent - fm.ascent) * LINE_SPACING;
        requestLayout();
        invalidate();
    }

    /**
     * Index of the item nearest the centre band, or 0 when the wheel is empty.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest whole row. E.g. initPosition 2, totalScrollY 100 and itemHeight 38
        // give 2 + round(2.63) = 5.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo wraps negatives too, e.g. index -1 with 5 items gives ((-1 % 5) +
            // 5) % 5 = 4.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // Passing true interrupts the task if it is running right now.
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Starts a fling with the given vertical velocity (px/s); see InertiaTimerTask.
     */
    void scrollBy(float velocityY) {
        cancelFuture();
        // Runs at once, then every 10 ms after each run ends.
        future = executor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * Moves the wheel so that an item sits exactly in the centre band.
     */
    void smoothScroll() {
        cancelFuture();
        if (itemHeight <= 0) {
            return;
        }
        // Offset within the current row in [0, itemHeight), also for negative scroll. E.g. -10
        // with height 38 gives 28.
        float offset = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        // Moves to the nearer row edge. With offset 28 > 19 the distance is 38 - 28 = +10, landing
        // at 0; with offset 12 it is -12.
        final float distance = offset > itemHeight / 2 ? itemHeight - offset : -offset;
        future = executor.scheduleWithFixedDelay(new Runnable() {
            private float remaining = distance;

            @Override
            public void run() {
                // The last step adds the exact remainder, so the wheel ends on a row boundary with
                // no rounding drift.
                if (Math.abs(remaining) <= 1) {
                    totalScrollY += remaining;
                    remaining = 0;
                    // Clamps only after the snap, so an over-scrolled non-cyclic wheel ends at its
                    // first or last item.
                    clampScroll();
                    handler.sendEmptyMessage(MSG_INVALIDATE);
                    // Ends only this task's repeated runs.
                    throw new CancellationException();
                }
                // Covers 10% of what is left, but at least 1 px. E.g. 30 px goes 3, 2.7 and so on,
                // then 1 px steps.
                float step = remaining * 0.1F;
                if (Math.abs(step) < 1) {
                    step = remaining > 0 ? 1 : -1;
                }
                totalScrollY += step;
                remaining -= step;
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * For a non-cyclic wheel, keeps totalScrollY between the offsets of items 0 and count - 1.
     * E.g. initPosition 2 and 5 items at 38 px allow -76 to 76.
     */
    private void clampScroll() {
        if (isLoop || getItemsCount() == 0) {
            return;
        }
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        if (totalScrollY < top) {
            totalScrollY = top;
        } else if (totalScrollY > bottom) {
            totalScrollY = bottom;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Default height is seven rows; only an UNSPECIFIED parent leaves it as is.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2F;
        float centerX = getWidth() / 2F;
        // The centre band is one row tall around the vertical middle, drawn as two divider lines.
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);

        // floor, not truncation, keeps offset non-negative for negative scroll. E.g. -10 at 38 px
        // gives steps -1 and offset 28.
        int steps = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - steps * itemHeight;
        int baseIndex = initPosition + steps;
        // Enough rows on each side to cover the view plus one part-visible row. E.g. height 266
        // with 38 px rows gives ceil(3.5) + 1 = 5, so 11 rows.
        int half = (int) Math.ceil(getHeight() / itemHeight / 2) + 1;
        int current = getCurrentItem();
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        // Moves the baseline so the text is centred vertically on y rather than sitting on it.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        for (int k = -half; k <= half; k++) {
            int index = baseIndex + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index > count - 1) {
                continue;
            }
            float y = centerY + k * itemHeight - offset;
            Object item = adapter.getItem(index);
            String text = item == null ? "" : item.toString();
            // The position test matters when a short cyclic list draws the same index twice; only
            // the copy in the band gets the dark paint.
            boolean centred = index == current && Math.abs(y - centerY) < itemHeight / 2;
            canvas.drawText(text, centerX, y + baselineShift, centred ? paintCenterText : paintOuterText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the detector first; a true result on release skips the settle below.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle, so the finger takes over at the current
                // offset.
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used; moving the finger up gives a positive dy, scrolling
                // towards later items.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                clampScroll();
                invalidate();
                break;
            // Extra fingers are ignored, so lifting one of them does not start a settle mid-drag.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                break;
            // Reached on release and cancel: the wheel snaps to the nearest row unless the
            // detector reported a fling.
            default:
                if (!flung) {
                    handler.sendEmptyMessage(MSG_SETTLE);
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Always consumes, so this view gets the rest of every gesture it sees.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the background task, so it no longer writes the offset or posts redraws for a view
        // that has left the window.
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
