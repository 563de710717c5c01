/*
 * Records a new showroom visitor entry ("客流") and sends it to the server through CustomerApi.
 * onCreate reads the launch extras, then calls ButterKnife.bind, initView, getTimerPicker and
 * initListener in that order. When the screen is opened from AppointmentDetailActivity, initView
 * prefills the form from the appointment. initListener then overwrites tvTime with the current
 * time. The three bottom buttons set buttonType, status and their selected state, validate the
 * form, then either check the phone number or post the form map through doNewSave. The success
 * callback reads that selected state to decide what to close. Fields such as employeeNo,
 * employeeName, status and sex are shared state: click, radio and activity-result handlers write
 * them, and the request builders read them.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.AddCustomerBean;
import com.galnovex.dms.cyx.bean.AppointmentDetailBean;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.DoInShopBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SalesNameBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.activity.SearchFlowActivity;
import com.galnovex.dms.cyx.ss.bean.SearchClientBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增客流
 */
public class AddCustomerActivityNew extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.ll_sales_name)
    LinearLayout ll_sales_name;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_sale_select)
    TextView tvSaleSelect;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * The selected state of the three action views records which action was pressed last; the
     * network success callbacks read it back to choose between clearing the form and finishing.
     */
    @BindView(R.id.rbt_invalid)
    TextView rbtInvalid;        //无效
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;        //保存并新增
    @BindView(R.id.rbt_save)
    TextView rbtSave;           //保存
    @BindView(R.id.rbg)
    LinearLayout rbg;            //底部时间状态
    @BindView(R.id.ed_user_name_search)
    ImageView edUserNameSearch;  //搜索
    @BindView(R.id.ed_user_phone_search)
    ImageView edUserPhoneSearch; //搜索
    @BindView(R.id.tv_speak)
    TextView tvSpeak;            //语音输入


    /**
     * Counter behind the minus and plus buttons; it starts at 1, so the first plus press writes
     * "2" into etNum.
     */
    private int num = 1;
    /**
     * Sent as "status": the invalid button sets 10011002, both save buttons set 0, and initView
     * parses it from the appointment's reception type.
     */
    private long status;
    /**
     * Sent as "gender": 0 for unspecified, or 10021001 / 10021002 from the radio group, or parsed
     * from the appointment in initView.
     */
    private int sex;
    private TimePickerView pvTime;
    /**
     * Each call to getTime and getTimeString creates a new formatter and assigns it here.
     */
    private SimpleDateFormat format;
    /**
     * Holds the last intent used to open SalesNameActivity with request code 0.
     */
    private Intent intent;
    private ModelsdictBean modelsdictBean;
    private SeriessdictBean seriessdictBean;
    private BrandsallBean brandsallBean;
    /**
     * These car IDs are reset or filled in initView, but the request maps below send "" or 0 in
     * their place instead of reading these fields.
     */
    private long inteBrand = 0;// 品牌ID
    private long inteCarSeries = 0;// 车系ID
    private long inteCarType = 0;// 车型ID
    private long inteCarPackage = 0;// 车款ID
    private long inteColor = 0;// 颜色ID
    private String customerName = "";// 姓名
    private String arrivePeopleNum = "";// 人数
    private long leaveTime = 0;// 离店时间
    private String mobilePhone = "";// 手机号
    /**
     * Adviser ID sent as "employeeNo"; onActivityResult fills it from the SalesNameActivity
     * result, and getResult fills it from the "contant" value.
     */
    private String employeeNo = "";// 顾问ID
    private String remark = "";// 备注
    /**
     * "0" for the invalid button and "1" for both save buttons; it stays null until one of them is
     * pressed.
     */
    private String buttonType;
    private String cusSource = "";// 客户来源
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;
    private String isFrom;
    /**
     * "0" unless the appointment supplied a version; doNewSave ignores it and always sends 0.
     */
    private String recordVersion; // 版本号
    private AppointmentDetailBean.DataBean appointmentDetailBean;
    /**
     * Holds the data of the last successful addCustomer response.
     */
    private AddCustomerBean.DataBean addCustomerbean;  //存返回值的地方
    /**
     * Reception time as a string of epoch milliseconds; initView passes it to Long.valueOf before
     * formatting.
     */
    private String arriveDate = "";//进店时间
    private String employeeName;//添加的销售名字
    private String errorMessge;
    /**
     * etitPhone and beforePhone hold the phone text after and before each edit, so the watcher can
     * skip a lookup when the text did not actually change.
     */
    private String etitPhone;               //改变后的值
    private String beforePhone;             //未改变前的值
    /**
     * When non-empty, a successful doNewSave also finishes AppointmentDetailActivity through its
     * static instance.
     */
    private String inShop;
    private String taskId;
    private String type;
    private String id;
    private JsonObject jsonString;

    /**
     * isFrom.equals is called directly on the extra, so whoever launches this screen must put an
     * "isFrom" string in the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_new);
        isFrom = getIntent().getStringExtra("isFrom");
        // Only this branch sets appointmentDetailBean, inShop, type and taskId; on every other
        // launch they stay null.
        if (isFrom.equals("AppointmentDetailActivity")) {
            appointmentDetailBean = (AppointmentDetailBean.DataBean) getIntent().getSerializableExtra("appointmentDetailBean");
            recordVersion = appointmentDetailBean.getRecordVersion();
            inShop = getIntent().getStringExtra("inShop");
            type = appointmentDetailBean.getReceptionType();
            taskId = appointmentDetailBean.getTaskId();
            Log.e("前台接待新增客流", inShop + "=====" + taskId);
        } else {
            recordVersion = "0";
        }
        // Binding has to come before initView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
        getTimerPicker();
        initListener();
    }
    /**
     * EventBus delivers each posted SearchClientBean here on the main thread; the handler only
     * logs the client name and leaves the form untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(SearchClientBean msg){
        System.out.println("我更想了");
        Log.e("==返回回来", "是滴"+msg.getClientName() );
    }

    /**
     * Resets the optional form values, then copies each non-null appointment value into fields and
     * views. Numeric strings go through Long.parseLong and Integer.parseInt, which throw
     * NumberFormatException on non-numeric text.
     */
    private void initView() {
        arrivePeopleNum = "";
        leaveTime = 0;
        remark = "";
        cusSource = "";
        inteCarPackage = 0;
        inteColor = 0;
        if (appointmentDetailBean != null) {
            if (appointmentDetailBean.getCustomerName() != null) {
                customerName = appointmentDetailBean.getCustomerName();
            }
            if (appointmentDetailBean.getReceptionTime() != null) {
                arriveDate = appointmentDetailBean.getReceptionTime();
            }
            if (appointmentDetailBean.getMobilePhone() != null) {
                mobilePhone = appointmentDetailBean.getMobilePhone();
            }
            if (appointmentDetailBean.getReceptionType() != null) {
                status = Long.parseLong(appointmentDetailBean.getReceptionType());
            }
            if (appointmentDetailBean.getGender() != null) {
                sex = Integer.parseInt(appointmentDetailBean.getGender());
            }
            if (appointmentDetailBean.getAdviserName() != null) {
                employeeName = appointmentDetailBean.getAdviserName();
            }
            if (appointmentDetailBean.getBrandId() != null) {
                inteBrand = Long.parseLong(appointmentDetailBean.getBrandId());
            }
            if (appointmentDetailBean.getSeriesId() != null) {
                inteCarSeries = Long.parseLong(appointmentDetailBean.getSeriesId());
            }
            if (appointmentDetailBean.getModelId() != null) {
                inteCarType = Long.parseLong(appointmentDetailBean.getModelId());
            }
            if (appointmentDetailBean.getRecordVersion() != null) {
                recordVersion = appointmentDetailBean.getRecordVersion();
            }
            if (employeeName != null) {
                tvSaleName.setText(employeeName);
            }
            // arriveDate holds milliseconds, so it is converted with Long.valueOf and shown in the
            // same yyyy-MM-dd HH:mm pattern that getTimeString parses.
            if (!TextUtils.isEmpty(arriveDate)) {
                tvTime.setText(DateUtil.longToDateString(Long.valueOf(arriveDate), "yyyy-MM-dd HH:mm"));
            }
            if (customerName != null) {
                etUserName.setText(customerName);
            }
            if (mobilePhone != null) {
                etPhone.setText(mobilePhone);
            }
            // A null gender checks "unspecified", "10021001" checks male, and every other value
            // checks female. The radio listener is only registered later in initListener, so these
            // setChecked calls do not reach onCheckedChanged; sex was already parsed above.
            if (appointmentDetailBean.getGender() == null) {
                rbtSexNo.setChecked(true);
            } else if (appointmentDetailBean.getGender().equals("10021001")) {
                rbtSexMale.setChecked(true);
            } else {
                rbtFemale.setChecked(true);
            }
        }
    }

    /**
     * 点击事件
     */
    private void initListener() {
        // Runs after initView, so the current time replaces any reception time initView showed,
        // and that current time is what gets saved unless the picker changes it.
        String toString = getTime(new Date());
        tvTime.setText(toString);
        tvLeft.setOnClickListener(this);
        ll_time_select.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        tvMinus.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this));
        rbtInvalid.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        ll_sales_name.setOnClickListener(this);
        // The activity itself watches the phone field; see beforeTextChanged and afterTextChanged.
        etPhone.addTextChangedListener(this);
        edUserNameSearch.setOnClickListener(this);
        edUserPhoneSearch.setOnClickListener(this);
        tvSpeak.setOnClickListener(this);
    }

    /**
     * Validates the number with BaseFragment.isPhoneNumber and shows a toast when it fails. For a
     * valid number, the only thing this method does is show the loading dialog; it does not call
     * doNewSave.
     */
    private void getSearchResult(String phone) {
        if (!BaseFragment.isPhoneNumber(phone)) {
            Toast.makeText(AddCustomerActivityNew.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        loading.show();
    }
    /**
     * Builds the request map from what the views show at this moment, not from the fields initView
     * filled. Car fields go as "", recordVersion goes as 0, and the result is posted to the
     * doNewSave endpoint. CommonSubscriber receives the loading dialog along with the activity.
     */
    private void doNewSave(){
        Map map = new HashMap();
        map.put("customerName", etUserName.getText().toString().trim());
        // The buttons reject empty text and "0" before calling this, but any other non-digit text
        // would still make Integer.parseInt throw here.
        map.put("arrivePeopleNum", Integer.parseInt(etNum.getText().toString().trim()));
        // Converts the shown time to epoch milliseconds; see getTimeString for what happens on
        // unparseable text.
        map.put("arriveDate", getTimeString(tvTime));// 到店时间
        map.put("leaveTime", "");   // 离店时间
        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("employeeNo", employeeNo);          //顾问ID
        map.put("remark", etRemark.getText().toString().trim());
        map.put("status", status);
        map.put("gender", sex);
        map.put("employeeName", employeeName);
        map.put("cusSource", cusSource);
        map.put("inteBrand", "");
        map.put("inteCarSeries", "");
        map.put("inteCarType", "");
        map.put("inteCarPackage", "");
        map.put("inteColor", "");
        map.put("recordVersion", 0);                //让它直接为0
        map.put("buttonType", buttonType);         //action
        map.put("id", "");
        map.put("taskId", taskId);
        map.put("type", type);
        Log.e("新的保存", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .doNewSave(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DoNewSaveBean>(loading, this) {
                    @Override
                    public void onNext(DoNewSaveBean doNewSaveBean) {
                        // All three branches finish this screen without checking the response
                        // body. When inShop is set, each branch also closes the appointment
                        // screen. If no action view is selected, nothing happens.
                        if (rbtSaveAdd.isSelected()) {
                            finish();
                            if(!TextUtils.isEmpty(inShop)){
                                AppointmentDetailActivity.instance.finish();
                            }
                        } else if (rbtSave.isSelected()) {
                            finish();
                            if(!TextUtils.isEmpty(inShop)){
                                AppointmentDetailActivity.instance.finish();
                            }
                        } else if (rbtInvalid.isSelected()) {
                            finish();
                            if(!TextUtils.isEmpty(inShop)){
                                AppointmentDetailActivity.instance.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Reads "data" from a customer lookup response. If it is an object, phone editing is disabled.
     * For customer type "线索" or "潜客", the adviser ("contant" / "contantName") is copied into
     * employeeNo, employeeName and tvSaleName, and "resultName" is shown as a toast. A JSON-null
     * "data" re-enables the phone field.
     */
    private void getResult(JsonObject jsonObject) {
        if (!jsonObject.get("data").isJsonNull()) {
            if (jsonObject.get("data").isJsonObject()) {
                etPhone.setEnabled(false);
                if (!jsonObject.get("data").getAsJsonObject().get("customerType").isJsonNull()) {
                    String customerType = jsonObject.get("data").getAsJsonObject().get("customerType").getAsString();
                    // The two branches are identical except for which ID key they read; the ID
                    // read by getAsInt is not stored anywhere.
                    if (customerType.equals("线索")) {
                        if (!jsonObject.get("data").getAsJsonObject().get("CLUE_RECORD_ID").isJsonNull()) {
                            jsonObject.get("data").getAsJsonObject().get("CLUE_RECORD_ID").getAsInt();
                        }
                        if (!jsonObject.get("data").getAsJsonObject().get("contant").isJsonNull()) {
                            String contant = jsonObject.get("data").getAsJsonObject().get("contant").getAsString();
                            employeeNo = contant;
                        }
                        if (!jsonObject.get("data").getAsJsonObject().get("contantName").isJsonNull()) {
                            String contantName = jsonObject.get("data").getAsJsonObject().get("contantName").getAsString();
                            tvSaleName.setText(contantName);
                            employeeName = contantName;
                        }
                        if (!jsonObject.get("data").getAsJsonObject().get("resultName").isJsonNull()) {
                            String resultName = jsonObject.get("data").getAsJsonObject().get("resultName").getAsString();
                            Toast.makeText(AddCustomerActivityNew.this, resultName, Toast.LENGTH_SHORT).show();

                        }
                    } else if (customerType.equals("潜客")) {
                        if (!jsonObject.get("data").getAsJsonObject().get("POTENTIAL_CUSTOMERS_ID").isJsonNull()) {
                            jsonObject.get("data").getAsJsonObject().get("POTENTIAL_CUSTOMERS_ID").getAsInt();
                        }
                        if (!jsonObject.get("data").getAsJsonObject().get("contant").isJsonNull()) {
                            String contant = jsonObject.get("data").getAsJsonObject().get("contant").getAsString();
                            employeeNo = contant;
                        }
                        if (!jsonObject.get("data").getAsJsonObject().get("contantName").isJsonNull()) {
                            String contantName = jsonObject.get("data").getAsJsonObject().get("contantName").getAsString();
                            tvSaleName.setText(contantName);
                            employeeName = contantName;
                        }
                        if (!jsonObject.get("data").getAsJsonObject().get("resultName").isJsonNull()) {
                            String resultName = jsonObject.get("data").getAsJsonObject().get("resultName").getAsString();
                            Toast.makeText(AddCustomerActivityNew.this, resultName, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } else {
            // Any other "data" shape, such as an array or a primitive, changes nothing.
            etPhone.setEnabled(true);
        }
    }


    /**
     * Handles every click by view ID; trackViewOnClick runs after the switch for each click,
     * including those that stop early with break.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_speak:
                Intent intent = new Intent(AddCustomerActivityNew.this, BaiDuOcrSpeechActivity.class);
                // Request code 3 comes back through onActivityResult, which puts the recognized
                // text into the remark field.
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_time_select:     //底部时间状态
                KeyboardUtils.hideKeyboard(ll_time_select);
                // pvTime is built in onCreate before the listeners are attached, so it already
                // exists when this view is clicked.
                pvTime.show();
                break;
            case R.id.tv_left:      //返回 销毁当前Activity
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            case R.id.tv_minus:     //减号
                KeyboardUtils.hideKeyboard(tvMinus);
                // This checks the field text for exactly "0" and the counter for zero. num counts only plus and minus
                // presses, so a value typed into etNum is not read back into num before the next
                // press.
                if (etNum.getText().toString().trim().equals("0") || num <= 0) {
                    Toast.makeText(AddCustomerActivityNew.this, "不能再减少了", Toast.LENGTH_SHORT).show();
                    break;
                }
                // For example, with num 3 a press sets num to 2 and etNum to "2". At num 0 the
                // check above stops it, so the counter never goes negative.
                num--;
                etNum.setText(num + "");
                break;
            case R.id.tv_add:       //加号
                KeyboardUtils.hideKeyboard(tvAdd);
                // There is no upper limit on the count.
                num++;
                etNum.setText(num + "");
                break;
            // The selected state and status are set before validation, so they still change even
            // when a check below fails.
            case R.id.rbt_invalid:
                buttonType = "0";           //无效
                KeyboardUtils.hideKeyboard(rbtInvalid);
                status = 10011002;
                rbtInvalid.setSelected(true);
                rbtSaveAdd.setSelected(false);
                rbtSave.setSelected(false);
                // Checks run in order: time, people count, adviser. The first failure shows a
                // toast and leaves the switch. The text "请选择" is the placeholder meaning no
                // adviser has been chosen.
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    Toast.makeText(AddCustomerActivityNew.this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Only empty text or exactly "0" is rejected; for example, "00" passes this check.
                if (TextUtils.isEmpty(etNum.getText().toString().trim()) || etNum.getText().toString().trim().equals("0")) {
                    Toast.makeText(AddCustomerActivityNew.this, "人数不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvSaleName.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(AddCustomerActivityNew.this, "销售顾问不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }if (!TextUtils.isEmpty(etPhone.getText().toString())){
                    getSearchResult(etPhone.getText().toString());
                }else{
                    doNewSave();
                }
                break;
            case R.id.rbt_save_add:     //保存并新增
                // Same flow as the plain save button, except that it also re-enables the phone
                // field, which getResult may have disabled.
                buttonType = "1";
                KeyboardUtils.hideKeyboard(rbtSaveAdd);
                status = 0;
                rbtSaveAdd.setSelected(true);
                rbtInvalid.setSelected(false);
                rbtSave.setSelected(false);
                etPhone.setEnabled(true);
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    Toast.makeText(AddCustomerActivityNew.this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }                if (TextUtils.isEmpty(etNum.getText().toString().trim()) || etNum.getText().toString().trim().equals("0")) {
                    Toast.makeText(AddCustomerActivityNew.this, "人数不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvSaleName.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(AddCustomerActivityNew.this, "销售顾问不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }if (!TextUtils.isEmpty(etPhone.getText().toString())){
                    getSearchResult(etPhone.getText().toString());
                }else{
                    doNewSave();
                }
                break;
            case R.id.rbt_save:     //保存
                buttonType = "1";
                KeyboardUtils.hideKeyboard(rbtSave);
                status = 0;
                rbtInvalid.setSelected(false);
                rbtSaveAdd.setSelected(false);
                rbtSave.setSelected(true);
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    Toast.makeText(AddCustomerActivityNew.this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }                if (TextUtils.isEmpty(etNum.getText().toString().trim()) || etNum.getText().toString().trim().equals("0")) {
                    Toast.makeText(AddCustomerActivityNew.this, "人数不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (tvSaleName.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(AddCustomerActivityNew.this, "销售顾问不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }if (!TextUtils.isEmpty(etPhone.getText().toString())){
                    getSearchResult(etPhone.getText().toString());
                }else{
                    doNewSave();
                }
                break;
            case R.id.ll_sales_name:            //销售顾问
                KeyboardUtils.hideKeyboard(ll_sales_name);
                // Request code 0 marks the adviser picker result in onActivityResult.
                this.intent = new Intent(this, SalesNameActivity.class);
                startActivityForResult(this.intent, 0);
                break;
            case R.id.ed_user_name_search:
                // Opens the search screen with the current name text; the phone search below does
                // the same with the phone text.
                startActivity(new Intent(ContextHelper.getContext(), SearchFlowActivity.class)
                        .putExtra("search", etUserName.getText().toString()));
                break;
            case R.id.ed_user_phone_search:
                startActivity(new Intent(ContextHelper.getContext(), SearchFlowActivity.class)
                        .putExtra("search", etPhone.getText().toString()));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds the time picker once. The six setType flags stand for year, month, day, hour, minute
     * and second, so only the hour and minute wheels are shown. setContentTextSize and
     * setLineSpacingMultiplier are each called twice; the later call sets the value used.
     */
    private void getTimerPicker() {
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();  //系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so month 0 here and month 11 below are the first and last
        // months of the year.
        startDate.set(2014, 0, 31);
        Calendar endDate = Calendar.getInstance();
        // Both range ends keep the current time of day from getInstance().
        endDate.set(2027, 11, 31);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same pattern that getTimeString parses, so a picked time converts back
                // to milliseconds at minute precision.
                tvTime.setText(getTime(date));
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setLineSpacingMultiplier(1.6f)
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)//设置滚轮文字大小
                .setType(new boolean[]{false, false, false, true, true, false})
                //分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }

    /**
     * Formats at minute precision; seconds are dropped, so 14:05:59 shows as "14:05" after the
     * date.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio to the gender code: unspecified gives 0, male gives 10021001, and
        // any other ID gives 10021002.
        KeyboardUtils.hideKeyboard(rgSex);
        if (checkedId == R.id.rbt_sex_no) {
            sex = 0;
        } else if (checkedId == R.id.rbt_sex_male) {
            sex = 10021001;
        } else {
            sex = 10021002;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Shows loading first, then posts to addCustomer. Unlike doNewSave, it sends the recordVersion
     * taken from the intent or the appointment, and it leaves out buttonType, taskId and type.
     */
    private void doAction() {
        loading.show();
        Log.e("有没有1111111111",  "doAction");
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", etUserName.getText().toString().trim());
        map.put("arrivePeopleNum", Integer.parseInt(etNum.getText().toString().trim()));
        map.put("arriveDate", getTimeString(tvTime));// 到店时间
        map.put("leaveTime", "");   // 离店时间
        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("employeeNo", employeeNo);
        map.put("remark", etRemark.getText().toString().trim());
        map.put("status", status);
        map.put("gender", sex);
        map.put("employeeName", employeeName);
        map.put("cusSource", "");
        map.put("inteBrand", "");
        map.put("inteCarSeries", "");
        map.put("inteCarType", "");
        map.put("inteCarPackage", "");
        map.put("inteColor", "");
        map.put("recordVersion", recordVersion);
        Log.e("add", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .addCustomer(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AddCustomerBean>(loading, this) {
                    @Override
                    public void onNext(AddCustomerBean addCustomerAdapterBean) {
                        if (addCustomerAdapterBean.isSuccess()) {
                            if (addCustomerAdapterBean.getData() != null) {
                                addCustomerbean = addCustomerAdapterBean.getData();
                                if (rbtSaveAdd.isSelected()) {
                                    //保存并新增 清空所有数据
                                    tvSaleName.setText("请选择");
                                    etUserName.setText("");
                                    etPhone.setText("");
                                } else if (rbtSave.isSelected()) {
                                    finish();
                                } else if (rbtInvalid.isSelected()) {
                                    finish();
                                }
                                // The toast appears only when the response reports success and
                                // carries data.
                                Toast.makeText(AddCustomerActivityNew.this, "操作成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Parses the view text as yyyy-MM-dd HH:mm in the device's default time zone and returns epoch
     * milliseconds. On a ParseException the trace is printed, date stays null, and the
     * date.getTime() call then throws NullPointerException.
     */
    @Override
    public long getTimeString(TextView textView) {
        //将时间转换成long
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = format.parse(textView.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * Results that are not RESULT_OK are ignored. Code 0 is the adviser picker and its "SalesName"
     * extra; code 3 is speech input, whose "resultTest" replaces the remark text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0) {
            SalesNameBean salesName = (SalesNameBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(salesName.getUserName());
            employeeNo = salesName.getUserId();
            employeeName = salesName.getUserName();
            Log.e("AddAdd", "====" + employeeNo);
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            etRemark.setText(data.getStringExtra("resultTest"));
        }
    }

    /**
     * Posts an arrival for the appointment, with the appointment's taskId parsed into the path and
     * zeros for the optional fields. It needs appointmentDetailBean, which is only set when the
     * screen was opened from AppointmentDetailActivity. Any delivered response shows "已到店" and
     * closes the screen.
     */
    public void doInshopAppointment() {
        Map<String, Object> map = new HashMap<>();
        map.put("customerName", appointmentDetailBean.getCustomerName());// 客户姓名
        map.put("arrivePeopleNum", 0);// 到展厅人数
        map.put("arriveDate", getTimeString(tvTime));// 到店时间
        map.put("leaveTime", 0);// 离店时间
        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("employeeNo", employeeNo);// 所属顾问ID
        map.put("remark", "");// 备注
        map.put("status", status); //有效无效
        map.put("gender", sex);
        map.put("employeeName", employeeName);
        map.put("cusSource", 0);// 客户来源
        map.put("inteBrand", 0);
        map.put("inteCarSeries", 0);
        map.put("inteCarType", 0);
        map.put("inteCarPackage", 0);
        map.put("inteColor", 0);
        map.put("recordVersion", recordVersion);
        map.put("type", type);
        map.put("buttonType", buttonType);
        map.put("taskId", taskId);
        Log.e("doInshopAppointment", "====" + map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .DoInshopAppointment(Integer.parseInt(appointmentDetailBean.getTaskId()),NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DoInShopBean>(loading, this) {
                    @Override
                    public void onNext(DoInShopBean doInShopBean) {
                        Toast.makeText(AddCustomerActivityNew.this, "已到店", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }


    /**
     * Captures the text before each edit so that afterTextChanged can tell whether the edit really
     * changed it.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforePhone = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        etitPhone = s.toString();
        // A lookup runs only when the text is exactly 11 characters long and differs from the text
        // before the edit. For example, typing the 11th digit triggers it, while clearing the
        // field with setText("") does not.
        if (etitPhone.length() == 11) {
            if (!beforePhone.equals(etitPhone))
                getSearchResult(etitPhone);
        }
    }
}
