/*
 * Requests a set of permissions through RxPermissions and turns the single combined result into a
 * success or failure callback. The four-argument check wraps the caller's listener so that a
 * refusal first toasts the given reason and is then forwarded.
 */
package com.galnovex.baselibrary.utils;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for runtime permissions and reports all granted or not.
 */
public class RxPermissionsUtil {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] CAMERA_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * RxPermissions is built from the FragmentActivity, which hosts the request.
     */
    public static void check(FragmentActivity activity, String[] permissions, final OnPermissionRequestListener listener) {
        // request emits one boolean for the whole array, true only when every permission is
        // granted; for example, camera granted but storage refused gives false.
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            if (granted) {
                listener.onSucceed();
            } else {
                listener.onFailed();
            }
        });
    }

    /**
     * As above; a refusal also shows {@code content}, the reason the permission is needed.
     */
    public static void check(FragmentActivity activity, String[] permissions, String content, final OnPermissionRequestListener listener) {
        check(activity, permissions, new OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                listener.onSucceed();
            }

            @Override
            public void onFailed() {
                // ToastUtil.s moves the toast to the main thread if this callback runs on another
                // thread.
                ToastUtil.s(content);
                listener.onFailed();
            }
        });
    }

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }
}
