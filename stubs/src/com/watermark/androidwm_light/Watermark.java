// Stand-in for androidwm-light (com.watermark.androidwm_light): only what this app calls.
package com.watermark.androidwm_light;

import android.graphics.Bitmap;

/** The result of a WatermarkBuilder: the image with its watermarks drawn. */
public class Watermark {

    private final Bitmap outputImage;

    Watermark(Bitmap outputImage) {
        this.outputImage = outputImage;
    }

    public Bitmap getOutputImage() {
        return outputImage;
    }
}
