// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/** A picked item as filters see it. */
public class Item {

    public final Uri uri;
    /** From the content provider; may be null. */
    public final String mimeType;
    /** Bytes, or -1 if the provider does not tell. */
    public final long size;

    public Item(Uri uri, String mimeType, long size) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }
}
