package com.galnovex.dms.cyx;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import com.galnovex.dms.cyx.views.MyGridView;

import java.io.Serializable;

// This file is part 5 of 11 of the AddArchievActivity class. It sets up the view listeners,
// the text watchers and the adapter item-click handlers for the car type, keeping vehicle
// and competitor lists. Members used here but declared in other parts:
//   private static int COMPEPITOR_UPDATE
//   private static int INTENTION_CAR_REMARK
//   private static int KEEP_VEHICLE_UPDATE
//   private SelectFailModelDTOBean beanUpdateBean
//   private Intent intent
//   private Intent intent2
//   LinearLayout llBuyCarAready
//   LinearLayout llCarLayout
//   MyListView lvCarAreadySelect
//   MyListView lvCarContestSelect
//   MyListView lvCarSelect
//   TextView tvSmokeNo
//   TextView tvSmokeYes
//   TextView tvSome
//   ImageView tvSpeak
//   TextView tvStages
//   MyEditTextForScorllView tvTel
//   TextView tvUnitAffiliation
//   TextView tvUserCompany
//   private KeepingVehiclesDTOBean updateKeepBean
//   private int updatePosition
//   private List<CarTypelistBean> carTypelistBeans
//   private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList
//   private List<SelectFailModelDTOBean> competitorDTOList
//   private List<IntentLevelBean.DataBean> levelBeanList
//   private List<CarIdUpdataBean> carIdUpdataBeanList
//   private void initViewWithData()
//   private void getSearchResult(String s)
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private int[] i;
    private IntentLevelAdapter levelAdapter;

    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;

    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;

    @BindView(R.id.et_email)
    MyEditTextForScorllView etEmail;

    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaVoiceConvert;

    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.ll_date_for_birth)
    LinearLayout llDateForBirth;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;

    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;

    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;


    @BindView(R.id.ll_idcard_type)
    LinearLayout llIdcardType;

    @BindView(R.id.ll_residence_type)
    LinearLayout llResidenceType;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;


    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;
    @BindView(R.id.ll_msg_come)
    LinearLayout llMsgCome;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_buy_time)
    LinearLayout llBuyTime;
    @BindView(R.id.et_contact_name)
    MyEditTextForScorllView etContactName;
    @BindView(R.id.et_phone)
    MyEditTextForScorllView etPhone;
    @BindView(R.id.et_user_name)
    MyEditTextForScorllView etUserName;

    @BindView(R.id.ll_children_num)
    LinearLayout llChildrenNum;

    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;

    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.ll_business_alis_layout)
    LinearLayout llBusinessAlisLayout;
    @BindView(R.id.ll_business_classification)
    LinearLayout llBusinessClassification;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_drive_num)
    LinearLayout llDriveNum;
    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;
    @BindView(R.id.ll_like_contact_type)
    LinearLayout llLikeContactType;
    @BindView(R.id.ll_work_place_type)
    LinearLayout llWorkPlaceType;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;

    private String intentLevel ="";
    /**
     * Attaches every click target to this activity's onClick and installs the text watchers. The
     * three adapters are built before the set*ItemClick calls because those calls register
     * listeners on the adapter fields and would fail on a null adapter.
     */
    private void initListener() {
        tvUserCompany.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvUnitAffiliation.setOnClickListener(this);

        tvNo.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);

        llMediaLike.setOnClickListener(this);
        llUserCity.setOnClickListener(this);

        tvFirst.setOnClickListener(this);
        tvAgin.setOnClickListener(this);
        tvRepalce.setOnClickListener(this);

        tvAll.setOnClickListener(this);
        tvSome.setOnClickListener(this);
        tvStages.setOnClickListener(this);

        llCarType.setOnClickListener(this);
        llUserCome.setOnClickListener(this);
        llContest.setOnClickListener(this);

        tvLeft.setOnClickListener(this);
        rbtSaveAdd.setOnClickListener(this);
        // When no config is stored, the voice button keeps its layout visibility. The click
        // listener is attached in every case, hidden or not.
        FunctionConfigBean functionConfig = Hawk.get("functionConfig");
        if (functionConfig != null) {
            if (functionConfig.getSpeech()==10041002 ) {
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }
        tvSpeak.setOnClickListener(this);

        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this));
        etContactName.addTextChangedListener(new EtitTextChange(etContactName, this));
        // Phone lookup rule: getSearchResult runs only when the text is exactly 11 characters long
        // and differs from the text captured just before the edit. Typing the 11th digit triggers
        // one search. A 10- or 12-character value never searches.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Snapshot of the pre-edit text, compared in afterTextChanged to skip edits that
                // leave the number unchanged.
                beforePhone = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // etitPhone is shared with the tvTel watcher, so it holds whichever of the two
                // fields changed last.
                etitPhone = editable.toString();
                if(etitPhone.length()==11){
                    if(!beforePhone.equals(etitPhone)){
                        getSearchResult(etitPhone);
                    }
                }


            }
        });
        // Telephone check: the toast appears only for an 11-character value that differs from the
        // text before the edit and that NumberUtils.checkPhone rejects. Shorter or longer values
        // are never flagged here.
        tvTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeTel = tvTel.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                etitPhone = editable.toString();
                if (tvTel.isInEditMode()){
                    if(tvTel.getText().toString().length()==11){
                        if(!beforeTel.equals(tvTel.getText().toString())){
                            boolean checkPhone = NumberUtils.checkPhone(AddArchievActivity.this, tvTel);
                            if(!checkPhone){
                                Toast.makeText(AddArchievActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

            }
        });
        // Email check: empty text is skipped, as is text equal to the pre-edit value. Validation
        // starts only at 16 characters or more, so a 15-character address is never reported as
        // malformed, whatever its form.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeEmail = etEmail.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!TextUtils.isEmpty(etEmail.getText().toString())){
                    if (!beforeEmail.equals(etEmail.getText().toString())) {
                        if (etEmail.getText().toString().length()>=16) {
                            boolean email = NumberUtils.isEmail(etEmail.getText().toString());
                            if (!email) {
                                Toast.makeText(AddArchievActivity.this, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }



            }
        });
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);

        llIntroduce.setOnClickListener(this);

        llEducationLevel.setOnClickListener(this);
        llHobby.setOnClickListener(this);
        llIdcardType.setOnClickListener(this);
        llCompanyType.setOnClickListener(this);

        llIndustry.setOnClickListener(this);
        llOccupation.setOnClickListener(this);
        llDrink.setOnClickListener(this);
        llDateForBirth.setOnClickListener(this);

        llBuyCarReason.setOnClickListener(this);
        llBuyCarUse.setOnClickListener(this);

        llMsgCome.setOnClickListener(this);
        tvSmokeYes.setOnClickListener(this);
        tvSmokeNo.setOnClickListener(this);

        tvMaritalDivorce.setOnClickListener(this);
        tvMaritalNo.setOnClickListener(this);
        tvMaritalYes.setOnClickListener(this);

        llAddContact.setOnClickListener(this);

        llBuyCarAreadyLayout.setOnClickListener(this);
        llAreadyCarType.setOnClickListener(this);

        llContestCarType.setOnClickListener(this);
        reMoreIsvisible.setOnClickListener(this);


        llHopeTime.setOnClickListener(this);

        tvChildrenNo.setOnClickListener(this);
        tvChildrenYes.setOnClickListener(this);

        llBusinessClassification.setOnClickListener(this);
        llBudget.setOnClickListener(this);
        llLikeContactType.setOnClickListener(this);
        llDriveNum.setOnClickListener(this);
        llChildrenNum.setOnClickListener(this);
        llResidenceType.setOnClickListener(this);
        llWorkPlaceType.setOnClickListener(this);
        aaaVoiceConvert.setOnClickListener(this);
        // The adapters wrap the same list instances that the item-click handlers mutate. Removing
        // from those lists and then calling notifyDataSetChanged is what refreshes the rows.
        adapter = new CarTypeListAdapter(carTypelistBeans, this);
        keepingVehiclesAdapter = new KeepingVehiclesAdapter(this,keepingVehiclesDTOBeanList);
        competeAdapter = new CompeteAdapter(this,competitorDTOList);
        initViewWithData();
        setCarTypeItemClick();
        setKeepVehicleItemClick();

        setCompetItemClick();


        // Grid positions index levelBeanList directly. The clicked entry's basedataCode becomes
        // intentLevel, which stays "" until the first click.
        listLevelPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   levelAdapter.setChecked(position);
                    intentLevel = levelBeanList.get(position).getBasedataCode();
                    levelAdapter.notifyDataSetChanged();
                    // Forwards the click to the analytics auto-track helper, as the
                    // @SensorsDataInstrumented listener expects.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        llBusinessAlisLayout.setOnClickListener(this);
        // The activity itself is the watcher for the ID-card field.
        tvIdcardNum.addTextChangedListener(this);

    }

    /**
     * Competitor rows: ll_delete removes the entry. When the list becomes empty, the list and its
     * header are hidden and the llContest entry is shown again. ll_item opens the edit screen for
     * that entry.
     */
    private void setCompetItemClick() {
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    competitorDTOList.remove(position);
                    if (competitorDTOList.size() == 0) {
                        llContestCarType.setVisibility(View.GONE);
                        llContest.setVisibility(View.VISIBLE);
                        lvCarContestSelect.setVisibility(View.GONE);
                    }
                    competeAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    beanUpdateBean = competitorDTOList.get(position);
                    // updatePosition is shared with the keeping-vehicle handler. The request code
                    // COMPEPITOR_UPDATE tells the result which list the position belongs to.
                    updatePosition = position;
                    intent2 = new Intent(AddArchievActivity.this, AddCompteActivity.class);
                    intent2.putExtra("title", "修改竞品");
                    // The list element is sent as a Serializable extra under "data", with the
                    // "title" extra labelling the edit screen.
                    intent2.putExtra("data", (Serializable) competitorDTOList.get(position));
                    startActivityForResult(intent2, COMPEPITOR_UPDATE);
                }
            }
        });
    }

    /**
     * Keeping-vehicle rows follow the same pattern as competitors. On delete, an empty list hides
     * the list and its header and shows llBuyCarAready again. On ll_item, the entry and its
     * position are stored and KEEP_VEHICLE_UPDATE identifies the result.
     */
    private void setKeepVehicleItemClick() {
        keepingVehiclesAdapter.setOnItemViewClickListener(new KeepingVehiclesAdapter.OnItemViewClickListener() {

            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    keepingVehiclesDTOBeanList.remove(position);
                    if (keepingVehiclesDTOBeanList.size() == 0) {
                        llBuyCarAready.setVisibility(View.VISIBLE);
                        llAreadyCarType.setVisibility(View.GONE);
                        lvCarAreadySelect.setVisibility(View.GONE);
                    }
                    keepingVehiclesAdapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    updateKeepBean = keepingVehiclesDTOBeanList.get(position);
                    updatePosition = position;
                    intent2 = new Intent(AddArchievActivity.this, ReservedvehicleActivity.class);
                    intent2.putExtra("title", "修改保有车辆");
                    intent2.putExtra("data", (Serializable) keepingVehiclesDTOBeanList.get(position));
                    startActivityForResult(intent2, KEEP_VEHICLE_UPDATE);
                }
            }
        });
    }

    /**
     * carTypelistBeans and carIdUpdataBeanList are parallel lists. Every removal takes the same
     * index from both so later positions keep pointing at matching entries.
     */
    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.tv_delete) { //删除
                    // A row whose flag is "10041001" is the selected main one. Removing it moves
                    // the flag to row 0, but only while two or more rows remain after the removal.
                    if ("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())) {
                        carTypelistBeans.remove(position); //移除列表中的
                        carIdUpdataBeanList.remove(position);
                        // Example: with rows A (flagged), B and C, deleting A leaves B and C, so B
                        // is flagged and checked. With rows A (flagged) and B, deleting A leaves B
                        // with its own flag unchanged.
                        if (carIdUpdataBeanList.size() > 1) {
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            adapter.setChecked(0);
                        }
                    } else {
                        carTypelistBeans.remove(position); //移除列表中的
                        carIdUpdataBeanList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    // With no car types left, the list and the add row are hidden and the
                    // empty-state layout llCarLayout is shown.
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }

                } else if (view.getId() == R.id.ll) {
                    // Selecting a row marks exactly that index "10041001" and every other index
                    // "10041002". After this loop exactly one entry carries the main flag.
                    adapter.setChecked(position);
                    //再次刷新所有数据
                    for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                        if (i == position) {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        } else {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_shuoming) { //意向车型备注
                    // The remark dialog receives the row's current remark and its position. The
                    // position comes back with INTENTION_CAR_REMARK so the result can be written
                    // to the matching row.
                    Intent intent3 = new Intent(AddArchievActivity.this, IntentCarTypeRemarkDialog.class);
                    intent3.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent3.putExtra("position", position);
                    startActivityForResult(intent3, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) { //编辑输入框
                    Intent intent3 = new Intent(AddArchievActivity.this, IntentCarTypeRemarkDialog.class);
                    // The tv_edit path opens the same dialog with an empty remark instead of the
                    // stored one.
                    intent3.putExtra("remark","");
                    intent3.putExtra("position", position);
                    startActivityForResult(intent3, INTENTION_CAR_REMARK);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }



    /**
     * The before* fields hold each field's text as captured in beforeTextChanged. They are
     * compared in afterTextChanged so that validation and search run only on real changes.
     */
    private String etitPhone;
    private String beforePhone,beforeTel,beforeEmail;
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    private CompeteAdapter competeAdapter;
    private CarTypeListAdapter adapter;
}
