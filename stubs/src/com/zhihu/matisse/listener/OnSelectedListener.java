// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.listener;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.List;

/** Gets the selection (content URIs and file paths) once the picker returns it. */
public interface OnSelectedListener {
    void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList);
}
