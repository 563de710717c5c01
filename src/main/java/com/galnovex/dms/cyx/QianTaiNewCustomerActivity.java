/*
 * Records a walk-in customer visit from a form of name, phone, gender and sales adviser, posts it
 * to the save endpoint and closes the screen once a response arrives. When opened from
 * ReceptionFragment with a selected appointment record, the form is prefilled from that record,
 * and its phone number is looked up to fetch the customer's roles, which decide whether the
 * adviser field can be tapped. The adviser picker reports back through onActivityResult and fills
 * employeeNo and employeeName, and the gender listener keeps sex in step with the radio buttons.
 * doSave validates the form, then doSaveAction builds the request from these shared fields.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.MyAppointmentBean;
import com.galnovex.dms.cyx.bean.QueryCustByPhoneBean;
import com.galnovex.dms.cyx.bean.SalesNameBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*新增客流*/
public class QianTaiNewCustomerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_left)//返回按钮
            TextView tvLeft;
    @BindView(R.id.tv_title)//标题
            TextView tvTitle;
    @BindView(R.id.et_user_name)//客户名称
            EditText etUserName;
    @BindView(R.id.et_phone)//手机号
            EditText etPhone;
    @BindView(R.id.rbt_sex_male)//性别-男
            RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)//性别-女
            RadioButton rbtFemale;
    @BindView(R.id.rg_sex)//性别
            RadioGroup rgSex;
    @BindView(R.id.tv_sale_name)//销售顾问
            TextView tvSaleName;
    @BindView(R.id.tv_sale_select)//销售顾问筛选按钮
            TextView tvSaleSelect;
    @BindView(R.id.ll_sales_name)//销售顾问模块
            LinearLayout llSalesName;
    @BindView(R.id.tv_save)//保存按钮
            TextView tvSave;


    /**
     * Used only to launch the adviser picker.
     */
    private Intent intent;
    /**
     * Collects the role codes from the phone lookup, and getManagerAssignsChoosed checks it for
     * Role.ZTGW.
     */
    private List<String> roleList = new ArrayList<>();
    private String[] roles;
    /*性别*/
    private String sex;

    /**
     * Sent as "buttonType", and onClick sets it to "1" just before each save.
     */
    private String buttonType;

    /**
     * employeeNo and employeeName stay null until an adviser is picked in onActivityResult,
     * because an adviser name prefilled from the appointment only sets the text of tvSaleName.
     */
    private String employeeNo;
    private String employeeName;
    /*状态*/
    private int status;
    /*选中的 item 实体类*/
    MyAppointmentBean.DataBean.RecordsBean myAppointmentListBean;
    private QueryCustByPhoneBean.DataBean queryCustByPhoneBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, since binding looks up the views
        // by ID in it.
        setContentView(R.layout.qiantai_new_customer_activity);
        ButterKnife.bind(this);
        // The caller must supply an isFrom extra, because equals is called on it directly.
        String isFrom = getIntent().getStringExtra("isFrom");
        if (isFrom.equals("ReceptionFragment")) {
            // Only this branch has a selected record, and the prefill, the phone lookup and the
            // taskId sent on save all depend on it.
            myAppointmentListBean = ((MyAppointmentBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data"));
            tvTitle.setText("客流登记");
        } else {
            myAppointmentListBean = null;
            tvTitle.setText("新增客流");

        }
        // Called after myAppointmentListBean is set, because initViewWithData reads it.
        initListener();
    }

    private void initListener() {
        // Prefill runs before rgSex gets its listener, so rgSex.check there does not reach
        // onCheckedChanged, which is why the prefill also assigns sex itself.
        initViewWithData();
        tvLeft.setOnClickListener(this);//返回按钮
        tvSaleName.setOnClickListener(this);//销售顾问
        tvSave.setSelected(true);
        tvSave.setOnClickListener(this);//保存按钮
        rgSex.setOnCheckedChangeListener(this);//性别

    }

    //赋值
    private void initViewWithData() {
        // Null when the screen was opened for a fresh entry, so the form starts blank.
        if (myAppointmentListBean != null) {
            //客户名称
            if (!TextUtils.isEmpty(myAppointmentListBean.getCustomerName())) {
                etUserName.setText(myAppointmentListBean.getCustomerName());

            }
            //手机号
            if (!TextUtils.isEmpty(myAppointmentListBean.getMobilePhone())) {
                etPhone.setText(myAppointmentListBean.getMobilePhone());
                // The lookup runs only when the record has a phone, and its response decides how
                // the adviser field behaves.
                queryCustByPhone(myAppointmentListBean.getMobilePhone());
            }
            //性别
            if (!TextUtils.isEmpty(myAppointmentListBean.getGender())) {
                // A gender other than these two codes leaves no button checked and sex unchanged.
                if (myAppointmentListBean.getGender().equals("10021001")) {
                    //男
                    rgSex.check(R.id.rbt_sex_male);
                    sex = "10021001";

                } else if (myAppointmentListBean.getGender().equals("10021002")) {
                    //女
                    rgSex.check(R.id.rbt_female);
                    sex = "10021002";
                }
            }

        }
    }

    //根据手机号查询用户信息
    private void queryCustByPhone(String phone) {
        // The response is handled in onNext below, and the loading dialog is passed to
        // CommonSubscriber.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .queryCustByPhone(phone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<QueryCustByPhoneBean>(loading, QianTaiNewCustomerActivity.this) {

                    @Override
                    public void onNext(QueryCustByPhoneBean bean) {
                        queryCustByPhoneBean = bean.getData();
                        // With empty or null roles the adviser field keeps its layout defaults,
                        // and neither branch below runs.
                        if (!TextUtils.isEmpty(bean.getData().getRoles())) {
                            // For example "a,b" splits into "a" and "b", and both are appended to
                            // roleList.
                            roles = bean.getData().getRoles().split(",");
                            for (int i = 0; i < roles.length; i++) {
                                roleList.add(roles[i]);
                            }

                            // Both branches show the appointment's adviser name and differ only in
                            // whether it can be tapped. When Role.ZTGW is present the field is
                            // disabled so onClick cannot open the picker, and INVISIBLE keeps the
                            // hint's space in the layout.
                            if (getManagerAssignsChoosed()) {
                                //设置enable属性为false
                                tvSaleName.setEnabled(false);
                                tvSaleName.setText(myAppointmentListBean.getAdviserName());
                                tvSaleSelect.setVisibility(View.INVISIBLE);
                            } else {
                                //设置enable属性为true
                                tvSaleName.setEnabled(true);
                                tvSaleName.setText(myAppointmentListBean.getAdviserName());
                                tvSaleSelect.setVisibility(View.VISIBLE);

                            }

                        }

                    }
                });
    }

    //判断是否有"10061015"角色
    public boolean getManagerAssignsChoosed() {
        if (roleList.contains(Role.ZTGW)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.tv_sale_name://销售顾问
                intent = new Intent(QianTaiNewCustomerActivity.this, SalesNameActivity.class);
                // Request code 0 matches the check in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_save:
                //保存
                buttonType = "1";
                // buttonType and status are set right before doSave, so each save sends "1" and 0.
                status = 0;//0是默认，点击保存的状态
                doSave();
                break;
        }
        // Tracking runs after every branch, including the one that has just called finish().
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //保存验证
    private void doSave() {
        // The name is checked after trimming, so a name of only spaces is rejected. The phone
        // number is not checked.
        if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
            Toast.makeText(QianTaiNewCustomerActivity.this, "客户名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (tvSaleName.getText().toString().trim().equals("请选择")) {
            Toast.makeText(QianTaiNewCustomerActivity.this, "销售顾问不能为空", Toast.LENGTH_SHORT).show();
        } else {
            doSaveAction();
        }


    }

    //保存提交
    private void doSaveAction() {
        // Fields this form does not collect are sent as empty strings, and id is empty with
        // recordVersion 0.
        Map<String, Object> para = new HashMap<>();
        para.put("customerName", etUserName.getText().toString().trim());
        para.put("arrivePeopleNum", "");
        para.put("arriveDate", "");
        para.put("leaveTime", "");
        para.put("mobilePhone", etPhone.getText().toString().trim());
        para.put("employeeNo", employeeNo);
        para.put("remark", "");
        para.put("status", status);
        // sex is null here if no gender was prefilled or chosen.
        para.put("gender", sex);
        para.put("employeeName", employeeName);
        para.put("cusSource", "");
        para.put("inteBrand", "");
        para.put("inteCarSeries", "");
        para.put("inteCarType", "");
        para.put("inteCarPackage", "");
        para.put("inteColor", "");
        para.put("recordVersion", 0);
        para.put("buttonType", buttonType);
        para.put("id", "");
        //新增客流时没有选中的 item
        para.put("taskId", myAppointmentListBean == null ? "" : myAppointmentListBean.getId());
        para.put("type", "");

        Log.e("新的保存", para.toString());

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .doNewSave(NetUtil.mapToJsonBody(para))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DoNewSaveBean>(loading, QianTaiNewCustomerActivity.this) {
                    @Override
                    public void onNext(DoNewSaveBean bean) {
                        // The screen closes as soon as onNext runs, and the response bean is not
                        // read.
                        finish();
                    }


                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker's request code is used, so cancelling keeps the
        // previous choice.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            // The returned Intent must carry a SalesNameBean under "SalesName", because it is cast
            // and read without a check.
            SalesNameBean afterSalesBean = (SalesNameBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(afterSalesBean.getUserName());
            employeeNo = afterSalesBean.getUserId();
            employeeName = afterSalesBean.getUserName();
            // Sets the same name as the setText above, now taken from employeeName.
            tvSaleName.setText(employeeName);
            Log.e("AddAdd", "====" + employeeNo);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // sex stays null until a gender is prefilled or a button is tapped while the listener is attached.
        switch (checkedId) {
            case R.id.rbt_sex_male:
                sex = "10021001";
                break;
            case R.id.rbt_female:
                sex = "10021002";
                break;

        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group,checkedId);
    }
}
