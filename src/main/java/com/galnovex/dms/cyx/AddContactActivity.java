/*
 * Shows a form for adding a new customer contact or editing an existing one, and returns the
 * filled-in CustomerContactBean.DataBean to the calling activity as its result. The caller passes
 * extras: the isAdd flag, the contact being edited under "data", the existing contacts under
 * "list", and the potential customer's phone. In edit mode the passed bean is copied into the
 * views and fields. After that, the pickers (address wheel, dictionary wheels, speech input)
 * update the code fields, and the text fields hold everything else. Save runs the checks in a
 * fixed order, then rejects duplicates found in the list, and only after that builds a fresh bean
 * and finishes with RESULT_OK.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.baidu.aip.asrwakeup3.core.ui.BaiDuOcrSpeechActivity;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.IDCard;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加联系人
 *
 */
public class AddContactActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rbt_save)
    TextView rbtSave;
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.et_contact_name)
    EditText etContactName;
    @BindView(R.id.rbt_sex_male)
    RadioButton rbtSexMale;
    @BindView(R.id.rbt_female)
    RadioButton rbtFemale;
    @BindView(R.id.rbt_sex_no)
    RadioButton rbtSexNo;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.re_contact_type)
    RelativeLayout reContactType;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.re_contact_relation)
    RelativeLayout reContactRelation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.ll_idcard_type)
    LinearLayout llIdcardType;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    /**
     * Holds the dictionary code, not the label shown in tvType. It is set to a fixed code in add
     * mode, copied from the bean in edit mode, and replaced by the type wheel or by a
     * request-code-2 result.
     */
    private String contactType;
    /**
     * Wheel indexes from the last address pick, passed back to the picker as its default
     * selection. They stay null until the first pick, in edit mode too, because setDataToView sets
     * only the ids.
     */
    private int[] selectedAddressIndexes;
    /**
     * Region codes that doAddContact copies into the result. Any of them may be empty or null when
     * the stored address is partial.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    /**
     * Gender code. Only edit mode sets a default, so in add mode it stays null until a radio
     * button is checked, and save then stops with a toast.
     */
    private String sex;
    private boolean isAdd;
    /**
     * Stays null in add mode, so the result bean carries no id. In edit mode it keeps the edited
     * contact's id in the returned bean.
     */
    private String contactId;
    private Intent intent;
    private int position;
    /**
     * In edit mode this is the original contact, and the save-time duplicate checks compare
     * against it so the contact's own phone and ID number are not counted. doAddContact replaces
     * it with the new bean.
     */
    private CustomerContactBean.DataBean bean;
    private String contactRelation;
    /**
     * Certificate type code. It comes from the bean in edit mode or from the certificate type
     * wheel, and is written unchanged into the result.
     */
    private String ctCode;
    /**
     * The address picker is built through Lazy's onCreate hook, tied to this activity, instead of
     * when the field is initialised.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(AddContactActivity.this, 0);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is used.
        // Otherwise the annotated fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_contact_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        rbtSave.setSelected(true);
        // Reads the stored function configuration. When its speech value equals the given code,
        // the speech button is hidden. A missing config leaves the button visible.
        FunctionConfigBean functionConfig= (FunctionConfigBean) Hawk.get("functionConfig");
        if (functionConfig!=null){
            if (functionConfig.getSpeech()==10041002){
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        // A missing extra counts as false, so this screen then expects a "data" extra holding the
        // contact to edit.
        isAdd= getIntent().getBooleanExtra("isAdd",false);
        //判断是不是修改联系人信息
        if (isAdd){
            tvTitle.setText("添加联系人");
            rbtSave.setText("添加");
            //设置联系人的联系类型
            contactType ="70341001";
            tvType.setText("购车联系人");
        }else {
            tvTitle.setText("修改联系人");
            rbtSave.setText("保存修改");
            //获取当前修改的联系人信息
            bean = (CustomerContactBean.DataBean) getIntent().getSerializableExtra("data");
            contactId =bean.getContactId();
            setDataToView();
        }
        // Listeners are attached only after setDataToView. The rgSex.check calls made there
        // therefore never reach onCheckedChanged, which is why that method sets sex itself.
        initLintener();
    }
    //获取 查看联系人第一个展示过来的一些值
    private void setDataToView() {
        //判断传过来的联系人姓名是否为空
        if (!TextUtils.isEmpty(bean.getContactName())){
            etContactName.setText(bean.getContactName());
        }
        //判断传过来的联系人性别是否为空
        if (!TextUtils.isEmpty(bean.getGender())){
            sex=bean.getGender();
            // A gender code that matches none of the three buttons still goes into sex, but no
            // button is checked.
            if (bean.getGender().equals("10021001")){
                rgSex.check(R.id.rbt_sex_male);
            }else  if (bean.getGender().equals("10021002")){
                rgSex.check(R.id.rbt_female);
            }else  if (bean.getGender().equals("10021003")){
                rgSex.check(R.id.rbt_sex_no);
            }
        }else {
            // An empty gender falls back to the code that onCheckedChanged also uses for
            // rbt_sex_no, and that button is checked to match.
            sex="10021003";
            rgSex.check(R.id.rbt_sex_no);
        }
        //判断传过来的联系人电话是否为空
        if (!TextUtils.isEmpty(bean.getContactorPhone())){
            etContactPhone.setText(bean.getContactorPhone());
            //判断联系人电话与详情获取的潜客电话是否一样
            if (getIntent().getStringExtra("potentialCustomerPhone").equals(bean.getContactorPhone())){
                etContactName.setEnabled(false);
                etContactPhone.setEnabled(false);
                reContactRelation.setEnabled(false);
                reContactType.setEnabled(false);
            }

        }
        //判断传过来的联系人类型是否为空
        if (!TextUtils.isEmpty(bean.getContactType())){
            // The code is kept for saving; the label shown is looked up through SqlLiteUtil.
            contactType=bean.getContactType();
            tvType.setText(SqlLiteUtil.getTcNameByCode(this, bean.getContactType()));
        }
        //判断传过来的联系人关系是否为空
        if (!TextUtils.isEmpty(bean.getContactRelation())){
            contactRelation=bean.getContactRelation();
            tvRelation.setText(SqlLiteUtil.getTcNameByCode(this, bean.getContactRelation()));
        }
        //判断传过来的联系人备注是否为空
        if (!TextUtils.isEmpty(bean.getContactRemark())) {
            etRemark.setText(bean.getContactRemark());
        }
        if (!TextUtils.isEmpty(bean.getVprovince())&&!TextUtils.isEmpty(bean.getVcity())&&!TextUtils.isEmpty(bean.getNcountry())) {
            tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, bean.getVprovince()));
            provinceId = bean.getVprovince();
            cityId =bean.getVcity();
            areaId=bean.getNcountry();
        }
        // The label depends on which region codes exist. Province only gives the province name.
        // Province and city give "province-city". All three give "province-city-area". The ids are
        // copied only inside a matched branch, so with no province they stay null.
        if (!TextUtils.isEmpty(bean.getVprovince())&&TextUtils.isEmpty(bean.getVcity())&&TextUtils.isEmpty(bean.getNcountry())) {
            tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, bean.getVprovince()));
            provinceId = bean.getVprovince();
            cityId =bean.getVcity();
            areaId=bean.getNcountry();
        }else if (!TextUtils.isEmpty(bean.getVprovince())&&!TextUtils.isEmpty(bean.getVcity())&&TextUtils.isEmpty(bean.getNcountry())){
            tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, bean.getVprovince())+"-"+
                    SqlLiteUtil.getCityNameByCode(this,bean.getVcity()) );
            provinceId = bean.getVprovince();
            cityId =bean.getVcity();
            areaId=bean.getNcountry();
        }else if (!TextUtils.isEmpty(bean.getVprovince())&&!TextUtils.isEmpty(bean.getVcity())&&!TextUtils.isEmpty(bean.getNcountry())) {

            // Example: province, city and area codes all present give three lookups joined by "-",
            // and all three ids are kept for saving.
            tvCity.setText(SqlLiteUtil.getProvinceNameByCode(this, bean.getVprovince())+"-"+SqlLiteUtil.getCityNameByCode(this,bean.getVcity())+"-"+SqlLiteUtil.getAreaNameByCode(this,bean.getNcountry()));
            provinceId = bean.getVprovince();
            cityId =bean.getVcity();
            areaId=bean.getNcountry();
        }
        // Copied even when empty, so saving without touching the wheel keeps the stored value.
        ctCode = bean.getVcertype();
        if (!TextUtils.isEmpty(ctCode)) {
            tvIdcardType.setText(SqlLiteUtil.getTcNameByCode(this, ctCode));
        }
        //判断传过来的联系人证件号是否为空
        if (!TextUtils.isEmpty(bean.getVcertificateno())) {
            tvIdcardNum.setText(bean.getVcertificateno());
        }

    };

    //初始化点击事件
    private void initLintener() {
        tvLeft.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llIdcardType.setOnClickListener(this);
        reContactRelation.setOnClickListener(this);
        reContactType.setOnClickListener(this);
        rbtSave.setOnClickListener(this);
        rgSex.setOnCheckedChangeListener(this);
        tvSpeak.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each picker changes only its field and label. Saving happens only through the rbt_save
        // branch.
        switch (view.getId()){
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.ll_city://省-市-区
                // The keyboard is closed before the wheel opens.
                KeyboardUtils.hideKeyboard(llCity);
                provinceCityAreaView.get()
                        .showStatus(ProvinceCityAreaView.Type.PCA)
                        .setDataCallBack(new ProvinceCityAreaView.OnProvinceCityAreaBackData() {
                            @Override
                            public void onBackData(int[] selectedIndexes,String provinceId, String cityId, String areaId) {
                                // The callback stores the chosen indexes and region codes. tvCity
                                // is passed to show() together with the previous indexes as the
                                // starting selection.
                                AddContactActivity.this.selectedAddressIndexes = selectedIndexes;
                                AddContactActivity.this.provinceId = provinceId;
                                AddContactActivity.this.cityId = cityId;
                                AddContactActivity.this.areaId = areaId;
                            }
                        })
                        .show(
                                tvCity,
                                selectedAddressIndexes/*default selected index*/);
                break;
            case R.id.ll_idcard_type://证件类型
                // Dictionary wheel pattern: the wheel shows the descriptions, and the map turns a
                // chosen description back into its code. If two entries share a description, the
                // map keeps the later code, so both rows resolve to it.
                List<Dictdata_TCCodeBean> cardList = SqlLiteUtil.getTcCodeListByType(this, "9070");
                List<String> idCardKeyList = new ArrayList<>();
                Map<String, String> idCardMap = new HashMap<>();
                for (int i = 0; i < cardList.size(); i++) {
                    idCardKeyList.add(cardList.get(i).getCodeCnDesc());
                    idCardMap.put(cardList.get(i).getCodeCnDesc(), cardList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "证件类型", idCardKeyList, new BottomUIUtils.OnWheelViewClick() {
                    /**
                     * 回调函数.
                     *
                     * @param view
                     * @param position 选择了第几项
                     */
                    @Override
                    public void onClick(View view, int position) {
                        // position indexes idCardKeyList, which is the list the wheel shows, so
                        // the label and the code always come from the same row.
                        ctCode = idCardMap.get(idCardKeyList.get(position));
                        tvIdcardType.setText(idCardKeyList.get(position));
                    }
                });
                break;

            case R.id.re_contact_relation://联系人关系
                List<Dictdata_TCCodeBean> rlList = SqlLiteUtil.getTcCodeListByType(this, "1534");
                List<String> rlKeyList = new ArrayList<>();
                Map<String, String> rlMap = new HashMap<>();
                for (int i = 0; i < rlList.size(); i++) {
                    rlKeyList.add(rlList.get(i).getCodeCnDesc());
                    rlMap.put(rlList.get(i).getCodeCnDesc(), rlList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "关系", rlKeyList, new BottomUIUtils.OnWheelViewClick() {
                    /**
                     * 回调函数.
                     *
                     * @param view
                     * @param position 选择了第几项
                     */
                    @Override
                    public void onClick(View view, int position) {
                        contactRelation = rlMap.get(rlKeyList.get(position));
                        tvRelation.setText(rlKeyList.get(position));
                    }
                });
                break;
            case R.id.re_contact_type://联系人类型
                // Same description-to-code pattern as above. Here the result lands in contactType,
                // which save then reads through the tvType label.
                List<Dictdata_TCCodeBean> ctList = SqlLiteUtil.getTcCodeListByType(this, "7034");
                List<String> contractTypeKeyList = new ArrayList<>();
                Map<String, String> contractTypeMap = new HashMap<>();
                for (int i = 0; i < ctList.size(); i++) {
                    contractTypeKeyList.add(ctList.get(i).getCodeCnDesc());
                    contractTypeMap.put(ctList.get(i).getCodeCnDesc(), ctList.get(i).getCodeId());
                }
                BottomUIUtils.alertBottomWheelOption(this, "联系人类型", contractTypeKeyList, new BottomUIUtils.OnWheelViewClick() {
                    /**
                     * 回调函数.
                     *
                     * @param view
                     * @param position 选择了第几项
                     */
                    @Override
                    public void onClick(View view, int position) {
                        contactType = contractTypeMap.get(contractTypeKeyList.get(position));
                        tvType.setText(contractTypeKeyList.get(position));
                    }
                });
                break;
            // Checks run in order and only the first failure is shown. For example, an empty name
            // and an empty phone give just the name toast.
            case R.id.rbt_save://添加或者保存 按钮

                try {
                    if (TextUtils.isEmpty(etContactName.getText().toString())){//如果联系人姓名再为空的时候
                        Toast.makeText(this, "请填写联系人姓名", Toast.LENGTH_SHORT).show();
                    }else  if (TextUtils.isEmpty(sex)){
                        Toast.makeText(this, "请选择联系人性别", Toast.LENGTH_SHORT).show();
                    }else  if (TextUtils.isEmpty(etContactPhone.getText().toString())){
                        Toast.makeText(this, "请填写联系人手机号", Toast.LENGTH_SHORT).show();
                    }else  if (!TextUtils.isEmpty(etContactPhone.getText().toString())&&!BaseFragment.isPhoneNumber(etContactPhone.getText().toString())){
                        Toast.makeText(this, "请填写正确的联系人手机号", Toast.LENGTH_SHORT).show();
                    }else  if (isAdd&&(etContactPhone.getText().toString()).equals(getIntent().getStringExtra("potentialCustomerPhone"))){
                        Toast.makeText(this, "联系人手机号不可与潜客手机号相同", Toast.LENGTH_SHORT).show();
                    }else if (TextUtils.isEmpty(tvType.getText().toString())){
                        Toast.makeText(this, "请选择联系人类型", Toast.LENGTH_SHORT).show();
                    }else  if (!TextUtils.isEmpty(tvIdcardNum.getText().toString())&&!IDCard.IDCardValidate(tvIdcardNum.getText().toString())){
                        Toast.makeText(this, "请填写正确的身份证号码", Toast.LENGTH_SHORT).show();
                    } else {
                        // The contacts already attached to the customer, passed in by the caller.
                        List<CustomerContactBean.DataBean> list= (List<CustomerContactBean.DataBean>) getIntent().getSerializableExtra("list");
                        for (CustomerContactBean.DataBean b:list){
                            // Add mode rejects a phone or ID number equal to that of any listed
                            // contact.
                            if (isAdd){
                                if (!TextUtils.isEmpty(etContactPhone.getText().toString())&&(etContactPhone.getText().toString()).equals(b.getContactorPhone())){
                                    ToastUtil.s("联系人手机号不可重复添加");
                                    // The early return skips the tracking call at the end of
                                    // onClick, so it is made here before returning.
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                                if (!TextUtils.isEmpty(tvIdcardNum.getText().toString())&&(tvIdcardNum.getText().toString()).equals(b.getVcertificateno())){
                                    ToastUtil.s("联系人证件号不可重复添加");
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                            }else {
                                // Edit mode compares only values that differ from the original.
                                // Example: original phone A left unchanged skips the check;
                                // changing it to B, which another contact uses, is rejected.
                                if (!TextUtils.isEmpty(etContactPhone.getText().toString())&&!(etContactPhone.getText().toString()).equals(this.bean.getContactorPhone())){
                                    if ((etContactPhone.getText().toString()).equals(b.getContactorPhone())) {
                                        ToastUtil.s("联系人手机号不可重复添加");
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        return;
                                    }
                                }
                                if (!TextUtils.isEmpty(tvIdcardNum.getText().toString())&&!(tvIdcardNum.getText().toString()).equals(this.bean.getVcertificateno())){
                                    if ((tvIdcardNum.getText().toString()).equals(b.getVcertificateno())) {
                                        ToastUtil.s("联系人证件号不可重复添加");
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                        return;
                                    }
                                }
                            }
                        }
                        doAddContact();//完成添加或者保存
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_speak:
                // The speech screen opens only when isFastClick returns true.
                if (ViewCanClickUtils.isFastClick()){
                    // Request code 3 matches the onActivityResult branch that puts the recognised
                    // text into the remark field.
                    startActivityForResult(new Intent(AddContactActivity.this, BaiDuOcrSpeechActivity.class), 3);
                }
                break;
        }
        // Every branch that ends with break reaches this tracking call once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    //完成添加或者保存
    private void doAddContact() {
        // A new bean is built, so only the fields set below carry over from the edited contact.
        // The phone text is stored as both mobile and phone, isMain gets a fixed code and selected
        // is false.
        bean = new CustomerContactBean.DataBean();
        bean.setContactName(etContactName.getText().toString());
        bean.setGender(sex);
        bean.setContactorMobile(etContactPhone.getText().toString());
        bean.setContactorPhone(etContactPhone.getText().toString());
        bean.setContactType(contactType);
        bean.setContactRelation(contactRelation);
        bean.setContactRemark(etRemark.getText().toString());
        bean.setContactId(contactId);
        bean.setVprovince(provinceId);
        bean.setVcity(cityId);
        bean.setNcountry(areaId);
        bean.setVcertype(ctCode);
        bean.setVcertificateno(tvIdcardNum.getText().toString());
        bean.setIsMain("10041002");
        bean.setSelected(false);
        intent=new Intent();
        intent.putExtra("bean",bean);
        // The result must be set before finish so the caller receives the bean under "bean".
        setResult(RESULT_OK,intent);
        finish();

    }
//性别选择
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any checked id other than the two tested here maps to the third code, including
        // rbt_female.
        if (i == R.id.rbt_sex_no) {
            sex ="10021003";
        } else if (i == R.id.rbt_sex_male) {
            sex ="10021001";
        } else {
            sex ="10021002";
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            contactRelation = data.getStringExtra("contactRelation");
            tvRelation.setText(data.getStringExtra("contactRelationName"));
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            contactType = data.getStringExtra("contactType");
            tvType.setText(data.getStringExtra("contactTypeName"));
        } else if (resultCode == RESULT_OK && requestCode == 3) {
            if (!TextUtils.isEmpty(data.getStringExtra("resultTest"))){
                etRemark.setText(data.getStringExtra("resultTest"));
            }
        }
    }
}
