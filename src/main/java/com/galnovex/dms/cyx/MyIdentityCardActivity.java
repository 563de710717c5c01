/*
 * Shows the signed-in employee's business card and lets the user replace the avatar, open screens
 * that change the phone number or WeChat binding, and save the card. onCreate calls getEmpInfo,
 * whose response fills bussinessCardEntity and then initView, which populates the views and only
 * then registers the click handlers. An avatar change runs through startActivityForResult in a
 * fixed order: camera (request 1) or gallery (2), then a 1:1 crop (3) into a fixed file, then an
 * upload whose returned URL replaces avatar. Saving sends avatar and the phone shown in tvPhone
 * along with fields from bussinessCardEntity, so a new avatar reaches the profile update only when
 * save is pressed.
 */
package com.galnovex.dms.cyx;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.ScreenUtil;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.component.selectheadprotrait.PreviewActivity;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.bean.MyEmpInfoBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CircleImageView;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PermissionManagerDialog;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.XPermissionUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改我的名片
 */
public class MyIdentityCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call and are then
     * assigned from the matching ids in the layout.
     */
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.circle_img)
    CircleImageView circleImg;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.re_mobile)
    RelativeLayout reMobile;
    @BindView(R.id.tv_wechat_num)
    TextView tvWechatNum;
    @BindView(R.id.re_wechat)
    RelativeLayout reWechat;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.tv_next_bindMobile)
    TextView nextBindMobile;

    /**
     * Holds the last intent built for the phone or WeChat screens; each of those methods
     * overwrites it before starting its activity.
     */
    private Intent intent;
    /**
     * Request codes for the phone and WeChat editing screens; they must stay distinct from 1, 2
     * and 3, which onActivityResult uses for camera, gallery and crop.
     */
    private static final int REQ_CODE_UPDATE_MOBILE = 8090;
    private static final int REFRESH_INFO_MESSAGE = 8091;
    /**
     * Card data from the last getEmpInfo response; null until that response arrives, and the click
     * handlers that read it are registered only after it is set.
     */
    private MyEmpInfoBean.DataBean bussinessCardEntity;
    /**
     * Path of the camera output file, read by the camera branch of onActivityResult once the
     * camera returns.
     */
    private String photoPath;
    private Uri photographUri;
    private Bitmap bitmap;
    private String localImg;
    /**
     * Head portrait URL: starts as the server value and is replaced by each successful upload;
     * doUpdateEmpInfo sends whatever it holds, which is null when the server had none and nothing
     * was uploaded.
     */
    private String avatar;   //上传并修改需要
    private String appRoleName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera path before anything else so a camera result delivered to a
        // recreated activity still finds the captured file.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.my_identity_card_activity);
        ButterKnife.bind(this);

        btnSave.setSelected(true);
        StatusBarUtil.setStatusColor(getWindow(), Color.parseColor("#404040"), 1.0f);
        // The views stay empty and unclickable until this request's response reaches initView.
        getEmpInfo();
    }

    //获取用户信息
    private void getEmpInfo() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .getEmpInfo()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MyEmpInfoBean>(loading, this) {
                    @Override
                    public void onNext(MyEmpInfoBean response) {
                        // The entity must be stored before initView, which reads it for every
                        // field.
                        bussinessCardEntity = response.getData();
                        initView();
                    }
                });

    }

    private void initView() {
        try {
            // Only a non-empty portrait replaces avatar and is loaded; otherwise the image view
            // keeps its layout default and avatar keeps its previous value.
            if (!TextUtils.isEmpty(bussinessCardEntity.getHeadPortrait())) {
                avatar = bussinessCardEntity.getHeadPortrait();
                ImageLoader.getInstance().loadImage(this, avatar, circleImg);
            }

            tvName.setText(bussinessCardEntity.getUserName());
            // The position text comes from the local preferences key roleName, not from the
            // response, and is empty when the key is absent.
            String roleName = SPUtils.getDmsSP(this).getString("roleName", "");
            tvPosition.setText(roleName);
            tvCompany.setText(bussinessCardEntity.getDealerName());
            tvPhone.setText(bussinessCardEntity.getPhone());
            // An empty nickname is treated as not bound and shown as placeholder text in the
            // lighter gray; otherwise the nickname appears in the darker gray.
            if (TextUtils.isEmpty(bussinessCardEntity.getNickName())) {
                tvWechatNum.setTextColor(getResources().getColor(R.color.gray_c3c3c3));
                tvWechatNum.setText("未绑定");
            } else {
                tvWechatNum.setTextColor(getResources().getColor(R.color.gray_70767f));
                tvWechatNum.setText(bussinessCardEntity.getNickName());
            }
            if (!TextUtils.isEmpty(bussinessCardEntity.getAddress())) {
                tvAddress.setText(bussinessCardEntity.getAddress());
            }
        } catch (Exception e) {
            // Any exception while filling views is only logged, so later fields may stay unset
            // while the listeners below are still registered.
            Log.e("Exception", e.getMessage() + "");
        }
        // Listeners must be registered before the config checks below, because the SMS check
        // clears the phone row's listener and would be overridden if this ran later.
        initListener();

        //功能设置项-消息提醒-微信短信
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfig != null) {
            //短信类型(10041002:关闭)
            if (functionConfig.getSmsType() == 10041002) {
                // With SMS off, the hint is hidden and the row's listener removed, so the phone
                // number can no longer be changed from this screen.
                nextBindMobile.setVisibility(View.GONE);
                reMobile.setOnClickListener(null);
            }
            //微信类型(10041002:关闭)
            if (functionConfig.getWechatType() == 10041002) {
                // With WeChat off, the whole row is hidden, so getChangWechatNum cannot be
                // reached.
                reWechat.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        reMobile.setOnClickListener(this);
        reWechat.setOnClickListener(this);
        llImg.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click, handled or not, falls through to the tracking call below, including the one
        // that finishes the screen.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.re_mobile:
                getChangeMobilephone();
                break;
            case R.id.re_wechat:
                getChangWechatNum();
                break;
            case R.id.ll_img:
                ShowCustomeDialogTwo("", "相机", "相册", new DlgCallback() {
                    @Override
                    public void sure(Object name) {
                        // ShowCustomeDialogTwo passes 1 for the first row (camera) and 2 for the
                        // second (album), boxed as Integer, so this cast unboxes it; any other
                        // value does nothing.
                        int temp = (int) name;
                        if (temp == 1) {
                            // The path is stored in the field before opening the camera because
                            // the request-1 branch of onActivityResult rebuilds the file from it.
                            photoPath = Environment.getExternalStorageDirectory() + "/output_image.jpg";
                            //用户点击了相机按钮
                            PhotoUtil.openCamera(MyIdentityCardActivity.this, photoPath, 1);
                        } else if (temp == 2) {
                            // The album path asks for storage permission first; the picker starts
                            // only after it is granted.
                            selectPicFromLocal();
                            //用户点击了相册按钮
                        }
                    }

                    @Override
                    public void cancel(Object name) {

                    }
                });
                break;
            case R.id.btn_save:
                doUpdateEmpInfo();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //保存名片信息
    private void doUpdateEmpInfo() {
        // Every value except headPortrait and phone comes from the entity loaded by getEmpInfo, not
        // from the text views. The phone is read from tvPhone, so a changed number is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("address", bussinessCardEntity.getAddress());
        params.put("appRole", bussinessCardEntity.getAppRole());
        params.put("dealerName", bussinessCardEntity.getDealerName());
        params.put("headPortrait", avatar);
        params.put("openId", bussinessCardEntity.getOpenId());
        params.put("phone", tvPhone.getText().toString());
        params.put("userName", bussinessCardEntity.getUserName());
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .updateEmpInfo(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only a true success flag shows the toast and closes the screen; on false
                        // the screen stays open with no message.
                        boolean success = jsonObject.get("success").getAsBoolean();
                        if (success) {
                            Toast.makeText(MyIdentityCardActivity.this, "信息修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }


    /**
     * 从相机选择
     */
    private void selectPicFromCamera() {
        XPermissionUtil.requestPermissions(this, 2, new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                File outputImage = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");

                try {
                    if (outputImage.exists()) {
                        outputImage.delete();
                    }

                    outputImage.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photographUri = FileProvider.getUriForFile(
                            MyIdentityCardActivity.this,
                            getPackageName() + ".fileprovider", outputImage);
                } else {
                    photographUri = Uri.fromFile(outputImage);
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra("return-data", true);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photographUri);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                Toast.makeText(MyIdentityCardActivity.this, "获取相机权限失败", Toast.LENGTH_SHORT).show();
                if (XPermissionUtil.hasAlwaysDeniedPermission(MyIdentityCardActivity.this, deniedPermissions)) {
                    PermissionManagerDialog.show(MyIdentityCardActivity.this, "相机");
                }
            }
        }, new XPermissionUtil.RationaleHandler() {
            @Override
            protected void showRationale() {
                new AlertDialog.Builder(MyIdentityCardActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("我们需要您允许相关权限才能正常使用该功能")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissionsAgain();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).show();
            }
        });
    }

    /**
     * 从相册选择
     */
    private void selectPicFromLocal() {
        XPermissionUtil.requestPermissions(this, 8,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // ACTION_PICK on the external images collection; the chosen image's URI
                        // comes back as the result data under request code 2.
                        final Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 2);
                    }

                    @Override
                    public void onPermissionDenied(String[] deniedPermissions) {
                        // Denial always shows a toast; only permissions the user has permanently
                        // denied also open PermissionManagerDialog for storage.
                        Toast.makeText(MyIdentityCardActivity.this, "获取存储权限失败", Toast.LENGTH_SHORT).show();
                        if (XPermissionUtil.hasAlwaysDeniedPermission(MyIdentityCardActivity.this, deniedPermissions)) {
                            PermissionManagerDialog.show(MyIdentityCardActivity.this, "存储");
                        }
                    }
                }, new XPermissionUtil.RationaleHandler() {
                    @Override
                    protected void showRationale() {
                        // Rationale dialog: the positive button asks for the permissions again,
                        // the negative button just closes it.
                        new AlertDialog.Builder(MyIdentityCardActivity.this)
                                .setTitle("温馨提示")
                                .setMessage("我们需要您允许相关权限才能正常使用该功能")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                                    @Override
                                    @SensorsDataInstrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        requestPermissionsAgain();
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    }
                                }).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code: camera (1), crop (3) and the phone screen need RESULT_OK,
        // the gallery (2) needs only non-null data and ignores resultCode, and the WeChat screen
        // reloads the card for any result.
        if (requestCode == 1 && resultCode == RESULT_OK) {//相机
            // The captured file is turned into a media-store content URI for the crop activity;
            // file2Uri returns null when the file does not exist.
            cropImage(file2Uri(this, new File(photoPath)));
        } else if (requestCode == 2 && data != null) {//本地
            // The picked image's content URI goes straight to the crop step.
            cropImage(data.getData());
        } else if (requestCode == 3 && resultCode == RESULT_OK) {//裁剪回来
            // The crop result is read from the fixed crop_image.jpg that cropImage named as its
            // output, not from the returned intent.
            File image = new File(Environment.getExternalStorageDirectory(), "crop_image.jpg");
            // avatar changes only if the server answers this upload with result code 200.
            doUpaloadHeadImg(image);
        } else if (requestCode == REQ_CODE_UPDATE_MOBILE && resultCode == RESULT_OK) {
            //修改手机号之后
            if (data != null) {
                // Only the displayed number changes here; bussinessCardEntity keeps the old phone,
                // and doUpdateEmpInfo sends the text of tvPhone.
                String mobile = data.getStringExtra("mobile");
                tvPhone.setText(mobile);
            }
        } else if (requestCode == REFRESH_INFO_MESSAGE) {
            //修改微信昵称之后
            getEmpInfo();
        }
    }

    /**
     * 裁减我的头像
     *
     * @param uri
     */
    private void cropImage(Uri uri) {
        // The output file is deleted and recreated at the same fixed path each time so each crop
        // writes into a fresh file; an IOException is only printed and the crop still starts.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "crop_image.jpg");//创建新的保存文件，用来保存裁减图片
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }

            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The crop writes to the file named in EXTRA_OUTPUT, which the request-3 branch of
        // onActivityResult reads back; any bitmap the returned data carries is ignored there.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//允许裁减
        intent.putExtra("aspectX", 1);//宽高比例，这里以1：1的比例大小
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);//裁减后的图片宽高
        intent.putExtra("outputY", 200);
        intent.putExtra("outputFormat", "JPEG");//裁减后的格式
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputImage));
        startActivityForResult(intent, 3);//3 代表裁剪回来
    }

    public static Uri file2Uri(Context context, File file) {
        String path = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, "_data=? ", new String[]{path}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * 裁剪图片方法
     * uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.setDataAndType(uri, "image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * 保存裁剪之后的图片数据
     * picdata
     */
    private void setPicToView(Intent picdata) {
        if (!Judge.isEmpty(picdata)) {
            byte[] b = picdata.getByteArrayExtra("bitmap");
            Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

            localImg = System.currentTimeMillis() + ".JPEG";
            if (bitmap != null) {
                FileUtils.saveBitmap(bitmap, localImg);
                File file = FileUtils.saveBitmapReturnFile(bitmap, localImg);
                doUpaloadHeadImg(file);
            }
        }
    }

    //上传头像
    private void doUpaloadHeadImg(File file) {
        Map<String, Object> params = new HashMap<>();
        params.put("file", file);
        //合成RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //合成Part
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(Login_Api.class)
                .uplodeHeadImg(part)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Success is the string 200 in resultCode; the data string then becomes
                        // avatar and is shown, but it reaches the profile only when
                        // doUpdateEmpInfo runs. Any other code leaves avatar unchanged.
                        String resultCode = jsonObject.get("resultCode").getAsString();
                        if (resultCode.equals("200")) {
                            avatar = jsonObject.get("data").getAsString();
                            Log.e("上传成功的头像", avatar);
                            ImageLoader.getInstance().loadImage(MyIdentityCardActivity.this, avatar, circleImg);
                        }
                    }
                });
    }

    public void setImageUrl(ImageView imageView, String url, int resId) {
    }

    private void uploadHeadPic(Bitmap bitmap, File file) {
        loading.show();
    }

    //修改微信昵称
    private void getChangWechatNum() {
        // Passes the whole entity, which putExtra accepts only because DataBean is Serializable or
        // Parcelable; on return onActivityResult reloads the card, which also resets avatar to the
        // server value when one exists.
        intent = new Intent(this, ChangeWechatActivity.class);
        intent.putExtra("bussinessCardEntity", bussinessCardEntity);
        startActivityForResult(intent, REFRESH_INFO_MESSAGE);
    }

    //修改手机号
    private void getChangeMobilephone() {
        intent = new Intent(this, ChangeMobilephoneActivity.class);
        // Passes the server's phone from the entity, not the text in tvPhone, so after one change
        // a second visit still starts from the number loaded by getEmpInfo.
        intent.putExtra("phone", bussinessCardEntity.getPhone());
        startActivityForResult(intent, REQ_CODE_UPDATE_MOBILE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the camera branch of onActivityResult still has
        // the path after recreation.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dialog选择图片的方式
     *
     * @param dialogTitle
     * @param name1
     * @param name2
     * @param callback
     */
    public void ShowCustomeDialogTwo(String dialogTitle, String name1, String name2, final DlgCallback callback) {
        // Builds a bottom-anchored, full-width dialog from dialog_custome_two with up to two
        // choice rows and a cancel row; choosing a row reports 1 or 2 through callback.sure and
        // then dismisses.
        final Dialog dialog = new Dialog(MyIdentityCardActivity.this, R.style.FullHeightDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custome_two, null);
        final LinearLayout ll_first = (LinearLayout) dialogView.findViewById(R.id.ll_first);
        final LinearLayout ll_second = (LinearLayout) dialogView.findViewById(R.id.ll_second);
        final LinearLayout ll_cancel = (LinearLayout) dialogView.findViewById(R.id.ll_cancel);

        final TextView tv_first = (TextView) dialogView.findViewById(R.id.tv_first);
        final TextView tv_second = (TextView) dialogView.findViewById(R.id.tv_second);
        TextView dialogTitle_tv = (TextView) dialogView.findViewById(R.id.tv_select_title);


        View second_line = dialogView.findViewById(R.id.line);

        dialogTitle_tv.setText(dialogTitle);
        tv_first.setText(name1);

        //针对单个Item 重新隐藏显示
        if (name2.equals("")) {
            ll_second.setVisibility(View.GONE);
            second_line.setVisibility(View.GONE);
        }
        tv_second.setText(name2);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.DialogAnimtion);
        //Dialog布满屏幕
        dialog.setContentView(dialogView);
        // The width override is applied after setContentView and written back with setAttributes;
        // changing the returned params alone would not resize the window.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ScreenUtil.getScreenWidth(this);
        dialogWindow.setAttributes(params);


        // Back can cancel the dialog, but touches outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ll_first.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                callback.sure(1);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        ll_second.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                callback.sure(2);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Cancel only dismisses; callback.cancel is never called from this dialog.
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


}
