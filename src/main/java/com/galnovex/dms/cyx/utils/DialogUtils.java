/*
 * Shows a list dialog of fixed options plus a cancel button and reports the choice to a
 * DlgCallback. Both public methods go through showOptions, which turns the list's zero-based index
 * into a one-based number.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;

/**
 * Option dialogs; the chosen option's number goes to callback.sure, a cancel to callback.cancel.
 */
public class DialogUtils {

    /** 1 camera, 2 album. */
    public static void showPhotoDialog(Activity activity, DlgCallback callback) {
        showOptions(activity, new String[]{"拍照", "从相册选择"}, callback);
    }

    /** 1 ID card, 2 driving licence. */
    public static void showScanOptionDialog(Activity activity, DlgCallback callback) {
        showOptions(activity, new String[]{"身份证", "驾驶证"}, callback);
    }

    private static void showOptions(Activity activity, String[] options, final DlgCallback callback) {
        new AlertDialog.Builder(activity)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is zero-based, so the first option gives 1 and the second 2,
                        // matching the numbers the public methods document.
                        callback.sure(which + 1);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the cancel button calls cancel, with null; closing the dialog with
                        // the back key or an outside touch calls neither sure nor cancel.
                        callback.cancel(null);
                    }
                })
                .show();
    }
}
