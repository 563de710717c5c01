package com.galnovex.dms.cyx.kk.archives;

import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.ClueSourceDetailBean;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.ZdzBuyCarCodeBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerCompanyBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selections cascade: VIP class gates customer type, customer type selects the slice of customer
 * classes, and a change higher up clears the ZDZ company fields.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher {

    private String customerClassCode = "";//客户分类
    private String customerBusinessId;

    private String intentLevel = "";

    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;

    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;

    @BindView(R.id.tv_class)
    TextView tvClass;

    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;

    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;

    @BindView(R.id.tv_come)
    TextView tvCome;

    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;

    private String potentialCustomersId;

    private String customerTypeCode = "";//客户类型

    private String vipClassCode;//大客户类别

    private int[] classRangeIndexes;
    private ArrayList<String> customerClassList;//大客户分类
    private Map<String, String> customerClassMap;

    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();
    private String zdzCompanyId;
    private IntentLevelAdapter levelAdapter;
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();

    private String dataType;

    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;

    @BindView(R.id.layout_zdz_company_code)
    RelativeLayout layoutZdzCompanyCode;

    @BindView(R.id.layout_zdz_buy_car_code)
    RelativeLayout layoutZdzBuyCarCode;

    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;

    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;

    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.industry_xing)
    TextView industryXing;

    private void getZdzCompanyName() {
        // Cleared before the request, so the company picker stays empty until a successful
        // response arrives.
        zdzCustomerList.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getZdzCompanyName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerBean>(loading, this) {
                    @Override
                    public void onNext(ZdzCustomerBean temp) {
                        if (temp.isSuccess()) {
                            if (temp.getData() != null) {
                                zdzCustomerList.addAll(temp.getData());
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.tv_zdz_company_name)
    public void zdzCompanyName() {
        // The list is cleared when a reload starts and refilled only on success, so taps before
        // that do nothing.
        if (zdzCustomerList.size() == 0) {
            return;
        }
        ArrayList<String> mDatas = new ArrayList<>();
        for (int i = 0; i < zdzCustomerList.size(); i++) {
            mDatas.add(zdzCustomerList.get(i).getName());
        }
        BottomUIUtils.alertBottomWheelOption(this, "公司名称", mDatas, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // The code field packs two values separated by a comma: the first is the company
                // id kept for saving, the second is the company code shown. A code with no comma
                // makes the [1] access throw.
                zdzCompanyId = zdzCustomerList.get(postion).getCode().split(",")[0];
                tvZdzCompanyCode.setText(zdzCustomerList.get(postion).getCode().split(",")[1]);
                tvZdzCompanyName.setText(zdzCustomerList.get(postion).getName());
                // The purchase code depends on both company code and phone, so it is fetched again
                // each time a company is picked.
                getZdzBuyCarCode(tvZdzCompanyCode.getText().toString(), etPhone.getText().toString());
            }
        });


    }

    private void getZdzBuyCarCode(String cusCode, String phone) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getZdzBuyCarCode(cusCode, phone)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzBuyCarCodeBean>(loading, this) {
                    @Override
                    public void onNext(ZdzBuyCarCodeBean temp) {
                        if (temp.isSuccess() && temp.getData() != null) {
                            tvZdzBuyCarCode.setText(temp.getData().getPurchaseCode());
                        } else {
                            // Clears the field on failure so a purchase code from a previously
                            // picked company is not left showing.
                            tvZdzBuyCarCode.setText("");
                        }
                    }
                });
    }

    /**
     * Fills all four ZDZ values from one response. The id here comes from getGeneralApplicationId
     * rather than from a split code.
     */
    private void getZdzInfo(String spcCusCode) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getZdzInfo(spcCusCode).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ZdzCustomerCompanyBean>(loading, this) {
            @Override
            public void onNext(ZdzCustomerCompanyBean temp) {
                if (temp.isSuccess()) {
                    if (temp.getData() != null) {
                        tvZdzCompanyName.setText(temp.getData().getSpcCusname());
                        tvZdzCompanyCode.setText(temp.getData().getCustomerCode());
                        tvZdzBuyCarCode.setText(temp.getData().getPurchaseCode());
                        zdzCompanyId = temp.getData().getGeneralApplicationId();
                    }
                }
            }
        });
    }

    /**
     * Clears the ZDZ id, code, name and purchase code, and hides their rows. Every change of VIP
     * class or customer type calls this so stale ZDZ data is not kept.
     */
    private void reSetZdz() {
        zdzCompanyId = "";
        tvZdzCompanyCode.setText("");
        tvZdzCompanyName.setText("");
        tvZdzBuyCarCode.setText("");
        layoutZdzCompanyName.setVisibility(View.GONE);
        layoutZdzCompanyCode.setVisibility(View.GONE);
        layoutZdzBuyCarCode.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_other_like)
    public void otherLike() {
        Intent intent = new Intent(this, BaiDuOcrSpeechActivity.class);
        // Request code 100 identifies the speech/OCR result when it returns to this activity.
        startActivityForResult(intent, 100);
    }

    /**
     * 大客户类别
     */
    @OnClick(R.id.layout_choose_vip_class)
    public void chooseVipClass() {
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "7845");
        ArrayList<String> customerTypeList = new ArrayList<>();
        Map<String, String> typeMap = new HashMap<>();
        //此处特殊处理  剔除78451003
        for (int i = 0; i < list.size(); i++) {
            if (!"78451003".equals(list.get(i).getCodeId())) {
                customerTypeList.add(list.get(i).getCodeCnDesc());
                typeMap.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
            }
        }
        BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "大客户类别", customerTypeList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // typeMap is keyed by display text, so two codes with the same description
                // collapse into the last one.
                vipClassCode = typeMap.get(customerTypeList.get(postion));
                tvClass.setText(customerTypeList.get(postion));
                // Picking "78451001" clears the customer type, class and all ZDZ fields, and hides
                // their rows. Any other pick shows the type row, and shows the class row only if a
                // type was already chosen.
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

    /**
     * 大客户类型
     */
    @OnClick(R.id.layout_choose_customer_type)
    public void chooseCustomerType() {
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "6708");
        ArrayList<String> customerTypeList = new ArrayList<>();//客户类型
        Map<String, String> typeMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            customerTypeList.add(list.get(i).getCodeCnDesc());
            typeMap.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "大客户类型", customerTypeList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // A new type invalidates the old class and ZDZ data, so both are cleared before
                // the class list is rebuilt for this type.
                customerTypeCode = typeMap.get(customerTypeList.get(postion));
                tvCustomerType.setText(customerTypeList.get(postion));
                layoutCustomerClass.setVisibility(View.VISIBLE);
                reSetZdz();
                tvCustomerClass.setText("");
                customerClassCode = "";
                initCustomerClass(customerTypeCode);
            }
        });
    }

    /**
     * Each customer type owns a fixed slice of the "6709" list, taken by position. For example,
     * "67081002" gives start 11 and end 14, so entries 11, 12 and 13 become its three classes. Any
     * other code leaves end at 0, which gives an empty list. The "6709" list must hold at least
     * end entries, or list.get throws.
     */
    private void initCustomerClass(String code) {
        // range [start, end) of the "6709" entries that belong to the selected type
        int start = 0;
        int end = 26;
        switch (code) {
            case "67081001":
                end = 11;
                break;
            case "67081002":
                end = 14;
                start = 11;
                break;
            case "67081003":
                end = 18;
                start = 14;
                break;
            case "67081004":
                end = 24;
                start = 18;
                break;
            case "67081005":
                end = 25;
                start = 24;
                break;
            case "67081006":
                start = 25;
                break;
            case "67081007":
                end = 27;
                start = 26;
                break;
            default:
                end = 0;
                break;
        }
        List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "6709");
        customerClassList = new ArrayList<>();//客户分类
        customerClassMap = new HashMap<>();
        // With no "6709" data, the list and map stay empty but are still replaced, so the class
        // wheel no longer offers the previous type's classes.
        if (list.size() == 0) {
            return;
        }
        for (int i = start; i < end; i++) {
            customerClassList.add(list.get(i).getCodeCnDesc());
            customerClassMap.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
        }


    }

    /**
     * 大客户分类
     */
    @OnClick(R.id.layout_choose_customer_class)
    public void chooseCustomerClass() {
        BottomUIUtils.alertBottomWheelOption(EditArchievActivityK.this, "大客户分类", customerClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int postion) {
                // customerClassList and customerClassMap come from initCustomerClass for the
                // current type. The position indexes the same list the wheel was built from.
                customerClassCode = customerClassMap.get(customerClassList.get(postion));
                tvCustomerClass.setText(customerClassList.get(postion));
                changeIndustryXingVisible();
            }
        });
    }

    /**
     * The industry star shows whenever the company option is selected. Otherwise it shows only for
     * a class in the positional set below, and hides when no class is chosen. If the dictionary
     * lookup returns null, visibility is left as it was.
     */
    private void changeIndustryXingVisible() {
        if (tvUserCompany.isSelected()) {
            industryXing.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(customerClassCode)) {
                industryXing.setVisibility(View.INVISIBLE);
            } else {
                boolean shown = false;
                List<Dictdata_TCCodeBean> list = SqlLiteUtil.getTcCodeListByType(this, "6709");
                List<Dictdata_TCCodeBean> IndustryCustomerClassList = null;
                if (list != null) {
                    // Positions 9 to 17 (nine entries) mark the classes that show the industry
                    // star. They span the end of the "67081001" slice, all of "67081002" and all
                    // of "67081003". subList throws if the list has fewer than 18 entries.
                    IndustryCustomerClassList = list.subList(9, 18);
                }
                if (IndustryCustomerClassList != null && IndustryCustomerClassList.size() > 0) {
                    for (int i = 0; i < IndustryCustomerClassList.size(); i++) {
                        if (customerClassCode.equals(IndustryCustomerClassList.get(i).getCodeId())) {
                            shown = true;
                            break;
                        }
                    }
                    if (shown) {
                        industryXing.setVisibility(View.VISIBLE);
                    } else {
                        industryXing.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * The list is cleared before the request and only appended on success. The customer detail
     * load is chained after this, so it runs only once the levels are in the adapter.
     */
    private void getIntentLevel() {
        levelBeanList.clear();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.intentLevel("1611", "70661001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelBean>(loading, this) {
                    @Override
                    public void onNext(IntentLevelBean temp) {
                        if (temp.isSuccess()) {
                            if (temp.getData() != null) {
                                for (int i = 0; i < temp.getData().size(); i++) {
                                    levelBeanList.add(temp.getData().get(i));
                                }
                                levelAdapter.notifyDataSetChanged();
                                doGetInfoData(customerBusinessId);
                            }
                        }
                    }
                });
    }


    /***
     * 获取客户意向信息
     */

    private void doGetInfoData(String businessId) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.potentialCustomerDetail(businessId, "").compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerInfoDetailBean>(loading, this) {
                    @Override
                    public void onNext(CustomerInfoDetailBean customerInfoDetailBean) {
                        // A null body or null data stops the chain. Only a successful detail
                        // response goes on to load the customer record.
                        if (customerInfoDetailBean == null || customerInfoDetailBean.getData() == null) {
                            return;
                        }
                        if (customerInfoDetailBean.isSuccess()) {
                            getCustomerById(businessId);
                        }
                    }
                });
    }

    private void getCustomerById(String customerId) {
        // The dialog is shown here explicitly before the request starts.
        loading.show();
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.getCustomerById(customerId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<CustomerByIdBean>(loading, this) {
                    @Override
                    public void onNext(CustomerByIdBean temp) {
                        if (temp.isSuccess()) {
                            if (temp.getData() != null) {
                                // potentialCustomersId is taken from the response before the views
                                // are filled from the same data.
                                potentialCustomersId = temp.getData().getCostomerBusinessId();
                                setViewWithByIdData(temp.getData());
                            }
                        }
                    }
                });
    }

    private void getClueComeCanClick(String sourceId) {
        CustomerApi customerApi = RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class);
        customerApi.clueSourceDetail(sourceId).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ClueSourceDetailBean>(loading, this) {
            @Override
            public void onNext(ClueSourceDetailBean temp) {
                if (temp.isSuccess()) {
                    if (temp.getData() != null) {
                        // dataType follows the returned type. The clue name is shown only when
                        // both the type and the name are non-empty. An empty type resets dataType
                        // to "" and leaves tvCome unchanged. A failed response changes neither.
                        if (!TextUtils.isEmpty(temp.getData().getDataType())) {
                            dataType = temp.getData().getDataType();
                            if (!TextUtils.isEmpty(temp.getData().getClueName())) {
                                tvCome.setText(temp.getData().getClueName());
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
