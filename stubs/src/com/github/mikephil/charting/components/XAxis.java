// Stand-in for MPAndroidChart (com.github.mikephil.charting): only what this app calls.
package com.github.mikephil.charting.components;

/** The entries' x axis (the vertical one on a horizontal bar chart). */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
