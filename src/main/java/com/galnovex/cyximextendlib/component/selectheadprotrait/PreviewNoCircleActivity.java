package com.galnovex.cyximextendlib.component.selectheadprotrait;

/**
 * Crop preview for chat pictures: like PreviewActivity, with the returned square marked as a
 * square.
 */
public class PreviewNoCircleActivity extends PreviewActivity {

    @Override
    protected boolean isCircle() {
        return false;
    }
}
