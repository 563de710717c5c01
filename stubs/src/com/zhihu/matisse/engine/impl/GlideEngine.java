// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** Glide as the picker's thumbnail loader. */
public class GlideEngine implements ImageEngine {
}
