/*
 * Starts image selection from the gallery or from the camera for a FragmentActivity, and each one
 * runs only after the camera-and-storage permission check passes. Neither method returns a result.
 * Selected images or the captured photo come back through the activity's result callback under the
 * caller's requestCode. If permission is refused, both show the settings dialog, titled with the
 * storage or the camera permission name.
 */
package com.galnovex.dms.cyx.utils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.cyx.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;

public class PhotoUtil {

    /**
     * 打开相册
     *
     * @param activity 当前页面
     */
    public static void openAlbum(final FragmentActivity activity, final int maxCount,final int requestCode) {
        // Only onSucceed opens the picker; onFailed shows the settings dialog instead, so the
        // picker is never launched without the permission.
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                // Images only, with no camera entry in the grid because capture is false, at most
                // maxCount selections, and a portrait-only screen; the picked items are delivered
                // under requestCode by forResult.
                Matisse.from(activity)
                        // 图片类型
                        .choose(MimeType.ofImage(), false)
                        // 是否需要显示数字
                        .countable(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true,"${applicationId}.fileprovider"))
                        // 图片选中数量
                        .maxSelectable(maxCount)
                        // 选择图片限制大小,单位b
                        .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                        // 图片显示大小
                        .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        // 选择方向
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        // 图片显示率
                        .thumbnailScale(0.85f)
                        // 引擎
                        .imageEngine(new GlideEngine())
                        //添加选择监听
                        .setOnSelectedListener((uriList, pathList) -> {
                            // Both listeners only log; they do not change what is returned through
                            // forResult.
                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                        })
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        //选择预览时单击是否展示/隐藏顶部和底部工具栏
                        .autoHideToolbarOnSingleTap(true)
                        //设置是否选中的监听
                        .setOnCheckedListener(isChecked -> {
                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                        })
                        .forResult(requestCode);
            }

            @Override
            public void onFailed() {
                // 权限被拒绝时提示去设置中开启
                CustomDialogUtils.showPermissionManagerDialog(activity,StringUtils.getString(R.string.permission_storage_title));
            }
        });
    }

    /***
     * 打开相机
     * @param activity
     */
    public static void openCamera(final FragmentActivity activity,final String photoPath,final int requestCode) {
        RxPermissionsUtil.check(activity, RxPermissionsUtil.CAMERA_STORAGE,new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                // Any existing file at photoPath is deleted and an empty one is created, so the
                // camera writes into a fresh file; an IOException is only printed and the camera
                // intent is still launched.
                File takePhoto = new File(photoPath);
                try {
                    if (takePhoto.exists()) {
                        takePhoto.delete();
                    }
                    takePhoto.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Uri photoUri;
                // 满足android 7.0以上规范
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", takePhoto);
                }else {
                    photoUri = Uri.fromFile(takePhoto);
                }
                // Because EXTRA_OUTPUT is set below, the camera app writes the full image to
                // photoUri, which is the file at photoPath.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("return-data", true);
                //为拍摄的图片指定一个存储的路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onFailed() {
                // 权限被拒绝时提示去设置中开启
                CustomDialogUtils.showPermissionManagerDialog(activity,StringUtils.getString(R.string.permission_camera_title));
            }
        });
    }
}
