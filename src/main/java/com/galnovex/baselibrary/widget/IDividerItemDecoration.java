package com.galnovex.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line between the items of a list (none after the last). For a vertical list the line is
 * horizontal and the padding is left open at both ends; for a horizontal list the reverse.
 */
public class IDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Paint mPaint = new Paint();
    private int mDividerHeight = 1;
    private int mDividerPadding;

    public IDividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
    }

    public IDividerItemDecoration setDividerColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    /**
     * Space left open at each end of the line, in pixels.
     */
    public IDividerItemDecoration setDividerPadding(int padding) {
        mDividerPadding = padding;
        return this;
    }

    /**
     * Thickness of the line, in pixels.
     */
    public IDividerItemDecoration setDividerHeight(int height) {
        mDividerHeight = height;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + mDividerPadding, top,
                        parent.getWidth() - parent.getPaddingRight() - mDividerPadding, top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + mDividerPadding,
                        left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom() - mDividerPadding, mPaint);
            }
        }
    }
}
