/*
 * Shows one test-drive plan, loaded by the itemId extra, and lets the user cancel or finish it.
 * onCreate starts two independent requests. One scans the system parameter list for the test-drive
 * mileage value. The other loads the plan, and setDataToView fills the views, picks the visible
 * sections from the drive status, and keeps image URLs, mileage and status in fields. Taps on
 * cancel or close open a reason screen or a mileage screen for a result; onActivityResult copies
 * the returned values into those same fields and calls cancelOrFinishTestDrive, which posts them
 * and closes the page on success.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.MaxMileBean;
import com.galnovex.dms.cyx.bean.TestDrivePlanDetailBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
试驾详情页面
 */
public class TestDriveDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.fenge_one)
    View fengeOne;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_drive_type)
    TextView tvDriveType;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    @BindView(R.id.iv_responsible)
    ImageView ivResponsible;
    @BindView(R.id.tv_drive_road)
    TextView tvDriveRoad;
    @BindView(R.id.iv_idcard_pic_front)
    ImageView ivIdcardPicFront;
    @BindView(R.id.iv_idcard_pic_back)
    ImageView ivIdcardPicBack;
    @BindView(R.id.iv_license_pic_front)
    ImageView ivLicensePicFront;
    @BindView(R.id.iv_license_pic_back)
    ImageView ivLicensePicBack;
    @BindView(R.id.test_drive_info_layout)
    LinearLayout testDriveInfoLayout;
    @BindView(R.id.fenge_two)
    View fengeTwo;
    @BindView(R.id.tv_build_order)
    TextView tvBuildOrder;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_mile)
    TextView tvStartMile;
    @BindView(R.id.tv_end_mile)
    TextView tvEndMile;
    @BindView(R.id.tv_this_mile)
    TextView tvThisMile;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_cancel_reason_remark)
    TextView tvCancelReasonRemark;
    @BindView(R.id.fenge_three)
    View fengeThree;
    @BindView(R.id.tv_cancel_reason_two)
    TextView tvCancelReasonTwo;
    @BindView(R.id.tv_cancel_time_two)
    TextView tvCancelTimeTwo;
    @BindView(R.id.tv_drive_name)
    TextView tvDriveName;
    @BindView(R.id.tv_drive_phone)
    TextView tvDrivePhone;
    @BindView(R.id.tv_cancel_reason_remark_two)
    TextView tvCancelReasonRemarkTwo;
    @BindView(R.id.test_drive_cancel_layout_one)
    LinearLayout testDriveCancelLayoutOne;
    @BindView(R.id.test_drive_cancel_layout_two)
    LinearLayout testDriveCancelLayoutTwo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.ll_close_layout)
    LinearLayout llCloseLayout;
    /**
     * Plan id read from the launching intent in onCreate; it is used to load the detail and is
     * sent again as itemId with every cancel or finish request.
     */
    private String itemId;
    @BindView(R.id.ll_papers_layout)
    LinearLayout llPapersLayout;
    /**
     * Reused by every branch of onClick, so it only ever holds the intent of the most recently
     * opened screen.
     */
    private Intent intent;
    private ArrayList<String> imgUrlList = new ArrayList<>();
    /**
     * Filled from the reason screen's result in onActivityResult and sent unchanged by
     * cancelOrFinishTestDrive.
     */
    private String cancelCauseId;
    private String cancelCauseRemark;
    private String cancelExplain;
    private boolean canEditRmk;
    /**
     * Image URLs that setDataToView stores only when the plan has them, so each one stays null
     * when its image is missing; onClick forwards them to the preview screen.
     */
    private String licenseFront;
    private String licenseBack;
    private String idCardFront;
    private String idCardBack;
    private String responsImg;
    /**
     * Both default to 0.0. driveEKm gets a value in setDataToView and again from a mileage result;
     * driveSKm is only set from a mileage result.
     */
    private double driveEKm;
    private double driveSKm;
    /**
     * Action label that the completion toast in cancelOrFinishTestDrive shows.
     */
    private String what;
    /**
     * Starts as the loaded drive status and is overwritten with the target status in
     * onActivityResult just before a request is sent.
     */
    private String planStatus; //计划状态
    private String maxMileage; //最大里程
    /**
     * Holds the display name looked up from the code table, not the raw code, so onClick compares
     * it against names.
     */
    private String driveType;
    private List<MaxMileBean.DataBean> maxMileBeans = new ArrayList<>();
    /**
     * Stays null until querySystemParaList answers with a test_drive_mileage entry; it is passed
     * to the mileage screen as it stands.
     */
    private String paramValue; //试驾里程系统参数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_drive_details_activity);
        // Views must be bound before initListener and setDataToView touch any field annotated with
        // BindView.
        ButterKnife.bind(this);
        // itemId has to be read before getTestDrivePlanDetail builds its request with it.
        itemId = getIntent().getStringExtra("itemId");
        StatusBarUtil.immersive(getWindow());
        initListener();
        // The two requests run concurrently and neither waits for the other, so their responses
        // can arrive in either order.
        getMaxMile();
        getTestDrivePlanDetail();
    }

    private void initListener() {
        // Close starts as the selected button; onClick flips the two selected states each time one
        // of them is tapped.
        tvCancel.setSelected(false);
        tvClose.setSelected(true);
        tvLeft.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        ivResponsible.setOnClickListener(this);
        llPapersLayout.setOnClickListener(this);
    }

    private void getTestDrivePlanDetail() {
        // The loading dialog is handed to the subscriber, and only a response that reaches onNext
        // goes on to setDataToView.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .testDrivePlanDetail(itemId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TestDrivePlanDetailBean>(loading, this) {
                    @Override
                    public void onNext(TestDrivePlanDetailBean testDrivePlanDetailBean) {
                        setDataToView(testDrivePlanDetailBean);
                    }
                });
    }

    private void getMaxMile() {
        // The list is cleared before the request, and no loading dialog is shown for this call.
        maxMileBeans.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .querySystemParaList()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MaxMileBean>() {
                    @Override
                    public void onNext(MaxMileBean maxMileBean) {
                        // A failed response, or one with no data, leaves paramValue null.
                        if (maxMileBean.isSuccess() && maxMileBean.getData() != null) {
                            maxMileBeans.addAll(maxMileBean.getData());
                            // Every entry is scanned, so a duplicated code ends with the last
                            // match. Indexing getData() with i lines up with maxMileBeans because
                            // the list was empty before this single addAll.
                            for (int i = 0; i < maxMileBeans.size(); i++) {
                                if ("test_drive_mileage".equals(maxMileBeans.get(i).getParamCode())) {
                                    paramValue = maxMileBean.getData().get(i).getParamValue();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Each view is filled only when its source string is non-empty, so a missing value leaves the
     * text the layout already had.
     */
    private void setDataToView(TestDrivePlanDetailBean testDrivePlanDetailBean) {
        Log.e("试驾状态", SqlLiteUtil.getTcNameByCode(this, testDrivePlanDetailBean.getData().getDriveStatus()));
        // Each of the three status codes selects its own layout: 20211001 shows only
        // llCloseLayout, 20211002 shows the first cancel block with dividers one and two, and
        // 20211003 shows the drive info block with divider one. The second cancel block is hidden
        // in all three. Any other code leaves every section as the layout defined it.
        if (testDrivePlanDetailBean.getData().getDriveStatus().equals("20211001")) {
            testDriveInfoLayout.setVisibility(View.GONE);
            testDriveCancelLayoutOne.setVisibility(View.GONE);
            testDriveCancelLayoutTwo.setVisibility(View.GONE);
            llCloseLayout.setVisibility(View.VISIBLE);
            fengeOne.setVisibility(View.GONE);
            fengeTwo.setVisibility(View.GONE);
            fengeThree.setVisibility(View.GONE);
        } else if (testDrivePlanDetailBean.getData().getDriveStatus().equals("20211002")) {
            testDriveInfoLayout.setVisibility(View.GONE);
            testDriveCancelLayoutOne.setVisibility(View.VISIBLE);
            testDriveCancelLayoutTwo.setVisibility(View.GONE);
            llCloseLayout.setVisibility(View.GONE);
            fengeOne.setVisibility(View.VISIBLE);
            fengeTwo.setVisibility(View.VISIBLE);
            fengeThree.setVisibility(View.GONE);
        } else if (testDrivePlanDetailBean.getData().getDriveStatus().equals("20211003")) {
            testDriveInfoLayout.setVisibility(View.VISIBLE);
            testDriveCancelLayoutOne.setVisibility(View.GONE);
            testDriveCancelLayoutTwo.setVisibility(View.GONE);
            llCloseLayout.setVisibility(View.GONE);
            fengeOne.setVisibility(View.VISIBLE);
            fengeTwo.setVisibility(View.GONE);
            fengeThree.setVisibility(View.GONE);
        }
        // The status label comes from the local code table through SqlLiteUtil, not from the raw
        // code.
        tvState.setText(SqlLiteUtil.getTcNameByCode(this, testDrivePlanDetailBean.getData().getDriveStatus()));
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getPotentialCustomerName())) {
            tvUserName.setText(testDrivePlanDetailBean.getData().getPotentialCustomerName());
        }
        // An empty gender or 10021003 hides the badge, 10021001 shows the male icon, and 10021002
        // shows the female icon. Any other code leaves the badge as it was.
        if (TextUtils.isEmpty(testDrivePlanDetailBean.getData().getGender())) {
            tvSex.setVisibility(View.GONE);
        } else if (String.valueOf(testDrivePlanDetailBean.getData().getGender()).equals("10021001")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_male);
        } else if (String.valueOf(testDrivePlanDetailBean.getData().getGender()).equals("10021002")) {
            tvSex.setVisibility(View.VISIBLE);
            tvSex.setBackgroundResource(R.mipmap.icon_female);
        } else if (String.valueOf(testDrivePlanDetailBean.getData().getGender()).equals("10021003")) {
            tvSex.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getIntentLevel())) {
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, testDrivePlanDetailBean.getData().getIntentLevel()));
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getPotentialCustomerPhone())) {
            tvPhone.setText(testDrivePlanDetailBean.getData().getPotentialCustomerPhone());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getCarInfoName())) {
            tvCarType.setText(testDrivePlanDetailBean.getData().getCarInfoName());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriveType())) {
            // The looked-up name is kept in driveType because onClick uses it to decide which
            // paper images to preview.
            driveType = SqlLiteUtil.getTcNameByCode(this, testDrivePlanDetailBean.getData().getDriveType());
            tvDriveType.setText(SqlLiteUtil.getTcNameByCode(this, testDrivePlanDetailBean.getData().getDriveType()));
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriverCard())) {
            tvIdcardNum.setText(testDrivePlanDetailBean.getData().getDriverCard());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getWayName())) {
            tvDriveRoad.setText(testDrivePlanDetailBean.getData().getWayName());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getIdentityCardFront())) {
            //证件统一处理方式：证件不为空时才会显示到界面否则隐藏
            ivIdcardPicFront.setVisibility(View.VISIBLE);
            // Glide loads the image asynchronously; the URL is also kept for the preview screen
            // that onClick opens.
            Glide.with(this).load(testDrivePlanDetailBean.getData().getIdentityCardFront()).into(ivIdcardPicFront);
            idCardFront = testDrivePlanDetailBean.getData().getIdentityCardFront();
        } else {
            ivIdcardPicFront.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getIdentityCardBack())) {
            ivIdcardPicBack.setVisibility(View.VISIBLE);
            Glide.with(this).load(testDrivePlanDetailBean.getData().getIdentityCardBack()).into(ivIdcardPicBack);
            idCardBack = testDrivePlanDetailBean.getData().getIdentityCardBack();
        } else {
            ivIdcardPicBack.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDrivingLicenceFront())) {
            ivLicensePicFront.setVisibility(View.VISIBLE);
            Glide.with(this).load(testDrivePlanDetailBean.getData().getDrivingLicenceFront()).into(ivLicensePicFront);
            licenseFront = testDrivePlanDetailBean.getData().getDrivingLicenceFront();
        } else {
            ivLicensePicFront.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDrivingLicenceBack())) {
            ivLicensePicBack.setVisibility(View.VISIBLE);
            Glide.with(this).load(testDrivePlanDetailBean.getData().getDrivingLicenceBack()).into(ivLicensePicBack);
            licenseBack = testDrivePlanDetailBean.getData().getDrivingLicenceBack();
        } else {
            ivLicensePicBack.setVisibility(View.GONE);
        }
        // Unlike the ID and licence images, this view is never hidden: with no URL it keeps its
        // layout image and responsImg stays null.
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDrivingDisclaimer())) {
            responsImg = testDrivePlanDetailBean.getData().getDrivingDisclaimer();
            Glide.with(this).load(testDrivePlanDetailBean.getData().getDrivingDisclaimer()).into(ivResponsible);
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriveSAt())) {
            // Times arrive as numeric strings parsed with Long.parseLong, and a non-numeric value
            // throws NumberFormatException. The same start value fills both the build time and the
            // start time.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(testDrivePlanDetailBean.getData().getDriveSAt()), "yyyy-MM-dd HH:mm"));
            tvStartTime.setText(DateUtil.longToDateString(Long.parseLong(testDrivePlanDetailBean.getData().getDriveSAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriveEAt())) {
            tvEndTime.setText(DateUtil.longToDateString(Long.parseLong(testDrivePlanDetailBean.getData().getDriveEAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriveSKm())) {
            // The mileage is shown as the raw string followed by KM. The same start value is
            // parsed with Double.parseDouble into driveEKm, which onClick later passes to the
            // mileage screen.
            tvStartMile.setText(testDrivePlanDetailBean.getData().getDriveSKm() + "KM");
            driveEKm = Double.parseDouble(testDrivePlanDetailBean.getData().getDriveSKm());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriveEKm())) {
            tvEndMile.setText(testDrivePlanDetailBean.getData().getDriveEKm() + "KM");
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getDriveRunKm())) {
            tvThisMile.setText(testDrivePlanDetailBean.getData().getDriveRunKm() + "KM");
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getCancelExplain())) {
            tvCancelReason.setText(testDrivePlanDetailBean.getData().getCancelExplain());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getCancelDate())) {
            tvCancelTime.setText(DateUtil.longToDateString(Long.parseLong(testDrivePlanDetailBean.getData().getCancelDate()), "yyyy-MM-dd HH:mm"));
        }
        // The remark line follows the canEditRmk flag rather than whether a remark exists, so it
        // can be visible with empty text.
        if (testDrivePlanDetailBean.getData().isCanEditRmk()) {
            tvCancelReasonRemark.setVisibility(View.VISIBLE);
            tvCancelReasonRemark.setText(testDrivePlanDetailBean.getData().getCancelCauseRemark());
        } else {
            tvCancelReasonRemark.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getCustomerName())) {
            tvDriveName.setText(testDrivePlanDetailBean.getData().getCustomerName());
        }
        if (!TextUtils.isEmpty(testDrivePlanDetailBean.getData().getMobile())) {
            tvDrivePhone.setText(testDrivePlanDetailBean.getData().getMobile());
        }
        // These are overwritten on every load, even with null or empty values; maxMileage is
        // forwarded to the mileage screen and planStatus is replaced before any request.
        cancelCauseRemark = testDrivePlanDetailBean.getData().getCancelCauseRemark();
        planStatus = testDrivePlanDetailBean.getData().getDriveStatus();
        maxMileage = testDrivePlanDetailBean.getData().getMaxMileage(); //最大里程
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Request codes 1 (reason screen) and 2 (mileage screen) must match the branches in
        // onActivityResult, or the returned values are ignored.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_cancel:
                tvCancel.setSelected(true);
                tvClose.setSelected(false);
                intent = new Intent(this, TestDriveCancelReasonActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_close:
                tvCancel.setSelected(false);
                tvClose.setSelected(true);
                // The mileage screen gets driveEKm and both limits; either limit may still be null
                // if its response has not arrived yet.
                intent = new Intent(this, MileInputActivity.class);
                intent.putExtra("driveEKm", driveEKm);
                intent.putExtra("maxMileage", maxMileage);
                intent.putExtra("paramValue", paramValue);
                startActivityForResult(intent, 2);
                break;
            case R.id.iv_responsible:
                // responsImg is null here when the plan has no disclaimer image.
                intent = new Intent(this, PapersPreviewActivity.class);
                intent.putExtra("responsImg", responsImg);
                intent.putExtra("driveType", "责任书");
                startActivity(intent);
                break;
            case R.id.ll_papers_layout:
                // With no drive type loaded, the tap does nothing. Tracking is recorded here
                // because the early return skips the call at the end of the method.
                if (TextUtils.isEmpty(driveType)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                intent = new Intent(this, PapersPreviewActivity.class);
                // The 试乘 name sends the ID card images, and 到店试驾 or 活动试驾 send the licence images;
                // any other name opens the preview with no extras.
                if ("试乘".equals(driveType)) {
                    intent.putExtra("idCardFront", idCardFront);
                    intent.putExtra("idCardBack", idCardBack);
                    intent.putExtra("driveType", driveType);
                } else if ("到店试驾".equals(driveType) || "活动试驾".equals(driveType)) {
                    intent.putExtra("licenseFront", licenseFront);
                    intent.putExtra("licenseBack", licenseBack);
                    intent.putExtra("driveType", driveType);
                }
                startActivity(intent);
                break;
        }
        // Every path except the early return above reaches this tracking call exactly once per
        // tap.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a matching request code triggers a request; a screen closed any
        // other way leaves every field unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The reason screen's cause id and remark replace the current values, and planStatus
            // becomes the code that a cancel sends.
            cancelCauseId = data.getStringExtra("cancelCauseId");
            cancelExplain = data.getStringExtra("cancelExplain");
            canEditRmk = data.getBooleanExtra("canEditRmk", false);
            cancelCauseRemark = data.getStringExtra("remark");
            planStatus = "20211002";
            what = "取消试驾";
            cancelOrFinishTestDrive(what);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Missing extras default to 0.0, and that value is sent as the mileage.
            driveEKm = data.getDoubleExtra("driveEKm", 0.0);
            driveSKm = data.getDoubleExtra("driveSKm", 0.0);
            cancelCauseRemark = data.getStringExtra("remark");
            planStatus = "20211003";
            what = "结束试驾";
            cancelOrFinishTestDrive(what);
        }
    }

    /**
     * Every call sends all six fields, whichever action triggered it. On a cancel, the mileages
     * are whatever is left from loading or an earlier result (0.0 if never set), and the remark is
     * the one typed with the reason. On a finish, cancelCauseId is null unless a cancel result
     * came back earlier.
     */
    private void cancelOrFinishTestDrive(String what) {
        loading.show();
        // One map of Object values holds the strings, boxed doubles and any nulls before NetUtil
        // turns it into a JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("cancelCauseId", cancelCauseId);
        map.put("cancelCauseRemark", cancelCauseRemark);
        map.put("driveEKm", driveEKm);
        map.put("driveSKm", driveSKm);
        map.put("itemId", itemId);
        map.put("driveStatus", planStatus);
        Log.e("取消结束试驾", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .cancelOrFinishTestDrive(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // what is the method's parameter, so the toast names the action taken; the
                        // page closes only after a response reaches onNext.
                        Toast.makeText(TestDriveDetailsActivity.this, what + "操作已完成", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
