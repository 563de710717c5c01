/*
 * Collects one vehicle line for a sales order and returns it to the calling screen. onCreate reads
 * the brand, series, model, config and colour beans from the intent extras and derives IDs, a
 * combined name and a starting unit price from them. It then sets up the date picker and the
 * maintenance list. The user picks a sale type from a bottom wheel, adds maintenance items through
 * a sub-screen whose result is merged in onActivityResult, and fills in quantity and price. Save
 * validates these fields, then getCarIndexList builds one OrderVehicleListBean per unit, puts the
 * list in the result intent as "vehicleList" and finishes; cancel returns the same extra with an
 * empty list.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.ss.adapter.MaintanaceProjectAdapter;
import com.galnovex.dms.cyx.ss.bean.MaintanaceBean;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderAddCarIndexActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.et_car_num)
    EditText etCarNum;
    @BindView(R.id.rg_loan)
    RadioGroup rgLoan;
    @BindView(R.id.rg_choose_num)
    RadioGroup rgChooseNum;
    @BindView(R.id.tv_sale_type)
    TextView tvSaleType;
    @BindView(R.id.et_car_price_single)
    EditText etCarPriceSingle;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.rg_replace)
    RadioGroup rgReplace;

    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_save)
    LinearLayout llSave;


    /**
     * The five catalogue beans come from intent extras and must all be present, because onCreate
     * dereferences each one and a missing extra ends in a NullPointerException.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modeldictBean;
    private Carinfo_ConfigsdictBean configdictBean;
    private ColorsallBean colordictBean;
    private String intentColor;
    private String intentPackage;
    private String intentModel;
    private String intentSeries;
    private String intentBrand;
    /**
     * Brand, series, model, config and colour names joined without separators, copied into every
     * saved bean.
     */
    private String carIndexName;
    /**
     * Unit price parsed in getCarIndexList from the price field with commas removed; every bean of
     * one save gets the same value.
     */
    private double vehiclePrice = 0.00;

    /**
     * Code id of the chosen sale type, looked up from the wheel's description; it is null until
     * the user picks one, and save refuses to proceed while it is empty.
     */
    private String saleType;
    /**
     * Request code for the maintenance sub-screen; onActivityResult reads the "list" extra only
     * when a result carries this code and RESULT_OK.
     */
    private static final int MAINTENANCE_PROJECT = 102;

    @BindView(R.id.tv_car_date)
    TextView tvCarDate;
    @BindView(R.id.rbt_loan_yes)
    RadioButton rbtLoanYes;
    @BindView(R.id.rbt_replace_yes)
    RadioButton rbtReplaceYes;
    /*维修项目*/
    private MaintanaceProjectAdapter maintanaceProjectAdapter;
    @BindView(R.id.maintenanceProject)
    RecyclerView maintenanceRecyclerView;
    private String productId;
    private String productName;
    private TimePickerView pvTime;
    /**
     * Rebuilt on every save or cancel and sent back as the "vehicleList" extra.
     */
    private List<OrderVehicleListBean> carList;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    /**
     * Sum of the directive prices of chosen maintenance items, added to in onActivityResult.
     */
    private double total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it; every
        // view access below depends on that order.
        setContentView(R.layout.activity_order_add_car_index);
        //设置状态栏颜色
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        //车辆信息
        brandsallBean = (BrandsallBean) getIntent().getSerializableExtra("brandsall");
        seriessdictBean = (SeriessdictBean) getIntent().getSerializableExtra("seriessdict");
        modeldictBean = (ModelsdictBean) getIntent().getSerializableExtra("modelsdict");
        configdictBean = (Carinfo_ConfigsdictBean) getIntent().getSerializableExtra("configsdict");
        colordictBean = (ColorsallBean) getIntent().getSerializableExtra("colorsallpojo");
        // The (int) casts turn the colour and package IDs into integer strings with no decimal
        // part; the model, series and brand IDs are converted as they are.
        intentColor = String.valueOf((int) colordictBean.getColorId());
        intentPackage = String.valueOf((int) configdictBean.getPackageId());
        intentModel = String.valueOf(modeldictBean.getModelId());
        intentSeries = String.valueOf(seriessdictBean.getSeriesId());
        intentBrand = String.valueOf(brandsallBean.getBrandId());
        // Plain concatenation, so names "A", "B", "C", "D" and "E" give "ABCDE".
        carIndexName = brandsallBean.getBrandName() + seriessdictBean.getSeriesName() + modeldictBean.getModelName() + configdictBean.getConfigName() + colordictBean.getColorName();
        productId = colordictBean.getProductId();
        productName = colordictBean.getProductName();
        // The price field is prefilled only when the colour bean carries an OEM directive price;
        // the value is parsed as a double and passed through qianweifenge, and a non-numeric
        // string throws NumberFormatException here.
        if(!TextUtils.isEmpty(colordictBean.getOemDirectivePrice())){
            etCarPriceSingle.setText(qianweifenge(Double.parseDouble(colordictBean.getOemDirectivePrice())));
        }
        initListener();
        // Builds the picker whose start bound is today, matching the initial text set on the next
        // line.
        getTimerPicker();
        tvCarDate.setText(DateUtils.getPresentTime2());
        maintenanceRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off the list's own nested scrolling so its rows move with the rest of the screen.
        maintenanceRecyclerView.setNestedScrollingEnabled(false);
        maintanaceProjectAdapter=new MaintanaceProjectAdapter(this);
        maintenanceRecyclerView.setAdapter(maintanaceProjectAdapter);
    }

    /**
     * Only these four views reach onClick through this listener; a new case added to onClick also
     * needs its view registered here.
     */
    private void initListener() {
        tvLeft.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        llSave.setOnClickListener(this);
        llDate.setOnClickListener(this);
    }

    @OnClick(R.id.maintenanceLayout)
    public void maintenanceProject() {
        startActivityForResult(new Intent(this, SaleOrderAddMaintenanceActivity.class), MAINTENANCE_PROJECT);
    }

    @OnClick(R.id.ll_sale_type)
    public void chooseSaleType() {

        // Loads the dictionary entries of type "2013"; the wheel shows their descriptions and the
        // map turns a chosen description back into its code id. Two entries with the same
        // description share one map key, so the later code id wins.
        List<Dictdata_TCCodeBean> saleTypeList = SqlLiteUtil.getTcCodeListByType(OrderAddCarIndexActivity.this, "2013");
        final ArrayList<String> dataList = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < saleTypeList.size(); i++) {
            dataList.add(saleTypeList.get(i).getCodeCnDesc());
            map.put(saleTypeList.get(i).getCodeCnDesc(), saleTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(OrderAddCarIndexActivity.this, "销售类型", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // postion indexes dataList, so the same description both labels the field and keys
                // the map.
                saleType = map.get(dataList.get(postion));
                tvSaleType.setText(dataList.get(postion));
                // For codes 20131002 and 20131003, loan and replacement are forced to "no" and
                // their "yes" buttons are locked; any other code unlocks them but keeps whichever
                // button is currently checked.
                if ("20131002".equals(saleType) || "20131003".equals(saleType)) {
                    rgLoan.check(R.id.rbt_loan_no);
                    rgReplace.check(R.id.rbt_replace_no);
                    rbtLoanYes.setEnabled(false);
                    rbtReplaceYes.setEnabled(false);
                } else {
                    rbtLoanYes.setEnabled(true);
                    rbtReplaceYes.setEnabled(true);
                }

            }

        });


    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every case ends in a break, so the tracking call after the switch runs for every click,
        // even after finish() has been requested.
        switch (v.getId()) {

            case R.id.ll_date:
                pvTime.show();
                break;

            /*取消保存*/
            case R.id.ll_cancel:
                // Cancel still reports RESULT_OK, with an empty list, so the caller gets the
                // "vehicleList" extra either way; the back view at tv_left finishes without a
                // result, which the caller sees as RESULT_CANCELED by default.
                carList = new ArrayList<>();
                Intent intent = new Intent();
                intent.putExtra("vehicleList", (Serializable) carList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case R.id.ll_save:
                // The checks run in order, and the first failure shows a toast and stops; the list
                // is built only when quantity, price and sale type all pass. Price "0.00" is the
                // form dispatchTouchEvent rewrites zero to, so a zero price is caught here.
                if (TextUtils.isEmpty(etCarNum.getText().toString())) {
                    ToastUtil.s("选购数量不能为空");
                } else if ("0".equals(etCarNum.getText().toString()) ||
                        "00".equals(etCarNum.getText().toString())) {
                    ToastUtil.s("选购数量不能为0");
                } else if ("0.00".equals(etCarPriceSingle.getText().toString())
                        || TextUtils.isEmpty(etCarPriceSingle.getText().toString())) {
                    ToastUtil.s("销售单价不能为0");
                } else if (TextUtils.isEmpty(saleType)) {
                    ToastUtil.s("请选择销售类型");
                } else {
                    getCarIndexList();
                }
                break;

            case R.id.tv_left:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MAINTENANCE_PROJECT) {
                if (data != null) {
                    // The sub-screen returns its whole list; only items whose getChoose() is true
                    // are kept and summed. For example, chosen items priced "100" and "50.5" add
                    // 150.5 to total. A null or empty list leaves the adapter's current items as
                    // they are.
                    List<MaintanaceBean.DataBean> resultList = (List<MaintanaceBean.DataBean>) data.getSerializableExtra("list");
                    List<MaintanaceBean.DataBean> intentList = new ArrayList<>();
                    if (resultList != null && resultList.size() > 0) {

                        for (int i = 0; i < resultList.size(); i++) {
                            if (resultList.get(i).getChoose()) {
                                total += Double.parseDouble(resultList.get(i).getDirectivePrice());
                                intentList.add(resultList.get(i));
                            }
                        }
                        // Replaces the adapter's items with the chosen ones; save reads them back
                        // through getList().
                        maintanaceProjectAdapter.setList(intentList);
                    }
                }
            }
        }
    }

    //保存按钮点击
    private void getCarIndexList() {
        carList = new ArrayList<>();
        // parseInt accepts leading zeros, so "03" gives 3; text that isn't an integer throws
        // NumberFormatException.
        int carNum = Integer.parseInt(etCarNum.getText().toString());
        // Commas are stripped before parsing, so "1,234.50" becomes 1234.5; parseDouble would
        // throw on the comma otherwise.
        if (etCarPriceSingle.getText().toString().contains(",")) {
            vehiclePrice = Double.parseDouble(etCarPriceSingle.getText().toString().replaceAll(",", ""));
        } else {
            vehiclePrice = Double.parseDouble(etCarPriceSingle.getText().toString());
        }
        // One bean per unit: a quantity of 3 yields three beans with the same date, IDs, price and
        // flags, because the radio groups and adapter are read unchanged on each pass.
        for (int i = 0; i < carNum; i++) {
            // The date is parsed from the text shown in tvCarDate, so whatever the picker last
            // wrote there is what gets saved.
            OrderVehicleListBean bean = new OrderVehicleListBean(
                    "" + DateUtils.getTimeString(tvCarDate),
                    "", "", "",
                    "", modeldictBean.getModelId() + "",
                    configdictBean.getPackageId() + "",
                    "", productId, productName,
                    "", "", seriessdictBean.getSeriesId() + "",
                    "", vehiclePrice, "", "",
                    carIndexName, intentBrand);
            // Each radio group gives "1" only when its yes button is checked; any other state,
            // including nothing checked, gives "0".
            String loanStr;
            if (rgLoan.getCheckedRadioButtonId() == R.id.rbt_loan_yes) {
                loanStr = "1";
            } else {
                loanStr = "0";
            }
            String chooseNumStr;
            if (rgChooseNum.getCheckedRadioButtonId() == R.id.rbt_choose_num_yes) {
                chooseNumStr = "1";
            } else {
                chooseNumStr = "0";
            }
            String replaceStr;
            if (rgReplace.getCheckedRadioButtonId() == R.id.rbt_replace_yes) {
                replaceStr = "1";
            } else {
                replaceStr = "0";
            }
            bean.setVdkbs(loanStr);
            bean.setVzhbs(replaceStr);
            bean.setVdnxhdj(chooseNumStr);
            bean.setSaleType(saleType);
            // Every bean gets the adapter's current maintenance list.
            bean.setServiceItem(maintanaceProjectAdapter.getList());
            carList.add(bean);
        }
        // Returns the beans under "vehicleList" with RESULT_OK, the same key cancel uses.
        Intent intent = new Intent();
        intent.putExtra("vehicleList", (Serializable) carList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 选择日期
     */
    private void getTimerPicker() {

        // Today's date is read as formatted year, month and day strings. Calendar months start at
        // zero, so month - 1 is needed: "03" becomes 2, and without it the start bound would fall
        // a month late.
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(year, month - 1, day);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2237, 11, 31);


        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvCarDate.setText(DateUtils.getTimeYYR(date));
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)//设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }


    /**
     * 控制被点击的EditText是否隐藏键盘
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a down event triggers the check; when isShouldHideKeyBord approves the focused
        // view, the keyboard is hidden through its window token and the price field is
        // reformatted.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
                // Text that already contains a comma is left as it is; other non-empty text is
                // rewritten by the branches below.
                if(!TextUtils.isEmpty(etCarPriceSingle.getText().toString())&&
                        !etCarPriceSingle.getText().toString().contains(",")){
                    // Zero, or a lone decimal point, is normalised to "0.00" so the save check rejects it in a single form.
                    if("0".equals(etCarPriceSingle.getText().toString())||"0.00".equals(etCarPriceSingle.getText().toString())||".".equals(etCarPriceSingle.getText().toString())){
                        etCarPriceSingle.setText("0.00");
                    }else {
                        //输入框输入车辆单价多位小数转化成2位
                        String carPrice=NumberUtils.formatString(Double.parseDouble(etCarPriceSingle.getText().toString()));
                        // The reformatted text replaces the field's content, so save later parses
                        // the same digits the user now sees.
                        etCarPriceSingle.setText(carPrice);
                    }
                }
            }
        }
        // Calling super last lets the touch still reach its target view after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 屏蔽特殊符号，如表情等的输入
     */
    InputFilter inputFilter = new InputFilter() {
        // One match anywhere in the inserted text is enough to reject it.
        Pattern enjoy = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = enjoy.matcher(source);
            // Under the InputFilter contract, returning "" drops the whole inserted text and
            // returning null keeps it unchanged, so a paste containing one matching character is
            // rejected entirely.
            if (emojiMatcher.find()) {

                //弹出提示
                ToastUtil.s("不支持输入表情");
                return "";
            }

            return null;
        }
    };
}
