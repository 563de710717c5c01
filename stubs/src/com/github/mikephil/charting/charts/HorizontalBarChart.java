// Stand-in for MPAndroidChart (com.github.mikephil.charting): only what this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Locale;

/**
 * Bar chart with horizontal bars: entry x runs up the left side (smallest at the bottom), values
 * run left to right. The left value axis is drawn along the top, the right one along the bottom,
 * each with its labels, axis line and (if on) grid lines; bars carry their value at the end.
 */
public class HorizontalBarChart extends View {

    private static final int LABEL_COUNT = 5;

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData mData;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xFFF7BD33;
    private boolean mTouchEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** Share of each bar's length drawn; animateY runs it from 0 to 1. */
    private float mPhaseY = 1f;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /**
     * Stored only: this stub handles no touches at all, while MPAndroidChart uses the flag to turn
     * dragging, zooming and tap highlighting on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * Also only stored here, so no double tap zooms, unlike MPAndroidChart, where a double tap
     * zooms in by default.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** At most this much of the x range is shown (from its start). */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Grows the bars from zero over this many milliseconds. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextSize(sp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        // Ranges: x (vertical) from the entries plus the x axis spaces, values from 0 or the data.
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
        xMin -= mData.getBarWidth() / 2 + mXAxis.getSpaceMin();
        xMax += mData.getBarWidth() / 2 + mXAxis.getSpaceMax();
        // Cuts the range at its start, and entries beyond it are skipped below and cannot be
        // scrolled to; MPAndroidChart keeps them and lets the user scroll there.
        xMax = Math.min(xMax, xMin + mVisibleXRangeMaximum);
        // Both value axes share this one range, and only the left axis minimum is read, so a
        // minimum set on the right axis has no effect in this stub; MPAndroidChart scales each
        // value axis on its own.
        float axisMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0, yMin);
        float step = niceStep((Math.max(yMax, axisMin + 1e-6f) - axisMin) / LABEL_COUNT);
        float axisMax = axisMin + (float) Math.ceil((yMax - axisMin) / step) * step;
        if (axisMax <= axisMin) {
            axisMax = axisMin + step;
        }

        float labelSize = sp(10);
        mPaint.setTextSize(labelSize);
        float left = dp(8);
        float right = getWidth() - dp(16);
        float top = (mAxisLeft.isEnabled() ? labelSize + dp(6) : 0) + dp(4);
        float bottom = getHeight() - (mAxisRight.isEnabled() ? labelSize + dp(6) : 0) - dp(4);
        if (right <= left || bottom <= top) {
            return;
        }

        // Value grid lines, axis lines and labels.
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = axisMin; v <= axisMax + step / 2; v += step) {
            float px = left + (v - axisMin) / (axisMax - axisMin) * (right - left);
            drawGrid(canvas, mAxisLeft, px, top, bottom);
            drawGrid(canvas, mAxisRight, px, top, bottom);
            String label = formatValue(v);
            if (mAxisLeft.isEnabled()) {
                mPaint.setColor(mAxisLeft.getTextColor());
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(label, px, top - dp(6), mPaint);
            }
            if (mAxisRight.isEnabled()) {
                mPaint.setColor(mAxisRight.getTextColor());
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawText(label, px, bottom + dp(4) + labelSize, mPaint);
            }
        }
        drawAxisLine(canvas, mAxisLeft, left, top, right, top);
        drawAxisLine(canvas, mAxisRight, left, bottom, right, bottom);
        // The x axis gets just its line in this stub: no entry labels are drawn and its position
        // setting is never read, unlike MPAndroidChart, which labels the entries along it.
        if (mXAxis.isEnabled()) {
            drawAxisLine(canvas, mXAxis, left, top, left, bottom);
        }

        // Bars with their values.
        float unit = (bottom - top) / (xMax - xMin);
        float halfBar = mData.getBarWidth() * unit / 2;
        mPaint.setTextSize(sp(mData.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        for (BarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                if (entry.getX() > xMax) {
                    continue;
                }
                float centerY = bottom - (entry.getX() - xMin) * unit;
                float zeroX = left + (Math.max(axisMin, 0) - axisMin) / (axisMax - axisMin) * (right - left);
                float endX = zeroX + (entry.getY() * mPhaseY - Math.max(axisMin, 0)) / (axisMax - axisMin) * (right - left);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(Math.min(zeroX, endX), centerY - halfBar, Math.max(zeroX, endX), centerY + halfBar, mPaint);
                mPaint.setColor(Color.BLACK);
                canvas.drawText(formatValue(entry.getY()), Math.max(zeroX, endX) + dp(3),
                        centerY + mPaint.getTextSize() / 3, mPaint);
            }
        }

        if (mLegend.isEnabled()) {
            float x = left;
            float y = getHeight() - dp(2);
            for (BarDataSet set : mData.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) {
                    continue;
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - labelSize, x + labelSize, y, mPaint);
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x + labelSize + dp(4), y, mPaint);
                x += labelSize + dp(12) + mPaint.measureText(set.getLabel());
            }
        }
        // Description has no setter in this stub and its text stays empty, so nothing is drawn
        // here; MPAndroidChart's description shows a default label unless it is disabled.
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(4), getHeight() - dp(4), mPaint);
        }
    }

    private void drawGrid(Canvas canvas, YAxis axis, float x, float top, float bottom) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setColor(axis.getGridColor());
        mPaint.setPathEffect(axis.getGridDashPathEffect());
        canvas.drawLine(x, top, x, bottom, mPaint);
        mPaint.setPathEffect(null);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
        mPaint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }

    /** 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1;
        return (float) (nice * magnitude);
    }

    private static String formatValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.US, "%.1f", value);
    }
}
