/*
 * Shows one appointment passed in through the intent and lets the user change its arrival time,
 * reception type and test-drive car, then sends the change to the server. onCreate reads the bean
 * and binds the views. It then fills them in bindDataInView, builds the time picker and attaches
 * listeners, in that order. The picker and the two child activities (request codes 1 and 2) update
 * activeInShop, codeId and the three test-drive ids, and doSaveAction builds the request body from
 * those same fields. A static instance points at the live activity until onDestroy.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Color;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.bean.AppointmentDetailBean;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ChangeAppointmentActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Points at the current activity. onDestroy clears it only while it still points at this
     * object, so an older screen being destroyed cannot wipe a newer one.
     */
    public static ChangeAppointmentActivity instance;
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
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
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
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.tv_come_yes)
    TextView tvComeYes;
    @BindView(R.id.re_drive)
    RelativeLayout reDrive;
    //客户等级
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;

    private Intent intent;
    private String phone;

    private TimePickerView pvTimeArrive;
    /**
     * format is recreated on every call to getTime and getTimeString. The day, hour and minute
     * formatters are set in getTimerPicker.
     */
    private SimpleDateFormat format, formatter_day, formatter_hour, formatter_minute;
    private AppointmentDetailBean.DataBean appointmentDetailBean;
    private String testDriveBrandId;//试驾 品牌ID
    private String testDriveSeriesId;//试驾 车系ID
    private String testDriveModelId;//试驾 车型ID
    /**
     * Read from the intent and sent back unchanged in the save body.
     */
    private String recordVersion;
    /**
     * Parsed from the bean and passed as the first argument of doSaveUpdateAppointment.
     */
    private int taskId;

    private String codeId;//接待类型
    /**
     * Arrival time as a string of epoch milliseconds. It starts as the bean's receptionTime and is
     * replaced by the picker's choice, cut to the minute, once the user picks a time.
     */
    private String activeInShop;

    private Dictdata_TCCodeBean itemBean;//接待类型实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_appointment_activity);
        // The extra must be present, because the next lines call its getters directly.
        appointmentDetailBean = (AppointmentDetailBean.DataBean) getIntent().getSerializableExtra("appointmentDetailBean");
        recordVersion = getIntent().getStringExtra("recordVersion");
        codeId = appointmentDetailBean.getReservationtype();
        activeInShop = appointmentDetailBean.getReceptionTime();

        Log.e("ChangeAppointment", recordVersion + "===" + codeId + "====");
        // Binding must come before bindDataInView and initLinstener, which write to the bound
        // views and attach listeners to them.
        ButterKnife.bind(this);
        instance = this;

        bindDataInView(appointmentDetailBean);
        getTimerPicker();
        initLinstener();

    }

    /**
     * 功能描述:绑定数据
     */
    private void bindDataInView(AppointmentDetailBean.DataBean data) {

        // The task id must be a decimal string, or Integer.parseInt throws NumberFormatException
        // and onCreate stops here.
        taskId = Integer.parseInt(data.getTaskId());
        if (data.getCustomerName() == null) {
            tvUserName.setText("暂无");
        } else {
            tvUserName.setText(data.getCustomerName());
        }
        //性别
        if (!TextUtils.isEmpty(data.getGender())) {
            // The three known codes choose the icon_male background, the icon_female background or
            // hide the view. Any other non-empty code leaves the view as the layout set it.
            if (String.valueOf(data.getGender()).equals("10021001")) {
                tvUserSex.setVisibility(View.VISIBLE);
                tvUserSex.setBackgroundResource(R.mipmap.icon_male);
            } else if (String.valueOf(data.getGender()).equals("10021002")) {
                tvUserSex.setVisibility(View.VISIBLE);
                tvUserSex.setBackgroundResource(R.mipmap.icon_female);
            } else if (String.valueOf(data.getGender()).equals("10021003")) {
                tvUserSex.setVisibility(View.GONE);
            }
        } else {
            tvUserSex.setVisibility(View.GONE);
        }
        if (data.getName() == null) {
            tvUserState.setText("无");
        } else {
            tvUserState.setText(data.getName());
        }


        if (data.getMobilePhone() == null) {
            tvPhone.setText("暂无");
        } else {
            tvPhone.setText(data.getMobilePhone());
            // phone is set only here, so it stays null when the bean has no mobile number.
            phone = data.getMobilePhone();

        }

        if (data.getCreateTime() == null) {
            tvBuildTime.setText("暂无");
        } else {
            // createTime holds epoch milliseconds as a decimal string, which Long.valueOf
            // requires.
            tvBuildTime.setText(DateUtil.longToDateString(Long.valueOf(data.getCreateTime()), "yyyy-MM-dd HH:mm"));

        }
        if (data.getAdviserName() == null) {
            tvSale.setText("暂无");
        } else {
            tvSale.setText(data.getAdviserName());

        }

        if (data.getReceptionTime() == null) {
            tvComeTime.setText("暂无");
        } else {
            // Same millisecond format as activeInShop, so a save without a new pick sends back the
            // time shown here.
            tvComeTime.setText(DateUtil.longToDateString(Long.valueOf(data.getReceptionTime()), "yyyy-MM-dd HH:mm"));

        }

        if (data.getReservationtype() == null) {
            tvType.setText("暂无");
        } else {
            // The code is looked up in the local dictionary. onStart later compares this displayed
            // name to decide whether the test-drive row shows.
            tvType.setText(SqlLiteUtil.getTcNameByCode(this, data.getReservationtype()));
        }
        // Missing ids become empty strings, so the save body always carries the brand, series and
        // model keys.
        if (data.getBrandId() != null) {
            testDriveBrandId = data.getBrandId();

        } else {
            testDriveBrandId = "";
        }
        if (data.getSeriesId() != null) {

            testDriveSeriesId = data.getSeriesId();
        } else {
            testDriveSeriesId = "";
        }
        if (TextUtils.isEmpty(data.getBrandSeriesModel())) {
            tvDrive.setText("");

        } else {
            tvDrive.setText(data.getBrandSeriesModel());

        }
        if (data.getModelId() != null) {

            testDriveModelId = data.getModelId();
        } else {
            testDriveModelId = "";
        }
        if (!TextUtils.isEmpty(data.getLevel())) {
            // The dictionary name with 级 removed, so a name such as "A级" shows as "A".
            tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(ChangeAppointmentActivity.this, data.getLevel()).replace("级", ""));

        }


    }

    /**
     * pvTimeArrive is built in getTimerPicker before these listeners are attached, so the
     * arrival-time click always has a picker to show.
     */
    private void initLinstener() {
        tvEdit.setVisibility(View.GONE);
        tvComeNo.setSelected(true);
        tvLeft.setOnClickListener(this);//点击返回
        llComeTime.setOnClickListener(this);//到店时间
        tvComeNo.setOnClickListener(this);//未到店
        llType.setOnClickListener(this);
        llDrive.setOnClickListener(this);

    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // One listener serves every registered view and branches on its id. Request codes 1 and 2
        // must match those checked in onActivityResult.
        switch (v.getId()) {


            case R.id.tv_phone:
                AppUtil.callDial(this, phone);//拨打电话
                break;
            case R.id.tv_msg:
                AppUtil.sendMessageNoContent(this, phone);//打开短信
                break;
            case R.id.tv_call:
                AppUtil.callDial(this, phone);//拨打电话
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_come_time:
                pvTimeArrive.show();

                break;
            case R.id.ll_type:
                intent = new Intent(this, TestCarStyleActivity.class);
                // Request code 2: the result carries a Dictdata_TCCodeBean that sets the reception
                // type.
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_drive:
                intent = new Intent(this, TestDriveActivityDialog.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                // Request code 1, with isto_model true and isto_color false. The result carries
                // brand, series and model beans.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_come_no:
                // Tapping tvComeNo submits the change.
                doSaveAction();
                break;
        }
        // Runs after whichever branch handled the click, so every click is reported to the Sensors
        // Data tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 功能描述:提交修改预约
     */
    private void doSaveAction() {
        loading.show();
        // Values come from the activity's current fields. Any picker or child-activity result
        // received before this tap is therefore included, and untouched fields keep the bean's
        // values.
        Map<String, Object> data = new HashMap<>();
        data.put("activeInShop", activeInShop);
        data.put("receptionType", codeId);
        data.put("brandId", testDriveBrandId);
        data.put("seriesId", testDriveSeriesId);
        data.put("modelId", testDriveModelId);
        data.put("recordVersion", recordVersion);

        Log.e("修改预约",data.toString());

        Map<String, String> params = new HashMap<>();
        params.put("appRole", sp.getString("currentRole", ""));
        params.put("jwt", sp.getString("jwt", ""));
        // Sent through the shared Retrofit client, with threads set by RxUtils.rxSchedulerHelper.
        // On success onNext shows a toast and closes the screen.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .doSaveUpdateAppointment( taskId,NetUtil.mapToJsonBody(data))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(
                new CommonSubscriber<JsonObject>(loading,
                        ChangeAppointmentActivity.this) {
                    @Override
                    public void onNext(JsonObject result) {
                        Toast.makeText(ChangeAppointmentActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                        ChangeAppointmentActivity.this.finish();
                    }
                });

    }

    /**
     * Builds the arrival-time picker once. Its lower bound is the current minute, so earlier times
     * cannot be chosen, and its upper bound is fixed in code.
     */
    private void getTimerPicker() {

        // 日期修改弹窗
        // 这个就是拿到的当前手机的时间
        Date now = new Date(System.currentTimeMillis());

        SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy ");
        // Each field is read by formatting now with a pattern that ends in a space and parsing the
        // result back. Double.parseDouble trims the space, so "07 " for the minute gives 7.
        int selectYear = (int) Double.parseDouble(formatter_year.format(now));
        SimpleDateFormat formatter_month = new SimpleDateFormat("MM ");
        int selectMonth = (int) Double.parseDouble(formatter_month.format(now));
        formatter_day = new SimpleDateFormat("dd ");
        int selectDay = (int) Double.parseDouble(formatter_day.format(now));

        formatter_hour = new SimpleDateFormat("HH ");
        int selectHour = (int) Double.parseDouble(formatter_hour.format(now));

        formatter_minute = new SimpleDateFormat("mm ");
        int selectMinute = (int) Double.parseDouble(formatter_minute.format(now));


        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The month is reduced by one because Calendar months start at 0.
        startDate.set(selectYear, selectMonth - 1, selectDay, selectHour, selectMinute);
        Log.e("startDate", selectYear + "==" + selectMonth + "==" + selectDay + "==" + selectHour + selectMinute);
        Calendar endDate = Calendar.getInstance();
        //注意：注意：注意：月份要减一
        endDate.set(2050, 11, 31);
        //时间选择器
        pvTimeArrive = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick flows through the text view: it is formatted to the minute, shown, then
                // parsed back by getTimeString into activeInShop. Seconds and milliseconds are
                // dropped along the way.
                String time = getTime(date);

                tvComeTime.setText(time);
                activeInShop = String.valueOf(getTimeString(tvComeTime));

            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(20)
                .setTitleText("选择时间")
                .setTitleColor(Color.BLACK)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();

    }

    /**
     * Uses the same pattern that getTimeString parses, so the two round-trip a time to the minute.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    /**
     * 将选取的时间转时间戳
     *
     * @param viewText （转换后精确到分钟）
     */
    @Override
    public long getTimeString(TextView viewText) {


        format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;

        try {
            date = format.parse(viewText.getText().toString().trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the screen starts, including after returning from a child activity. The
        // check uses the displayed type name, so it depends on the dictionary text.
        if (tvType.getText().toString().equals("到店") || tvType.getText().toString().equals("交车")
                ) {//如果是到店、交车类型就隐藏试驾车型
            reDrive.setVisibility(View.GONE);
        } else {
            reDrive.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 试驾车需要返回参数
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three extras must be present. The ids are stored as strings for the save body, and
        // the label joins the cleaned brand, series and model names with spaces.
        if (resultCode == RESULT_OK && requestCode == 1) {
            BrandsallBean brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            SeriessdictBean seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            testDriveBrandId = String.valueOf(brandsallBean.getBrandId());
            testDriveSeriesId = String.valueOf(seriessdictBean.getSeriesId());

            ModelsdictBean modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");

            testDriveModelId = String.valueOf(modelsdictBean.getModelId());
            tvDrive.setText(StringUtil.toValidateString(brandsallBean.getBrandName()) + " " +
                    StringUtil.toValidateString(seriessdictBean.getSeriesName()) + " " + StringUtil.toValidateString(modelsdictBean.getModelName()));
        } else if (resultCode == RESULT_OK && requestCode == 2) {//接待类型
            // codeId is later sent as receptionType. The test-drive row's visibility is recomputed
            // here with the same rule as onStart.
            itemBean = (Dictdata_TCCodeBean) data.getSerializableExtra("Dictdata_TCCodeBean");
            tvType.setText(itemBean.getCodeCnDesc());
            codeId = itemBean.getCodeId();
            reDrive.setVisibility(tvType.getText().toString().equals("到店") || tvType.getText().toString().equals("交车") ? View.GONE : View.VISIBLE);
            Log.e("试驾类型", itemBean.getCodeId() + "===" + itemBean.getType() + "====" + itemBean.getTypeName() + "===" + itemBean.getCodeCnDesc());
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
