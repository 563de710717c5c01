/*
 * Loads an existing sales order by id from the server, fills an editable form with its customer,
 * payment, delivery, invoice, vehicle and picture data, and sends the edited order back.
 * getOrderIndex drives the loading: initUI fills the fields and the vehicle list, then
 * getCustomerInfo and doGetInfoData fetch the customer's completeness and edit flags, which later
 * gate saving. Child screens started for a result (car pickers, car config, pictures, customer
 * search, more-info, speech) write back through onActivityResult into shared fields such as
 * carList, price, listPicture and the customer codes. Saving runs as a chain of calls: save checks
 * locally, checkCustomerInfoReady asks the server and checks the contacts, postPicture uploads new
 * local images, judgevalidateHaveUnfinishedOrderForApp checks for open orders, and postOrder posts
 * one map. While that chain runs, the isSaveing flag and saveEnable keep the save and submit
 * buttons disabled.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.EditArchievActivityTel;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.MorePicBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.kk.archives.CustomerBeanK;
import com.galnovex.dms.cyx.kk.archives.EditArchievActivityK;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.adapter.OrderIndexPicAdapter;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ManagerCheckDetailData;
import com.galnovex.dms.cyx.ss.bean.OrderIndexData;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;
import com.galnovex.dms.cyx.ss.bean.OrderVehicleListUpLoadBean;
import com.galnovex.dms.cyx.ss.bean.SearchOrderAddBean;
import com.galnovex.dms.cyx.ss.bean.SeclectInfoBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.customer.ToggleRadioButton;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ToastUtils;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen for editing a saved sales order identified by the "soNoId" extra. It also handles clicks
 * for most of its own views through the switch in onClick.
 */
