package com.galnovex.dms.cyx;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.galnovex.dms.cyx.bean.CarIdUpdataBean;
import com.galnovex.dms.cyx.bean.CarTypelistBean;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;
import com.galnovex.dms.cyx.bean.ZdzCustomerBean;
import com.galnovex.dms.cyx.ss.utils.ProvinceCityAreaView;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.Lazy;
import com.galnovex.dms.cyx.utils.MyEditTextForScorllView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click listener and text watcher, so it must implement every TextWatcher
 * callback.
 */
public class AddArchievActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    /**
     * ButterKnife binds these fields by view id, so they must stay non-private and non-static, and
     * every id must exist in the bound layout.
     */
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.tv_unit_affiliation)
    TextView tvUnitAffiliation;
    @BindView(R.id.tv_user_company)
    TextView tvUserCompany;
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;
    //是否吸烟
    @BindView(R.id.tv_smoke_yes)
    TextView tvSmokeYes;
    @BindView(R.id.tv_smoke_no)
    TextView tvSmokeNo;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_left)
    TextView tvLeft;

    //性别
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_sex_name)
    TextView tvSexName;

    /**
     * Despite the tv prefix, this is bound as an ImageView.
     */
    @BindView(R.id.tv_speak)
    ImageView tvSpeak;
    @BindView(R.id.tv_stages)
    TextView tvStages;
    @BindView(R.id.tv_msg_come)
    TextView tvMsgCome;
    @BindView(R.id.tv_msg_come_wsl)
    TextView tvMsgComeWsl;
    @BindView(R.id.tv_mag_come_sign)
    TextView tvMagComeSign;
    @BindView(R.id.tv_mag_come_sign_wsl)
    TextView tvMagComeSignWsl;
    @BindView(R.id.tv_repalce)
    TextView tvRepalce;
    @BindView(R.id.tv_some)
    TextView tvSome;
    @BindView(R.id.tv_no)
    TextView tvNo;
    //手机
    @BindView(R.id.tv_tel)
    MyEditTextForScorllView tvTel;
    @BindView(R.id.tv_phone_sign)
    TextView tvPhoneSign;

    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_residence_type)
    TextView tvResidenceType; //住所类型
    @BindView(R.id.tv_work_place_type)
    TextView tvWorkPlaceType;
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;

    @BindView(R.id.tv_marital_no)
    TextView tvMaritalNo;
    //婚姻状况
    @BindView(R.id.tv_marital_divorce)
    TextView tvMaritalDivorce;
    @BindView(R.id.xing)
    TextView xing;
    @BindView(R.id.tv_marital_yes)
    TextView tvMaritalYes;
    @BindView(R.id.tv_media_like)
    TextView tvMediaLike;


    private Map<String, String> intentmap = new HashMap<>();
    private Dictdata_TCCodeBean cus_source_pojo = new Dictdata_TCCodeBean();
    //客户类型
    String customerType = "15231001";
    private String customerClassCode = "";
    String gender = "";
    private String intentBrand = "";
    private String intentSeries = "";
    private String intentModel = "";
    private String intentPackage = "";
    private String intentColor = "";
    private String intentLevel = "";
    private String buyType = "";
    private String paymentMethod = "";
    private boolean rbtSaveAddIsClick = false;
    //意向车型
    private List<CarTypelistBean> carTypelistBeans = new ArrayList<>();
    /**
     * Starts as an empty array rather than null, so its length can be read before any factors are
     * set.
     */
    private String[] buyCarFactor = new String[0];
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    //处理后的 电话联系人集合
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private List<CustomerContactBean.DataBean> customerContactinfoDTOListNew = new ArrayList<>();
    //同款车竞品集合
    private List<SelectFailModelDTOBean> competitorDTOList = new ArrayList<>();

    //客户意向等级集合
    private List<IntentLevelBean.DataBean> levelBeanList = new ArrayList<>();
    /**
     * These three start as null, unlike the empty-string fields above, so any code reading them
     * must handle null.
     */
    private String waysToRoad;
    private String waysToRoadName;
    private String workPlaceType;

    private String vipClassCode;

    private KeepingVehiclesDTOBean updateKeepBean;//需要更新的保有车 item
    /**
     * Starts at 0, so by itself it does not show that an update is pending; updateKeepBean stays
     * null until it is set.
     */
    private int updatePosition;//需要更新的 保有车
    private String zdzCompanyId;

    private List<ZdzCustomerBean.DataBean> zdzCustomerList = new ArrayList<>();

    /**
     * The ProvinceCityAreaView is built inside onCreate, with this activity as its context, not
     * during field initialization.
     */
    public final Lazy<ProvinceCityAreaView> provinceCityAreaView = new Lazy<ProvinceCityAreaView>() {
        @Override
        protected ProvinceCityAreaView onCreate() {
            return new ProvinceCityAreaView(AddArchievActivity.this, 0);
        }
    };

    private List<CustomerContactBean.DataBean> contactList = new ArrayList<>();
    private List<CarIdUpdataBean> carIdUpdataBeanList = new ArrayList<>();
}
