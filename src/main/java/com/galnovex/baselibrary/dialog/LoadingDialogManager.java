package com.galnovex.baselibrary.dialog;

import android.content.Context;

import com.galnovex.dms.cyx.views.DialogCenterLoading;

/**
 * The one loading dialog on screen (the app's DialogCenterLoading).
 */
public class LoadingDialogManager {

    private static DialogCenterLoading sLoading;

    /**
     * Shows a loading dialog over the given activity, replacing one still showing.
     */
    public static void showLoading(Context context) {
        dismissLoading();
        sLoading = new DialogCenterLoading(context);
        sLoading.show();
    }

    public static void dismissLoading() {
        if (sLoading != null) {
            sLoading.close();
            sLoading = null;
        }
    }
}
