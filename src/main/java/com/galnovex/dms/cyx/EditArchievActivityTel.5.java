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
 * Edit screen where every clickable row and toggle is handled by this activity's onClick, and the
 * ID number field is watched by this activity.
 */
public class EditArchievActivityTel extends BaseActivity implements View.OnClickListener,TextWatcher {
    @BindView(R.id.ll_user_city)
    LinearLayout llUserCity;

    @BindView(R.id.aaa_tv_voice_convert)
    TextView aaaTvVoiceConvert;
    @BindView(R.id.ll_work_place_type)
    LinearLayout llWorkPlaceType;
    @BindView(R.id.ll_residence_type)
    LinearLayout llResidenceType;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.ll_buy_time)
    LinearLayout llBuyTime;

    @BindView(R.id.ll_car_type)
    LinearLayout llCarType;

    @BindView(R.id.ll_add_car_type)
    LinearLayout llAddCarType;
    @BindView(R.id.ll_contest)
    LinearLayout llContest;

    @BindView(R.id.ll_contest_car_type)
    LinearLayout llContestCarType;


    @BindView(R.id.ll_user_come)
    LinearLayout llUserCome;

    @BindView(R.id.ll_media_like)
    LinearLayout llMediaLike;

    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;

    @BindView(R.id.ll_family_income)
    LinearLayout llFamilyIncome;

    @BindView(R.id.ll_add_contact)
    LinearLayout llAddContact;
    @BindView(R.id.ll_like_contact_type)
    LinearLayout llLikeContactType;
    @BindView(R.id.ll_drive_num)
    LinearLayout llDriveNum;
    @BindView(R.id.ll_children_num)
    LinearLayout llChildrenNum;
    @BindView(R.id.ll_aready_car_type)
    LinearLayout llAreadyCarType;
    @BindView(R.id.ll_buy_car_use)
    RelativeLayout llBuyCarUse;
    @BindView(R.id.ll_buy_car_reason)
    LinearLayout llBuyCarReason;

    @BindView(R.id.re_more_isvisible)
    RelativeLayout reMoreIsvisible;

    @BindView(R.id.ll_hope_time)
    LinearLayout llHopeTime;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_children_yes)
    TextView tvChildrenYes;

    @BindView(R.id.tv_first)
    TextView tvFirst;

    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.ll_business_classification)
    LinearLayout llBusinessClassification;

    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.ll_msg_come)
    LinearLayout llMsgCome;

    @BindView(R.id.rbt_save_add)
    TextView rbtSaveAdd;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.tv_idcard_num)
    EditText tvIdcardNum;
    @BindView(R.id.ll_hobby)
    LinearLayout llHobby;
    @BindView(R.id.ll_introduce)
    LinearLayout llIntroduce;
    @BindView(R.id.ll_occupation)
    LinearLayout llOccupation;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_company_type)
    LinearLayout llCompanyType;
    @BindView(R.id.ll_idcard_type)
    LinearLayout llIdcardType;
    @BindView(R.id.ll_education_level)
    LinearLayout llEducationLevel;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_drink)
    LinearLayout llDrink;
    @BindView(R.id.ll_date_for_birth)
    LinearLayout llDateForBirth;

    @BindView(R.id.tv_personal)
    TextView tvPersonal;

    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.list_level_popup)
    MyGridView listLevelPopup;

    private CarTypeListAdapter adapter;//选择的车型列表
    private String beforePhone;//改变之前的电话数字
    private String etitPhone;//改变后的电话号码
    private  String beforeEmail;//改变之前的Email信息
    private int[] i;
    private KeepingVehiclesAdapter keepingVehiclesAdapter;//保有车辆
    private CompeteAdapter competeAdapter;//竞品

    private IntentLevelAdapter levelAdapter;//意向级别
    /**
     * Text of tvTel captured just before each edit.
     */
    private String beforeTel;


    //添加监听的方法
    private void initListener() {
        llMediaLike.setOnClickListener(this);
        llFamilyIncome.setOnClickListener(this);
        aaaTvVoiceConvert.setOnClickListener(this);
        tvUserCompany.setOnClickListener(this);
        tvPersonal.setOnClickListener(this);
        tvUnitAffiliation.setOnClickListener(this);
        tvNo.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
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

        etUserName.addTextChangedListener(new EtitTextChange(etUserName,this));
        tvTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTel=tvTel.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(tvTel.isInEditMode()){
                    if(tvTel.getText().toString().length()==11){//手机号限定为11位
                            //判断手机号真实性
                            if(!beforeTel.equals(tvTel.getText().toString())) {
                                boolean isTel = NumberUtils.checkPhone(EditArchievActivityTel.this, tvTel);
                                if (!isTel) {
                                    Toast.makeText(EditArchievActivityTel.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                                }
                            }

                    }
                }
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before each edit, compared in afterTextChanged.
                beforeEmail=etEmail.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(etEmail.getText().toString())) {
                    // The check is skipped when the text is unchanged from the snapshot taken in
                    // beforeTextChanged.
                    if(!beforeEmail.equals(etEmail.getText().toString())) {
                        // Only text of 16 characters or more is checked, so a shorter non-empty
                        // address never shows the warning.
                        if (etEmail.getText().toString().length() >= 16) {//长度达到16位以上才校验
                            boolean isEmail = NumberUtils.isEmail(etEmail.getText().toString());
                            if (!isEmail) {
                                Toast.makeText(EditArchievActivityTel.this, "请输入正确的邮箱号", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });
        llParent.setOnClickListener(this);
        llBuyTime.setOnClickListener(this);
        llAddCarType.setOnClickListener(this);
        //获取配置语音信息
        FunctionConfigBean functionConfigBean= Hawk.get("functionConfig");
        if(functionConfigBean!=null){
            // A speech setting of 10041002, marked off, hides the voice button; when no config is
            // stored, the button stays visible.
            if(functionConfigBean.getSpeech()== 10041002){//关闭
                tvSpeak.setVisibility(View.GONE);
                tvSpeak.setVisibility(View.GONE);
            }
        }

        tvSpeak.setOnClickListener(this);
        etUserName.addTextChangedListener(new EtitTextChange(etUserName,this));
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
        llAreadyCarType.setOnClickListener(this);
        llContestCarType.setOnClickListener(this);
        //更多方面的按钮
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


        // The three adapters must exist before setCarTypeItemClick, setKeepVehicleItemClick and
        // setCompetItemClick run below, since those attach listeners to them.
        adapter=new CarTypeListAdapter(carTypelistBeans, this);
        keepingVehiclesAdapter= new KeepingVehiclesAdapter(this, keepingVehiclesDTOBeanList);

        competeAdapter=new CompeteAdapter(this,competitorDTOList);

        // This activity itself is the TextWatcher for the ID number field.
        tvIdcardNum.addTextChangedListener(this);
        //选择车型列表项点击事件
        setCarTypeItemClick();

        //保有车型列表点击事件
        setKeepVehicleItemClick();
        //设置竞品列表项点击事件
        setCompetItemClick();

        listLevelPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击级别list对应项处理
                levelAdapter.setChecked(position);
                // position indexes levelBeanList, so the grid must show those beans in the same
                // order; the chosen basedataCode is kept in intentLevel.
                intentLevel = levelBeanList.get(position).getBasedataCode();
                //强行通知listview控件刷新
                levelAdapter.notifyDataSetChanged();

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Text before each phone edit; etitPhone holds the text after it.
                beforePhone=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                etitPhone=s.toString();
                if(etitPhone.length()==11){//手机号限定为11位
                    beforePhone.equals(etitPhone);
                }
            }
        });


    }

      //设置竞品列表项点击事件
      private void setCompetItemClick() {
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if(view.getId()==R.id.ll_delete){
                    // The row is removed before the size check, so deleting the last competitor
                    // hides its list and shows the add entry again.
                    competitorDTOList.remove(position);
                    if(competitorDTOList.size()==0){
                        llContestCarType.setVisibility(View.GONE);
                        llContest.setVisibility(View.VISIBLE);
                        lvCarContestSelect.setVisibility(View.GONE);
                    }
                    competeAdapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.ll_item){
                    beanUpdateBean = competitorDTOList.get(position);
                    // updatePosition and intent2 are shared with the kept-vehicle editor, so they
                    // hold whichever row was opened last.
                    updatePosition=position;
                    intent2=new Intent(EditArchievActivityTel.this, AddCompteActivity.class);
                    intent2.putExtra("title","修改竞品");
                    // The selected competitor is passed as a Serializable extra, so its class must
                    // implement Serializable.
                    intent2.putExtra("data",(Serializable)competitorDTOList.get(position));
                    startActivityForResult(intent2,COMPEPITOR_UPDATE);
                }
            }
        });
    }
    //设置保有车型项点击事件
    private void setKeepVehicleItemClick() {
        keepingVehiclesAdapter.setOnItemViewClickListener(new KeepingVehiclesAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if(view.getId()==R.id.ll_delete){
                    // Removing the last kept vehicle hides the list and shows llBuyCarAready
                    // again.
                    keepingVehiclesDTOBeanList.remove(position);
                    if(keepingVehiclesDTOBeanList.size()==0){
                        llBuyCarAready.setVisibility(View.VISIBLE);
                        llAreadyCarType.setVisibility(View.GONE);
                        lvCarAreadySelect.setVisibility(View.GONE);
                    }
                    keepingVehiclesAdapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.ll_item){
                   updateKeepBean=keepingVehiclesDTOBeanList.get(position);
                   // Shares updatePosition and intent2 with the competitor editor; only the most
                   // recently opened row is remembered.
                   updatePosition=position;
                   intent2=new Intent(EditArchievActivityTel.this, ReservedvehicleActivity.class);
                    intent2.putExtra("title","修改保有车辆");
                    // The selected kept vehicle is sent as a Serializable extra, so its class must
                    // implement Serializable.
                    intent2.putExtra("data",(Serializable) keepingVehiclesDTOBeanList.get(position));
                    startActivityForResult(intent2,KEEP_VEHICLE_UPDATE);
                }
            }
        });
    }
    //设置选择车型项点击事件
    private void setCarTypeItemClick() {
        adapter.setOnItemClickListener(new CarTypeListAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if(view.getId()==R.id.tv_delete){
                    if("10041001".equals(carIdUpdataBeanList.get(position).getIsMainIntent())){
                        //对应主意向车型则删除列表及上传的id信息
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);
                        // After the main row is removed, the first remaining row is marked main
                        // only when at least two rows remain; with one or none left, no row is
                        // marked here.
                        if(carIdUpdataBeanList.size()>1){//多个车型ID，使用首个为主意向车型
                            carIdUpdataBeanList.get(0).setIsMainIntent("10041001");
                            //根据车型信息更新是否为主意向车型
                           adapter.setChecked(0);
                        }
                    }else{
                        carTypelistBeans.remove(position);
                        carIdUpdataBeanList.remove(position);

                    }

                    adapter.notifyDataSetChanged();
                    // With no models left, the list and add row are hidden and llCarLayout is
                    // shown instead.
                    if(carTypelistBeans.size()==0){
                        lvCarSelect.setVisibility(View.GONE);
                        llAddCarType.setVisibility(View.GONE);
                        llCarLayout.setVisibility(View.VISIBLE);
                    }
                }else  if(view.getId()==R.id.ll){//单选按钮列表点击事件

                    //根据车型信息更新是否为主意向车型
                    adapter.setChecked(position);
                    // Exactly one row ends up with 10041001 and all others get 10041002; with
                    // three rows and position 1 tapped, the codes become 10041002, 10041001,
                    // 10041002.
                    for (int i = 0; i <carIdUpdataBeanList.size() ; i++) {
                        //更新所有数据Id的主意向信息
                        if(i==position){
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041001");
                        }else{
                            carIdUpdataBeanList.get(i).setIsMainIntent("10041002");
                        }
                    }

                adapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.tv_shuoming){//输入备注点击事件
                    Intent intent= new Intent(EditArchievActivityTel.this,IntentCarTypeRemarkDialog.class);
                    intent.putExtra("remark",carTypelistBeans.get(position).getRemark());
                    intent.putExtra("position",position);
                    // The remark dialog uses request code 4 both for entering a remark and for
                    // editing; the row position is sent with it.
                    startActivityForResult(intent,4 );
                    adapter.notifyDataSetChanged();
                }else if(view.getId()==R.id.tv_edit){
                    Intent  intent= new Intent(EditArchievActivityTel.this,IntentCarTypeRemarkDialog.class);
                    // Editing opens the dialog with an empty remark rather than the row's current
                    // one.
                    intent.putExtra("remark","");
                    intent.putExtra("position",position);
                    startActivityForResult(intent,4 );
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
