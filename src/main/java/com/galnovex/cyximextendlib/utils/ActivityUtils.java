/*
 * Wraps a FragmentActivity to start three image flows: picking from the gallery, taking a photo
 * with the camera, and opening a cropping preview. The gallery and camera methods request runtime
 * permissions first. They start the system intent only once the permissions are granted; otherwise
 * they show a permission dialog. Each flow is started with startActivityForResult under request
 * codes 1, 2 and 3, so the held activity must tell these apart in its result callback.
 */
package com.galnovex.cyximextendlib.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.PermissionHelper;
import com.galnovex.baselibrary.utils.RxPermissionsUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.component.selectheadprotrait.PreviewNoCircleActivity;

import java.io.File;

/**
 * 类描述： 判断是否拥有相关权限封装
 */
public class ActivityUtils {
    /**
     * The activity that runs permission checks, hosts the dialogs and receives every result; it is
     * set once in the constructor.
     */
    private FragmentActivity mContext;

    /**
     * 获取封装对象（每次调用都会新建实例）
     *
     * @param activity 上下文
     * @return {@link ActivityUtils}
     */
    public static ActivityUtils getInstance(FragmentActivity activity) {
        // A new wrapper on each call, so instances share nothing except the activity passed in.
        return new ActivityUtils(activity);
    }

    private ActivityUtils(FragmentActivity activity) {
        mContext = activity;
    }

    /**
     * 从本地选取图片
     */
    public void selectPicFromLocal() {
        RxPermissionsUtil.check(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // Request code 1 marks a gallery pick in the activity's result callback.
                mContext.startActivityForResult(intent, 1);

            }

            @Override
            public void onFailed() {
                CustomDialogUtils.showPermissionManagerDialog(mContext, StringUtils.getString(R.string.permission_storage_title));
            }
        });
    }

    /**
     * 拍照
     */
    public void selectPicFromCamera() {
        RxPermissionsUtil.check(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RxPermissionsUtil.OnPermissionRequestListener() {
            @Override
            public void onSucceed() {
                // Even when the permissions are granted, an unusable camera leads to the same
                // permission dialog as a denial.
                if (PermissionHelper.isCameraEnable()) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Android 7.0 以下直接使用文件 Uri，以上通过 FileProvider 提供
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // Both branches write to the same temp.jpg in the cache path, so each
                        // capture overwrites the previous one; request code 2 tells the caller to
                        // read that file.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.getCachePath(), "temp.jpg")));
                        mContext.startActivityForResult(intent, 2);
                    } else {
                        // From Android 7.0 a file Uri handed to another app is rejected, so the
                        // file is shared through a FileProvider whose authority must be declared
                        // as the package name plus ".fileprovider".
                        Uri cameraUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(FileUtils.getCachePath(), "temp.jpg"));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                        mContext.startActivityForResult(intent, 2);
                    }
                } else {
                    CustomDialogUtils.showPermissionManagerDialog(mContext, StringUtils.getString(R.string.permission_camera_title));
                }
            }

            @Override
            public void onFailed() {
                CustomDialogUtils.showPermissionManagerDialog(mContext, StringUtils.getString(R.string.permission_camera_title));
            }
        });
    }

    /**
     * 对图片进行裁剪（从本地选择图片）
     *
     * @param uri           本地图片链接
     * @param isTakingPhoto 是否为拍照所得
     */
    public void startPhotoZoom(Uri uri, boolean isTakingPhoto) {
        Intent intent = new Intent(mContext, PreviewNoCircleActivity.class);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("isTakingPhoto", isTakingPhoto);
        mContext.startActivityForResult(intent, 3);
    }
}
