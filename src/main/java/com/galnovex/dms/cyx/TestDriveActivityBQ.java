package com.galnovex.dms.cyx;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.PermissionHelper;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.adapters.TestDriveRoadAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.CertificateBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;
import com.galnovex.dms.cyx.ss.activity.SearchActivity;
import com.galnovex.dms.cyx.ss.utils.A2bigA;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DialogUtils;
import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PermissionManagerDialog;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.XPermissionUtil;
import com.zhihu.matisse.Matisse;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Acts as its own click, list-item and text-change listener. Every view field below is filled by
 * ButterKnife.bind in onCreate and is null before that call.
 */
public class TestDriveActivityBQ extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.tv_trial_ride)
    TextView tvTrialRide;
    @BindView(R.id.img_idcard_front)
    ImageView imgIdcardFront;
    @BindView(R.id.re_idcard)
    RelativeLayout reIdcard;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdcardBack;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_drive_car)
    TextView tvDriveCar;
    @BindView(R.id.tv_drive_rode)
    TextView tvDriveRode;
    @BindView(R.id.tv_drive_start_time)
    TextView tvDriveStartTime;
    @BindView(R.id.tv_drive_end_time)
    TextView tvDriveEndTime;
    @BindView(R.id.ll_drive_car)
    LinearLayout llDriveCar;
    @BindView(R.id.ll_drive_rode)
    RelativeLayout llDriveRode;
    @BindView(R.id.ll_drive_start_time)
    RelativeLayout llDriveStartTime;
    @BindView(R.id.ll_drive_end_time)
    RelativeLayout llDriveEndTime;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.tv_drive_mile)
    EditText tvDriveMile;
    @BindView(R.id.ll_drive_mile)
    LinearLayout llDriveMile;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.tv_customer_name)
    EditText tvCustomerName;
    @BindView(R.id.ll_customer_name)
    LinearLayout llCustomerName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_customer_name_close)
    ImageView ivCustomerNameClose;
    @BindView(R.id.iv_phone_close)
    ImageView ivPhoneClose;
    @BindView(R.id.iv_mobile_close)
    ImageView ivMobileClose;
    @BindView(R.id.iv_name_close)
    ImageView ivNameClose;
    @BindView(R.id.iv_idcard_close)
    ImageView ivIdcardClose;
    @BindView(R.id.img_responsible_show)
    ImageView imgResponsibleShow;
    @BindView(R.id.img_responsible)
    ImageView imgResponsible;
    @BindView(R.id.re_responsible)
    MyLayout reResponsible;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.ll_test_drive)
    LinearLayout llTestDrive;
    @BindView(R.id.ll_drive_time)
    LinearLayout llDriveTime;
    @BindView(R.id.tv_idcard_name_front)
    TextView tvIdcardNameFront;
    @BindView(R.id.tv_idcard_name_back)
    TextView tvIdcardNameBack;
    @BindView(R.id.ll_responsible)
    LinearLayout llResponsible;
    @BindView(R.id.tda_ll_scan)
    LinearLayout tda_ll_scan;
    /**
     * Reused for every screen this activity launches for a result, so it only holds the most
     * recent request.
     */
    private Intent intent;
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String wayId;
    /**
     * Route list from the testDriveWay lookup. The adapter wraps this same object, and it is
     * passed as Serializable to the route picker. It is replaced only when the server returns at
     * least one route.
     */
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> roadBeansList = new ArrayList<>();
    private TestDriveRoadAdapter adapter;
    /**
     * Forwarded to both the car picker and the route picker. It is only read from the intent when
     * the caller is CustomerInfoDetailActivity.
     */
    private String modelId;
    /**
     * Caller tag from the launching intent. It decides which extras are read and whether the name
     * and phone fields open the customer search.
     */
    private String comeFrom;
    private String customerId;
    /**
     * Id of the chosen car, returned by the car picker under request code 0 and sent as
     * testDriveId.
     */
    private String testDriveId;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private ColorsallBean colorsallBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private String name, mobilePhone;
    private String customerName;
    private String mobile;
    /**
     * Customer id used as the testDriveWay argument. A missing int extra becomes "0". When the
     * caller is IntentionFragment it stays null until a customer is picked through search.
     */
    private String potentialCustomersId;
    private String customerBusinessId;
    /**
     * Code sent as driveType. It holds one code while the test-drive tab is selected, another
     * while the trial-ride tab is selected, and is empty when neither is selected.
     */
    private String driverType;
    private SharedPreferences.Editor imgEditor;
    private String identityCardFront;
    private String identityCardBack;
    private String drivingLicenceFront;
    private String drivingLicenceBack;
    private String drivingDisclaimer;
    private String localImg;
    /**
     * 拍照
     */
    private static final int REQUEST_CAMERA_CODE = 7;
    /**
     * 从相册中选取
     */
    private static final int REQUEST_ALBUM_CODE = 8;
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    /**
     * Target file for the camera capture. It is saved in onSaveInstanceState, so a camera result
     * can still find the file if the activity is recreated while the camera is open.
     */
    private String photoPath;
    private PopupWindow popupWindow;
    /**
     * Read again when the upload finishes to decide where the URL goes. It is saved with the
     * instance state together with photoPath.
     */
    private int imageTag; //1.证件正面 2.证件反面 3.责任书 4.扫描识别证件
    /**
     * Request code for the route picker. It is distinct from the car picker (0), the name search
     * (4) and the phone search (5), and from the camera (7) and album (8) codes.
     */
    private static final int RODE_SELECT = 2;

    /**
     * Document kind returned by the scan dialog. With 1 the uploaded URL goes to ID-card OCR, with
     * 2 to licence OCR; any other value does nothing.
     */
    private int zjType;

    /**
     * Static handle to the live screen. onDestroy clears it only if it still points to this
     * instance, so an older instance being torn down does not wipe a newer one.
     */
    public static TestDriveActivityBQ instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The path and tag are restored before anything else, so a camera or album result
        // delivered after recreation still knows which file to read and which slot to fill.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            imageTag = savedInstanceState.getInt("imageTag");
        }
        setContentView(R.layout.test_drive_activity_bq);
        comeFrom = getIntent().getStringExtra("comeFrom");
        ButterKnife.bind(this);
        instance = this;
        // Both known callers enable the ID field. Only CustomerInfoDetailActivity also supplies
        // the customer id, model id and business id.
        if(comeFrom.equals("IntentionFragment")){
            tvIdcard.setEnabled(true);
        }else if(comeFrom.equals("CustomerInfoDetailActivity")){
            tvIdcard.setEnabled(true);
            potentialCustomersId = String.valueOf(getIntent().getIntExtra("potentialCustomersId",0));
            modelId = getIntent().getStringExtra("modelId");
            customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        }
        tvIdcard.setTransformationMethod( new A2bigA()); //设置输入大写


        // The screen starts in test-drive mode, with the same code and tab state that selecting
        // the test-drive tab sets.
        driverType = "20261002";
        tvTestDrive.setSelected(true);
        tvTrialRide.setSelected(false);
        reIdcard.setVisibility(View.VISIBLE);
        rbtSaveAdd.setSelected(true);
        getTimerPickerOnlyCurrentDate(tvDriveTime);
        // Because the adapter holds roadBeansList itself, the later clear/addAll in setDataToView
        // is seen through it without rebinding.
        adapter = new TestDriveRoadAdapter(roadBeansList, this);
        //注册监听
        initListener();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // The lookup runs on every start, including each return from a picker or search. It
        // therefore reflects a customer picked meanwhile, and non-empty server values overwrite
        // the name and phone text again.
        loading.show();
        // 请求列表数据
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .testDriveWay(potentialCustomersId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestDriveWayAndInfoBean>(loading, this) {
                    @Override
                    public void onNext(TestDriveWayAndInfoBean bean) {
                        setDataToView(bean);
                    }
                });
    }

    /**
     * Copies the name and phone into both the read-only and the editable fields and keeps them as
     * fallbacks. An empty name or phone leaves the current text untouched.
     */
    private void setDataToView(TestDriveWayAndInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getCustomerName())){
            tvName.setText(bean.getData().getCustomerName());
            tvCustomerName.setText(bean.getData().getCustomerName());
            customerName = bean.getData().getCustomerName();
        }
        if (!TextUtils.isEmpty(bean.getData().getMobilePhone())){
            tvMobile.setText(bean.getData().getMobilePhone());
            tvPhone.setText(bean.getData().getMobilePhone());
            mobile = bean.getData().getMobilePhone();
        }
        if (bean.getData().getTestDriveWayDTOList().size() > 0) {
            roadBeansList.clear();
            roadBeansList.addAll(bean.getData().getTestDriveWayDTOList());
        }
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        tvTestDrive.setOnClickListener(this);
        tvTrialRide.setOnClickListener(this);
        imgIdcardFront.setOnClickListener(this);
        imgIdcardBack.setOnClickListener(this);
        reResponsible.setOnClickListener(this);
        llDriveCar.setOnClickListener(this);
        tvIdcard.addTextChangedListener(this);
        ivIdcardClose.setOnClickListener(this);
        llDriveRode.setOnClickListener(this);
        llDriveEndTime.setOnClickListener(this);
        llDriveStartTime.setOnClickListener(this);
        tda_ll_scan.setOnClickListener(this);
        // Name and phone open the customer search only for IntentionFragment. That caller passes
        // no customer id.
        if ("IntentionFragment".equals(comeFrom)) {
            tvName.setOnClickListener(this);
            tvMobile.setOnClickListener(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rbt_save_add:  //保存试乘试驾
                todoSave();
                break;
            case R.id.tv_test_drive:  //试驾
                if (tvTestDrive.isSelected()) {
                    driverType = "";
                    tvTestDrive.setSelected(false);
                } else {
                    driverType = "20261002";
                    tvTestDrive.setSelected(true);
                }
                // The labels change even when the tab is being deselected. URLs already uploaded
                // into the other pair are kept, because switching mode never clears them.
                tvIdcardNameFront.setText("驾驶证正页");
                tvIdcardNameBack.setText("驾驶证副页");
                tvTrialRide.setSelected(false);
                break;
            case R.id.tv_trial_ride:  //试乘
                if (tvTrialRide.isSelected()) {
                    driverType = "";
                    tvTrialRide.setSelected(false);
                } else {
                    tvTrialRide.setSelected(true);
                    driverType = "20261001";
                }
                tvIdcardNameFront.setText("身份证正面");
                tvIdcardNameBack.setText("身份证反面");
                tvTestDrive.setSelected(false);
                break;
            case R.id.img_idcard_front:  //上传正面
                // imageTag has to be set before the dialog opens, because the upload callback
                // reads it only after the camera or album returns.
                imageTag = 1;
                showPhotoOption();
                break;
            case R.id.img_idcard_back:  //上传反面
                imageTag = 2;
                showPhotoOption();
                break;
            case R.id.re_responsible:   //责任书
                imageTag = 3;
                showPhotoOption();
                break;
            case R.id.ll_drive_car:    //试驾车型   跳转到选车型页面找到所需型号车型
                // The picker's result comes back under request code 0 with the car id and display
                // name.
                intent = new Intent(this, TestDriveCarInfoActivity.class);
                intent.putExtra("modelId", modelId);
                intent.putExtra("what", "试驾车辆");
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_drive_rode:
                intent = new Intent(this, TestDriveCarInfoActivity.class);
                intent.putExtra("modelId", modelId);
                intent.putExtra("what", "路线选择");
                // The picker gets the current list, which is empty until the first lookup returns
                // routes. Its choice comes back under RODE_SELECT.
                intent.putExtra("roadBeansList", (Serializable) roadBeansList);
                startActivityForResult(intent, RODE_SELECT);
                break;
            case R.id.ll_drive_start_time: //试驾开始时间
                // pvTimeArrive comes from the base class and is set up for the tapped field just
                // before it is shown. The end-time branch below uses the same picker.
                getTimerPickerTwo(tvDriveStartTime);
                pvTimeArrive.show();
                break;
            case R.id.ll_drive_end_time:   //试驾结束时间
                getTimerPickerTwo(tvDriveEndTime);
                pvTimeArrive.show();
                break;
            case R.id.iv_idcard_close:
                tvIdcard.setText("");
                break;
            case R.id.tda_ll_scan:  //扫描证件，识别
                // The dialog returns the document kind as an Integer. It is stored in zjType, and
                // tag 4 makes the upload result go to OCR.
                DialogUtils.showScanOptionDialog(this, new DlgCallback() {
                    @Override
                    public void sure(Object data) {
                        imageTag = 4;
                        zjType = (Integer) data;
                        showPhotoOption();
                    }

                    @Override
                    public void cancel(Object data) {

                    }
                });
                break;
            case R.id.tv_mobile:   //客户联系方式
                // The phone search (code 5) and the name search (code 4) return the same extras,
                // and onActivityResult treats them alike.
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("search", "");
                intent.putExtra("comeFrom", "TestDriveActivityBQ");
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_name:    // 客户名称
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("search", "");
                intent.putExtra("comeFrom", "TestDriveActivityBQ");
                startActivityForResult(intent, 4);
                break;

        }
        // Analytics tracking runs after every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void showPhotoOption() {
        // The dialog returns 1 for camera and 2 for album; any other value does nothing.
        DialogUtils.showPhotoDialog(this, new DlgCallback() {
            @Override
            public void sure(Object data) {
                Integer tag = (Integer) data;
                if (tag == 1) {
                    //拍照
                    photoPath = getExternalCacheDir() + "/zheng_jian.jpg";
                    PhotoUtil.openCamera(TestDriveActivityBQ.this, photoPath, REQUEST_CAMERA_CODE);
                } else if (tag == 2) {
                    PhotoUtil.openAlbum(TestDriveActivityBQ.this, 1, REQUEST_ALBUM_CODE);
                }
            }

            @Override
            public void cancel(Object data) {

            }
        });
    }


    private void takePic() {
        // Requests camera and storage permission. When granted, it checks that the camera is
        // usable before opening the system capture, and otherwise sends the user to the permission
        // dialog. A permanent denial shows that dialog too, and the rationale's positive button
        // asks again.
        XPermissionUtil.requestPermissions(this, 2, new String[]{"android.permission.CAMERA"
                , "android.permission.WRITE_EXTERNAL_STORAGE"}, new XPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (PermissionHelper.isCameraEnable()) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 6);
                } else {
                    PermissionManagerDialog.show(TestDriveActivityBQ.this, "相机");
                }
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions) {
                Toast.makeText(TestDriveActivityBQ.this, "获取相机权限失败", Toast.LENGTH_SHORT).show();
                if (XPermissionUtil.hasAlwaysDeniedPermission(TestDriveActivityBQ.this, deniedPermissions)) {
                    PermissionManagerDialog.show(TestDriveActivityBQ.this, "相机");
                }
            }
        }, new XPermissionUtil.RationaleHandler() {
            @Override
            protected void showRationale() {
                new AlertDialog.Builder(TestDriveActivityBQ.this)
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
                        })
                        .show();
            }
        });
    }

    /**
     * 保存
     */
    private void todoSave() {
        // Checks run in screen order and stop at the first failure with its own toast. The network
        // call starts only after all of them pass.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            Toast.makeText(this, "客户名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvMobile.getText().toString())) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvIdcard.getText().toString())) {
            Toast.makeText(this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (!TextUtils.isEmpty(tvIdcard.getText().toString()) && tvIdcard.getText().toString().length() != 18) {
            Toast.makeText(this, "证件号码位数不正确", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvDriveCar.getText().toString())) {
            Toast.makeText(this, "试驾车型不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvDriveStartTime.getText().toString())) {
            Toast.makeText(this, "请选择试驾开始时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvDriveEndTime.getText().toString())) {
            Toast.makeText(this, "请选择试驾结束时间", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(tvDriveMile.getText().toString())) {
            Toast.makeText(this, "请填写试驾里程数", Toast.LENGTH_SHORT).show();
            return;
        } else if ((tvTestDrive.isSelected()) && TextUtils.isEmpty(drivingLicenceFront)) {
            Toast.makeText(this, "请上传驾驶证正面照片", Toast.LENGTH_SHORT).show();
            return;
        } else if ((tvTestDrive.isSelected()) && TextUtils.isEmpty(drivingLicenceBack)) {
            Toast.makeText(this, "请上传驾驶证反面照片", Toast.LENGTH_SHORT).show();
            return;
        } else if ((tvTrialRide.isSelected()) && TextUtils.isEmpty(identityCardFront)) {
            Toast.makeText(this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
            return;
        } else if ((tvTrialRide.isSelected()) && TextUtils.isEmpty(identityCardBack)) {
            Toast.makeText(this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(wayId)) {
            Toast.makeText(this, "请选择线路", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(drivingDisclaimer)) {
            Toast.makeText(this, "请上传试乘试驾责任书", Toast.LENGTH_SHORT).show();
            return;
        } else {
            loading.show();
            Map map = new HashMap<>();
            map.put("testDriveId", testDriveId);
            // The editable field wins when it has text. Since tvName already passed the first
            // check, an empty editable field sends tvName's text. For example, with editable ""
            // and tvName "A", "A" is sent.
            if (TextUtils.isEmpty(tvCustomerName.getText().toString()) && TextUtils.isEmpty(tvName.getText().toString())){
                map.put("customerName", customerName);
            } else if (TextUtils.isEmpty(tvCustomerName.getText().toString()) && !TextUtils.isEmpty(tvName.getText().toString())){
                map.put("customerName", tvName.getText().toString());
            } else if (!TextUtils.isEmpty(tvCustomerName.getText().toString()) && TextUtils.isEmpty(tvName.getText().toString())){
                map.put("customerName", tvCustomerName.getText().toString());
            } else {
                map.put("customerName", tvCustomerName.getText().toString());
            }

            // The same rule applies to the phone: the editable field first, otherwise tvMobile,
            // which the second check required to be non-empty.
            if (TextUtils.isEmpty(tvPhone.getText().toString()) && TextUtils.isEmpty(tvMobile.getText().toString())) {
                map.put("mobile", mobile);
            } else if (TextUtils.isEmpty(tvPhone.getText().toString()) && !TextUtils.isEmpty(tvMobile.getText().toString())) {
                map.put("mobile", tvMobile.getText().toString());
            } else if (!TextUtils.isEmpty(tvPhone.getText().toString()) && TextUtils.isEmpty(tvMobile.getText().toString())){
                map.put("mobile", tvPhone.getText().toString());
            }  else {
                map.put("mobile", tvPhone.getText().toString());
            }
            map.put("customerNo", customerBusinessId);
            // Both times are non-empty at this point because of the checks above. getTimeString
            // converts the displayed text for the request.
            if (!TextUtils.isEmpty(tvDriveEndTime.getText().toString())){
                map.put("driveEAt", getTimeString(tvDriveEndTime));
            }else {
                map.put("driveEAt", "");
            }
            if (!TextUtils.isEmpty(tvDriveStartTime.getText().toString())){
                map.put("driveSAt", getTimeString(tvDriveStartTime));
            }else {
                map.put("driveSAt", "");
            }

            map.put("driverCard", tvIdcard.getText().toString());
            // All four photo URLs are sent whatever the mode. The pair that does not apply may be
            // null or left over from an earlier mode.
            map.put("driveType", driverType);
            map.put("drivingDisclaimer", drivingDisclaimer);
            map.put("drivingLicenceBack", drivingLicenceBack);
            map.put("drivingLicenceFront", drivingLicenceFront);
            map.put("identityCardBack", identityCardBack);
            map.put("identityCardFront", identityCardFront);
            map.put("wayId", wayId);
            map.put("totalMileage", tvDriveMile.getText().toString());
            Log.e("试驾登记参数", map.toString());
            RetrofitUtils.getInstance(TestDriveActivityBQ.this).getRetrofit().create(CustomerApi.class)
                    .testDriveRegistration(NetUtil.mapToJsonBody(map))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                        @Override
                        public void onNext(JsonObject object) {
                            // Only a successful response closes the screen. Otherwise the form
                            // stays filled so it can be resubmitted.
                            finish();
                            Toast.makeText(TestDriveActivityBQ.this, "试驾信息保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a recreated screen can finish an open camera or
        // album request.
        outState.putString("photoPath", photoPath);
        outState.putInt("imageTag", imageTag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result is read from photoPath rather than from data, because the capture
        // writes to that path.
        if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {
            // 获取拍照的图片路径，压缩后上传
            photoCompress(photoPath, imageTag);
        } else if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK) {
            // Only the first picked path is used.
            photoCompress(Matisse.obtainPathResult(data).get(0), imageTag);
        } else if (resultCode == RESULT_OK && requestCode == 0) {
            // 从其他界面获取到所需要用的数据
            testDriveId = data.getStringExtra("testDriveId");
            // The car picker's id goes to testDriveId and its name is shown in the car field.
            String carInfoName = data.getStringExtra("carInfoName");
            tvDriveCar.setText(carInfoName);
        } else if (requestCode == 4) {
            // Search results are taken without checking resultCode. Any non-null data replaces the
            // name, phone and customer id, a missing id becomes "0", and the next onStart
            // refetches with it.
            if (data != null) {
                name = data.getStringExtra("name");
                mobilePhone = data.getStringExtra("mobilePhone");
                potentialCustomersId = String.valueOf(data.getIntExtra("customerId", 0));
                tvName.setText(name);
                tvMobile.setText(mobilePhone);
            }
        } else if (requestCode == 5) {
            if (data != null) {
                name = data.getStringExtra("name");
                mobilePhone = data.getStringExtra("mobilePhone");
                potentialCustomersId = String.valueOf(data.getIntExtra("customerId", 0));
                tvName.setText(name);
                tvMobile.setText(mobilePhone);
            }
        } else if (requestCode == RODE_SELECT && resultCode == RESULT_OK) {
            // The route picker returns the route id under the "testDriveId" extra name.
            wayId = data.getStringExtra("testDriveId");
            String carInfoNameRo = data.getStringExtra("carInfoName");
            tvDriveRode.setText(carInfoNameRo);
        }

    }


    /**
     * 拍照后可以返回拍照的图片路径，进行压缩图片
     */
    private void photoCompress(String path, final int tag) {
        // Tiny compresses with default options and reports asynchronously. The tag is captured at
        // call time, so changing imageTag later does not retarget this upload. A compression
        // failure is only logged and no slot is filled.
        try {
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(path).asFile().withOptions(options).compress(new FileWithBitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t) {
                    if (isSuccess) {
                        doUpaloadHeadImg(new File(outfile), tag);
                    } else {
                        Timber.e("图片压缩失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     *
     * @param file
     */
    private void doUpaloadHeadImg(File file, final int imageTag) {
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        // 1 生成文件对应的 body 内容
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 2 生成 Part，其中需要包含以下字段信息，表单 name、文件名、文件 body
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // The single part uses form name "file" and the file's own name. A success answer has
        // resultCode "200" and the URL as data.
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .uplodesHeadImg(part)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject object) {
                        if (object.get("resultCode").getAsString().equals("200")) {
                            String url = object.get("data").getAsString();
                            Log.e("头像", url + "=======");
                            if (!Judge.isEmpty(url)) {
                                if (imageTag == 1) {
                                    // The pair that gets the URL depends on the mode when the
                                    // upload finishes. One preview view shows whichever pair was
                                    // last set.
                                    if (tvTestDrive.isSelected()) {
                                        drivingLicenceFront = url;
                                    } else {
                                        identityCardFront = url;
                                    }
                                    ImageLoader.getInstance().loadImage(TestDriveActivityBQ.this,
                                            url, imgIdcardFront);
                                } else if (imageTag == 2) {
                                    if (tvTestDrive.isSelected()) {
                                        drivingLicenceBack = url;
                                    } else {
                                        identityCardBack = url;
                                    }
                                    ImageLoader.getInstance().loadImage(TestDriveActivityBQ.this,
                                            url, imgIdcardBack);
                                } else if (imageTag == 3) {
                                    // The tap area is replaced by the preview. imgResponsibleShow
                                    // has no click listener, so the form cannot be uploaded again
                                    // from this screen.
                                    reResponsible.setVisibility(View.GONE);
                                    imgResponsibleShow.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().loadImage(TestDriveActivityBQ.this,
                                            url, imgResponsibleShow);
                                    drivingDisclaimer = url;
                                } else if (imageTag == 4) {
                                    // Scan uploads are not stored; the URL only feeds OCR.
                                    ocrIdentification(url, zjType);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends the URL to the OCR call for the document kind chosen in the scan dialog.
     */
    private void ocrIdentification(String url, int zjType) {
        if (zjType == 1) {  // 1-身份证图片识别
            sfzOCR(url);
        } else if (zjType == 2) { //2-驾驶证图片识别
            jszOCR(url);
        }
    }

    private void sfzOCR(String url) {
        // This flow shows and closes its own loading indicator on both success and error, since
        // the subscriber here is built without it.
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .ocrIDCard(url, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CertificateBean>() {
                    @Override
                    public void onNext(CertificateBean bean) {
                        loading.close();
                        if (bean != null) {
                            tvName.setText(bean.getData().getName());
                            tvIdcard.setText(bean.getData().getIdCardNumber());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    private void jszOCR(String url) {
        // Same flow as sfzOCR, but using licence OCR, so the ID field receives the licence number.
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .ocrDriverCard(url)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CertificateBean>() {
                    @Override
                    public void onNext(CertificateBean bean) {
                        loading.close();
                        if (bean != null) {
                            tvName.setText(bean.getData().getName());
                            tvIdcard.setText(bean.getData().getLicenseNumber());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the row and takes its route id, then redraws. It sets wayId without updating the
        // route text shown in tvDriveRode.
        adapter.setChecked(position);
        wayId = roadBeansList.get(position).getWayId();
        adapter.notifyDataSetInvalidated();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The clear button is shown only while the ID field has text. This also covers text set by
        // OCR or cleared by the button itself.
        if (TextUtils.isEmpty(s.toString())) {
            ivIdcardClose.setVisibility(View.GONE);
        } else {
            ivIdcardClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only when it still refers to this instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
