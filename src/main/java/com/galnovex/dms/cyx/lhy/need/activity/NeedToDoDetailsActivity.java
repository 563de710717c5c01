/*
 * Shows one appointment from the to-do list and lets the user act on it according to the role
 * stored in preferences. getIntentData reads actionId and the other extras, and initEventAndData
 * asks the presenter to load the details. showAppointDetailsSuccess then stores the bean and
 * customerBusinessId, fills the header, progress steps and fields, and decides which action
 * buttons are visible. The buttons open a time picker to reschedule, confirm a cancellation, or
 * start EditCustomerActivity or CustomerInfoDetailActivity. Success callbacks with a non-empty id,
 * and every return from an activity started with REFRESH_DATA, lead back to loadAppointDetails so
 * the screen is redrawn from fresh data.
 */
package com.galnovex.dms.cyx.lhy.need.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.dms.cyx.CustomerInfoDetailActivity;
import com.galnovex.dms.cyx.EditCustomerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.lhy.need.contract.NeedToDoDetailsContract;
import com.galnovex.dms.cyx.lhy.need.presenter.NeedToDoDetailsPresenter;
import com.galnovex.dms.cyx.lhy.need.utils.NeedUtils;
import com.galnovex.dms.cyx.lhy.need.utils.TimePickerDialog;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 待办中  详情界面
 */
public class NeedToDoDetailsActivity extends BaseActivity<NeedToDoDetailsPresenter> implements NeedToDoDetailsContract.View {

    @BindView(com.galnovex.dms.hq.R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(com.galnovex.dms.hq.R.id.common_toolbar_title_tv)
    TextView mTitleTv;
    @BindView(R.id.common_toolbar_right_tv)
    TextView mRightTv;
    @BindView(R.id.v_toolbar_line)
    View mToolBarLine;

    @BindView(R.id.iv_head)
    CircleImageView mHeadIv;
    @BindView(R.id.iv_sex)
    ImageView mSexIv;
    @BindView(R.id.tv_level)
    TextView mLevelTv;
    @BindView(R.id.tv_customer_name)
    TextView mCustomerNameTv;
    @BindView(R.id.tv_status)
    TextView mStatusTv;
    @BindView(R.id.tv_car)
    TextView mCarTv;

    @BindView(R.id.tv_create_time)
    TextView mCreateTimeTv;
    @BindView(R.id.tv_need_time)
    TextView mNeedTimeTv;
    @BindView(R.id.tv_consultant_name)
    TextView mConsultantNameTv;
    @BindView(R.id.tv_appointment_type)
    TextView mAppointmentTypeTv;
    @BindView(R.id.tv_driver_car_type)
    TextView mDriverCarTypeTv;

    @BindView(R.id.tv_update_time)
    TextView mUpdateTimeTv;
    @BindView(R.id.tv_confirm_shop)
    TextView mConfirmShopTv;
    @BindView(R.id.tv_cancel_need)
    TextView mCancelNeedTv;
    @BindView(R.id.re_drive_layout)
    RelativeLayout reDriveLayout;

    @BindView(R.id.img_inshop)
    ImageView mInShopIv;
    @BindView(R.id.tv_inshop)
    TextView mInShopTv;
    @BindView(R.id.tv_to_test_drive)
    TextView mToTestDriveTv;
    @BindView(R.id.img_test_drive)
    ImageView mTestDriveIv;
    @BindView(R.id.tv_test_drive)
    TextView mTestDriveTv;
    @BindView(R.id.tv_to_order)
    TextView mToOrderTv;
    @BindView(R.id.img_order)
    ImageView mOrderIv;
    @BindView(R.id.tv_order)
    TextView mOrderTv;
    @BindView(R.id.tv_to_hand_car)
    TextView mToHandCarTv;
    @BindView(R.id.img_hand_car)
    ImageView mHandCarIv;
    @BindView(R.id.tv_hand_car)
    TextView mHandCarTv;
    @BindView(R.id.tv_to_defeat)
    TextView mToDefeatTv;
    @BindView(R.id.img_defeat)
    ImageView mDefeatIv;
    @BindView(R.id.tv_defeat)
    TextView mDefeatTv;
    @BindView(R.id.ll_company_layout)
    LinearLayout llCompanyLayout;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_sign)
    TextView tvCompanySign;
    @BindView(R.id.tv_driver_title)
    TextView tvDriverTitle;


