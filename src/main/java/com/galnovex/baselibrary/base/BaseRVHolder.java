/*
 * Row holder for the quick adapters that adds an image load, passing the row's context, url and
 * view to the shared ImageLoader.
 */
package com.galnovex.baselibrary.base;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.baselibrary.utils.glide.ImageLoader;

public class BaseRVHolder extends BaseViewHolder {

    public BaseRVHolder(View view) {
        super(view);
    }

    /**
     * Loads the image at url into the ImageView viewId.
     */
    public BaseRVHolder loadImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageLoader.getInstance().loadImage(itemView.getContext(), url, imageView);
        // Returning this lets calls chain like the holder's own setters.
        return this;
    }
}
