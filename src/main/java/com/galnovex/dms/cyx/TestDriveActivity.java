package com.galnovex.dms.cyx;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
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
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.watermark.androidwm_light.WatermarkBuilder;
import com.watermark.androidwm_light.bean.WatermarkText;
import com.galnovex.baselibrary.utils.FileUtils;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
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
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.activity.SearchActivity;
import com.galnovex.dms.cyx.ss.utils.A2bigA;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.DialogUtils;
import com.galnovex.dms.cyx.utils.MyLayout;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PhotoUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.zhihu.matisse.Matisse;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * 试驾登记
 */
public class TestDriveActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        TextWatcher {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_drive_car)
    TextView tvDriveCar;
    @BindView(R.id.tv_idcard)
    EditText tvIdcard;
    @BindView(R.id.tv_trial_ride)
    TextView tvTrialRide;
    @BindView(R.id.tv_test_drive)
    TextView tvTestDrive;
    @BindView(R.id.tv_test_drive_activity)
    TextView tvTestDriveActivity;
    /**
     * The front and back image views hold either driver licence pages or ID card sides; the labels
     * above them change with the drive type.
     */
    @BindView(R.id.img_idcard_front)
    ImageView imgIdcardFront;
    @BindView(R.id.img_idcard_back)
    ImageView imgIdcardBack;

    /**
     * Shown only after a responsibility letter upload succeeds (tag 3); a type switch hides it
     * again.
     */
    @BindView(R.id.img_responsible_show)
    ImageView imgResponsibleShow;
    /**
     * Placeholder tap area for the responsibility letter, visible until tag 3 uploads and visible
     * again after any type switch.
     */
    @BindView(R.id.re_responsible)
    MyLayout reResponsible;
    @BindView(R.id.img_responsible)
    ImageView imgResponsible;

    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    /*日期选择器*/
    @BindView(R.id.my_gv)
    MyGridView myGv;//选择试驾线路
    /**
     * Scan entry; its row tda_ll_scan is hidden in onCreate when the stored function config says
     * so.
     */
    @BindView(R.id.tda_tv_scan)
    TextView tdavScan;//证件扫描

    @BindView(R.id.ll_drive_time)
    LinearLayout llDriveTime;
    @BindView(R.id.ll_drive_car)
    LinearLayout llDriveCar;

    @BindView(R.id.ll_responsible)
    RelativeLayout llResponsible;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.ll_test_drive)
    LinearLayout llTestDrive;
    @BindView(R.id.tda_ll_scan)
    LinearLayout tda_ll_scan;

    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_idcard)
    RelativeLayout reIdcard;

    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.iv_name_close)
    ImageView ivNameClose;
    @BindView(R.id.iv_mobile_close)
    ImageView ivMobileClose;
    @BindView(R.id.iv_idcard_close)
    ImageView ivIdcardClose;

    @BindView(R.id.tv_idcard_name_front)
    TextView tvIdcardNameFront;
    @BindView(R.id.tv_idcard_name_back)
    TextView tvIdcardNameBack;

    /**
     * Sent to the route request and replaced by the customer picked in SearchActivity. Built with
     * String.valueOf from an int extra defaulting to 0, so a missing extra becomes "0".
     */
    private String potentialCustomersId;
    /**
     * Read only on the CustomerInfoDetailActivity path and sent as customerNo on save.
     */
    private String customerBusinessId;
    /**
     * Static handle to the live screen, set in onCreate. onDestroy clears it only when it still
     * points to this object, so an older instance being destroyed cannot clear a newer one.
     */
    public static TestDriveActivity instance;

    private String intentBrand = ""; //车型
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";

    private String drivingLicenceFront; //驾驶证正页
    private String drivingLicenceBack; //驾驶证副页
    private String identityCardFront; //正页
    private String identityCardBack; //副页
    private String drivingDisclaimer; //试乘试驾责任书

    private String mobilePhone;
    private String name;
    private String photoPath;
    /**
     * Filled from the car info screen result (request code 0) and sent as testDriveId.
     */
    private String testDriveId;
    /**
     * One of three fixed codes set by the type buttons. The starting value matches the
     * tv_test_drive button, which is also the button selected at start.
     */
    private String driverType;
    private String wayId;
    private PopupWindow popupWindow;
    private String modelId;
    private TestDriveRoadAdapter adapter;
    /**
     * The adapter holds this same list object, so setDataToView refills it in place instead of
     * replacing it.
     */
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> roadBeansList = new ArrayList<>();//试驾线路
    private Intent intent;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private SharedPreferences.Editor imgEditor;
    /**
     * Intent extra compared in onCreate and initListener to decide which fields are editable and
     * which ids are read.
     */
    private String comeFrom;

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_SMALL_IMAGE_CUTTING = 2;
    private static final String IMAGE_FILE_NAME = "user_head_icon.jpg";
    /**
     * Request codes for the camera and album results. The other results use the literal codes 0
     * (car), 4 (name), 5 (mobile) and 6.
     */
    private static final int REQUEST_CAMERA_CODE = 1010;
    private static final int REQUEST_ALBUM_CODE = 2020;
    private static final int REQUEST_CHANGE_USER_NICK_NAME = 10;
    /**
     * Which image a pending photo belongs to: 1 front, 2 back, 3 responsibility letter. It is set
     * before the picker opens, survives recreation through the saved state, and is passed on to
     * photoCompress.
     */
    private int imageTag;
    /**
     * Chooses the OCR endpoint: 1 for ID card (trial ride), 2 for driver licence (both test drive
     * types). The starting 2 matches the test drive type selected at start.
     */
    private int zjType = 2;//证件类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera app can cause this activity to be recreated. Restoring the path and tag here
        // lets the camera result still find its file and its target.
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            imageTag = savedInstanceState.getInt("imageTag");
        }
        setContentView(R.layout.test_drive_activity);
        // Read before any view work; the equals calls below need a non-null value.
        comeFrom = getIntent().getStringExtra("comeFrom");
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this, true);
        instance = this;
        // From IntentionFragment no customer ids are read, and name and mobile become tappable in
        // initListener instead. From the detail screen the customer, model and business ids come
        // from the intent.
        if (comeFrom.equals("IntentionFragment")) {
            tvIdcard.setEnabled(true);
        } else if (comeFrom.equals("CustomerInfoDetailActivity")) {
            tvIdcard.setEnabled(true);
            // Example: an intent without this extra gives getIntExtra 0, which becomes the string
            // "0".
            potentialCustomersId = String.valueOf(getIntent().getIntExtra("potentialCustomersId", 0));
            modelId = getIntent().getStringExtra("modelId");
            customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        }
        // A TransformationMethod changes only how the text is displayed; getText still returns the
        // characters as typed, and those are what is validated and sent.
        tvIdcard.setTransformationMethod(new A2bigA());   //身份证全字符输入
        // Sets the same starting state a tv_test_drive click would, without clearing images, since
        // none have been uploaded yet.
        driverType = "20261002";
        tvTestDrive.setSelected(true);
        tvTestDriveActivity.setSelected(false);
        tvTrialRide.setSelected(false);
        reIdcard.setVisibility(View.VISIBLE);
        getTimerPickerOnlyCurrentDate(tvDriveTime);   //初始化日期显示

        // Created over the shared list now, but attached to the grid only when the route data
        // arrives.
        adapter = new TestDriveRoadAdapter(roadBeansList, this);
        //点击监听
        initListener();

        // Reads the config object stored with Hawk. If it is absent, the scan row stays visible.
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfig != null) {
            if (functionConfig.getUploadPhotos() == 10041002) {
                tda_ll_scan.setVisibility(View.GONE);
            }
        }
        // Called after the listeners are bound, so the response can fill views that are already
        // interactive.
        requestData();
    }

    /**
     * Shows the loading dialog, requests the routes and customer info for potentialCustomersId on
     * the schedulers set by rxSchedulerHelper, and passes the bean to setDataToView.
     */
    private void requestData() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).testDriveWay(potentialCustomersId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<TestDriveWayAndInfoBean>(loading, this) {
            @Override
            public void onNext(TestDriveWayAndInfoBean weChatBean) {

                setDataToView(weChatBean);
            }
        });
    }

    /**
     * Name and mobile are overwritten only when the response has non-empty values. If the route
     * list is empty, the adapter is never attached, no route can be picked, and save stops at the
     * route check.
     */
    private void setDataToView(TestDriveWayAndInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getData().getCustomerName())) {
            tvName.setText(bean.getData().getCustomerName());
        }
        if (!TextUtils.isEmpty(bean.getData().getMobilePhone())) {
            tvMobile.setText(bean.getData().getMobilePhone());
        }
        // Assumes getData and the route list are non-null. The addAll is followed by setAdapter so
        // the grid draws the new items.
        if (bean.getData().getTestDriveWayDTOList().size() > 0) {
            roadBeansList.clear();
            roadBeansList.addAll(bean.getData().getTestDriveWayDTOList());
            myGv.setAdapter(adapter);
        }
    }

    /**
     * Binds every click target to onClick and the grid to onItemClick, and watches the certificate
     * field so the clear icon can follow its content.
     */
    private void initListener() {

        tvLeft.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        tvTestDrive.setOnClickListener(this);
        tvTestDriveActivity.setOnClickListener(this);
        tvTrialRide.setOnClickListener(this);
        imgIdcardFront.setOnClickListener(this);
        imgIdcardBack.setOnClickListener(this);
        reResponsible.setOnClickListener(this);
        imgResponsibleShow.setOnClickListener(this);
        llDriveCar.setOnClickListener(this);
        myGv.setOnItemClickListener(this);
        // Only the IntentionFragment path lets the user pick a customer; on other paths name and
        // mobile come from the route response.
        if ("IntentionFragment".equals(comeFrom)) {
            tvName.setOnClickListener(this);
            tvMobile.setOnClickListener(this);
        }
        tvIdcard.addTextChangedListener(this);
        ivIdcardClose.setOnClickListener(this);
        tdavScan.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id. The Sensors Data tracking call after the switch runs for every
        // click, including the one that finishes the screen.
        switch (v.getId()) {

            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_idcard_close:
                tvIdcard.setText("");
                break;

            // Both customer fields open the same search with identical extras and differ only in
            // request code (5 here, 4 for name). onActivityResult handles both codes the same way.
            case R.id.tv_mobile:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("search", "");
                intent.putExtra("comeFrom", "TestDriveActivity");
                startActivityForResult(intent, 5);
                break;
            case R.id.tv_name:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("status", "2");
                intent.putExtra("search", "");
                intent.putExtra("comeFrom", "TestDriveActivity");
                startActivityForResult(intent, 4);
                break;
            //试驾
            case R.id.tv_test_drive:
                // Each type button clears all five upload strings and resets both document image
                // views and the letter view. A photo taken for one type would otherwise be
                // submitted under another type's requirements. It also sets zjType and the labels
                // for the documents this type needs.
                driverType = "20261002";
                tvTestDrive.setSelected(true);
                tvTestDriveActivity.setSelected(false);
                zjType = 2;
                tvIdcardNameFront.setText("驾驶证正页");
                tvIdcardNameBack.setText("驾驶证副页");
                tvTrialRide.setSelected(false);
                drivingLicenceBack = "";
                drivingLicenceFront = "";
                identityCardFront = "";
                identityCardBack = "";
                drivingDisclaimer = "";
                ImageLoader.getInstance().loadImage(this, "", imgIdcardBack);
                ImageLoader.getInstance().loadImage(this, "", imgIdcardFront);
                reResponsible.setVisibility(View.VISIBLE);
                imgResponsibleShow.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(this, "", imgResponsibleShow);
                break;
            case R.id.tv_test_drive_activity:
                // Same reset as the test drive button with a different driverType. It still asks
                // for licence pages (zjType 2).
                driverType = "20261003";
                tvTestDrive.setSelected(false);
                tvTrialRide.setSelected(false);
                tvTestDriveActivity.setSelected(true);
                zjType = 2;
                tvIdcardNameFront.setText("驾驶证正页");
                tvIdcardNameBack.setText("驾驶证副页");
                drivingLicenceBack = "";
                drivingLicenceFront = "";
                identityCardFront = "";
                identityCardBack = "";
                drivingDisclaimer = "";
                ImageLoader.getInstance().loadImage(this, "", imgIdcardBack);
                ImageLoader.getInstance().loadImage(this, "", imgIdcardFront);
                reResponsible.setVisibility(View.VISIBLE);
                imgResponsibleShow.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(this, "", imgResponsibleShow);
                break;
            case R.id.tv_trial_ride:
                // Trial ride asks for ID card sides, so zjType 1 sends the later OCR call to
                // sfzOCR.
                driverType = "20261001";
                tvTestDrive.setSelected(false);
                tvTestDriveActivity.setSelected(false);
                tvTrialRide.setSelected(true);
                zjType = 1;
                tvIdcardNameFront.setText("身份证正面");
                tvIdcardNameBack.setText("身份证反面");
                drivingDisclaimer = "";
                drivingLicenceFront = "";
                identityCardFront = "";
                drivingLicenceBack = "";
                identityCardBack = "";
                ImageLoader.getInstance().loadImage(this, "", imgIdcardBack);
                ImageLoader.getInstance().loadImage(this, "", imgIdcardFront);
                reResponsible.setVisibility(View.VISIBLE);
                imgResponsibleShow.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImage(this, "", imgResponsibleShow);
                break;
            //试驾证件正面
            case R.id.img_idcard_front:
                // This path applies to the album flow's bookkeeping only; choosing the camera in
                // showPhotoOption replaces photoPath with zheng_jian.jpg.
                imageTag = 1;
                photoPath = getExternalCacheDir() + "/sfz_A.jpg";
                showPhotoOption();
                break;
            //车辆信息
            case R.id.ll_drive_car:
                // Passes the current modelId. The car info screen returns testDriveId and
                // carInfoName under request code 0.
                intent = new Intent(TestDriveActivity.this, TestDriveCarInfoActivity.class);
                intent.putExtra("modelId", modelId);

                intent.putExtra("what", "试驾车辆");
                startActivityForResult(intent, 0);
                break;

            //试驾证件反面
            case R.id.img_idcard_back:
                // Tag 2 makes the upload land in the back field of the current type.
                imageTag = 2;
                photoPath = getExternalCacheDir() + "/sfz_B.jpg";
                showPhotoOption();
                break;
            // The default sits before the last cases; every case ends in break, so their order
            // does not change behaviour.
            default:
                break;
            // Before an upload, the placeholder opens the picker for the responsibility letter.
            case R.id.re_responsible:
                imageTag = 3;
                photoPath = getExternalCacheDir() + "/sjzrs.jpg";
                showPhotoOption();
                break;
            //责任书
            case R.id.img_responsible_show:
                // After an upload, tapping the shown image opens the picker again with the same
                // tag, which replaces the stored letter.
                imageTag = 3;
                photoPath = getExternalCacheDir() + "/sjzrs.jpg";
                showPhotoOption();
                break;

            //保存
            case R.id.rbt_save_add:
                todoSave();
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The dialog reports an Integer: 1 opens the camera to a fixed file, which each capture
     * overwrites; 2 opens the album for one image. Any other value, or a cancel, does nothing, and
     * imageTag keeps its value for the next pick.
     */
    private void showPhotoOption() {
        DialogUtils.showPhotoDialog(this, new DlgCallback() {
            @Override
            public void sure(Object o) {
                // The cast expects the dialog to pass an Integer; the variable name does not
                // reflect its meaning.
                int sex = (Integer) o;
                if (sex == 1) {
                    photoPath = getExternalCacheDir() + "/zheng_jian.jpg";
                    PhotoUtil.openCamera(TestDriveActivity.this, photoPath, REQUEST_CAMERA_CODE);
                } else if (sex == 2) {
                    PhotoUtil.openAlbum(TestDriveActivity.this, 1, REQUEST_ALBUM_CODE);
                }
            }

            @Override
            public void cancel(Object o) {

            }
        });
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and stops. Example: trial
     * ride with the ID front uploaded but not the back, and a valid 18-character number, stops at
     * the ID back check before routes or the letter are checked. The certificate check counts
     * characters only (17 or 19 both fail).
     */
    private void todoSave() {
        if (TextUtils.isEmpty(tvDriveCar.getText().toString())) {
            Toast.makeText(TestDriveActivity.this, "试驾车型不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvName.getText().toString())) {
            Toast.makeText(TestDriveActivity.this, "试驾人名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvMobile.getText().toString())) {
            Toast.makeText(TestDriveActivity.this, "试驾人手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvIdcard.getText().toString())) {
            Toast.makeText(TestDriveActivity.this, "证件号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (tvIdcard.getText().toString().length() != 18) {
            Toast.makeText(TestDriveActivity.this, "证件号码位数不正确", Toast.LENGTH_SHORT).show();
        } else if ((tvTestDrive.isSelected() || tvTestDriveActivity.isSelected()) && TextUtils.isEmpty(drivingLicenceFront)) {
            Toast.makeText(TestDriveActivity.this, "请上传驾驶证正面照片", Toast.LENGTH_SHORT).show();
        } else if ((tvTestDrive.isSelected() || tvTestDriveActivity.isSelected()) && TextUtils.isEmpty(drivingLicenceBack)) {
            Toast.makeText(TestDriveActivity.this, "请上传驾驶证反面照片", Toast.LENGTH_SHORT).show();
        } else if (tvTrialRide.isSelected() && TextUtils.isEmpty(identityCardFront)) {
            Toast.makeText(TestDriveActivity.this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
        } else if (tvTrialRide.isSelected() && TextUtils.isEmpty(identityCardBack)) {
            Toast.makeText(TestDriveActivity.this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(wayId)) {
            Toast.makeText(TestDriveActivity.this, "请选择线路", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(drivingDisclaimer)) {
            Toast.makeText(TestDriveActivity.this, "请上传试乘试驾责任书", Toast.LENGTH_SHORT).show();
        } else {
            loading.show();
            // Every upload string is sent, so the fields for the unselected document type go out
            // as the "" set by the type switch.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("testDriveId", testDriveId); //车型信息Id
            paramMap.put("customerName", tvName.getText().toString());  //试驾人名称
            paramMap.put("customerNo", customerBusinessId);  //客户编号
            paramMap.put("mobile", tvMobile.getText().toString()); //试驾人手机号码
            paramMap.put("potentialCustomerPhone", getIntent().getStringExtra("customerMobilePhone")); //客户手机号
            paramMap.put("driverCard", tvIdcard.getText().toString());  //证件号码
            paramMap.put("driveType", driverType);  //试驾类型
            paramMap.put("drivingDisclaimer", drivingDisclaimer);  //设置试乘试驾责任书
            paramMap.put("drivingLicenceBack", drivingLicenceBack); //驾驶证副页
            paramMap.put("drivingLicenceFront", drivingLicenceFront); //设置驾驶证正页
            paramMap.put("identityCardBack", identityCardBack);  //身份证反面
            paramMap.put("identityCardFront", identityCardFront);  //身份证正面
            // Fixed flag codes sent unchanged with every save.
            paramMap.put("isAppointment", "10041002");
            paramMap.put("isApp", "10041001");
            paramMap.put("wayId", wayId);

            Log.e("试驾登记参数", paramMap.toString());

            // The map is converted to a JSON body. Only a successful response closes the screen; a
            // failed one leaves the form filled so the user can retry.
            RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).saveTestDrivePlan(NetUtil.mapToJsonBody(paramMap))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                        @Override
                        public void onNext(JsonObject carConfigurationbean) {
                            finish();
                            Toast.makeText(TestDriveActivity.this, "试驾信息保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Pairs with the restore in onCreate, so a camera round trip that recreates the activity keeps
     * the target path and tag.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putInt("imageTag", imageTag);
    }

    /**
     * Branch order matters: request codes 6, 0, 4, 5, then camera and album. Camera and album
     * results go through photoCompress with the stored imageTag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultDate) {
        super.onActivityResult(requestCode, resultCode, resultDate);
        // Request code 6 is handled like a camera result: the file at photoPath is compressed
        // under the current tag.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            photoCompress(photoPath, imageTag);
        } else if (resultCode == RESULT_OK && requestCode == 0) {
            testDriveId = resultDate.getStringExtra("testDriveId");
            String carInfoName = resultDate.getStringExtra("carInfoName");
            tvDriveCar.setText(carInfoName);
        } else if (requestCode == 4) {
            name = resultDate.getStringExtra("name");
            mobilePhone = resultDate.getStringExtra("mobilePhone");
            potentialCustomersId = String.valueOf(resultDate.getIntExtra("customerId", 0));
            tvName.setText(name);
            tvMobile.setText(mobilePhone);
        } else if (requestCode == 5) {
            name = resultDate.getStringExtra("name");
            mobilePhone = resultDate.getStringExtra("mobilePhone");
            potentialCustomersId = String.valueOf(resultDate.getIntExtra("customerId", 0));

            tvName.setText(name);
            tvMobile.setText(mobilePhone);
        } else if (requestCode == REQUEST_CAMERA_CODE && resultCode == RESULT_OK) {  //拍照
            photoCompress(photoPath, imageTag);//拍照
        } else if (requestCode == REQUEST_ALBUM_CODE && resultCode == RESULT_OK) {//图库选择
            // The album was opened for one item, so the first path is the picked image.
            List<String> result = Matisse.obtainPathResult(resultDate);
            photoCompress(result.get(0), imageTag);//图库选择
        }
    }

    // 图片压缩
    private void photoCompress(String path, int tag) {
        // Tiny compresses to a file and calls back with the bitmap and output path. Tags 1 and 2
        // get a tiled date watermark written back over that file, and tag 1 also triggers OCR.
        // Every tag is then uploaded. Tag 3 is uploaded without a watermark. A failed compression
        // only logs, so nothing is uploaded and the field stays empty, which makes save stop at
        // its check.
        try {
            final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            Tiny.getInstance().source(path).asFile().withOptions(options)
                    .compress(new FileWithBitmapCallback() {
                        @Override
                        public void callback(boolean isSuccess, Bitmap bitmap, String outFile, Throwable t) {
                            if (isSuccess) {
                                Log.e("Satan", "进入图片压缩水印添加模块");
                                if (tag == 1 || tag == 2) {
                                    // Decoded before the watermark is written, so the OCR request
                                    // for tag 1 sees the image without the overlay text.
                                    Bitmap bitmaps = BitmapFactory.decodeFile(outFile);
                                    if (tag == 1) {
                                        String base64 = FileUtils.Bitmap2Base64(bitmaps);
                                        ocrIdentification("data:image/jpeg;base64," + base64, zjType); //证件识别
                                    }
                                    // The date uses the pattern yyyy年MM月dd日 and is built into the
                                    // watermark text, limiting the photo's stated validity to the
                                    // capture day.
                                    String time = DateUtils.date2String(new Date(), "yyyy年MM月dd日");
                                    //添加水印
                                    WatermarkText watermarkText = new WatermarkText("仅限试乘试驾" + time + "有效")
                                            .setPositionX(0.5)
                                            .setPositionY(0.5)
                                            .setTextColor(Color.WHITE)
                                            .setTextShadow(0.1f, 5, 5, Color.BLUE)
                                            .setTextAlpha(100)
                                            .setRotation(30)
                                            .setTextSize(20);
                                    // Built from the bitmap Tiny returned. Tile mode repeats the
                                    // text across the whole image at a 30 degree rotation.
                                    Bitmap bitmap1 = WatermarkBuilder
                                            .create(getApplicationContext(), bitmap)
                                            .setTileMode(true)
                                            .loadWatermarkText(watermarkText)
                                            .getWatermark()
                                            .getOutputImage();

                                    // Overwrites the compressed file, so the upload below sends
                                    // the watermarked version.
                                    saveBitmap(bitmap1, outFile);

                                }
                                // Runs for every tag after a successful compression, after the
                                // watermark has been saved for tags 1 and 2.
                                doUploadImg(new File(outFile), tag);
                            } else {
                                Timber.e("图片压缩失败");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存图片
    public static void saveBitmap(Bitmap mBitmap, String outFile) {
        // Static helper. It deletes any existing file, then writes the bitmap as JPEG at quality
        // 100. Errors are only printed, so the caller goes on to upload whatever is at outFile.
        try {
            File filePic;
            filePic = new File(outFile);
            if (filePic.exists()) {
                filePic.delete();
            }

            FileOutputStream fos = new FileOutputStream(filePic);
            // Quality 100 keeps the watermarked image as close as JPEG allows to the bitmap after
            // the Tiny step.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //保存
            fos.flush();
            //关闭
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the file as a multipart part named "file" under its own file name. A reply whose
     * resultCode is "200" and whose data string is non-empty is stored by tag; any other reply
     * leaves the fields unchanged.
     */
    private void doUploadImg(File file, int tag) {
        loading.show();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("file", file);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData(
                "file", file.getName(), requestFile);
        RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class)
                .uplodesHeadImg(body)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        loading.close();
                        // resultCode is read as a string and compared with "200"; a missing key or
                        // a null value throws inside onNext.
                        String resultCode = jsonObject.get("resultCode").getAsString();
                        if (resultCode.equals("200")) {
                            String data = jsonObject.get("data").getAsString();
                            // The returned string is both stored for the save request and used as
                            // the image source for the matching view.
                            if (!Judge.isEmpty(data)) {
                                if (tag == 1) {
                                    // The licence or ID field is chosen from the type selected
                                    // when the response arrives, not when the photo was taken.
                                    if (tvTestDrive.isSelected() || tvTestDriveActivity.isSelected()) {
                                        drivingLicenceFront = data;
                                    } else {
                                        identityCardFront = data;
                                    }
                                    Log.i("=================", "" + zjType);
                                    ImageLoader.getInstance().loadImage(TestDriveActivity.this, data, imgIdcardFront);
                                } else if (tag == 2) {
                                    if (tvTestDrive.isSelected() || tvTestDriveActivity.isSelected()) {
                                        drivingLicenceBack = data;
                                    } else {
                                        identityCardBack = data;
                                    }
                                    ImageLoader.getInstance().loadImage(TestDriveActivity.this, data, imgIdcardBack);
                                } else if (tag == 3) {
                                    reResponsible.setVisibility(View.GONE);
                                    imgResponsibleShow.setVisibility(View.VISIBLE);
                                    ImageLoader.getInstance().loadImage(TestDriveActivity.this, data, imgResponsibleShow);
                                    drivingDisclaimer = data;
                                } else if (tag == 4) {
                                    ocrIdentification(data, zjType);//证件识别
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    /**
     * zjType 1 routes to the ID card endpoint and 2 to the driver licence endpoint; any other
     * value sends nothing.
     */
    private void ocrIdentification(String data, int zjType) {
        if (zjType == 1) {
            sfzOCR(data);
        } else if (zjType == 2) {
            jszOCR(data);
        }
    }

    /**
     * Posts {"base64": picture}. The caller passes a data URI with the jpeg prefix. Name and
     * certificate number are filled only when both are non-empty; otherwise the server's msg is
     * shown as a long toast. This subscriber gets no loading dialog, so each callback closes it
     * here.
     */
    private void sfzOCR(String picture) {
        loading.show();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("base64", picture);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .ocrIDCardBase64(NetUtil.mapToJsonBody(paramMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CertificateBean>() {
                    @Override
                    public void onNext(CertificateBean jsonObject) {
                        loading.close();
                        if (jsonObject != null) {
                            String data = jsonObject.getData().getName();
                            String idcard = jsonObject.getData().getIdCardNumber();
                            // Both values must be present, so a partial read never leaves the name
                            // and the number from different sources.
                            if (TextUtils.isEmpty(data) || TextUtils.isEmpty(idcard)) {
                                ToastUtil.show(jsonObject.getData().getMsg(), Toast.LENGTH_LONG);
                            } else {
                                tvName.setText(data);
                                tvIdcard.setText(idcard);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    /**
     * Same flow as sfzOCR against the driver licence endpoint; the number comes from licenseNumber
     * instead of idCardNumber.
     */
    private void jszOCR(String picture) {
        loading.show();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("base64", picture);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .ocrDriverCardBase64(NetUtil.mapToJsonBody(paramMap))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CertificateBean>() {
                    @Override
                    public void onNext(CertificateBean jsonObject) {
                        loading.close();
                        if (jsonObject != null) {
                            String data = jsonObject.getData().getName();
                            String idcard = jsonObject.getData().getLicenseNumber();
                            if (TextUtils.isEmpty(data) || TextUtils.isEmpty(idcard)) {
                                ToastUtil.show(jsonObject.getData().getMsg(), Toast.LENGTH_LONG);
                            } else {
                                tvName.setText(data);
                                tvIdcard.setText(idcard);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loading.close();
                    }
                });
    }

    /**
     * Records the tapped route as the one to save; tapping again replaces it.
     */
    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter needs the checked position to highlight it, and notifyDataSetInvalidated
        // makes the grid redraw every cell so the old highlight disappears.
        adapter.setChecked(position);
        wayId = roadBeansList.get(position).getWayId();
        adapter.notifyDataSetInvalidated();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The clear icon is shown only while the field has text. Clearing through that icon hides it
     * again through this same callback.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {
            ivIdcardClose.setVisibility(View.GONE);
        } else {
            ivIdcardClose.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Drops the static handle before the base teardown, but only if no newer instance has replaced
     * it.
     */
    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
