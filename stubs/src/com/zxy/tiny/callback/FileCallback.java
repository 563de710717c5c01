// Stand-in for Tiny (com.zxy.tiny): only what this app calls.
package com.zxy.tiny.callback;

/** Result of compressing one image to a file; runs on the main thread. */
public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
