/*
 * Presents a form for a retained vehicle's brand, series, model, VIN, purchase date, car age,
 * mileage and remark, and hands the filled record back to the screen that opened it. The "title"
 * extra picks the mode. The add title gives an empty form with an "添加" button. Any other title
 * loads a serialized record from the "data" extra into the fields. Saving needs a non-empty brand
 * and series, then packs every field into a new bean and returns it with RESULT_OK under
 * "keepingVehiclesDTO" before the screen closes.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

/**
 * description: 添加/修改保有车辆
 */
public class ReservedvehicleActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_brand_name)
    EditText etBrandName;
    @BindView(R.id.re_brand_layout)
    RelativeLayout reBrandLayout;
    @BindView(R.id.et_chexi_name)
    EditText etChexiName;
    @BindView(R.id.re_chexi_layout)
    RelativeLayout reChexiLayout;
    @BindView(R.id.et_model)
    EditText etModel;
    @BindView(R.id.re_model_layout)
    RelativeLayout reModelLayout;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.re_vin_layout)
    RelativeLayout reVinLayout;
    @BindView(R.id.re_buy_time)
    RelativeLayout reBuyTime;
    @BindView(R.id.et_buy_car_year)
    EditText etBuyCarYear;
    @BindView(R.id.re_buy_car_year_layout)
    RelativeLayout reBuyCarYearLayout;
    @BindView(R.id.et_mile)
    EditText etMile;
    @BindView(R.id.re_mile_layout)
    RelativeLayout reMileLayout;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.et_remark)
    MyEditTextForScorllViewLeft etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;

    /**
     * Title from the launching intent. It is compared with the add title both in onCreate and in
     * onClick to choose between add and edit.
     */
    private String title;
    private String id;
    /**
     * In edit mode this holds the received record for display. pushData replaces it with a freshly
     * built bean, so the caller gets back only the values present in the form.
     */
    private KeepingVehiclesDTOBean keepingVehiclesDTOBean;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserved_vehicle_activity);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(getWindow());
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1.0f);
        }
        StatusBarUtil.darkMode(this, true);
        rbtSave.setSelected(true);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // Exact string comparison, so only the add title enters add mode. Every other title takes
        // the edit branch and expects a "data" extra.
        if(title.equals("添加保有车辆")){
            rbtSave.setText("添加");
        }else{
            rbtSave.setText("保存修改");
            keepingVehiclesDTOBean= (KeepingVehiclesDTOBean) getIntent().getSerializableExtra("data");
            setDataToView();
        }
        //点击日期view
        getTimerPickerSearchNoHourClue(tvBuyTime,etBuyCarYear);
        initListener();
    }

    /**
     * Copies each non-empty field of the received record into its view and leaves empty ones
     * blank. The purchase date is parsed with Long.parseLong and formatted by DateUtil with the
     * yyyy-MM-dd pattern, so a non-numeric stored date throws NumberFormatException here.
     */
    private void setDataToView() {
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepVehiclesBrand())){
            etBrandName.setText(keepingVehiclesDTOBean.getKeepVehiclesBrand());
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepVehiclesSeries())){
            etChexiName.setText(keepingVehiclesDTOBean.getKeepVehiclesSeries());
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepVehiclesModel())){
            etModel.setText(keepingVehiclesDTOBean.getKeepVehiclesModel());
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getVin())){
            etVin.setText(keepingVehiclesDTOBean.getVin());
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getBuyDate())){
            tvBuyTime.setText(DateUtil.longToDateString(Long.parseLong(keepingVehiclesDTOBean.getBuyDate()),"yyyy-MM-dd"));
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getBoughtCarsAge())){
            etBuyCarYear.setText(keepingVehiclesDTOBean.getBoughtCarsAge());
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getDrivingMileage())){
            etMile.setText(keepingVehiclesDTOBean.getDrivingMileage());
        }
        if(!TextUtils.isEmpty(keepingVehiclesDTOBean.getKeepingRemark())){
            etRemark.setText(keepingVehiclesDTOBean.getKeepingRemark());
        }


    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        reBuyTime.setOnClickListener(this);
        // Function config read from Hawk. With no stored config the voice button stays visible.
        // When its speech value equals 10041002 the button is hidden, and the listener below is
        // attached either way.
        FunctionConfigBean functionConfigBean = Hawk.get("functionConfig");
        if (functionConfigBean != null) {
            if (functionConfigBean.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        tvSpeak.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Save checks brand first, then series, and shows a toast for only the first empty one
        // while staying open. For example, brand "X" with an empty series shows just the series
        // toast. With both filled it branches on the title, and both branches end in pushData.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.rbt_save:
                if (TextUtils.isEmpty(etBrandName.getText().toString())) {
                    Toast.makeText(this, "品牌不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etChexiName.getText().toString())) {
                    Toast.makeText(this, "车系不能为空", Toast.LENGTH_SHORT).show();
                } else if (title.equals("添加保有车辆")) {
                    doAddCar();
                } else {
                    doUpdateCar();
                }
                break;
            case R.id.tv_speak:
                // The speech screen opens only when ViewCanClickUtils.isFastClick returns true.
                // Its result comes back with request code 3.
                if (ViewCanClickUtils.isFastClick()) {
                    //百度语音输入
                    startActivityForResult(new Intent(this,BaiDuOcrSpeechActivity.class),3);
                }
                break;

            case R.id.re_buy_time:
                // Hides the soft keyboard through the tapped row before showing pvTimeArrive, a
                // date picker field inherited from BaseActivity.
                KeyboardUtils.hideKeyboard(reBuyTime);
                pvTimeArrive.show();
                break;
        }
        // The analytics call runs after every branch, including taps that only produced a toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Edit mode returns its result exactly as add mode does, through pushData.
     */
    private void doUpdateCar() {
       pushData();
    }

    /**
     * Builds a new bean from the current view text. Brand, series, model, VIN, age, mileage and
     * remark are copied as they stand, possibly empty. The purchase date goes through the
     * inherited getTimeStringNoHour only when the date view has text, and is otherwise sent as an
     * empty string. setResult runs before finish so the caller receives RESULT_OK together with
     * the bean.
     */
    private void pushData(){
        keepingVehiclesDTOBean=new KeepingVehiclesDTOBean();
        keepingVehiclesDTOBean.setKeepVehiclesBrand(etBrandName.getText().toString());
        keepingVehiclesDTOBean.setKeepVehiclesSeries(etChexiName.getText().toString());
        keepingVehiclesDTOBean.setKeepVehiclesModel(etModel.getText().toString());
        keepingVehiclesDTOBean.setVin(etVin.getText().toString());
        if(!TextUtils.isEmpty(tvBuyTime.getText().toString())){
            keepingVehiclesDTOBean.setBuyDate(String.valueOf(getTimeStringNoHour(tvBuyTime)));
        }else{
            keepingVehiclesDTOBean.setBuyDate("");
        }
        keepingVehiclesDTOBean.setBoughtCarsAge(etBuyCarYear.getText().toString());
        keepingVehiclesDTOBean.setDrivingMileage(etMile.getText().toString());
        keepingVehiclesDTOBean.setKeepingRemark(etRemark.getText().toString());
        intent = new Intent();
        intent.putExtra("keepingVehiclesDTO", keepingVehiclesDTOBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void doAddCar() {
        pushData();
    }


}
