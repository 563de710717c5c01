/*
 * Shows one customer's follow-up page. onCreate reads actionId, actionType, customerBusinessId and
 * potentialCustomersId from the launching intent, then getJiPanIndex loads the customer summary,
 * and upDateUI fills the views and caches the values that the click handlers later send on. A
 * radio group switches between the detail panel and a record panel. Each time the record panel is
 * selected, it is rebuilt by a chain of requests: follow-up records, then clue changes, then sales
 * order history, then visit history, with each step appending RecordsNewBean rows to the shared
 * list before the last step refreshes and sorts it. A successful contact delete reloads the
 * summary, and so do results from the screens started with request codes 1, 2 and 3; codes 1 and 2
 * reload only on RESULT_OK.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.core.bean.dudu.CallUserBean;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.im.activity.ConversationActivity;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaojiaDetailActivity;
import com.galnovex.dms.cyx.ClueFlowNewActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TestDriveDetailsActivity;
import com.galnovex.dms.cyx.adapters.MyCustomerRecordsAdapterJiPan;
import com.galnovex.dms.cyx.bean.ClueChangeListBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.IMStateBean;
import com.galnovex.dms.cyx.bean.NewRecordsBean;
import com.galnovex.dms.cyx.bean.RecordsNewBean;
import com.galnovex.dms.cyx.bean.SalesOrderHistoryBean;
import com.galnovex.dms.cyx.bean.VisitHistoryBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.JiPanIndexDataBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TimeComparatorCustomer;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JiPanIndexActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.ji_pan_index_tv_company)
    TextView jiPanIndexTvCompany;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_client_index)
    LinearLayout llClientIndex;
    @BindView(R.id.ji_pan_index_tv_customer_name)
    TextView jiPanIndexTvCustomerName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_car_no)
    TextView tvCarNo;
    @BindView(R.id.ll_car_no)
    LinearLayout llCarNo;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.ll_mileage)
    LinearLayout llMileage;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.tv_client_ct_code)
    TextView tvClientCtCode;
    @BindView(R.id.tv_client_certificateNo)
    TextView tvClientCertificateNo;
    @BindView(R.id.ji_pan_index_client_sex)
    TextView jiPanIndexClientSex;

    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @BindView(R.id.tv_client_purchased)
    TextView tvClientPurchased;
    @BindView(R.id.tv_client_renewal)
    TextView tvClientRenewal;
    @BindView(R.id.tv_client_introduction)
    TextView tvClientIntroduction;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    /**
     * Created once in initView and reused. showLongClickPop replaces its content view on every
     * open, and the popup-row cases in onClick dismiss it.
     */
    private PopupWindow mPopupWindow;

    /**
     * Views inside the popup content. They are looked up again each time showLongClickPop inflates
     * a new layout, so they are null until the popup has been opened once.
     */
    private TextView tvIm, tv_hide;


    /**
     * Number used for dialing, SMS and the IM state query. upDateUI fills it from getMobilePhone
     * when customerType is 15231001, otherwise from getPhone. It stays null until the summary has
     * loaded.
     */
    private String mobilePhone;
    private String openId;
    private String imChannel;
    private String companyName;
    private String customerName;
    /**
     * Cached by upDateUI from the summary and only passed on as extras: most go to
     * AddArchievActivity, and clueType goes to ClueFlowNewActivity.
     */
    private String clueType,gender, ctCode, ctCodeNumber, dateOfBirth, familyInCome, familyNum, favoriteDrinks, maritalStatus, smokingOrNot, avocation, postName, customerType;
    private String level;
    private String remark;
    private String basalOrderId;
    private String planActionDate;
    /**
     * Name and phone of the contact whose isMain is 10041001, joined with three spaces; built in
     * upDateUI and sent to AddArchievActivity.
     */
    private String linkMan;
    private String address;
    private String markup;
    private String contactName;
    /**
     * Read from the launching intent. tv_plan compares it with 70211007 and 70211006 to choose
     * which screen to open.
     */
    private String actionType;
    private String intentLevel;
    private String recordVersion;


    /**
     * Last successful IM state result. re_im opens a conversation only when its useful value is
     * 20001001, and it stays null if the state request never succeeded.
     */
    private IMStateBean.DataBean imStateBean;

    //已购车辆
    @BindView(R.id.lv_car)
    ListViewForScrollView lvCar;
    /**
     * Backing list for carAdapter. upDateUI refills it, and tv_plan passes the same list object to
     * ClueFlowNewActivity as a Serializable extra.
     */
    private List<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carList = new ArrayList<>();
    private CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean> carAdapter;
    /**
     * Backing list for linkManAdapter. It holds the summary's contact beans as returned, while
     * customerContactInfoDTOList holds converted copies.
     */
    private List<JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean> linkManList = new ArrayList<>();
    private CommonAdapter<JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean> linkManAdapter;
    /**
     * Raw record lists from queryContactRecordListNew, cleared before each request and then merged
     * into list.
     */
    private List<NewRecordsBean.DataBean.ActionedDTOListBean> actionedDTOListBeans=new ArrayList<>();
    private List<NewRecordsBean.DataBean.PassengerFlowInfoDTOListBean> passengerFlowInfoDTOListBeans=new ArrayList<>();
    private List<NewRecordsBean.DataBean.TestdrivePlanDetailDTOListBean> testdrivePlanDetailDTOListBeans = new ArrayList<>();
    private List<NewRecordsBean.DataBean.CustomerPriceDTOListBean> customerPriceDTOListBeans=new ArrayList<>();
    private List<NewRecordsBean.DataBean.AuditDTOListBean> auditDTOListBeans=new ArrayList<>();
    private List<SalesOrderHistoryBean.DataBean> orderHistorys=new ArrayList<>();
    private List<VisitHistoryBean.DataBean> visitHistorys=new ArrayList<>();
    private List<ClueChangeListBean.DataBean> clueChangeListBeans=new ArrayList<>();
    /**
     * Rows shown by the record panel's RecyclerView. Every request in the record chain appends to
     * it. Each source writes its own kind code into actionStatus, and the item click handler
     * branches on that value.
     */
    private List<RecordsNewBean> list=new ArrayList<>();
    private MyCustomerRecordsAdapterJiPan adapter;
    private LinearLayoutManager manager;
    //联系人
    @BindView(R.id.lv_linkman)
    ListViewForScrollView lvLinkman;

    //联系人添加
    @BindView(R.id.ji_pan_ll_add)
    LinearLayout jiPanLlAdd;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_plan_time)
    TextView tvPlanTime;
    @BindView(R.id.ll_plan)
    LinearLayout llPlan;
    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.clue_img_customer_sex)
    ImageView clueImgCustomerSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_more)
    LinearLayout tvMore;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_client_level)
    TextView tvClientLevel;
    @BindView(R.id.tv_client_order_no)
    TextView tvClientOrderNo;
    @BindView(R.id.tv_client_phone)
    TextView tvClientPhone;
    @BindView(R.id.tv_client_name)
    TextView tvClientName;
    @BindView(R.id.rb_base)
    RadioGroup rbBase;
    @BindView(R.id.rbt_base_one)
    RadioButton rbtBaseOne;
    @BindView(R.id.rbt_base_two)
    RadioButton rbtBaseTwo;
    @BindView(R.id.tv_client_type)
    TextView tvClientType;
    @BindView(R.id.ll_customer_type)
    LinearLayout llCustomerType;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    /**
     * Copies of the summary contacts in CustomerContactBean form, built by setContactToList and
     * sent whole to AddArchievActivity.
     */
    private List<CustomerContactBean.DataBean> customerContactInfoDTOList = new ArrayList<>();


    /**
     * Loading dialog shown only around the summary and delete requests; the record chain and IM
     * query pass the inherited loading field to CommonSubscriber instead.
     */
    private DialogCenterLoading mLoading;

    /**
     * Taken from the intent and never reassigned. It is sent with the summary, record and clue
     * change requests and to the add-contact and relation screens.
     */
    private String potentialCustomersId;

    /**
     * Starts as the intent value. upDateUI then overwrites it with the id in the summary, so later
     * record, order, visit and plan calls use the server's id.
     */
    private String customerBusinessId;

    private String actionId;

    /**
     * onCreate binds the views and reads the intent ids before anything can use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_pan_index);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(getWindow());
        mLoading = new DialogCenterLoading(this);
        actionId = getIntent().getStringExtra("actionId");
        actionType = getIntent().getStringExtra("actionType");
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        potentialCustomersId = getIntent().getStringExtra("potentialCustomersId");
        // initView runs before getJiPanIndex so that linkManAdapter and carAdapter already exist
        // when upDateUI calls notifyDataSetChanged on them.
        initView();
        getJiPanIndex();
        initListener();



    }

    /**
     * Requests the summary for the three ids and hands a non-null data object to upDateUI on the
     * main thread via rxSchedulerHelper. It is called again after a contact delete and after
     * returning from the follow-up screens.
     */
    private void getJiPanIndex() {
        mLoading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).
                getJiPanIndex(actionId, customerBusinessId, potentialCustomersId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JiPanIndexDataBean>(loading, this) {
                    @Override
                    public void onNext(JiPanIndexDataBean dataBean) {
                        mLoading.close();
                        // A response without data only closes the dialog, so the screen keeps
                        // whatever it showed before.
                        if (dataBean.getData() != null) {
                            upDateUI(dataBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog is closed after the base subscriber has handled the error, so
                        // a failed load does not leave it spinning.
                        mLoading.close();
                    }
                });
    }

    /**
     * Copies the summary into cached fields and views. Values it caches (phone, names, level,
     * dates, contacts, cars) are read later by onClick and by the record chain.
     */
    private void upDateUI(JiPanIndexDataBean.DataBean data) {

       // Runs first so customerContactInfoDTOList matches this response before the ll_buy handler
       // can send it.
       setContactToList(data);

        level = data.getLevel();
        remark = data.getTaskName();
        basalOrderId = data.getOrderId();
        planActionDate = data.getPlanActionDate();
        gender = data.getGender();
        ctCode = data.getCtCode();
        ctCodeNumber = data.getCertificateNo();
        dateOfBirth = data.getDateOfBirth();
        familyInCome = data.getFamilyInCome();
        familyNum = data.getFamilyNum();
        favoriteDrinks = data.getFavoriteDrinks();
        maritalStatus = data.getMaritalStatus();
        smokingOrNot =  data.getSmokingOrNot();
        avocation =  data.getAvocation();
        postName =  data.getPostName();
        contactName =  data.getContactName();
        markup =  data.getMarkup();
        clueType = data.getClueType();
        intentLevel = data.getIntentLevel();
        recordVersion = data.getRecordVersion();
        // Replacing the intent value here means the record panel and the follow-up screens use the
        // id returned by the server.
        customerBusinessId = data.getCustomerBusinessId();

        // 展示车牌号与里程
        if ("HFRW3".equals(getIntent().getStringExtra("taskCode"))){
            llCarNo.setVisibility(View.VISIBLE);
            llMileage.setVisibility(View.VISIBLE);
            tvCarNo.setText(data.getLicense());
            tvMileage.setText(data.getMileage());
        }
        // Level is a code that SqlLiteUtil turns into a display name. The background is chosen
        // from that name, not from the raw code.
        if (!TextUtils.isEmpty(data.getLevel())) {
            llLevel.setVisibility(View.VISIBLE);
            String tcName = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),data.getLevel());
            tvClientLevel.setText(tcName);
            tvLevel.setText(tcName);
            // Names H, A, B, C and D each get their own shape. Any other name, for example E,
            // falls back to the A shape.
            if ("H".equals(tcName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_h);
            } else if ("A".equals(tcName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_a);
            } else if ("B".equals(tcName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_b);
            } else if ("C".equals(tcName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_c);
            } else if ("D".equals(tcName)) {
                llLevel.setBackgroundResource(R.drawable.quality_shape_d);
            } else {
                llLevel.setBackgroundResource(R.drawable.quality_shape_a);
            }
        } else {
            llLevel.setVisibility(View.GONE);
        }
        tvClientOrderNo.setText(data.getPotentialCustomerNo());
        // Only a non-empty code is looked up, so an empty type leaves the previous text in the
        // view.
        if(!TextUtils.isEmpty(data.getCustomerType())){
            String tcName =SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getCustomerType());
            tvClientType.setText(tcName);
        }
        if(!TextUtils.isEmpty(data.getCtCode())){
            String tcName =SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getCtCode());
            tvClientCtCode.setText(tcName);
        }
        // The branch is chosen by the translated text that was just set from ctCode, so it depends
        // on the lookup at 327.
        if("身份证".equals(tvClientCtCode.getText().toString())){
            if (!TextUtils.isEmpty(data.getCertificateNo())) {
                if(data.getCertificateNo().length() > 14){
                    // Characters 6 to 13 are replaced by eight asterisks, which keeps the first
                    // six and everything after the fourteenth. For example, ABCDEF12345678WXYZ is
                    // shown as ABCDEF********WXYZ. Numbers of 14 characters or fewer are shown
                    // unmasked, and a length above 14 keeps replace within bounds.
                    StringBuilder stringBuilder = new StringBuilder(data.getCertificateNo());
                    stringBuilder.replace(6,14,"********");
                    tvClientCertificateNo.setText(stringBuilder);
                }else{
                    tvClientCertificateNo.setText(data.getCertificateNo());
                }
            }
        }else{
            if (!TextUtils.isEmpty(data.getCertificateNo())) {
                // Same masking rule: more than 14 characters are masked from index 6 to 13, and
                // shorter numbers are shown as they are.
                if(data.getCertificateNo().length() > 14){
                    StringBuilder stringBuilder = new StringBuilder(data.getCertificateNo());
                    stringBuilder.replace(6,14,"********");
                    tvClientCertificateNo.setText(stringBuilder);
                }else{
                    tvClientCertificateNo.setText(data.getCertificateNo());
                }
            }
        }

        // Count fields are strings. Empty or "0" leaves the view untouched, while any other value
        // such as "2" is shown as "2台".
        if (!TextUtils.isEmpty(data.getPurchased())) {
            if(!"0".equals(data.getPurchased())){
                tvClientPurchased.setText(data.getPurchased() + "台");
            }
        }

        if (!TextUtils.isEmpty(data.getRenewal())) {
            if(!"0".equals(data.getRenewal())){
                tvClientRenewal.setText(data.getRenewal() + "台");
            }
        }

        if (!TextUtils.isEmpty(data.getIntroduction())) {
            if(!"0".equals(data.getIntroduction())){
                tvClientIntroduction.setText(data.getIntroduction() + "台");
            }
        }
        address = data.getBillingAddress();
        tvClientAddress.setText(data.getBillingAddress());

        // Assumes getCustomerContactinfoDTO is non-null, since size() is called on it. With an
        // empty list the adapter is not notified even though linkManList was just cleared.
        linkManList.clear();
        if (data.getCustomerContactinfoDTO().size() > 0) {
            linkManList.addAll(data.getCustomerContactinfoDTO());
            //联系人
            linkManAdapter.notifyDataSetChanged();
            // Every contact with isMain 10041001 overwrites linkMan, so with several matches the
            // last one wins. With none, linkMan keeps its earlier value.
            for (int j = 0; j < data.getCustomerContactinfoDTO().size(); j++) {
               if (!TextUtils.isEmpty(data.getCustomerContactinfoDTO().get(j).getIsMain())) {
                   if (data.getCustomerContactinfoDTO().get(j).getIsMain().equals("10041001")) {
                       linkMan = data.getCustomerContactinfoDTO().get(j).getContactName() + "   " + data.getCustomerContactinfoDTO().get(j).getContactorPhone();
                    }
               }
            }
        }
        // Unlike the contacts, a null car list is tolerated. As with the contacts, the adapter is
        // notified only when there is at least one car.
        carList.clear();
        if(data.getSalesOrderInfoVOS() != null && data.getSalesOrderInfoVOS().size() >0){
            carList.addAll(data.getSalesOrderInfoVOS());
            carAdapter.notifyDataSetChanged();
        }

        // Empty gender and code 10021003 hide the row. 10021001 and 10021002 set the male or
        // female icon and the matching title text, and any other code leaves the row as it was.
        if(TextUtils.isEmpty(data.getGender())){
            llSex.setVisibility(View.GONE);
        }else if("10021001".equals(data.getGender())){
            llSex.setVisibility(View.VISIBLE);
            clueImgCustomerSex.setImageResource(R.mipmap.icon_male);
            jiPanIndexClientSex.setText("先生");
        }else if("10021002".equals(data.getGender())){
            llSex.setVisibility(View.VISIBLE);
            clueImgCustomerSex.setImageResource(R.mipmap.icon_female);
            jiPanIndexClientSex.setText("女士");
        }else if("10021003".equals(data.getGender())){
            llSex.setVisibility(View.GONE);
        }
        // The stored value is parsed with Long.valueOf and formatted as yyyy-MM-dd, so a
        // non-numeric string would throw NumberFormatException here.
        if (!TextUtils.isEmpty(data.getDateOfBirth())) {
            String s = DateUtil.longToDateString(Long.valueOf(data.getDateOfBirth()), "yyyy-MM-dd");
            tvDateOfBirth.setText(s);
        }else{
            tvDateOfBirth.setText("");
        }
        // Same parsing as the birth date, with time included. An empty plan date hides the row.
        if (!TextUtils.isEmpty(data.getPlanActionDate())) {
            llPlan.setVisibility(View.VISIBLE);
            String s = DateUtil.longToDateString(Long.valueOf(data.getPlanActionDate()), "yyyy-MM-dd HH:mm");
            tvPlanTime.setText("下次跟进计划 " + s);
        } else {
            llPlan.setVisibility(View.GONE);
        }

        customerType = data.getCustomerType();
        if (!TextUtils.isEmpty(customerType)) {
            llCustomerType.setVisibility(View.VISIBLE);
            // Code 15231001 uses the personal mobile and customer name and hides the company row.
            // Any other type uses the phone, contact name and company name. The choice also
            // decides which name the call handlers pass to DuDuManager.
            if("15231001".equals(customerType)){
                mobilePhone = data.getMobilePhone();
                customerName = data.getCustomerName();
                llCompany.setVisibility(View.GONE);
                tvClientPhone.setText(mobilePhone);
                tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), customerType));
                jiPanIndexTvCustomerName.setText(customerName);
                tvClientName.setText(customerName);
            }else{
                mobilePhone = data.getPhone();
                customerName = data.getContactName();
                companyName = data.getCompanyName();
                llCompany.setVisibility(View.VISIBLE);
                jiPanIndexTvCompany.setText(companyName);
                tvClientPhone.setText(data.getPhone());
                tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), customerType));
                jiPanIndexTvCustomerName.setText(customerName);
                tvClientName.setText(customerName);
            }
        } else {
            llCustomerType.setVisibility(View.GONE);
        }

    }


    /**
     * Converts each summary contact into a CustomerContactBean.DataBean, field by field, so the
     * list can be sent to AddArchievActivity. The list is cleared only when the new list is
     * non-empty, so an empty response keeps the copies from the previous load.
     */
    private void setContactToList(JiPanIndexDataBean.DataBean data) {
        if (data.getCustomerContactinfoDTO().size() > 0) {
            customerContactInfoDTOList.clear();
            for (int j = 0; j < data.getCustomerContactinfoDTO().size(); j++) {
                CustomerContactBean.DataBean customerContactInfoDTOListBean = new CustomerContactBean.DataBean();
                customerContactInfoDTOListBean.setContactId(data.getCustomerContactinfoDTO().get(j).getContactId());
                customerContactInfoDTOListBean.setPotentialCustomersId(data.getCustomerContactinfoDTO().get(j).getPotentialCustomersId());
                customerContactInfoDTOListBean.setContactName(data.getCustomerContactinfoDTO().get(j).getContactName());
                customerContactInfoDTOListBean.setGender(data.getCustomerContactinfoDTO().get(j).getGender());
                customerContactInfoDTOListBean.setContactType(data.getCustomerContactinfoDTO().get(j).getContactType());
                customerContactInfoDTOListBean.setContactorPhone(data.getCustomerContactinfoDTO().get(j).getContactorPhone());
                customerContactInfoDTOListBean.setContactorMobile(data.getCustomerContactinfoDTO().get(j).getContactorMobile());
                customerContactInfoDTOListBean.setContactMethod(data.getCustomerContactinfoDTO().get(j).getContactMethod());
                customerContactInfoDTOListBean.setContactTime(data.getCustomerContactinfoDTO().get(j).getContactTime());
                customerContactInfoDTOListBean.setContactRelation(data.getCustomerContactinfoDTO().get(j).getContactRelation());
                customerContactInfoDTOListBean.setContactRemark(data.getCustomerContactinfoDTO().get(j).getContactRemark());
                customerContactInfoDTOListBean.setIsMain(data.getCustomerContactinfoDTO().get(j).getIsMain());
                customerContactInfoDTOListBean.setDeleted(data.getCustomerContactinfoDTO().get(j).isDeleted());
                customerContactInfoDTOList.add(customerContactInfoDTOListBean);
            }

        }
    }

    /**
     * Builds the adapters and listeners once. The adapters hold references to linkManList, carList
     * and list, which later code refills in place instead of replacing.
     */
    private void initView() {


        mPopupWindow = new PopupWindow(this);

        // Each contact row shows name, type, relation and phone joined by "|". Type and relation
        // codes are translated through SqlLiteUtil, and the variables stay null when the code is
        // empty.
        linkManAdapter = new CommonAdapter<JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean>(ContextHelper.getContext(), linkManList, R.layout.ji_pan_item_link_man) {
            @Override
            public void convert(ViewHolder holder, final JiPanIndexDataBean.DataBean.CustomerContactinfoDTOBean bean, int position) {
                String contactType = null;
                String contactRelationl = null;

                if (!TextUtils.isEmpty(bean.getContactType())) {
                    contactType = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getContactType());
                }
                if (!TextUtils.isEmpty(bean.getContactRelation())) {
                    contactRelationl = SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), bean.getContactRelation());
                }

                holder.setText(R.id.ji_pan_item_link_man, bean.getContactName() + "|" + contactType + "|" + contactRelationl + "|" + bean.getContactorPhone());


                // 主联系人
                if("10041001".equals(bean.getIsMain())){
                    holder.setVisible(R.id.ji_pan_item_img_delete,false);
                }else{
                    holder.setVisible(R.id.ji_pan_item_img_delete,true);
                }

                // The bean is captured as final so the listener deletes the contact of this row;
                // the list reloads only after the delete succeeds.
                holder.setOnClickListener(R.id.ji_pan_item_img_delete, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        deleteLinkMan(bean.getContactId());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        };

        lvLinkman.setAdapter(linkManAdapter);

        carAdapter = new CommonAdapter<JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean>(ContextHelper.getContext(), carList, R.layout.ji_pan_item_car) {
            @Override
            public void convert(ViewHolder holder, JiPanIndexDataBean.DataBean.SalesOrderInfoVOSBean bean, int position) {
                    // The level row of a car item is shown only when the failure code is set, and
                    // its text is the translated name of that code.
                    if(TextUtils.isEmpty(bean.getFailureCode())){
                        holder.setVisible(R.id.ll_ji_pan_item_car_level, false);
                    }else{
                        holder.setVisible(R.id.ll_ji_pan_item_car_level, true);
                        holder.setText(R.id.ji_pan_item_car_level,SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(),bean.getFailureCode()));
                    }
                    holder.setText(R.id.ji_pan_item_car_vin, bean.getSalesVin());
                    holder.setText(R.id.ji_pan_item_car_name, bean.getProductConfig());

            }
        };
        lvCar.setAdapter(carAdapter);

        // Switching to the second button reloads the record list every time, so records always
        // reflect the server at the moment of switching; switching back only toggles visibility.
        rbBase.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rbtBaseOne.isChecked()) {
                    llClientIndex.setVisibility(View.VISIBLE);
                    llRecord.setVisibility(View.GONE);
                } else if (rbtBaseTwo.isChecked()) {
                    llClientIndex.setVisibility(View.GONE);
                    llRecord.setVisibility(View.VISIBLE);
                    //获取跟进记录列表
                    if (!TextUtils.isEmpty(customerBusinessId)) {
                        doGetRecordsList(customerBusinessId);
                    }
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
            }
        });
        // 设置布局管理器
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        // The adapter is given the list itself, so the record chain only has to append to it and
        // call notifyDataSetChanged.
        adapter = new MyCustomerRecordsAdapterJiPan(list,this);
        recycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Rows are routed by actionStatus. An empty status opens the quote detail, and otherwise
        // the first four characters decide the target, so a non-empty status shorter than four
        // characters would make substring throw.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapterJiPan.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (!TextUtils.isEmpty(list.get(position).getActionStatus())) {
                    if ("2026".equals(list.get(position).getActionStatus().substring(0, 4))) {
                        //跳转到 试乘试驾详情页面
                        Intent intent = new Intent(ContextHelper.getContext(), TestDriveDetailsActivity.class);
                        intent.putExtra("itemId",list.get(position).getItemId());
                        startActivity(intent);
                    } else if (list.get(position).getActionStatus().substring(0, 4).equals("1404")) {
                        //跳转到 销售订单详情页
                        Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                        // soNoId must be a decimal integer string, since Integer.parseInt throws
                        // on anything else, including null.
                        intent.putExtra("id", Integer.parseInt(list.get(position).getSoNoId()));
                        // Users whose stored currentRole is ZTJL or ZH_ZW open the order detail
                        // with isCome 2, and all others with 1.
                        if(sp.getString("currentRole", "").equals(Role.ZTJL) || sp.getString("currentRole", "").equals(Role.ZH_ZW)){
                            intent.putExtra("isCome", "2");
                        }else{
                            intent.putExtra("isCome", "1");
                        }
                        startActivity(intent);
                    }
                } else {
                    //跳转报价客户 详情
                    Intent intent = new Intent(ContextHelper.getContext(), BaojiaDetailActivity.class);
                    intent.putExtra("priceId", list.get(position).getPriceId() );
                    intent.putExtra("priceMode", list.get(position).getPriceMode());
                    startActivity(intent);
                }
            }
        });
        // Second registration with the same routing, each branch guarded by isFastClick so a quick
        // double tap does not start the detail screen twice.
        adapter.setOnItemClickListener(new MyCustomerRecordsAdapterJiPan.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (!TextUtils.isEmpty(list.get(position).getActionStatus())) {
                    if (list.get(position).getActionStatus().substring(0, 4).equals("2026")) {
                        //跳转到 试乘试驾详情页面
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(ContextHelper.getContext(), TestDriveDetailsActivity.class);
                            intent.putExtra("itemId",list.get(position).getItemId());
                            startActivity(intent);
                        }
                    } else if (list.get(position).getActionStatus().substring(0, 4).equals("1404")) {
                        //跳转到 销售订单详情页
                        if (!UIUtils.isFastClick()) {
                            Intent intent = new Intent(ContextHelper.getContext(), ClientOrderDetailsActivity.class);
                            intent.putExtra("id", Integer.parseInt(list.get(position).getSoNoId()));
                            if(sp.getString("currentRole", "").equals(Role.ZTJL) || sp.getString("currentRole", "").equals(Role.ZH_ZW)){
                                intent.putExtra("isCome", "2");
                            }else{
                                intent.putExtra("isCome", "1");
                            }
                            startActivity(intent);
                        }
                    }
                } else {
                    if (!UIUtils.isFastClick()) {
                        //跳转报价客户 详情
                        Intent intent = new Intent(ContextHelper.getContext(), BaojiaDetailActivity.class);
                        intent.putExtra("priceId", list.get(position).getPriceId());
                        intent.putExtra("priceMode", list.get(position).getPriceMode());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Deletes one contact by the contact id passed from the row. The summary is reloaded only when
     * the JSON reply carries success true; a false reply closes the dialog and shows nothing.
     */
    private void deleteLinkMan(String potentialPersonId) {
        mLoading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .deleteLinkMan(potentialPersonId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject json) {
                        mLoading.close();
                        // Assumes the reply has a success member; if it is missing, get returns
                        // null and getAsBoolean throws.
                        if (json.get("success").getAsBoolean()) {
                            getJiPanIndex();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed and the exception message shown as a toast.
                        super.onError(e);
                        mLoading.close();
                        ToastUtil.s(e.getMessage());
                    }
                });

    }

    /**
     * Routes the page's own buttons to onClick; the popup rows are bound later in
     * showLongClickPop.
     */
    private void initListener() {

        tvPlan.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        jiPanLlAdd.setOnClickListener(this);
        llBuy.setOnClickListener(this);
        tvPhone.setOnClickListener(this);

    }

    /**
     * Handles both page buttons and popup rows. Every branch reads the fields cached by upDateUI
     * and doGetImState, so before those have loaded the calls and messages find an empty phone and
     * do nothing or show a toast.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts a call through DuDuManager from the user's stored mobile to mobilePhone. The
            // caller name is customerName for type 15231001 and companyName otherwise.
            case R.id.tv_phone:
                if("15231001".equals(customerType)){
                    if (!TextUtils.isEmpty(mobilePhone)) {
                        CallUserBean userBean = new CallUserBean();
                        userBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        userBean.setCalled(mobilePhone);
                        userBean.setName(customerName);
                        userBean.setHeadUrl("");
                        DuDuManager.openCallPhone(JiPanIndexActivity.this, userBean);


                    }
                }else{
                    if (!TextUtils.isEmpty(mobilePhone)) {
                        CallUserBean userBean = new CallUserBean();
                        userBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                        userBean.setCalled(mobilePhone);
                        userBean.setName(companyName);
                        userBean.setHeadUrl("");
                        DuDuManager.openCallPhone(JiPanIndexActivity.this, userBean);
                    }
                }

                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_buy:
                // Sends the cached profile to AddArchievActivity with isFrom set to this class
                // name. Values that never loaded go as null extras.
                Intent intent = new Intent(JiPanIndexActivity.this, AddArchievActivity.class);
                intent.putExtra("isFrom", "JiPanIndexActivity");
                intent.putExtra("customerName",customerName);
                intent.putExtra("mobilePhone",mobilePhone);
                intent.putExtra("gender",gender);
                intent.putExtra("ctCode",ctCode);
                intent.putExtra("ctCodeNumber",ctCodeNumber);
                intent.putExtra("dateOfBirth",dateOfBirth);
                intent.putExtra("familyInCome",familyInCome);
                intent.putExtra("familyNum",familyNum);
                intent.putExtra("favoriteDrinks",favoriteDrinks);
                intent.putExtra("maritalStatus",maritalStatus);
                intent.putExtra("smokingOrNot",smokingOrNot);
                intent.putExtra("avocation",avocation);
                intent.putExtra("postName",postName);
                intent.putExtra("customerType",customerType);
                intent.putExtra("companyName",companyName);
                intent.putExtra("linkMan",linkMan);
                intent.putExtra("contactName",contactName);
                intent.putExtra("remark", remark);
                intent.putExtra("address",address);
                // The ArrayList cast is what lets the contact copies travel as one Serializable
                // extra.
                intent.putExtra("customerContactInfoDTOList", (Serializable) customerContactInfoDTOList);

                startActivity(intent);
                break;
            // Request code 2 makes onActivityResult reload the summary when the add-contact screen
            // returns RESULT_OK.
            case R.id.ji_pan_ll_add:
                startActivityForResult(new Intent(ContextHelper.getContext(), JiPanAddContractActivity.class).putExtra("potentialCustomersId", potentialCustomersId).putExtra("customerBusinessId",customerBusinessId), 2);
                break;
            case R.id.tv_plan:
                // 70211007 opens the relation dialog with request code 1, and 70211006 opens
                // ClueFlowNewActivity with request code 3. Any other actionType makes the button
                // do nothing.
                if ("70211007".equals(actionType)) {
                    startActivityForResult(new Intent(ContextHelper.getContext(), JiPanRelationDialogActivity.class).
                            putExtra("level", level).
                            putExtra("remark", remark).
                            putExtra("actionId", actionId).
                            putExtra("customerBusinessId", customerBusinessId).
                            putExtra("basalOrderId", basalOrderId).
                            putExtra("planActionDate", planActionDate).
                            putExtra("potentialCustomersId", potentialCustomersId), 1);
                } else if ("70211006".equals(actionType)) {
                    Intent intent1 = new Intent(ContextHelper.getContext(), ClueFlowNewActivity.class);
                    intent1.putExtra("planActionDate", planActionDate);
                    intent1.putExtra("actionId", actionId);
                    intent1.putExtra("customerBusinessId",customerBusinessId);
                    intent1.putExtra("remark",remark);
                    intent1.putExtra("clueType",clueType);
                    intent1.putExtra("recordVersion",recordVersion);
                    intent1.putExtra("intentLevel",intentLevel);
                    intent1.putExtra("markup",markup);
                    // Passes the current car list and the intent's taskCode so the follow-up
                    // screen works on the same customer data.
                    intent1.putExtra("carList", (Serializable) carList);
                    intent1.putExtra("isArrived","");
                    intent1.putExtra("taskCode", getIntent().getStringExtra("taskCode"));
                    intent1.putExtra(ClueFlowNewActivity.fromTag, getClass().getSimpleName());
                    startActivityForResult(intent1, 3);
                }

                break;

            case R.id.tv_more:
                showLongClickPop();
                break;
            // Opens the IM conversation only after doGetImState has stored a state whose useful
            // value is 20001001. The popup is dismissed either way.
            case R.id.re_im:

                if (imStateBean != null && "20001001".equals(imStateBean.getUseful())) {
                    Intent intent1 = new Intent(this, ConversationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("targetId", openId);
                    bundle.putString("imChanel", imChannel);
                    bundle.putString("headImgUrl", "");
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                mPopupWindow.dismiss();
                break;

            // Opens the SMS screen for mobilePhone or shows a toast when there is no number, then
            // closes the popup.
            case R.id.re_msg:
                if (!TextUtils.isEmpty(mobilePhone)) {
                    AppUtil.sendMessageNoContent(this, mobilePhone);
                } else {
                    Toast.makeText(this, "没有有效的电话号码", Toast.LENGTH_SHORT).show();
                }
                mPopupWindow.dismiss();
                break;

            // Same call as tv_phone, with a toast when there is no number and the popup closed
            // afterwards.
            case R.id.re_call:
                //弹出拨号界面
                if (!TextUtils.isEmpty(mobilePhone)) {
                    if("15231001".equals(customerType)){
                        if (!TextUtils.isEmpty(mobilePhone)) {
                            CallUserBean userBean = new CallUserBean();
                            userBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            userBean.setCalled(mobilePhone);
                            userBean.setName(customerName);
                            userBean.setHeadUrl("");
                            DuDuManager.openCallPhone(JiPanIndexActivity.this, userBean);
                        }
                    }else{
                        if (!TextUtils.isEmpty(mobilePhone)) {
                            CallUserBean userBean = new CallUserBean();
                            userBean.setCaller(sp.getString(Configure.SHAREDPREFERENCE_USERINFO_MOBILEPHONE, ""));
                            userBean.setCalled(mobilePhone);
                            userBean.setName(companyName);
                            userBean.setHeadUrl("");
                            DuDuManager.openCallPhone(JiPanIndexActivity.this, userBean);
                        }
                    }
                } else {
                    ToastUtils.showToastShort(this, "没有有效的电话号码");
                }
                mPopupWindow.dismiss();
                break;

            case R.id.tv_hide:
                mPopupWindow.dismiss();
                break;
        }
        // Every click, matched or not, is reported to the analytics helper after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reloads the summary after the follow-up screens return. Codes 1 and 2 need RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            //刷新即可
            getJiPanIndex();
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            //刷新即可
            getJiPanIndex();
        }else if(requestCode == 3){
            getJiPanIndex();
        }
    }

    /**
     * Inflates a new popup layout on each open, places it above the bottom bar and starts the IM
     * state query that may enable the IM row.
     */
    @SuppressLint("WrongConstant")
    private void showLongClickPop() {
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.long_click_pop, null));

        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.pop_add); // animationStyle
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Offsets come from the content size and the bottom bar. With content 200 by 100 and a bar
        // 1080 by 150, xOff is 880 and yOff is -250, so the popup is shown 750 pixels above the
        // bar's lower edge.
        int xOff = Math.abs(mPopupWindow.getContentView().getMeasuredWidth() - llBottomLayout.getWidth());
        int yOff = -(mPopupWindow.getContentView().getMeasuredHeight() + llBottomLayout.getHeight());
        mPopupWindow.showAsDropDown(llBottomLayout, xOff, 3 * yOff);
        mPopupWindow.setTouchable(true);
        // Returning false lets touches reach the popup, so an outside tap still dismisses it.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        RelativeLayout reIm = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_im);
        RelativeLayout reMsg = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_msg);
        RelativeLayout reCall = (RelativeLayout) mPopupWindow.getContentView().findViewById(R.id.re_call);
        tv_hide = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_hide);
        tvIm = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_im);
        // The IM row starts disabled with the unlabelled icon until doGetImState reports a usable
        // state.
        tvIm.setBackgroundResource(R.mipmap.icon_im_unlable);
        tvIm.setEnabled(false);

        doGetImState();

        reIm.setOnClickListener(this);
        reMsg.setOnClickListener(this);
        reCall.setOnClickListener(this);
        tv_hide.setOnClickListener(this);
    }


    /**
     * 获取联系人状态
     */
    private void doGetImState() {
        // Queries IM state with the fixed argument hq and the cached mobilePhone. Only a
        // successful reply updates imStateBean, openId and imChannel and switches the popup icon.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getImState("hq", mobilePhone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IMStateBean>(loading, this) {
                    @Override
                    public void onNext(IMStateBean stateBean) {

                        if (stateBean.isSuccess()) {
                            imStateBean = stateBean.getData();
                            openId = imStateBean.getOpenId();
                            imChannel = imStateBean.getImChannel();
                            // Useful 20001001 enables the IM row with the customer icon. Any other
                            // value leaves it disabled with the grey icon.
                            if (imStateBean.getUseful().equals("20001001")) {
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

    /**
     * Starts the record chain. The display list and the five source lists are cleared
     * synchronously, before the request, so a repeated call does not append to old rows.
     */
    private void doGetRecordsList(String customerBusinessId){

        list.clear();
        actionedDTOListBeans.clear();
        passengerFlowInfoDTOListBeans.clear();
        testdrivePlanDetailDTOListBeans.clear();
        customerPriceDTOListBeans.clear();
        auditDTOListBeans.clear();
        // Sends both the business id and potentialCustomersId; the merged rows appear only after
        // the last request in the chain notifies the adapter.
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryContactRecordListNew(customerBusinessId,potentialCustomersId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NewRecordsBean>(loading, this) {
                    @Override
                    public void onNext(NewRecordsBean dataBean) {
                        // A failed or empty reply leaves the source lists empty, yet the loops
                        // still run over nothing and the chain continues to the clue changes.
                        if (dataBean.isSuccess() && dataBean.getData() != null) {
                            actionedDTOListBeans.addAll(dataBean.getData().getActionedDTOList());
                            passengerFlowInfoDTOListBeans.addAll(dataBean.getData().getPassengerFlowInfoDTOList());
                            testdrivePlanDetailDTOListBeans.addAll(dataBean.getData().getTestdrivePlanDetailDTOList());
                            customerPriceDTOListBeans.addAll(dataBean.getData().getCustomerPriceDTOList());
                            auditDTOListBeans.addAll(dataBean.getData().getAuditDTOList());
                        }
                        // Follow-up records keep their own actionStatus, which the row click
                        // handler later reads.
                        for (int i = 0; i < actionedDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean =new RecordsNewBean();
                            recordsNewBean.setActionId(actionedDTOListBeans.get(i).getActionId());
                            recordsNewBean.setDealerCode(actionedDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setCustomerBusinessId(actionedDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setPlanActionDate(actionedDTOListBeans.get(i).getPlanActionDate());
                            recordsNewBean.setPlanActionMode(actionedDTOListBeans.get(i).getPlanActionMode());
                            recordsNewBean.setPlanActivityId(actionedDTOListBeans.get(i).getPlanActivityId());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setFactActionMode(actionedDTOListBeans.get(i).getFactActionMode());
                            recordsNewBean.setFactActivityId(actionedDTOListBeans.get(i).getFactActivityId());
                            recordsNewBean.setFactIntentLevel(actionedDTOListBeans.get(i).getFactIntentLevel());
                            recordsNewBean.setScene(actionedDTOListBeans.get(i).getScene());
                            recordsNewBean.setPromContent(actionedDTOListBeans.get(i).getPromContent());
                            recordsNewBean.setTaskName(actionedDTOListBeans.get(i).getTaskName());
                            recordsNewBean.setBookingDate(actionedDTOListBeans.get(i).getBookingDate());
                            recordsNewBean.setBookingIsArrive(actionedDTOListBeans.get(i).getBookingIsArrive());
                            recordsNewBean.setConsultant(actionedDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setOriginalLevel(actionedDTOListBeans.get(i).getOriginalLevel());
                            recordsNewBean.setActionedRemark(actionedDTOListBeans.get(i).getActionedRemark());
                            recordsNewBean.setReviewTime(actionedDTOListBeans.get(i).getReviewTime());
                            recordsNewBean.setReviewPerson(actionedDTOListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewResult(actionedDTOListBeans.get(i).getReviewResult());
                            recordsNewBean.setReviewType(actionedDTOListBeans.get(i).getReviewType());
                            recordsNewBean.setIsTestDrive(actionedDTOListBeans.get(i).getIsTestDrive());
                            recordsNewBean.setOldActionId(actionedDTOListBeans.get(i).getOldActionId());
                            recordsNewBean.setOrganizationId(actionedDTOListBeans.get(i).getOrganizationId());
                            recordsNewBean.setIntentBrandId(actionedDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(actionedDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(actionedDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setBusinessLoseId(actionedDTOListBeans.get(i).getBusinessLoseId());
                            recordsNewBean.setFollowPhase(actionedDTOListBeans.get(i).getFollowPhase());
                            recordsNewBean.setIntentPackageId(actionedDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(actionedDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setCreatedAt(actionedDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setFactActionDate(actionedDTOListBeans.get(i).getFactActionDate());
                            recordsNewBean.setTemperature(actionedDTOListBeans.get(i).getTemperature());
                            recordsNewBean.setActionStatus(actionedDTOListBeans.get(i).getActionStatus());
                            recordsNewBean.setIntentLevel(actionedDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionModeName(actionedDTOListBeans.get(i).getActionModeName());
                            recordsNewBean.setFollowPicture(actionedDTOListBeans.get(i).getFollowPicture());
                            recordsNewBean.setMarkup(actionedDTOListBeans.get(i).getMarkup());
                            list.add(recordsNewBean);
                        }
                        // Passenger flow rows put passengerFlowType into actionStatus, so their
                        // routing depends on that type code.
                        for (int i = 0; i < passengerFlowInfoDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean =new RecordsNewBean();
                            recordsNewBean.setId(passengerFlowInfoDTOListBeans.get(i).getId());
                            recordsNewBean.setTaskId(passengerFlowInfoDTOListBeans.get(i).getTaskId());
                            recordsNewBean.setPotentialCustomerId(passengerFlowInfoDTOListBeans.get(i).getPotentialCustomerId());
                            recordsNewBean.setCommunicateId(passengerFlowInfoDTOListBeans.get(i).getCommunicateId());
                            recordsNewBean.setDealerId(passengerFlowInfoDTOListBeans.get(i).getDealerId());
                            recordsNewBean.setDealerCode(passengerFlowInfoDTOListBeans.get(i).getDealerCode());
                            recordsNewBean.setMobilePhone(passengerFlowInfoDTOListBeans.get(i).getMobilePhone());
                            recordsNewBean.setCustomerName(passengerFlowInfoDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setGender(passengerFlowInfoDTOListBeans.get(i).getGender());
                            recordsNewBean.setConsultantNo(passengerFlowInfoDTOListBeans.get(i).getConsultantNo());
                            recordsNewBean.setArrivePeopleNum(passengerFlowInfoDTOListBeans.get(i).getArrivePeopleNum());
                            recordsNewBean.setLeaveTime(passengerFlowInfoDTOListBeans.get(i).getLeaveTime());
                            recordsNewBean.setRemark(passengerFlowInfoDTOListBeans.get(i).getRemark());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setIntentBrandId(passengerFlowInfoDTOListBeans.get(i).getIntentBrandId());
                            recordsNewBean.setIntentSeriesId(passengerFlowInfoDTOListBeans.get(i).getIntentSeriesId());
                            recordsNewBean.setIntentModelId(passengerFlowInfoDTOListBeans.get(i).getIntentModelId());
                            recordsNewBean.setIntentPackageId(passengerFlowInfoDTOListBeans.get(i).getIntentPackageId());
                            recordsNewBean.setIntentColorId(passengerFlowInfoDTOListBeans.get(i).getIntentColorId());
                            recordsNewBean.setStatus(passengerFlowInfoDTOListBeans.get(i).getStatus());
                            recordsNewBean.setActionStatus(passengerFlowInfoDTOListBeans.get(i).getPassengerFlowType());

                            recordsNewBean.setHeadUrl(passengerFlowInfoDTOListBeans.get(i).getHeadUrl());
                            recordsNewBean.setPassengerLevel(passengerFlowInfoDTOListBeans.get(i).getPassengerLevel());
                            recordsNewBean.setCreatedAt(passengerFlowInfoDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setArriveDate(passengerFlowInfoDTOListBeans.get(i).getArriveDate());
                            recordsNewBean.setUpdatedAt(passengerFlowInfoDTOListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setReportDate(passengerFlowInfoDTOListBeans.get(i).getReportDate());
                            recordsNewBean.setConsultant(passengerFlowInfoDTOListBeans.get(i).getConsultantName());
                            recordsNewBean.setCusSource(passengerFlowInfoDTOListBeans.get(i).getCusSource());
                            recordsNewBean.setRecordVersion(passengerFlowInfoDTOListBeans.get(i).getRecordVersion());
                            recordsNewBean.setBrandSeriesModelPackageColor(passengerFlowInfoDTOListBeans.get(i).getBrandSeriesModelPackageColor());
                            recordsNewBean.setFlowStatus(passengerFlowInfoDTOListBeans.get(i).getFlowStatus());
                            list.add(recordsNewBean);
                        }
                        // Test drive rows put driveType into actionStatus, and itemId is kept for
                        // TestDriveDetailsActivity when the status starts with 2026.
                        for (int i = 0; i < testdrivePlanDetailDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean =new RecordsNewBean();
                            recordsNewBean.setItemId(testdrivePlanDetailDTOListBeans.get(i).getItemId());
                            recordsNewBean.setCustomerName(testdrivePlanDetailDTOListBeans.get(i).getCustomerName());
                            recordsNewBean.setMobile(testdrivePlanDetailDTOListBeans.get(i).getMobile());
                            recordsNewBean.setGender(testdrivePlanDetailDTOListBeans.get(i).getGender());
                            recordsNewBean.setIntentLevel(testdrivePlanDetailDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setConsultant(testdrivePlanDetailDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setDriveEAt(testdrivePlanDetailDTOListBeans.get(i).getDriveEAt());
                            recordsNewBean.setDriveSAt(testdrivePlanDetailDTOListBeans.get(i).getDriveSAt());
                            recordsNewBean.setDriveSKm(testdrivePlanDetailDTOListBeans.get(i).getDriveSKm());
                            recordsNewBean.setDriveEKm(testdrivePlanDetailDTOListBeans.get(i).getDriveEKm());
                            recordsNewBean.setDriveRunKm(testdrivePlanDetailDTOListBeans.get(i).getDriveRunKm());
                            recordsNewBean.setDriverCard(testdrivePlanDetailDTOListBeans.get(i).getDriverCard());
                            recordsNewBean.setActionStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveType());
                            recordsNewBean.setWayId(testdrivePlanDetailDTOListBeans.get(i).getWayId());
                            recordsNewBean.setIdentityCardFront(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardFront());
                            recordsNewBean.setIdentityCardBack(testdrivePlanDetailDTOListBeans.get(i).getIdentityCardBack());
                            recordsNewBean.setDrivingLicenceFront(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceFront());
                            recordsNewBean.setDrivingLicenceBack(testdrivePlanDetailDTOListBeans.get(i).getDrivingLicenceBack());
                            recordsNewBean.setDrivingDisclaimer(testdrivePlanDetailDTOListBeans.get(i).getDrivingDisclaimer());
                            recordsNewBean.setWayName(testdrivePlanDetailDTOListBeans.get(i).getWayName());
                            recordsNewBean.setWayPicture(testdrivePlanDetailDTOListBeans.get(i).getWayPicture());
                            recordsNewBean.setTestDriveId(testdrivePlanDetailDTOListBeans.get(i).getTestDriveId());
                            recordsNewBean.setModelId(testdrivePlanDetailDTOListBeans.get(i).getModelId());
                            recordsNewBean.setVehicleMark(testdrivePlanDetailDTOListBeans.get(i).getVehicleMark());
                            recordsNewBean.setCarInfoName(testdrivePlanDetailDTOListBeans.get(i).getCarInfoName());
                            recordsNewBean.setAllMilliage(testdrivePlanDetailDTOListBeans.get(i).getAllMilliage());
                            recordsNewBean.setMaxMileage(testdrivePlanDetailDTOListBeans.get(i).getMaxMileage());
                            recordsNewBean.setCancelCauseRemark(testdrivePlanDetailDTOListBeans.get(i).getCancelCauseRemark());
                            recordsNewBean.setCancelExplain(testdrivePlanDetailDTOListBeans.get(i).getCancelExplain());
                            recordsNewBean.setCanEditRmk(testdrivePlanDetailDTOListBeans.get(i).getCanEditRmk());
                            recordsNewBean.setCancelDate(testdrivePlanDetailDTOListBeans.get(i).getCancelDate());
                            recordsNewBean.setEmployeeName(testdrivePlanDetailDTOListBeans.get(i).getEmployeeName());
                            recordsNewBean.setPotentialCustomerName(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerName());
                            recordsNewBean.setPotentialCustomerPhone(testdrivePlanDetailDTOListBeans.get(i).getPotentialCustomerPhone());
                            recordsNewBean.setCreatedAt(testdrivePlanDetailDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setSeriesName(testdrivePlanDetailDTOListBeans.get(i).getSeriesName());
                            recordsNewBean.setDriveStatus(testdrivePlanDetailDTOListBeans.get(i).getDriveStatus());
                            list.add(recordsNewBean);
                        }
                        // Quote rows put priceMode into actionStatus and keep priceId and
                        // priceMode for the quote detail screen.
                        for (int i = 0; i < customerPriceDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean =new RecordsNewBean();
                            recordsNewBean.setPotentialCustomerId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setBrandId(customerPriceDTOListBeans.get(i).getBrandId());
                            recordsNewBean.setSeriesId(customerPriceDTOListBeans.get(i).getSeriesId());
                            recordsNewBean.setModelId(customerPriceDTOListBeans.get(i).getModelId());
                            recordsNewBean.setPackageId(customerPriceDTOListBeans.get(i).getPackageId());
                            recordsNewBean.setColorId(customerPriceDTOListBeans.get(i).getColorId());
                            recordsNewBean.setConsultant(customerPriceDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setSalesGuidancePrice(customerPriceDTOListBeans.get(i).getSalesGuidancePrice());
                            recordsNewBean.setNakedCarPrice(customerPriceDTOListBeans.get(i).getNakedCarPrice());
                            recordsNewBean.setPurchaseTax(customerPriceDTOListBeans.get(i).getPurchaseTax());
                            recordsNewBean.setInsurancePremiumPrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setLicensingFeePrice(customerPriceDTOListBeans.get(i).getInsurancePremiumPrice());
                            recordsNewBean.setFineDecorationPrice(customerPriceDTOListBeans.get(i).getFineDecorationPrice());
                            recordsNewBean.setOtherPrice(customerPriceDTOListBeans.get(i).getOtherPrice());
                            recordsNewBean.setPurchaseMode(customerPriceDTOListBeans.get(i).getPurchaseMode());
                            recordsNewBean.setPriceMode(customerPriceDTOListBeans.get(i).getPriceMode());
                            recordsNewBean.setPriceId(customerPriceDTOListBeans.get(i).getPriceId());
                            recordsNewBean.setDownPayments(customerPriceDTOListBeans.get(i).getDownPayments());
                            recordsNewBean.setMonthlySupply(customerPriceDTOListBeans.get(i).getMonthlySupply());
                            recordsNewBean.setMonthlyNumber(customerPriceDTOListBeans.get(i).getMonthlyNumber());
                            recordsNewBean.setPriceUrl1(customerPriceDTOListBeans.get(i).getPriceUrl1());
                            recordsNewBean.setPriceUrl2(customerPriceDTOListBeans.get(i).getPriceUrl2());
                            recordsNewBean.setPriceUrl3(customerPriceDTOListBeans.get(i).getPriceUrl3());
                            recordsNewBean.setRemark(customerPriceDTOListBeans.get(i).getRemark());
                            recordsNewBean.setCreatedAt(customerPriceDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setCustomerBusinessId(customerPriceDTOListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setIntentLevel(customerPriceDTOListBeans.get(i).getIntentLevel());
                            recordsNewBean.setActionStatus(customerPriceDTOListBeans.get(i).getPriceMode());
                            list.add(recordsNewBean);
                        }
                        // Audit rows put actionType into actionStatus.
                        for (int i = 0; i < auditDTOListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setActionStatus(auditDTOListBeans.get(i).getActionType());
                            recordsNewBean.setConsultant(auditDTOListBeans.get(i).getConsultant());
                            recordsNewBean.setCreatedAt(auditDTOListBeans.get(i).getCreatedAt());
                            recordsNewBean.setReason(auditDTOListBeans.get(i).getReason());
                            recordsNewBean.setReviewPerson(auditDTOListBeans.get(i).getReviewPerson());
                            recordsNewBean.setReviewDate(auditDTOListBeans.get(i).getReviewDate());
                            recordsNewBean.setReviewStatus(auditDTOListBeans.get(i).getReviewStatus());
                            recordsNewBean.setReviewOpinion(auditDTOListBeans.get(i).getReviewOpinion());
                            recordsNewBean.setIntentLevel(auditDTOListBeans.get(i).getIntentLevel());
                            list.add(recordsNewBean);
                        }
                        // Continues the chain only after this reply has been merged, so rows are
                        // appended in a fixed order of sources.
                        doGetClueChangeList(customerBusinessId);

                     }
                });
    }
    /**
     * Adds clue change rows, queried by potentialCustomersId, then passes the business id on to
     * the sales order step.
     */
    private void doGetClueChangeList(String customerBusinessId) {
        clueChangeListBeans.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .queryClueChangeListNew(potentialCustomersId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueChangeListBean>(loading,this) {
                    @Override
                    public void onNext(ClueChangeListBean clueChangeListBean) {
                        if (clueChangeListBean.isSuccess() && clueChangeListBean.getData() != null) {
                            clueChangeListBeans.addAll(clueChangeListBean.getData());
                        }
                        // changeMatter becomes actionStatus and changeDate becomes createdAt,
                        // which puts these rows on the same time field as the others.
                        for (int i = 0; i < clueChangeListBeans.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setChangeId(clueChangeListBeans.get(i).getChangeId());
                            recordsNewBean.setAppId(clueChangeListBeans.get(i).getAppId());
                            recordsNewBean.setOrgId(clueChangeListBeans.get(i).getOrgId());
                            recordsNewBean.setCustomerBusinessId(clueChangeListBeans.get(i).getCustomerBusinessId());
                            recordsNewBean.setOwnerCode(clueChangeListBeans.get(i).getOwnerCode());
                            recordsNewBean.setActionStatus(clueChangeListBeans.get(i).getChangeMatter());
                            recordsNewBean.setPersonnel(clueChangeListBeans.get(i).getPersonnel());
                            recordsNewBean.setPersonnelName(clueChangeListBeans.get(i).getPersonnelName());
                            recordsNewBean.setCreatedAt(clueChangeListBeans.get(i).getChangeDate());
                            recordsNewBean.setCustomerNameOld(clueChangeListBeans.get(i).getCustomerNameOld());
                            recordsNewBean.setCustomerName(clueChangeListBeans.get(i).getCusromerName());
                            recordsNewBean.setPhoneOld(clueChangeListBeans.get(i).getPhoneOld());
                            recordsNewBean.setPhone(clueChangeListBeans.get(i).getPhone());
                            recordsNewBean.setLevelOld(clueChangeListBeans.get(i).getLevelOld());
                            recordsNewBean.setLevel(clueChangeListBeans.get(i).getLevel());
                            recordsNewBean.setCreatedBy(clueChangeListBeans.get(i).getCreatedBy());
                            recordsNewBean.setUpdatedBy(clueChangeListBeans.get(i).getUpdatedBy());
                            recordsNewBean.setUpdatedAt(clueChangeListBeans.get(i).getUpdatedAt());
                            recordsNewBean.setRecordVersion(clueChangeListBeans.get(i).getRecordVersion());
                            recordsNewBean.setIsDeleted(clueChangeListBeans.get(i).getIsDeleted());
                            recordsNewBean.setRemark(clueChangeListBeans.get(i).getRemark());
                            recordsNewBean.setIntentLevel(clueChangeListBeans.get(i).getIntentLevel());
                            list.add(recordsNewBean);
                        }
                        if ("bq".equals("hq") || "arcfox".equals("hq") ||
                                "beijing".equals("hq")) {
                            adapter.notifyDataSetChanged();
                            TimeComparatorCustomer forClueBean = new TimeComparatorCustomer();
                            Collections.sort(list, forClueBean);
                        } else {
                            doGetSalesOrderHistory(customerBusinessId);
                        }
                    }
                });
    }
    /**
     * Adds one row per sales order and then starts the visit history step.
     */
    private void doGetSalesOrderHistory(String customerBusinessId) {
        orderHistorys.clear();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .salesOrderHistory(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SalesOrderHistoryBean>(loading, this) {
                    @Override
                    public void onNext(SalesOrderHistoryBean orderBean) {
                        if (orderBean.isSuccess() && orderBean.getData() != null) {
                            orderHistorys.addAll(orderBean.getData());
                        }
                        // soStatus becomes actionStatus and soNoId is kept, so the click handler
                        // can open ClientOrderDetailsActivity when the status starts with 1404.
                        for (int i = 0; i < orderHistorys.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setCreatedAt(orderHistorys.get(i).getCreatedAt());
                            recordsNewBean.setActionStatus(orderHistorys.get(i).getSoStatus());
                            recordsNewBean.setSoNoId(orderHistorys.get(i).getSoNoId());
                            recordsNewBean.setIntentLevelOrder(orderHistorys.get(i).getIntentLevel());
                            recordsNewBean.setCustomerId(orderHistorys.get(i).getCustomerId());
                            recordsNewBean.setCreatedBy(orderHistorys.get(i).getCreatedBy());
                            list.add(recordsNewBean);
                        }
                        // The visit step is given the field customerBusinessId, which upDateUI set
                        // from the summary.
                        doGetQueryVisitHsitory(JiPanIndexActivity.this.customerBusinessId);
                    }
                });
    }
    /**
     * Last step of the chain: adds visit rows, then refreshes the adapter and sorts the whole list
     * with TimeComparatorCustomer.
     */
    private void doGetQueryVisitHsitory(String customerBusinessId) {
        visitHistorys.clear();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryVisitHsitory(customerBusinessId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<VisitHistoryBean>(loading, this) {
                    @Override
                    public void onNext(VisitHistoryBean orderBean) {
                        if (orderBean.isSuccess() && orderBean.getData() != null) {
                            visitHistorys.addAll(orderBean.getData());
                        }
                        // careTypeCode becomes actionStatus, careDate becomes createdAt and
                        // nextCareDate becomes planCareDate.
                        for (int i = 0; i < visitHistorys.size(); i++) {
                            RecordsNewBean recordsNewBean = new RecordsNewBean();
                            recordsNewBean.setPlanCareDate(visitHistorys.get(i).getNextCareDate());
                            recordsNewBean.setCreatedAt(visitHistorys.get(i).getCareDate());
                            recordsNewBean.setActionStatus(visitHistorys.get(i).getCareTypeCode());
                            recordsNewBean.setCareContent(visitHistorys.get(i).getCareContent());
                            recordsNewBean.setCareName(visitHistorys.get(i).getCareName());
                            recordsNewBean.setDissatisfactionreason(visitHistorys.get(i).getDissatisfactionreason());
                            recordsNewBean.setMobilePhone(visitHistorys.get(i).getMobilePhone());
                            recordsNewBean.setCareStatus(visitHistorys.get(i).getCareStatus());
                            recordsNewBean.setEmployeeName(visitHistorys.get(i).getEmployeeName());
                            recordsNewBean.setCustomerLevel(visitHistorys.get(i).getCustomerLevel());
                            recordsNewBean.setSatisfaction(visitHistorys.get(i).getSatisfaction());
                            recordsNewBean.setCareTargetId(visitHistorys.get(i).getCareTargetId());
                            recordsNewBean.setCustomerId(visitHistorys.get(i).getCustomerId());
                            recordsNewBean.setCusromerName(visitHistorys.get(i).getCustomerName());
                            list.add(recordsNewBean);
                        }
                        adapter.notifyDataSetChanged();
                        TimeComparatorCustomer forClueBean = new TimeComparatorCustomer();
                        Collections.sort(list, forClueBean);
                    }
                });
    }
}
