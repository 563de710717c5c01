package com.galnovex.baselibrary.utils;

import android.hardware.Camera;

public class PermissionHelper {

    /**
     * Whether the camera can really be opened; some systems report the permission granted while
     * blocking the camera.
     */
    public static boolean isCameraEnable() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
