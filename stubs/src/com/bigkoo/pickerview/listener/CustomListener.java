// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the inflated custom top layout once, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