public class EditSaleOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_user_name)
    TextView etUserName;
    @BindView(R.id.img_user_name_search)
    LinearLayout imgUserNameSearch;
    @BindView(R.id.et_user_phone)
    TextView etUserPhone;
    @BindView(R.id.img_user_phone_search)
    LinearLayout imgUserPhoneSearch;
    @BindView(R.id.tv_user_document_type)
    TextView tvUserDocumentType;
    @BindView(R.id.et_user_document_number)
    EditText etUserDocumentNumber;
    @BindView(R.id.et_user_contract_number)
    EditText etUserContractNumber;
    @BindView(R.id.et_user_contract_price)
    EditText etUserContractPrice;
    @BindView(R.id.radio_button_pay_car_one)
    ToggleRadioButton radioButtonPayCarOne;
    @BindView(R.id.radio_button_pay_car_two)
    ToggleRadioButton radioButtonPayCarTwo;
    @BindView(R.id.radio_group_pay_car)
    RadioGroup radioGroupPayCar;
    @BindView(R.id.radio_button_pay_ticket_one)
    ToggleRadioButton radioButtonPayTicketOne;
    @BindView(R.id.radio_button_pay_ticket_two)
    ToggleRadioButton radioButtonPayTicketTwo;
    @BindView(R.id.radio_group_pay_ticket)
    RadioGroup radioGroupPayTicket;
    @BindView(R.id.radio_button_pay_two)
    ToggleRadioButton radioButtonPayTwo;
    @BindView(R.id.radio_button_pay_three)
    ToggleRadioButton radioButtonPayThree;
    @BindView(R.id.radio_group_pay)
    RadioGroup radioGroupPay;
    @BindView(R.id.car_index_num_price)
    TextView carIndexNumPrice;
    /**
     * Adapter that draws carList with the order_index_item_car layout. Each row's delete button
     * edits carList in place and recomputes price.
     */
    private CommonAdapter<OrderVehicleListBean> adapter;
    /**
     * Working list of the order's vehicles. initUI fills it from the server, and the pickers add
     * to or replace its entries. postOrder turns it into the salesOrderAppList payload, and every
     * recount of price sums its vehiclePrice values.
     */
    private List<OrderVehicleListBean> carList = new ArrayList<>();
    @BindView(R.id.tv_picture)
    ImageView tvPicture;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Last batch of vehicles returned by the car picker (request code 2). It is kept only long
     * enough to be appended to carList.
     */
    private List<OrderVehicleListBean> list;
    @BindView(R.id.ll_document_type)
    LinearLayout llDocumentType;
    @BindView(R.id.document_number_delete)
    LinearLayout documentNumberDelete;
    @BindView(R.id.contract_number_delete)
    ImageView contractNumberDelete;
    @BindView(R.id.contract_price_delete)
    ImageView contractPriceDelete;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    private String search = "";
    /**
     * Mixed list of picture entries: remote URLs from the server and local file paths picked on
     * the device. postPicture tells them apart by whether an entry contains "//".
     */
    private List<String> listPicture = new ArrayList<>();
    /**
     * Sum of the vehiclePrice values in carList, sent as orderSum. initUI first sets it from the
     * server's orderSum, and each add, edit or delete of a car recomputes it.
     */
    private double price = 0;
    private String soNo;
    private String soStatus;
    /**
     * URLs returned by the multi-image upload. toUploadImage clears this list before each upload.
     */
    private List<String> urlHttp = new ArrayList<>();
    /**
     * Multipart parts built from local image files for one upload call, rebuilt on each upload.
     */
    private List<MultipartBody.Part> listPaths = new ArrayList<>();
    private OrderIndexPicAdapter pAdapter;
    private List<ManagerCheckDetailData.DataBean> listHistory = new ArrayList<>();
    /**
     * Final picture URLs sent as "urls". It holds the already-remote entries, plus the newly
     * uploaded ones once the upload succeeds.
     */
    private List<String> upLoadPicture = new ArrayList<>();
    /**
     * Local file paths still waiting to be uploaded, collected by postPicture.
     */
    private List<String> upLoadPictureNow = new ArrayList<>();
    private List<String> bListPicture;
    /**
     * True when the order was opened as a network order. This enables the factory-resource choice,
     * can disable submit, and sets a default sale type on vehicles.
     */
    private boolean isNetOrder = false;
    @BindView(R.id.tv_use_type)
    TextView tvUseType;
    private TextView tvxuanpeiInfo;
    private TextView tvshenhe1;
    private TextView tvshenhe2;
    @BindView(R.id.all_done_status)
    TextView allDoneStatus;
    @BindView(R.id.tv_dot_birth)
    TextView tvDotBirth;
    @BindView(R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(R.id.tv_user_industry_type)
    TextView tvUserIndustryType;
    @BindView(R.id.tv_dot_industry)
    TextView tvDotIndustry;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.tv_dot_city)
    TextView tvDotCity;
    private TimePickerView pvTime;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    /**
     * Server id of the order. Starts from the intent extra and is replaced by the id in the loaded
     * order.
     */
    private int soNoId;
    /**
     * Car-allocation confirmation mode. Locks the contract fields, hides the car-type row and the
     * row delete buttons, and is passed on to child screens.
     */
    private boolean carAllocationConfirmation;
    private boolean managerAuditing;
    private String customerId;
    private String orderType;
    private String ctDocumentCode;
    private String ctDocumentName;
    private String contractEarnest;
    private String customerNo;
    private String consultantId;
    /**
     * Set while a save or submit chain is in progress, so a second tap on either button is ignored
     * in postPicture. Only saveEnable changes it.
     */
    private boolean isSaveing;
    /**
     * Version value from the loaded order, echoed back in the edit request unchanged.
     */
    private String recordVersion;
    /**
     * deliveryMode, invoiceMode and payMode are worked out from the radio buttons only inside
     * postOrder. Any value these fields held before that is not used.
     */
    private int deliveryMode;
    private int invoiceMode;
    private int payMode;
    private boolean carConfirmationing;
    /**
     * Indexes from the last province/city/area pick, passed back to the picker so it reopens on
     * the same selection.
     */
    private int[] selectedAreaIndexes;
    private String address;
    /**
     * Birthday as the string the server uses. It comes from the order, the customer info, the
     * customer search or the date picker. A birthday derived from an ID number only changes the
     * label, not this field.
     */
    private String birth;
    private String industry;
    private String areaId;
    private String provinceId;
    private String cityId;
    /**
     * Customer business classification. checkBusinessClassify reads it to cap the number of cars.
     */
    private String businessClassify;
    private ImageView ivAddCar;
    private String customerBusinessId;
    private String ownerCode;
    private String productCode;
    /**
     * intentLevel and isEdit together decide whether the customer may place an order. See the
     * "10041002" and "15191005" checks in save and allDoneMoreInfo.
     */
    private String intentLevel;
    private String isEdit;
    /**
     * Optional-configuration data loaded by gete9ListData. It stays null until that call returns
     * data.
     */
    private SeclectInfoBean.Data e9list;
    private String  industryName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rg_factory_resource)
    RadioGroup rgFactoryResource;
    @BindView(R.id.rbt_factory_res_no)
    RadioButton rbtFactoryResNo;
    @BindView(R.id.rbt_factory_res_yes)
    RadioButton rbtFactoryResYes;

    /**
     * Province/city/area picker, built on first get() so the view is made only when the city row
     * is tapped.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(EditSaleOrderActivity.this, 0);
        }
    };

    /**
     * Brand list used by the car-type row. doActionBrand leaves it with zero or one entry.
     */
    private List<SingleTextPojo> data = new ArrayList<>();
    /**
     * Contacts of the customer, saved by checkData. checkCustomerInfoReady checks them for
     * duplicate phones and ID numbers before saving.
     */
    private List<CustomerByIdBean.CustomerContactinfoDTOListBean> customerContactinfoDTOList = new ArrayList<>();


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sale_order_acitivty);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        // Falls back to 1 when the extra is missing. initUI later overwrites it with the id in the
        // server response.
        soNoId = getIntent().getIntExtra("soNoId", 1);
        // True only for the exact string "10041001". A missing extra gives null, and equals on the
        // literal then returns false.
        isNetOrder = "10041001".equals(getIntent().getStringExtra("netOrder"));
        carAllocationConfirmation = getIntent().getBooleanExtra("carAllocationConfirmation", false);
        managerAuditing = getIntent().getBooleanExtra("managerAuditing", false);
        carConfirmationing = getIntent().getBooleanExtra("carConfirmationing", false);
        ivAddCar = (ImageView) findViewById(R.id.ivAddCar);
        // In allocation-confirmation mode the vehicle selection row is hidden and the contract
        // number and earnest cannot be edited.
        if (carAllocationConfirmation) {
            llCarType.setVisibility(View.GONE);
            etUserContractNumber.setEnabled(false);
            etUserContractPrice.setEnabled(false);
        }
        if (managerAuditing) {
            llSubmit.setVisibility(View.GONE);
        }
        // The intent's orderType is what initView and the checks below see, because getOrderIndex
        // is asynchronous and initUI replaces orderType only when the response arrives.
        orderType = getIntent().getStringExtra("orderType");
        initView();
        getTimerPicker();
        // Birth and industry are marked as required with asterisks.
        tvDotBirth.setText("*");
        tvDotIndustry.setText("*");
        llSave.setVisibility(View.VISIBLE);
        // Starts the chain that fills the form: the order itself, then the customer's details and
        // its edit flags.
        getOrderIndex();
        productCode = getIntent().getStringExtra("productCode");
        // For order types numerically at or above 65181006 that arrived with a non-null
        // productCode, the add-car button is hidden. orderType must be numeric text here or
        // parseLong throws.
        if ((!TextUtils.isEmpty(orderType) && Long.parseLong(orderType) >= 65181006L)) {
            if (productCode != null || !TextUtils.isEmpty(productCode)) {
                ivAddCar.setVisibility(View.GONE);
            }
        }
        // Tag 0 means the extra customer info is not confirmed complete. save refuses to continue
        // until getCustomerInfo or the request-110 result sets the tag to 1. save's (int) cast
        // relies on this Integer tag being set before any click.
        allDoneStatus.setTag(0);
        tvxuanpeiInfo = (TextView) findViewById(R.id.tvxuanpeiInfo);
        tvshenhe1 = (TextView) findViewById(R.id.tvshenhe1);
        tvshenhe2 = (TextView) findViewById(R.id.tvshenhe2);
        // Called after the three views are found, because e9Selcet changes their visibility.
        e9Selcet("123");
        tvxuanpeiInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // e9list is filled by gete9ListData once the order has loaded. Until then, or when
                // the server sent no config details, a toast says there is no
                // optional-configuration info.
                if (e9list == null) {
                    ToastUtils.showShort(ContextHelper.getContext(), "暂无选配信息");
                } else if (e9list.getCarConfigDetails() == null) {
                    ToastUtils.showShort(ContextHelper.getContext(), "暂无选配信息");
                } else {
                    startActivity(new Intent(EditSaleOrderActivity.this, e9SelctInfoActivity.class).putExtra("listHistory", e9list));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @OnClick(R.id.ll_document_type)
    public void chooseUseType(){
        // Builds a fixed list of three vehicle-use codes with their display texts, so this picker
        // does not read the local code table.
        List<Dictdata_TCCodeBean> useTypeList = new ArrayList<>();
        Dictdata_TCCodeBean useType=new Dictdata_TCCodeBean();
        useType.setCodeId("80261003");
        useType.setCodeCnDesc("行业要客（央企 高校 商会协会 公务员）");
        useTypeList.add(useType);

        Dictdata_TCCodeBean useType1=new Dictdata_TCCodeBean();
        useType1.setCodeId("80261004");
        useType1.setCodeCnDesc("私家车");
        useTypeList.add(useType1);

        Dictdata_TCCodeBean useType2=new Dictdata_TCCodeBean();
        useType2.setCodeId("80261005");
        useType2.setCodeCnDesc("其他(服贸等特殊)");
        useTypeList.add(useType2);
        // keyList gives the wheel its labels in order, and codeMap maps each label back to its
        // code. This works because the three labels are distinct.
        final List<String> keyList = new ArrayList<>();
        final Map<String, String> codeMap = new HashMap<>();
        for (int i = 0; i < useTypeList.size(); i++) {
            keyList.add(useTypeList.get(i).getCodeCnDesc());
            codeMap.put(useTypeList.get(i).getCodeCnDesc(), useTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(this, "车辆用途", keyList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
               // postion is the wheel index into keyList. The picked label is turned back into its
               // code for useTypeCode, which postOrder sends as vehicleUse.
               useTypeCode = codeMap.get(keyList.get(postion));
               tvUseType.setText(keyList.get(postion));
            }
        });
    }

    private void initView() {
        //查看审核信息
        rlCheck.setOnClickListener(this);
        //选购车型
        llCarType.setOnClickListener(this);
        //返回
        tvLeft.setOnClickListener(this);
        //证件类型
        llDocumentType.setOnClickListener(this);
        // Reads the function configuration saved with Hawk. When its speech value is 10041002 the
        // speech button is hidden. A missing config leaves the button visible.
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfig!=null && functionConfig.getSpeech()==10041002){
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }
        tvSpeak.setOnClickListener(this);
        // Shows the clear button only while the document number is non-empty. The two watchers
        // below do the same for the contract number and the earnest.
        etUserDocumentNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    documentNumberDelete.setVisibility(View.GONE);
                } else {
                    documentNumberDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        documentNumberDelete.setOnClickListener(this);
        etUserContractNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    contractNumberDelete.setVisibility(View.GONE);
                } else {
                    contractNumberDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        contractNumberDelete.setOnClickListener(this);
        etUserContractPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    contractPriceDelete.setVisibility(View.GONE);
                } else {
                    contractPriceDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // inputFilter is a field initialized when the activity object is built, so it already
        // exists when onCreate calls initView.
        etUserContractPrice.setFilters(new InputFilter[]{inputFilter});
        contractPriceDelete.setOnClickListener(this);
        tvPicture.setOnClickListener(this);
        // The row layout shows the car name, price and delivery date, plus a delete control whose
        // visibility depends on the order mode.
        adapter = new CommonAdapter<OrderVehicleListBean>(ContextHelper.getContext(), carList, R.layout.order_index_item_car) {

            @Override
            public void convert(ViewHolder holder, OrderVehicleListBean item, final int position) {
                holder.setText(R.id.tv_car_style, item.getCarIndexName());
                // A zero price is written as a fixed "￥0.00" text and is not passed to
                // NumberUtils.formatString.
                if (0 == item.getVehiclePrice()) {
                    holder.setText(R.id.tv_car_single_money, "销售单价  ￥0.00");
                } else {
                    holder.setText(R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(item.getVehiclePrice()));
                }
               if (TextUtils.isEmpty(item.getDeliveringDate())) {
                    holder.setText(R.id.tv_date, "预计交车时间 ");
                } else {
                    // deliveringDate holds a numeric epoch string, which DateUtil formats as
                    // yyyy-MM-dd. Long.valueOf throws if the text is not numeric.
                    holder.setText(R.id.tv_date, "预计交车时间 " + DateUtil.longToDateString(Long.valueOf(item.getDeliveringDate()), "yyyy-MM-dd"));
                }
               // Delete is hidden in allocation mode. Otherwise it follows the car-type row, which
               // initUI disables for orders that have a network order number.
               if (carAllocationConfirmation){
                   holder.setVisible(R.id.ll_delete, false);
               }else{
                   holder.setVisible(R.id.ll_delete, llCarType.isEnabled());
               }

              // Read when each row is bound, so after initUI this uses the server's orderType.
              // High order types with a product code never show delete.
              if(!TextUtils.isEmpty(orderType) && Long.parseLong(orderType)>=65181006L){
                if(productCode!=null || !TextUtils.isEmpty(productCode)){
                    holder.setVisible(R.id.ll_delete, false);
                }
                }
               // position is captured when the row is bound. notifyDataSetChanged rebinds every
               // row after a removal, so each handler gets its new index back.
               holder.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        carList.remove(position);
                        adapter.notifyDataSetChanged();
                        double temp = 0;
                       /*车辆数量达到配置的数量时提示核对*/
                        String carcount = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, "65191001");
                        if (!TextUtils.isEmpty(carcount)) {
                            if (carList.size() >= Integer.parseInt(carcount)) {
                                new IosAlertDialog(EditSaleOrderActivity.this).builder().setCancelable(false).setMsg("请核对数量信息是否正确").setPositiveButton("确认", null).show();
                            }
                        }
                        // The total is rebuilt from scratch over the remaining cars. For example,
                        // prices 100000 and 80000 left after a delete give price 180000.
                        for (int i = 0; i < carList.size(); i++) {
                            temp = temp + carList.get(i).getVehiclePrice();
                        }
                        price = temp;
                        // The header shows only the label when no car is left, and a fixed ￥0.00
                        // when the cars' total is zero.
                        if (carList.size() == 0) {
                            carIndexNumPrice.setText("选购车辆");
                        } else {
                            if (0 == price) {
                                carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥0.00)");
                            } else {
                                carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };

        lvCar.setAdapter(adapter);
      // Uses the intent's orderType, because the order has not loaded yet. High order types get no
      // item listener, so their cars cannot be opened for editing.
      if(!TextUtils.isEmpty(orderType)&&Long.parseLong(orderType)>=65181006){
          lvCar.setFocusable(false);
          adapter.areAllItemsEnabled();

      }else{
          lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              @SensorsDataInstrumented
              public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                  if (ViewCanClickUtils.isFastClick()) {
                      // Request code 4. The row index goes as a string extra, and onActivityResult
                      // parses it back to replace that same carList entry. The extra
                      // isNetOrderOrHeightIntent is true when the car-type row is disabled.
                      startActivityForResult(new Intent(EditSaleOrderActivity.this, SaleOrderAddConfigCarActivity.class).putExtra("carListPosition", (Serializable) carList.get(position)).putExtra("position", "" + position).putExtra("soNo", soNo).putExtra("soStatus", soStatus).putExtra("isNetOrderOrHeightIntent", !(llCarType.isEnabled())).putExtra("carConfirmationing", carConfirmationing).putExtra("carAllocationConfirmation", carAllocationConfirmation), 4);
                  }
                  SensorsDataAutoTrackHelper.trackListView(parent, view, position);
              }
          });

      }

        // carList is still empty at this point, because the order loads asynchronously, so the
        // header starts with just the label.
        if(carList.size()==0){
            carIndexNumPrice.setText("选购车辆");
        }
        llSave.setOnClickListener(this);
        llSubmit.setOnClickListener(this);

        tvUserBirth.setOnClickListener(this);
        tvUserIndustryType.setOnClickListener(this);
        tvUserCity.setOnClickListener(this);

        // Loads the brand list so a tap on the car-type row can skip the brand picker when only
        // one brand exists.
        doActionBrand();
    }

    private void doActionBrand() {
        // Cleared first so that repeated calls do not add the brand twice.
        data.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getBrandsall()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading,this) {

                    @Override
                    public void onNext(NormalListResult<BrandsallBean> brandsallBeanNormalListResult) {
                        if (brandsallBeanNormalListResult.isSuccess() &&
                                brandsallBeanNormalListResult.getData() != null) {

                            // A brand is kept only when the server returns exactly one. With zero
                            // or several, data stays empty and the car-type row opens
                            // CarBrandActivity.
                            if (brandsallBeanNormalListResult.getData().size() == 1) {
                                BrandsallBean mData = brandsallBeanNormalListResult.getData().get(0);
                                data.add(new SingleTextPojo(mData.getBrandName(), mData));
                            }
                        }
                    }
                });
    }

    private void doGetInfoData(String customerBusinessId) {
        // Fetches the potential-customer detail only to record isEdit and intentLevel, which save
        // and allDoneMoreInfo check later.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .potentialCustomerDetail(customerBusinessId, "")
                .compose(RxUtils.<CustomerInfoDetailBean>rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading,this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean data) {
                        if (data != null && data.getData() != null && data.isSuccess()){
                            isEdit = data.getData().getIsEdit();
                            intentLevel = data.getData().getIntentLevel();
                            // This pair of codes blocks ordering. The toast here only warns; the
                            // block itself is enforced in save and allDoneMoreInfo.
                            if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)){
                                ToastUtils.showShort(EditSaleOrderActivity.this,"该客户为N级不可下单");
                            }
                        }
                    }
                });
    }


    @OnClick(R.id.all_done_status)
    public void allDoneMoreInfo() {
        // The same edit/intent-level pair that blocks save also blocks opening the more-info
        // screen.
        if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)){
            ToastUtils.showShort(EditSaleOrderActivity.this,"该客户为N级不可下单");
            return;
        }
        // Nothing opens until the order has loaded, because customerBusinessId comes from initUI.
        // Request code 110 brings the completeness result back to onActivityResult.
        if (!TextUtils.isEmpty(customerBusinessId)) {
            Intent intent = new Intent(EditSaleOrderActivity.this, EditArchievActivityK.class);
            intent.putExtra("orderType",orderType);
            intent.putExtra("customerBusinessId", customerBusinessId);
            intent.putExtra("customerNo", customerNo);
            intent.putExtra("carAllocationConfirmation", carAllocationConfirmation);
            intent.putExtra("certificateNo", etUserDocumentNumber.getText().toString());
            startActivityForResult(intent, 110);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_speak:
                // Request code 1. The recognized text comes back as "resultTest" and replaces the
                // remark.
                Intent intent1 = new Intent(EditSaleOrderActivity.this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(intent1, 1);
                break;
            case R.id.document_number_delete:
                // Clearing the text also brings back the placeholder hint. The watcher then hides
                // the clear button because the length is now 0.
                etUserDocumentNumber.setText("");
                etUserDocumentNumber.setHint("请填写");
                break;
            case R.id.contract_number_delete:
                etUserContractNumber.setText("");
                etUserContractNumber.setHint("请填写");
                break;
            case R.id.contract_price_delete:
                etUserContractPrice.setText("");
                etUserContractPrice.setHint("请填写");
                break;
            case R.id.img_user_name_search:
                // Request code 3. The chosen customer comes back as "searchOrderEdit" and is
                // applied by UpData. The phone-search case below launches the same screen.
                startActivityForResult(new Intent(ContextHelper.getContext(), EditArchievActivityTel.class).putExtra("customerBusinessId", customerBusinessId).putExtra("clueType", "").putExtra("isFrom", "EditSaleOrderActivity"), 3);
                break;
            case R.id.img_user_phone_search:
                startActivityForResult(new Intent(ContextHelper.getContext(), EditArchievActivityTel.class).putExtra("customerBusinessId", customerBusinessId).putExtra("clueType", "").putExtra("isFrom", "EditSaleOrderActivity"), 3);
                break;
            case R.id.ll_document_type:
                // Document types come from the local code table of type "1508". Their descriptions
                // are mapped back to codes the same way chooseUseType does it.
                List<Dictdata_TCCodeBean> ctDocumentList = new ArrayList<>();
                ctDocumentList = SqlLiteUtil.getTcCodeListByType(EditSaleOrderActivity.this, "1508");
                final List<String> keyList = new ArrayList<>();
                final Map<String, String> codeMap = new HashMap<>();
                for (int i = 0; i < ctDocumentList.size(); i++) {
                    keyList.add(ctDocumentList.get(i).getCodeCnDesc());
                    codeMap.put(ctDocumentList.get(i).getCodeCnDesc(), ctDocumentList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "证件类型", keyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        // Sets both the code sent to the server and the name shown, so
                        // ctDocumentCode and the label stay in step.
                        ctDocumentName = keyList.get(postion);
                        ctDocumentCode = codeMap.get(keyList.get(postion));
                        tvUserDocumentType.setText(ctDocumentName);
                    }
                });
                break;
            case R.id.ll_car_type:
                //选购车型
                if (!UIUtils.isFastClick()) {
                    // With a single known brand, CarSeriesActivity gets that brand both as a
                    // Serializable object and as JSON. Either picker returns its vehicles under
                    // request code 2.
                    if (data != null && data.size() == 1) {
                        Intent intent = new Intent(this, CarSeriesActivity.class);
                        intent.putExtra("brandsall", (BrandsallBean) data.get(0).getPojo());
                        intent.putExtra("brandsallJson", GsonUtils.toJson(data.get(0).getPojo()));
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        startActivityForResult(intent,2);
                    } else {
                        //最有种情况，租户下相关联的品牌，不为1个的话
                        Intent intent = new Intent(this, CarBrandActivity.class);
                        intent.putExtra("isto_model", true);
                        intent.putExtra("isto_color", false);
                        startActivityForResult(intent,2);
                    }
                }
                break;
            case R.id.tv_picture:
                Intent intent2 = new Intent(EditSaleOrderActivity.this, OrderAddPictureDialogActivity.class);
                startActivityForResult(intent2, 5);
                break;
            // Save and submit share one path and differ only in the isSubmit value: 10041002 for
            // save and 10041001 for submit. That value is passed unchanged into the request map.
            case R.id.ll_save:
                save(10041002);
                break;
            case R.id.ll_submit:
                save(10041001);
                break;
            // Fetches and shows the order's audit history.
            case R.id.rl_check:
                getListData();
                break;
            // pvTime is built by getTimerPicker during onCreate, so it exists before any tap.
            case R.id.tv_user_birth:
                pvTime.show();
                break;
            case R.id.tv_user_industry_type:
                // Industry choices come from the local code table of type "7030". The chosen code
                // goes into industry, which postOrder sends under two keys.
                List<Dictdata_TCCodeBean> industryTypeList = new ArrayList<>();
                industryTypeList = SqlLiteUtil.getTcCodeListByType(EditSaleOrderActivity.this, "7030");
                final List<String> industryKeyList = new ArrayList<>();
                final Map<String, String> industryCodeMap = new HashMap<>();
                for (int i = 0; i < industryTypeList.size(); i++) {
                    industryKeyList.add(industryTypeList.get(i).getCodeCnDesc());
                    industryCodeMap.put(industryTypeList.get(i).getCodeCnDesc(), industryTypeList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "所属行业", industryKeyList, new BottomUIUtils.OnWheelViewClick() {
                    @Override
                    public void onClick(View view, int postion) {
                        industry = industryCodeMap.get(industryKeyList.get(postion));
                        industryName = industryKeyList.get(postion);
                        tvUserIndustryType.setText(industryName);
                    }
                });
                break;
            case R.id.tv_user_city:
                // The first tap builds the picker through the Lazy holder. The callback stores the
                // three codes for postOrder and the indexes so the picker can restore this
                // selection next time.
                provinceCityAreaView.get()
                        .showStatus(ProvinceCityAreaView.Type.PCA)
                        .setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                            @Override
                            public void onBackData(int[] indexes, String provinceCode, String cityCode, String areaCode) {
                                Log.e("==i", indexes + "");
                                selectedAreaIndexes = indexes;
                                provinceId = provinceCode;
                                cityId = cityCode;
                                areaId = areaCode;
                            }
                        })
                        .show(tvUserCity, selectedAreaIndexes);
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void save(int isSubmit) {
        if (!UIUtils.isFastClick()) {
            // customerId comes from the loaded order or from the customer search. Without it the
            // order cannot be saved or submitted.
            if (TextUtils.isEmpty(customerId)) {
                ToastUtil.s("未选择线索信息，订单不能保存并提交");
                return;
            }
            if (TextUtils.isEmpty(etUserName.getText().toString())) {
                ToastUtil.s("请搜索客户名称");
                return;
            }
            if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                ToastUtil.s("请搜索手机号码");
                return;
            }

            // 0 means the extra customer info has not been confirmed complete.
            if ((int)allDoneStatus.getTag() == 0) {
                ToastUtil.s("请完善更多信息");
                return;
            }

            if (carList.size() == 0) {
                ToastUtil.s("请选购车辆");
                return;
            }
            if (TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
                ToastUtil.s("请填写合约订金");
                return;
            }
            // Commas are stripped before parsing, so "1,200.00" parses as 1200.0 and passes, while
            // "0.50" fails because it is below 1.
            if (Double.parseDouble(etUserContractPrice.getText().toString().replaceAll(",", "")) < 1.0) {
                ToastUtil.s("合约订金应大于等于1");
                return;
            }
            // Blocks general customers who have more than one car. See checkBusinessClassify.
            if (!checkBusinessClassify()) {
                return;
            }
            if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)){
                ToastUtils.showShort(EditSaleOrderActivity.this,"该客户为N级不可下单");
                return;
            }
            // Asking for factory resources requires both a document type and a document number.
            // The two checks run in that order, each with its own message.
            if (rgFactoryResource.getCheckedRadioButtonId() == R.id.rbt_factory_res_yes && TextUtils.isEmpty(ctDocumentCode)){
                ToastUtils.showLong(EditSaleOrderActivity.this,"申请厂家资源，客户证件类型不可为空");
                return;
            }
            if (rgFactoryResource.getCheckedRadioButtonId() == R.id.rbt_factory_res_yes && TextUtils.isEmpty(etUserDocumentNumber.getText().toString())){
                ToastUtils.showLong(EditSaleOrderActivity.this,"申请厂家资源，客户证件号不可为空");
                return;
            }
            // The buttons are not disabled yet at this step. postPicture does that once the server
            // check and the contact checks pass.
            checkCustomerInfoReady(customerId, isSubmit);


        }
    }

    /**
     * First remote step of saving. The server decides whether the customer is ready, and then the
     * local contact list is checked before any upload begins.
     */
    private void checkCustomerInfoReady(String customerId, final int isSubmit) {
        RetrofitUtils.getInstance(this)
                .getRetrofit().create(CustomerApi.class)
                .checkCustomerInfoReady(customerId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerBeanK>(loading,this) {
                    @Override
                    public void onNext(CustomerBeanK customerBeanK) {
                        // A response without data ends the chain silently. The buttons are still
                        // enabled because nothing has disabled them yet.
                        if (customerBeanK.getData() != null) {
                            if (!customerBeanK.getData().isStatus()) {
                                ToastUtil.l(customerBeanK.getData().getMsg());
                            } else {
                                // Set.add returns false for a value already in the set. For
                                // example, two contacts with the same phone stop the save at the
                                // second one with the "phone must not repeat" toast. Empty phones
                                // and ID numbers are skipped, so they never count as duplicates.
                                Set<String> mobileSet = new HashSet<>();
                                Set<String> idCardSet = new HashSet<>();
                                for (int i = 0; i < customerContactinfoDTOList.size(); i++) {
                                    if (!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getContactorPhone())
                                            && !mobileSet.add(customerContactinfoDTOList.get(i).getContactorPhone())) {
                                        ToastUtil.s("联系人手机号不可重复");
                                        return;
                                    }
                                    if (!TextUtils.isEmpty(customerContactinfoDTOList.get(i).getVcertificateno())
                                            && !idCardSet.add(customerContactinfoDTOList.get(i).getVcertificateno())) {
                                        ToastUtil.s("联系人证件号不可重复");
                                        return;

                                    }
                                    // Each contact must also have a gender. The toast names the
                                    // first contact that lacks one.
                                    if (TextUtils.isEmpty(customerContactinfoDTOList.get(i).getGender())) {
                                        ToastUtil.s("请完善客户联系人" + customerContactinfoDTOList.get(i).getContactName() + "的性别");
                                        return;
                                    }
                                }
                                postPicture(isSubmit);
                            }
                        }
                    }
                });

    }

    //资料不完整时仍记录联系人和业务分类，联系人信息缺项时不记录
    private boolean checkData(CustomerByIdBean.DataBean data) {
        // Complete means a sales flag is set and, unless it is "78451001", a big-customer type and
        // classification too. There must also be at least one contact and one intent, plus a
        // document type code and a certificate number. Every contact then needs a name, gender,
        // phone and contact type.
        boolean complete = false;
        if (!TextUtils.isEmpty(data.getvSalesPcFlag())
                && ("78451001".equals(data.getvSalesPcFlag())
                || !TextUtils.isEmpty(data.getBigCustomerType()))
                && ("78451001".equals(data.getvSalesPcFlag())
                || !TextUtils.isEmpty(data.getBigCustomerClassify()))
                && data.getCustomerContactinfoDTOList() != null
                && data.getCustomerContactinfoDTOList().size() != 0
                && data.getIntentDTOList() != null
                && data.getIntentDTOList().size() != 0
                && !TextUtils.isEmpty(data.getCtCode())
                && !TextUtils.isEmpty(data.getCertificateNo())) {
            // Returns false at the first contact with a missing field. That return skips the two
            // assignments at the end, so the earlier contact list and classification stay as they
            // were.
            if (data.getCustomerContactinfoDTOList().size() > 0) {
                for (int i = 0; i < data.getCustomerContactinfoDTOList().size(); i++) {
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getContactName())) {
                        return false;
                    }
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getGender())) {
                        return false;
                    }
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getContactorPhone())) {
                        return false;
                    }
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getContactType())){
                        return false;
                    }
                }
            }
            complete = true;
        }
        customerContactinfoDTOList = data.getCustomerContactinfoDTOList();
        businessClassify = data.getBusinessClassify();
        return complete;
    }

    private void getCustomerInfo(String customerBusinessId) {
        // Decides whether the more-info tag becomes 1 or 0. When the info is complete it also
        // takes the address, birthday, industry, document code, certificate number and vehicle use
        // from the customer record.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getCustomerById(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerByIdBean>(loading,this) {

                    @Override
                    public void onNext(CustomerByIdBean customerByIdBean) {
                        // The spinner is closed as soon as a response arrives, even when the
                        // response is not successful.
                        loading.close();
                        if (customerByIdBean != null
                                && customerByIdBean.getData() != null
                                && customerByIdBean.isSuccess()) {
                            if (checkData(customerByIdBean.getData())) {
                                allDoneStatus.setText("信息已完善");
                                allDoneStatus.setTag(1);
                                address = customerByIdBean.getData().getAddress();
                                birth = customerByIdBean.getData().getBirthday();
                                industry = customerByIdBean.getData().getIndustry();
                                ctDocumentCode = customerByIdBean.getData().getCtCode();
                                etUserDocumentNumber.setText(customerByIdBean.getData().getCertificateNo());
                                // A customer record with complete info overrides the vehicle use
                                // that initUI took from the order.
                                useTypeCode = customerByIdBean.getData().getBuyCarUse();
                            } else {
                                // Incomplete info resets the tag, so save asks the user to
                                // complete the info.
                                allDoneStatus.setText("信息待完善");
                                allDoneStatus.setTag(0);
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

    private void getOrderIndex() {
        // Fetches the order by soNoId. The spinner is closed here only on a successful response
        // that carries data.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getSaleOrderIndex(soNoId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<OrderIndexData>(loading,this) {

            @Override
            public void onNext(OrderIndexData data) {
                if (data.isSuccess() && data.getData() != null) {
                    loading.close();
                    // initUI must run first, because it fills carList and the fields that the two
                    // customer requests and later saves rely on. Both requests use the
                    // customerBusinessId from the response.
                    initUI(data.getData());
                    getCustomerInfo(data.getData().getCustomerBusinessId());
                    doGetInfoData(data.getData().getCustomerBusinessId());
                }
            }
        });

    }

    private void initUI(OrderIndexData.DataBean data) {

        // "1" and "0" pick the matching factory-resource radio button. Any other value leaves the
        // group as it was.
        if ("1".equals(data.getApplicationFactory())) {
            rgFactoryResource.check(R.id.rbt_factory_res_yes);
        } else if ("0".equals(data.getApplicationFactory())) {
            rgFactoryResource.check(R.id.rbt_factory_res_no);
        }

        String uploadToCluecenter = getIntent().getStringExtra("uploadToCluecenter");
        // The server's order type replaces the intent's when it is non-empty. Row binding in the
        // adapter reads this value from now on.
        if (!TextUtils.isEmpty(data.getOrderType())) {
            orderType = data.getOrderType();
        }

        // The factory-resource choice can be changed only for network orders, or for order type
        // 65181002 whose isTd value is not "10041001".
        if (isNetOrder || ("65181002".equals(data.getOrderType()) && !"10041001".equals(data.getIsTd()))) {
            rbtFactoryResYes.setEnabled(true);
            rbtFactoryResNo.setEnabled(true);
        } else {
            rbtFactoryResYes.setEnabled(false);
            rbtFactoryResNo.setEnabled(false);
        }

        // A network order number locks the car-type row. The adapter copies that lock to the row
        // delete buttons, and the car config screen receives it as isNetOrderOrHeightIntent.
        if (!TextUtils.isEmpty(data.getNetOrderNo())) {
            llCarType.setEnabled(false);
        } else {
            llCarType.setEnabled(true);
        }

        // A network order can be submitted only when the caller passed uploadToCluecenter "1".
        // Otherwise the submit button is greyed out and disabled, while save stays available.
        if (isNetOrder && !"1".equals(uploadToCluecenter)) {
            tvSubmit.setBackgroundResource(R.drawable.add_archiev_bg_disenable);
            llSubmit.setEnabled(false);
        } else {
            tvSubmit.setBackgroundResource(R.drawable.add_archiev_bg);
            llSubmit.setEnabled(true);
        }

        /*车辆用途*/
        if (!TextUtils.isEmpty(data.getVehicleUse())) {
            // Known vehicle-use codes get fixed labels here. The code-table lookup further down
            // sets the label again from the same code.
            if ("80261003".equals(data.getVehicleUse())) {
                tvUseType.setText("行业要客（央企 高校 商会协会 公务员）");
            } else if ("80261004".equals(data.getVehicleUse())) {
                tvUseType.setText("私家车");
            } else if ("80261005".equals(data.getVehicleUse())) {
                tvUseType.setText("其他(服贸等特殊)");
            }
            useTypeCode = data.getVehicleUse();
        }

        // These ids and the version are echoed back unchanged in postOrder.
        consultantId = data.getConsultantId();
        soStatus = data.getSoStatus();
        soNo = data.getSoNo();
        soNoId = data.getSoNoId();
        customerNo = data.getCustomerNo();
        recordVersion = String.valueOf(data.getRecordVersion());
        etUserName.setText(data.getCustomerName());
        etUserPhone.setText(data.getMobilePhone());
        ctDocumentCode = data.getCtCode();
        // The document name is looked up in the local code table from the order's type code.
        ctDocumentName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this,ctDocumentCode);
        tvUserDocumentType.setText(ctDocumentName);
        etUserDocumentNumber.setText(data.getCertificateNo());
        etRemark.setText(data.getRemark());
        etUserContractNumber.setText(data.getContractNo());
        contractEarnest = data.getContractEarnest();
        customerId = String.valueOf(data.getCustomerId());
        // customerBusinessId has to be assigned before gete9ListData, which sends it with the
        // request.
        customerBusinessId = data.getCustomerBusinessId();
        gete9ListData();

        // "0.00" and an empty value both leave the earnest field blank with a hint. Any other
        // value is parsed as a double and formatted, so non-numeric text would make parseDouble
        // throw.
        if ("0.00".equals(data.getContractEarnest())) {
            etUserContractPrice.setHint("请填写");
            contractPriceDelete.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(data.getContractEarnest())){
                etUserContractPrice.setHint("请填写");
            }else{
                etUserContractPrice.setText(NumberUtils.formatString(Double.parseDouble(data.getContractEarnest())));
            }

        }

        if (!TextUtils.isEmpty(data.getVehicleUse())){
            useTypeCode = data.getVehicleUse();
            tvUseType.setText(SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, data.getVehicleUse()));
        }

        // The server codes are turned into dictionary names and matched against fixed texts:
        // installments (分期) and full payment (全款) here, then the delivery and invoice options
        // below. A name that matches none of them leaves its group unchecked.
        if (!TextUtils.isEmpty(data.getPayMode())) {
            String tcNameByCode = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, data.getPayMode());
            if ("分期".equals(tcNameByCode)) {
                radioGroupPay.check(R.id.radio_button_pay_two);
            } else if ("全款".equals(tcNameByCode)) {
                radioGroupPay.check(R.id.radio_button_pay_three);
            }
        }

        if (!TextUtils.isEmpty(data.getDeliveryMode())) {
            String tcNameByCode = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, data.getDeliveryMode());
            if ("本地交车".equals(tcNameByCode)) {
                radioGroupPayCar.check(R.id.radio_button_pay_car_one);
            } else if ("委托交车".equals(tcNameByCode)) {
                radioGroupPayCar.check(R.id.radio_button_pay_car_two);
            }
        }
        if (!TextUtils.isEmpty(data.getInvoiceMode())) {
            String tcNameByCode = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, data.getInvoiceMode());
            if ("付清后开票".equals(tcNameByCode)) {
                radioGroupPayTicket.check(R.id.radio_button_pay_ticket_one);
            } else if ("预先开票".equals(tcNameByCode)) {
                radioGroupPayTicket.check(R.id.radio_button_pay_ticket_two);
            }
        }


        // The header first uses the server's orderSum and vehicleSum. After any local change it
        // uses carList.size() and the recomputed price.
        price = data.getOrderSum();
        if (0 == price) {
            carIndexNumPrice.setText("选购车辆" + "(数量" + data.getVehicleSum() + "  ￥0.00)");
        } else {
            carIndexNumPrice.setText("选购车辆" + "(数量" + data.getVehicleSum() + "  ￥" + NumberUtils.formatString(price) + ")");
        }
        //生成订单车辆列表
        for (int i = 0; i < data.getVehicleList().size(); i++) {
            // Rebuilds each vehicle from the server's row, with blanks for fields this screen does
            // not need. The display name is brand + series + model + package + color. The price
            // string is parsed with Double.parseDouble, so it must be numeric.
            OrderVehicleListBean carBean = new OrderVehicleListBean(
                    data.getVehicleList().get(i).getDeliveringDate(),
                    data.getVehicleList().get(i).getInvoiceAddress(),
                    data.getVehicleList().get(i).getInvoiceLinkMan(),
                    data.getVehicleList().get(i).getInvoiceMobile(),
                    data.getVehicleList().get(i).getInvoiceName(),
                    "",
                    "",
                    "",
                    String.valueOf(data.getVehicleList().get(i).getProductId())
                    , data.getVehicleList().get(i).getProductName(),
                    data.getVehicleList().get(i).getRemark(),
                    "",
                    "",
                    String.valueOf(data.getSoNoId()),
                    Double.parseDouble(data.getVehicleList().get(i).getVehiclePrice()),
                    data.getVehicleList().get(i).getViNo(),
                    data.getVehicleList().get(i).getSalesVin(),
                    data.getVehicleList().get(i).getBrandName() + data.getVehicleList().get(i).getSeriesName() + data.getVehicleList().get(i).getModelName() + data.getVehicleList().get(i).getPackageName() + data.getVehicleList().get(i).getColor(),
                    data.getVehicleList().get(i).getBrandId()
            );

            carBean.setVdkbs(data.getVehicleList().get(i).getVdkbs());
            carBean.setVdnxhdj(data.getVehicleList().get(i).getVdnxhdj());
            carBean.setVzhbs(data.getVehicleList().get(i).getVzhbs());
            carBean.setSeriesId(data.getVehicleList().get(i).getSeriesId());
            carBean.setBrandName(data.getVehicleList().get(i).getBrandName());
            carBean.setSeriesName(data.getVehicleList().get(i).getSeriesName());
            carBean.setServiceItem(data.getVehicleList().get(i).getServiceItem());
            // An empty sale type gets the default "20131001" only for network orders or order type
            // 65181002. Otherwise it stays unset.
            if (!TextUtils.isEmpty(data.getVehicleList().get(i).getSaleType())) {
                carBean.setSaleType(data.getVehicleList().get(i).getSaleType());
            } else {
                if (isNetOrder || "65181002".equals(data.getOrderType())) {
                    carBean.setSaleType("20131001");
                }
            }
            carList.add(carBean);
        }
        adapter.notifyDataSetChanged();

        // Replaces the starting empty list with the server's URL list. The picture adapter and the
        // viewer below both hold this same list object.
        listPicture = data.getUrls();
        pAdapter = new OrderIndexPicAdapter(this, listPicture, "SaleOrderAddActivity");
        gvPicture.setAdapter(pAdapter);
        //查看大图
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EditSaleOrderActivity.this, PhotoViewActivity.class);
                Bundle b = new Bundle();
                // Passes the whole picture list and the tapped index so the viewer opens on the
                // tapped image.
                b.putSerializable("dataBean", (Serializable) listPicture);
                intent.putExtras(b);
                intent.putExtra("currentPosition", position);
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // industry is taken from the order even when it is empty. The label is updated only when a
        // code is present.
        industry = data.getIndustryType();
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), industry);
            tvUserIndustryType.setText(industryName);
        }
        birth = data.getBirthday();
        // Without a stored birthday, a valid ID of type "15081001" longer than 14 characters gives
        // one. Characters 6–9 are the year, 10–11 the month and 12–13 the day, so digits 19850312
        // at those places show "1985-03-12". Only the label changes; birth stays empty.
        if (TextUtils.isEmpty(birth)) {
            if ("15081001".equals(ctDocumentCode) && IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                if (etUserDocumentNumber.getText().toString().length() > 14) {
                    String year = etUserDocumentNumber.getText().toString().substring(6, 10);
                    String month = etUserDocumentNumber.getText().toString().substring(10, 12);
                    String day = etUserDocumentNumber.getText().toString().substring(12, 14);
                    tvUserBirth.setText(year + "-" + month + "-" + day);
                }
            }
        } else {
            tvUserBirth.setText(DateUtils.stampToDate1(birth));
        }

        // The city label shows as many levels as the order has, provided they run in order:
        // province only, province-city, or province-city-area. Any other mix clears all three ids.
        if (!TextUtils.isEmpty(data.getProvinceId())
                && TextUtils.isEmpty(data.getCityId())
                && TextUtils.isEmpty(data.getDistrictId())) {
            tvUserCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()));
            provinceId = data.getProvinceId();
            cityId = data.getCityId();
            areaId = data.getDistrictId();
        } else if (!TextUtils.isEmpty(data.getProvinceId())
                && !TextUtils.isEmpty(data.getCityId())
                && TextUtils.isEmpty(data.getDistrictId())) {
            tvUserCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()) + "-"
                    + SqlLiteUtil.getCityNameByCode(this, data.getCityId()));
            provinceId = data.getProvinceId();
            cityId = data.getCityId();
            areaId = data.getDistrictId();
        } else if (!TextUtils.isEmpty(data.getProvinceId())
                && !TextUtils.isEmpty(data.getCityId())
                && !TextUtils.isEmpty(data.getDistrictId())) {
            tvUserCity.setText(SqlLiteUtil.getProvinceNameByCode(this, data.getProvinceId()) + "-"
                    + SqlLiteUtil.getCityNameByCode(this, data.getCityId()) + "-"
                    + SqlLiteUtil.getAreaNameByCode(this, data.getDistrictId()));
            provinceId = data.getProvinceId();
            cityId = data.getCityId();
            areaId = data.getDistrictId();
        } else {
            provinceId = "";
            cityId = "";
            areaId = "";
        }

    }


    /**
     * Stops pasted or typed text that matches the pattern, which the toast describes as emoji,
     * from entering the contract earnest field.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source holds only the text being inserted. Returning "" drops that whole insertion
            // even if just one character matches, while returning null keeps it as typed.
            Matcher matcher = this.enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtils.showShort(ContextHelper.getContext(), "不支持输入表情");
                return "";
            }
            return null;
        }
    };


    /**
     * Splits the pictures into ones already on the server and local files. Local files are
     * uploaded first, then the chain goes on to the unfinished-order check.
     */
    private void postPicture(int isSubmit) {
        // Ignores the call while an earlier save is still running. saveEnable(false) below sets
        // the flag and disables both buttons.
        if (isSaveing) {
            return;
        }
        saveEnable(false);
        upLoadPicture.clear();
        upLoadPictureNow.clear();
        if (listPicture.size() > 0) {
            for (int i = 0; i < listPicture.size(); i++) {
                if (!TextUtils.isEmpty(listPicture.get(i))) {
                    // An entry containing "//" is treated as already uploaded, such as a
                    // scheme-prefixed URL, and is kept as it is. A bare file path is queued for
                    // upload.
                    if (listPicture.get(i).contains("//")) {
                        upLoadPicture.add(listPicture.get(i));
                    } else {
                        upLoadPictureNow.add(listPicture.get(i));
                    }
                }
            }

            // When there is nothing local to upload, the upload is skipped and the chain goes
            // straight to the next check.
            if (upLoadPictureNow.size() == 0) {
                judgevalidateHaveUnfinishedOrderForApp(isSubmit);
            } else
                toUploadImage(upLoadPictureNow, isSubmit);
        } else {
            judgevalidateHaveUnfinishedOrderForApp(isSubmit);
        }
    }

    /**
     * Uploads the local images in a single multipart call. New URLs are added after the existing
     * remote ones, and the chain goes on only if the server returns at least one URL.
     */
    private void toUploadImage(final List<String> paths, final int isSubmit) {
        loading.show();
        // Both lists are cleared so a retry after a failed save does not send old parts or URLs.
        urlHttp.clear();
        listPaths.clear();
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                // Each file becomes a form part named "file" that keeps the file's own name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                listPaths.add(body);
            }
            RetrofitUtils.getInstance(EditSaleOrderActivity.this)
                    .getRetrofit()
                    .create(Login_Api.class)
                    .uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>(loading,this) {
                        @Override
                        public void onNext(MorePicBean morePicBean) {
                            // An empty or missing result list re-enables the buttons and ends the
                            // save without posting the order.
                            if (morePicBean.getData() != null && morePicBean.getData().size() > 0) {
                                for (MorePicBean.PicBean picBean : morePicBean.getData()) {
                                    urlHttp.add(picBean.getUrl());
                                }
                                upLoadPicture.addAll(urlHttp);
                                judgevalidateHaveUnfinishedOrderForApp(isSubmit);
                            } else {
                                saveEnable(true);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            saveEnable(true);
                        }
                    });
        }
    }

    /**
     * The single place that keeps the two buttons and isSaveing in step. false disables both
     * buttons and marks a save as running; true does the opposite.
     */
    private void saveEnable(boolean enable) {
        llSubmit.setEnabled(enable);
        llSave.setEnabled(enable);
        isSaveing = !enable;
    }

    private void judgevalidateHaveUnfinishedOrderForApp(final int isSubmit) {
        // Asks the server about unfinished orders for this customer, sending soNoId as a string.
        RetrofitUtils.getInstance(EditSaleOrderActivity.this)
                .getRetrofit().create(CustomerApi.class)
                .validateHaveUnfinishedOrderForApp(String.valueOf(soNoId), customerId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Only a true success flag goes on to postOrder. Otherwise the order is
                        // not sent and the buttons are enabled again.
                        if (jsonObject.get("success").getAsBoolean()) {
                            // Only the buttons are disabled again here. isSaveing stays true from
                            // postPicture until the edit request fails or is refused.
                            llSubmit.setEnabled(false);
                            llSave.setEnabled(false);
                            postOrder(isSubmit);
                        } else {
                            saveEnable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        saveEnable(true);
                    }
                });

    }

    private String useTypeCode;

    /**
     * Last step of the chain. It turns the radio buttons into codes, turns carList into upload
     * rows, puts every field into one map and posts it as JSON.
     */
    private void postOrder(final int isSubmit) {
        loading.show();
        // Each radio group maps to a fixed code, with 0 when nothing is checked. Note the pay mode
        // mapping: button "two" gives 14261002 and "three" gives 14261001.
        if (radioButtonPayCarOne.isChecked()) {
            deliveryMode = 14281001;
        } else if (radioButtonPayCarTwo.isChecked()) {
            deliveryMode = 14281002;
        } else {
            deliveryMode = 0;
        }


        if (radioButtonPayTicketOne.isChecked()) {
            invoiceMode = 14291001;
        } else if (radioButtonPayTicketTwo.isChecked()) {
            invoiceMode = 14291002;
        } else {
            invoiceMode = 0;
        }

        if (radioButtonPayTwo.isChecked()) {
            payMode = 14261002;
        } else if (radioButtonPayThree.isChecked()) {
            payMode = 14261001;
        } else {
            payMode = 0;
        }
        // Commas from the formatted display are stripped, so "12,000.00" is sent as "12000.00".
        if (etUserContractPrice.getText().toString().contains(",")) {
            contractEarnest = etUserContractPrice.getText().toString().replaceAll(",", "");
        } else {
            contractEarnest = etUserContractPrice.getText().toString();
        }
        List<OrderVehicleListUpLoadBean> carList2 = new ArrayList<>();
        // Copies the ids, invoice data, prices and vehicle flags of each car. The display name
        // used in the list is not part of the upload row.
        for (int j = 0; j < carList.size(); j++) {

            OrderVehicleListUpLoadBean carLists =
                    new OrderVehicleListUpLoadBean(
                            carList.get(j).getDeliveringDate(),
                            carList.get(j).getInvoiceAddress(),
                            carList.get(j).getInvoiceLinkMan(),
                            carList.get(j).getInvoiceMobile(),
                            carList.get(j).getInvoiceName(),
                            carList.get(j).getModelId(),
                            carList.get(j).getPackageId(),
                            carList.get(j).getPrice(),
                            carList.get(j).getProductId(),
                            carList.get(j).getRemark(),
                            carList.get(j).getSalesOederDetailId(),
                            carList.get(j).getSeriesId(),
                            carList.get(j).getSoNoId(),
                            carList.get(j).getVehiclePrice(),
                            carList.get(j).getViNo(),
                            carList.get(j).getVin(),
                            carList.get(j).getBrandId()
                    );
            carLists.setVdkbs(carList.get(j).getVdkbs());
            carLists.setVdnxhdj(carList.get(j).getVdnxhdj());
            carLists.setVzhbs(carList.get(j).getVzhbs());
            carLists.setSaleType(carList.get(j).getSaleType());
            carLists.setServiceItem(carList.get(j).getServiceItem());

            carList2.add(carLists);
        }
        // Any state other than the "yes" button, including nothing checked, is sent as "0".
        String applicationFactory = "";
        if (rgFactoryResource.getCheckedRadioButtonId() == R.id.rbt_factory_res_yes){
            applicationFactory = "1";
        }else {
            applicationFactory = "0";
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("certificateNo", etUserDocumentNumber.getText().toString());
        // The order's own consultant is kept. The stored user_id is used only when the order had
        // none.
        if (!TextUtils.isEmpty(consultantId)) {
            map.put("consultant", consultantId);
        } else {
            map.put("consultant", sp.getString("user_id", ""));
        }
        map.put("contractEarnest", contractEarnest);
        map.put("contractNo", etUserContractNumber.getText().toString());
        map.put("ctCode", ctDocumentCode);
        map.put("customerId", customerId);
        map.put("deliveryMode", deliveryMode);
        map.put("invoiceMode", invoiceMode);
        map.put("isSubmit", isSubmit);
        // price is the local total, which matches carList after any add, edit or delete.
        map.put("orderSum", price);
        map.put("applicationFactory", applicationFactory);
        map.put("payMode", payMode);
        map.put("recordVersion", recordVersion);
        map.put("remark", etRemark.getText().toString());
        map.put("soNo", soNo);
        map.put("soNoId", soNoId);
        map.put("vehicleUse",useTypeCode);
        map.put("urls", upLoadPicture);
        map.put("salesOrderAppList", carList2);
        map.put("address", address);
        // birth is sent as it is, so a birthday shown only from an ID number goes as empty or
        // null.
        map.put("birthday", birth);
        map.put("industryType", industry);
        // The same industry code is sent under both "industryType" and "industry".
        map.put("industry", industry);
        map.put("provinceId", provinceId);
        map.put("cityId", cityId);
        map.put("districtId", areaId);
        Log.e("编辑=入参",map.toString());
        RetrofitUtils.getInstance(EditSaleOrderActivity.this).getRetrofit().create(CustomerApi.class).editSalesOrderNew(NetUtil.mapToJsonBody(map)).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading,this) {
                    @Override
                    public void onNext(JsonObject data) {
                        loading.close();
                        // The two buttons are enabled again 2000 ms after any response. The Timer
                        // runs on its own thread, so the change is posted back with runOnUiThread.
                        TimerTask task = new TimerTask() {
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        llSave.setEnabled(true);
                                        llSubmit.setEnabled(true);
                                    }
                                });
                            }
                        };
                        Timer timer = new Timer();
                        timer.schedule(task, 2000);
                        // On success, listeners are told to refresh through both the local and the
                        // system broadcast, the caller gets RESULT_OK, and the screen closes.
                        if (data.get("success").getAsBoolean()) {
                            Log.e("Satan", "运行了");
                            ToastUtil.show("保存成功", 1);
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_ORDER");
                            intent.putExtra("data", "refresh");
                            LocalBroadcastManager.getInstance(EditSaleOrderActivity.this).sendBroadcast(intent);
                            EditSaleOrderActivity.this.sendBroadcast(intent);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            saveEnable(true);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        saveEnable(true);
                    }
                });
    }

    /**
     * A business classification of "70561001" allows only one car. For example, two cars in
     * carList give the toast and false. Other classifications, or an empty one, always pass.
     */
    private boolean checkBusinessClassify() {
        if (!TextUtils.isEmpty(businessClassify) && "70561001".equals(businessClassify)
                && carList.size() > 1) {
            ToastUtil.l("业务分类为一般客户选购车辆数只能为1");
            return false;
        }
        return true;
    }

    /**
     * Loads the audit history for soNoId and opens it in a dialog screen.
     */
    private void getListData() {
        loading.show();
        RetrofitUtils.getInstance(EditSaleOrderActivity.this).getRetrofit().create(CustomerApi.class).getSoAudit(soNoId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ManagerCheckDetailData>(loading,this) {
            @Override
            public void onNext(ManagerCheckDetailData data) {
                loading.close();
                if (data.getData() != null) {
                    // Cleared before filling so repeated taps do not stack older entries.
                    listHistory.clear();
                    if (data.getData().size() == 0) {
                        ToastUtils.showShort(ContextHelper.getContext(), "暂无审核信息");
                    } else {
                        for (int i = 0; i < data.getData().size(); i++) {
                            listHistory.add(data.getData().get(i));
                        }
                        startActivity(new Intent(EditSaleOrderActivity.this, OrderManagerCheckDialogActivity.class).putExtra("listHistory", (Serializable) listHistory));
                    }
                }
            }
        });
    }

    /**
     * Dispatches results by request code: 0 document type, 1 speech, 2 car pickers, 3 customer
     * search, 4 car config, 5 pictures, 110 more info. Only RESULT_OK results are handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            list = (List<OrderVehicleListBean>) data.getSerializableExtra("vehicleList");
            // A batch that would push the total past 99 is refused as a whole. For example, 95
            // cars plus a batch of 5 gives 100, so none are added. The warnings and recount below
            // still run.
            if (carList.size() + list.size() > 99) {
                ToastUtils.showShort(ContextHelper.getContext(), "最多选择99辆车");
            } else {
                for (int j = 0; j < list.size(); j++) {
                    carList.add(list.get(j));
                }
            }
            // Called only for its toast. The returned flag is not used here, and save checks it
            // again.
            checkBusinessClassify();
            /*车辆数量达到配置的数量时提示核对*/
            String carcount = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, "65191001");
            if (!TextUtils.isEmpty(carcount)) {
                if (carList.size() >= Integer.parseInt(carcount)) {
                    new IosAlertDialog(EditSaleOrderActivity.this).builder().setCancelable(false).setMsg("请核对数量信息是否正确").setPositiveButton("确认", null).show();
                }
            }
            // Refreshes the list and rebuilds price from every car, the same way the delete
            // handler does.
            adapter.notifyDataSetChanged();
            double temp = 0;
            for (int i = 0; i < carList.size(); i++) {
                temp = temp + carList.get(i).getVehiclePrice();
            }
            price = temp;
            if (carList.size() == 0) {
                carIndexNumPrice.setText("选购车辆");
            } else {
                carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
            }
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // Speech recognition replaces the remark instead of appending to it.
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == RESULT_OK && requestCode == 0) {
            ctDocumentCode = data.getStringExtra("ctCode");
            ctDocumentName = data.getStringExtra("ctName");
            tvUserDocumentType.setText(ctDocumentName);
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            SearchOrderAddBean Item = (SearchOrderAddBean) data.getSerializableExtra("searchOrderEdit");
            UpData(Item);
        } else if (resultCode == RESULT_OK && requestCode == 110) {
            // With data, the more-info screen's own result is used. Without data, the customer
            // info is fetched again from the server to rebuild the completeness tag.
            if (data != null) {
                businessClassify = data.getStringExtra("businessClassify");
                checkBusinessClassify();
                // Only "1" marks the info as complete and copies its fields. Any other value
                // leaves the tag as it was.
                if ("1".equals(data.getStringExtra("allDoneStatus"))) {
                    allDoneStatus.setText("信息已完善");
                    allDoneStatus.setTag(1);
                    address = data.getStringExtra("address");
                    birth = data.getStringExtra("birthday");
                    industry = data.getStringExtra("industryType");
                    ctDocumentCode = data.getStringExtra("ctCode");
                    etUserDocumentNumber.setText(data.getStringExtra("certificateNo"));
                    useTypeCode = data.getStringExtra("buyCarUse");
                }
            } else {
                getCustomerInfo(customerBusinessId);
            }
        } else if (resultCode == RESULT_OK && requestCode == 4) {
            // The car config screen returns the edited car and the row index that was sent out as
            // a string. That entry is replaced and the total is recomputed.
            OrderVehicleListBean carBeanConfig = (OrderVehicleListBean) data.getSerializableExtra("carBeanConfig");
            int carListPosition = Integer.parseInt(data.getStringExtra("position"));
            double temp = 0;
            carList.set(carListPosition, carBeanConfig);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < carList.size(); i++) {
                temp = temp + carList.get(i).getVehiclePrice();
            }
            price = temp;
            if (carList.size() == 0) {
                carIndexNumPrice.setText("选购车辆");
            } else {
                carIndexNumPrice.setText("选购车辆" + "(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
            }
        } else if (resultCode == RESULT_OK && requestCode == 5) {
            // New picture paths are added only while the total stays within 4. For example, 1
            // existing plus 3 new gives 4 and is accepted, while 2 existing plus 3 new is refused
            // with a toast. With 0 existing the whole batch is added.
            bListPicture = (List<String>) data.getSerializableExtra("paths");
            if (listPicture.size() == 1) {
                if (bListPicture.size() == 4) {
                    ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                } else {
                    listPicture.addAll(bListPicture);
                }
            } else if (listPicture.size() == 2) {
                if (bListPicture.size() == 3 || bListPicture.size() == 4) {
                    ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                } else {
                    listPicture.addAll(bListPicture);
                }
            } else if (listPicture.size() == 3) {
                if (bListPicture.size() == 1) {
                    listPicture.addAll(bListPicture);
                } else {
                    ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
                }
            } else if (listPicture.size() == 4) {
                ToastUtils.showShort(ContextHelper.getContext(), "最多选择4张图片");
            } else if (listPicture.size() == 0) {
                listPicture.addAll(bListPicture);
            }
            // The picture adapter shares listPicture, so notifying it is enough to show the
            // additions.
            pAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies a customer chosen in the search screen. It replaces the customer ids, name, phone,
     * document, vehicle use, industry and birthday shown on the form.
     */
    private void UpData(SearchOrderAddBean item) {
        customerNo = item.getPotentialCustomerNo();
        customerId = item.getPotentialCustomersId();
        // Name and phone are made non-focusable so they come only from the search result.
        etUserName.setFocusable(false);
        etUserName.setFocusableInTouchMode(false);
        etUserName.setText(item.getCustomerName());
        etUserPhone.setFocusable(false);
        etUserPhone.setFocusableInTouchMode(false);
        etUserPhone.setText(item.getMobilePhone());

        // The document code is always replaced, even with an empty value. An empty one also clears
        // the label and shows the "please select" hint.
        ctDocumentCode = item.getDocumentType();
        if (!TextUtils.isEmpty(item.getDocumentType())) {
            ctDocumentName = SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, item.getDocumentType());
            tvUserDocumentType.setText(ctDocumentName);
        } else {
            ctDocumentName = "";
            tvUserDocumentType.setText(ctDocumentName);
            tvUserDocumentType.setHint("请选择");
        }
        etUserDocumentNumber.setText(item.getDocumentNum());

        /*车辆用途*/
        if (!TextUtils.isEmpty(item.getCarUser())){
            useTypeCode = item.getCarUser();
            tvUseType.setText(SqlLiteUtil.getTcNameByCode(EditSaleOrderActivity.this, item.getCarUser()));
        }

        industry = item.getIndustry();
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), industry);
            tvUserIndustryType.setText(industryName);
        }
        birth = item.getBirthday();
        // The same ID-number birthday fallback as in initUI. It too changes only the label, not
        // birth.
        if (TextUtils.isEmpty(birth)) {
            if ("15081001".equals(ctDocumentCode) && IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                if (etUserDocumentNumber.getText().toString().length() > 14) {
                    String year = etUserDocumentNumber.getText().toString().substring(6, 10);
                    String month = etUserDocumentNumber.getText().toString().substring(10, 12);
                    String day = etUserDocumentNumber.getText().toString().substring(12, 14);
                    tvUserBirth.setText(year + "-" + month + "-" + day);
                }
            }
        } else {
            tvUserBirth.setText(DateUtils.stampToDate1(birth));
        }

    }

    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down, if the base class says the touch should hide the keyboard, the keyboard
        // is hidden and the earnest text is normalized.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
                if (!TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
                    // This runs when a touch lands outside the focused input. "0" or a lone "." becomes "0.00".
                    // Text that already has a comma is treated as formatted and left alone.
                    // Anything else is reformatted through NumberUtils.formatString.
                    if ("0".equals(etUserContractPrice.getText().toString()) || ".".equals(etUserContractPrice.getText().toString())) {
                        etUserContractPrice.setText("0.00");
                    } else {
                        if (etUserContractPrice.getText().toString().contains(",")) {
                        } else {
                            // Text such as "1200" is parsed and formatted. Text parseDouble cannot
                            // read, such as "1.2.3", would throw here.
                            String formatString = NumberUtils.formatString(Double.parseDouble(etUserContractPrice.getText().toString()));
                            etUserContractPrice.setText(formatString);
                        }

                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //时间选择器
    private void getTimerPicker() {

        // Today's year, month and day are read by formatting the current time as text and parsing
        // each part.
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the parsed month is shifted down. For example, "03"
        // becomes 2, which is March.
        selectedDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        // The picker allows dates from 1900-01-01 up to now, and opens on today's date.
        startDate.set(1900, 0, 1);
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                try {
                    // The chosen date is stored as the server's timestamp string. If parsing
                    // fails, birth keeps its old value but the label still shows the new date.
                    birth = DateUtil.dateToStamp1(DateUtils.getTimeYYR(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvUserBirth.setText(DateUtils.getTimeYYR(date));
            }
        }).setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("选择时间")//标题文字
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setLineSpacingMultiplier(1.6f)//金设置两横线之间的间隔倍数
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDate(selectedDate)//设置默认时间
                .setRangDate(startDate, endDate)//设置起始和终止时间
                .setContentTextSize(18)//设置字体大小
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")//设置后缀文字
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 40, 0, -40)  //设置X轴倾斜角度[-90 , 90]°
                .isCenterLabel(false)
                .build();

    }
    //传入"123"时显示选配信息，否则隐藏选配信息并显示tvshenhe2
    private void e9Selcet(String sf) {
        // onCreate passes "123", so there the optional-configuration entry and tvshenhe1 are
        // visible and tvshenhe2 is hidden.
        if (sf.equals("123")) {
            tvxuanpeiInfo.setVisibility(View.VISIBLE);
            tvshenhe1.setVisibility(View.VISIBLE);
            tvshenhe2.setVisibility(View.GONE);
        } else {
            tvxuanpeiInfo.setVisibility(View.GONE);
            tvshenhe1.setVisibility(View.GONE);
            tvshenhe2.setVisibility(View.VISIBLE);
        }
    }

    private void gete9ListData() {
        // Requests the optional-configuration data for this customer with the user's stored owner
        // code. initUI calls it only after customerBusinessId is assigned.
        RetrofitUtils.getInstance(EditSaleOrderActivity.this).getRetrofit().create(CustomerApi.class).getCarConfig(customerBusinessId, sp.getString("user_ownercode", "")) .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<SeclectInfoBean>(loading,this) {
            @Override
            public void onNext(SeclectInfoBean data) {
                // e9list is replaced only when the response has data, so a response without data
                // keeps the earlier value.
                if (data.getData() != null) {
                    e9list = data.getData();
                }
            }
        });
    }
}
