// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.engine;

/** Thumbnail loader of the picker; the system picker used here draws its own thumbnails. */
public interface ImageEngine {
}