    /**
     * Request code shared by all three startActivityForResult calls in this class;
     * onActivityResult reloads the details whenever a result arrives under it.
     */
    private static int REFRESH_DATA = 0x01;

    /**
     * Holds the "userinfo" preferences. It is assigned in initToolbar and read again in
     * showAppointDetailsSuccess for the currentRole check, so that callback depends on initToolbar
     * having run first.
     */
    protected SharedPreferences sp;

    @Override
    protected void initToolbar() {
        sp = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(getActivity(), R.color.zeplin_deep_sky_blue), (float) 1.0);
        mTitleTv.setText("预约明细");
        mTitleTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mRightTv.setText("潜客明细");
        // A missing currentRole reads as an empty string, which matches neither role and so leaves
        // the customer-detail button visible. The same role rule is applied again once the details
        // load.
        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            mRightTv.setVisibility(View.GONE);
        } else if (sp.getString("currentRole", "").equals(Role.WXGW)) {
            mRightTv.setVisibility(View.GONE);
        } else {
            mRightTv.setVisibility(View.VISIBLE);
        }
        mRightTv.setTextColor(ContextCompat.getColor(this, R.color.white));
        mToolBarLine.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.zeplin_deep_sky_blue));
        mToolbar.setNavigationIcon(StringUtils.getDrawable(R.drawable.ic_back_white));
        // Back navigation goes through onBackPressed so it behaves like the system back key; the
        // click is then reported to the Sensors Analytics tracker.
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Fills actionId and the other extras; initEventAndData reads actionId, which stays null
        // until this has run.
        getIntentData();
    }

    /**
     * Intent extras, null when the caller did not pass them. actionId identifies the appointment
     * for the load, update and cancel requests; the other three are only forwarded to
     * EditCustomerActivity.
     */
    String actionId;
    private String mobilePhone;
    private String remark;
    private String orgId;

    private void getIntentData() {
        actionId = getIntent().getStringExtra("actionId");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        remark = getIntent().getStringExtra("remark");
        orgId = getIntent().getStringExtra("orgId");
    }

    @Override
    protected void initEventAndData() {
        loadAppointDetails(actionId);
    }

    /**
     * Reused by the customer-detail and confirm-arrival branches of onViewClicked; each click
     * replaces it with a new Intent.
     */
    private Intent intent;

    /**
     * Every id listed here is routed to this method by ButterKnife.bind in onCreate.
     */
    @OnClick({R.id.common_toolbar_right_tv, R.id.tv_cancel_need, R.id.tv_confirm_shop, R.id.tv_update_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_toolbar_right_tv:
                // customerBusinessId comes from the loaded details, so a tap before
                // showAppointDetailsSuccess has stored it sends null for both ids.
                intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                intent.putExtra("potentialCustomersId", customerBusinessId);
                intent.putExtra("actionId", customerBusinessId);
                intent.putExtra("isFrom", "String");
                startActivityForResult(intent, REFRESH_DATA);
                break;
            case R.id.tv_update_time: //修改预约时间
                // The picked Date is formatted by getTimeTwo and sent to the presenter together
                // with actionId.
                TimePickerDialog.getInstance(getActivity()).showPickerView().setOnItemPickerListener(date -> {
                    loadUpdateAppointInfo(actionId, getTimeTwo(date));
                });
                break;
            case R.id.tv_cancel_need://取消预约
                loadCancelAppoint(actionId);
                break;
            case R.id.tv_confirm_shop://确认进店
                // Forwards the loaded bean as "data" along with the original extras;
                // mAppointDetailsBean is still null if the details have not arrived yet.
                intent = new Intent(getContext(), EditCustomerActivity.class);
                intent.putExtra("isFrom", "NeedToDoDetailsActivity");
                intent.putExtra("data", mAppointDetailsBean);
                intent.putExtra("mobilePhone", mobilePhone);
                intent.putExtra("actionId", actionId);
                intent.putExtra("remark", remark);
                intent.putExtra("orgId", orgId);
                startActivityForResult(intent, REFRESH_DATA);
                break;
        }
    }


    /**
     * 时间 例（2016-01-01 10:10:10）
     */
    private String getTimeTwo(Date date) {
        // The pattern uses 24-hour HH, so a picked time of 3:05:07 PM formats its time part as
        // 15:05:07. The formatter follows the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }


    private void loadAppointDetails(String actionId) {
        getPresenter().loadAppointDetails(actionId);
    }

    private void loadUpdateAppointInfo(String actionId, String agreeFollowUpDate) {
        getPresenter().loadUpdateAppointInfo(actionId, agreeFollowUpDate);
    }

    /**
     * 取消预约
     */
    private void loadCancelAppoint(String actionId) {
        // Only the positive button sends the cancel request; the negative button just records the
        // click and sends nothing.
        new IosAlertDialog(getActivity()).builder().setCancelable(false)
                .setMsg("是否取消预约？")
                .setPositiveButton("取消预约", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        getPresenter().loadCancelAppoint(actionId);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setNegativeButton("暂不取消", new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).show();
    }

    /**
     * Last successfully loaded details, null until the first showAppointDetailsSuccess with a
     * non-null bean; also passed to EditCustomerActivity.
     */
    AppointDetailsBean mAppointDetailsBean;

    /**
     * The selected state drives how each progress step looks. Arrival has no leading connector
     * view, so it sets only two views.
     */
    private void setActionStatus() {
        // 是否到店
        mInShopIv.setSelected(mAppointDetailsBean.isShop());
        mInShopTv.setSelected(mAppointDetailsBean.isShop());


        // 是否试驾
        mToTestDriveTv.setSelected(mAppointDetailsBean.isTestDrive());
        // Each step reads its own flag, so the steps are not forced to be cumulative. For example,
        // a bean with isDelivery true and isSubscription false selects the three delivery views
        // but leaves the order views unselected. The method reads mAppointDetailsBean without a
        // null check and is only called after showAppointDetailsSuccess has stored a non-null
        // bean.
        mTestDriveIv.setSelected(mAppointDetailsBean.isTestDrive());
        mTestDriveTv.setSelected(mAppointDetailsBean.isTestDrive());

        // 是否订车
        mToOrderTv.setSelected(mAppointDetailsBean.isSubscription());
        mOrderIv.setSelected(mAppointDetailsBean.isSubscription());
        mOrderTv.setSelected(mAppointDetailsBean.isSubscription());

        // 是否交车
        mToHandCarTv.setSelected(mAppointDetailsBean.isDelivery());
        mHandCarIv.setSelected(mAppointDetailsBean.isDelivery());
        mHandCarTv.setSelected(mAppointDetailsBean.isDelivery());

        // 是否战败
        mToDefeatTv.setSelected(mAppointDetailsBean.isDefeated());
        mDefeatIv.setSelected(mAppointDetailsBean.isDefeated());
        mDefeatTv.setSelected(mAppointDetailsBean.isDefeated());
    }

    /**
     * Customer id taken from the loaded bean and used as both potentialCustomersId and actionId
     * when opening CustomerInfoDetailActivity.
     */
    private String customerBusinessId;

    @Override
    public void showAppointDetailsSuccess(AppointDetailsBean mAppointDetailsBean) {
        // A null bean returns early, leaving the previous bean, customerBusinessId and all views
        // as they were.
        if (mAppointDetailsBean == null) {
            return;
        }
        this.mAppointDetailsBean = mAppointDetailsBean;
        setActionStatus();
        customerBusinessId = this.mAppointDetailsBean.getCustomerBusinessId();
        // Made visible first so that a hide from an earlier load is undone. The next checks pick
        // the female or male icon for the two gender codes and hide the icon for any other value,
        // including null.
        mSexIv.setVisibility(View.VISIBLE);
        if ("10021002".equals(this.mAppointDetailsBean.getGender())) {
            mSexIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_female));
        } else if ("10021001".equals(this.mAppointDetailsBean.getGender())) {
            mSexIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_male));
        } else {
            mSexIv.setVisibility(View.GONE);
        }

        // 设置意向等级
        if (!Judge.isEmpty(this.mAppointDetailsBean.getIntentLevel())) {
            mLevelTv.setVisibility(View.VISIBLE);
            NeedUtils.setLevelBG(this, mLevelTv, this.mAppointDetailsBean.getIntentLevel());
        } else {
            mLevelTv.setVisibility(View.GONE);
        }
        // 设置名称/公司
        if (!TextUtils.isEmpty(this.mAppointDetailsBean.getCustomerType())) {
            // 客户类型(个人/公司)
            if ("15231003".equals(this.mAppointDetailsBean.getCustomerType())) {
                // For customer type 15231003, the contact name becomes the main name and the
                // customer name moves into the company row tagged 公司. If the type is empty, none
                // of these name or company views are touched, so they keep whatever an earlier
                // load or the layout set.
                mCustomerNameTv.setText(this.mAppointDetailsBean.getContactName());
                llCompanyLayout.setVisibility(View.VISIBLE);
                tvCompanyName.setText(this.mAppointDetailsBean.getCustomerName());
                tvCompanySign.setVisibility(View.VISIBLE);
                tvCompanySign.setText("公司");
            } else {
                mCustomerNameTv.setText(this.mAppointDetailsBean.getCustomerName());
                tvCompanySign.setVisibility(View.GONE);
                llCompanyLayout.setVisibility(View.GONE);
            }
        }

        // Status and appointment type arrive as codes and are passed through
        // SqlLiteUtil.getTcNameByCode with this context; the text shown is whatever it returns.
        mStatusTv.setText(SqlLiteUtil.getTcNameByCode(this, this.mAppointDetailsBean.getClueStatus()));
        mCarTv.setText(this.mAppointDetailsBean.getIntentCar());

        // Both timestamps go through the same TimeUtils formatter, so created and appointment
        // times display in one format.
        mCreateTimeTv.setText(TimeUtils.getDateToMinuteString(this.mAppointDetailsBean.getCreatedAt()));
        mNeedTimeTv.setText(TimeUtils.getDateToMinuteString(this.mAppointDetailsBean.getInvitationsDate()));
        mConsultantNameTv.setText(this.mAppointDetailsBean.getConsultantName());
        mAppointmentTypeTv.setText(SqlLiteUtil.getTcNameByCode(this, this.mAppointDetailsBean.getAppointmentType()));
        mDriverCarTypeTv.setText(this.mAppointDetailsBean.getTestCarDesc());

        // Role decides which actions show, and for each role only the isArrived code 70171003 lets
        // its actions appear. QTJD can only confirm arrival, WXGW can only reschedule or cancel,
        // and any other role, including an empty one, gets all three plus the customer-detail
        // button. For example, WXGW with 70171003 shows reschedule and cancel and hides confirm.
        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            mRightTv.setVisibility(View.GONE);
            mCancelNeedTv.setVisibility(View.GONE);//取消预约
            mUpdateTimeTv.setVisibility(View.GONE);//更新预约时间
            if (this.mAppointDetailsBean.getIsArrived().equals("70171003")) {
                mConfirmShopTv.setVisibility(View.VISIBLE);
            } else {
                mConfirmShopTv.setVisibility(View.GONE);
            }
        } else if (sp.getString("currentRole", "").equals(Role.WXGW)) {
            mRightTv.setVisibility(View.GONE);
            mConfirmShopTv.setVisibility(View.GONE);//确认进店
            if (this.mAppointDetailsBean.getIsArrived().equals("70171003")) {
                mUpdateTimeTv.setVisibility(View.VISIBLE);
                mCancelNeedTv.setVisibility(View.VISIBLE);
            } else {
                mUpdateTimeTv.setVisibility(View.GONE);
                mCancelNeedTv.setVisibility(View.GONE);
            }

        } else {
            mRightTv.setVisibility(View.VISIBLE);
            if (this.mAppointDetailsBean.getIsArrived().equals("70171003")) {
                mConfirmShopTv.setVisibility(View.VISIBLE);//到店按钮
                mUpdateTimeTv.setVisibility(View.VISIBLE);//更新预约时间
                mCancelNeedTv.setVisibility(View.VISIBLE);//取消预约
            } else {
                mConfirmShopTv.setVisibility(View.GONE);
                mUpdateTimeTv.setVisibility(View.GONE);
                mCancelNeedTv.setVisibility(View.GONE);
            }

        }
        //试驾或试乘
        if ("70691002".equals(this.mAppointDetailsBean.getAppointmentType()) ||
                "70691003".equals(this.mAppointDetailsBean.getAppointmentType())) {
            // Only the two appointment types marked 试驾 and 试乘 show the test-vehicle row, and the
            // row title follows the type; every other type, including null, hides it.
            reDriveLayout.setVisibility(View.VISIBLE);
            if ("70691002".equals(this.mAppointDetailsBean.getAppointmentType())) { //试驾
                tvDriverTitle.setText("试驾车型");
            } else if ("70691003".equals(this.mAppointDetailsBean.getAppointmentType())) { //试乘
                tvDriverTitle.setText("试乘车型");
            }
        } else {
            reDriveLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateAppointInfoSuccess(String id) {
        Log.e("showUpdateApccess==", "showUpdateAppointInfoSuccess: " + id);
        // An empty or null id shows no dialog and triggers no reload, so the screen keeps the
        // details from before the update. With an id, the user either opens
        // CustomerInfoDetailActivity, whose return reloads via onActivityResult, or declines and
        // reloads immediately.
        if (!TextUtils.isEmpty(id)) {
            new IosAlertDialog(getActivity()).builder().setCancelable(false)
                    .setMsg("是否修改跟进计划？")
                    .setPositiveButton("前往修改", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Builds a local Intent rather than reusing the intent field; the
                            // isFrom value differs from the one the toolbar button sends.
                            Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", customerBusinessId);
                            intent.putExtra("actionId", customerBusinessId);
                            intent.putExtra("isFrom", "展厅顾问修改预约计划");
                            startActivityForResult(intent, REFRESH_DATA);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton("暂不修改", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            loadAppointDetails(actionId);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
        }

    }

    @Override
    public void showCancelAppointSuccess(String id) {
        // Shows the same follow-up prompt as after rescheduling, but the emptiness test here uses
        // Judge.isEmpty instead of TextUtils.isEmpty; with an empty id nothing is shown or
        // reloaded.
        if (!Judge.isEmpty(id)) {
            new IosAlertDialog(getActivity()).builder().setCancelable(false)
                    .setMsg("是否修改跟进计划？")
                    .setPositiveButton("前往修改", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), CustomerInfoDetailActivity.class);
                            intent.putExtra("potentialCustomersId", customerBusinessId);
                            intent.putExtra("actionId", customerBusinessId);
                            intent.putExtra("isFrom", "展厅顾问修改预约计划");
                            startActivityForResult(intent, REFRESH_DATA);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    })
                    .setNegativeButton("暂不修改", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            // Declining reloads at once so the details reflect the request just
                            // made.
                            loadAppointDetails(actionId);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    }).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity started with REFRESH_DATA triggers a reload on return, whether it finished
        // with RESULT_OK or was backed out of; other request codes are ignored.
        if (requestCode == REFRESH_DATA) {
            loadAppointDetails(actionId);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout that must contain every view id bound by the annotations above.
        return R.layout.activity_need_to_do_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler; those fields stay null until
        // this call has run.
        ButterKnife.bind(this);
    }
}
