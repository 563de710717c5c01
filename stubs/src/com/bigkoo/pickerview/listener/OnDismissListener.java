// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.listener;

/** Called after the picker is dismissed; o is the picker view. */
public interface OnDismissListener {
    void onDismiss(Object o);
}
