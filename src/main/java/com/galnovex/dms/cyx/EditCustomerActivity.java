/*
 * Shows one visitor-flow record either as an editable registration form or as a read-only detail,
 * and posts the edited record to the server. onCreate reads the required "isFrom" extra: list and
 * search callers start getServiceDate, which passes the server time to doAction and then to
 * setViewContent, while the appointment caller fills the form directly through setDataToViewZhan.
 * A phone watcher looks up existing records once an 11-character number is entered, and getResult
 * copies a matched lead into the form, possibly opening a transfer request. Intention cars are
 * kept in two index-aligned lists, one for the adapter and one for the save payload, and every
 * add, delete and remark edit must change both together. Saving validates the views, builds the
 * body in getSaveParams and sends it in doNewSave, which closes the screen on success.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.bean.BrandsallBean;
import com.galnovex.dms.cyx.bean.CarIdCompetBean;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Carinfo_ConfigsdictBean;
import com.galnovex.dms.cyx.bean.ColorsallBean;
import com.galnovex.dms.cyx.bean.CustomerDetailQTBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.DoNewSaveBean;
import com.galnovex.dms.cyx.bean.ModelsdictBean;
import com.galnovex.dms.cyx.bean.ReceptionBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneBean;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.SeriessdictBean;
import com.galnovex.dms.cyx.bean.ServiceDateBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.kk.customer.ChooseHeadActivityK;
import com.galnovex.dms.cyx.kk.customer.ChooseHeadBeanK;
import com.galnovex.dms.cyx.kk.passenger.TransferApplyActivityK;
import com.galnovex.dms.cyx.lhy.need.bean.AppointDetailsBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.activity.ClueResourceActivity;
import com.galnovex.dms.cyx.ss.bean.GetIntentionSearchMoreData;
import com.galnovex.dms.cyx.ss.bean.IntentionSearchBean;
import com.galnovex.dms.cyx.ss.customer.IosAlertDialog;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CircleImageView;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Configure;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.DateUtils;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyListView;
import com.galnovex.dms.cyx.widget.OptionGroupView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the stepper, back, leave-time and save views, and as its own
 * RadioGroup listener for gender. It is also its own TextWatcher, but only the three headcount
 * fields register it; the phone field uses the separate textWatcher field instead.
 */
