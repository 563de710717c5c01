/*
 * Builds and sends a new sales order for one customer. The customer, their document and address
 * details, the vehicles, the deposit, the payment, delivery and invoice choices and up to four
 * pictures are gathered on one screen. A customer comes from the launching intent in the clue
 * flow, or from the search screen (request 3), which runs upData and then heightIntentCustomer.
 * heightIntentCustomer either fills carList from the customer's intended products or switches the
 * list to one product row loaded by initE9. Save and submit share one chain: save runs the local
 * checks, then checkCustomerInfoReady, postPicture, an optional toUploadImage,
 * judgevalidateHaveUnfinishedOrderForApp and finally postOrder, with each step starting the next
 * from its callback. The shared state along this chain is carList, price, e9Item, the integer tag
 * on allDoneStatus, urlHttp and isSaveing.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.CallSuper;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.galnovex.baselibrary.utils.GsonUtils;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CarApi;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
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
import com.galnovex.dms.cyx.ss.bean.Adde9CarBean;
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
import com.galnovex.dms.cyx.views.MyGridView;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SaleOrderAddActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.contract_number_delete)
    ImageView contractNumberDelete;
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
    @BindView(R.id.ll_document_type)
    LinearLayout llDocumentType;
    @BindView(R.id.et_user_document_number)
    EditText etUserDocumentNumber;
    @BindView(R.id.document_number_delete)
    LinearLayout documentNumberDelete;
    @BindView(R.id.et_user_address)
    EditText etUserAddress;
    @BindView(R.id.user_address_delete)
    LinearLayout userAddressDelete;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.car_index_num_price)
    TextView carIndexNumPrice;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_speak)
    TextView tvSpeak;
    @BindView(R.id.et_user_contract_price)
    EditText etUserContractPrice;
    @BindView(R.id.contract_price_delete)
    ImageView contractPriceDelete;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rg_factory_resource)
    RadioGroup rgFactoryResource;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;

    /**
     * Holds the last batch returned by the vehicle picker (request 2). The batch is copied into
     * carList only when the combined count stays within 99.
     */
    private List<OrderVehicleListBean> list;
    private CommonAdapter<OrderVehicleListBean> adapter;
    /**
     * Backs the main car adapter and is the only source for price and for the salesOrderAppList
     * entries. heightIntentCustomer replaces its contents, and it is cleared when the list
     * switches to the product row.
     */
    private List<OrderVehicleListBean> carList = new ArrayList<OrderVehicleListBean>();//配车


    @BindView(R.id.tv_user_birth)
    TextView tvUserBirth;
    @BindView(R.id.tv_user_industry_type)
    TextView tvUserIndustryType;
    @BindView(R.id.et_user_contract_number)
    EditText etUserContractNumber;
    @BindView(R.id.et_remark)
    EditText etRemark;


    private String isFrom;
    private SearchOrderAddBean searchOrderAdd;
    private String customerName;
    private String mobilePhone;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.tv_picture)
    ImageView tvPicture;
    private String customerId;
    private String customerBussinessId;
    private String potentialCustomerNo;
    private OrderIndexPicAdapter pAdapter;
    private String mobileSPhone;//联系人电话
    private String orderType;//订单类型
    private String isTd;//退定标识
    private String useTypeCode;
    /**
     * Row indexes from the last province/city/area pick, handed back to show() so the picker can
     * reopen at that selection. The value is null until the first pick.
     */
    private int[] cityIndexes;

    private String ctDocumentName;
    private String ctDocumentCode;
    /**
     * postPicture stops early while this flag is true. saveEnable sets it to the opposite of the
     * enabled state it applies to the two buttons.
     */
    private boolean isSaveing;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.radio_button_pay_car_one)
    ToggleRadioButton radioButtonPayCarOne;
    @BindView(R.id.radio_button_pay_car_two)
    ToggleRadioButton radioButtonPayCarTwo;
    @BindView(R.id.radio_button_pay_ticket_one)
    ToggleRadioButton radioButtonPayTicketOne;
    @BindView(R.id.radio_button_pay_ticket_two)
    ToggleRadioButton radioButtonPayTicketTwo;
    @BindView(R.id.radio_button_pay_two)
    ToggleRadioButton radioButtonPayTwo;
    @BindView(R.id.radio_button_pay_three)
    ToggleRadioButton radioButtonPayThree;
    @BindView(R.id.radio_group_pay)
    RadioGroup radioGroupPay;
    @BindView(R.id.radio_group_pay_car)
    RadioGroup radioGroupPayCar;
    @BindView(R.id.radio_group_pay_ticket)
    RadioGroup radioGroupPayTicket;
    @BindView(R.id.rbt_factory_res_yes)
    RadioButton rbtFactoryResYes;
    @BindView(R.id.rbt_factory_res_no)
    RadioButton rbtFactoryResNo;

    /**
     * Passed as the initial query to SearchOrderClueActivity. It is never changed here, so the
     * search always opens empty.
     */
    private String search = "";

    /**
     * The three mode fields are set in postOrder from the toggle buttons. Each is 0 when neither
     * of its buttons is checked.
     */
    private int deliveryMode;
    private int invoiceMode;

    private int payMode;
    /**
     * Local file paths shown in the picture grid. The request 5 branch keeps the count at four or
     * fewer, and toUploadImage uploads these paths before the order is posted.
     */
    private List<String> listPicture = new ArrayList<>();
    private List<String> bListPicture;
    /**
     * Set to true when heightIntentCustomer copied the customer's intended products into carList.
     * While true, the delete buttons are hidden and the flag is passed on to the car configuration
     * screen.
     */
    private boolean isHeightIntentCustomer;

    /**
     * Sum of getVehiclePrice over carList, sent as orderSum and rebuilt after every add, delete or
     * edit. The product row (e9Item) is not included in this sum.
     */
    private double price = 0.00;
    private double contractEarnest = 0.00;
    /**
     * Server URLs returned by the picture upload, sent under the "urls" key. The list is cleared
     * at the start of each upload so a retry does not send them twice.
     */
    private List<String> urlHttp = new ArrayList<>();
    private List<MultipartBody.Part> listPaths = new ArrayList<>();
    private String birth;

    @BindView(R.id.all_done_status)
    TextView allDoneStatus;
    private String address;
    @BindView(R.id.tv_dot_industry)
    TextView tvDotIndustry;
    @BindView(R.id.tv_dot_birth)
    TextView tvDotBirth;
    @BindView(R.id.tv_dot_city)
    TextView tvDotCity;

    private TimePickerView pvTime;
    private String industry;
    private String isEdit;
    private String intentLevel;

    /**
     * The province/city/area picker is only built on the first get(), which happens on the first
     * tap on the city field.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(SaleOrderAddActivity.this, 0);
        }
    };
    private String provinceId;
    private String cityId;
    private String areaId;
    private String industryName;

    /**
     * ButterKnife.bind has to run before any view is used. initView has to run before
     * heightIntentCustomer because it creates the car adapter that heightIntentCustomer notifies.
     * rl_check has to be found before e9Selcet sets its visibility, and getTimerPicker has to
     * build pvTime before the birthday field can be tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_order_add);
        // 白色状态栏的修改
        UIUtils.setStatusBarColor(SaleOrderAddActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        isFrom = getIntent().getStringExtra("isFrom");
        customerName = getIntent().getStringExtra("customerName");
        mobilePhone = getIntent().getStringExtra("mobilePhone");
        customerId = getIntent().getStringExtra("customerId");
        customerBussinessId = getIntent().getStringExtra("customerBusinessId");
        potentialCustomerNo = getIntent().getStringExtra("potentialCustomerNo");
        address = getIntent().getStringExtra("address");
        etUserDocumentNumber.setText(getIntent().getStringExtra("certificateNo"));
        ctDocumentCode = getIntent().getStringExtra("ctCode");
        industry = getIntent().getStringExtra("industry");
        birth = getIntent().getStringExtra("birthday");
        isEdit = getIntent().getStringExtra("isEdit");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("businessClassify"))) {
            businessClassify = getIntent().getStringExtra("businessClassify");
        }

        // Looks up the display name for the document type code in the local dictionary, so the
        // label matches the code passed in by the caller.
        ctDocumentName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), ctDocumentCode);
        tvUserDocumentType.setText(ctDocumentName);

        etUserAddress.setText(address);

        etUserName.setText(customerName);
        etUserPhone.setText(mobilePhone);
        llSave.setVisibility(View.VISIBLE);
        llSubmit.setVisibility(View.VISIBLE);
        initView();
        doActionBrand();

        rl_check = findViewById(R.id.rl_check);
        // The literal passed here always matches the check inside e9Selcet, so rl_check is shown
        // on every start.
        e9Selcet("123");
        // In the clue flow the customer is already fixed, so the configuration is fetched now and
        // the "select info" link has data before the user taps it.
        if ("clue".equals(isFrom)) {
            saleTpye = getIntent().getStringExtra("saleTpye");
            gete9ListData();
        }
        getTimerPicker();

        // The clue path reads a customerInfoBean extra and calls getOrderType on it, so the caller
        // must supply that extra whenever it also passes a customerBusinessId.
        if ("clue".equals(isFrom) && !TextUtils.isEmpty(customerBussinessId)) {
            getCustomerInfo();
            saleTpye = getIntent().getStringExtra("saleTpye");
            CustomerInfoDetailBean.DataBean customerInfoBean = (CustomerInfoDetailBean.DataBean) getIntent().getSerializableExtra("customerInfoBean");
            orderType = customerInfoBean.getOrderType();
            heightIntentCustomer(customerInfoBean.getPotentialForOrderSubDTO(), customerInfoBean.getOrderType(), customerInfoBean.getIsTd(), customerInfoBean.getOrderPrice(), customerInfoBean.getProductCode());
        }

        // getCustomerInfo is asynchronous, so this reset runs before its response arrives. When
        // that response comes, its tag value replaces this 0.
        allDoneStatus.setTag(0);

        ivPicAdd = findViewById(R.id.ivPicAdd);
        tvseclectInfo = findViewById(R.id.tvseclectInfo);
        // Opens the configuration details only after gete9ListData has stored a result that has
        // config details. Otherwise the same "no selection info" toast is shown for both the
        // missing-result case and the missing-details case.
        tvseclectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (e9list == null) {
                    ToastUtils.showShort(ContextHelper.getContext(), "暂无选配信息");
                } else if (e9list.getCarConfigDetails() == null) {
                    ToastUtils.showShort(ContextHelper.getContext(), "暂无选配信息");
                } else {
                    startActivity(new Intent(SaleOrderAddActivity.this, e9SelctInfoActivity.class).putExtra("listHistory", e9list));
                }
            }
        });

    }

    /**
     * The same isEdit/intentLevel pair that blocks an order in save is checked here, so the
     * archive editor cannot be opened for that customer. The editor's result comes back as request
     * 110, which can mark the information as complete and change businessClassify.
     */
    @OnClick(R.id.tv_right)
    public void allDoneMoreInfo() {
        if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)) {
            ToastUtils.showShort(this, "该客户为N级不可下单");
        } else {
            if (!TextUtils.isEmpty(customerBussinessId)) {
                Intent allDone = new Intent(this, EditArchievActivityK.class);
                allDone.putExtra("orderType", orderType);
                allDone.putExtra("customerBusinessId", customerBussinessId);
                allDone.putExtra("customerNo", potentialCustomerNo);
                allDone.putExtra("certificateNo", etUserDocumentNumber.getText().toString());
                startActivityForResult(allDone, 110);
            } else {
                ToastUtil.s("请先选择客户");
            }
        }
    }

    @OnClick(R.id.search_stock)
    public void searchStock() {
        startActivity(new Intent(this, InventoryQueryActivity.class));
    }

    private List<SingleTextPojo> data = new ArrayList<>();
    private List<CustomerByIdBean.CustomerContactinfoDTOListBean> customerContactinfoDTOList = new ArrayList<>();

    /**
     * Stores a brand only when the server returns exactly one. Because ll_car_type tests
     * data.size() == 1, a single brand jumps straight to the series screen, while zero brands,
     * several brands or a failed request open the brand list.
     */
    private void doActionBrand() {
        data.clear();
        RetrofitUtils.getInstance(this).getRetrofit().create(CarApi.class)
                .getBrandsall()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<BrandsallBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<BrandsallBean> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            if (result.getData().size() == 1) {
                                BrandsallBean bean = result.getData().get(0);
                                data.add(new SingleTextPojo(bean.getBrandName(), bean));
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes isEdit and intentLevel for the chosen customer. allDoneMoreInfo and save read
     * these values to block orders for the blocked pair, and the warning is also shown as soon as
     * the response arrives.
     */
    private void doGetInfoData(String customerBussinessId) {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .potentialCustomerDetail(customerBussinessId, "")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean customerInfoDetailBean) {
                        if (customerInfoDetailBean != null && customerInfoDetailBean.getData() != null && customerInfoDetailBean.isSuccess()) {
                            isEdit = customerInfoDetailBean.getData().getIsEdit();
                            intentLevel = customerInfoDetailBean.getData().getIntentLevel();
                            if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)) {
                                ToastUtils.showShort(SaleOrderAddActivity.this, "该客户为N级不可下单");
                            }
                        }
                    }
                });
    }

    /**
     * Each text field gets a watcher that shows its delete button only while the field has text.
     * The delete handlers in onClick then clear the text and restore the hint.
     */
    private void initView() {
        //定义标识,方便判断
        allDoneStatus.setTag(0);

        llCarType.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        llDocumentType.setOnClickListener(this);

        // The speech button stays visible when no functionConfig is stored. It is hidden only when
        // the stored speech value equals this code.
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfig != null) {
            if (functionConfig.getSpeech() == 10041002) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }

        tvSpeak.setOnClickListener(this);
        imgUserNameSearch.setOnClickListener(this);
        imgUserPhoneSearch.setOnClickListener(this);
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
        etUserAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    userAddressDelete.setVisibility(View.GONE);
                } else {
                    userAddressDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        userAddressDelete.setOnClickListener(this);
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
        contractPriceDelete.setOnClickListener(this);
        tvPicture.setOnClickListener(this);

        // Rows show the unit price, a delivery date converted from an epoch-millisecond string
        // with Long.valueOf, and a delete button that is hidden for high-intent customers.
        adapter = new CommonAdapter<OrderVehicleListBean>(ContextHelper.getContext(), carList, R.layout.order_index_item_car) {
            @Override
            public void convert(ViewHolder holder, final OrderVehicleListBean o, final int position) {
                holder.setText(R.id.tv_car_style, o.getCarIndexName());
                Log.e("==getVehiclePrice", o.getVehiclePrice() + "[=");
                if (0.00 == o.getVehiclePrice()) {
                    holder.setText(R.id.tv_car_single_money, "销售单价  ￥0.00");
                } else {
                    holder.setText(R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(o.getVehiclePrice()));
                }

                if (TextUtils.isEmpty(o.getDeliveringDate())) {
                    holder.setText(R.id.tv_date, "预计交车时间 ");
                } else {
                    holder.setText(R.id.tv_date, "预计交车时间 " + DateUtil.longToDateString(Long.valueOf(o.getDeliveringDate()), "yyyy-MM-dd"));
                }
                if (!isHeightIntentCustomer) {
                    holder.setVisible(R.id.ll_delete, true);
                } else {
                    holder.setVisible(R.id.ll_delete, false);
                }
                // The position is the one captured when the row was bound, and the adapter is
                // notified before price and the header are rebuilt. The name stored for dictionary
                // code "65191001" is read as a count threshold: with a threshold of 3, a delete
                // that leaves 3 cars still shows the check-quantity alert.
                holder.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carList.remove(position);
                        adapter.notifyDataSetChanged();
                        String countVehicleStr = SqlLiteUtil.getTcNameByCode(SaleOrderAddActivity.this, "65191001");
                        if (!TextUtils.isEmpty(countVehicleStr)) {
                            int countVehicle = Integer.parseInt(countVehicleStr);
                            if (carList.size() >= countVehicle) {
                                new IosAlertDialog(SaleOrderAddActivity.this).builder().setCancelable(false).setMsg("请核对数量信息是否正确").setPositiveButton("确认", null).show();
                            }
                        }
                        // Example: two remaining cars priced 100000 and 80000 give a price of
                        // 180000, and the header shows count 2 with
                        // NumberUtils.formatString(180000). A total of exactly 0 is shown as the
                        // fixed text "0.00" instead.
                        price = 0.00;
                        for (int i = 0; i < carList.size(); i++) {
                            price += carList.get(i).getVehiclePrice();
                        }

                        if (0.00 == price) {
                            carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥0.00)");
                        } else {
                            carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
                        }
                    }
                });
            }
        };

        lvCar.setAdapter(adapter);
        // Opens the configuration screen with the tapped bean and its index sent as a String.
        // Request 4 later parses that index and replaces the same slot in carList. An empty
        // carList makes the tap do nothing.
        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (carList == null) {
                    return;
                }
                if (carList.size() != 0) {
                    startActivityForResult(new Intent(SaleOrderAddActivity.this, SaleOrderAddConfigCarActivity.class).putExtra("carListPosition", carList.get(position)).putExtra("isHeightIntentCustomer", isHeightIntentCustomer).putExtra("position", position + ""), 4);
                }
            }
        });
        pAdapter = new OrderIndexPicAdapter(this, listPicture, "SaleOrderAddActivity");
        gvPicture.setAdapter(pAdapter);
        // Passes the whole path list and the tapped index to the photo viewer. The isFastClick
        // guard stops a double tap from opening two viewers.
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!UIUtils.isFastClick()) {
                    Intent intent = new Intent(SaleOrderAddActivity.this, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataBean", (Serializable) listPicture);
                    intent.putExtras(bundle);
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            }
        });
        if (carList.size() == 0) {
            carIndexNumPrice.setText("选购车辆");
        }
        llSave.setOnClickListener(this);
        llSubmit.setOnClickListener(this);
        tvUserBirth.setOnClickListener(this);
        tvUserIndustryType.setOnClickListener(this);
        tvUserCity.setOnClickListener(this);
    }

    /**
     * Most branches start another screen for a result that onActivityResult handles by request
     * code: 1 voice, 2 vehicles, 3 customer search, 5 pictures. The save and submit buttons both
     * call save, each with its own isSubmit code.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();

        if (i == R.id.contract_number_delete) {
            etUserContractNumber.setText("");
            etUserContractNumber.setHint("请填写");

        } else if (i == R.id.contract_price_delete) {
            etUserContractPrice.setText("");
            etUserContractPrice.setHint("请填写");

        } else if (i == R.id.document_number_delete) {
            etUserDocumentNumber.setText("");
            etUserDocumentNumber.setHint("请填写");

        } else if (i == R.id.img_user_name_search) {
            // Name search and phone search open the same screen with request 3. Both are disabled
            // in the clue flow, where the customer comes from the intent.
            if (!UIUtils.isFastClick()) {
                if (!"clue".equals(isFrom)) {
                    Intent searchName = new Intent(SaleOrderAddActivity.this, SearchOrderClueActivity.class);
                    searchName.putExtra("search", search);
                    searchName.putExtra("comeFrom", "SaleOrderAddActivity");
                    startActivityForResult(searchName, 3);
                }
            }

        } else if (i == R.id.img_user_phone_search) {
            if (!UIUtils.isFastClick()) {
                if (!"clue".equals(isFrom)) {
                    Intent searchPhone = new Intent(SaleOrderAddActivity.this, SearchOrderClueActivity.class);
                    searchPhone.putExtra("search", search);
                    searchPhone.putExtra("comeFrom", "SaleOrderAddActivity");
                    startActivityForResult(searchPhone, 3);
                }
            }

        } else if (i == R.id.ll_car_type) {
            // With one cached brand, both the bean and its JSON are passed so the series screen
            // can skip brand selection. Both screens return through request 2.
            if (!UIUtils.isFastClick()) {
                if (data != null && data.size() == 1) {
                    Intent carType = new Intent(SaleOrderAddActivity.this, CarSeriesActivity.class);
                    carType.putExtra("brandsall", (BrandsallBean) data.get(0).getPojo());
                    carType.putExtra("brandsallJson", GsonUtils.toJson(data.get(0).getPojo()));
                    startActivityForResult(carType, 2);
                } else {
                    startActivityForResult(new Intent(SaleOrderAddActivity.this, CarBrandActivity.class), 2);
                }
            }

        } else if (i == R.id.tv_left) {
            finish();

        } else if (i == R.id.tv_speak) {
            if (!UIUtils.isFastClick()) {
                Intent speak = new Intent(SaleOrderAddActivity.this, BaiDuOcrSpeechActivity.class);
                startActivityForResult(speak, 1);
            }

        } else if (i == R.id.ll_document_type) {
            // Builds the wheel from dictionary type "1508". keyList keeps the wheel order and map
            // turns a description back into its code. If two entries share a description, map
            // keeps the last code for that description.
            List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "1508");
            final List<String> keyList = new ArrayList<String>();
            final Map<String, String> map = new HashMap<String, String>();
            for (int i1 = 0; i1 < list.size(); i1++) {
                keyList.add(list.get(i1).getCodeCnDesc());
                map.put(list.get(i1).getCodeCnDesc(), list.get(i1).getCodeId());
            }
            BottomUIUtils.alertBottomWheelOption(SaleOrderAddActivity.this, "证件类型", keyList, new BottomUIUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    ctDocumentName = keyList.get(postion);
                    ctDocumentCode = map.get(keyList.get(postion));
                    Log.e("ctDocumentCode", ctDocumentCode);
                    tvUserDocumentType.setText(ctDocumentName);
                }
            });

        } else if (i == R.id.ll_save) {
            // The two buttons differ only in the isSubmit code that save passes through the chain
            // and finally sends in postOrder.
            save(10041002);

        } else if (i == R.id.ll_submit) {
            save(10041001);

        } else if (i == R.id.tv_picture) {
            if (!UIUtils.isFastClick()) {
                Intent intent = new Intent(this, OrderAddPictureDialogActivity.class);
                startActivityForResult(intent, 5);
            }

        } else if (i == R.id.tv_user_birth) {
            // pvTime was built in onCreate by getTimerPicker. Its callback writes both birth and
            // the label.
            pvTime.show();
        } else if (i == R.id.tv_user_city) {
            // Only the three ids and the indexes are stored here. address and the birthday are not
            // changed by this pick.
            provinceCityAreaView.get().showStatus(ProvinceCityAreaView.Type.PCA).setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                @Override
                public void onBackData(int[] indexes, String provinceId, String cityId, String areaId) {
                    cityIndexes = indexes;
                    SaleOrderAddActivity.this.provinceId = provinceId;
                    SaleOrderAddActivity.this.cityId = cityId;
                    SaleOrderAddActivity.this.areaId = areaId;
                }
            }).show(tvUserCity, cityIndexes);

        } else if (i == R.id.tv_user_industry_type) {
            // Same wheel pattern as the document type, but with dictionary type "7030". The code
            // goes into industry, which postOrder sends under both industry keys.
            List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "7030");
            final List<String> keyList = new ArrayList<String>();
            final Map<String, String> map = new HashMap<String, String>();
            for (int i1 = 0; i1 < list.size(); i1++) {
                keyList.add(list.get(i1).getCodeCnDesc());
                map.put(list.get(i1).getCodeCnDesc(), list.get(i1).getCodeId());
            }
            BottomUIUtils.alertBottomWheelOption(SaleOrderAddActivity.this, "所属行业", keyList, new BottomUIUtils.OnWheelViewClick() {
                @Override
                public void onClick(View view, int postion) {
                    industry = map.get(keyList.get(postion));
                    industryName = keyList.get(postion);
                    tvUserIndustryType.setText(industryName);
                }
            });

        } else if (i == R.id.user_address_delete) {
            etUserAddress.setText("");
            etUserAddress.setHint("请选择");

        }
    }

    /**
     * 保存记录
     *
     * @param isSubmit
     */
    private void save(final int isSubmit) {
        // Runs the checks in order and stops at the first failure, which shows one toast. Example:
        // a customer is chosen, the tag is 1, one car is selected and the deposit is "0.5";
        // parseDouble gives 0.5, which is below 1, so the deposit message is shown. Only when
        // every check passes does the server check in checkCustomerInfoReady start.
        Log.e("Satan", "走了几遍");
        if (!UIUtils.isFastClick()) {
            if (TextUtils.isEmpty(customerId)) {
                ToastUtil.s("未选择线索信息，订单不能保存并提交");
            } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                ToastUtil.s("请搜索客户名称");
            } else if (TextUtils.isEmpty(etUserPhone.getText().toString())) {
                ToastUtil.s("请搜索手机号码");
            } else if ("65181001".equals(orderType) && "10041002".equals(isTd)) {
                Toast.makeText(SaleOrderAddActivity.this, "盲订客户，未退订，不可以操作订单", Toast.LENGTH_SHORT).show();
            } else if (((int) allDoneStatus.getTag()) == 0) {
                ToastUtil.s("请完善更多信息");
            } else if (carList.size() == 0 && e9carList.size() == 0) {
                ToastUtil.s("请选购车辆");
            } else if (TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
                ToastUtil.s("请填写合约订金");
            } else if (Double.parseDouble(etUserContractPrice.getText().toString().replaceAll(",", "")) < 1) {
                ToastUtil.s("合约订金应大于等于1");
            } else if (!checkBusinessClassify()) {
                return;
            } else if ("10041002".equals(isEdit) && "15191005".equals(intentLevel)) {
                ToastUtil.s("该客户为N级不可下单");
            } else if (rgFactoryResource.getCheckedRadioButtonId() == R.id.rbt_factory_res_yes && TextUtils.isEmpty(ctDocumentCode)) {
                ToastUtil.s("申请厂家资源，客户证件类型不可为空");
            } else if (rgFactoryResource.getCheckedRadioButtonId() == R.id.rbt_factory_res_yes && TextUtils.isEmpty(etUserDocumentNumber.getText().toString())) {
                ToastUtil.s("申请厂家资源，客户证件号不可为空");
            } else {
                checkCustomerInfoReady(customerId, isSubmit);
            }
        }
    }

    /**
     * With pictures, the unfinished-order check runs only after the upload succeeds. Without
     * pictures it runs at once.
     */
    private void postPicture(int isSubmit) {
        Log.e("Satan", "判断状态+" + isSaveing);
        if (isSaveing) return;
        if (listPicture.size() > 0) {
            toUploadImage(listPicture, isSubmit);
        } else {
            judgevalidateHaveUnfinishedOrderForApp(isSubmit);
        }
    }

    /**
     * The order is posted only when the response has success true. Both buttons are disabled
     * before postOrder so a second tap cannot send a duplicate. On any other response nothing more
     * happens in this method.
     */
    private void judgevalidateHaveUnfinishedOrderForApp(final int isSubmit) {
        RetrofitUtils.getInstance(SaleOrderAddActivity.this).getRetrofit().create(CustomerApi.class).validateHaveUnfinishedOrderForApp("", customerId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<JsonObject>(loading, SaleOrderAddActivity.this) {
            @Override
            public void onNext(JsonObject jsonObject) {
                if (jsonObject.get("success").getAsBoolean()) {
                    llSubmit.setEnabled(false);
                    llSave.setEnabled(false);
                    postOrder(isSubmit);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Adds one multipart part per path, all under the form field "file". A response with no URLs
     * re-enables the buttons and stops. Otherwise each returned URL is collected and the
     * unfinished-order check follows.
     */
    private void toUploadImage(List<String> list, int isSubmit) {
        loading.show();
        urlHttp.clear();
        listPaths.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part parts = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                listPaths.add(parts);
            }

            //数据请求
            RetrofitUtils.getInstance(this).getRetrofit().create(Login_Api.class).uplodesMoreHeadImg(listPaths)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<MorePicBean>(loading, this) {
                        @Override
                        public void onNext(MorePicBean morePicBean) {
                            if (morePicBean.getData() == null || morePicBean.getData().size() <= 0) {
                                saveEnable(true);
                                return;
                            }
                            for (MorePicBean.PicBean bean : morePicBean.getData()) {
                                //添加,方便接口上传
                                urlHttp.add(bean.getUrl());
                            }
                            judgevalidateHaveUnfinishedOrderForApp(isSubmit);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            saveEnable(true);
                        }
                    });
        }
    }

    /**
     * Keeps the two buttons and isSaveing in step, so that re-enabling the buttons also lets
     * postPicture run again.
     */
    private void saveEnable(boolean able) {
        llSubmit.setEnabled(able);
        llSave.setEnabled(able);
        isSaveing = !able;
    }

    /**
     * Each toggle pair maps to a fixed code, and 0 means no choice was made. For payment, button
     * two gives 14261002 and button three gives 14261001.
     */
    private void postOrder(final int isSubmit) {
        loading.show();

        if (radioButtonPayCarOne.isChecked()) {
            deliveryMode = 14281001;
        } else {
            if (radioButtonPayCarTwo.isChecked()) {
                deliveryMode = 14281002;
            } else {
                deliveryMode = 0;
            }
        }

        if (radioButtonPayTicketOne.isChecked()) {
            invoiceMode = 14291001;
        } else {
            if (radioButtonPayTicketTwo.isChecked()) {
                invoiceMode = 14291002;

            } else {
                invoiceMode = 0;
            }
        }

        if (radioButtonPayTwo.isChecked()) {
            payMode = 14261002;
        } else {
            if (radioButtonPayThree.isChecked()) {
                payMode = 14261001;
            } else {
                payMode = 0;
            }
        }
        // Example: "1,000.00" becomes "1000.00" and parses to 1000.0. Text without commas is
        // parsed directly.
        if (etUserContractPrice.getText().toString().contains(",")) {
            contractEarnest = Double.parseDouble(etUserContractPrice.getText().toString().replaceAll(",", ""));
        } else {
            contractEarnest = Double.parseDouble(etUserContractPrice.getText().toString());
        }
        // Each car is copied into an upload bean through its constructor, and five more fields are
        // added with setters. The product row e9Item is appended after the cars, which is why the
        // list is typed List<Object>.
        List<Object> orderVehicleList = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            OrderVehicleListUpLoadBean p = new OrderVehicleListUpLoadBean(carList.get(i).getDeliveringDate(),
                    carList.get(i).getInvoiceAddress(),
                    carList.get(i).getInvoiceLinkMan(),
                    carList.get(i).getInvoiceMobile(),
                    carList.get(i).getInvoiceName(),
                    carList.get(i).getModelId(),
                    carList.get(i).getPackageId(),
                    carList.get(i).getPrice(),
                    carList.get(i).getProductId(),
                    carList.get(i).getRemark(),
                    carList.get(i).getSalesOederDetailId(),
                    carList.get(i).getSeriesId(),
                    carList.get(i).getSoNoId(),
                    carList.get(i).getVehiclePrice(),
                    carList.get(i).getViNo(),
                    carList.get(i).getVin(),
                    carList.get(i).getBrandId()
            );
            p.setVdkbs(carList.get(i).getVdkbs());
            p.setVdnxhdj(carList.get(i).getVdnxhdj());
            p.setVzhbs(carList.get(i).getVzhbs());
            p.setSaleType(carList.get(i).getSaleType());
            p.setServiceItem(carList.get(i).getServiceItem());
            orderVehicleList.add(p);
        }
        if (e9Item != null) {
            orderVehicleList.add(e9Item);
        }

        // "1" is sent only when the factory-resource "yes" button is checked. Every other state,
        // including no selection, sends "0".
        String applicationFactory = "0";
        if (rgFactoryResource.getCheckedRadioButtonId() == R.id.rbt_factory_res_yes) {
            applicationFactory = "1";
        }

        // industry is sent under both "industryType" and "industry". orderSum is price, which
        // counts only carList. Empty strings for soNo, soNoId and recordVersion mark this as a new
        // order.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("certificateNo", etUserDocumentNumber.getText().toString());
        param.put("consultant", sp.getString("user_id", ""));
        param.put("contractEarnest", contractEarnest);
        param.put("contractNo", etUserContractNumber.getText().toString());
        param.put("ctCode", ctDocumentCode);
        param.put("customerId", customerId);
        param.put("deliveryMode", deliveryMode);
        param.put("invoiceMode", invoiceMode);
        param.put("isSubmit", isSubmit);
        param.put("orderSum", price);
        param.put("applicationFactory", applicationFactory);
        param.put("payMode", payMode);
        param.put("recordVersion", "");
        param.put("remark", etRemark.getText().toString());
        param.put("soNo", "");
        param.put("soNoId", "");
        param.put("vehicleUse", useTypeCode);
        param.put("urls", urlHttp);
        param.put("salesOrderAppList", orderVehicleList);
        param.put("address", address);
        param.put("birthday", birth);
        param.put("industryType", industry);
        param.put("industry", industry);
        param.put("provinceId", provinceId);
        param.put("cityId", cityId);
        param.put("districtId", areaId);
        Log.e("新增=入参", param.toString());
        RetrofitUtils.getInstance(SaleOrderAddActivity.this).getRetrofit().create(CustomerApi.class)
                .insertSalesOrderNew(NetUtil.mapToJsonBody(param)).
                compose(RxUtils.rxSchedulerHelper()).
                subscribe(new CommonSubscriber<JsonObject>(loading, SaleOrderAddActivity.this) {
                    // The Timer runs its task on a background thread, so re-enabling the buttons
                    // after 2 seconds goes through runOnUiThread. On success the result is
                    // RESULT_OK and the screen finishes; otherwise saveEnable(true) re-enables the
                    // buttons at once.
                    @Override
                    public void onNext(JsonObject s) {
                        loading.close();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        llSave.setEnabled(true);
                                        llSubmit.setEnabled(true);
                                    }
                                });

                            }
                        };
                        Timer timer = new Timer();
                        timer.schedule(task, 2 * 1000);

                        if (s.get("success").getAsBoolean()) {
                            setResult(RESULT_OK);
                            ToastUtil.show("保存成功", 1);
                            Log.e("Satan", "运行了");
                            finish();
                        } else {
                            saveEnable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        saveEnable(true);
                    }
                });
    }

    /**
     * Every branch runs only on RESULT_OK. Each one reads its own extras from data, which is used
     * without a null check in every branch except 110.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 2) { // 选车
            // The adapter is set on lvCar again because initE9 may have swapped in the product
            // adapter.
            lvCar.setAdapter(adapter);
            list = (List<OrderVehicleListBean>) data.getSerializableExtra("vehicleList");
            // The batch is all-or-nothing. Example: 95 cars already chosen plus a batch of 5 makes
            // 100, which is more than 99, so none of the 5 are added.
            if (carList.size() + list.size() > 99) {
                ToastUtil.s("最多选择99辆车");
                adapter.notifyDataSetChanged();// 更新适配器
            } else {
                carList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            // Only the toast is wanted here. The return value is ignored because the cars have
            // already been added.
            checkBusinessClassify();

            String countVehicleStr = SqlLiteUtil.getTcNameByCode(SaleOrderAddActivity.this, "65191001");
            if (!TextUtils.isEmpty(countVehicleStr)) {
                int countVehicle = Integer.parseInt(countVehicleStr);
                if (carList.size() >= countVehicle) {
                    new IosAlertDialog(SaleOrderAddActivity.this).builder().setCancelable(false).setMsg("请核对数量信息是否正确").setPositiveButton("确认", null).show();
                }
            }
            price = 0.00;
            for (int i1 = 0; i1 < carList.size(); i1++) {
                price += carList.get(i1).getVehiclePrice();
            }
            if (0.00 == price) {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥0.00)");
            } else {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
            }

        } else if (resultCode == RESULT_OK && requestCode == 1) { // 语音识别
            String content = data.getStringExtra("resultTest");
            etRemark.setText(content);

        } else if (resultCode == RESULT_OK && requestCode == 0) { // 证件类型
            ctDocumentCode = data.getStringExtra("ctCode");
            ctDocumentName = data.getStringExtra("ctName");
            tvUserDocumentType.setText(ctDocumentName);

        } else if (resultCode == RESULT_OK && requestCode == 3) { // 查询
            // ivPicAdd is GONE only after initE9 loaded product data, so this is how the code
            // knows the product list is active before switching customers.
            if (ivPicAdd.getVisibility() == View.GONE) { //之前是e9
                e9carList.clear();
                e9adapter.notifyDataSetChanged();
            }
            e9list = null;
            e9Item = null;
            // Clears address, document, industry and birthday so nothing from the previous
            // customer can be sent with the new one.
            etUserAddress.setText("");
            userAddressDelete.setVisibility(View.GONE);

            ctDocumentCode = "";
            ctDocumentName = "";
            tvUserDocumentType.setText(ctDocumentName);
            tvUserDocumentType.setHint("请选择");
            etUserDocumentNumber.setText("");

            industry = "";
            tvUserIndustryType.setText("");
            birth = "";
            tvUserBirth.setText("");


            searchOrderAdd = (SearchOrderAddBean) data.getSerializableExtra("searchOrderAdd");
            productCode = data.getStringExtra("productCode");
            // A search result is accepted when its order type is one of two codes, when it carries
            // intended products, or when its isTd code matches. isCanEdit records whether products
            // were present, and initE9 later reads it to choose the sale type.
            if (((searchOrderAdd.getOrderType().equals("65181003")) ||
                    searchOrderAdd.getOrderType().equals("65181005")) ||
                    searchOrderAdd.getPotentialForOrderSubDTO() != null ||
                    "10041001".equals(searchOrderAdd.getIsTd())) {

                if (searchOrderAdd.getPotentialForOrderSubDTO() != null) {
                    isCanEdit = true;
                } else {
                    isCanEdit = false;
                }
                ivPicAdd.setVisibility(View.VISIBLE);

                upData(searchOrderAdd, productCode);
                doGetInfoData(searchOrderAdd.getCustomerBussinessId());
            } else {
                Toast.makeText(SaleOrderAddActivity.this, "该高意向潜客，无意向产品信息！", Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == 110) { // 编辑档案
            // A null data re-reads the customer from the server instead, which also resets the
            // completion tag from checkData.
            if (data != null) {
                businessClassify = data.getStringExtra("businessClassify");
                checkBusinessClassify();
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
                getCustomerInfo();
            }

        } else if (resultCode == RESULT_OK && requestCode == 4) { // 购车配置页面
            // The position string comes from the extra that the item click sent, so the edited car
            // replaces the car that was tapped.
            OrderVehicleListBean carBean = (OrderVehicleListBean) data.getSerializableExtra("carBeanConfig");
            String position = data.getStringExtra("position");
            carList.set(Integer.parseInt(position), carBean);
            adapter.notifyDataSetChanged();

            price = 0.00;
            for (int i1 = 0; i1 < carList.size(); i1++) {
                price += carList.get(i1).getVehiclePrice();
            }

            if (carList.size() == 0) {
                carIndexNumPrice.setText("选购车辆");
            } else if (0.00 == price) {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥0.00)");
            } else {
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + NumberUtils.formatString(price) + ")");
            }

        } else if (resultCode == RESULT_OK && requestCode == 5) {
            // The branches keep the total at four or fewer. Example: 2 existing plus 2 new are
            // added, 2 plus 3 are refused, 3 plus 1 is added. With none existing, the whole batch
            // is added without a count check.
            bListPicture = (List<String>) data.getSerializableExtra("paths");
            if (listPicture.size() == 1) {
                if (bListPicture.size() == 4) {
                    ToastUtil.s("最多选择4张图片");
                } else {
                    listPicture.addAll(bListPicture);
                }
            } else if (listPicture.size() == 2) {
                if (bListPicture.size() == 3 || bListPicture.size() == 4) {
                    ToastUtil.s("最多选择4张图片");
                } else {
                    listPicture.addAll(bListPicture);
                }
            } else if (listPicture.size() == 3) {
                if (bListPicture.size() == 1) {
                    listPicture.addAll(bListPicture);
                } else {
                    ToastUtil.s("最多选择4张图片");
                }
            } else if (listPicture.size() == 4) {
                ToastUtil.s("最多选择4张图片");
            } else if (listPicture.size() == 0) {
                listPicture.addAll(bListPicture);
            }
            pAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the classification code "70561001" limits carList to one car. An empty or different
     * classification always passes.
     */
    private boolean checkBusinessClassify() {
        if (!TextUtils.isEmpty(businessClassify)) {
            if ("70561001".equals(businessClassify)) {
                if (carList.size() > 1) {
                    ToastUtil.l("业务分类为一般客户选购车辆数只能为1");
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * customerBussinessId has to be set before getCustomerInfo because that request reads it. Name
     * and phone are made non-focusable so they can only change through another search.
     */
    private void upData(SearchOrderAddBean searchOrderAdd, String productCode) {
        heightIntentCustomer(searchOrderAdd.getPotentialForOrderSubDTO(), searchOrderAdd.getOrderType(), searchOrderAdd.getIsTd(), searchOrderAdd.getOrderPrice(), productCode);

        customerBussinessId = searchOrderAdd.getCustomerBussinessId();
        potentialCustomerNo = searchOrderAdd.getPotentialCustomerNo();
        getCustomerInfo();
        customerId = searchOrderAdd.getPotentialCustomersId();

        etUserName.setFocusable(false);
        etUserName.setFocusableInTouchMode(false);
        etUserName.setText(searchOrderAdd.getCustomerName());

        etUserPhone.setFocusable(false);
        etUserPhone.setFocusableInTouchMode(false);
        etUserPhone.setText(searchOrderAdd.getMobilePhone());

        if (TextUtils.isEmpty(searchOrderAdd.getAddress())) {
            userAddressDelete.setVisibility(View.GONE);
        } else {
            etUserAddress.setText(searchOrderAdd.getAddress());
            userAddressDelete.setVisibility(View.VISIBLE);
        }

        ctDocumentCode = searchOrderAdd.getDocumentType();
        if (!TextUtils.isEmpty(searchOrderAdd.getDocumentType())) {
            ctDocumentName = SqlLiteUtil.getTcNameByCode(SaleOrderAddActivity.this, searchOrderAdd.getDocumentType());
            tvUserDocumentType.setText(ctDocumentName);
        } else {
            ctDocumentName = "";
            tvUserDocumentType.setText(ctDocumentName);
            tvUserDocumentType.setHint("请选择");
        }
        etUserDocumentNumber.setText(searchOrderAdd.getDocumentNum());

        if (!TextUtils.isEmpty(searchOrderAdd.getCarUser())) {
            useTypeCode = searchOrderAdd.getCarUser();
        }

        industry = searchOrderAdd.getIndustry();
        if (!TextUtils.isEmpty(industry)) {
            industryName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), industry);
            tvUserIndustryType.setText(industryName);
        }

        birth = searchOrderAdd.getBirthday();
        if (TextUtils.isEmpty(birth)) {
            // When no birthday is stored, a legal ID of the type "15081001" that is longer than 14
            // characters gives the date from characters 6–13. Example: if those characters are
            // "19900215", the label shows "1990-02-15". Only the label is set; birth stays empty.
            if ("15081001".equals(ctDocumentCode)) {
                if (IDCard.isLegalId(etUserDocumentNumber.getText().toString())) {
                    if (etUserDocumentNumber.getText().toString().length() > 14) {
                        String year = etUserDocumentNumber.getText().toString().substring(6, 10);
                        String month = etUserDocumentNumber.getText().toString().substring(10, 12);
                        String day = etUserDocumentNumber.getText().toString().substring(12, 14);
                        tvUserBirth.setText(year + "-" + month + "-" + day);
                    }
                }
            }
        } else {
            // A stored birthday is a timestamp string, so it is formatted for display here. birth
            // itself keeps the timestamp form that postOrder sends.
            tvUserBirth.setText(DateUtils.stampToDate1(birth));
        }

    }

    /**
     * There are three cases. An order type of "65181002" with no products and a non-matching isTd
     * only shows a toast. A type of 65181006 or more, other than 65181007, with a productCode
     * clears the cars and loads the product row. Any other type either unlocks manual car choice
     * or copies in the intended products. Outside the first case orderType must parse as a long,
     * because both parseLong calls run.
     */
    private void heightIntentCustomer(List<OrderVehicleListBean> potentialForOrderDTO, String orderType, String IsTd, String orderPrice, String productCode) {
        this.orderType = orderType;
        this.isTd = IsTd;
        if ("65181002".equals(orderType) && (potentialForOrderDTO == null || potentialForOrderDTO.size() == 0) && !"10041001".equals(IsTd)) {
            ToastUtils.showLong(this, "该高意向潜客，无意向产品信息");
        } else if (Long.parseLong(orderType) >= 65181006 & productCode != null & Long.parseLong(orderType) != 65181007) {
            carList.clear();
            adapter.notifyDataSetChanged();
            price = 0.00;
            carIndexNumPrice.setText("选购车辆");
            initE9(productCode);
        } else {
            // Without usable products, the factory-resource buttons are locked to "no" and the
            // user picks cars manually. Otherwise the first product gets its display name,
            // directive price and default sale type, and car-type selection is locked.
            if ("65181003".equals(orderType) || potentialForOrderDTO == null || potentialForOrderDTO.size() <= 0 || "10041001".equals(IsTd)) {
                rbtFactoryResYes.setEnabled(false);
                rbtFactoryResNo.setEnabled(false);
                isHeightIntentCustomer = false;
                rgFactoryResource.check(R.id.rbt_factory_res_no);
                carList.clear();
                adapter.notifyDataSetChanged();
                carIndexNumPrice.setText("选购车辆");
                llCarType.setEnabled(true);
            } else {
                rbtFactoryResYes.setEnabled(true);
                rbtFactoryResNo.setEnabled(true);
                isHeightIntentCustomer = true;

                OrderVehicleListBean bean = potentialForOrderDTO.get(0);
                bean.setCarIndexName(bean.getBrandName() + bean.getSeriesName() + bean.getModelName() + bean.getPackageName() + bean.getColor());
                bean.setPrice(bean.getDirectivePrice());
                bean.setSaleType("20131001");

                carList.clear();
                carList.addAll(potentialForOrderDTO);
                adapter.notifyDataSetChanged();
                price = 0.00;
                for (int i = 0; i < carList.size(); i++) {
                    price += carList.get(i).getVehiclePrice();
                }
                // The header shows the first product's raw directive price, not formatted and not
                // the summed price.
                carIndexNumPrice.setText("选购车辆(数量" + carList.size() + "  ￥" + bean.getDirectivePrice() + ")");
                llCarType.setEnabled(false);
            }
        }
        // A non-empty orderPrice from the customer pre-fills the deposit. An empty one leaves the
        // field as it was.
        if (!TextUtils.isEmpty(orderPrice)) {
            etUserContractPrice.setText(orderPrice);
        }
    }

    /**
     * Besides the completion tag, a passing checkData copies the customer's address, birthday,
     * industry, document and car use into the fields that postOrder sends.
     */
    private void getCustomerInfo() {
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCustomerById(customerBussinessId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CustomerByIdBean>(loading, this) {
            @Override
            public void onNext(CustomerByIdBean customerByIdBean) {
                loading.close();
                if (customerByIdBean != null && customerByIdBean.getData() != null && customerByIdBean.isSuccess()) {

                    CustomerByIdBean.DataBean data = customerByIdBean.getData();

                    if (checkData(data)) {
                        allDoneStatus.setText("信息已完善");
                        allDoneStatus.setTag(1);
                        address = data.getAddress();
                        birth = data.getBirthday();
                        industry = data.getIndustry();
                        ctDocumentCode = data.getCtCode();
                        etUserDocumentNumber.setText(data.getCertificateNo());
                        useTypeCode = data.getBuyCarUse();
                        mobileSPhone = data.getPhone();
                    } else {
                        allDoneStatus.setText("信息待完善");
                        allDoneStatus.setTag(0);
                    }
                }
            }
        });
    }

    /**
     * A false server status shows the server's message. On true, the contacts kept by the last
     * checkData are checked locally: a duplicate phone, a duplicate certificate or a missing
     * gender stops at the first hit. Example: two contacts with the same phone make the second
     * Set.add return false. Only a clean pass reaches postPicture.
     */
    private void checkCustomerInfoReady(String customerId, final int isSubmit) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).checkCustomerInfoReady(customerId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<CustomerBeanK>(loading, this) {
            @Override
            public void onNext(CustomerBeanK customerBeanK) {
                if (customerBeanK.getData() != null) {
                    if (!customerBeanK.getData().isStatus()) {
                        ToastUtil.l(customerBeanK.getData().getMsg());
                    } else {
                        Set<String> phoneSet = new HashSet<>();
                        Set<String> certificatenoSet = new HashSet<>();
                        for (int k = 0; k < customerContactinfoDTOList.size(); k++) {
                            if (!TextUtils.isEmpty(customerContactinfoDTOList.get(k).getContactorPhone())) {
                                if (!phoneSet.add(customerContactinfoDTOList.get(k).getContactorPhone())) {
                                    ToastUtil.s("联系人手机号不可重复");
                                    return;
                                }
                            }

                            if (!TextUtils.isEmpty(customerContactinfoDTOList.get(k).getVcertificateno())) {
                                if (!certificatenoSet.add(customerContactinfoDTOList.get(k).getVcertificateno())) {
                                    ToastUtil.s("联系人证件号不可重复");
                                    return;
                                }
                            }

                            if (TextUtils.isEmpty(customerContactinfoDTOList.get(k).getGender())) {
                                ToastUtil.s("请完善客户联系人" + customerContactinfoDTOList.get(k).getContactName() + "的性别");
                                return;
                            }

                        }
                        postPicture(isSubmit);
                    }
                }
            }
        });
    }

    /*
        资料完善条件：vSalesPcFlag、联系人、意向车型、证件类型、证件号不为空；
        vSalesPcFlag不为78451001时大客户类型与大客户分类不为空；
        每个联系人的姓名、性别、电话、联系人类型均不为空
     */
    private boolean checkData(CustomerByIdBean.DataBean data) {
        boolean ready = false;
        if (!TextUtils.isEmpty(data.getvSalesPcFlag())
                && ("78451001".equals(data.getvSalesPcFlag()) || !TextUtils.isEmpty(data.getBigCustomerType()))
                && ("78451001".equals(data.getvSalesPcFlag()) || !TextUtils.isEmpty(data.getBigCustomerClassify()))
                && data.getCustomerContactinfoDTOList() != null && data.getCustomerContactinfoDTOList().size() != 0 && //联系人
                data.getIntentDTOList() != null && data.getIntentDTOList().size() != 0 && //意向车型
                !TextUtils.isEmpty(data.getCtCode()) && //证件类型
                !TextUtils.isEmpty(data.getCertificateNo())) { //证件号

            // Any contact missing a name, gender, phone or type makes the customer count as
            // incomplete.
            if (data.getCustomerContactinfoDTOList().size() > 0) {
                for (int i = 0; i < data.getCustomerContactinfoDTOList().size(); i++) {
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getContactName())) {
                        return false;
                    }

                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getGender())) { //性别
                        return false;
                    }
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getContactorPhone())) {
                        return false;
                    }
                    if (TextUtils.isEmpty(data.getCustomerContactinfoDTOList().get(i).getContactType())) {
                        return false;
                    }
                }
            }
            ready = true;
        }
        // These assignments run whether or not the customer is ready, but an early return inside
        // the loop skips them. In that case the contact list and businessClassify keep their
        // earlier values.
        customerContactinfoDTOList = data.getCustomerContactinfoDTOList();
        businessClassify = data.getBusinessClassify();
        return ready;
    }


    /**
     * 点击空白处，软键盘隐藏
     *
     * @param ev
     * @return
     */
    @Override
    @CallSuper
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down that isShouldHideKeyBord accepts, the keyboard hides and the deposit is
        // normalised. "0" or a lone "." becomes "0.00", and text without commas goes through
        // NumberUtils.formatString. Text already holding a comma is left as is so it is not parsed
        // again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
                if (!TextUtils.isEmpty(etUserContractPrice.getText().toString())) {
                    if ("0".equals(etUserContractPrice.getText().toString()) || ".".equals(etUserContractPrice.getText().toString())) {
                        etUserContractPrice.setText("0.00");
                    } else {
                        if (!etUserContractPrice.getText().toString().contains(",")) {
                            String format = NumberUtils.formatString(Double.parseDouble(etUserContractPrice.getText().toString()));
                            etUserContractPrice.setText(format);
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    private void getTimerPicker() {
        // Calendar months are zero-based. month - 1 turns 1–12 into 0–11. The range runs from 1
        // January 1900 to the current moment.
        int year = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "yyyy"));
        int month = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "MM"));
        int day = Integer.parseInt(DateUtil.longToDateString(new Date().getTime(), "dd"));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        selectedDate.set(year, month - 1, day);
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        pvTime = new TimePickerBuilder(SaleOrderAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // birth stores the chosen date as a timestamp string built from its formatted
                // text. If parsing fails, birth keeps its old value while the label still shows
                // the new date.
                try {
                    birth = DateUtil.dateToStamp1(DateUtils.getTimeYYR(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Log.e("birth", birth);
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
                .setLineSpacingMultiplier(1.6f)//行间距
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)//滚轮文字大小
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .build();
    }


    private String saleTpye;

    /**
     * Stores the configuration only when data is present, so a null result leaves the previous
     * e9list for the "select info" link.
     */
    private void gete9ListData() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCarConfig(customerBussinessId, sp.getString("user_ownercode", ""))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<SeclectInfoBean>(loading, this) {
                    @Override
                    public void onNext(SeclectInfoBean s) {
                        if (s.getData() != null) {
                            e9list = s.getData();
                        }
                    }
                });
    }

    /**
     * The product-row adapter and its records, created by initE9 and cleared on a customer change.
     */
    private CommonAdapter<Adde9CarBean.Records> e9adapter;
    private List<Adde9CarBean.Records> e9carList = new ArrayList<>();
    /**
     * Configuration shown by e9SelctInfoActivity. It is reset to null on a customer change and
     * reloaded by gete9ListData.
     */
    private SeclectInfoBean.Data e9list;

    private ImageView ivPicAdd;
    private TextView tvseclectInfo;
    private RelativeLayout rl_check;
    /**
     * Set from request 3. It is true when the search result carried intended products, and initE9
     * reads it as the fallback for the sale type.
     */
    private boolean isCanEdit;

    private String productCode = "";


    /**
     * e9Item is cleared first, so a failed request leaves no stale product to post. On success
     * ivPicAdd is hidden, which is the marker request 3 checks, and both the records and the
     * adapter are replaced.
     */
    private void initE9(String productCode) {
        e9Item = null;
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .productInfo(productCode, "1", "20", "1", "20",
                        "1", "20", businessClassify)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<Adde9CarBean>(loading, this) {
                    @Override
                    public void onNext(Adde9CarBean s) {
                        if (s.getData() != null) {
                            ivPicAdd.setVisibility(View.GONE);
                            e9carList = s.getData().getRecords();

                            e9adapter = new CommonAdapter<Adde9CarBean.Records>(ContextHelper.getContext(), e9carList, R.layout.order_index_item_car) {
                                @Override
                                public void convert(ViewHolder holder, Adde9CarBean.Records o, final int position) {
                                    holder.setText(R.id.tv_car_style, o.getBrandName() + o.getSeriesName() + o.getModelName() + o.getPackageName() + o.getColor());
                                    if (0.00 == o.getVehiclePrice()) {
                                        holder.setText(R.id.tv_car_single_money, "销售单价  ￥0.00");
                                    } else {
                                        holder.setText(R.id.tv_car_single_money, "销售单价  ￥" + NumberUtils.formatString(o.getVehiclePrice()));
                                    }

                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                    String date = sdf.format(new Date());
                                    if (TextUtils.isEmpty(o.getEnterDate())) {
                                        holder.setText(R.id.tv_date, "预计交车时间 " + date);
                                    } else {
                                        holder.setText(R.id.tv_date, "预计交车时间 " + DateUtil.longToDateString(Long.valueOf(o.getEnterDate()), "yyyy-MM-dd"));
                                    }
                                    holder.setVisible(R.id.ll_delete, false);
                                    gete9ListData();

                                    // e9Item is rebuilt each time a row binds, so it holds the
                                    // last bound record. Each bind also starts another
                                    // gete9ListData request.
                                    e9Item = new OrderVehicleListBean();

                                    e9Item.setCarIndexName(o.getBrandName() + o.getSeriesName() + o.getModelName() + o.getPackageName() + o.getColor());

                                    // Parsing today's "yyyy-MM-dd" text gives midnight of the
                                    // current local day in milliseconds, and that value is used as
                                    // the delivery date.
                                    ParsePosition pos = new ParsePosition(0);
                                    Date strtodate = sdf.parse(date, pos);
                                    e9Item.setDeliveringDate(String.valueOf(strtodate.getTime()));
                                    e9Item.setModelId(o.getModelId());
                                    e9Item.setPackageId(o.getPackageId());
                                    e9Item.setPrice(o.getDirectivePrice());
                                    e9Item.setVehiclePrice(o.getVehiclePrice());
                                    e9Item.setProductId(o.getProductId());
                                    e9Item.setProductName(o.getProductName());
                                    e9Item.setBrandId(o.getBrandId());
                                    e9Item.setVdkbs("0");
                                    e9Item.setVdnxhdj("");
                                    e9Item.setVzhbs("0");

                                    // The sale type defaults to saleTpye, or "20131001" when
                                    // saleTpye is empty. When the search result has products, the
                                    // first product's sale type replaces it, falling back to
                                    // "20131001" or "" depending on isCanEdit.
                                    if (TextUtils.isEmpty(saleTpye)) {
                                        e9Item.setSaleType("20131001");
                                    } else {
                                        e9Item.setSaleType(saleTpye);
                                    }

                                    if (searchOrderAdd != null && searchOrderAdd.getPotentialForOrderSubDTO() != null) {
                                        for (int k = 0; k < searchOrderAdd.getPotentialForOrderSubDTO().size(); k++) {
                                            if (!TextUtils.isEmpty(searchOrderAdd.getPotentialForOrderSubDTO().get(0).getSaleType())) {
                                                e9Item.setSaleType(searchOrderAdd.getPotentialForOrderSubDTO().get(0).getSaleType());
                                            } else if (isCanEdit) {
                                                e9Item.setSaleType("20131001");
                                            } else {
                                                e9Item.setSaleType("");
                                            }
                                        }
                                    }

                                    e9Item.setServiceItem(null);
                                }
                            };
                            lvCar.setAdapter(e9adapter);
                            // For types of 65181006 or more no new listener is set. The listener
                            // from initView stays, and since carList was cleared, taps do nothing.
                            // Lower types open the configuration screen with e9Item and the tapped
                            // position.
                            if (Long.parseLong(orderType) >= 65181006) {
                                lvCar.setFocusable(false);
                                e9adapter.areAllItemsEnabled();
                                adapter.areAllItemsEnabled();
                            } else {
                                lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        startActivityForResult(new Intent(SaleOrderAddActivity.this, SaleOrderAddConfigCarActivity.class).putExtra("carListPosition", e9Item).putExtra("isHeightIntentCustomer", isHeightIntentCustomer).putExtra("position", position + ""), 4);
                                    }
                                });
                            }
                        }
                    }
                });
    }

    /**
     * Shows rl_check only for the exact text "123"; any other text hides it.
     */
    private void e9Selcet(String msg) {

        if (msg.equals("123")) {
            rl_check.setVisibility(View.VISIBLE);
        } else {
            rl_check.setVisibility(View.GONE);
        }
    }

    private OrderVehicleListBean e9Item;

    /**
     * If any character of the inserted text matches one of the pattern's ranges, the whole
     * insertion is dropped by returning "" and a toast is shown. Returning null keeps the text
     * unchanged.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern enjoy = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {
            Matcher matcher = enjoy.matcher(source);
            if (matcher.find()) {
                ToastUtil.s("不支持输入表情");
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Starts empty so checkBusinessClassify passes until a value comes from the intent, from
     * request 110 or from checkData.
     */
    private String businessClassify = "";


}
