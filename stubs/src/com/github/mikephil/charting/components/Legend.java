// Stand-in for MPAndroidChart (com.github.mikephil.charting): only what this app calls.
package com.github.mikephil.charting.components;

/** Color key with the data set labels, under the chart. */
public class Legend extends ComponentBase {
}
