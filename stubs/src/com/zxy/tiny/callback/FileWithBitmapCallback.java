// Stand-in for Tiny (com.zxy.tiny): only what this app calls.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/** Result of compressing one image to a file, with the compressed bitmap; runs on the main thread. */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
