// Stand-in for FlycoTabLayout (com.flyco.tablayout): only what this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A row of segment tabs inside a rounded outline; the selected one is filled. Taps select a tab
 * and report it; setCurrentTab selects without reporting.
 */
public class SegmentTabLayout extends LinearLayout {

    private static final int COLOR = 0xFF1371F7;

    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private final float mRadius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        // Nothing is read from attrs here; the colour is fixed at COLOR and the corner radius at
        // 4dp, whereas FlycoTabLayout reads its tl_ attributes from XML.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(mRadius);
        outline.setStroke(Math.max(1, (int) (mRadius / 4)), COLOR);
        setBackground(outline);
    }

    public void setTabData(String[] titles) {
        // An empty array just leaves no tabs here, whereas FlycoTabLayout throws
        // IllegalStateException for null or empty titles.
        removeAllViews();
        int pad = (int) (mRadius * 2);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab == position) {
                        if (mListener != null) {
                            mListener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (mListener != null) {
                            mListener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        updateTabs();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : COLOR);
            if (selected) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(COLOR);
                fill.setCornerRadius(mRadius);
                tab.setBackground(fill);
            } else {
                tab.setBackground(null);
            }
        }
    }
}
