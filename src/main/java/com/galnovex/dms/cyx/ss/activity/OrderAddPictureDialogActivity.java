/*
 * Shows a bottom sheet that lets the user take a photo or pick images from the album, compresses
 * the chosen files and returns their paths to the caller. onClick starts the camera with
 * REQUEST_CODE_CAMERA, which writes to photoPath, or starts the album with REQUEST_CODE_CHOOSE,
 * limited to maxCount. onActivityResult sends either result into imageCompress, which on success
 * sets RESULT_OK with a "paths" extra and finishes. photoPath is saved in the instance state, so a
 * recreated activity can still find the camera file when the result arrives. The remaining methods
 * build permission prompts, a Matisse picker and Retrofit multipart uploads that store returned
 * URLs in the priceUrl fields.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galnovex.baselibrary.utils.PermissionHelper;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.GifSizeFilter;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.XPermissionUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

public class OrderAddPictureDialogActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Close-transition animation resource ids read from the theme by initAnim; each is 0 when the
     * theme's window animation style does not define it.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    @BindView(R.id.ll_camera)
    LinearLayout llCamera;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_fill_in)
    LinearLayout llFillIn;
    /**
     * Multipart parts for the batch upload; toUploadImage appends to this list and sends the whole
     * list.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList<>();
    /**
     * Both request codes must match the checks in onActivityResult, or the returned photo or picks
     * are not compressed.
     */
    private static final int REQUEST_CODE_CAMERA = 22;
    private static final int REQUEST_CODE_CHOOSE = 23;
    private Intent intent;
    /**
     * photoPath is the file the camera writes to; it is set on each camera tap and restored in
     * onCreate.
     */
    private String localImg, photoPath;
    /**
     * Filled from upload responses: toUploadImage sets up to four of these, and doUpLoadHeadImg
     * sets only priceUrl1.
     */
    private String priceUrl1, priceUrl2, priceUrl3, priceUrl4;
    /**
     * URLs returned by the batch upload; it is cleared at the start of each toUploadImage call.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Wraps the single camera path in a list, so a camera result and an album result go through
     * the same list-based imageCompress.
     */
    private List<String> takeList = new ArrayList<>();
    private int maxCount = 4;//可上传的最大数量（默认为4）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_add_picture_dialog);
        ButterKnife.bind(this);
        // Full width, with a height of one third of nowheight using integer division; for example,
        // nowheight 1920 gives 640 pixels.
        getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, nowheight / 3); //宽高
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initAnim();
        initListener();
        // The caller's "maxCount" extra replaces the field default; if the extra is absent, the
        // value stays 4.
        maxCount = getIntent().getIntExtra("maxCount", 4);
        // The camera app can run long enough for this activity to be recreated; without this
        // restore, onActivityResult would compress a null path.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; the key must match there.
        outState.putString("photoPath", photoPath);
    }

    private void initListener() {
        llCamera.setOnClickListener(this);
        llPicture.setOnClickListener(this);
        llFillIn.setOnClickListener(this);
        llCancel.setOnClickListener(this);
    }

    /**
     * Reads the theme's windowAnimationStyle resource, then reads the close enter and exit
     * animations from that style; getResourceId falls back to 0 when an attribute is missing. Each
     * TypedArray is recycled once it has been read. The method then pins the window to the bottom
     * at full width.
     */
    private void initAnim() {
        TypedArray windowStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});

        int windowAnimId = windowStyle.getResourceId(0, 0);
        windowStyle.recycle();

        TypedArray windowAnimStyle = getTheme().obtainStyledAttributes(windowAnimId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = windowAnimStyle.getResourceId(0, 0);
        activityCloseExitAnimation = windowAnimStyle.getResourceId(1, 0);
        windowAnimStyle.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(wl);
    }

    /**
     * Dispatches by view id and ends every click, including ids without a case, with the analytics
     * tracking call.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_camera:
                //将拍摄的图输出到缓存，其路径存储在photoPath
                photoPath = getExternalCacheDir() + "/" + "temp_image.jpg";
                // Each tap reuses the same cache file name, so a new capture overwrites the
                // earlier one; the result comes back under REQUEST_CODE_CAMERA.
                PhotoUtil.openCamera(this, photoPath, REQUEST_CODE_CAMERA);
                break;
            case R.id.ll_picture:
                //自定义相册选择
                PhotoUtil.openAlbum(this, maxCount, REQUEST_CODE_CHOOSE);
                // The album result returns under REQUEST_CODE_CHOOSE and is read in
                // onActivityResult.
                break;
            case R.id.ll_cancel:
                // Finishing here without setResult leaves the caller with the Activity default
                // result, RESULT_CANCELED.
                this.finish();
                // Called after finish so the exit uses the theme's close animations read in
                // initAnim.
                overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //知乎图库
    private void takePicFromAlbum() {
        // Requests storage write permission through RxPermissions. Once it is granted, opens a
        // Matisse image-only picker that allows at most 4 selections whatever maxCount is, keeps
        // portrait orientation, loads thumbnails with Glide and returns under REQUEST_CODE_CHOOSE,
        // so onActivityResult treats the picks like album results. If permission is refused, it
        // shows only a toast.
        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            Matisse.from(OrderAddPictureDialogActivity.this)
                                    .choose(MimeType.ofImage(), false)
                                    .countable(true)
                                    .capture(false)
                                    .captureStrategy(new CaptureStrategy(true, "${applicationId}.fileprovider"))
                                    .maxSelectable(4)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .setOnSelectedListener(new OnSelectedListener() {
                                        @Override
                                        public void onSelected(
                                                @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                            // These listeners only log the current selection and
                                            // the original-size toggle; the actual result is read
                                            // from the returned Intent.
                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                        }
                                    })
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .autoHideToolbarOnSingleTap(true)
                                    .setOnCheckedListener(new OnCheckedListener() {
                                        @Override
                                        public void onCheck(boolean isChecked) {
                                            Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                                        }
                                    })
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.s(getString(R.string.permission_request_denied));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void takePic() {
        // Requests camera and storage permission with request code 2. On grant it also checks
        // PermissionHelper.isCameraEnable before starting the system camera with request code 6,
        // and otherwise sends the user to the permission manager dialog.
        XPermissionUtil.requestPermissions(this, 2, new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, new XPermissionUtil.OnPermissionListener() {

            @Override

            public void onPermissionGranted() {
                if (PermissionHelper.isCameraEnable()) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 6);
                } else {
                    CustomDialogUtils.showPermissionManagerDialog(OrderAddPictureDialogActivity.this, "相机");
                }
            }

            @Override

            public void onPermissionDenied(String[] deniedPermissions) {
                // The settings dialog appears only when a denial is permanent; an ordinary denial
                // gets just the toast.
                Toast.makeText(OrderAddPictureDialogActivity.this, "获取相机权限失败", Toast.LENGTH_SHORT).show();
                if (XPermissionUtil.hasAlwaysDeniedPermission(OrderAddPictureDialogActivity.this, deniedPermissions)) {
                    CustomDialogUtils.showPermissionManagerDialog(OrderAddPictureDialogActivity.this, "相机");
                }
            }

        }, new XPermissionUtil.RationaleHandler() {
            @Override

            protected void showRationale() {
                // The rationale dialog asks again only when the positive button is pressed; the
                // negative button simply dismisses it.
                new AlertDialog.Builder(OrderAddPictureDialogActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("我们需要您允许相关权限才能正常使用该功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @SensorsDataInstrumented
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissionsAgain();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).show();
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or picker leaves this sheet open.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // Cleared first so that only the latest capture is compressed and returned.
            takeList.clear();
            takeList.add(photoPath);
            //压缩图片
            imageCompress(takeList);
        } else if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // The album result is read with Matisse.obtainPathResult, so the album screen must
            // return its selection in Matisse's result format.
            imageCompress(Matisse.obtainPathResult(data));
        }
    }

    /**
     * Copies the paths into an array for Tiny and compresses them as a batch with default file
     * options. The callback receives the output paths; on success it returns them as a list in the
     * "paths" extra with RESULT_OK and closes the sheet. On failure it only logs, so the sheet
     * stays open and no result is set.
     */
    private void imageCompress(List<String> paths) {
        String[] pathArray = new String[paths.size()];
        paths.toArray(pathArray);
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(pathArray).batchAsFile().withOptions(compressOptions).batchCompress(new FileBatchCallback() {
            @Override
            public void callback(boolean isSuccess, String[] outfile, Throwable t) {
                if (isSuccess) {
                    List outfiles = Arrays.asList(outfile);
                    //将压缩后的图片路径返回
                    Intent intent = new Intent();
                    // The cast relies on the list from Arrays.asList being Serializable; the
                    // caller reads the "paths" extra back as a list of compressed file paths.
                    intent.putExtra("paths", (Serializable) outfiles);
                    setResult(RESULT_OK, intent);
                    OrderAddPictureDialogActivity.this.finish();
                } else {
                    Log.e("TinyUtil.compress", "图片压缩失败");
                }
            }
        });
    }

    /**
     * A null list skips the upload entirely, although picList has already been cleared. Each path
     * becomes a "file" form part, and all parts go out in one uplodesMoreHeadImg call. The
     * returned URLs fill picList in response order.
     */
    private void toUploadImage(List<String> uriList) {
        picList.clear();
        if (uriList != null) {
            for (int i = 0; i < uriList.size(); i++) {
                File file = new File(uriList.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                listPaths.add(part);
            }
            Retrofit retrofit = RetrofitUtils.getInstance(this).getRetrofit();
            Login_Api login_api = retrofit.create(Login_Api.class);
            login_api.uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>(loading, this) {
                        @Override
                        public void onNext(MorePicBean morePicBean) {
                            if (morePicBean.getData() != null) {
                                for (int i = 0; i < morePicBean.getData().size(); i++) {
                                    picList.add(morePicBean.getData().get(i).getUrl());
                                }
                                Log.e("图片地址集合", picList.size() + picList.toString());
                                // Copies the first URLs into the fixed fields by count. For
                                // example, 3 URLs set priceUrl1 to priceUrl3 and leave priceUrl4
                                // unchanged, while 5 or more URLs match no branch, so no field is
                                // set.
                                if (picList.size() == 1) {
                                    priceUrl1 = picList.get(0);
                                } else if (picList.size() == 2) {
                                    priceUrl1 = picList.get(0);
                                    priceUrl2 = picList.get(1);
                                } else if (picList.size() == 3) {
                                    priceUrl1 = picList.get(0);
                                    priceUrl2 = picList.get(1);
                                    priceUrl3 = picList.get(2);
                                } else if (picList.size() == 4) {
                                    priceUrl1 = picList.get(0);
                                    priceUrl2 = picList.get(1);
                                    priceUrl3 = picList.get(2);
                                    priceUrl4 = picList.get(3);
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Uploads one file as a "file" form part. Only when the response's resultCode is the string
     * "200" does it store the response's data string in priceUrl1.
     */
    private void doUpLoadHeadImg(File file) {
        Map<String, File> params = new HashMap<>();
        params.put("file", file);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        Retrofit retrofit = RetrofitUtils.getInstance(this).getRetrofit();
        Login_Api login_api = retrofit.create(Login_Api.class);
        login_api.uplodesHeadImg(part)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject dictionaryList) {
                        if (dictionaryList.get("resultCode").getAsString().equals("200")) {
                            priceUrl1 = dictionaryList.get("data").getAsString();
                            Log.e("拍照图片", priceUrl1 + "=======");
                        }
                    }
                });
    }

}
