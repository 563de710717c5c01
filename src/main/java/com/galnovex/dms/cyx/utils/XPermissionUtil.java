package com.galnovex.dms.cyx.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions with callbacks. The result comes back to a small fragment added for the
 * request, so the activity need not forward onRequestPermissionsResult.
 */
public class XPermissionUtil {

    private static final String FRAGMENT_TAG = "XPermissionUtil";

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied(String[] deniedPermissions);
    }

    /**
     * Shown instead of the request when the user refused before; showRationale should call
     * requestPermissionsAgain when the user agrees.
     */
    public abstract static class RationaleHandler {
        private Activity activity;
        private int requestCode;
        private String[] permissions;
        private OnPermissionListener listener;

        protected abstract void showRationale();

        public void requestPermissionsAgain() {
            request(activity, requestCode, permissions, listener);
        }
    }

    /**
     * Calls back at once when every permission is held (always below Android 6); otherwise asks
     * the user, going through the handler's rationale first if one applies.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions,
                                          OnPermissionListener listener, RationaleHandler handler) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || denied(activity, permissions).isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        if (handler != null && shouldShowRationale(activity, permissions)) {
            handler.activity = activity;
            handler.requestCode = requestCode;
            handler.permissions = permissions;
            handler.listener = listener;
            handler.showRationale();
            return;
        }
        request(activity, requestCode, permissions, listener);
    }

    /** True when a denied permission can no longer be asked for ("don't ask again"). */
    public static boolean hasAlwaysDeniedPermission(Activity activity, String... deniedPermissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (activity.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static void request(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.listener = listener;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragment.requestPermissions(permissions, requestCode);
    }

    /** Receives the result of one request, reports it and removes itself. */
    public static class PermissionFragment extends Fragment {
        OnPermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied.toArray(new String[0]));
            }
        }
    }
}