public class EditCustomerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextWatcher {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_sale_name_select)
    TextView tvSaleNameSelect;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.ll_leave_time)
    LinearLayout llLeaveTime;
    @BindView(R.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.ll_num)
    RelativeLayout llNum;
    @BindView(R.id.tv_leave_time_select)
    TextView tvLeaveTimeSelect;
    @BindView(R.id.et_num)
    TextView etNum;               //总人数
    @BindView(R.id.et_remark)
    MyEditTextForScorllViewLeft etRemark;
    @BindView(R.id.tv_sale_name_ower)
    TextView tvSaleNameOwer;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.re_leave_time_layout)
    RelativeLayout reLeaveTimeLayout;
    @BindView(R.id.tv_time_select)
    TextView tvTimeSelect;
    @BindView(R.id.ll_save_layout)
    LinearLayout llSaveLayout;
    @BindView(R.id.tv_valid_reason_detail)
    TextView tvValidReasonDetail;
    @BindView(R.id.tv_valid_reason)
    TextView tvValidReason;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    /**
     * Valid/invalid toggle. initListener fills it with the two codes "0" and "1", and its
     * selection drives isVaild, the reason row and the save button label.
     */
    @BindView(R.id.group_valid)
    OptionGroupView groupValid;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.tv_come_type)
    TextView tvComeType;                //来访方式
    @BindView(R.id.tv_come_type_detail)
    TextView tvComeTypeDetail;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.layout_come_type)
    RelativeLayout layoutComeType;
    @BindView(R.id.tv_come_channel)
    TextView tvComeChannel;
    @BindView(R.id.tv_come_channel_detail)
    TextView tvComeChannelDetail;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.layout_come_channel)
    RelativeLayout layoutComeChannel;
    @BindView(R.id.layout_back_reason)
    RelativeLayout layoutRebackReason;
    @BindView(R.id.et_reback_reason)
    MyEditTextForScorllViewLeft etRebackReason;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_sales_name)
    RelativeLayout ll_sales_name;
    @BindView(R.id.tv_come_valid)
    TextView tvComeValid;
    @BindView(R.id.group_come_num)
    OptionGroupView comeNum;
    @BindView(R.id.tv_come_num_detail)
    TextView tvComeNumDetail;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.tv_car_select)
    TextView tvCarSelect;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.head_img_right_icon)
    ImageView headImgRightIcon;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    /**
     * Classification options loaded from dictionary type "7067". customerClass sets an empty
     * default, and setViewContent later reloads it with the record's value or "70671002".
     */
    @BindView(R.id.rg_class)
    OptionGroupView rClass;
    @BindView(R.id.ll_read_num)
    RelativeLayout llReadNum;
    @BindView(R.id.ll_read_num_man)
    RelativeLayout llReadNumMan;
    @BindView(R.id.ll_read_num_woman)
    RelativeLayout llReadNumWoman;
    @BindView(R.id.ll_read_num_child)
    RelativeLayout llReadNumChild;
    @BindView(R.id.tv_num_man)
    TextView tvNumMan;
    @BindView(R.id.tv_num_woman)
    TextView tvNumWoman;
    @BindView(R.id.tv_num_child)
    TextView tvNumChild;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_num_man)
    EditText etNumMan;
    @BindView(R.id.tv_add_man)
    TextView tvAddMan;
    @BindView(R.id.tv_minus_man)
    TextView tvMinusMan;
    @BindView(R.id.ll_num_man)
    RelativeLayout llNumMan;
    @BindView(R.id.et_num_woman)
    EditText etNumWoman;
    @BindView(R.id.tv_add_woman)
    TextView tvAddWoman;
    @BindView(R.id.tv_minus_woman)
    TextView tvMinusWoman;
    @BindView(R.id.ll_num_woman)
    RelativeLayout llNumWoman;
    @BindView(R.id.et_num_child)
    EditText etNumChild;
    @BindView(R.id.tv_add_child)
    TextView tvAddChild;
    @BindView(R.id.tv_minus_child)
    TextView tvMinusChild;
    @BindView(R.id.ll_num_child)
    RelativeLayout llNumChild;
    /**
     * Marker next to the intention-car row. Every path that sets classify shows it for "70671001"
     * and otherwise hides it as INVISIBLE, which keeps its space. This matches the save rule that
     * requires a car for that classification.
     */
    @BindView(R.id.xingClassify)
    TextView xingClassify;
    @BindView(R.id.tv_time_build)
    TextView tvTimeBuild;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_minus)
    TextView tvMinus;
    /**
     * Headcount that save validates and that getSaveParams parses with Integer.parseInt.
     * afterTextChanged writes the man + woman + child sum both here and into etNum, and
     * setViewContent seeds it from arrivePeopleNum.
     */
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Row holding the valid/invalid toggle. The phone watcher reveals it only when the phone is
     * emptied on a record whose isUpdate is not "1".
     */
    @BindView(R.id.layout_valid)
    RelativeLayout layoutValid;
    @BindView(R.id.layout_valid_reason)
    RelativeLayout layoutValidReason;

    /**
     * Request code for TransferApplyActivityK; a RESULT_OK reply under it finishes this screen.
     */
    private static final int TRANSFER_APPLY = 102;
    /**
     * Request code for the intention-car remark dialog; the reply carries "remark" and "position".
     */
    private static int INTENTION_CAR_REMARK = 21;
    /**
     * Gender code sent as "gender": 10021001 for the male button, 10021002 for female, 10021003
     * for the no-gender button. The phone watcher resets it to 0, which matches none of them.
     */
    private int gender;                    //性别
    /**
     * Classification code sent as "classify". Save rejects an empty value, and "70671001"
     * additionally needs at least one intention car.
     */
    private String classify;               //客流分类
    /**
     * Record id from the detail response. It is sent as "id" on save and passed to the transfer
     * screen. It stays null on the appointment path, which never calls setViewContent.
     */
    private String id;
    private CustomerDetailQTBean.DataBean itembean;
    /**
     * Copied from the detail's isUpdate. When it is "1", the phone watcher never reveals
     * layoutValid.
     */
    private String isUpdate;
    /**
     * Required intent extra naming the caller. "Search", "SearchSecond" and
     * "NeedToDoDetailsActivity" pick how onCreate reads the "data" extra, and "reception" forces
     * the read-only layout. The appointment value also adds actionId to the save payload.
     */
    private String isFrom;
    /**
     * User id of the reception consultant. It comes from the detail, from the signed-in user on
     * the appointment path, or from the SalesNameActivity result. getResult compares it with the
     * lead owner to decide on a transfer.
     */
    private String receptionConsultant;
    /**
     * Org id sent alongside receptionConsultant. It is set only from the appointment "orgId" extra
     * or the consultant picker result, so the detail path leaves it null.
     */
    private String receptionOrgId;
    /**
     * Owner consultant name and id, sent as "employeeName" and "employeeNo". The detail sets both,
     * while lookups and the appointment path set only employeeNo.
     */
    private String employeeName;
    private String employeeNo;
    private String buttonType;
    /**
     * Dictionary code of the chosen visit type, found by description in chooseComeType or copied
     * from the detail. Save checks the visible label, not this field.
     */
    private String comeTypeCode;
    /**
     * Clue source ids from the channel screen's "ids" extra or the record's clueSources. Save
     * rejects an empty value and sends it as "clueSources".
     */
    private String comeChannelCodes;
    /**
     * showEditor as handed to getServiceDate. "1" and "2" allow the registration layout; "2" keeps
     * that layout but locks most inputs.
     */
    private String showEditor;
    /**
     * Reason code from dictionary type "7670". It is sent as "unuseReason" only when isVaild is
     * "1".
     */
    private String validReason;
    /**
     * Set only by the read-only branch of setViewContent. It blocks chooseCarType and is handed to
     * the adapter as its read-only flag.
     */
    private boolean read;   //只读
    private List<ChooseHeadBeanK.DataBean> faceDataDigitallist;
    /**
     * Image address taken from the detail's first face entry or from the head picker result;
     * faceid comes from the detail's faceId or the picker. Both are sent as they are.
     */
    private String url;
    private String faceid;
    /**
     * Kept in a field so the read-only branch can detach it before writing the stored phone.
     * Otherwise that write would trigger a lookup and reset the form.
     */
    private TextWatcher textWatcher;
    /**
     * Phone text before and after the latest edit. The watcher runs a lookup only when the two
     * differ and the new text has 11 characters.
     */
    private String beforePhone;
    private String etitPhone;
    /**
     * Total headcount from the detail. It seeds tvNum in the editable layout and etNum in the
     * read-only one.
     */
    private int arrivePeopleNum;
    private long cusSource;
    /**
     * "0" for a valid visit and "1" for an invalid one, set by groupValid and reset to "0" by the
     * phone watcher. It selects which validation path save takes and whether unuseFlag is sent.
     */
    private String isVaild = "0";
    /**
     * Results of the last one-argument lookup. The picker returns an index into this list under
     * request 101, so the list must still hold the entries that were shown.
     */
    private List<RepeatPhoneListBean.DataBean> list;
    /**
     * Id of the matched lead. It is sent as "potentialCustomersId" only when a phone is entered,
     * cleared by the phone watcher's reset, and passed to the two-argument lookup when set.
     */
    private String potentialCustomersId;
    /**
     * True when the editable record had no phone. A later save with a phone then asks for
     * confirmation first, and the flag is forwarded to the transfer screen.
     */
    private boolean noticeAlert;
    private String errorMessge;
    private String remark;
    private String mobilePhone;
    private String actionId;
    private String userOrgId;
    private String potentialCustomerNo;
    private RepeatPhoneBean jsonString;
    private boolean isSaveClick;
    private String customerName;

    /**
     * Last selections returned by LikeCarTypeActivity. onActivityResult reads them from the result
     * extras each time and builds one list entry from them.
     */
    private ColorsallBean colorsallBean;
    private Carinfo_ConfigsdictBean configsdictBean;
    private ModelsdictBean modelsdictBean;
    private BrandsallBean brandsallBean;
    private SeriessdictBean seriessdictBean;
    /**
     * Created in onCreate before any data arrives and backed by carTypelistBeans. The list view
     * receives it through setAdapter each time entries are added.
     */
    private CarTypeListAdapter adapter;
    /**
     * Save payload of intention cars, sent as "intentDTOList". It is index-aligned with
     * carTypelistBeans, so each add, delete and remark edit touches both at the same position. The
     * add and select paths mark the first or chosen entry "10041001" and the rest "10041002".
     */
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();
    private List<CarIdCompetBean> carIdCompetBeans = new ArrayList<>();
    /**
     * Display rows for the adapter, one for each entry of carIdUpdataBeanList at the same index.
     */
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    private SimpleDateFormat format;
    private long status;
    /**
     * Arrival time as an epoch-millisecond string from the detail, or "" when absent. It is parsed
     * with Long.parseLong both for display and for the same-day comparison.
     */
    private String arriveDate = "";
    /**
     * Reception consultant name from the detail, shown in tvSaleName. It stays "" when the detail
     * has none, and then save fails its consultant check.
     */
    private String consultantName = "";

    /**
     * Binding and initListener run before the extras are read, so the phone watcher is already
     * attached when the appointment path writes the phone; that write starts a lookup with the
     * appointment's lead id. Search, second-page search and the default list caller pass a bean
     * whose id and showEditor start the two-step server load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(EditCustomerActivity.this, true);
        initListener();
        // The adapter wraps carTypelistBeans by reference, so later adds and removes only need
        // notifyDataSetChanged or setAdapter to show.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);

        // Consultant list that onClick later hands to SalesNameActivity when ll_sales_name is
        // tapped.
        salesNameBeans = doSalesNameByMenuId("202035", Role.ZTGW);
        Intent intent = getIntent();
        isFrom = intent.getStringExtra("isFrom");
        // isFrom must be present, since equals is called on it directly. Each branch casts the
        // "data" extra to the bean type its caller sends.
        if (isFrom.equals("Search")) {
            IntentionSearchBean.DataBean.OutputReceptionistDTOBean dataBean = (IntentionSearchBean.DataBean.OutputReceptionistDTOBean) intent.getSerializableExtra("data");
            getServiceDate(dataBean.getId(),dataBean.getShowEditor());
        } else if (isFrom.equals("SearchSecond")) {
            GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX dataBean = (GetIntentionSearchMoreData.DataBean.OutputReceptionistDTOBean.RecordsBeanXXX) intent.getSerializableExtra("data");
            getServiceDate(dataBean.getId(),dataBean.getShowEditor());
        } else if ("NeedToDoDetailsActivity".equals(isFrom)) {
            userOrgId = getIntent().getStringExtra("orgId");
            mobilePhone = getIntent().getStringExtra("mobilePhone");
            remark = getIntent().getStringExtra("remark");
            actionId = getIntent().getStringExtra("actionId");
            AppointDetailsBean appointDetailsBean = (AppointDetailsBean) getIntent().getSerializableExtra("data");
            setDataToViewZhan(appointDetailsBean);
        } else {
            ReceptionBean.DataBean.RecordsBean dataBean = (ReceptionBean.DataBean.RecordsBean) getIntent().getSerializableExtra("data");
            potentialCustomerNo = dataBean.getPotentialCustomerNo();
            getServiceDate(dataBean.getId(),dataBean.getShowEditor());
        }
        tvSave.setBackgroundResource(R.drawable.btn_save_select);
    }

    /**
     * Offers visit types from dictionary type "1518" in a bottom wheel. The map keyed by
     * description turns the chosen row back into its code, so two entries with the same
     * description resolve to the code added last. The label is trimmed but the lookup uses the
     * untrimmed text.
     */
    @OnClick(R.id.layout_come_type)
    public void chooseComeType() {

        List<Dictdata_TCCodeBean> comTypelist = SqlLiteUtil.getTcCodeListByType(this, "1518");
        final List<String> dataList = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < comTypelist.size(); i++) {
            dataList.add(comTypelist.get(i).getCodeCnDesc());
            map.put(comTypelist.get(i).getCodeCnDesc(), comTypelist.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(EditCustomerActivity.this, "来访方式", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                comeTypeCode = map.get(dataList.get(postion));
                tvComeType.setText(dataList.get(postion).trim());
            }
        });
    }

    /**
     * 用户类型
     */
    private void customerClass() {

        // Fills the classification group with no default selection. The listener keeps classify in
        // step with taps and toggles the required-car marker.
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(EditCustomerActivity.this, "7067");

        rClass.setData(list, "");
        rClass.setOnOptionSelectListener((OptionGroupView.OnSingleSelectListener) entity -> {
            classify = entity.getCode();
            if ("70671001".equals(classify)) {
                xingClassify.setVisibility(View.VISIBLE);
            } else {
                xingClassify.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Offers invalid reasons from dictionary type "7670" and maps the picked description back to
     * its code. Save's invalid path checks the tvValidReason label that this sets.
     */
    @OnClick(R.id.layout_valid_reason)
    public void chooseValidReason() {

        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "7670");
        final List<String> strList = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            strList.add(tcCodeListByType.get(i).getCodeCnDesc());
            map.put(tcCodeListByType.get(i).getCodeCnDesc(), tcCodeListByType.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(EditCustomerActivity.this, "无效原因", strList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                validReason = map.get(strList.get(postion));
                tvValidReason.setText(strList.get(postion));
            }
        });
    }

    /**
     * 选择来访渠道
     */
    @OnClick(R.id.layout_come_channel)
    public void chooseComeChannel() {
        // Opens the clue source screen only when isFastClick lets the tap through, passing
        // dataType "70261002" as it stands. Request code 4 returns "ids" and "clueName" to
        // onActivityResult.
        if (ViewCanClickUtils.isFastClick()) {
            Intent intent = new Intent(this, ClueResourceActivity.class);
            intent.putExtra("dataType", "70261002");
            startActivityForResult(intent, 4);
        }
    }

    /**
     * 选择车型
     */
    @OnClick({R.id.ll_car_type})
    public void chooseCarType() {
        // Both the fast-click guard and the read flag must pass. LikeCarTypeActivity answers under
        // request code 3 with the extras that onActivityResult parses.
        if (ViewCanClickUtils.isFastClick()) {
            if (!read) {
                Intent intent = new Intent(this, LikeCarTypeActivity.class);
                intent.putExtra("isto_model", true);
                intent.putExtra("isto_color", false);
                startActivityForResult(intent, 3);
            }
        }
    }

    @OnClick(R.id.ll_img)
    public void chooseHead() {
        // Request code 100. The result replaces url, faceid and the face list with the single
        // picked entry and reloads the avatar.
        Intent intent = new Intent(this, ChooseHeadActivityK.class);
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.tv_speak)
    public void remarkSpeak() {
        // Request code 1. The recognised text in "resultTest" replaces the whole remark rather
        // than being appended to it.
        Intent intent = new Intent(EditCustomerActivity.this, BaiDuOcrSpeechActivity.class);
        startActivityForResult(intent, 1);
    }
    /**
     * 获取现在的时间
     */
    private void getServiceDate(int customerDetailId,String showEditor) {
        // The server time is fetched first and handed on, so setViewContent compares the arrival
        // day with the server's date rather than the device clock. loading is shown here and again
        // in doAction, and each CommonSubscriber receives it.
        loading.show();
        RetrofitUtils.getInstance(EditCustomerActivity.this).getRetrofit()
                .create(CustomerApi.class).getServiceDate()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ServiceDateBean>(loading, EditCustomerActivity.this) {
                    @Override
                    public void onNext(ServiceDateBean serviceDateBean) {
                       String serviceDate= serviceDateBean.getData().getTimeNow();
                        doAction(customerDetailId,showEditor,serviceDate);
                    }
                });
    }

    //获取详情
    private void doAction(int customerDetailId,String showEditor,String serviceDate) {
        // Loads the visit detail by id. Only a success flag with non-null data fills the form and
        // stores showEditor; any other reply leaves the form empty and showEditor unset.
        loading.show();
        RetrofitUtils.getInstance(EditCustomerActivity.this).getRetrofit()
                .create(CustomerApi.class)
                .getCustomerDetailQT(customerDetailId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerDetailQTBean>(loading, EditCustomerActivity.this) {
                    @Override
                    public void onNext(CustomerDetailQTBean customerDetailBean) {
                        if (customerDetailBean.isSuccess() && customerDetailBean.getData() != null) {
                            EditCustomerActivity.this.showEditor=showEditor;
                            setViewContent(customerDetailBean.getData(),showEditor,serviceDate);
                        }
                    }

                });
    }

    /**
     * Registers the fixed listeners first: steppers, back, gender, name filter, save and leave
     * time. It then adds the phone watcher, the classification group and the valid/invalid group.
     * The headcount fields get this activity's watcher later, and only on the paths that allow
     * editing them.
     */
    private void initListener() {

        tvMinusMan.setOnClickListener(this);
        tvAddMan.setOnClickListener(this);
        tvMinusWoman.setOnClickListener(this);
        tvAddWoman.setOnClickListener(this);
        tvMinusChild.setOnClickListener(this);
        tvAddChild.setOnClickListener(this);

        tvLeft.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this));
        tvSave.setOnClickListener(this);
        //离店时间
        reLeaveTimeLayout.setOnClickListener(this);

        // Runs a customer lookup when the phone changes to an 11-character value. Any other edit,
        // including one that leaves the text unchanged, resets everything a previous lookup
        // filled. Example: typing the eleventh digit goes from 10 to 11 characters and reaches the
        // lookup; deleting one character goes back to 10 and clears name, owner, gender, channel
        // and cars.
        textWatcher = new TextWatcher() {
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
                Log.e("afterTextChanged", "beforePhone: " + beforePhone);
                Log.e("afterTextChanged", "beforePhone: " + etitPhone);
                if (!(etitPhone.length() == 11 && !beforePhone.equals(etitPhone))) {
                    potentialCustomersId = "";
                    tvSaleNameOwer.setText("");
                    etUserName.setText("");
                    employeeNo = "";
                    rgSex.clearCheck();
                    // clearCheck makes the RadioGroup report -1 to onCheckedChanged, whose else
                    // branch sets 10021002. That is why gender is reset to 0 only after the
                    // clearCheck call.
                    gender = 0;

                    // Classification returns to "70671001" and becomes editable again, undoing the
                    // lock that getResult may have set.
                    rClass.setDefaultSel("70671001");
                    rClass.setIsEnable(true);
                    classify = "70671001";
                    //选中的是新车，意向车型必填
                    xingClassify.setVisibility(View.VISIBLE);

                    // The channel is unlocked and cleared, and both car lists are cleared together
                    // so they stay index-aligned.
                    layoutComeChannel.setEnabled(true);
                    comeChannelCodes = "";
                    tvComeChannel.setText("");
                    carIdUpdataBeanList.clear();
                    carTypelistBeans.clear();
                    adapter.notifyDataSetChanged();
                    // An emptied phone reveals the valid/invalid choice unless isUpdate is "1" or
                    // the choice already shows. The reason row and button label are then restored
                    // from the current isVaild.
                    if (etitPhone.length() == 0 && !"1".equals(isUpdate) && layoutValid.getVisibility() == View.GONE) {
                        layoutValid.setVisibility(View.VISIBLE);
                        if ("0".equals(isVaild)) {
                            layoutValidReason.setVisibility(View.GONE);
                            tvSave.setText("保存");
                        } else if ("1".equals(isVaild)) {
                            layoutValidReason.setVisibility(View.VISIBLE);
                            tvSave.setText("无效申请");
                        }
                    } else if (!"1".equals(isUpdate) && layoutValid.getVisibility() == View.VISIBLE) {
                        layoutValid.setVisibility(View.GONE);
                        layoutValidReason.setVisibility(View.GONE);
                        isVaild = "0";
                        tvSave.setText("保存");
                        groupValid.setDefaultSel("0");
                    }
                } else {
                    // A complete new phone also hides the choice and forces the valid state before
                    // the lookup runs.
                    if (layoutValid.getVisibility() == View.VISIBLE) {
                        layoutValid.setVisibility(View.GONE);
                        layoutValidReason.setVisibility(View.GONE);
                        tvSave.setText("保存");
                        isVaild = "0";
                        groupValid.setDefaultSel("0");
                    }
                    // A lead id that is already known is sent along. That lookup acts only on a
                    // single match and never opens the picker.
                    if (!TextUtils.isEmpty(potentialCustomersId)) {
                        getSearchResult(etitPhone, potentialCustomersId);
                    } else {
                        getSearchResult(etitPhone);
                    }
                }
            }
        };
        etPhone.addTextChangedListener(textWatcher);
        //客流分类
        customerClass();


        // The valid/invalid options are built locally with codes "0" and "1" and default "0",
        // which matches isVaild's initial value.
        List<Dictdata_TCCodeBean> dataList = new ArrayList<>();
        Dictdata_TCCodeBean bean = new Dictdata_TCCodeBean();
        bean.setCodeId("0");
        bean.setCodeCnDesc("有效");
        dataList.add(bean);
        Dictdata_TCCodeBean bean1 = new Dictdata_TCCodeBean();
        bean1.setCodeId("1");
        bean1.setCodeCnDesc("无效");
        dataList.add(bean1);
        groupValid.setData(dataList, "0");
        groupValid.setOnOptionSelectListener((OptionGroupView.OnSingleSelectListener) entity -> {
            isVaild = entity.getCode();
            if ("0".equals(isVaild)) {
                layoutValidReason.setVisibility(View.GONE);
                tvSave.setText("保存");
            } else if ("1".equals(isVaild)) {
                layoutValidReason.setVisibility(View.VISIBLE);
                tvSave.setText("无效申请");
            }
        });
    }

    /**
     * Checks the number with BaseFragment.isPhoneNumber, then looks up records. A single match
     * whose orderType is not "65181003" still goes through the picker with canClose true; a single
     * "65181003" match is applied directly; several matches open the picker with canClose false.
     * An empty or failed reply changes nothing.
     */
    private void getSearchResult(String searchContent) {
        if (!BaseFragment.isPhoneNumber(searchContent)) {
            Toast.makeText(EditCustomerActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            loading.show();
            RetrofitUtils.getInstance(EditCustomerActivity.this).getRetrofit().create(CustomerApi.class).getInformationByMobileList(searchContent , "")
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<RepeatPhoneListBean>(loading, EditCustomerActivity.this) {
                        @Override
                        public void onNext(RepeatPhoneListBean jsonString) {
                            if (jsonString.isSuccess()) {
                                if (jsonString.getData() != null && jsonString.getData().size() > 0) {
                                    // Stored only when non-empty, since the picker result indexes
                                    // into this list.
                                    list = jsonString.getData();
                                    if (jsonString.getData().size() == 1) {
                                        if (!"65181003".equals(jsonString.getData().get(0).getOrderType())) {
                                            chooseOne(jsonString.getData(), true);
                                        } else {
                                            getResult(jsonString.getData().get(0));
                                        }

                                    } else {
                                        chooseOne(jsonString.getData(), false);
                                    }
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Lookup scoped to a lead id. It neither checks the number format nor stores list, and it
     * applies the reply only when that reply holds exactly one record.
     */
    private void getSearchResult(String searchContent, String potentialId) {
        loading.show();
        RetrofitUtils.getInstance(EditCustomerActivity.this).getRetrofit().create(CustomerApi.class).getInformationByMobileList(searchContent , potentialId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<RepeatPhoneListBean>(loading, EditCustomerActivity.this) {
                    @Override
                    public void onNext(RepeatPhoneListBean jsonString) {
                        if (jsonString.isSuccess()) {
                            if (jsonString.getData() != null && jsonString.getData().size() > 0) {
                                if (jsonString.getData().size() == 1) {
                                    RepeatPhoneListBean.DataBean dataBean = jsonString.getData().get(0);
                                    getResult(dataBean);
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Shows the matches in MyOptionListActivityDialog under request 101; the cast needs data to be
     * an ArrayList of Parcelable beans. The noticeAlert parameter only sets the "canClose" extra
     * and does not touch the field of the same name.
     */
    private void chooseOne(List<RepeatPhoneListBean.DataBean> data, boolean noticeAlert) {
        Intent intent = new Intent(EditCustomerActivity.this, MyOptionListActivityDialog.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data);
        bundle.putBoolean("canClose", noticeAlert);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }

    /**
     * Applies one lookup record. Only a record whose customerType is "线索" and that has a lead id
     * fills the form, an empty customerType re-enables the phone, and other types fill nothing.
     * The transfer check at the end runs for every record.
     */
    private void getResult(RepeatPhoneListBean.DataBean data) {

        if (!TextUtils.isEmpty(data.getCustomerType())) {
            //如果是订单则不赋值
            if (data.getCustomerType().equals("线索")) {
                if (!TextUtils.isEmpty(data.getPotentialCustomersId())) {
                    potentialCustomersId = data.getPotentialCustomersId();
                    if (!TextUtils.isEmpty(data.getContantName())) {
                        tvSaleNameOwer.setText(data.getContantName());
                    }
                    if (!TextUtils.isEmpty(data.getCustomerName())) {
                        etUserName.setText(data.getCustomerName());
                    }
                    if (!TextUtils.isEmpty(data.getContant())) {
                        employeeNo = data.getContant();
                    }
                    // The phone is locked once a lead is matched, so no further edit can trigger
                    // the watcher's reset.
                    etPhone.setEnabled(false);
                    if (!TextUtils.isEmpty(data.getGENDER())) {
                        if (data.getGENDER().equals("10021001")) {
                            rbtSexMale.setChecked(true);
                            gender = 10021001;
                        } else if (data.getGENDER().equals("10021002")) {
                            rbtFemale.setChecked(true);
                            gender = 10021002;
                        } else {
                            rbtSexNo.setChecked(true);
                            gender = 10021003;
                        }
                    }
                    // Unless orderType is "65181003", classification is locked to "70671001",
                    // which makes at least one intention car mandatory at save.
                    if (!"65181003".equals(data.getOrderType())) {
                        rClass.setDefaultSel("70671001");
                        rClass.setIsEnable(false);
                        classify = "70671001";
                        //选中的是新车，意向车型必填
                        xingClassify.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(data.getClueSourceId())) {
                        comeChannelCodes = data.getClueSourceId();
                    }
                    // The channel row is locked only when a name came back; an id without a name
                    // is stored but stays editable.
                    if (!TextUtils.isEmpty(data.getClueSourceName())) {
                        tvComeChannel.setText(data.getClueSourceName());
                        layoutComeChannel.setEnabled(false);
                    }
                }
            }
        } else {
            etPhone.setEnabled(true);
        }

        // 接待顾问与线索归属顾问不同时申请转派
        if (!(Role.QTJD.equals(sp.getString("currentRole", "")))) {
            // This check is skipped for the QTJD role. A transfer is proposed when the record has
            // an owner name, a reception consultant is known, and the owner id differs from that
            // consultant. The full save payload goes along, and a RESULT_OK reply finishes this
            // screen.
            if (!TextUtils.isEmpty(data.getContantName()) && !TextUtils.isEmpty(receptionConsultant)) {
                if (!receptionConsultant.equals(data.getContant())) {
                    Intent intent = new Intent(EditCustomerActivity.this, TransferApplyActivityK.class);
                    intent.putExtra("map", (Serializable) getSaveParams());
                    intent.putExtra("name", data.getContantName());
                    intent.putExtra("phone", etPhone.getText().toString());
                    intent.putExtra("id", id);
                    intent.putExtra("noticeAlert", noticeAlert);
                    intent.putExtra("contant", data.getContant());
                    startActivityForResult(intent, TRANSFER_APPLY);
                }
            }
        }
    }

    //从预约过来
    private void setDataToViewZhan(AppointDetailsBean data) {
        // Fills the form from the appointment without a server call. potentialCustomersId is set
        // before the phone, so with the watcher already attached, writing an 11-character phone
        // starts the lead-scoped lookup.
        potentialCustomersId = data.getPotentialCustomersId();
        if (!TextUtils.isEmpty(data.getCustomerName())) {
            etUserName.setText(data.getCustomerName());
            // The cursor is placed at half the name length, and the field is then locked.
            etUserName.setSelection(etUserName.getText().length() / 2);
            etUserName.setEnabled(false);
        }
        if (!TextUtils.isEmpty(mobilePhone)) {
            etPhone.setText(mobilePhone);
            etPhone.setEnabled(false);
        }
        if (!TextUtils.isEmpty(data.getClueSources())) {

            comeChannelCodes = data.getClueSources();
            tvComeChannel.setText(data.getClueSourcesName());
            layoutComeChannel.setEnabled(false);
        }
        // Appends the appointment's intention cars. The row click callbacks are not wired on this
        // path.
        setIntentCarToList(data.getIntentDTOList());

        rClass.setVisibility(View.VISIBLE);
        llNum.setVisibility(View.VISIBLE);
        llNumMan.setVisibility(View.VISIBLE);
        llNumWoman.setVisibility(View.VISIBLE);
        llNumChild.setVisibility(View.VISIBLE);
        // The headcount fields feed afterTextChanged from here on, so every stepper change
        // recomputes etNum and tvNum.
        etNumMan.addTextChangedListener(this);
        etNumWoman.addTextChangedListener(this);
        etNumChild.addTextChangedListener(this);
        tvSaleNameSelect.setVisibility(View.VISIBLE);
        layoutValid.setVisibility(View.GONE);
        // Only this path makes the consultant row clickable.
        ll_sales_name.setOnClickListener(this);
        // Arrival time here is the device's current time, not the server's.
        tvTime.setText(DateUtil.longToDateString(new Date().getTime(), "yyyy-MM-dd HH:mm"));
        rgSex.setVisibility(View.VISIBLE);
        tvSex.setVisibility(View.GONE);
        // A known gender is shown and its buttons locked. Without one, the form defaults to the
        // male code 10021001 and stays editable.
        if (!TextUtils.isEmpty(data.getGender())) {
            for (int i = 0; i < rgSex.getChildCount(); i++) {
                (rgSex.getChildAt(i)).setEnabled(false);
            }
            if (data.getGender().equals("10021001")) {
                rbtSexMale.setChecked(true);
                gender = 10021001;
            } else if (data.getGender().equals("10021002")) {
                rbtFemale.setChecked(true);
                gender = 10021002;
            } else {
                rbtSexNo.setChecked(true);
                gender = 10021003;
            }
        } else {
            rbtSexMale.setChecked(true);
            gender = 10021001;
        }
        if (!TextUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }

        // The owner comes from the appointment. Without one, users outside the QTJD role become
        // the owner themselves.
        if (!TextUtils.isEmpty(data.getConsultantName())) {
            tvSaleNameOwer.setText(data.getConsultantName());
            employeeNo = data.getConsultant();
        } else if (!(Role.QTJD.equals(sp.getString("currentRole", "")))) {
            tvSaleNameOwer.setText(sp.getString("employee_name", ""));
            employeeNo = sp.getString("user_id", "");
        }
        Log.e("SHAREDPREFERENC==", "setDataToViewZhan: " + sp.getString("currentRole", ""));
        // Users outside the QTJD role also become the reception consultant, with the org id from
        // the "orgId" extra. For QTJD users receptionConsultant stays null, so getResult never
        // proposes a transfer.
        if (!(Role.QTJD.equals(sp.getString("currentRole", "")))) {
            tvSaleName.setText(sp.getString("employee_name", ""));
            receptionConsultant = sp.getString("user_id", "");
            receptionOrgId = userOrgId;
        }


    }

    /**
     * Fills the form from the detail and chooses the layout. Common fields are set first. Then,
     * when isFrom is "reception" or showEditor is non-empty, it builds either the editable
     * registration layout or the read-only detail layout, and sets up reject reasons and row
     * clicks. Gender must be set before the read-only branch, which turns it into text.
     */
    private void setViewContent(CustomerDetailQTBean.DataBean data, String showEditor,String serviceDate) {

        actionId = data.getTaskId();
        potentialCustomersId = data.getPotentialCustomersId();
        faceid = data.getFaceId();
        faceDataDigitallist = data.getFaceDataDigitalDTOList();
        //反显图片
        if (data.getFaceDataDigitalDTOList() != null && data.getFaceDataDigitalDTOList().size() > 0) {
            url = data.getFaceDataDigitalDTOList().get(0).getImgUrl();
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(headImg);
        }

        if (TextUtils.isEmpty(data.getCustomerName())) {
            customerName = "";
        } else {
            customerName = data.getCustomerName();
        }

        if (!TextUtils.isEmpty(data.getArriveDate())) {
            arriveDate = data.getArriveDate();
            // arriveDate must be a numeric millisecond string; the display uses minute precision.
            tvTime.setText(DateUtil.longToDateString(Long.parseLong(arriveDate), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(data.getReceptionConsultantName())) {
            consultantName = data.getReceptionConsultantName();
        }
        arrivePeopleNum = data.getArrivePeopleNum();
        Log.e("customerName==", "setViewContent: " + customerName);
        etUserName.setText(customerName);

        if (!TextUtils.isEmpty(data.getGender())) {
            if (data.getGender().equals("10021001")) {
                rbtSexMale.setChecked(true);
                gender = 10021001;
            } else if (data.getGender().equals("10021002")) {
                rbtFemale.setChecked(true);
                gender = 10021002;
            } else {
                rbtSexNo.setChecked(true);
                gender = 10021003;
            }
        } else {
            rbtSexMale.setChecked(true);
            gender = 10021001;
        }

        // A stored classification is shown and locked. Without one, the form defaults to
        // "70671002" and stays editable.
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(EditCustomerActivity.this, "7067");
        if (!TextUtils.isEmpty(data.getClassify())) {
            rClass.setData(list, data.getClassify()).setIsEnable(false);
            classify = data.getClassify();
        } else {
            rClass.setData(list, "70671002").setIsEnable(true);
            classify = "70671002";
        }
        if ("70671001".equals(classify)) {
            xingClassify.setVisibility(View.VISIBLE);
        } else {
            xingClassify.setVisibility(View.INVISIBLE);
        }
        tvSaleName.setText(consultantName);
        tvSaleNameOwer.setEnabled(false);
        Log.e("getPassangerStantName==", "setViewContent: " + data.getConsultantName());
        // The owner label takes the consultant name first, then the passenger sale consultant name
        // overrides it when present. employeeName and employeeNo below always come from the
        // consultant fields.
        if (!TextUtils.isEmpty(data.getConsultantName())) {
            tvSaleNameOwer.setText(data.getConsultantName());
        }
        Log.e("getPassangerStantName==", "setViewContent: " + data.getPassangerSaleConsultantName());
        if (!TextUtils.isEmpty(data.getPassangerSaleConsultantName())) {
            tvSaleNameOwer.setText(data.getPassangerSaleConsultantName());
        }
        employeeName = data.getConsultantName();
        employeeNo = data.getConsultantNo();
        //接待顾问
        receptionConsultant = data.getReceptionConsultantNo();
        id = data.getId();
        if (!TextUtils.isEmpty(data.getRemark())) {
            etRemark.setText(data.getRemark());
        }
        if (!TextUtils.isEmpty(data.getLeaveTime())) {
            tvLeaveTime.setText(DateUtil.longToDateString(Long.parseLong(data.getLeaveTime()), "yyyy-MM-dd HH:mm"));
        }

        tvSaleNameSelect.setVisibility(View.GONE);

        // Outside these two cases none of the layout switching below runs, and the form keeps its
        // initial layout.
        if ("reception".equals(isFrom) || !TextUtils.isEmpty(showEditor)) {

            // arriveDate holds epoch milliseconds, or keeps its "" default when the detail had no
            // arrive date; in that case currentDay stays empty.
            String currentDay =   TextUtils.isEmpty(arriveDate) ? "" : DateUtil.longToDateString(Long.parseLong(arriveDate), "yyyy-MM-dd");
            String  serverCurrentDay=     DateUtils.simpleDateFormat(serviceDate);
            Log.e("sdsdsdsd", "setViewContent: " +currentDay );
            Log.e("sdsdsdsd", "setViewContent: " +serverCurrentDay );
            // 当天到店且可编辑时进入登记状态，否则只读
            if (currentDay.equals(serverCurrentDay)  && !"reception".equals(isFrom) && ("1".equals(showEditor) || "2".equals(showEditor)) && !"66161002".equals(data.getAuditStatus()) && !"1".equals(data.getUnuseFlag()) && !"2".equals(data.getUnuseFlag())) {
                tvTitle.setText("客流登记");
                llSaveLayout.setVisibility(View.VISIBLE);
                rgSex.setVisibility(View.VISIBLE);

                //客流分类
                rClass.setVisibility(View.VISIBLE);
                tvClass.setVisibility(View.GONE);
                tvSex.setVisibility(View.GONE);
                tvAdd.setVisibility(View.GONE);
                tvMinus.setVisibility(View.GONE);
                // tvNum and the three counts are seeded before the headcount watchers are attached
                // below. These writes therefore neither recompute the total nor show the zero
                // toast.
                tvNum.setText(arrivePeopleNum + "");
                etNumMan.setText(data.getManNum());
                etNumWoman.setText(data.getWomanNum());
                etNumChild.setText(data.getKidNum());
                llNum.setVisibility(View.VISIBLE);
                llNumMan.setVisibility(View.VISIBLE);
                llNumWoman.setVisibility(View.VISIBLE);
                llNumChild.setVisibility(View.VISIBLE);
                // A stored phone is written while the watcher is attached, so an 11-character
                // number starts a lookup. Without a phone, noticeAlert makes save ask for
                // confirmation.
                if (!TextUtils.isEmpty(data.getMobilePhone())) {
                    etPhone.setText(data.getMobilePhone());
                    etPhone.setEnabled(false);
                } else {
                    //是否提示
                    noticeAlert = true;
                }
                // showEditor "2" keeps the registration layout but removes the steppers'
                // listeners. It also disables counts, name, gender, remark, visit type and car
                // selection.
                if ("2".equals(showEditor)) {
                    tvMinusMan.setOnClickListener(null);
                    tvAddMan.setOnClickListener(null);
                    etNumMan.setEnabled(false);
                    tvMinusWoman.setOnClickListener(null);
                    tvAddWoman.setOnClickListener(null);
                    etNumWoman.setEnabled(false);
                    tvMinusChild.setOnClickListener(null);
                    tvAddChild.setOnClickListener(null);
                    etNumChild.setEnabled(false);
                    rClass.setIsEnable(false);
                    etUserName.setEnabled(false);
                    etNum.setEnabled(false);
                    for (int i = 0; i < rgSex.getChildCount(); i++) {
                        (rgSex.getChildAt(i)).setEnabled(false);
                    }
                    tvAdd.setEnabled(false);
                    tvMinus.setEnabled(false);
                    etRemark.setEnabled(false);
                    // Clearing the listener drops the @OnClick binding for the row.
                    layoutComeType.setOnClickListener(null);
                    llCarType.setOnClickListener(null);
                    // The adapter goes read-only only when there are cars to show.
                    if (data.getIntentDTOList() != null && data.getIntentDTOList().size() > 0) {
                        adapter.setReadonly(true);
                    }
                } else {
                    etNumMan.addTextChangedListener(this);
                    etNumWoman.addTextChangedListener(this);
                    etNumChild.addTextChangedListener(this);
                }
                setIntentCarToList(data);


                isUpdate = data.getIsUpdate();
                if ("1".equals(data.getIsUpdate())) {
                    layoutValid.setVisibility(View.GONE);
                }
                // A stored visit type is shown and its picker unbound, so it cannot be changed.
                if (!TextUtils.isEmpty(data.getVisitType())) {
                    tvComeType.setText(SqlLiteUtil.getTcNameByCode(this, data.getVisitType()));
                    comeTypeCode = data.getVisitType();
                    layoutComeType.setOnClickListener(null);
                }
                if (!TextUtils.isEmpty(data.getClueSources())) {
                    comeChannelCodes = data.getClueSources();
                    tvComeChannel.setText(data.getClueSourcesName());
                    layoutComeChannel.setEnabled(false);
                }

            } else {
                // Read-only layout: read becomes true and every input is disabled or swapped for a
                // text view.
                read = true;
                tvTitle.setText("客流明细");
                llSaveLayout.setVisibility(View.GONE);
                ll_time_select.setEnabled(false);
                /**
                 * 基础显示
                 */
                etRemark.setEnabled(false);
                if (!TextUtils.isEmpty(data.getMobilePhone())) {
                    // The watcher is removed first, so writing the phone does not run a lookup
                    // that would reset the shown data.
                    etPhone.removeTextChangedListener(textWatcher);
                    etPhone.setText(data.getMobilePhone());
                }
                etPhone.setEnabled(false);
                etPhone.setHint("");
                etUserName.setEnabled(false);
                etUserName.setHint("");
                headImgRightIcon.setVisibility(View.GONE);
                llImg.setEnabled(false);
                reLeaveTimeLayout.setEnabled(false);
                tvAdd.setVisibility(View.GONE);
                tvMinus.setVisibility(View.GONE);
                tvTimeSelect.setVisibility(View.GONE);
                llLeaveTime.setEnabled(false);
                tvLeaveTimeSelect.setVisibility(View.GONE);
                rgSex.setVisibility(View.GONE);
                rClass.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
                tvClass.setVisibility(View.VISIBLE);
                etNum.setSelected(false);
                tvSpeak.setVisibility(View.GONE);
                // Relies on gender having been set earlier in this method.
                if (gender == 10021001) {
                    tvSex.setText("先生");
                } else if (gender == 10021002) {
                    tvSex.setText("女士");
                } else {
                    tvSex.setText("未知");
                }
                tvLeaveTime.setHint("");
                llReadNum.setVisibility(View.VISIBLE);
                llReadNumMan.setVisibility(View.VISIBLE);
                llReadNumWoman.setVisibility(View.VISIBLE);
                llReadNumChild.setVisibility(View.VISIBLE);
                // Read-only totals go to etNum and to the separate per-group text views rather
                // than the count inputs.
                etNum.setText(arrivePeopleNum + "");
                tvNumMan.setText(data.getManNum());
                tvNumWoman.setText(data.getWomanNum());
                tvNumChild.setText(data.getKidNum());
                if (!TextUtils.isEmpty(data.getClassify())) {
                    tvClass.setText(SqlLiteUtil.getTcNameByCode(ContextHelper.getContext(), data.getClassify()));
                }
                /**
                 * 是否有效
                 */
                groupValid.setVisibility(View.GONE);
                tvComeValid.setVisibility(View.VISIBLE);
                // unuseFlag "2" shows the stored reason as text, with its picker disabled.
                if ("2".equals(data.getUnuseFlag())) {
                    tvComeValid.setText("无效");
                    layoutValidReason.setEnabled(false);
                    layoutValidReason.setVisibility(View.VISIBLE);
                    tvValidReason.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    tvValidReasonDetail.setVisibility(View.VISIBLE);
                    tvValidReasonDetail.setText(SqlLiteUtil.getTcNameByCode(this, data.getUnuseReason()));
                    validReason = data.getUnuseReason();
                } else {
                    tvComeValid.setText("有效");
                }

                // An invalid request under audit ("66161002" with auditType "2") replaces the
                // validity label but shows the same reason.
                if ("66161002".equals(data.getAuditStatus()) && "2".equals(data.getAuditType())) {
                    tvComeValid.setText("无效审核中");
                    layoutValidReason.setEnabled(false);
                    layoutValidReason.setVisibility(View.VISIBLE);
                    tvValidReason.setVisibility(View.GONE);
                    imageView3.setVisibility(View.GONE);
                    tvValidReasonDetail.setVisibility(View.VISIBLE);
                    tvValidReasonDetail.setText(SqlLiteUtil.getTcNameByCode(this, data.getUnuseReason()));
                    validReason = data.getUnuseReason();
                }
                /**
                 * 来访方式
                 */
                tvComeType.setVisibility(View.GONE);
                imageView1.setVisibility(View.GONE);
                layoutComeType.setOnClickListener(null);
                if (!TextUtils.isEmpty(data.getVisitType())) {
                    tvComeTypeDetail.setVisibility(View.VISIBLE);
                    tvComeTypeDetail.setText(SqlLiteUtil.getTcNameByCode(this, data.getVisitType()));
                }

                /**
                 * 来访次数
                 */
                comeNum.setVisibility(View.GONE);
                // The visit count is shown only as the dictionary name of the record's code; the
                // option group stays hidden.
                if (!TextUtils.isEmpty(data.getVisitTimes())) {
                    tvComeNumDetail.setText(SqlLiteUtil.getTcNameByCode(this, data.getVisitTimes()));
                    tvComeNumDetail.setVisibility(View.VISIBLE);
                }
                /**
                 * 来源渠道
                 */
                imageView2.setVisibility(View.GONE);
                tvComeChannel.setVisibility(View.GONE);
                layoutComeChannel.setOnClickListener(null);
                if (!TextUtils.isEmpty(data.getClueSourcesName())) {
                    tvComeChannelDetail.setVisibility(View.VISIBLE);
                    tvComeChannelDetail.setText(data.getClueSourcesName());
                }

                // Cars are listed only when present. With none, the list views keep their layout
                // defaults.
                tvCarSelect.setVisibility(View.GONE);
                //意向车型
                if (data.getIntentDTOList() != null && data.getIntentDTOList().size() > 0) {
                    llAddCarType.setVisibility(View.GONE);
                    adapter.setReadonly(read);
                    setIntentCarToList(data);
                }
            }
            // Reject reasons apply to both layouts: auditType "1" shows the transfer reject
            // reason, and "2" shows the invalid-request reject reason.
            if ("66161004".equals(data.getAuditStatus())) {   //审核驳回
                layoutRebackReason.setVisibility(View.VISIBLE);
                etRebackReason.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                if ("1".equals(data.getAuditType())) {
                    etRebackReason.setText(data.getTransferRejectReason());
                } else if ("2".equals(data.getAuditType())) {
                    etRebackReason.setText(data.getUnuseRejectReason());
                }
            }
            // Delete, main-pick and remark callbacks are wired only here, after the lists are
            // filled.
            setCarTypeItemClick();

        }

        // Feature config is cached with Hawk. A speech value of 10041002 hides the voice button,
        // whatever the layout.
        FunctionConfigBean bean = Hawk.get("functionConfig");
        if (null != bean && bean.getSpeech() == 10041002) {
            tvSpeak.setVisibility(View.GONE);
            tvSpeak.setVisibility(View.GONE);
        }

    }


    /**
     * Appends appointment cars to both lists without clearing them and shows the list, or shows
     * the placeholder when there are none. carId joins ids with commas; brand id "12" and series
     * id "34" become "12,34". isMainIntent is copied from the source unchanged.
     */
    private void setIntentCarToList(List<AppointDetailsBean.IntentDTOListBean> intentDTOList) {

        if (intentDTOList != null && intentDTOList.size() > 0) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            for (int i = 0; i < intentDTOList.size(); i++) {
                CarTypelistBean carTypebean = new CarTypelistBean();
                carTypebean.setCarName(intentDTOList.get(i).getIntentCar());
                carTypebean.setRemark(intentDTOList.get(i).getRemark());
                carTypebean.setIntentBrandName(intentDTOList.get(i).getIntentBrandName());
                carTypebean.setIntentSeriesName(intentDTOList.get(i).getIntentSeriesName());
                carTypebean.setIntentModelName(intentDTOList.get(i).getIntentModelName());
                carTypebean.setIntentPackageName(intentDTOList.get(i).getIntentPackageName());
                carTypebean.setIntentColorName(intentDTOList.get(i).getIntentColorName());
                if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentBrandId())) {
                    carTypebean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId());
                } else {
                    if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentModelId())) {
                        carTypebean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId() + "," + intentDTOList.get(i).getIntentModelId());
                    } else {
                        if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentPackageId())) {
                            carTypebean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId() + "," + intentDTOList.get(i).getIntentModelId() + "," + intentDTOList.get(i).getIntentPackageId());
                        } else {
                            if (!TextUtils.isEmpty(intentDTOList.get(i).getIntentColorId())) {
                                carTypebean.setCarId(intentDTOList.get(i).getIntentBrandId() + "," + intentDTOList.get(i).getIntentSeriesId() + "," + intentDTOList.get(i).getIntentModelId() + "," + intentDTOList.get(i).getIntentPackageId() + "," + intentDTOList.get(i).getIntentColorId());
                            }
                        }
                    }
                }
                carTypelistBeans.add(carTypebean);

                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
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
            // setAdapter after the loop refreshes the list with the appended rows.
            lvCarSelect.setAdapter(adapter);
        } else {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }

    }

    private void checkComeChannelIsOnline(String comeChannelCodes) {
        RetrofitUtils.getInstance(EditCustomerActivity.this).getRetrofit()
                .create(CustomerApi.class).checkClueSourceById(comeChannelCodes)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<RepeatPhoneBean>(loading, EditCustomerActivity.this) {
                    @Override
                    public void onNext(RepeatPhoneBean jsonString) {
                        if (jsonString.isSuccess()) {
                            if (jsonString.getData() != null) {
                                if ("ON".equals(jsonString.getData().getClueSourceCode())) {
                                    layoutComeChannel.setEnabled(false);
                                } else {
                                    layoutComeChannel.setEnabled(true);
                                }
                            }
                        }
                    }

                });

    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The consultant picker returns under request code 0 with the chosen user's name, user
            // id and org id.
            case R.id.ll_sales_name:
                KeyboardUtils.hideKeyboard(ll_sales_name);
                Intent intent = new Intent(EditCustomerActivity.this, SalesNameActivity.class);
                intent.putExtra("salesNameBeans", (Serializable) salesNameBeans);
                startActivityForResult(intent, 0);
                break;

            // Stepper taps call add and minus with the matching count field; the minus view is
            // only used to hide the keyboard.
            case R.id.tv_add_man:

                add(tvMinusMan, etNumMan);
                break;
            case R.id.tv_minus_man://减1

                minus(tvMinusMan, etNumMan);
                break;
            case R.id.tv_add_woman:    //加1

                add(tvMinusWoman, etNumWoman);
                break;
            case R.id.tv_minus_woman://减1

                minus(tvMinusWoman, etNumWoman);
                break;
            case R.id.tv_add_child:    //加1

                add(tvMinusChild, etNumChild);
                break;
            case R.id.tv_minus_child://减1

                minus(tvMinusChild, etNumChild);
                break;
            case R.id.tv_left:
                KeyboardUtils.hideKeyboard(tvLeft);
                finish();
                break;

            // The leave-time picker is built for tvLeaveTime with the arrival time text, and it
            // must be built before pvTimeArrive is shown.
            case R.id.re_leave_time_layout:
                //隐藏键盘
                KeyboardUtils.hideKeyboard(ll_time_select);
                getTimerPickerOnLyCurrentLeaveTime(tvLeaveTime, getTimeString(tvTime));
                pvTimeArrive.show();

                break;
            case R.id.tv_save: //保存
                // getSaveParams sends buttonType "3". Both this value and status are set before
                // validation runs.
                buttonType = "3";
                isSaveClick = true;
                //隐藏键盘
                KeyboardUtils.hideKeyboard(tvSave);
                status = 10011001;
                // Checks run in order, and the first failure shows a toast and breaks out of the
                // switch, still reaching the tracking call. The order is: arrival time, a non-zero
                // total, phone format (only when a phone is entered), reception consultant,
                // classification, a car for "70671001", visit type label, then channel codes.
                if ("0".equals(isVaild)) {
                    if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                        Toast.makeText(EditCustomerActivity.this, "进店时间不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (TextUtils.isEmpty(tvNum.getText().toString().trim()) || tvNum.getText().toString().trim().equals("0")) {
                        Toast.makeText(EditCustomerActivity.this, "人数不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (!TextUtils.isEmpty(etPhone.getText().toString()) && !BaseFragment.isPhoneNumber(etPhone.getText().toString())) {
                        Toast.makeText(EditCustomerActivity.this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (TextUtils.isEmpty(tvSaleName.getText().toString())) {
                        Toast.makeText(EditCustomerActivity.this, "接待顾问不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (TextUtils.isEmpty(classify)) {
                        Toast.makeText(EditCustomerActivity.this, "客流分类不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else if ("70671001".equals(classify) && carIdUpdataBeanList.size() == 0) {  //新车的意向车型为必填
                        Toast.makeText(EditCustomerActivity.this, "意向车型不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (TextUtils.isEmpty(tvComeType.getText().toString())) {
                        Toast.makeText(EditCustomerActivity.this, "来访方式不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else if (TextUtils.isEmpty(comeChannelCodes)) {
                        Toast.makeText(EditCustomerActivity.this, "来源渠道不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        // With noticeAlert set and a phone entered, save waits for confirmation;
                        // closing the dialog sends nothing.
                        if (noticeAlert && !TextUtils.isEmpty(etPhone.getText().toString())) {
                            new IosAlertDialog(EditCustomerActivity.this).builder()
                                    .setMsg("请确认手机号是否正确，保存后不可修改")
                                    .setPositiveButton("保存", new View.OnClickListener() {
                                        @SensorsDataInstrumented
                                        @Override
                                        public void onClick(View v) {
                                            doNewSave();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }).setNegativeButton("关闭", null)
                                    .setCancelable(true)
                                    .show();
                        } else {
                            doNewSave();
                        }
                    }
                } else if ("1".equals(isVaild)) {
                    // An invalid visit needs only the reason label; all the other checks are
                    // skipped before doNewSave.
                    if (TextUtils.isEmpty(tvValidReason.getText().toString())) {
                        Toast.makeText(EditCustomerActivity.this, "无效原因不能为空", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    doNewSave();
                }

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }// 减1

    /**
     * Decrements a count field with a floor of 0, and empty text becomes "0". Example: "3" becomes
     * "2", and "0" stays "0". The parameters shadow the tvMinus and tvNum fields, so tvNum here is
     * the count field passed in. Where the headcount watcher is attached, each setText also
     * updates the total.
     */
    public void minus(TextView tvMinus, EditText tvNum) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(tvMinus);
        if (tvNum.getText().toString().trim().equals("0")) {
            tvNum.setText("0");
        } else {
            if (!TextUtils.isEmpty(tvNum.getText().toString())) {
                tvNum.setText((Integer.parseInt(tvNum.getText().toString()) - 1) + "");
            } else {
                tvNum.setText("0");
            }
        }
    }  //加1

    /**
     * Increments up to 999: "999" stays, "5" becomes "6", and empty text becomes "1". As in minus,
     * the parameters shadow fields of the same names.
     */
    public void add(TextView tvMinus, EditText tvNum) {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(tvMinus);
        if (tvNum.getText().toString().trim().equals("999")) {
            tvNum.setText("999");
        } else {
            if (!TextUtils.isEmpty(tvNum.getText().toString())) {
                tvNum.setText((Integer.parseInt(tvNum.getText().toString()) + 1) + "");
            } else {
                tvNum.setText("1");
            }
        }
    }

    /**
     * Builds the save body from the current views and fields. tvNum must hold digits because
     * Integer.parseInt reads it. Empty group counts are sent as 0 and an empty leave time as "".
     * The intention list object itself is put into the map.
     */
    private HashMap<String, Object> getSaveParams() {
        HashMap<String, Object> map = new HashMap<>();
        // unuseFlag and unuseReason are added only for an invalid visit; a valid one omits both
        // keys.
        if ("1".equals(isVaild)) {
            map.put("unuseFlag", isVaild);
            map.put("unuseReason", validReason);
        }

        map.put("customerName", etUserName.getText().toString().trim());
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

        map.put("arriveDate", getTimeString(tvTime));
        if (!TextUtils.isEmpty(tvLeaveTime.getText().toString())) {
            map.put("leaveTime", getTimeString(tvLeaveTime));
        } else {
            map.put("leaveTime", "");
        }

        map.put("mobilePhone", etPhone.getText().toString().trim());
        map.put("employeeNo", employeeNo);
        map.put("remark", etRemark.getText().toString().trim());
        map.put("gender", gender);
        map.put("employeeName", employeeName);
        map.put("buttonType", buttonType);
        map.put("id", id);
        map.put("classify", classify);
        map.put("orgId", sp.getString(Configure.ORG_ID, ""));
        map.put("receptionConsultant", receptionConsultant);
        map.put("receptionOrgId", receptionOrgId);
        map.put("intentDTOList", carIdUpdataBeanList);
        map.put("visitType", comeTypeCode);
        map.put("clueSources", comeChannelCodes);
        // The appointment path sends actionId under both "actionId" and "taskId". Other paths send
        // "taskId" only when the detail supplied a task id.
        if ("NeedToDoDetailsActivity".equals(isFrom)) {
            map.put("actionId", actionId);
            map.put("taskId", actionId);
        } else if (!TextUtils.isEmpty(actionId)) {
            map.put("taskId", actionId);
        }
        map.put("faceId", faceid);
        map.put("imgUrl", url);
        map.put("faceDataDigitallist", faceDataDigitallist);
        // The lead id goes along only with a phone, so an emptied phone drops the link.
        if (!TextUtils.isEmpty(etPhone.getText().toString())) {
            map.put("potentialCustomersId", potentialCustomersId);
        }

        return map;
    }


    /**
     * Posts getSaveParams as a JSON body. Flag "1" shows the success toast and closes, flag "0"
     * shows the server message and keeps the form, and any other flag changes nothing.
     */
    private void doNewSave() {
        loading.show();
        //客流登记保存接口
        HashMap<String, Object> map = getSaveParams();
        Log.e("编辑客流", map.toString());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).doNewSave(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DoNewSaveBean>(loading, this) {
                    @Override
                    public void onNext(DoNewSaveBean jsonString) {
                        if ("1".equals(jsonString.getData().getFlag())) {
                            Toast.makeText(EditCustomerActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else if ("0".equals(jsonString.getData().getFlag())) {
                            ToastUtil.l(jsonString.getData().getMsg());
                        }
                    }

                });
    }

    /**
     * Maps the checked button to the gender code. Any id other than the two named ones, including
     * the -1 sent by clearCheck, lands on 10021002.
     */
    @SensorsDataInstrumented
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbt_sex_no) {
            gender = 10021003;          //未知
        } else if (checkedId == R.id.rbt_sex_male) {
            gender = 10021001;          //先生
        } else {
            gender = 10021002;          //女士
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    private void setIntentCarToList(CustomerDetailQTBean.DataBean data) {

        // A null detail or a null or empty intention list shows the placeholder layout instead of
        // the list.
        if (data == null || data.getIntentDTOList() == null || data.getIntentDTOList().size() <= 0) {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        } else {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);
            // Same mapping as the appointment overload, except the display name comes from
            // getCarName. Entries are appended, so calling it twice would list each car twice.
            for (int i = 0; i < data.getIntentDTOList().size(); i++) {
                CarTypelistBean carTypebean = new CarTypelistBean();
                carTypebean.setCarName(data.getIntentDTOList().get(i).getCarName());
                carTypebean.setRemark(data.getIntentDTOList().get(i).getRemark());
                carTypebean.setIntentBrandName(data.getIntentDTOList().get(i).getIntentBrandName());
                carTypebean.setIntentSeriesName(data.getIntentDTOList().get(i).getIntentSeriesName());
                carTypebean.setIntentModelName(data.getIntentDTOList().get(i).getIntentModelName());
                carTypebean.setIntentPackageName(data.getIntentDTOList().get(i).getIntentPackageName());
                carTypebean.setIntentColorName(data.getIntentDTOList().get(i).getIntentColorName());
                if (!TextUtils.isEmpty(data.getIntentDTOList().get(i).getIntentBrandId())) {
                    carTypebean.setCarId(data.getIntentDTOList().get(i).getIntentBrandId() + "," + data.getIntentDTOList().get(i).getIntentSeriesId());
                } else {
                    if (!TextUtils.isEmpty(data.getIntentDTOList().get(i).getIntentModelId())) {
                        carTypebean.setCarId(data.getIntentDTOList().get(i).getIntentBrandId() + "," + data.getIntentDTOList().get(i).getIntentSeriesId() + "," + data.getIntentDTOList().get(i).getIntentModelId());
                    } else {
                        if (!TextUtils.isEmpty(data.getIntentDTOList().get(i).getIntentPackageId())) {
                            carTypebean.setCarId(data.getIntentDTOList().get(i).getIntentBrandId() + "," + data.getIntentDTOList().get(i).getIntentSeriesId() + "," + data.getIntentDTOList().get(i).getIntentModelId() + "," + data.getIntentDTOList().get(i).getIntentPackageId());
                        } else {
                            if (!TextUtils.isEmpty(data.getIntentDTOList().get(i).getIntentColorId())) {
                                carTypebean.setCarId(data.getIntentDTOList().get(i).getIntentBrandId() + "," + data.getIntentDTOList().get(i).getIntentSeriesId() + "," + data.getIntentDTOList().get(i).getIntentModelId() + "," + data.getIntentDTOList().get(i).getIntentPackageId() + "," + data.getIntentDTOList().get(i).getIntentColorId());
                            }
                        }
                    }
                }

                carTypelistBeans.add(carTypebean);

                CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                carIdUpdataBean.setIsMainIntent(data.getIntentDTOList().get(i).getIsMainIntent());
                carIdUpdataBean.setIntentBrand(data.getIntentDTOList().get(i).getIntentBrandId());
                carIdUpdataBean.setIntentSeries(data.getIntentDTOList().get(i).getIntentSeriesId());
                carIdUpdataBean.setIntentModel(data.getIntentDTOList().get(i).getIntentModelId());
                carIdUpdataBean.setIntentPackage(data.getIntentDTOList().get(i).getIntentPackageId());
                carIdUpdataBean.setIntentColor(data.getIntentDTOList().get(i).getIntentColorId());
                carIdUpdataBean.setIntentBrandName(data.getIntentDTOList().get(i).getIntentBrandName());
                carIdUpdataBean.setIntentSeriesName(data.getIntentDTOList().get(i).getIntentSeriesName());
                carIdUpdataBean.setIntentModelName(data.getIntentDTOList().get(i).getIntentModelName());
                carIdUpdataBean.setIntentPackageName(data.getIntentDTOList().get(i).getIntentPackageName());
                carIdUpdataBean.setIntentColorName(data.getIntentDTOList().get(i).getIntentColorName());
                carIdUpdataBean.setRemark(data.getIntentDTOList().get(i).getRemark());
                carIdUpdataBeanList.add(carIdUpdataBean);
            }

            Log.e("意向车型==", carTypelistBeans.toString());
            lvCarSelect.setAdapter(adapter);


        }


    }

    /**
     * Dispatches on request code and handles only RESULT_OK replies; cancelled screens leave the
     * form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 0) {
            SaleNameByMenuIdBean.DataBean dataBean = (SaleNameByMenuIdBean.DataBean) data.getSerializableExtra("SalesName");
            tvSaleName.setText(dataBean.getUserName());
            // The picked consultant's org id and user id become the reception fields sent on save.
            receptionOrgId = dataBean.getOrgId();
            receptionConsultant = dataBean.getUserId();

        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 100) {
            url = data.getStringExtra("url");
            faceid = data.getStringExtra("faceid");
            // The picked face replaces any list loaded from the detail with a single entry.
            faceDataDigitallist = new ArrayList<>();
            faceDataDigitallist.add((ChooseHeadBeanK.DataBean) data.getSerializableExtra("faceDataDigitalBean"));
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).into(headImg);
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 1) {
            Log.e("RESULT_OK==1", "1" + "onActivityResult: " + data.getStringExtra("resultTest"));
            etRemark.setText(data.getStringExtra("resultTest"));
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 4) {
            comeChannelCodes = data.getStringExtra("ids");
            tvComeChannel.setText(data.getStringExtra("clueName"));

        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == INTENTION_CAR_REMARK) {
            String remark = data.getStringExtra("remark");
            // position falls back to 0. Both lists are updated at that index so they stay aligned.
            int position = data.getIntExtra("position", 0);
            carTypelistBeans.get(position).setRemark(remark);
            carIdUpdataBeanList.get(position).setRemark(remark);
            adapter.notifyDataSetChanged();

        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == TRANSFER_APPLY) {
            finish();
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 101) {
            // Index into list as stored by the last one-argument lookup; it defaults to 0 if
            // missing.
            int selectedIndex = data.getIntExtra("selectedIndex", 0);
            getResult(list.get(selectedIndex));
        } else if (resultCode == android.app.Activity.RESULT_OK && requestCode == 3) {
            // anyway carries a "不限" label when the user stopped at a level. When it is empty, come
            // names the class of the deepest level picked. brandsall and seriessdict are read in
            // every case.
            String s = data.getStringExtra("anyway");
            String com = data.getStringExtra("come");

            brandsallBean = (BrandsallBean) data.getSerializableExtra("brandsall");
            seriessdictBean = (SeriessdictBean) data.getSerializableExtra("seriessdict");
            llAddCarType.setVisibility(View.VISIBLE);
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            // "车型不限" stops at the series, so carId is "brandId,seriesId"; brand 7 and series 21
            // give "7,21".
            if (!TextUtils.isEmpty(s)) {
                if (s.equals("车型不限")) {
                    CarTypelistBean carTypebean = new CarTypelistBean();
                    carTypebean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypebean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypebean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId());
                    carTypebean.setRemark("");
                    carTypelistBeans.add(carTypebean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));
                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));
                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());
                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());

                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else {
                    // "配置不限" stops at the model and adds modelsdict. "颜色不限" stops at the package
                    // and also reads configsdict, giving a four-part carId.
                    if (s.equals("配置不限")) {
                        modelsdictBean = (com.galnovex.dms.cyx.bean.ModelsdictBean) data.getSerializableExtra("modelsdict");
                        CarTypelistBean carTypebean = new CarTypelistBean();
                        carTypebean.setIntentBrandName(brandsallBean.getBrandName());
                        carTypebean.setIntentSeriesName(seriessdictBean.getSeriesName());
                        carTypebean.setIntentModelName(modelsdictBean.getModelName());
                        carTypebean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId());
                        carTypebean.setRemark("");
                        carTypelistBeans.add(carTypebean);
                        lvCarSelect.setAdapter(adapter);
                        CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
                        carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));

                        carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));

                        carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                        carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());

                        carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());

                        carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());

                        carIdUpdataBeanList.add(carIdUpdataBean);
                    } else if (s.equals("颜色不限")) {
                        modelsdictBean = (com.galnovex.dms.cyx.bean.ModelsdictBean) data.getSerializableExtra("modelsdict");
                        configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                        CarTypelistBean carTypebean = new CarTypelistBean();
                        carTypebean.setIntentBrandName(brandsallBean.getBrandName());
                        carTypebean.setIntentSeriesName(seriessdictBean.getSeriesName());
                        carTypebean.setIntentModelName(modelsdictBean.getModelName());
                        carTypebean.setIntentPackageName(configsdictBean.getConfigName());
                        carTypebean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId());
                        carTypebean.setRemark("");
                        carTypelistBeans.add(carTypebean);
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
                }

            } else {
                // come values "ModelsdictBean", "Carinfo_ConfigsdictBean" and "ColorsallBean"
                // mirror those levels. The last one also reads colorsallpojo, giving a five-part
                // carId.
                if (com.equals("ModelsdictBean")) {
                    modelsdictBean = (com.galnovex.dms.cyx.bean.ModelsdictBean) data.getSerializableExtra("modelsdict");
                    CarTypelistBean carTypebean = new CarTypelistBean();
                    carTypebean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypebean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypebean.setIntentModelName(modelsdictBean.getModelName());
                    carTypebean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId());
                    carTypebean.setRemark("");
                    carTypelistBeans.add(carTypebean);
                    lvCarSelect.setAdapter(adapter);
                    CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();

                    carIdUpdataBean.setIntentBrand(String.valueOf(brandsallBean.getBrandId()));

                    carIdUpdataBean.setIntentSeries(String.valueOf(seriessdictBean.getSeriesId()));

                    carIdUpdataBean.setIntentModel(String.valueOf(modelsdictBean.getModelId()));

                    carIdUpdataBean.setIntentBrandName(brandsallBean.getBrandName());

                    carIdUpdataBean.setIntentSeriesName(seriessdictBean.getSeriesName());

                    carIdUpdataBean.setIntentModelName(modelsdictBean.getModelName());

                    carIdUpdataBeanList.add(carIdUpdataBean);
                } else if (com.equals("Carinfo_ConfigsdictBean")) {
                    modelsdictBean = (com.galnovex.dms.cyx.bean.ModelsdictBean) data.getSerializableExtra("modelsdict");
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    CarTypelistBean carTypebean = new CarTypelistBean();
                    carTypebean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypebean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypebean.setIntentModelName(modelsdictBean.getModelName());
                    carTypebean.setIntentPackageName(configsdictBean.getConfigName());
                    carTypebean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId());
                    carTypebean.setRemark("");
                    carTypelistBeans.add(carTypebean);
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
                } else if (com.equals("ColorsallBean")) {
                    modelsdictBean = (com.galnovex.dms.cyx.bean.ModelsdictBean) data.getSerializableExtra("modelsdict");
                    configsdictBean = (Carinfo_ConfigsdictBean) data.getSerializableExtra("configsdict");
                    colorsallBean = (ColorsallBean) data.getSerializableExtra("colorsallpojo");
                    CarTypelistBean carTypebean = new CarTypelistBean();
                    carTypebean.setIntentBrandName(brandsallBean.getBrandName());
                    carTypebean.setIntentSeriesName(seriessdictBean.getSeriesName());
                    carTypebean.setIntentModelName(modelsdictBean.getModelName());
                    carTypebean.setIntentPackageName(configsdictBean.getConfigName());
                    carTypebean.setIntentColorName(colorsallBean.getColorName());
                    carTypebean.setCarId(brandsallBean.getBrandId() + "," + seriessdictBean.getSeriesId() + "," + modelsdictBean.getModelId() + "," + configsdictBean.getPackageId() + "," + colorsallBean.getColorId());
                    carTypebean.setRemark("");
                    carTypelistBeans.add(carTypebean);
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

            // After any add, the first entry becomes main ("10041001") and all others "10041002",
            // so a main pick made earlier in the list is reset. Example: three entries give
            // 10041001, 10041002, 10041002.
            for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                if (i == 0) {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                } else {
                    carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                }
                Log.e("意向车型", carIdUpdataBeanList.get(i).getCarName() + " size" + carIdUpdataBeanList.size());
            }

        }

    }

    /**
     * Handles the adapter's row callbacks by clicked view id: delete, choose main, and two ways
     * into the remark dialog. Every change applies to both lists at the same position.
     */
    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {

                if (view.getId() == R.id.tv_delete) {
                    // Deleting the main entry promotes the new first one. Example: with A (main),
                    // B and C, deleting A makes B main, and the adapter marks row 0.
                    if ("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())) {

                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                        if (carIdUpdataBeanList.size() > 0) {
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            adapter.setChecked(0);
                        }
                    } else {
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list shows the placeholder again and hides the add row.
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.ll) {
                    // Tapping a row makes it the only main entry.
                    adapter.setChecked(position);
                    for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                        if (i == position) {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        } else {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_shuoming) {
                    // Opens the remark dialog with the current remark, while tv_edit below opens
                    // it blank. Both return under INTENTION_CAR_REMARK with the row position.
                    Intent intent = new Intent(EditCustomerActivity.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position", position);
                    startActivityForResult(intent, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) {
                    Intent intent = new Intent(EditCustomerActivity.this, IntentCarTypeRemarkDialog.class);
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

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by the three count fields. It sums them, treating empty text as 0, and writes the
     * total to both etNum and tvNum, because save validates and sends tvNum. Example: man "2",
     * woman "1" and child "" give "3". A total of 0 shows a toast but does not block typing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int man = TextUtils.isEmpty(etNumMan.getText().toString()) ? 0 : Integer.parseInt(etNumMan.getText().toString());
        int woman = TextUtils.isEmpty(etNumWoman.getText().toString()) ? 0 : Integer.parseInt(etNumWoman.getText().toString());
        int child = TextUtils.isEmpty(etNumChild.getText().toString()) ? 0 : Integer.parseInt(etNumChild.getText().toString());
        etNum.setText((man + woman + child) + "");
        tvNum.setText((man + woman + child) + "");
        if (etNum.getText().toString().equals("0")) {
            Toast.makeText(this, "客流人数不得小于1人", Toast.LENGTH_SHORT).show();
        }

    }


}
