package com.galnovex.dms.cyx;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CompetBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.ZdzBuyCarCodeBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerCompanyBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for editing an existing potential customer. It reuses the add layout and retitles it, and
 * it only starts loading the record after the intent levels have arrived.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener, TextWatcher {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.icon_business_alis)
    TextView iconBusinessAlis;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_stages)
    TextView tvStages;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.tv_come)
    TextView tvCome;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.re_contact)
    LinearLayout reContact;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_buy_type_sign)
    TextView tvBuyTypeSign;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.ll_wsl_drive_layout)
    LinearLayout llWslDriveLayout;

    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;

    @BindView(R.id.tv_customer_type) //对应 【客户类型】
            TextView tvCustomerType;
    @BindView(R.id.layout_customer_type) //对应 【客户类型】
            RelativeLayout layoutCustomerType;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    private String customerTypeCode = ""; //客户类型
    private String customerClassCode = ""; //客户分类
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;

    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.layout_zdz_company_code)
    RelativeLayout layoutZdzCompanyCode;

    @BindView(R.id.layout_zdz_buy_car_code)
    RelativeLayout layoutZdzBuyCarCode;
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;

    private String vipClassCode;

    private String zdzCompanyId;

    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();

    private String isFrom;
    private String intentLevel = "";
    private String buyType = "";
    private String clueType;
    private String paymentMethod = "";
    private String dataType;
    private ArrayList<CompetBean> competBeanList = new ArrayList<>();
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    private List<Map<String, String>> paramsCompet = new ArrayList<>();
    private String[] buyCarFactor = {};
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();
    private boolean rbtSaveAddIsClick = false;
    private String inOutCode = "";
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(EditArchievActivityTel.this, 0);
        }
    };
    private int[] i;
    private String customerBusinessId;
    private CustomerByIdBean.DataBean customerByIdBean;
    private String recordVersion;
    private String potentialCustomersId;
    private CarTypeListAdapter adapter;
    private IntentLevelAdapter levelAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_archiev_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(EditArchievActivityTel.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(EditArchievActivityTel.this, true);
        adapter = new CarTypeListAdapter(carTypelistBeans, this);
        iconBusinessAlis.setVisibility(View.GONE);
        llIntroduceLayout.setVisibility(View.VISIBLE);
        llIntroduce.setEnabled(false);
        // These extras must be read before getIntentLevel runs, because its success callback
        // passes customerBusinessId on to getCustomerById.
        customerBusinessId = getIntent().getStringExtra("customerBusinessId");
        clueType = getIntent().getStringExtra("clueType");
        isFrom = getIntent().getStringExtra("isFrom");
        // The screen starts with personal selected and company unselected.
        // changeIndustryXingVisible reads this selection state.
        tvUserCompany.setSelected(false);
        tvPersonal.setSelected(true);
        tvPersonal.setTypeface(Typeface.DEFAULT_BOLD);
        tvUserCompany.setTypeface(Typeface.DEFAULT);
        reContact.setVisibility(View.GONE);
        tvBuyTypeSign.setText("购买类型");
        tvTitle.setText("编辑潜客");
        getTimerPickerNoHour(tvBuyTimeSelect);
        tvNo.setSelected(false);
        rbtSaveAdd.setSelected(true);
        tvMale.setSelected(false);
        tvFemale.setSelected(false);
        levelAdapter = new IntentLevelAdapter(levelBeanList, this);
        listLevelPopup.setAdapter(levelAdapter);
        // The customer record is fetched only from inside this call's success path. If the level
        // request fails or returns no data, the form is never filled.
        getIntentLevel();


        llWslDriveLayout.setVisibility(View.GONE);
        tvFirst.setSelected(false);
        tvAgin.setSelected(false);
        tvRepalce.setSelected(false);
        tvAll.setSelected(false);
        tvSome.setSelected(false);
        tvStages.setSelected(false);
        initListener();
    }

    private void getZdzCompanyName() {
        // The list is cleared before each request, so repeated calls do not duplicate names. On
        // failure it stays empty, and the company picker then does nothing.
        zdzCustomerList.clear();
        RetrofitUtils.getInstance(EditArchievActivityTel.this).getRetrofit().create(CustomerApi.class)
                .getZdzCompanyName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ZdzCustomerBean zdzCustomerBean) {
                        if (zdzCustomerBean.isSuccess()) {
                            if (zdzCustomerBean.getData() != null) {
                                zdzCustomerList.addAll(zdzCustomerBean.getData());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.layout_zdz_company_name)
    public void zdzCompanyName() {
        // With no companies loaded, no picker is opened.
        if (zdzCustomerList.size() == 0) return;
        ArrayList<String> zdzName = new ArrayList<>();
        for (int i = 0; i < zdzCustomerList.size(); i++) {
            zdzName.add(zdzCustomerList.get(i).getName());
        }
        BottomUIUtils.alertBottomWheelOption(this, "公司名称", zdzName, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                // The code field is expected to hold two comma-separated parts: the first becomes
                // zdzCompanyId and the second is shown as the company code. A code without a comma
                // has no second part to show.
                zdzCompanyId = zdzCustomerList.get(p).getCode().split(",")[0];
                tvZdzCompanyCode.setText(zdzCustomerList.get(p).getCode().split(",")[1]);
                tvZdzCompanyName.setText(zdzCustomerList.get(p).getName());
                // The purchase code lookup uses the code just written to the view together with
                // the phone number currently typed.
                getZdzBuyCarCode(tvZdzCompanyCode.getText().toString(), etPhone.getText().toString());
            }
        });

    }

    private void getZdzBuyCarCode(String zdzCode, String tel) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getZdzBuyCarCode(zdzCode, tel)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzBuyCarCodeBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ZdzBuyCarCodeBean zdzBuyCarCodeBean) {
                        // On failure or missing data, the field is cleared so that a purchase code
                        // from an earlier company does not remain.
                        if (zdzBuyCarCodeBean.isSuccess() && zdzBuyCarCodeBean.getData() != null) {
                            tvZdzBuyCarCode.setText(zdzBuyCarCodeBean.getData().getPurchaseCode());
                        } else {
                            tvZdzBuyCarCode.setText("");
                        }
                    }
                });

    }

    /**
     * Clears the id and all three texts, and hides their rows. Callers use this whenever the vip
     * class or customer type changes, so that no company data survives a selection it no longer
     * fits.
     */
    private void reSetZdz() {
        //清空数据
        zdzCompanyId = "";
        tvZdzCompanyCode.setText("");
        tvZdzCompanyName.setText("");
        tvZdzBuyCarCode.setText("");
        //隐藏view
        layoutZdzCompanyName.setVisibility(View.GONE);
        layoutZdzCompanyCode.setVisibility(View.GONE);
        layoutZdzBuyCarCode.setVisibility(View.GONE);
    }


    @OnClick(R.id.ll_other_like)
    public void otherLike() {
        // The picked result comes back through onActivityResult under request code 100.
        this.startActivityForResult(new Intent(this, BaiDuOcrSpeechActivity.class), 100);
    }


    @OnClick(R.id.layout_class)
    public void chooseVipClass() {
        //大客户类别
        final List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList = SqlLiteUtil.getTcCodeListByType(this, "7845");
        final ArrayList<String> vipClassList = new ArrayList<>();
        final Map<String, String> vipClassMap = new HashMap<>();

        // The entry with code 78451003 is never offered. Entries are keyed by their description,
        // so two entries with the same description keep only the last code.
        for (int i = 0; i < dictdata_tcCodeBeanList.size(); i++) {
            if (!"78451003".equals(dictdata_tcCodeBeanList.get(i).getCodeId())) {
                vipClassList.add(dictdata_tcCodeBeanList.get(i).getCodeCnDesc());
                vipClassMap.put(dictdata_tcCodeBeanList.get(i).getCodeCnDesc(),
                        dictdata_tcCodeBeanList.get(i).getCodeId());
            }
        }

        BottomUIUtils.alertBottomWheelOption(this, "大客户类别", vipClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                vipClassCode = vipClassMap.get(vipClassList.get(p));
                tvClass.setText(vipClassList.get(p));
                // Choosing 78451001 clears customer type and class, resets the company fields and
                // hides their rows. Any other choice shows the type row, and shows the class row
                // only if a type was already chosen.
                if ("78451001".equals(vipClassCode)) {
                    customerTypeCode = "";
                    tvCustomerType.setText("");
                    layoutCustomerType.setVisibility(View.GONE);
                    layoutCustomerClass.setVisibility(View.GONE);
                    customerClassCode = "";
                    reSetZdz();
                    changeIndustryXingVisible();
                } else {
                    layoutCustomerType.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(customerTypeCode)) {
                        layoutCustomerClass.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
    }


    @OnClick(R.id.layout_customer_type)
    public void chooseCustomerType() {
        //大客户类型
        final List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList = SqlLiteUtil.getTcCodeListByType(this, "6708");
        final ArrayList<String> dataList = new ArrayList<>();
        final Map<String, String> map = new HashMap<>();

        for (int i = 0; i < dictdata_tcCodeBeanList.size(); i++) {
            dataList.add(dictdata_tcCodeBeanList.get(i).getCodeCnDesc());
            map.put(dictdata_tcCodeBeanList.get(i).getCodeCnDesc(), dictdata_tcCodeBeanList.get(i).getCodeId());
        }

        BottomUIUtils.alertBottomWheelOption(this, "大客户类型", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                // A new type makes any earlier class and company data invalid, so both are reset
                // before the class list is rebuilt for this type.
                customerTypeCode = map.get(dataList.get(p));
                tvCustomerType.setText(dataList.get(p));
                layoutCustomerClass.setVisibility(View.VISIBLE);
                tvCustomerClass.setText("");
                customerClassCode = "";
                reSetZdz();
                //根据类型 显示不同的 客户分类
                initCustomerClass(customerTypeCode);
            }
        });
    }


    /**
     * Both stay null until a customer type has been picked and initCustomerClass has run.
     */
    private ArrayList<String> customerClassList;
    private Map<String, String> customerClassMap;

    /**
     * Each type code owns a fixed slice [index, maxIndex) of the 6709 list, taken by position. For
     * example, 67081002 takes positions 11 to 13, which is three entries, and 67081007 takes only
     * position 26. An unknown code gives maxIndex 0, so the loop adds nothing. The slices depend
     * on the stored list's order and need at least maxIndex entries.
     */
    private void initCustomerClass(String typeCode) {
        int index = 0;
        int maxIndex = 26;
        switch (typeCode) {
            case "67081001":
                maxIndex = 11;
                break;
            case "67081002":
                maxIndex = 14;
                index = 11;
                break;
            case "67081003":
                maxIndex = 18;
                index = 14;
                break;
            case "67081004":
                maxIndex = 24;
                index = 18;
                break;
            case "67081005":
                maxIndex = 25;
                index = 24;
                break;
            case "67081006":
                maxIndex = 26;
                index = 25;
                break;
            case "67081007":
                maxIndex = 27;
                index = 26;
                break;
            default:
                maxIndex = 0;
                break;
        }
        //客户分类
        final List<Dictdata_TCCodeBean> dictdata_tcCodeBeanList2 = SqlLiteUtil.getTcCodeListByType(this, "6709");
        // The list and map are replaced on every call, so a class list from a previous type never
        // carries over.
        customerClassList = new ArrayList<>();
        customerClassMap = new HashMap<>();
        // An empty dictionary leaves both collections empty, and the class picker then has nothing
        // to offer.
        if (dictdata_tcCodeBeanList2.size() == 0) return;
        for (int i = index; i < maxIndex; i++) {
            customerClassList.add(dictdata_tcCodeBeanList2.get(i).getCodeCnDesc());
            customerClassMap.put(dictdata_tcCodeBeanList2.get(i).getCodeCnDesc(),
                    dictdata_tcCodeBeanList2.get(i).getCodeId());
        }
    }


    @OnClick(R.id.layout_customer_class)
    public void chooseCustomerClass() {
        // customerClassList is built by initCustomerClass when a customer type is picked.
        BottomUIUtils.alertBottomWheelOption(this, "大客户分类", customerClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int p) {
                customerClassCode = customerClassMap.get(customerClassList.get(p));
                tvCustomerClass.setText(customerClassList.get(p));
                changeIndustryXingVisible();
            }
        });
    }

    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();


    private void getZdzInfo(String id) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getZdzInfo(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerCompanyBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ZdzCustomerCompanyBean zdzCustomerCompanyBean) {
                        if (zdzCustomerCompanyBean.isSuccess()) {
                            if (zdzCustomerCompanyBean.getData() != null) {
                                tvZdzCompanyName.setText(zdzCustomerCompanyBean.getData().getSpcCusname());
                                tvZdzCompanyCode.setText(zdzCustomerCompanyBean.getData().getCustomerCode());
                                tvZdzBuyCarCode.setText(zdzCustomerCompanyBean.getData().getPurchaseCode());
                                // The company id comes from the general application id in this
                                // response, not from splitting a code as the picker does.
                                zdzCompanyId = zdzCustomerCompanyBean.getData().getGeneralApplicationId();
                            }

                        }
                    }
                });
    }


    private void changeIndustryXingVisible() {
        // A company customer always shows the marker. For a personal customer it shows only when
        // the chosen class lies in positions 9 to 17 of the 6709 list.
        if (tvUserCompany.isSelected()) {
            industryXing.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(customerClassCode)) {
                industryXing.setVisibility(View.INVISIBLE);
            } else {
                //客户分类
                final List<Dictdata_TCCodeBean> dictDataTCCodeBeans = SqlLiteUtil.getTcCodeListByType(this, "6709");
                List<Dictdata_TCCodeBean> tccodeBeans = null;
                if (dictDataTCCodeBeans != null) {
                    // subList(9, 18) covers positions 9 through 17, which is nine entries. It
                    // needs a list of at least 18 entries.
                    tccodeBeans = dictDataTCCodeBeans.subList(9, 18);
                }
                // When the dictionary is null, visibility is left as it was.
                if (tccodeBeans != null && tccodeBeans.size() > 0) {
                    boolean needShowTcCode = false;
                    for (int i = 0; i < tccodeBeans.size(); i++) {
                        if (customerClassCode.equals(tccodeBeans.get(i).getCodeId())) {
                            needShowTcCode = true;
                            break;
                        }
                    }
                    if (needShowTcCode) {
                        industryXing.setVisibility(View.VISIBLE);
                    } else {
                        industryXing.setVisibility(View.INVISIBLE);
                    }

                }

            }
        }
    }


    private void getIntentLevel() {
        // Levels are cleared first so that a repeat call does not append a second copy.
        levelBeanList.clear();
        RetrofitUtils.getInstance(EditArchievActivityTel.this).getRetrofit().create(CustomerApi.class).intentLevel("1611", "70661001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(IntentLevelBean intentLevelBean) {
                        if (intentLevelBean.isSuccess()) {
                            if (intentLevelBean.getData() != null) {
                                for (int i = 0; i < intentLevelBean.getData().size(); i++) {
                                    levelBeanList.add(intentLevelBean.getData().get(i));
                                }
                                levelAdapter.notifyDataSetChanged();
                                // String.valueOf turns a missing extra into the text "null" rather
                                // than passing null.
                                getCustomerById(String.valueOf(customerBusinessId));
                            }
                        }
                    }
                });
    }

    private void getCustomerById(String id) {
        // The loading dialog is shown explicitly here. The chained call from getIntentLevel
        // otherwise arrives after the earlier request's subscriber has finished.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getCustomerById(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerByIdBean>(loading, this) {
                    @Override
                    public void onNext(CustomerByIdBean customerByIdBean) {
                        if (customerByIdBean.isSuccess()) {
                            if (customerByIdBean.getData() != null) {
                                EditArchievActivityTel.this.customerByIdBean = customerByIdBean.getData();
                                // The version and business id from the fetched record are kept in
                                // fields, separate from the view data.
                                recordVersion = EditArchievActivityTel.this.customerByIdBean.getRecordVersion();
                                potentialCustomersId = EditArchievActivityTel.this.customerByIdBean.getCostomerBusinessId();
                                setViewWithByIdData(customerByIdBean.getData());
                            }
                        }
                    }
                });
    }

    private void getClueComeCanClick(String id) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).clueSourceDetail(id)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueSourceDetailBean>(loading, EditArchievActivityTel.this) {
                    @Override
                    public void onNext(ClueSourceDetailBean clueSourceDetailBean) {
                        if (clueSourceDetailBean.isSuccess()) {
                            if (clueSourceDetailBean.getData() != null) {
                                // An empty dataType is stored as "" rather than left unchanged.
                                // The clue name is shown only when both dataType and the name are
                                // present. On a failed response dataType keeps its previous value.
                                if (!TextUtils.isEmpty(clueSourceDetailBean.getData().getDataType())) {
                                    dataType = clueSourceDetailBean.getData().getDataType();
                                    if (!TextUtils.isEmpty(clueSourceDetailBean.getData().getClueName())) {
                                        tvCome.setText(clueSourceDetailBean.getData().getClueName());
                                    }
                                } else {
                                    dataType = "";
                                }
                            }
                        }
                    }
                });
    }

}
