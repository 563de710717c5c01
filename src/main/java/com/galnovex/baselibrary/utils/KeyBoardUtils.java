/*
 * Hides the soft keyboard through the app's KeyboardUtils and reports keyboard show and hide for
 * an activity. observeSoftKeyboard registers a global-layout listener on the decor view, which
 * compares the visible display frame with the root view's height on each layout pass.
 */
package com.galnovex.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.galnovex.dms.cyx.utils.KeyboardUtils;

public class KeyBoardUtils {

    /**
     * context is not used; only the EditText is passed on.
     */
    public static void closeKeybord(Context context, EditText editText) {
        KeyboardUtils.hideKeyboard(editText);
    }

    /**
     * Reports each change of the soft keyboard: shown when the window's visible frame is at least
     * a quarter of the screen shorter than the root view.
     */
    public static void observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so the first layout pass reports only if the keyboard is already up.
            private boolean mVisible;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int rootHeight = decorView.getRootView().getHeight();
                int keyboardHeight = rootHeight - rect.bottom;
                // Example: a 1920 px root with a visible bottom of 1100 gives 820 > 480, so the
                // keyboard counts as shown; a 100 px navigation bar alone gives 100, so it does
                // not.
                boolean visible = keyboardHeight > rootHeight / 4;
                // Only changes reach the listener, not every layout pass.
                if (visible != mVisible) {
                    mVisible = visible;
                    listener.onSoftKeyBoardChange(visible ? keyboardHeight : 0, visible);
                }
            }
        });
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
    }
}
