// Stand-in for MPAndroidChart (com.github.mikephil.charting): only what this app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Bars drawn in one color, under one legend label. */
public class BarDataSet {

    private final List<BarEntry> mEntries;
    private final String mLabel;
    private int mColor = 0xFF8CEAFF;

    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals != null ? yVals : new ArrayList<BarEntry>();
        mLabel = label;
    }

    public List<BarEntry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
