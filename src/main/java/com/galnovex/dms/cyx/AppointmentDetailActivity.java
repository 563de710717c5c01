/*
 * Shows one appointment's detail. onStart fetches it using the "id" and "type" extras, stores the
 * result in fields, asks whether IM is available for the customer's number, and fills the views.
 * The role saved under "currentRole" in sp decides which actions appear and what tvComeNo reads.
 * That label later decides which status code the cancel request sends and which toast follows.
 * recordVersion from the detail goes to the change-appointment screen and to the cancel call, and
 * the cancel response replaces it. A static field points at the most recent live instance.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.AppointmentDetailBean;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.HashMap;

import retrofit2.Retrofit;

/**
 * 预约详情
 */
public class AppointmentDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_sex)
    TextView tvUserSex;
    @BindView(R.id.tv_user_state)
    TextView tvUserState;
    @BindView(R.id.name)
    LinearLayout name;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;
    @BindView(R.id.ll_build_time)
    LinearLayout llBuildTime;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_sale)
    LinearLayout llSale;
    @BindView(R.id.tv_come_time)
    TextView tvComeTime;
    @BindView(R.id.ll_come_time)
    LinearLayout llComeTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_drive)
    TextView tvDrive;
    @BindView(R.id.ll_drive)
    LinearLayout llDrive;
    @BindView(R.id.tv_come_no)
    TextView tvComeNo;
    @BindView(R.id.tv_come_yes)
    TextView tvComeYes;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.ll_active)
    LinearLayout llActive;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.re_cus_info)
    RelativeLayout reCusInfo;
    /**
     * Reused for every screen launched from onClick, so it holds only the last Intent built.
     */
    private Intent intent;
    /**
     * Appointment id sent to the detail request; it is 0 when the "id" extra is missing.
     */
    private long id;
    /**
     * activeshop holds the status code from the detail and drives setViewIsVisiable. recordVersion
     * starts from the detail and is replaced by the cancel response. taskStatus is set only by a
     * tv_come_no click.
     */
    private String taskStatus, activeshop, recordVersion;
    /**
     * Parsed from the detail's task id string in bindDataInView and sent with the cancel request.
     */
    private int taskId;
    /**
     * Second argument of the detail request, read from the "type" extra with default 0.
     */
    private int type;
    private AppointmentDetailBean.DataBean appointmentDetailBean;
    private IMStateBean.DataBean imStateBean;
    public static AppointmentDetailActivity instance;
    /**
     * phone is set only when the detail has a mobile number, and it is what the call, message and
     * phone actions use. mobilePhone is copied from the detail on every load, even when null, and
     * is what the IM query sends.
     */
    private String phone, mobilePhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_detail_avtivity);
        // The extras must be read here, before onStart sends the first request that uses them.
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        // Binding must follow setContentView, because views are looked up in the window's decor
        // view. It must also come before the role check below, which touches tvEdit.
        ButterKnife.bind(this);
        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            //客服不能编辑
            tvEdit.setVisibility(View.GONE);
        }
        // Holds the most recently created instance. It is cleared when that instance is destroyed.
        instance = this;
        //初始化按钮颜色
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        // IM stays disabled with the unlabelled icon until doGetImState gets a successful
        // response.
        tvIm.setEnabled(false);
        // Listeners are attached once here, but their handlers read fields that doAction fills
        // later, so a click before the first load finishes sees them unset.
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this activity. Destroying an
        // older instance after a newer one was created therefore keeps the newer one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not just on creation, so coming back from a screen opened here,
        // such as ChangeAppointmentActivity, reloads the detail and refreshes recordVersion.
        doAction();
    }

    /**
     * Fetches the detail for id and type. On success with data it stores the bean, its status,
     * version and mobile number, then starts the IM query and fills the views. An unsuccessful
     * response or null data leaves the screen unchanged.
     */
    private void doAction() {
        loading.show();
        Retrofit retrofit = RetrofitUtils.getInstance(this).getRetrofit();
        CustomerApi customerApi = retrofit.create(CustomerApi.class);
        customerApi.getAppointmentDetail(id, type).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppointmentDetailBean>(loading, this) {
                    @Override
                    public void onNext(AppointmentDetailBean res) {
                        if (res.isSuccess()) {
                            if (res.getData() != null) {
                                appointmentDetailBean = res.getData();
                                Log.e("111111111", res.getData().toString());
                                activeshop = res.getData().getAppointmentStatus();
                                recordVersion = res.getData().getRecordVersion();
                                // mobilePhone must be stored before doGetImState runs, because
                                // that method sends it.
                                mobilePhone = appointmentDetailBean.getMobilePhone();
                                Log.e("AppointmentDetail", id + "-----" + type + "activeshop:" + activeshop);
                                Log.e("activeshop", SqlLiteUtil.getTcNameByCode(AppointmentDetailActivity.this, activeshop));
                                //判断是否IM可用
                                doGetImState();
                                // The IM query is asynchronous, so the views are filled without
                                // waiting for it; its result only changes tvIm.
                                bindDataInView();
                            }
                        }
                    }
                });
    }

    /**
     * 获取im的接口
     */
    private void doGetImState() {
        // Asks whether IM is usable for mobilePhone, passing the fixed "hq" argument. On a
        // successful response, only the useful code 20001001 enables the button with the customer
        // icon; any other code or null data disables it with the gray icon. An unsuccessful
        // response leaves the button as it was.
        loading.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appRole", sp.getString("currentRole", ""));
        headers.put("jwt", sp.getString("jwt", ""));
        Retrofit retrofit = RetrofitUtils.getInstance(this).getRetrofit();
        CustomerApi customerApi = retrofit.create(CustomerApi.class);
        customerApi.getImState("hq", mobilePhone).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean res) {
                        if (res.isSuccess()) {
                            imStateBean = res.getData();
                            if (imStateBean != null && "20001001".equals(imStateBean.getUseful())) {
                                tvIm.setBackgroundResource(R.mipmap.icon_im_customer);
                                tvIm.setEnabled(true);
                            } else {
                                tvIm.setBackgroundResource(R.mipmap.icon_xiaoxi_gray);
                                tvIm.setEnabled(false);
                            }
                        }
                    }
                });
    }

    //上面数据
    private void bindDataInView() {
        // taskId must be a decimal int string; null or non-numeric text throws
        // NumberFormatException here, before any view is filled.
        taskId = Integer.parseInt(appointmentDetailBean.getTaskId());
        if (appointmentDetailBean.getCustomerName() == null) {
            tvUserName.setText("暂无");
        } else {
            tvUserName.setText(appointmentDetailBean.getCustomerName());
        }
        // Gender is compared as text via String.valueOf: 10021001 shows the male icon, 10021002
        // the female icon, and 10021003 hides the view. Any other value leaves the view's
        // visibility as it was.
        if ((Object) appointmentDetailBean.getGender() == null || TextUtils.isEmpty(String.valueOf(appointmentDetailBean.getGender()))) {
            tvUserSex.setVisibility(View.GONE);
        } else if (String.valueOf(appointmentDetailBean.getGender()).equals("10021001")) {
            tvUserSex.setVisibility(View.VISIBLE);
            tvUserSex.setBackgroundResource(R.mipmap.icon_male);
        } else if (String.valueOf(appointmentDetailBean.getGender()).equals("10021002")) {
            tvUserSex.setVisibility(View.VISIBLE);
            tvUserSex.setBackgroundResource(R.mipmap.icon_female);
        } else if (String.valueOf(appointmentDetailBean.getGender()).equals("10021003")) {
            tvUserSex.setVisibility(View.GONE);
        }
        // A null name shows "无", while other missing fields show "暂无". The same name is compared
        // with "潜客" in onClick to decide whether the customer row opens anything.
        if (appointmentDetailBean.getName() == null) {
            tvUserState.setText("无");
        } else {
            tvUserState.setText(appointmentDetailBean.getName());
        }
        if (appointmentDetailBean.getMobilePhone() == null) {
            tvPhone.setText("暂无");
        } else {
            tvPhone.setText(appointmentDetailBean.getMobilePhone());
            // phone is assigned only in this branch, so with no mobile number it keeps null or the
            // value from an earlier load.
            phone = appointmentDetailBean.getMobilePhone();
        }
        if (appointmentDetailBean.getCreateTime() == null) {
            tvBuildTime.setText("暂无");
        } else {
            // The create time string is parsed with Long.valueOf, so non-numeric text throws
            // NumberFormatException. The reception time below is parsed the same way.
            tvBuildTime.setText(DateUtil.longToDateString(Long.valueOf(appointmentDetailBean.getCreateTime()), "yyyy-MM-dd HH:mm"));
        }
        if (appointmentDetailBean.getAdviserName() == null) {
            tvSale.setText("暂无");
        } else {
            tvSale.setText(appointmentDetailBean.getAdviserName());
        }
        if (appointmentDetailBean.getReceptionTime() == null) {
            tvComeTime.setText("暂无");
        } else {
            tvComeTime.setText(DateUtil.longToDateString(Long.valueOf(appointmentDetailBean.getReceptionTime()), "yyyy-MM-dd HH:mm"));
        }
        if (appointmentDetailBean.getReservationtype() == null) {
            tvType.setText("暂无");
        } else {
            // Reservation type, and the level below, are codes turned into display names through
            // SqlLiteUtil.getTcNameByCode.
            tvType.setText(SqlLiteUtil.getTcNameByCode(this, appointmentDetailBean.getReservationtype()));
        }
        if (TextUtils.isEmpty(appointmentDetailBean.getBrandSeriesModel())) {
            // An empty or null model clears the text instead of showing "暂无".
            tvDrive.setText("");
        } else {
            tvDrive.setText(appointmentDetailBean.getBrandSeriesModel());
        }
        if (TextUtils.isEmpty(appointmentDetailBean.getLevel())) {
            tvUserLevel.setVisibility(View.GONE);
        } else {
            tvUserLevel.setVisibility(View.VISIBLE);
            // Every "级" character is removed from the looked-up level name before it is shown.
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(this, appointmentDetailBean.getLevel()).replace("级", ""));
        }
        // Visibility depends on activeshop, which doAction sets before this method is called.
        setViewIsVisiable();
    }

    private void setViewIsVisiable() {
        // Role QTJD hides IM, the change action and lineTwo, and labels tvComeNo "未到店". Role ZTGW
        // shows IM and labels tvComeNo "取消预约". For both roles, status 70171003 shows the action
        // buttons on a white bar, and 70171001, 70171002 or 70171004 hide them on an f5f5f5 bar.
        // Any other status or role leaves these views as they were.
        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            //坐席：隐藏im和换预约
            llIm.setVisibility(View.GONE);
            tvChange.setVisibility(View.GONE);
            // This label is matched again in onClick and in the cancel response to choose the
            // status code and the toast.
            tvComeNo.setText("未到店");
            lineTwo.setVisibility(View.GONE);
            Log.e("activeshop", SqlLiteUtil.getTcNameByCode(this, activeshop));
            // activeshop must be non-null here, because equals is called on it.
            if (activeshop.equals("70171003")) {
                tvComeNo.setVisibility(View.VISIBLE);
                tvComeYes.setVisibility(View.VISIBLE);
                llActive.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
            } else if (activeshop.equals("70171001") || activeshop.equals("70171002") || activeshop.equals("70171004")) {
                tvComeNo.setVisibility(View.GONE);
                tvComeYes.setVisibility(View.GONE);
                //背景颜色设置
                llActive.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
        } else if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
            //tl 可以换预约，取消预约，im
            llIm.setVisibility(View.VISIBLE);
            Log.e("activeshop", SqlLiteUtil.getTcNameByCode(this, activeshop));
            if (activeshop.equals("70171003")) {
                tvComeNo.setVisibility(View.VISIBLE);
                tvComeYes.setVisibility(View.VISIBLE);
                tvChange.setVisibility(View.VISIBLE);
                llActive.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
            } else if (activeshop.equals("70171001") || activeshop.equals("70171002") || activeshop.equals("70171004")) {
                tvComeNo.setVisibility(View.GONE);
                tvComeYes.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                llActive.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            }
            // Set after the status branch, so the ZTGW label is "取消预约" whatever the status.
            tvComeNo.setText("取消预约");
            lineTwo.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // Each registered view routes to onClick below, which dispatches on the view id.
        tvEdit.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvComeNo.setOnClickListener(this);
        tvComeYes.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvIm.setOnClickListener(this);
        tvCall.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        tvPhone.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        reCusInfo.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cases read fields filled by doAction. The tracking call after the switch runs for
        // every click, including the finish case.
        switch (v.getId()) {
            case R.id.tv_left:
                //返回
                finish();
                break;
            case R.id.re_cus_info:
                //层级和潜客
                if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
                    // Opens the customer detail only for role ZTGW and only when the name text is
                    // exactly "潜客"; in every other case the click does nothing.
                    if ("潜客".equals(appointmentDetailBean.getName())) {
                        intent = new Intent(this, CustomerInfoDetailActivity.class);
                        intent.putExtra("potentialCustomersId", appointmentDetailBean.getPotentialCustomersId());
                        intent.putExtra("actionId", appointmentDetailBean.getActionId());
                        intent.putExtra("isFrom", "AppointmentDetailActivity");
                        startActivity(intent);
                    }
                }

                break;
            case R.id.tv_edit:
                //编辑
                break;
            case R.id.tv_msg:
                //留言
                AppUtil.sendMessageNoContent(this, phone);
                break;
            case R.id.tv_im:
                //im
                break;
            case R.id.tv_call:
                //回访
                AppUtil.callDial(this, phone);
                break;
            case R.id.tv_change:
                //换预约
                intent = new Intent(this, ChangeAppointmentActivity.class);
                // Passes the whole bean and the current recordVersion. When that screen returns,
                // onStart reloads the detail.
                intent.putExtra("appointmentDetailBean", appointmentDetailBean);
                intent.putExtra("recordVersion", recordVersion);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                //电话
                AppUtil.callDial(this, phone);
                break;
            case R.id.tv_come_yes:
                //到店
                if (sp.getString("currentRole", "").equals(Role.QTJD)) { //坐席
                    // Only role QTJD opens the add-customer screen, passing the bean, the "inShop"
                    // flag and the task id string; for ZTGW the click does nothing.
                    intent = new Intent(this, AddCustomerActivity.class);
                    intent.putExtra("appointmentDetailBean", appointmentDetailBean);
                    intent.putExtra("isFrom", "AppointmentDetailActivity");
                    intent.putExtra("inShop", "inShop");
                    intent.putExtra("taskId", appointmentDetailBean.getTaskId());
                    startActivity(intent);
                } else if (sp.getString("currentRole", "").equals(Role.ZTGW)) { //tl
                }
                break;
            case R.id.tv_come_no:
                //未到店或取消预约
                if (tvComeNo.getText().toString().equals("未到店")) {
                    // The label set in setViewIsVisiable picks the status: "未到店" gives 70041003
                    // and "取消预约" gives 70041004. Any other label keeps the previous taskStatus,
                    // which is null on the first click.
                    taskStatus = "70041003";
                } else if (tvComeNo.getText().toString().equals("取消预约")) {
                    taskStatus = "70041004";
                }
                doCancelAppointment();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 取消按钮
     */
    public void doCancelAppointment() {
        // Sends taskId, the current recordVersion and taskStatus. On a response carrying
        // data.recordVersion it stores that version, shows a toast chosen by the tvComeNo label
        // and closes the screen.
        loading.show();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appRole", sp.getString("currentRole", ""));
        headers.put("jwt", sp.getString("jwt", ""));
        Retrofit retrofit = RetrofitUtils.getInstance(this).getRetrofit();
        CustomerApi customerApi = retrofit.create(CustomerApi.class);
        customerApi.DoCancelAppointment(taskId, recordVersion, taskStatus).compose(RxUtils.rxSchedulerHelper()).
                subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The response must contain a data object with a recordVersion. Otherwise
                        // the screen stays open without the toast and finish.
                        JsonElement data = jsonObject.get("data");
                        if (data == null || !data.isJsonObject() || data.getAsJsonObject().get("recordVersion") == null
                                || data.getAsJsonObject().get("recordVersion").isJsonNull()) {
                            return;
                        }
                        recordVersion = data.getAsJsonObject().get("recordVersion").getAsString();
                        // The label is read again here: "未到店" gives the "未到店" toast, and any other
                        // label gives "取消成功".
                        if (tvComeNo.getText().toString().equals("未到店")) {
                            Toast.makeText(AppointmentDetailActivity.this, "未到店", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AppointmentDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                        }
                        finish();
                    }
                });
    }
}
