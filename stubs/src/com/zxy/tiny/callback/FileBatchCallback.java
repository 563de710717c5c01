// Stand-in for Tiny (com.zxy.tiny): only what this app calls.
package com.zxy.tiny.callback;

/** Result of compressing several images to files (same order as the sources); runs on the main thread. */
public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
