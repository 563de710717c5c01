/*
 * Runs the form for registering a customer's store visit and sends it as one JSON request.
 * onCreate reads the launch extra isFrom. When it names one of the two to-do screens, the
 * appointment bean and extras prefill the form and lock the name and phone fields; otherwise the
 * form starts blank, with the current time as arrival time. Child screens for the consultant,
 * speech remark, source channel, intent car, remark dialog, head photo and duplicate-phone choice
 * report back through onActivityResult, keyed by request codes 0, 1, 4, 3, 21, 100 and 101. Intent
 * cars live in two lists, carTypelistBeans for display and carIdUpdataBeanList for upload, and
 * every add, remove and remark edit changes both at the same index. Pressing save runs doSubmit,
 * whose checks gate doNewSave, and any response it delivers closes the screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdCompetBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.OptionEntity;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.bean.RoleTypeBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.kk.customer.ChooseHeadActivityK;
import com.galnovex.dms.cyx.kk.customer.ChooseHeadBeanK;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.activity.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.activity.SearchFlowActivity;
import com.galnovex.dms.cyx.ss.bean.SearchClientBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CircleImageView;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener, its own sex radio-group listener and the shared
 * TextWatcher for the phone field and the three head-count fields, so one afterTextChanged serves
 * four inputs.
 */
public class AddCustomerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {

