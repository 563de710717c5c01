package com.galnovex.dms.cyx;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.ZdzBuyCarCodeBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private int[] i;

    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.layout_customer_type)
    RelativeLayout layoutCustomerType;
    @BindView(R.id.layout_customer_class)
    RelativeLayout layoutCustomerClass;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.industry_xing)
    TextView industryXing;
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;
    @BindView(R.id.layout_zdz_company_name)
    RelativeLayout layoutZdzCompanyName;
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;
    @BindView(R.id.layout_zdz_company_code)
    RelativeLayout layoutZdzCompanyCode;
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.layout_zdz_buy_car_code)
    RelativeLayout layoutZdzBuyCarCode;
    /**
     * This starts empty rather than null, so the isEmpty and equals checks work before any class
     * is chosen.
     */
    private String customerClassCode = "";
    private String vipClassCode;
    private String customerTypeCode;
    private String familyIncomeCode;
    private ArrayList<String> customerClassList;
    private Map<String, String> customerClassMap;
    String gender = "";
    private String isFrom;
    private Bundle mBundle;
    private String brandId;
    private String intentLevel = "";
    private String carTypeId;
    private String carserialId;
    @BindView(R.id.tv_buy_time_select)
    TextView tvBuyTimeSelect;
    private CarTypeListAdapter adapter;
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    private IntentLevelAdapter levelAdapter;
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();
    private String zdzCompanyId;
    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();

    private String etitPhone;
    private String intentCarName;

    /**
     * 获取政单中心公司名称
     */
    private void getZdzCompanyName() {
        // The list is cleared before the request, so repeated calls do not duplicate names. It
        // stays empty until a successful response arrives.
        zdzCustomerList.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getZdzCompanyName()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzCustomerBean>(loading, this) {
                    @Override
                    public void onNext(ZdzCustomerBean result) {
                        if (result.isSuccess() && result.getData() != null) {
                            zdzCustomerList.addAll(result.getData());
                        }

                    }
                });
    }

    /**
     * 选择政单中心公司名称
     */
    @OnClick(R.id.tv_zdz_company_name)
    public void zdzCompanyName() {
        // Until company names have loaded, tapping does nothing.
        if (zdzCustomerList.size() == 0) {
            return;
        }
        ArrayList<String> dataList = new ArrayList<String>();
        for (int i = 0; i < zdzCustomerList.size(); i++) {
            dataList.add(zdzCustomerList.get(i).getName());
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "公司名称", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                // The code string holds two comma-separated parts: the first is kept as the
                // company id, the second is shown as the company code. For example, "12,ABC" gives
                // id "12" and code "ABC". A value with no comma throws here.
                zdzCompanyId = zdzCustomerList.get(pos).getCode().split(",")[0];
                tvZdzCompanyCode.setText(zdzCustomerList.get(pos).getCode().split(",")[1]);
                tvZdzCompanyName.setText(zdzCustomerList.get(pos).getName());
                // This must run after the setText above, because it reads the company code back
                // from the text view. It also sends whatever phone text is entered at this moment.
                getZdzBuyCarCode(tvZdzCompanyCode.getText().toString(), etPhone.getText().toString());
            }
        });
    }

    /**
     * 获取政单中心购车码
     */
    private void getZdzBuyCarCode(String companyCode, String value) {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getZdzBuyCarCode(companyCode, value)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ZdzBuyCarCodeBean>(loading, this) {
                    @Override
                    public void onNext(ZdzBuyCarCodeBean result) {
                        if (result.isSuccess() && result.getData() != null) {
                            tvZdzBuyCarCode.setText(result.getData().getPurchaseCode());
                        } else {
                            tvZdzBuyCarCode.setText("");
                        }
                    }
                });
    }

    /**
     * 其它配置
     */
    @OnClick(R.id.tv_other_like)
    public void otherLike() {
        Intent intent = new Intent(this, BaiDuOcrSpeechActivity.class);
        // The OCR and speech screen's result comes back under request code 100.
        startActivityForResult(intent, 100);
    }

    /**
     * 选择家庭年收入
     */
    @OnClick(R.id.tv_family_income)
    public void chooseFamilyIncome() {
        List<Dictdata_TCCodeBean> incomeTypeList = SqlLiteUtil.getTcCodeListByType(this, "7846");
        final ArrayList<String> dataList = new ArrayList<String>();
        final Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < incomeTypeList.size(); i++) {
            dataList.add(incomeTypeList.get(i).getCodeCnDesc());
            // Keys are display descriptions. If two entries share a description, both appear in
            // the wheel but both resolve to the code id of the later one.
            map.put(incomeTypeList.get(i).getCodeCnDesc(), incomeTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "家庭年收入", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                familyIncomeCode = map.get(dataList.get(pos));
                tvFamilyIncome.setText(dataList.get(pos));
            }
        });
    }

    /**
     * 选择大客户类别
     */
    @OnClick(R.id.tv_class)
    public void chooseVipClass() {
        List<Dictdata_TCCodeBean> vipClassTypeList = SqlLiteUtil.getTcCodeListByType(this, "7845");
        final ArrayList<String> dataList = new ArrayList<String>();
        final Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < vipClassTypeList.size(); i++) {
            // This one code is left out of the picker, so it can never be chosen here.
            if (!"78451003".equals(vipClassTypeList.get(i).getCodeId())) {
                dataList.add(vipClassTypeList.get(i).getCodeCnDesc());
                map.put(vipClassTypeList.get(i).getCodeCnDesc(), vipClassTypeList.get(i).getCodeId());
            }
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "大客户类别", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                vipClassCode = map.get(dataList.get(pos));
                tvClass.setText(dataList.get(pos));
                // Picking this class clears the type, the class and the policy-order fields and
                // hides their layouts. The star is then recomputed with an empty class code. Any
                // other class re-shows the type row, and re-shows the class row only if a type was
                // already chosen.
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
     * 选择大客户类型
     */
    @OnClick(R.id.tv_customer_type)
    public void chooseCustomerType() {
        List<Dictdata_TCCodeBean> customerTypeList = SqlLiteUtil.getTcCodeListByType(this, "6708");
        final ArrayList<String> dataList = new ArrayList<String>();
        final Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < customerTypeList.size(); i++) {
            dataList.add(customerTypeList.get(i).getCodeCnDesc());
            map.put(customerTypeList.get(i).getCodeCnDesc(), customerTypeList.get(i).getCodeId());
        }
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "大客户类型", dataList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                customerTypeCode = map.get(dataList.get(pos));
                // The class options arrive asynchronously. Until the response lands, the class
                // picker opened below shows the earlier list.
                getCustmerInfoSecond(customerTypeCode);
                tvCustomerType.setText(dataList.get(pos));
                layoutCustomerClass.setVisibility(View.VISIBLE);
                tvCustomerClass.setText("");
                customerClassCode = "";
                reSetZdz();
            }
        });
    }

    /**
     * 获取二级分类
     */
    private void getCustmerInfoSecond(String customerTypeCode) {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getCustmerInfoSecond("hq", customerTypeCode)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<Dictdata_TCCodeBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<Dictdata_TCCodeBean> result) {
                        // On an empty or failed response, customerClassList and customerClassMap
                        // are left as they were. The picker then still offers the options loaded
                        // for the previous customer type.
                        if (result != null && result.getData() != null && result.getData().size() != 0) {
                            customerClassList = new ArrayList<>();
                            customerClassMap = new HashMap<>();
                            for (int i = 0; i < result.getData().size(); i++) {
                                customerClassList.add(((Dictdata_TCCodeBean) result.getData().get(i)).getCodeCnDesc());
                                customerClassMap.put(((Dictdata_TCCodeBean) result.getData().get(i)).getCodeCnDesc(), ((Dictdata_TCCodeBean) result.getData().get(i)).getCodeId());
                            }
                        } else {
                            ToastUtil.show("暂无数据", Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Fills the class options from local dictionary 6709, using positions startPos inclusive to
     * endPos exclusive. Both positions must lie within the dictionary's size. The list and map are
     * replaced even when the dictionary is empty, leaving them empty.
     */
    private void initCustomerClass(int startPos, int endPos) {
        List<Dictdata_TCCodeBean> customerClassTypeList = SqlLiteUtil.getTcCodeListByType(this, "6709");
        customerClassList = new ArrayList<>();
        customerClassMap = new HashMap<>();
        if (customerClassTypeList.size() == 0) {
            return;
        }
        for (int i = startPos; i < endPos; i++) {
            customerClassList.add(customerClassTypeList.get(i).getCodeCnDesc());
            customerClassMap.put(customerClassTypeList.get(i).getCodeCnDesc(), customerClassTypeList.get(i).getCodeId());
        }
    }

    /**
     * 切换分类清空政单中心
     */
    private void reSetZdz() {
        // This clears the stored company id along with the three displayed values and hides their
        // rows. Type and class changes call it, so a company picked under an earlier category is
        // not carried over.
        zdzCompanyId = "";
        tvZdzCompanyCode.setText("");
        tvZdzCompanyName.setText("");
        tvZdzBuyCarCode.setText("");
        layoutZdzCompanyName.setVisibility(View.GONE);
        layoutZdzCompanyCode.setVisibility(View.GONE);
        layoutZdzBuyCarCode.setVisibility(View.GONE);
    }

    /**
     * The industry star shows when the company option is selected. Otherwise it shows only when
     * customerClassCode is one of those nine middle entries of dictionary 6709. An empty class
     * code hides it. If the dictionary lookup returns null, the star keeps its current visibility.
     */
    private void changeIndustryXingVisible() {
        if (tvUserCompany.isSelected()) {
            industryXing.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(customerClassCode)) {
                industryXing.setVisibility(View.INVISIBLE);
            } else {
                List<Dictdata_TCCodeBean> customerClassTypeList = SqlLiteUtil.getTcCodeListByType(this, "6709");
                List<Dictdata_TCCodeBean> middleList = null;
                if (customerClassTypeList != null) {
                    // subList(9, 18) takes entries 9 through 17, nine in all, end exclusive. The
                    // dictionary must hold at least 18 entries or this call throws. It is a view
                    // onto the list, not a copy.
                    middleList = customerClassTypeList.subList(9, 18);
                }
                //判断在不在中间部分
                boolean isMiddle = false;
                if (middleList != null && middleList.size() > 0) {
                    for (int i = 0; i < middleList.size(); i++) {
                        if (customerClassCode.equals(middleList.get(i).getCodeId())) {
                            isMiddle = true;
                            break;
                        }
                    }
                    if (isMiddle) {
                        industryXing.setVisibility(View.VISIBLE);
                    } else {
                        industryXing.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 选择大客户分类
     */
    @OnClick(R.id.tv_customer_class)
    public void chooseCustomerClass() {
        BottomUIUtils.alertBottomWheelOption(AddArchievActivity.this, "大客户分类", customerClassList, new BottomUIUtils.OnWheelViewClick() {
            @Override
            public void onClick(View view, int pos) {
                customerClassCode = customerClassMap.get(customerClassList.get(pos));
                tvCustomerClass.setText(customerClassList.get(pos));
                changeIndustryXingVisible();
            }
        });
    }

    /**
     * 获取意向级别
     */
    private void getIntentLevel() {
        // The list is cleared before the request. The adapter is told of changes only on success,
        // so levelAdapter must exist before the response arrives.
        levelBeanList.clear();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .intentLevel("1611", "70661001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IntentLevelBean>(loading, this) {
                    @Override
                    public void onNext(IntentLevelBean result) {
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                levelBeanList.add(result.getData().get(i));
                            }
                            levelAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 设置汽车型号
     */
    private void setCarName(String carName) {
        if (!TextUtils.isEmpty(carName)) {
            lvCarSelect.setVisibility(View.VISIBLE);
            llCarLayout.setVisibility(View.GONE);
            llAddCarType.setVisibility(View.VISIBLE);

            CarTypelistBean bean = new CarTypelistBean();
            bean.setCarName(carName);
            // The car id always has five comma-separated parts, and the last two are empty. For
            // example, brand "B", series "S" and model "T" give "B,S,T,,".
            bean.setCarId(brandId + "," + carserialId + "," + carTypeId + "," + "" + "," + "");
            bean.setRemark("");
            carTypelistBeans.add(bean);
            // The adapter is set again after each add, so the list view shows the new entry.
            lvCarSelect.setAdapter(adapter);

            CarIdUpdataBean carIdUpdataBean = new CarIdUpdataBean();
            carIdUpdataBean.setIntentBrand(brandId);
            carIdUpdataBean.setIntentSeries(carserialId);
            // The model is stored only when a car type id is present.
            if (!TextUtils.isEmpty(carTypeId)) {
                carIdUpdataBean.setIntentModel(carTypeId);
            } else if (!TextUtils.isEmpty("")) {
                carIdUpdataBean.setIntentPackage("");
            } else if (!TextUtils.isEmpty("")) {
                carIdUpdataBean.setIntentColor("");
            }
            carIdUpdataBean.setIsMainIntent("10041001");
            carIdUpdataBeanList.add(carIdUpdataBean);
        } else {
            llCarLayout.setVisibility(View.VISIBLE);
            llAddCarType.setVisibility(View.GONE);
            lvCarSelect.setVisibility(View.GONE);
        }
    }

    /**
     * 获数据初始化界面
     */
    private void initViewWithData() {
        // Only this caller prefills the form. isFrom and mBundle must be non-null here.
        if (isFrom.equals("ConversationActivity")) {
            intentCarName = mBundle.getString("intentCarName");
            String mobilePhone = mBundle.getString("mobilePhone");
            String customerNmae = mBundle.getString("customerName");
            String buyTimes = mBundle.getString("test_drive_time");
            String sex = mBundle.getString("sex");
            if (!TextUtils.isEmpty(buyTimes)) {
                tvBuyTimeSelect.setText(buyTimes);
            }
            if (!TextUtils.isEmpty(customerNmae)) {
                etUserName.setText(customerNmae);
            }
            if (!TextUtils.isEmpty(mobilePhone)) {
                etPhone.setText(mobilePhone);
                // A phone number passed in is locked, so the prefilled number cannot be edited.
                etPhone.setEnabled(false);
            }

            // Sex "1" maps to gender 10021001 and "0" to 10021002. Any other value, or none, maps
            // to 10021003. The chosen option is bold and the other two use the default typeface.
            if (!TextUtils.isEmpty(sex)) {
                if (sex.equals("1")) {
                    tvMale.setSelected(true);
                    gender = "10021001";
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvMale.setTypeface(Typeface.DEFAULT_BOLD);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                } else if (sex.equals("0")) {
                    tvFemale.setSelected(true);
                    gender = "10021002";
                    tvNo.setTypeface(Typeface.DEFAULT);
                    tvMale.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvNo.setSelected(true);
                    gender = "10021003";
                    tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                    tvMale.setTypeface(Typeface.DEFAULT);
                    tvFemale.setTypeface(Typeface.DEFAULT);
                }
            } else {
                tvNo.setSelected(true);
                gender = "10021003";
                tvNo.setTypeface(Typeface.DEFAULT_BOLD);
                tvMale.setTypeface(Typeface.DEFAULT);
                tvFemale.setTypeface(Typeface.DEFAULT);
            }
            if (!TextUtils.isEmpty(intentCarName)) {
                setCarName(intentCarName);
            } else {
                llCarLayout.setVisibility(View.VISIBLE);
                llAddCarType.setVisibility(View.GONE);
                lvCarSelect.setVisibility(View.GONE);
            }
            // This keeps the phone value as it stands after prefilling. It is set only for this
            // caller.
            etitPhone = etPhone.getText().toString();
        }
    }
}
