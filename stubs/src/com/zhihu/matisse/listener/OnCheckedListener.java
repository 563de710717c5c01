// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.listener;

/** The picker's "original image" switch; the system picker used here has none. */
public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