    /**
     * Save button: onCreate marks it selected and enabled, and a click sets buttonType and then
     * runs doSubmit.
     */
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rbg)
    LinearLayout rbg;
    @BindView(R.id.ed_user_name_search)
    ImageView edUserNameSearch;
    /**
     * Customer name; locked when the form is prefilled from a to-do appointment, and overwritten
     * by a matched phone lookup record.
     */
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;
    @BindView(R.id.ed_user_phone_search)
    ImageView edUserPhoneSearch;
    /**
     * Phone input watched by this activity; reaching 11 characters with a changed value starts a
     * lookup by mobile number.
     */
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    /**
     * Sex radio group whose checked id is turned into the sex code in onCheckedChanged.
     */
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;

    @BindView(R.id.tv_add_man)
    TextView tvAddMan;
    @BindView(R.id.tv_minus_man)
    TextView tvMinusMan;
    /**
     * Head-count fields for men, women and children; the add and minus buttons keep button-driven
     * values within 0 to 999, and an empty field counts as 0 both in the total and in the saved
     * payload.
     */
    @BindView(R.id.et_num_man)
    EditText etNumMan;

    @BindView(R.id.tv_minus_woman)
    TextView tvMinusWoman;
    @BindView(R.id.et_num_woman)
    EditText etNumWoman;
    @BindView(R.id.tv_add_woman)
    TextView tvAddWoman;
    @BindView(R.id.tv_minus_child)
    TextView tvMinusChild;
    @BindView(R.id.et_num_child)
    EditText etNumChild;
    @BindView(R.id.tv_add_child)
    TextView tvAddChild;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    /**
     * Arrival time text, filled with the current time in onCreate; doSubmit rejects the form if it
     * is empty.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_leave_time_select)
    TextView tvLeaveTimeSelect;
    /**
     * Leave time text; optional, and sent as an empty string when blank.
     */
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_sale_select)
    TextView tvSaleSelect;
    /**
     * Owner consultant name shown on the form and sent as employeeName in the save payload.
     */
    @BindView(R.id.tv_sale_name_ower)
    TextView tvSaleNameOwer;
    /**
     * Reception consultant name; doSubmit refuses to save while it is empty, so clearing it forces
     * a choice on the consultant page.
     */
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    /**
     * Row that opens SalesNameActivity with request code 0; getResult and setData can enable or
     * disable it.
     */
    @BindView(R.id.ll_sales_name)
    RelativeLayout ll_sales_name;
    @BindView(R.id.tv_car_select)
    TextView tvCarSelect;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    /**
     * List of chosen intent cars, backed by adapter over carTypelistBeans; shown only while at
     * least one car is present.
     */
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.re_leave_time_layout)
    RelativeLayout reLeaveTimeLayout;
    @BindView(R.id.re_inshop_time_layout)
    RelativeLayout reInshopTimeLayout;
    /**
     * Total visitor count, rewritten by afterTextChanged as the sum of the three count fields and
     * parsed as arrivePeopleNum on save.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Required-field marker for intent car, visible only while classification 70671001 is chosen,
     * matching the doSubmit rule that this class needs at least one intent car.
     */
    @BindView(R.id.xing)
    TextView xing;
    /**
     * Visitor classification options loaded from local dictionary type 7067; a selection sets
     * rClass.
     */
    @BindView(R.id.rg_class)
    OptionGroupView rgClass;
    @BindView(R.id.tv_come_type)
    TextView tvComeType;
    @BindView(R.id.tv_come_channel)
    TextView tvComeChannel;
    /**
     * Source channel row, disabled by checkComeChannelIsOnline when the server reports the source
     * code "ON".
     */
    @BindView(R.id.layout_come_channel)
    RelativeLayout layoutComeChannel;
    /**
     * Visit count options from dictionary type 7866; a selection sets comeTypeNum.
     */
    @BindView(R.id.group_come_num)
    OptionGroupView  comeNum;
    /**
     * Head photo view, loaded from the url returned by the head-choice screen.
     */
    @BindView(R.id.head_img)
    CircleImageView headImg;
    private Intent intent;
    /**
     * Sex code: stays 0 until a radio is checked or a record prefills it, and doSubmit rejects 0;
     * the radios give 10021001 (male), 10021002 (female) and 10021003 (none).
     */
    private int sex;          //性别
    /**
     * Classification code from rgClass; getResult may force it to 70671001.
     */
    private String rClass;       //客流分类
    private String employeeNo = "";      //接待顾问
    /**
     * Text of whichever watched field was about to change, captured in beforeTextChanged.
     */
    private String beforePhone;
    /**
     * Text of whichever watched field just changed, compared with beforePhone to avoid repeating a
     * lookup for the same number.
     */
    private String etitPhone;
    /**
     * Set true when save is pressed and back to false when the save request fails.
     */
    private boolean rbtSaveIsClick = false;
    /**
     * Sent as buttonType: "3" when isFrom is IntentionFragmentRecetionNew, otherwise "1", chosen
     * each time save is clicked.
     */
    private String buttonType;//按钮类型
    /**
     * Reception consultant user id sent with the save; set from the appointment, the current user,
     * a role check or the consultant page.
     */
    private String receptionConsultant;//接待顾问userId
    /**
     * Reception consultant org id, set only by the consultant page result and otherwise sent as
     * null.
     */
    private String receptionOrgId;//接待顾问orgId
    private String userId;
    private String positionCode;
    private String employeeName;
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    /**
     * Upload form of the intent cars, sent as intentDTOList; index i matches carTypelistBeans
     * index i, and the entry flagged 10041001 is the main intent.
     */
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();
    private List<CarIdCompetBean> carIdCompetBeans = new ArrayList<>();
    private CarTypeListAdapter adapter;
    /**
     * Request code for the intent-car remark dialog, shared by the remark and edit row actions.
     */
    private static int INTENTION_CAR_REMARK = 21;
    /**
     * Display rows for lvCarSelect, kept in the same order as carIdUpdataBeanList.
     */
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();

    /**
     * Brand, series, model, package and color beans from the last intent-car pick, read from
     * request 3 extras.
     */
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    private ModelsdictBean modelsdictBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ColorsallBean colorsallBean;

    /**
     * Appointment passed in by the to-do screens; null for other callers, and when null the saved
     * taskId is an empty string.
     */
    private AppointDetailsBean dataNeedToDoSale;

    /**
     * The launching intent must carry this extra, because onCreate, initView and onClick call
     * equals on it directly.
     */
    private String isFrom;        //是哪个页面跳过来的（同一新增一个页面，可以来自很多页面）
    private String recordVersion;

    private String remark;
    private String mobilePhone;
    private String receptionConsultantName;
    /**
     * Code id mapped from the chosen visit type description in chooseComeType.
     */
    private String comeTypeCode;//来访方式
    private String comeTypeNum;//来访次数
    /**
     * Source channel ids from ClueResourceActivity (request 4), the appointment or a matched
     * lookup record; required by doSubmit.
     */
    private String comeChannelCodes;//来源渠道

    private RepeatPhoneBean jsonString;
    /**
     * Matches from the latest phone lookup; the index returned by the choice dialog (request 101)
     * selects from this list.
     */
    private List<RepeatPhoneListBean.DataBean> list;
    /**
     * Image url, face id and face data list returned by the head-choice screen (request 100) and
     * sent unchanged in the save payload.
     */
    private String url;
    private String faceid;
    private List<ChooseHeadBeanK.DataBean> faceDataDigitallist;
    private int num;
    /**
     * Org id extra from the to-do screens, passed along in lookup follow-ups.
     */
    private String userOrgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before views are bound because the prefill happens later, in initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer_new);
        isFrom = this.getIntent().getStringExtra("isFrom");
        // Only the two to-do screens supply the appointment bean, phone and remark extras used for
        // prefilling.
        if (isFrom.equals("NeedToDoFragmentTwoSales") || isFrom.equals("NeedToDoDetailsActivity")) {
            dataNeedToDoSale = (AppointDetailsBean) getIntent().getSerializableExtra("data");
            userOrgId = getIntent().getStringExtra("orgId");
            mobilePhone = getIntent().getStringExtra("mobilePhone");
            remark = getIntent().getStringExtra("remark");
        } else {
            recordVersion = "0";
        }
        // Binding must precede every view access below; all the @BindView fields are null until
        // this call.
        ButterKnife.bind(this);
        rbtSave.setSelected(true);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);

        reLeaveTimeLayout.setVisibility(View.VISIBLE);

        rbtSave.setEnabled(true);
        // Arrival time defaults to now, formatted as "yyyy-MM-dd HH:mm", so a user who never opens
        // the picker still passes the arrival check.
        tvTime.setText(DateUtil.longToDateString(new Date().getTime(), "yyyy-MM-dd HH:mm"));

        // The fetched consultant list is later handed to SalesNameActivity when the consultant row
        // is clicked.
        salesNameBeans = doSalesNameByMenuId("202035", Role.ZTGW);
        // The adapter must exist before setCarTypeItemClick registers its listener and before
        // initView, whose prefill may call setAdapter with it.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);

        setCarTypeItemClick();
        initView();
        initListener();

        // Option groups are filled last, once the views are bound.
        customerClass();
        chooseComeNum();
    }

    /**
     * Fills rgClass from local dictionary data and keeps rClass and the intent-car marker in step
     * with the user's choice.
     */
    private void customerClass() {
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "7067");
        rgClass.setData(tcCodeListByType,"");
        rgClass.setOnOptionSelectListener((OptionGroupView.OnSingleSelectListener) entity -> {
            rClass = entity.getCode();

            if ("70671001".equals(rClass)){
                xing.setVisibility(View.VISIBLE);
            }else {
                xing.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 选择来访方式
     */
    @OnClick(R.id.tv_come_type)
    public void chooseComeType() {
        // Builds a parallel list of descriptions for the wheel and a description-to-code map; if
        // two entries share a description, the later code id wins in the map.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "1518");
        final ArrayList<String> dataList = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            dataList.add(tcCodeListByType.get(i).getCodeCnDesc());
            map.put(tcCodeListByType.get(i).getCodeCnDesc(),tcCodeListByType.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(this, "来访方式", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // The wheel reports a position in dataList, which is turned back into a code
                // through the map and shown as text.
                comeTypeCode = map.get(dataList.get(postion));
                tvComeType.setText(dataList.get(postion));
            }
        });
    }

    /**
     * 客流次数
     */
    @OnClick(R.id.group_come_num)
    public void chooseComeNum(){
        // Runs once from onCreate and again on each click of the group; every call reloads the
        // options and replaces the selection listener.
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "7866");
        comeNum.setData(tcCodeListByType,"");
        comeNum.setOnOptionSelectListener((OptionGroupView.OnSingleSelectListener) entity ->
                comeTypeNum = entity.getCode());
    }

    /**
     * 客户来源渠道
     */
    @OnClick(R.id.tv_come_channel)
    public void chooseComeChannel() {
        // Opens the channel page only when isFastClick returns true; the result arrives as request
        // 4 with "ids" and "clueName".
        if (ViewCanClickUtils.isFastClick()) {
            Intent intent = new Intent(this, ClueResourceActivity.class);
            intent.putExtra("dataType","70261002");
            startActivityForResult(intent,4);
        }
    }

    /**
     * 选择意向车型
     */
    @OnClick(R.id.tv_car_select)
    public void chooseCarType() {
        if (ViewCanClickUtils.isFastClick()) {
            // Opens the car picker with request 3; the extras tell it to offer model selection but
            // not color.
            Intent intent = new Intent(this, LikeCarTypeActivity.class);
            intent.putExtra("isto_model", true);
            intent.putExtra("isto_color", false);
            startActivityForResult(intent, 3);
        }
    }
    /**
     * 选择头像
     */
    @OnClick(R.id.head_img)
    public void chooseHead(){
        // Head photo choice returns under request 100, with no fast-click guard.
        startActivityForResult(new Intent(this, ChooseHeadActivityK.class),100);
    }


    /**
     * Fills the owner and reception consultant fields from the stored currentRole: an exact QTJD
     * role keeps the appointment's consultant as owner and clears the reception name, a role
     * containing ZTGW makes the current user the reception consultant, and any other role makes
     * the current user the owner.
     */
    private void setDefaultGW(AppointDetailsBean dataNeedToDoSale) {
        if (sp.getString("currentRole", "").equals(Role.QTJD)) {
            if (!TextUtils.isEmpty(dataNeedToDoSale.getConsultantName())) {
                tvSaleNameOwer.setText(dataNeedToDoSale.getConsultantName());
            }
            tvSaleName.setText("");
        } else if (sp.getString("currentRole", "").contains(Role.ZTGW)) {
            if (!TextUtils.isEmpty(dataNeedToDoSale.getConsultantName())) {
                tvSaleNameOwer.setText(dataNeedToDoSale.getConsultantName());
            }
            tvSaleName.setText(sp.getString("employee_name", ""));
            receptionConsultant = sp.getString("employee_id", "");
        } else {
            tvSaleNameOwer.setText(sp.getString("employee_name", ""));
            employeeNo = sp.getString("employee_no", "");
        }
    }


    /**
     * Receives SearchClientBean events on the main thread and only writes a line to standard
     * output; the form is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpData(SearchClientBean searchClientBean) {
        System.out.println("我更想了");
    }


    private void initView() {
        // Prefill applies only to the two to-do callers, which are the only ones that set
        // dataNeedToDoSale.
        if (isFrom.equals("NeedToDoFragmentTwoSales") || isFrom.equals("NeedToDoDetailsActivity")) {
            setDataToViewZhan(dataNeedToDoSale);
        }
    }

    /**
     * Copies the appointment into the form and locks identity fields; the steps run in order so
     * that setDefaultGW and the later role check can override consultant values set earlier.
     */
    private void setDataToViewZhan(AppointDetailsBean dataNeedToDoSale) {
        etUserName.setEnabled(false);
        etPhone.setEnabled(false);
        if (!TextUtils.isEmpty(dataNeedToDoSale.getCustomerName())) {
            etUserName.setText(dataNeedToDoSale.getCustomerName());
            // Places the cursor at half the name length, e.g. position 2 for a four-character
            // name.
            etUserName.setSelection(etUserName.getText().length()/2);
        }
        if (!TextUtils.isEmpty(mobilePhone)) {
            etPhone.setText(mobilePhone);
        }
        if (!TextUtils.isEmpty(dataNeedToDoSale.getClueSources())) {
            comeChannelCodes = dataNeedToDoSale.getClueSources();
            tvComeChannel.setText(dataNeedToDoSale.getClueSourcesName());
            // An online source locks the channel row once the server answers.
            checkComeChannelIsOnline(dataNeedToDoSale.getClueSources());
        }

        setIntentCarToList(dataNeedToDoSale.getIntentDTOList());


        if (!TextUtils.isEmpty(dataNeedToDoSale.getConsultantName())) {
            tvSaleName.setText(dataNeedToDoSale.getConsultantName());
        }
        // Starts with the appointment's consultant; setDefaultGW or doGetEmployeeCanClick may
        // replace it.
        receptionConsultant = dataNeedToDoSale.getConsultant();

        if (!TextUtils.isEmpty(dataNeedToDoSale.getGender())) {
            // Sex radios are disabled only when the appointment carries a gender; a gender other
            // than 10021001 or 10021002 disables them without checking any radio and leaves sex at
            // 0.
            for (int i = 0; i < rgSex.getChildCount(); i++) {
                View view = rgSex.getChildAt(i);
                view.setEnabled(false);
            }
            if (dataNeedToDoSale.getGender().equals("10021001")) {
                rbtSexMale.setChecked(true);
                sex = 10021001;
            } else if (dataNeedToDoSale.getGender().equals("10021002")) {
                rbtFemale.setChecked(true);
                sex = 10021002;
            }
        } else {
            // With no gender, the code of the "none" radio is used so the sex check in doSubmit
            // passes.
            sex = 10021003;
        }


        if (!TextUtils.isEmpty(dataNeedToDoSale.getConsultantName())) {
            tvSaleNameOwer.setText(dataNeedToDoSale.getConsultantName());
        }
        employeeNo = dataNeedToDoSale.getConsultant();  //设置接待顾问的ID
        userId = dataNeedToDoSale.getConsultant();

        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }

        // Runs after the appointment values above, so its role-based choices win over them.
        setDefaultGW(dataNeedToDoSale);

        receptionConsultantName = dataNeedToDoSale.getConsultantName();

        // The role response arrives asynchronously and can again replace the reception name and
        // id.
        doGetEmployeeCanClick(userId,"");
    }

    /**
     * Asks the server for the given user's position codes; if they contain ZTGW, that user becomes
     * the reception consultant, otherwise the reception name is cleared and doSubmit will require
     * a manual choice.
     */
    private void doGetEmployeeCanClick(String userId,String orgId) {
        final CustomerApi api = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        api.getRoleType(userId, "").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<RoleTypeBean>(loading, this) {
            @Override
            public void onNext(RoleTypeBean one) {
                if (one.isSuccess() && one.getData() != null) {
                    positionCode = one.getData().getPositionCode();
                    positionCode.split(",");
                    if (positionCode.contains(Role.ZTGW)){
                        tvSaleName.setText(receptionConsultantName);
                        // userId here is the method parameter, not the field of the same name.
                        receptionConsultant = userId;
                    }else {
                        tvSaleName.setText("");
                    }

                }
            }
        });
    }

    private void setData() {
        if (!TextUtils.isEmpty(jsonString.getData().getCustomerType()) && jsonString.getData().getCustomerType().equals("线索") && !TextUtils.isEmpty(jsonString.getData().getPotentialCustomersId())) {

            if (!TextUtils.isEmpty(jsonString.getData().getContantName())) {
                tvSaleNameOwer.setText(jsonString.getData().getContantName());
            }
            if (!TextUtils.isEmpty(jsonString.getData().getCustomerName())) {
                etUserName.setText(jsonString.getData().getCustomerName());
            }
            if (!TextUtils.isEmpty(jsonString.getData().getContant())) {
                employeeNo = jsonString.getData().getContant();
            }
            etPhone.setEnabled(false);
            ll_sales_name.setEnabled(false);
            if (!TextUtils.isEmpty(jsonString.getData().getGENDER())) {
                if (jsonString.getData().getGENDER().equals("10021001")) {
                    rbtSexMale.setChecked(true);
                    sex = 10021001;
                } else if (jsonString.getData().getGENDER().equals("10021002")) {
                    rbtFemale.setChecked(true);
                    sex = 10021002;
                }
            } else {
                sex = 10021003;
            }

            doGetEmployeeCanClick(userId,userOrgId);
        }

        if (rbtSaveIsClick) {
            if (ViewCanClickUtils.isFastClick()) {
                doSubmit();
            }
        }
    }

    /**
     * Registers the activity as listener for clicks, sex changes and the phone and count fields;
     * the name field gets its own EtitTextChange watcher.
     */
    private void initListener() {
        tvLeft.setOnClickListener(this);
        reInshopTimeLayout.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this));
        rbtSave.setOnClickListener(this);
        ll_sales_name.setOnClickListener(this);
        etPhone.addTextChangedListener(this);
        edUserNameSearch.setOnClickListener(this);
        edUserPhoneSearch.setOnClickListener(this);
        // A stored function config whose speech setting equals 10041002 hides the speech button;
        // with no stored config the button stays visible.
        FunctionConfigBean functionConfig = (FunctionConfigBean) Hawk.get("functionConfig");
            if (functionConfig != null){
                if (functionConfig.getSpeech()== 10041002){
                    tvSpeak.setVisibility(View.GONE);
                    tvSpeak.setVisibility(View.GONE);
                }
            }
        tvSpeak.setOnClickListener(this);
        reLeaveTimeLayout.setOnClickListener(this);
        tvMinusMan.setOnClickListener(this);
        tvAddMan.setOnClickListener(this);
        tvMinusWoman.setOnClickListener(this);
        tvAddWoman.setOnClickListener(this);
        tvMinusChild.setOnClickListener(this);
        tvAddChild.setOnClickListener(this);
        etNumMan.addTextChangedListener(this);
        etNumWoman.addTextChangedListener(this);
        etNumChild.addTextChangedListener(this);
    }

    /**
     * Looks up existing records by mobile number once the number passes
     * BaseFragment.isPhoneNumber; one match is applied at once, several open a choice dialog, and
     * zero matches or a failed response change nothing.
     */
    private void getSearchResult(String et_input) {
        if (BaseFragment.isPhoneNumber(et_input)) {
            loading.show();
            final CustomerApi api = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);

            api.getInformationByMobileList(et_input,"").compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<RepeatPhoneListBean>(loading, this) {
                @Override
                public void onNext(RepeatPhoneListBean one) {
                    Log.e("RepeatPhoneListBean", "onNext: " + (one.getData() == null ? 0 : one.getData().size()));
                    if (one.isSuccess() && one.getData() != null && one.getData().size() > 0) {
                        // Kept so that the index returned under request 101 can be resolved.
                        list = one.getData();
                        if (one.getData().size() == 1) {
                            getResult(one.getData().get(0));
                        } else {
                            chooseOne(one.getData());
                        }
                    }

                }


            });

        } else {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cast needs the list to be an ArrayList at run time, and the bundle stores it as a
     * parcelable list; the dialog returns "selectedIndex" under request 101.
     */
    private void chooseOne(List<RepeatPhoneListBean.DataBean> list) {
        Bundle bundle = new Bundle();
        ArrayList arrayList = (ArrayList) list;
        bundle.putParcelableArrayList("list", arrayList);
        Intent intent = new Intent(this, MyOptionListActivityDialog.class);
        intent.putExtras(bundle);
        startActivityForResult(intent,101);
    }

    /**
     * 检查来源渠道是否为线上渠道，线上渠道不可修改
     * @param s
     */
    private void checkComeChannelIsOnline(String s) {
        final CustomerApi api = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        api.checkClueSourceById(s).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<RepeatPhoneBean>(loading, this) {
            @Override
            public void onNext(RepeatPhoneBean one) {
                if (one.isSuccess() && one.getData() != null) {
                    // The row is re-enabled for any other code, but a failed response or missing
                    // data leaves its state as it was.
                    if ("ON".equals(one.getData().getClueSourceCode())){
                        layoutComeChannel.setEnabled(false);
                    }else {
                        layoutComeChannel.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Builds the save payload as a raw map from the form fields and posts it as JSON, with empty
     * optional inputs mapped to 0 or an empty string.
     */
    private void doNewSave() {

        Map map = new HashMap();
        map.put("customerName", etUserName.getText().toString().trim());
        // Safe to parse because afterTextChanged writes only the digit sum here and doSubmit has
        // already rejected an empty or "0" total.
        map.put("arrivePeopleNum", Integer.parseInt(tvNum.getText().toString().trim()));
        if (TextUtils.isEmpty(etNumMan.getText().toString())) {
            map.put("manNum", 0);
        } else {
            map.put("manNum", Integer.parseInt(etNumMan.getText().toString()));
        }
        if (TextUtils.isEmpty(etNumWoman.getText().toString())) {
            map.put("womanNum", 0);
        } else {
            map.put("womanNum", Integer.parseInt(etNumWoman.getText().toString()));
        }
        if (TextUtils.isEmpty(etNumChild.getText().toString())) {
            map.put("kidNum", 0);
        } else {
            map.put("kidNum", Integer.parseInt(etNumChild.getText().toString()));
        }
        if (TextUtils.isEmpty(tvTime.getText().toString())) {
            map.put("arriveDate", "");
        } else {
            // Both times are converted with getTimeString from the text shown in the view; blank
            // views send an empty string.
            map.put("arriveDate", getTimeString(tvTime));
        }
        if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
            map.put("leaveTime", getTimeString(tvLeaveTime));
        } else {
            map.put("leaveTime", "");
        }
        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("remark", etRemark.getText().toString().trim());
        // Sent as the integer code, e.g. 10021002 for female.
        map.put("gender", sex);
        map.put("employeeName", tvSaleNameOwer.getText().toString());
        map.put("classify", rClass);
        map.put("buttonType", buttonType);
        map.put("receptionConsultant", receptionConsultant);
        map.put("receptionOrgId", receptionOrgId);
        // The list itself goes into the payload, including each entry's main-intent flag.
        map.put("intentDTOList",carIdUpdataBeanList);
        map.put("visitType",comeTypeCode);
        map.put("visitTimes",comeTypeNum);
        map.put("clueSources",comeChannelCodes);
        map.put("clueSourcesName", tvComeChannel.getText().toString());
        map.put("faceId",faceid);
        map.put("imgUrl",url);
        map.put("faceDataDigitallist",faceDataDigitallist);
        Log.e("新增客流登记",map.toString());
        // Only a to-do caller links the visit to its task through actionedId.
        if (dataNeedToDoSale == null) {
            map.put("taskId","");
        } else {
            map.put("taskId",dataNeedToDoSale.getActionedId());
        }
        Log.e("新的保存", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class).doNewSave(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<DoNewSaveBean>(loading, this) {
            @Override
            public void onNext(DoNewSaveBean doNewSaveBean) {
                // Any response delivered to onNext closes the screen.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Resets the save-click flag so that a later save starts from a clean state.
                rbtSaveIsClick = false;
            }
        });
    }

    /**
     * Applies a matched phone record only when its type is "线索" and it has a potential customer
     * id, prefilling owner, name, sex, classification and channel and locking the phone; a
     * non-empty type that does not meet this changes nothing, while an empty type re-enables the
     * phone field and consultant row.
     */
    private void getResult(RepeatPhoneListBean.DataBean one) {
        if (!TextUtils.isEmpty(one.getCustomerType())){
            if (one.getCustomerType().equals("线索") && !TextUtils.isEmpty(one.getPotentialCustomersId())) {
                if (!TextUtils.isEmpty(one.getContantName())) {
                    tvSaleNameOwer.setText(one.getContantName());
                }
                if (!TextUtils.isEmpty(one.getCustomerName())) {
                    etUserName.setText(one.getCustomerName());
                }
                if (!TextUtils.isEmpty(one.getContant())) {
                    employeeNo = one.getContant();
                }
                etPhone.setEnabled(false);
                // The reception name is cleared here and may be refilled by the role check started
                // at the end of this branch.
                tvSaleName.setText("");

                if (!TextUtils.isEmpty(one.getGENDER())) {
                    if (one.getGENDER().equals("10021001")) {
                        rbtSexMale.setChecked(true);
                        sex = 10021001;
                    } else if (one.getGENDER().equals("10021002")) {
                        rbtFemale.setChecked(true);
                        sex = 10021002;
                    }
                } else {
                    sex = 10021003;
                }

                // Unless the order type is 65181003, classification is forced to 70671001 and
                // locked, which also makes an intent car mandatory in doSubmit.
                if (!"65181003".equals(one.getOrderType())) {
                    rgClass.setDefaultSel("70671001");
                    rgClass.setIsEnable(false);
                    rClass = "70671001";
                }
                if (!TextUtils.isEmpty(one.getClueSourceId())) {
                    comeChannelCodes = one.getClueSourceId();
                    checkComeChannelIsOnline(comeChannelCodes);
                }
                if (!TextUtils.isEmpty(one.getClueSourceName())) {
                    tvComeChannel.setText(one.getClueSourceName());
                }
                doGetEmployeeCanClick(one.getContant(),userOrgId);
            }
        } else {
            etPhone.setEnabled(true);
            ll_sales_name.setEnabled(true);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id; every branch falls through to the click tracking call after the
        // switch.
        switch (v.getId()) {
            // Both search icons open SearchFlowActivity with the current field text as the
            // "search" extra.
            case R.id.ed_user_phone_search:
                startActivity(new Intent(ContextHelper.getContext(), SearchFlowActivity.class).putExtra("search", etPhone.getText().toString()));
                break;
            case R.id.ed_user_name_search:
                startActivity(new Intent(ContextHelper.getContext(), SearchFlowActivity.class).putExtra("search", etUserName.getText().toString()));
                break;
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;
            // buttonType is decided on each save click, so it always matches the current caller.
            case R.id.rbt_save:
                if (isFrom.equals("IntentionFragmentRecetionNew")){
                    buttonType = "3";
                }else {
                    buttonType = "1";
                }
                rbtSaveIsClick = true;
                KeyboardUtils.hideKeyboard(rbtSave);
                doSubmit();
                break;
            // The arrival picker is bounded by the leave time when one is set, otherwise 0L is
            // passed.
            case R.id.re_inshop_time_layout:        //选择进店时间
                KeyboardUtils.hideKeyboard(ll_time_select);
                if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
                    getTimerPickerOnLyCurrentTime(tvTime, getTimeString(tvLeaveTime));
                } else {
                    getTimerPickerOnLyCurrentTime(tvTime, 0L);
                }
                pvTimeArrive.show();

                break;
            case R.id.re_leave_time_layout:
                // The leave picker is bounded by the current arrival time.
                getTimerPickerOnLyCurrentLeaveTime(tvLeaveTime, getTimeString(tvTime));
                pvTimeArrive.show();
                break;

            // Each add/minus pair edits one count field; the text change triggers
            // afterTextChanged, which recomputes tvNum.
            case R.id.tv_add_man:
                add(tvMinusMan, etNumMan);
                break;
            case R.id.tv_minus_man:
                minus(tvMinusMan, etNumMan);
                break;
            case R.id.tv_add_woman:
                add(tvMinusWoman, etNumWoman);
                break;
            case R.id.tv_minus_woman:
                minus(tvMinusWoman, etNumWoman);
                break;
            case R.id.tv_add_child:
                add(tvMinusChild, etNumChild);
                break;
            case R.id.tv_minus_child:
                minus(tvMinusChild, etNumChild);
                break;

            case R.id.tv_speak:     //语音输入按钮
                // Speech input returns its text under request 1, and that text replaces the
                // remark.
                startActivityForResult(new Intent(ContextHelper.getContext(), BaiDuOcrSpeechActivity.class), 1);
                break;
            case R.id.ll_sales_name:       //点击跳转到接待顾问页面
                KeyboardUtils.hideKeyboard(ll_sales_name);
                // The consultant list is passed as a Serializable extra; the pick returns under
                // request 0.
                this.intent = new Intent(this, SalesNameActivity.class);
                this.intent.putExtra("salesNameBeans", (Serializable) salesNameBeans);
                startActivityForResult(this.intent, 0);
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Decrements the count, never below 0: "3" becomes "2", while "0" or an empty field becomes
     * "0".
     */
    public void minus(TextView tvMinus, EditText editText) {
        KeyboardUtils.hideKeyboard(tvMinus);
        if (editText.getText().toString().trim().equals("0")) {
            editText.setText("0");
        } else if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText("" + (Integer.parseInt(editText.getText().toString()) - 1));
        } else {
            editText.setText("0");
        }
    }

    /**
     * Increments the count up to 999: "998" becomes "999", "999" stays, and an empty field becomes
     * "1"; typed values are not capped here.
     */
    public void add(TextView tvMinus, EditText editText) {
        KeyboardUtils.hideKeyboard(tvMinus);
        if (editText.getText().toString().trim().equals("999")) {
            editText.setText("999");
        } else if (!TextUtils.isEmpty(editText.getText().toString())) {
            editText.setText("" + (Integer.parseInt(editText.getText().toString()) + 1));
        } else {
            editText.setText("1");
        }
    }


    /**
     * 校验必填项，通过后保存客流
     */
    private void doSubmit() {

        // Checks run in a fixed order, and the first failure shows its message and stops the save.
        if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            Toast.makeText(this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvNum.getText().toString().trim()) || tvNum.getText().toString().trim().equals("0")) {
            Toast.makeText(this, "人数不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone is optional, but a non-empty value must pass BaseFragment.isPhoneNumber.
        if (!TextUtils.isEmpty(etPhone.getText().toString())&&! BaseFragment.isPhoneNumber(etPhone.getText().toString())) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(tvSaleName.getText().toString())) {
            Toast.makeText(this, "接待顾问不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (sex == 0) {
            Toast.makeText(this, "性别不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(rClass)) {
            Toast.makeText(this, "客流分类不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Classification 70671001 requires at least one intent car, matching the marker shown in
        // customerClass.
        if ("70671001".equals(rClass)){
            if (carIdUpdataBeanList.size() == 0){
                Toast.makeText(this,"意向车型不能为空",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Visit type is checked through its displayed text, while visit count and channel are
        // checked through their stored codes.
        if (TextUtils.isEmpty(tvComeType.getText().toString())){
            Toast.makeText(this,"来访方式不能为空",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(comeTypeNum)){
            Toast.makeText(this,"访客次数不能为空",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(comeChannelCodes)){
            Toast.makeText(this,"来源渠道不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // When isFastClick returns false, the save is skipped silently with no message.
        if (ViewCanClickUtils.isFastClick()) {//防快速点击
            doNewSave();

        }

    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        KeyboardUtils.hideKeyboard(rgSex);
        // Maps each radio id to its sex code; an unknown id leaves sex unchanged.
        if (checkedId == R.id.rbt_sex_no) {
            sex = 10021003;
        } else if (checkedId == R.id.rbt_sex_male) {
            sex = 10021001;
        } else if (checkedId == R.id.rbt_female) {
            sex = 10021002;
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }


    /**
     * Turns appointment intent cars into display rows and upload entries in the same order, so
     * both lists stay aligned by index; a null or empty list shows the empty placeholder instead.
     */
    private void setIntentCarToList(List<AppointDetailsBean.IntentDTOListBean> intentDTOList) {
        if (intentDTOList != null && intentDTOList.size() > 0) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < intentDTOList.size(); i++) {
                CarTypelistBean carTypelistBean = new CarTypelistBean();
                carTypelistBean.setCarName(intentDTOList.get(i).getIntentCar());
                carTypelistBean.setRemark(intentDTOList.get(i).getRemark());
                carTypelistBean.setIntentBrandName(intentDTOList.get(i).getIntentBrandName());
                carTypelistBean.setIntentSeriesName(intentDTOList.get(i).getIntentSeriesName());
                carTypelistBean.setIntentModelName(intentDTOList.get(i).getIntentModelName());
                carTypelistBean.setIntentPackageName(intentDTOList.get(i).getIntentPackageName());
                carTypelistBean.setIntentColorName(intentDTOList.get(i).getIntentColorName());

                // The branches test the deepest id first, so an entry with only brand and series
                // ids gets the two-part id "brand,series", for example "5,9", while deeper ids
                // give longer ids. If all ids are empty, carId is left unset.
                if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentColorId())) {
                    carTypelistBean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId() + "," + intentDTOList.get(i).getIntentModelId() + "," + intentDTOList.get(i).getIntentPackageId() + "," + intentDTOList.get(i).getIntentColorId());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentPackageId())) {
                    carTypelistBean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId() + "," + intentDTOList.get(i).getIntentModelId() + "," + intentDTOList.get(i).getIntentPackageId());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentModelId())) {
                    carTypelistBean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId() + "," + intentDTOList.get(i).getIntentModelId());
                } else if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentBrandId())) {
                    carTypelistBean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId());
                }

                carTypelistBeans.add(carTypelistBean);
                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                // The main-intent flag is copied as given here, while picks added through request
                // 3 are renumbered so that the first entry is main.
                carIdUpdataBean.setIsMainIntent(intentDTOList.get(i).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(intentDTOList.get(i).getIntentBrandId());
                carIdUpdataBean.setIntentSeries(intentDTOList.get(i).getIntentSeriesId());
                carIdUpdataBean.setIntentModel(intentDTOList.get(i).getIntentModelId());
                carIdUpdataBean.setIntentPackage(intentDTOList.get(i).getIntentPackageId());
                carIdUpdataBean.setIntentColor(intentDTOList.get(i).getIntentColorId());
                carIdUpdataBean.setIntentBrandName(intentDTOList.get(i).getIntentBrandName());
                carIdUpdataBean.setIntentSeriesName(intentDTOList.get(i).getIntentSeriesName());
                carIdUpdataBean.setIntentModelName(intentDTOList.get(i).getIntentModelName());
                carIdUpdataBean.setIntentPackageName(intentDTOList.get(i).getIntentPackageName());
                carIdUpdataBean.setIntentColorName(intentDTOList.get(i).getIntentColorName());
                carIdUpdataBean.setRemark(intentDTOList.get(i).getRemark());
                carIdUpdataBeanList.add(carIdUpdataBean);
            }
            Log.e("意向车型==", carTypelistBeans.toString());
            // Attaching the adapter after the loop shows every row added above.
            lvCarSelect.setAdapter(adapter);
        } else {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 sets the reception consultant's name, user id and org id from the chosen
        // entry.
        if (resultCode == RESULT_OK && requestCode == 0) {//选择接待顾问
            SaleNameByMenuIdBean.DataBean saleNameByMenuIdBean = (SaleNameByMenuIdBean.DataBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(saleNameByMenuIdBean.getUserName());
            receptionConsultant = saleNameByMenuIdBean.getUserId();
            receptionOrgId = saleNameByMenuIdBean.getOrgId();
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            etRemark.setText(data.getStringExtra("resultTest"));
        }else if (resultCode == RESULT_OK && requestCode == 4) {
            String ids = data.getStringExtra("ids");
            String clueName = data.getStringExtra("clueName");
            comeChannelCodes = ids;
            tvComeChannel.setText(clueName);
        }else if (resultCode == RESULT_OK && requestCode == INTENTION_CAR_REMARK){//意向车型说明返回
            String remark = data.getStringExtra("remark");
            int position = data.getIntExtra("position",0);
            carTypelistBeans.get(position).setRemark(remark);
            carIdUpdataBeanList.get(position).setRemark(remark);
            adapter.notifyDataSetChanged();
        }else if (resultCode == RESULT_OK && requestCode == 101){//选择返回
            int size = data.getIntExtra("selectedIndex",0);
            getResult(list.get(size));
        }else if (resultCode == RESULT_OK && requestCode == 100){//人像比对回调
            url = data.getStringExtra("url");
            faceid = data.getStringExtra("faceid");
            faceDataDigitallist = new ArrayList<>();
            ChooseHeadBeanK.DataBean faceDataDigitalBean = (ChooseHeadBeanK.DataBean) data.getSerializableExtra("faceDataDigitalBean");
            faceDataDigitallist.add(faceDataDigitalBean);
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(headImg);
        }else if (resultCode == RESULT_OK && requestCode == 3){//意向车型
            String anyway = data.getStringExtra("anyway");
            String come = data.getStringExtra("come");


            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            // The list is shown before the extras are checked, so an unmatched anyway or come
            // value still switches the view without adding a row.
            llAddCarType.setVisibility(View.VISIBLE);
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(anyway)) {
                // The unrestricted car type stores brand and series only; the model, package and
                // color fields stay unset.
                if (anyway.equals("车型不限")) {
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypelistBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId()+","+seriessdictBean.getSeriesId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }else if (anyway.equals("配置不限")){
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypelistBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypelistBean.setIntentModelName(modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId()+","+seriessdictBean.getSeriesId()+","+modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }else if (anyway.equals("颜色不限")){
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypelistBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypelistBean.setIntentModelName(modelsdictBean.getModelName());
                    carTypelistBean.setIntentPackageName(configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId()+","+seriessdictBean.getSeriesId()+","+modelsdictBean.getModelId()+","+configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());
                    carIdUpdataBean.setIntentPackageName(configsdictBean.getConfigName());
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }
            } else {
                // The model page gives brand, series and model.
                if (come.equals("ModelsdictBean")) {//型号页面跳过来的数据
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypelistBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypelistBean.setIntentModelName(modelsdictBean.getModelName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId()+","+seriessdictBean.getSeriesId()+","+modelsdictBean.getModelId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (come.equals("Carinfo_ConfigsdictBean")) {//配置页面跳过来的数据
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypelistBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypelistBean.setIntentModelName(modelsdictBean.getModelName());
                    carTypelistBean.setIntentPackageName(configsdictBean.getConfigName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId()+","+seriessdictBean.getSeriesId()+","+modelsdictBean.getModelId()+","+configsdictBean.getPackageId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());
                    carIdUpdataBean.setIntentPackageName(configsdictBean.getConfigName());
                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (come.equals("ColorsallBean")) {//颜色页面跳过来的数据
                    modelsdictBean = (ModelsdictBean) data.getSerializableExtra("modelsdict");
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
                    CarTypelistBean carTypelistBean = new CarTypelistBean();
                    carTypelistBean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypelistBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypelistBean.setIntentModelName(modelsdictBean.getModelName());
                    carTypelistBean.setIntentPackageName(configsdictBean.getConfigName());
                    carTypelistBean.setIntentColorName(colorsallBean.getColorName());
                    carTypelistBean.setCarId(brandsallBean.getBrandId()+","+seriessdictBean.getSeriesId()+","+modelsdictBean.getModelId()+","+configsdictBean.getPackageId()+","+colorsallBean.getColorId());
                    carTypelistBean.setRemark("");
                    carTypelistBeans.add(carTypelistBean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));
                    carIdUpdataBean.setIntentPackage(String.valueOf(configsdictBean.getPackageId()));
                    carIdUpdataBean.setIntentColor(String.valueOf(colorsallBean.getColorId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());
                    carIdUpdataBean.setIntentPackageName(configsdictBean.getConfigName());
                    carIdUpdataBean.setIntentColorName(colorsallBean.getColorName());
                    carIdUpdataBeanList.add(carIdUpdataBean);
                }

            }
            // After each addition, index 0 becomes main and all others are not; with three entries
            // the flags are 10041001, 10041002, 10041002, replacing any main choice made earlier
            // by tapping a row.
            for (int i=0;i<carIdUpdataBeanList.size();i++){//设置主意向车型
                if (i == 0){
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                }else {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                }
                Log.e("意向车型", carIdUpdataBeanList.get(i).getCarName()+" size"+carIdUpdataBeanList.size());
            }
        }
    }

    /**
     * Handles taps inside a car row by view id: delete, choose as main, or open the remark dialog
     * with or without the current remark.
     */
    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {

                if (view.getId() == R.id.tv_delete) {
                    // Deleting the main entry removes it from both lists and promotes the new
                    // first entry; e.g. with A (main), B and C, deleting A makes B main and
                    // checked.
                    if ("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())){//选中的意向车型被删除
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                        if (carIdUpdataBeanList.size() > 0){
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            adapter.setChecked(0);
                        }
                    }else {
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    // When the last car is removed, the list and add row hide and the empty
                    // placeholder returns.
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.ll) {         //选中
                    // Tapping a row makes it the only main entry, e.g. position 2 of 3 gives
                    // 10041002, 10041002, 10041001.
                    adapter.setChecked(position);
                    for (int i=0;i<carIdUpdataBeanList.size();i++){//设置主意向车型
                        if (i == position){
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        }else {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                    Log.e("view.getId()", "onClick: "+carIdUpdataBeanList.get(position).getIsMainIntent());
                    Log.e("view.getId()", "onClick: "+carIdUpdataBeanList.get(position).getIntentModelName());
                } else if (view.getId() == R.id.tv_shuoming) {//说明
                    // Both dialog actions use request 21 and return the edited remark with its
                    // position; the remark action passes the existing text and the edit action
                    // starts empty.
                    Intent intent = new Intent(AddCustomerActivity.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) {//修改
                    Intent intent = new Intent(AddCustomerActivity.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", "");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Called for the phone and all count fields, so this holds the text of whichever field is
        // changing.
        beforePhone = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes the visitor total from the three count fields, then may start a phone lookup,
        // whichever watched field changed.
        etitPhone = s.toString();

        int man = 0;
        int woman = 0;
        int child = 0;
        if (!TextUtils.isEmpty(etNumMan.getText().toString())) {
            man = Integer.parseInt(etNumMan.getText().toString());
        }
        if (!TextUtils.isEmpty(etNumWoman.getText().toString())) {
            woman = Integer.parseInt(etNumWoman.getText().toString());
        }
        if (!TextUtils.isEmpty(etNumChild.getText().toString())) {
            child = Integer.parseInt(etNumChild.getText().toString());
        }
        // Empty fields count as 0, e.g. man "2", woman empty and child "1" give "3".
        tvNum.setText("" + (man + woman + child));

        // Warns every time the total drops to 0, for example after the minus buttons bring all
        // counts to zero.
        if ((tvNum.getText().toString()).equals("0")){
            Toast.makeText(this,"客流人数不得小于1人",Toast.LENGTH_SHORT).show();
        }

        // A lookup starts only when the changed text is 11 characters long and differs from its
        // value before the edit, so re-setting the same number does not search again.
        if ((etitPhone.length() == 11) && (!beforePhone.equals(etitPhone))) {

            getSearchResult(etitPhone);
        }

    }

}
