/*
 * Shows an alert saying the named permission is disabled and giving the settings path to turn it
 * back on, with the app name read from string resources. The cancel button only closes the dialog.
 * The positive button opens this app's page in system settings, then reports the click to the
 * analytics helper.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;

public class PermissionManagerDialog {

    public static void show(final Context context, String permission) {
        new AlertDialog.Builder(context)
                .setTitle("获取" + permission + "权限被禁用")
                .setMessage("请在 设置-应用管理-" + context.getString(R.string.app_name) + "-权限管理 (将" + permission + "权限打开)")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: scheme with this app's package name opens the details page
                        // for this app rather than the general application list.
                        Uri uri = Uri.parse("package:" + context.getPackageName());
                        intent.setData(uri);
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }
}
