/*
 * Shows a read-only profile of one prospective customer. onStart takes a serialized
 * CustomerInfoDetailBean.DataBean from the fragment arguments and passes it to setDataToView,
 * which writes each field into a ButterKnife-bound view. Coded fields are turned into display
 * names through SqlLiteUtil lookups, timestamps are formatted by DateUtil, and a few codes are
 * matched inline. Intended cars, held vehicles, contacts and competitors are copied into field
 * lists that back adapters on MyListView rows, and tapping a row's remark view opens
 * IntentCarTypeRemarkDialogMingXi with that remark. Views exist only between onCreateView and
 * onDestroyView, so setDataToView and setZhiHuiPhone have to run inside that window.
 */
package com.galnovex.dms.cyx.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.IntentCarTypeRemarkDialogMingXi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.adapters.CarTypeListAdapterCustomerInfo;
import com.galnovex.dms.cyx.adapters.CompeteAdapter;
import com.galnovex.dms.cyx.adapters.CompeteAdapterNewInfo;
import com.galnovex.dms.cyx.adapters.ContactPersonAdapter;
import com.galnovex.dms.cyx.adapters.KeepingVehiclesAdapterInfo;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBeanNewInfo;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 潜客基本信息,以及所有信息
 */

public class CustomerInfoFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_zhihui_phone)
    TextView tv_zhihui_phone;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;  //支付方式
    @BindView(R.id.tv_msg_way)
    TextView tvMsgWay;   //获取方式
    @BindView(R.id.tv_msg_way_wsl_info)
    TextView tvMsgWayWslInfo;   //获取方式无所留信息
    @BindView(R.id.tv_qq)
    TextView tvQq;  //qq
    @BindView(R.id.tv_wechat)
    TextView tvWechat;  //微信
    @BindView(R.id.tv_unsubscribe)
    TextView tvUnsubscribe;  //是否退定
    @BindView(R.id.ll_budget_layout)
    LinearLayout llBudgetLayout;
    @BindView(R.id.tv_earnest_money)
    TextView tvEarnestMoney;  //定金金额
    @BindView(R.id.tv_email)
    TextView tvEmail;  //电邮
    @BindView(R.id.tv_city)
    TextView tvCity;   //地址选择器
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;  //公司名称
    @BindView(R.id.tv_company_address)
    TextView tvCompnayAddress;  // 企业地址
    @BindView(R.id.tv_remark)
    TextView tvRemark;  //文本域备注
    @BindView(R.id.lv_business)
    TextView lvBusiness;      //业务分析
    @BindView(R.id.lv_fenlei)
    TextView lvFenlei;
    @BindView(R.id.tv_other_like)
    TextView tvOtherLike;   //其他喜好  备注
    @BindView(R.id.tv_media_like)
    TextView tvMediaLike;  //媒体喜好
    @BindView(R.id.tv_like_contact_type)
    TextView tvLikeContactType;
    @BindView(R.id.tv_idcard_num)
    TextView tvIdcardNum;
    @BindView(R.id.tv_idcard_type)
    TextView tvIdcardType;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_industy)
    TextView tvIndusty;
    @BindView(R.id.tv_owner_gw)
    TextView tvOwnerGw;
    @BindView(R.id.tv_family_income)
    TextView tvFamilyIncome;
    @BindView(R.id.tv_smoke)
    TextView tvSmoke;
    @BindView(R.id.tv_children_no)
    TextView tvChildrenNo;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_buy_car_use)
    TextView tvBuyCarUse;//购车用途
    @BindView(R.id.tv_buy_car_use_wsl_info)
    TextView tvBuyCarUseWslInfo;//购车用途无所留信息
    @BindView(R.id.tv_zdz_buy_car_code)
    TextView tvZdzBuyCarCode;  //合约单号
    @BindView(R.id.tv_zdz_company_code)
    TextView tvZdzCompanyCode;  //客户编号
    @BindView(R.id.tv_zdz_company_name)
    TextView tvZdzCompanyName;  //下单门店
    @BindView(R.id.tv_drink)
    TextView tvDrink;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_fenpei_person)
    TextView tvFenpeiPerson;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;   //购车数量
    @BindView(R.id.ll_more)
    LinearLayout llMore;  //更多
    @BindView(R.id.ll_more_layout)
    LinearLayout llMoreLayout;
    @BindView(R.id.ll_inner)
    LinearLayout llInner;  //更多子布局
    @BindView(R.id.tv_drive_num)
    TextView tvDriveNum;  //驾驶证
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;  //居住类型
    @BindView(R.id.tv_woke_type)
    TextView tvWokeType;  //工作地点类型
    @BindView(R.id.tv_customer_type)
    TextView tvCustomerType;  //潜客类型
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_gu_phone)
    TextView tvGuPhone;
    @BindView(R.id.tv_build_person)
    TextView tvBuildPerson;
    @BindView(R.id.lv_car_select)
    MyListView lvCarSelect;
    @BindView(R.id.tv_time_tips)
    TextView tvTimeTips;  //时间标题
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_gender)
    TextView tvCustomerGender;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_intention_level)
    TextView tvIntentionLevel;
    @BindView(R.id.tv_build_time)
    TextView tvBuildTime;  //创建时间
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_buy_type)
    TextView tvBuyType;  //购车类型
    @BindView(R.id.tv_buy_type_year)
    TextView tvBuyTypeYear;  //有车几年
    @BindView(R.id.tv_buy_car_type)
    TextView tvBuyCarType;  //购车车型
    @BindView(R.id.tv_buy_car_reason)
    TextView tvBuyCarReason; // 购车因素
    @BindView(R.id.tv_customer_class)
    TextView tvCustomerClass;  //客户分类
    @BindView(R.id.tv_order_type)
    TextView tvOrderType; //订单类型(欣享版)
    @BindView(R.id.tv_big_customer_type)
    TextView tvBigCustomerType; //大客户类型(欣享版)
    @BindView(R.id.tv_big_customer_class)
    TextView tvBigCustomerClass; //大客户分类(欣享版)
    @BindView(R.id.tv_marital_status)
    TextView tvMaritalStatus;  //婚姻状况
    @BindView(R.id.tv_education_level)
    TextView tvEducationLevel;  //文化程度
    @BindView(R.id.ll_smoke_layout)
    LinearLayout llSmokeLayout;
    @BindView(R.id.ll_woke_type_layout)
    LinearLayout llWokeTypeLayout;
    @BindView(R.id.ll_live_type_layout)
    LinearLayout llLiveTypeLayout;
    @BindView(R.id.tv_number_of_family)
    TextView tvNumberOfFamily;  //家庭成员
    @BindView(R.id.tv_customer_from)
    TextView tvCustomerFrom;  //潜客来源
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;  //企业类型
    @BindView(R.id.tv_come_province)
    TextView tvComeProvince; //客户来自(省)
    @BindView(R.id.tv_come_city)
    TextView tvComeCity; //客户来自(市)
    @BindView(R.id.tv_come_area)
    TextView tvComeArea; //客户来自(县)
    @BindView(R.id.ll_buy_car_use_layout_app_info)
    LinearLayout llBuyCarUseLayoutAppInfo;//购车用途
    @BindView(R.id.ll_buy_car_use_layout_wsl_info)
    LinearLayout llBuyCarUseLayoutWslInfo;//购车用途无所留信息
    @BindView(R.id.ll_msg_way_layout_app_info)
    LinearLayout llMsgWayLayoutAppInfo;//信息来源
    @BindView(R.id.ll_msg_way_layout_wsl_info)
    LinearLayout llMsgWayLayoutWslInfo;//信息来源无所留信息
    @BindView(R.id.ll_company_type_layout)
    LinearLayout llCompanyTypeLayout;// app_info企业/集团信息
    @BindView(R.id.ll_drive_num_layout)
    LinearLayout llDriveNumLayout;// app_info驾驶证号码
    @BindView(R.id.ll_occupation_layout)
    LinearLayout llOccupationLayout;// app_info 职业
    @BindView(R.id.ll_customer_type_layout)
    LinearLayout llCustomerTypeLayout;// app_info 潜客类型
    @BindView(R.id.ll_fenlei_layout)
    LinearLayout llFenleiLayout;
    @BindView(R.id.ll_like_contact_type_layout)
    LinearLayout llLikeContactTypeLayout;
    @BindView(R.id.ll_baojia_shifou_layout)
    LinearLayout llBaojiaShifouLayout;
    @BindView(R.id.ll_clue_type_layout)
    LinearLayout llClueTypeLayout;
    @BindView(R.id.ll_drink_layout)
    LinearLayout llDrinkLayout;
    @BindView(R.id.ll_children_layout)
    LinearLayout llChildrenLayout;
    @BindView(R.id.ll_children_num_layout)
    LinearLayout llChildrenNumLayout;
    @BindView(R.id.ll_drive_time_layout)  //最近一次试驾时间
    LinearLayout llDriveTimeLayout;
    @BindView(R.id.ll_hope_time_layout)  //意向交车时间
    LinearLayout llHopeTimeLayout;
    @BindView(R.id.tv_inshop_shifou)
    TextView tvInshopShifou;   //是否到店
    @BindView(R.id.tv_inshop_type)    //首次到店日期
            TextView tvInshopType;   //首次到店日期
    @BindView(R.id.tv_inshop_times)
    TextView tvInshopTimes;    //到店次数
    @BindView(R.id.tv_drive_shifou)
    TextView tvDriveShifou;  //是否试驾
    @BindView(R.id.tv_baojia_shifou)
    TextView tvBaojiaShifou;  //是否报价
    @BindView(R.id.tv_clue_temp)
    TextView tvClueTemp;   //潜客热度
    @BindView(R.id.tv_clue_temp_title)    //潜客热度
            TextView tvClueTempTitle;
    @BindView(R.id.tv_clue_type)   //潜客类型
            TextView tvClueType;
    @BindView(R.id.tv_clue_type_title)    //潜客类型
            TextView tvClueTypeTitle;
    @BindView(R.id.tv_hope_time)
    TextView tvHopeTime;  //意向交车时间
    @BindView(R.id.lv_already_buy_car)
    MyListView lvAlreadyBuyCar;    //已购车型
    @BindView(R.id.lv_contact)
    MyListView lvContact;            //联系人
    @BindView(R.id.lv_compete)
    MyListView lvCompete;            //竞品
    @BindView(R.id.tv_hobby)   //爱好
            TextView tvHobby;
    private String name;
    /**
     * Replaced only when setDataToView finds intended cars. Otherwise it keeps the adapter from an
     * earlier call, or stays null on the first call.
     */
    private CarTypeListAdapterCustomerInfo adapter;
    private ContactPersonAdapter adapterContact;
    /**
     * The bean most recently read from the arguments in onStart.
     */
    private CustomerInfoDetailBean.DataBean detailBean;
    private CompeteAdapterNewInfo competeAdapter;
    private KeepingVehiclesAdapterInfo keepingVehiclesAdapter;
    /**
     * Rows behind the intended-car list. setDataToView reassigns it, and the remark click listener
     * reads it at tap time, so a tap always indexes the current list.
     */
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> carTypelistBeans = new ArrayList<>();
    private List<CustomerInfoDetailBean.DataBean.KeepingVehiclesDTOBean> keepingVehiclesDTOBeans = new ArrayList<>();
    /**
     * Reused across calls: setCompeteToList clears it and then refills it with copies of the
     * bean's competitors.
     */
    private List<SelectFailModelDTOBeanNewInfo> competitorDTOList = new ArrayList<>();
    /**
     * Holds standalone KeepingVehiclesDTOBean copies of the held vehicles and is cleared on each
     * setKeepVehicleToList call.
     */
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList = new ArrayList<>();
    /**
     * Contact rows. The list is cleared only when a new non-empty contact list arrives, so an
     * empty one leaves earlier entries in place.
     */
    private List<CustomerContactBean.DataBean> customerContactinfoDTOList = new ArrayList<>();
    private TextView tv_level_name;//潜客等级

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the root element of
        // customer_info_fragment are ignored.
        View view = inflater.inflate(R.layout.customer_info_fragment, null);
        // Every @BindView field stays null until this call, so binding has to happen before any
        // setter in this class runs.
        unbinder = ButterKnife.bind(this, view);
        tv_level_name = (TextView) view.findViewById(R.id.tv_level_name);
        return view;
    }


    /**
     * Left empty; all data is filled in from onStart instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Visibility changes cause no refresh; the view is rebuilt only from onStart.
     */
    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so returning to this screen re-reads the
        // arguments and rebuilds all fields and lists from the same bean.
        Bundle bundle = getArguments();
        // The titles are fixed in code and set before the null check, so they appear even without
        // arguments.
        tvClueTempTitle.setText("潜客热度");
        tvClueTypeTitle.setText("潜客类型");

        // Without arguments the value fields keep their layout defaults.
        if (bundle != null) {
            // The key has to match the one used when the serializable bean was put into the
            // arguments.
            detailBean = (CustomerInfoDetailBean.DataBean) bundle.getSerializable("customerInfoDetailBean");
            setDataToView(detailBean);
        }
    }

    /**
     * 设置智汇电话
     *
     * @param phone
     */
    @SuppressLint("SetTextI18n")
    public void setZhiHuiPhone(String phone) {
        // Logs the number at error level under the tag Satan on every call.
        Log.e("Satan", "接口访问成功setZhiHuiPhone" + phone);
        // Has to be called after onCreateView and before onDestroyView, while the bound view
        // exists.
        tv_zhihui_phone.setText(phone);
    }

    /**
     * 将数据放到控件上
     *
     * @param d
     */
    @SuppressLint("SetTextI18n")
    public void setDataToView(CustomerInfoDetailBean.DataBean d) {
        // These first fields are written even when their values are empty or null. Most fields
        // below are skipped on empty values and so keep whatever text the view already had.
        tvZdzCompanyName.setText(d.getCompanyName());
        tvZdzCompanyCode.setText(d.getCustomerCode());
        tvZdzBuyCarCode.setText(d.getPurchaseCode());
        // This amount is overwritten with 0 just below when the order is marked as unsubscribed,
        // so the order of these two steps matters.
        tvEarnestMoney.setText(d.getOrderPrice());
        // The level is replaced only when present; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(d.getLevel())) {
            tv_level_name.setText(d.getLevel());
        }
        // Code 10041001 counts as yes here: the label turns red, its size becomes 16 and the
        // earnest money shown is forced to 0. Code 10041002 shows 否, and any other value leaves
        // the label unchanged.
        if (("10041001").equals(d.getIsTd())) {
            tvUnsubscribe.setText("客户已退订");
            tvUnsubscribe.setTextColor(getResources().getColor(R.color.red_ff4452));
            tvUnsubscribe.setTextSize(16);
            tvEarnestMoney.setText("0");
        } else if (("10041002").equals(d.getIsTd())) {
            tvUnsubscribe.setText("否");
        }

        if (!TextUtils.isEmpty(d.getOrderType())) {   //订单类型(欣享版)
            // Codes are translated to display names through the local lookup in SqlLiteUtil, so
            // the view shows the name and not the raw code.
            tvOrderType.setText(SqlLiteUtil.getTcNameByCode(getActivity(), d.getOrderType()));
        }
        //家庭年收入
        tvFamilyIncome.setText(SqlLiteUtil.getTcNameByCode(getActivity(), d.getFamilyInCome()));
        tvMediaLike.setText(SqlLiteUtil.getTcNameByCode(getActivity(), d.getvMedia()));
        tvCompnayAddress.setText(d.getVgroupaddress());
        tvOtherLike.setText(d.getVhabbydesc());
        tvCustomerClass.setText(SqlLiteUtil.getTcNameByCode(getActivity(), d.getvSalesPcFlag()));   //客户分类
        // Both big-customer views are hidden for this one classification code. For every other
        // value, including an empty one, they are filled and made visible again, which matters
        // because the same views are reused each time onStart runs.
        if (("78451001").equals(d.getvSalesPcFlag())) { //该客户分类下隐藏大客户类型和大客户分类
            tvBigCustomerType.setVisibility(View.GONE);
            tvBigCustomerClass.setVisibility(View.GONE);
        } else {
            tvBigCustomerType.setText(SqlLiteUtil.getTcNameByCode(getActivity(), d.getBigCustomerType()));   //大客户类型(欣享版)
            tvBigCustomerType.setVisibility(View.VISIBLE);
            tvBigCustomerClass.setText(SqlLiteUtil.getTcNameByCode(getActivity(), d.getBigCustomerClassify()));    //大客户分类(欣享版)
            tvBigCustomerClass.setVisibility(View.VISIBLE);
        }

        tvTimeTips.setText("创建时间");
        if (!TextUtils.isEmpty(d.getCreatedAt())) {
            // The stored value has to be a decimal long timestamp, because Long.parseLong throws
            // NumberFormatException on anything else. The same rule holds for every date field
            // parsed below.
            tvBuildTime.setText(DateUtil.longToDateString(Long.parseLong(d.getCreatedAt()), "yyyy-MM-dd HH:mm"));
        }
        if (!TextUtils.isEmpty(d.getCustomerType())) {  //客户类型
            tvCustomerType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getCustomerType()));
        }
        if (!TextUtils.isEmpty(d.getVworkcompany())) { //公司或组织名称
            tvCompanyName.setText(d.getVworkcompany());
        }

        if (!TextUtils.isEmpty(d.getClueSourceName())) {   //潜客来源
            tvCustomerFrom.setText(d.getClueSourceName());
        }

        if (!TextUtils.isEmpty(d.getBuyType())) {// 购车类型
            tvBuyType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getBuyType()));
            // Held vehicles are listed for every buy type except 70151001. When the buy type is
            // empty, the held-vehicle list is not touched at all.
            if (!"70151001".equals(d.getBuyType())) {
                setKeepVehicleToList(d);
            }
        }
        if (!TextUtils.isEmpty(d.getProvince())) {   //客户省份
            // Province, city and area each use their own lookup in SqlLiteUtil instead of the
            // generic code lookup.
            tvComeProvince.setText(SqlLiteUtil.getProvinceNameByCode(getContext(), d.getProvince()));
        }
        if (!TextUtils.isEmpty(d.getCity())) {  //客户城市
            tvComeCity.setText(SqlLiteUtil.getCityNameByCode(getContext(), d.getCity()));
        }
        if (!TextUtils.isEmpty(d.getArea())) {  //客户县区
            tvComeArea.setText(SqlLiteUtil.getAreaNameByCode(getContext(), d.getArea()));
        }
        if (!TextUtils.isEmpty(d.getAddress())) {  //客户地址
            tvAddress.setText(d.getAddress());
        }
        if (!TextUtils.isEmpty(d.getRemark())) {  //客户备注
            tvRemark.setText(d.getRemark());
        }
        if (!TextUtils.isEmpty(d.getCustomerName())) {  //客户姓名
            tvCustomerName.setText(d.getCustomerName());
        }

        // Any other non-empty code leaves the gender text unchanged.
        if (!TextUtils.isEmpty(d.getGender())) {  //客户性别     10021001:男; 10021002:女; 10021003:未知
            if (String.valueOf(d.getGender()).equals("10021001")) {
                tvCustomerGender.setText("先生");
            } else if (String.valueOf(d.getGender()).equals("10021002")) {
                tvCustomerGender.setText("女士");
            } else if (String.valueOf(d.getGender()).equals("10021003")) {
                tvCustomerGender.setText("未知");
            }
        }
        if (!TextUtils.isEmpty(d.getTemperatureName())) {  //潜客热度
            tvClueTemp.setText(d.getTemperatureName());
        }
        if (!TextUtils.isEmpty(d.getMobilePhone())) {   //联系电话
            tvCustomerPhone.setText(d.getMobilePhone());
        }

        if (!TextUtils.isEmpty(d.getIntentLevel())) { //意向等级
            tvIntentionLevel.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getIntentLevel()));
        }

        if (!TextUtils.isEmpty(d.getBookingDate())) {  //购车时间
            tvBuyTime.setText(DateUtil.longToDateString(Long.parseLong(d.getBookingDate()), "yyyy-MM-dd"));
        }

        // Unlike its neighbours, this field is cleared when empty, so a value from an earlier call
        // does not remain.
        if (!TextUtils.isEmpty(d.getBoughtCars())) {  //已购车型
            tvBuyCarType.setText(d.getBoughtCars());
        } else {
            tvBuyCarType.setText("");
        }
        if (!TextUtils.isEmpty(d.getBoughtCarsAge())) {  //有车几年
            tvBuyTypeYear.setText(d.getBoughtCarsAge());
        }

        if (!TextUtils.isEmpty(d.getPaymentMethod())) {  //付款方式
            tvPayType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getPaymentMethod()));
        }
        if (!TextUtils.isEmpty(d.getClueEnterType())) {   //潜客类型
            tvClueType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getClueEnterType()));
        }
        // Names are joined with commas and the trailing comma is cut off: names A and B build
        // "A,B," and the view shows "A,B". Null entries are skipped. If all entries are null the
        // buffer stays empty, the length check fails and the view is left as it was. The list
        // itself must not be null, because size() is called on it.
        if (d.getBuyCarFactorList().size() > 0) {   //购车因素
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < d.getBuyCarFactorList().size(); j++) {
                if (d.buyCarFactorList.get(j) != null) {
                    sb.append(d.buyCarFactorList.get(j).getBasedataName());
                    sb.append(",");
                }
            }
            if (sb.toString().length() > 1) {
                tvBuyCarReason.setText(sb.toString().substring(0, sb.toString().length() - 1));
            }
        }
        if (!TextUtils.isEmpty(d.getBuyCarUse())) {      //购车用途(欣享版)
            // Only these three codes get fixed labels; any other non-empty code leaves the text as
            // it was.
            if ("80261003".equals(d.getBuyCarUse())) {
                tvBuyCarUse.setText("行业要客（央企 高校 商会协会 公务员）");
            } else if ("80261004".equals(d.getBuyCarUse())) {
                tvBuyCarUse.setText("私家车");
            } else if ("80261005".equals(d.getBuyCarUse())) {
                tvBuyCarUse.setText("其他(服贸等特殊)");
            }
        }
        if (!TextUtils.isEmpty(d.getMaritalStatus())) {    //婚姻状况
            tvMaritalStatus.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getMaritalStatus()));
        }
        if (!TextUtils.isEmpty(d.getSmokingOrNot())) {   //吸烟否
            tvSmoke.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getSmokingOrNot()));
        }
        if (!TextUtils.isEmpty(d.getFavoriteDrinks())) {  //爱喝饮料
            tvDrink.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getFavoriteDrinks()));
        }

        if (!TextUtils.isEmpty(d.getPostName())) {    //职务
            tvOccupation.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getPostName()));
        }
        if (!TextUtils.isEmpty(d.getAvocation())) {   //个人爱好
            tvHobby.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getAvocation()));
        }
        if (!TextUtils.isEmpty(d.getBirthday())) {    //出生年月
            tvBirth.setText(DateUtil.longToDateString(Long.parseLong(d.getBirthday()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(d.getEducationalLevel())) {   //文化程度
            tvEducationLevel.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getEducationalLevel()));
        }
        if (!TextUtils.isEmpty(d.getEnterpriseType())) {   //公司类型
            tvCompanyType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getEnterpriseType()));
        }
        if (!TextUtils.isEmpty(d.getIndustry())) {    //所属行业
            tvIndusty.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getIndustry()));
        }
        if (!TextUtils.isEmpty(d.getWaysToRoadName())) {
            // The same source name fills both the app-info view and the WSL-info view.
            tvMsgWay.setText(d.getWaysToRoadName());//信息来源名称
            tvMsgWayWslInfo.setText(d.getWaysToRoadName());
        }
        if (!TextUtils.isEmpty(d.getCertificateNo())) {   //证件号
            tvIdcardNum.setText(d.getCertificateNo());
        }
        if (!TextUtils.isEmpty(d.getCtCode())) {   //证件类型
            tvIdcardType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getCtCode()));
        }
        if (!TextUtils.isEmpty(d.getEMail())) {    //电子邮箱
            tvEmail.setText(d.getEMail());
        }
        if (!TextUtils.isEmpty(d.getQq())) {   //qq
            tvQq.setText(d.getQq());
        }
        if (!TextUtils.isEmpty(d.getFamilyNum())) { //家庭成员
            tvNumberOfFamily.setText(d.getFamilyNum());
        }

        if (!TextUtils.isEmpty(d.getBusinessClassify())) {//业务分类
            lvFenlei.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getBusinessClassify()));
        }

        if (!TextUtils.isEmpty(d.getCurrentConsultantName())) {  //当前顾问
            tvOwnerGw.setText(d.getCurrentConsultantName());
        }
        if (!TextUtils.isEmpty(d.getExpectedCarDate())) {   //意向交车时间
            // The expected delivery date shows only the day, unlike the creation time and
            // next-handling time, which include hours and minutes.
            tvHopeTime.setText(DateUtil.longToDateString(Long.parseLong(d.getExpectedCarDate()), "yyyy-MM-dd"));
        }
        if (!TextUtils.isEmpty(d.getCarBudget())) {
            tvBudget.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getCarBudget()));   //预算限额
        }
        if (!TextUtils.isEmpty(d.getDrivingNumber())) {    //驾驶证件
            tvDriveNum.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getDrivingNumber()));
        }

        if (!TextUtils.isEmpty(d.getLiveType())) {     //居住类型
            tvLiveType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getLiveType()));
        }
        if (!TextUtils.isEmpty(d.getWorkPlaceType())) {     //工作地点类型
            tvWokeType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getWorkPlaceType()));
        }
        if (!TextUtils.isEmpty(d.getLikeContactWay())) { //偏好联系方式
            tvLikeContactType.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getLikeContactWay()));
        }
        if (!TextUtils.isEmpty(d.getIntroducCustomerName())) { //引荐人
            // Name and phone are joined with four spaces. This runs whenever the name is present,
            // whether or not the phone is.
            tvIntroduce.setText(d.getIntroducCustomerName() + "    " + d.getIntroducCustomerPhone());
        }

        if (!TextUtils.isEmpty(d.getBuyNum())) { //购车数量
            tvBuyNum.setText(d.getBuyNum());
        }
        if (!TextUtils.isEmpty(d.getHaveChildren())) { //是否有小孩
            // Only 10041001 shows 是, and any other non-empty code shows 否. This matches the yes
            // code used for the unsubscribe check and the main-intent flag.
            if (d.getHaveChildren().equals("10041001")) {
                tvChildrenNo.setText("是");
            } else {
                tvChildrenNo.setText("否");
            }
        }

        if (!TextUtils.isEmpty(d.getPhone())) { //客户固话
            tvGuPhone.setText(d.getPhone());
        }
        if (!TextUtils.isEmpty(d.getCreatedByName())) { //创建人
            tvBuildPerson.setText(d.getCreatedByName());
        }

        if (!TextUtils.isEmpty(d.getManufacturerIssue())) { //发展方提醒事项(是否下次发布信息提醒事项)
            tvNext.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getManufacturerIssue()));
        }

        if (!TextUtils.isEmpty(d.getManufacturerIssueDate())) { //发展方建议下次处理时间(是否下次发布信息提醒事项是 有值)
            tvNextTime.setText(DateUtil.longToDateString(Long.parseLong(d.getManufacturerIssueDate()), "yyyy-MM-dd HH:mm"));
        }

        if (!TextUtils.isEmpty(d.getDistributionConsultantName())) { //分配者
            tvFenpeiPerson.setText(d.getDistributionConsultantName());
        }
        // These three booleans always overwrite their views, so their text is never left over from
        // an earlier call.
        if (d.isShop()) { //是否已到店
            tvInshopShifou.setText("是");
        } else {
            tvInshopShifou.setText("否");
        }

        if (!TextUtils.isEmpty(d.getShopTime())) { //首次到店时间(是否已到店是 有值)
            // The shop time is shown as the raw string, not parsed as a timestamp like the other
            // dates.
            tvInshopType.setText(d.getShopTime());
        }
        if (!TextUtils.isEmpty(d.getShopNumber())) { //首次到店次数(是否已到店是有值)
            tvInshopTimes.setText(d.getShopNumber());
        }

        if (d.isTestDrive()) { //是否试驾
            tvDriveShifou.setText("是");
        } else {
            tvDriveShifou.setText("否");
        }
        if (d.isPrice()) { //是否报价
            tvBaojiaShifou.setText("是");
        } else {
            tvBaojiaShifou.setText("否");
        }

        if (!TextUtils.isEmpty(d.getWechart())) { //客户微信
            tvWechat.setText(d.getWechart());
        }

        // Runs after the WeChat id, so when both values are present the view shows the nickname.
        if (!TextUtils.isEmpty(d.getOpenidName())) { //微信昵称
            tvWechat.setText(d.getOpenidName());
        }

        if (!TextUtils.isEmpty(d.getAddress())) { //客户地址
            tvAddress.setText(d.getAddress());
        }

        if (!TextUtils.isEmpty(d.getBusinessAnaly())) { //业务分析(多选)
            // Multiple codes arrive comma-separated. Each code is translated and followed by four
            // spaces, so codes A,B show as "nameA    nameB    " with the trailing spaces kept. A
            // single code without a comma is translated on its own.
            if (d.getBusinessAnaly().contains(",")) {
                String[] arrays = d.getBusinessAnaly().split(",");
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < arrays.length; i++) {
                    sb.append(SqlLiteUtil.getTcNameByCode(getContext(), arrays[i]));
                    sb.append("    ");
                }
                lvBusiness.setText(sb.toString());
            } else {
                lvBusiness.setText(SqlLiteUtil.getTcNameByCode(getContext(), d.getBusinessAnaly()));
            }
        }


        //意向车型
        carTypelistBeans = d.getClueIntentDTOList();
        // The structured intent list is used first. When it is null or empty but a plain intentCar
        // string exists, a one-row list is built and flagged 10041001 as the main intent, so the
        // same adapter can render it.
        if (carTypelistBeans != null && carTypelistBeans.size() > 0) {
            adapter = new CarTypeListAdapterCustomerInfo(carTypelistBeans, getContext());
            lvCarSelect.setAdapter(adapter);
        } else if (!TextUtils.isEmpty(d.getIntentCar())) {
            CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean bean = new CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean();
            bean.setIntentCar(d.getIntentCar());
            bean.setIsMainIntent("10041001");
            carTypelistBeans = new ArrayList<>();
            carTypelistBeans.add(bean);
            adapter = new CarTypeListAdapterCustomerInfo(carTypelistBeans, getContext());
            lvCarSelect.setAdapter(adapter);
        }

        // Registered on whatever adapter the field holds, which can be one left from an earlier
        // call when neither branch above ran.
        if (adapter != null) {
            adapter.setOnItemClickListener(new CarTypeListAdapterCustomerInfo.OnItemViewClickListener() {
                @Override
                public void onClick(View v, int position) {
                    // Only the remark view reacts; the dialog activity receives the row's remark,
                    // its position and a title.
                    switch (v.getId()) {
                        case R.id.tv_remark:
                            Intent intent = new Intent(getContext(), IntentCarTypeRemarkDialogMingXi.class);
                            // Reads the field at tap time, so it indexes the list set by the
                            // latest setDataToView.
                            intent.putExtra("remark", carTypelistBeans.get(position).getRemark());
                            intent.putExtra("position", position);
                            intent.putExtra("title", "意向车型备注");
                            startActivity(intent);
                            break;

                    }
                }
            });
        }
        // Contacts and competitors are rebuilt on every call, whichever branches ran above.
        setContactToList(d);//联系人
        setCompeteToList(d);//竞品
    }

    /**
     * Rebuilds the competitor rows. The shared list is cleared, a new adapter is created over it,
     * each competitor is copied into a SelectFailModelDTOBeanNewInfo, and the adapter is attached
     * even when there are no competitors. getCompetitors() must not be null.
     */
    private void setCompeteToList(CustomerInfoDetailBean.DataBean d) {
        competitorDTOList.clear();
        competeAdapter = new CompeteAdapterNewInfo(getContext(), competitorDTOList);
        for (int i = 0; i < d.getCompetitors().size(); i++) {
            SelectFailModelDTOBeanNewInfo bean = new SelectFailModelDTOBeanNewInfo();
            bean.setFailBrand(d.getCompetitors().get(i).getFailBrand());
            bean.setFailSeries(d.getCompetitors().get(i).getFailSeries());
            bean.setLevel(d.getCompetitors().get(i).getLevel());
            bean.setFailModelId(d.getCompetitors().get(i).getFailModelId());
            bean.setCompetitorId(d.getCompetitors().get(i).getCompetitorId());
            bean.setCompetitorRemark(d.getCompetitors().get(i).getCompetitorRemark());
            // The competitor's own factor list is carried into the buy-car-factor slot of the new
            // bean.
            bean.setBuyCarFactorList(d.getCompetitors().get(i).getCompetitorList());
            bean.setIsValid(d.getCompetitors().get(i).getIsValid());
            bean.setParentId(d.getCompetitors().get(i).getParentId());
            bean.setDeleted(d.getCompetitors().get(i).getDeleted());
            bean.setCustomerBusinessId(d.getCompetitors().get(i).getCustomerBusinessId());
            competitorDTOList.add(bean);
        }
        // Attached after the loop, so the list view receives the filled list.
        lvCompete.setAdapter(competeAdapter);
        // The listener uses CompeteAdapter's interface; a remark tap opens the same dialog with
        // that competitor's remark.
        competeAdapter.setOnItemViewClickListener(new CompeteAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_remark:
                        Intent intent = new Intent(getContext(), IntentCarTypeRemarkDialogMingXi.class);
                        intent.putExtra("remark", competitorDTOList.get(position).getCompetitorRemark());
                        intent.putExtra("position", position);
                        intent.putExtra("title", "竞品分析");
                        startActivity(intent);
                        break;

                }
            }
        });
    }

    /**
     * 设置保有车型数据
     *
     * @param d
     */

    private void setKeepVehicleToList(CustomerInfoDetailBean.DataBean d) {
        // Cleared first, so repeated onStart calls do not append duplicates.
        keepingVehiclesDTOBeanList.clear();
        keepingVehiclesAdapter = new KeepingVehiclesAdapterInfo(getContext(), keepingVehiclesDTOBeanList);
        // With no held vehicles the adapter is not attached, so lvAlreadyBuyCar keeps any adapter
        // it already had. getKeepingVehiclesDTO() must not be null.
        if (d.getKeepingVehiclesDTO().size() > 0) {
            for (int i = 0; i < d.getKeepingVehiclesDTO().size(); i++) {
                // Each nested DTO is copied field by field into the standalone
                // KeepingVehiclesDTOBean type held by the list the adapter was built over.
                KeepingVehiclesDTOBean bean = new KeepingVehiclesDTOBean();
                bean.setBoughtCarsAge(d.getKeepingVehiclesDTO().get(i).getBoughtCarsAge());
                bean.setBuyDate(d.getKeepingVehiclesDTO().get(i).getBuyDate());
                bean.setCustomerBusinessId(d.getKeepingVehiclesDTO().get(i).getCustomerBusinessId());
                bean.setDeleted(d.getKeepingVehiclesDTO().get(i).isDeleted());
                bean.setDrivingMileage(d.getKeepingVehiclesDTO().get(i).getDrivingMileage());
                bean.setKeepVehiclesBrand(d.getKeepingVehiclesDTO().get(i).getKeepVehiclesBrand());
                bean.setKeepVehiclesId(d.getKeepingVehiclesDTO().get(i).getKeepVehiclesId());
                bean.setKeepVehiclesModel(d.getKeepingVehiclesDTO().get(i).getKeepVehiclesModel());
                bean.setKeepVehiclesSeries(d.getKeepingVehiclesDTO().get(i).getKeepVehiclesSeries());
                bean.setKeepingRemark(d.getKeepingVehiclesDTO().get(i).getKeepingRemark());
                bean.setVin(d.getKeepingVehiclesDTO().get(i).getVin());
                keepingVehiclesDTOBeanList.add(bean);
            }
            lvAlreadyBuyCar.setAdapter(keepingVehiclesAdapter);
        }
    }


    /**
     * 设置联系人的数据
     *
     * @param d
     */
    private void setContactToList(CustomerInfoDetailBean.DataBean d) {
        // A new adapter is created on each call over the same field list.
        adapterContact = new ContactPersonAdapter(getContext(), customerContactinfoDTOList);
        // The list is cleared and refilled, and the adapter attached, only when contacts exist.
        // getCustomerContactinfoDTO() must not be null.
        if (d.getCustomerContactinfoDTO().size() > 0) {
            customerContactinfoDTOList.clear();
            for (int i = 0; i < d.getCustomerContactinfoDTO().size(); i++) {
                CustomerContactBean.DataBean bean = new CustomerContactBean.DataBean();
                bean.setContactId(d.getCustomerContactinfoDTO().get(i).getContactId());
                bean.setPotentialCustomersId(d.getCustomerContactinfoDTO().get(i).getPotentialCustomersId());
                bean.setContactName(d.getCustomerContactinfoDTO().get(i).getContactName());
                bean.setGender(d.getCustomerContactinfoDTO().get(i).getGender());
                bean.setContactType(d.getCustomerContactinfoDTO().get(i).getContactType());
                bean.setContactorPhone(d.getCustomerContactinfoDTO().get(i).getContactorPhone());
                bean.setContactorMobile(d.getCustomerContactinfoDTO().get(i).getContactorMobile());
                bean.setContactMethod(d.getCustomerContactinfoDTO().get(i).getContactMethod());
                bean.setContactTime(d.getCustomerContactinfoDTO().get(i).getContactTime());
                bean.setContactRelation(d.getCustomerContactinfoDTO().get(i).getContactRelation());
                bean.setContactRemark(d.getCustomerContactinfoDTO().get(i).getContactRemark());
                bean.setIsMain(d.getCustomerContactinfoDTO().get(i).getIsMain());
                bean.setDeleted(d.getCustomerContactinfoDTO().get(i).isDeleted());
                customerContactinfoDTOList.add(bean);
            }
            lvContact.setAdapter(adapterContact);
        }


        // Registered whether or not the adapter was attached above; a remark tap opens the dialog
        // with that contact's remark.
        adapterContact.setOnItemViewClickListener(new ContactPersonAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.tv_remark:
                        Intent intent = new Intent(getContext(), IntentCarTypeRemarkDialogMingXi.class);
                        intent.putExtra("remark", customerContactinfoDTOList.get(position).getContactRemark());
                        intent.putExtra("position", position);
                        intent.putExtra("title", "添加联系人");
                        startActivity(intent);
                        break;

                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which setDataToView and setZhiHuiPhone can no
        // longer reach the bound views.
        unbinder.unbind();
    }


}
