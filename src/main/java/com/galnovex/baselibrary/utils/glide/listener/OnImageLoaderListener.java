package com.galnovex.baselibrary.utils.glide.listener;

import android.widget.ImageView;

/**
 * Told when an image load ends; the image is shown either way.
 */
public interface OnImageLoaderListener {

    void onLoadingComplete(String url, ImageView view);

    void onLoadingFailed(String url, ImageView view, Exception e);
}
