// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.internal.entity;

/** Where a photo taken from the picker would be stored: public or app storage, through this FileProvider authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
