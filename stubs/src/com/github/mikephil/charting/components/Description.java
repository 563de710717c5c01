// Stand-in for MPAndroidChart (com.github.mikephil.charting): only what this app calls.
package com.github.mikephil.charting.components;

/** Text drawn in the chart's lower right corner (none by default). */
public class Description extends ComponentBase {

    private String text = "";

    public String getText() {
        return text;
    }
}
