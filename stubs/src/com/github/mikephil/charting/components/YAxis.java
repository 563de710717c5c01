// Stand-in for MPAndroidChart (com.github.mikephil.charting): only what this app calls.
package com.github.mikephil.charting.components;

/** A value axis (left or right; on a horizontal bar chart drawn at the top or bottom). */
public class YAxis extends AxisBase {
}
