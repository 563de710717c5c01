// Stand-in for androidwm-light (com.watermark.androidwm_light): only what this app calls.
package com.watermark.androidwm_light.bean;

import android.graphics.Color;

/** A text watermark and how it is drawn; setters return this. */
public class WatermarkText {

    private final String text;
    /** Centre of the text as a share of the image width / height. */
    private double positionX = 0.5;
    private double positionY = 0.5;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    /** In sp as seen with the image shown across the screen width. */
    private double textSize = 20;
    private double rotation;
    private float shadowBlurRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public WatermarkText(String text) {
        this.text = text;
    }

    public WatermarkText setPositionX(double x) {
        this.positionX = x;
        return this;
    }

    public WatermarkText setPositionY(double y) {
        this.positionY = y;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /** 0 (invisible) to 255 (opaque). */
    public WatermarkText setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public WatermarkText setTextSize(double size) {
        this.textSize = size;
        return this;
    }

    /** Degrees, clockwise. */
    public WatermarkText setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public WatermarkText setTextShadow(float blurRadius, float shadowDx, float shadowDy, int color) {
        this.shadowBlurRadius = blurRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;
        this.shadowColor = color;
        return this;
    }

    public String getText() {
        return text;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public double getTextSize() {
        return textSize;
    }

    public double getRotation() {
        return rotation;
    }

    public float getTextShadowBlurRadius() {
        return shadowBlurRadius;
    }

    public float getTextShadowXOffset() {
        return shadowDx;
    }

    public float getTextShadowYOffset() {
        return shadowDy;
    }

    public int getTextShadowColor() {
        return shadowColor;
    }
}
