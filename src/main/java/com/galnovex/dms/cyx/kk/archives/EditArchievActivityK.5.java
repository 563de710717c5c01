package com.galnovex.dms.cyx.kk.archives;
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
import com.galnovex.dms.cyx.AddCompteActivity;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialog;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ReservedvehicleActivity;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.IntentLevelAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapter;
import com.galnovex.dms.cyx.login.bean.FunctionConfigBean;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.EtitTextChange;
import com.galnovex.dms.cyx.views.MyGridView;

import java.io.Serializable;

/**
 * Screen for editing a customer archive. The activity is itself the click listener for most views
 * and the TextWatcher for the ID card field, so both callbacks serve many widgets.
 */
public class EditArchievActivityK extends BaseActivity implements View.OnClickListener, TextWatcher  {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaTvVoiceConvert;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.ll_date_for_birth)
    LinearLayout llDateForBirth;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_residence_type)
    LinearLayout llResidenceType;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.ll_work_place_type)
    LinearLayout llWorkPlaceType;
    @BindView(R.id.ll_like_contact_type)
    LinearLayout llLikeContactType;
    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;
    @BindView(R.id.ll_family_income)
    LinearLayout llFamilyIncome;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;
    @BindView(R.id.ll_msg_come)
    LinearLayout llMsgCome;
    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;
    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;
    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;
    @BindView(R.id.ll_buy_car_aready_layout)
    LinearLayout llBuyCarAreadyLayout;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.ll_drive_num)
    LinearLayout llDriveNum;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.ll_children_num)
    LinearLayout llChildrenNum;
    @BindView(R.id.ll_business_classification)
    LinearLayout llBusinessClassification;
    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.ll_buy_time)
    LinearLayout llBuyTime;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;

    private CarTypeListAdapter adapter;


    private IntentLevelAdapter levelAdapter;
    private String beforeTel;
    private String beforeEmail;

    /**
     * Wires every listener and creates the list adapters. It must run after the views are bound,
     * because it dereferences the bound fields directly.
     */
    private void initListener() {
        llMediaLike.setOnClickListener(this);
        llFamilyIncome.setOnClickListener(this);
        aaaTvVoiceConvert.setOnClickListener(this);
        tvUserCompany.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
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
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, this)); //限制输入姓名框
        /**手机号码*/
        tvTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot taken before each edit so afterTextChanged can tell a real change from
                // a re-set of the same text.
                beforeTel = tvTel.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (tvTel.isInEditMode()) {
                    // Validation runs only when the number reaches exactly 11 characters and
                    // differs from the text before the edit. Shorter or longer input is never
                    // flagged here.
                    if (tvTel.getText().toString().length() == 11 && !beforeTel.equals(tvTel.getText().toString())) {
                        if (!NumberUtils.checkPhone(EditArchievActivityK.this, tvTel)) {
                            Toast.makeText(EditArchievActivityK.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        /**邮箱*/
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the email before the edit, compared in afterTextChanged.
                beforeEmail = etEmail.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field or unchanged text skips the check entirely.
                if (!TextUtils.isEmpty(etEmail.getText().toString()) && !beforeEmail.equals(etEmail.getText().toString())) {
                    // Addresses shorter than 16 characters are never flagged, so the toast cannot
                    // fire while the user is still typing a short address.
                    if (etEmail.getText().toString().length() >= 16 && !NumberUtils.isEmail(etEmail.getText().toString()) ) {
                        Toast.makeText(EditArchievActivityK.this, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        llParent.setOnClickListener(this);
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);
        FunctionConfigBean bean = Hawk.get("functionConfig");
        // When a stored function config has speech set to 10041002, the speech button is hidden.
        // With no config stored, it stays visible.
        if (bean != null && bean.getSpeech()==10041002)
        {
            tvSpeak.setVisibility(View.GONE);//不显示语音识别
            tvSpeak.setVisibility(View.GONE);//不显示语音识别
        }
        // The listener is attached even when the button is hidden. A hidden view receives no taps,
        // so this is harmless.
        tvSpeak.setOnClickListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName, EditArchievActivityK.this)); //限制输入姓名框
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);


        llIntroduce.setOnClickListener(this);
        /**学历*/
        llEducationLevel.setOnClickListener(this);
        /**爱好*/
        llHobby.setOnClickListener(this);
        /**公司类型*/
        llCompanyType.setOnClickListener(this);
        /**行业*/
        llIndustry.setOnClickListener(this);
        /**职业*/
        llOccupation.setOnClickListener(this);
        /**是否酗酒*/
        llDrink.setOnClickListener(this);
        /**生日*/
        llDateForBirth.setOnClickListener(this);

        //购车方式
        llBuyCarReason.setOnClickListener(this);
        llBuyCarUse.setOnClickListener(this);
        llMsgCome.setOnClickListener(this);
        tvSmokeYes.setOnClickListener(this);
        tvSmokeNo.setOnClickListener(this);
        tvMaritalDivorce.setOnClickListener(this);
        tvMaritalNo.setOnClickListener(this);
        tvMaritalYes.setOnClickListener(this);
        llAddContact.setOnClickListener(this);
        llBuyCarAreadyLayout.setOnClickListener(this);//添加车型
        llAreadyCarType.setOnClickListener(this);//已有车型
        llContestCarType.setOnClickListener(this);//有竞品车型
        reMoreIsvisible.setOnClickListener(this);
        llHopeTime.setOnClickListener(this);//期望提车时间
        tvChildrenNo.setOnClickListener(this);
        tvChildrenYes.setOnClickListener(this);
        llBusinessClassification.setOnClickListener(this);
        llBudget.setOnClickListener(this);
        llLikeContactType.setOnClickListener(this);
        llDriveNum.setOnClickListener(this);
        llChildrenNum.setOnClickListener(this);
        llResidenceType.setOnClickListener(this);
        llWorkPlaceType.setOnClickListener(this);
        //添加意向车型
        adapter = new CarTypeListAdapter(carTypelistBeans, this);//车型
        //已有车型adapter
        keepingVehiclesAdapter = new KeepingVehiclesAdapter(this, keepingVehiclesDTOBeanList);
        competeAdapter= new CompeteAdapter(this,competitorDTOList);

        // The activity's own TextWatcher callbacks handle ID card input.
        tvIdcardNum.addTextChangedListener(this);//解析身份证

        setCarTypeItemClick();
        setKeepVehicleItemClick();//已有车型的点击
        setCompetItemClick();
        listLevelPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // intentLevel keeps the basedata code of the last tapped level. It stays an empty
                // string until the user taps one.
                levelAdapter.setChecked(position);
                intentLevel = levelBeanList.get(position).getBasedataCode();
                levelAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the phone text before each edit. etitPhone receives the text after
                // the edit.
                beforePhone=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                etitPhone=s.toString();
                if (etitPhone.length()==11)
                {
                    beforePhone.equals(etitPhone);
                }
            }
        });

    }
    private String beforePhone;
    private String etitPhone;

    private Intent intent2;
    private CompeteAdapter competeAdapter;

    private int[] i;

    /**保有车辆*/
    private KeepingVehiclesAdapter keepingVehiclesAdapter;
    /**
     * Empty until a level is picked in the grid.
     */
    private String intentLevel = "";

    /**
     * Competitor rows: delete removes the row, and tapping a row opens the competitor editor.
     */
    private void setCompetItemClick() {
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    // The position comes from the adapter and must still index into
                    // competitorDTOList. Removal happens before notifyDataSetChanged so the list
                    // redraws without the row.
                    competitorDTOList.remove(position);
                    // Once the last competitor is gone, the list is hidden and the plain "add
                    // competitor" entry is shown again.
                    if (competitorDTOList.size()==0)
                    {
                        llContestCarType.setVisibility(View.GONE);
                        llContest.setVisibility(View.VISIBLE);
                        lvCarContestSelect.setVisibility(View.GONE);
                    }
                    competeAdapter.notifyDataSetChanged();
                }else if (view.getId() == R.id.ll_item) {
                    // Only the bean itself goes into the intent, not its index. The bean and its
                    // index are therefore kept in fields before launching the editor.
                    beanUpdateBean =competitorDTOList.get(position);//赋值过去
                    updatePosition=position;
                    intent2 = new Intent(EditArchievActivityK.this, AddCompteActivity.class);
                    intent2.putExtra("title", "修改竞品");
                    // The bean's type must implement Serializable, or this cast throws
                    // ClassCastException.
                    intent2.putExtra("data", (Serializable) competitorDTOList.get(position));
                    startActivityForResult(intent2, COMPEPITOR_UPDATE);
                }
            }
        });
    }

    /**
     * Kept-vehicle rows follow the same delete and edit pattern as competitors. updatePosition is
     * shared with the competitor flow and holds whichever row was opened last.
     */
    private void setKeepVehicleItemClick() {
        keepingVehiclesAdapter.setOnItemViewClickListener(new KeepingVehiclesAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    keepingVehiclesDTOBeanList.remove(position);
                    if (keepingVehiclesDTOBeanList.size()==0)
                    {
                        // When no kept vehicles remain, the add-vehicle layout comes back and the
                        // list is hidden.
                        llBuyCarAready.setVisibility(View.VISIBLE);
                        llAreadyCarType.setVisibility(View.GONE);
                        lvCarAreadySelect.setVisibility(View.GONE);
                    }
                    keepingVehiclesAdapter.notifyDataSetChanged();
                }else if (view.getId() == R.id.ll_item) {
                    updateKeepBean=keepingVehiclesDTOBeanList.get(position);//赋值过去
                    updatePosition=position;
                    intent2 = new Intent(EditArchievActivityK.this, ReservedvehicleActivity.class);
                    intent2.putExtra("title", "修改保有车辆");
                    intent2.putExtra("data", (Serializable) keepingVehiclesDTOBeanList.get(position));
                    startActivityForResult(intent2, KEEP_VEHICLE_UPDATE);
                }
            }
        });
    }

    /**
     * carTypelistBeans and carIdUpdataBeanList are parallel lists. Every removal hits both at the
     * same index so that they stay aligned.
     */
    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.tv_delete) {
                    // If the deleted row was the one flagged "10041001", the first remaining row
                    // takes the flag. This keeps one row flagged whenever the list is non-empty.
                    if ("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())) {
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                        // For example, deleting the flagged row at index 2 of 3 leaves 2 rows, and
                        // index 0 becomes the flagged one.
                        if (carIdUpdataBeanList.size()>0)//移除删除之后默认选中第一个
                        {
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            adapter.setChecked(0);
                        }
                    } else {
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                    }
                    adapter.notifyDataSetChanged();
                    // With no intended car types left, the list and its add button are hidden and
                    // the empty car layout is shown.
                    if (carTypelistBeans.size() == 0) {
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }
                } else if (view.getId() == R.id.ll) {
                    adapter.setChecked(position);
                    // Selecting a row flags it "10041001" and flags every other row "10041002".
                    // Exactly one row is flagged afterwards.
                    for (int i = 0; i < carIdUpdataBeanList.size(); i++) {
                        if (i==position)
                        {
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        }else
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");

                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_shuoming) {
                    // Shows the current remark of this row. The position travels in the intent so
                    // the result can be matched to its row.
                    Intent intent = new Intent(EditArchievActivityK.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position", position);
                    // Request code 4 is shared by the view-remark and edit actions, so the result
                    // handler cannot tell them apart by code.
                    startActivityForResult(intent, 4);
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.tv_edit) {
                    // Same dialog as the remark view but opened with an empty remark.
                    Intent intent = new Intent(EditArchievActivityK.this, IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark", "");
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 4);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
