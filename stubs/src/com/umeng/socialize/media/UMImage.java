/*
 * Stand-in for Umeng share's image (com.umeng.socialize.media.UMImage); not the real SDK. The
 * image is an address (or a base64 string, as the app's callers allow).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String image) {
        super(image);
    }

    @Override
    public String toUrl() {
        return url != null && url.startsWith("http") ? url : null;
    }
}
