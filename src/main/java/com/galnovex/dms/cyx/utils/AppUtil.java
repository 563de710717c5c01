/*
 * Small Android helpers: two open the dialer or the SMS app for a number through implicit intents,
 * two read the screen size in pixels from the context's resources, and one hides the soft keyboard
 * for a view's window.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtil {

    /** Opens the dialer with the number filled in. */
    public static void callDial(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an activity, such
        // as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the SMS app addressed to the number, with an empty message. */
    public static void sendMessageNoContent(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hide the keyboard however it was opened; the view's window token names the
        // window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
