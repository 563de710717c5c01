/*
 * Connects the views of an inflated layout to the view fields of CustomerInfoFragment, using
 * Butter Knife, and later disconnects them. The constructor looks up each view by resource id
 * under the given root, checks it against the expected widget class, and writes it straight into
 * the matching fragment field. The fields must therefore be visible to this class within the
 * package. The binding keeps the fragment reference until unbind(), which nulls every field it set
 * and then refuses a second call. The required order is one construction, then at most one
 * unbind().
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.views.MyListView;

/**
 * Keeps the bound fragment between binding and unbinding. Implementing Unbinder lets the caller
 * hold only this interface and release the views through unbind() without knowing the field list.
 */
public class CustomerInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs. A null here means the views were already
     * cleared, and unbind() uses exactly that to reject a repeated call.
     */
    private CustomerInfoFragment target;

    @UiThread
    public CustomerInfoFragment_ViewBinding(CustomerInfoFragment target, View source) {
        // Stored before any lookup, so the fragment reference is held even while the remaining
        // views are being resolved.
        this.target = target;

        // findRequiredViewAsType finds the view with this id under source and casts it to
        // TextView. It throws IllegalStateException if the id is absent or the view has another
        // type, and the quoted description names the field in that message. For example, if the
        // layout lacks tv_build_time, construction fails here with a message mentioning field
        // 'tvBuildTime', and no later field is assigned.
        target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tv_customer_from, "field 'tvCustomerFrom'", TextView.class);
        target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvClueType = Utils.findRequiredViewAsType(source, R.id.tv_clue_type, "field 'tvClueType'", TextView.class);
        target.tvClueTemp = Utils.findRequiredViewAsType(source, R.id.tv_clue_temp, "field 'tvClueTemp'", TextView.class);
        target.tvIntentionLevel = Utils.findRequiredViewAsType(source, R.id.tv_intention_level, "field 'tvIntentionLevel'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_customer_gender, "field 'tvCustomerGender'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
        // Bound as the project's MyListView, so the layout element with id lv_car_select must be a
        // MyListView or a subclass. A plain list widget there would fail the type check at bind
        // time rather than at first use.
        target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
        target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
        target.tvBuyCarType = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_type, "field 'tvBuyCarType'", TextView.class);
        target.tvBuyTypeYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_type_year, "field 'tvBuyTypeYear'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
        // Container layouts are bound alongside their text views so the fragment can act on a
        // whole row. The layout element must be a LinearLayout or a subclass for the check to
        // pass.
        target.llClueTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_clue_type_layout, "field 'llClueTypeLayout'", LinearLayout.class);
        target.llCustomerTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_type_layout, "field 'llCustomerTypeLayout'", LinearLayout.class);
        // Another MyListView, so the same type rule as lv_car_select applies to lv_contact.
        target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
        // Checked as a TextView, so the element with id lv_business must be a TextView or a
        // subclass, whatever its prefix suggests. Changing that element's widget class means
        // changing both this class argument and the field's declared type in the fragment.
        target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lv_business, "field 'lvBusiness'", TextView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        // lv_compete must also be a MyListView for the cast to succeed.
        target.lvCompete = Utils.findRequiredViewAsType(source, R.id.lv_compete, "field 'lvCompete'", MyListView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.tvBuyCarReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_reason, "field 'tvBuyCarReason'", TextView.class);
        target.tvBuyCarUse = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use, "field 'tvBuyCarUse'", TextView.class);
        target.tvMsgWay = Utils.findRequiredViewAsType(source, R.id.tv_msg_way, "field 'tvMsgWay'", TextView.class);
        target.tvIdcardType = Utils.findRequiredViewAsType(source, R.id.tv_idcard_type, "field 'tvIdcardType'", TextView.class);
        target.tvIdcardNum = Utils.findRequiredViewAsType(source, R.id.tv_idcard_num, "field 'tvIdcardNum'", TextView.class);
        target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
        target.tvComeCity = Utils.findRequiredViewAsType(source, R.id.tv_come_city, "field 'tvComeCity'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
        target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
        target.tvEducationLevel = Utils.findRequiredViewAsType(source, R.id.tv_education_level, "field 'tvEducationLevel'", TextView.class);
        target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tvMaritalStatus'", TextView.class);
        target.tvNumberOfFamily = Utils.findRequiredViewAsType(source, R.id.tv_number_of_family, "field 'tvNumberOfFamily'", TextView.class);
        target.tvFamilyIncome = Utils.findRequiredViewAsType(source, R.id.tv_family_income, "field 'tvFamilyIncome'", TextView.class);
        target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
        target.tvIndusty = Utils.findRequiredViewAsType(source, R.id.tv_industy, "field 'tvIndusty'", TextView.class);
        target.tvOccupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tvOccupation'", TextView.class);
        target.tvSmoke = Utils.findRequiredViewAsType(source, R.id.tv_smoke, "field 'tvSmoke'", TextView.class);
        target.tvDrink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tvDrink'", TextView.class);
        target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.llMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_layout, "field 'llMoreLayout'", LinearLayout.class);
        // As with lvBusiness, the lv_fenlei element is expected to be a TextView, and the field's
        // declared type must accept one.
        target.lvFenlei = Utils.findRequiredViewAsType(source, R.id.lv_fenlei, "field 'lvFenlei'", TextView.class);
        target.tvHopeTime = Utils.findRequiredViewAsType(source, R.id.tv_hope_time, "field 'tvHopeTime'", TextView.class);
        // lv_already_buy_car is resolved as a MyListView, so the fragment field must be declared
        // as MyListView or a supertype.
        target.lvAlreadyBuyCar = Utils.findRequiredViewAsType(source, R.id.lv_already_buy_car, "field 'lvAlreadyBuyCar'", MyListView.class);
        target.tvOwnerGw = Utils.findRequiredViewAsType(source, R.id.tv_owner_gw, "field 'tvOwnerGw'", TextView.class);
        target.tvComeProvince = Utils.findRequiredViewAsType(source, R.id.tv_come_province, "field 'tvComeProvince'", TextView.class);
        target.tvComeArea = Utils.findRequiredViewAsType(source, R.id.tv_come_area, "field 'tvComeArea'", TextView.class);
        target.tvBuildPerson = Utils.findRequiredViewAsType(source, R.id.tv_build_person, "field 'tvBuildPerson'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
        target.tvFenpeiPerson = Utils.findRequiredViewAsType(source, R.id.tv_fenpei_person, "field 'tvFenpeiPerson'", TextView.class);
        target.tvInshopShifou = Utils.findRequiredViewAsType(source, R.id.tv_inshop_shifou, "field 'tvInshopShifou'", TextView.class);
        target.tvInshopType = Utils.findRequiredViewAsType(source, R.id.tv_inshop_type, "field 'tvInshopType'", TextView.class);
        target.tvInshopTimes = Utils.findRequiredViewAsType(source, R.id.tv_inshop_times, "field 'tvInshopTimes'", TextView.class);
        target.tvDriveShifou = Utils.findRequiredViewAsType(source, R.id.tv_drive_shifou, "field 'tvDriveShifou'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvLikeContactType = Utils.findRequiredViewAsType(source, R.id.tv_like_contact_type, "field 'tvLikeContactType'", TextView.class);
        target.tvGuPhone = Utils.findRequiredViewAsType(source, R.id.tv_gu_phone, "field 'tvGuPhone'", TextView.class);
        target.tvDriveNum = Utils.findRequiredViewAsType(source, R.id.tv_drive_num, "field 'tvDriveNum'", TextView.class);
        target.tvChildrenNo = Utils.findRequiredViewAsType(source, R.id.tv_children_no, "field 'tvChildrenNo'", TextView.class);
        target.tvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'tvLiveType'", TextView.class);
        target.tvWokeType = Utils.findRequiredViewAsType(source, R.id.tv_woke_type, "field 'tvWokeType'", TextView.class);
        target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
        target.llInner = Utils.findRequiredViewAsType(source, R.id.ll_inner, "field 'llInner'", LinearLayout.class);
        target.tvCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_customer_class, "field 'tvCustomerClass'", TextView.class);
        // The field name and the resource id are spelled differently here: tvCompnayAddress versus
        // tv_company_address. Renaming the field means updating this assignment, the quoted
        // description, and the matching line in unbind() together, or the error text will name a
        // stale field.
        target.tvCompnayAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompnayAddress'", TextView.class);
        target.tvMediaLike = Utils.findRequiredViewAsType(source, R.id.tv_media_like, "field 'tvMediaLike'", TextView.class);
        target.tvOtherLike = Utils.findRequiredViewAsType(source, R.id.tv_other_like, "field 'tvOtherLike'", TextView.class);
        target.llFenleiLayout = Utils.findRequiredViewAsType(source, R.id.ll_fenlei_layout, "field 'llFenleiLayout'", LinearLayout.class);
        target.llHopeTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_hope_time_layout, "field 'llHopeTimeLayout'", LinearLayout.class);
        target.llBudgetLayout = Utils.findRequiredViewAsType(source, R.id.ll_budget_layout, "field 'llBudgetLayout'", LinearLayout.class);
        target.llLikeContactTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_like_contact_type_layout, "field 'llLikeContactTypeLayout'", LinearLayout.class);
        target.llDriveNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_drive_num_layout, "field 'llDriveNumLayout'", LinearLayout.class);
        target.llChildrenLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_layout, "field 'llChildrenLayout'", LinearLayout.class);
        target.llChildrenNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_children_num_layout, "field 'llChildrenNumLayout'", LinearLayout.class);
        target.llLiveTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_type_layout, "field 'llLiveTypeLayout'", LinearLayout.class);
        target.llWokeTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_woke_type_layout, "field 'llWokeTypeLayout'", LinearLayout.class);
        target.llCompanyTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_company_type_layout, "field 'llCompanyTypeLayout'", LinearLayout.class);
        target.llOccupationLayout = Utils.findRequiredViewAsType(source, R.id.ll_occupation_layout, "field 'llOccupationLayout'", LinearLayout.class);
        target.llSmokeLayout = Utils.findRequiredViewAsType(source, R.id.ll_smoke_layout, "field 'llSmokeLayout'", LinearLayout.class);
        target.llDrinkLayout = Utils.findRequiredViewAsType(source, R.id.ll_drink_layout, "field 'llDrinkLayout'", LinearLayout.class);
        // Bindings from here on follow the same rule: each id must exist under source with the
        // stated class. A missing id anywhere stops construction at that line, leaving earlier
        // fields assigned and later ones unset.
        target.tvBigCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_type, "field 'tvBigCustomerType'", TextView.class);
        target.tvBaojiaShifou = Utils.findRequiredViewAsType(source, R.id.tv_baojia_shifou, "field 'tvBaojiaShifou'", TextView.class);
        target.llBaojiaShifouLayout = Utils.findRequiredViewAsType(source, R.id.ll_baojia_shifou_layout, "field 'llBaojiaShifouLayout'", LinearLayout.class);
        // Text view and row container are bound in pairs. Both the tv_ and ll_ ids must be present
        // in the layout even if one of them is never shown.
        target.tvBuyCarUseWslInfo = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use_wsl_info, "field 'tvBuyCarUseWslInfo'", TextView.class);
        target.llBuyCarUseLayoutWslInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use_layout_wsl_info, "field 'llBuyCarUseLayoutWslInfo'", LinearLayout.class);
        target.tvMsgWayWslInfo = Utils.findRequiredViewAsType(source, R.id.tv_msg_way_wsl_info, "field 'tvMsgWayWslInfo'", TextView.class);
        target.llMsgWayLayoutWslInfo = Utils.findRequiredViewAsType(source, R.id.ll_msg_way_layout_wsl_info, "field 'llMsgWayLayoutWslInfo'", LinearLayout.class);
        // Only the container layouts are bound for these rows, so the fragment reaches them
        // through the LinearLayout fields alone.
        target.llBuyCarUseLayoutAppInfo = Utils.findRequiredViewAsType(source, R.id.ll_buy_car_use_layout_app_info, "field 'llBuyCarUseLayoutAppInfo'", LinearLayout.class);
        target.llMsgWayLayoutAppInfo = Utils.findRequiredViewAsType(source, R.id.ll_msg_way_layout_app_info, "field 'llMsgWayLayoutAppInfo'", LinearLayout.class);
        target.tvDriveTime = Utils.findRequiredViewAsType(source, R.id.tv_drive_time, "field 'tvDriveTime'", TextView.class);
        target.llDriveTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_drive_time_layout, "field 'llDriveTimeLayout'", LinearLayout.class);
        // Title labels are bound separately from their value text views, so the fragment can
        // change a heading without touching the value.
        target.tvClueTempTitle = Utils.findRequiredViewAsType(source, R.id.tv_clue_temp_title, "field 'tvClueTempTitle'", TextView.class);
        target.tvClueTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_clue_type_title, "field 'tvClueTypeTitle'", TextView.class);
        target.tvUnsubscribe = Utils.findRequiredViewAsType(source, R.id.tv_unsubscribe, "field 'tvUnsubscribe'", TextView.class);
        target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money, "field 'tvEarnestMoney'", TextView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvBigCustomerClass = Utils.findRequiredViewAsType(source, R.id.tv_big_customer_class, "field 'tvBigCustomerClass'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvZdzCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_name, "field 'tvZdzCompanyName'", TextView.class);
        target.tvZdzCompanyCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_company_code, "field 'tvZdzCompanyCode'", TextView.class);
        target.tvZdzBuyCarCode = Utils.findRequiredViewAsType(source, R.id.tv_zdz_buy_car_code, "field 'tvZdzBuyCarCode'", TextView.class);
        // Here the field name uses underscores rather than camel case, and the description string
        // copies it exactly. Any rename must change both, plus the null assignment in unbind().
        target.tv_zhihui_phone = Utils.findRequiredViewAsType(source, R.id.tv_zhihui_phone, "field 'tv_zhihui_phone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the member can be cleared first while the method still has the
        // fragment to null its fields on.
        CustomerInfoFragment target = this.target;
        // Guards against a second unbind(). After the first call the member is null, so a repeat
        // call fails immediately, before touching the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding stops holding the fragment even if a
        // later step fails. A second call also sees null and hits the guard above.
        this.target = null;

        // Each field set in the constructor is reset to null, so the fragment no longer holds
        // views from the released layout. Code in the fragment that reads these fields after
        // unbind() gets null and must check for it. A field added to the constructor but not here
        // keeps its old view reference.
        target.tvBuildTime = null;
        target.tvCustomerType = null;
        target.tvCustomerFrom = null;
        target.tvBuyType = null;
        target.tvAddress = null;
        target.tvRemark = null;
        target.tvClueType = null;
        target.tvClueTemp = null;
        target.tvIntentionLevel = null;
        target.tvCustomerName = null;
        target.tvCustomerGender = null;
        target.tvCustomerPhone = null;
        // The MyListView fields are cleared like the text views. Nulling the field only drops the
        // fragment's reference and does not touch the list itself or its adapter.
        target.lvCarSelect = null;
        target.tvBuyTime = null;
        target.tvBuyCarType = null;
        target.tvBuyTypeYear = null;
        target.tvPayType = null;
        target.tvTimeTips = null;
        target.llClueTypeLayout = null;
        target.llCustomerTypeLayout = null;
        target.lvContact = null;
        target.lvBusiness = null;
        target.llMore = null;
        target.lvCompete = null;
        target.tvIntroduce = null;
        target.tvBuyNum = null;
        target.tvBuyCarReason = null;
        target.tvBuyCarUse = null;
        target.tvMsgWay = null;
        target.tvIdcardType = null;
        target.tvIdcardNum = null;
        target.tvBirth = null;
        target.tvComeCity = null;
        target.tvEmail = null;
        target.tvWechat = null;
        target.tvQq = null;
        target.tvEducationLevel = null;
        target.tvMaritalStatus = null;
        target.tvNumberOfFamily = null;
        target.tvFamilyIncome = null;
        target.tvCompanyType = null;
        target.tvIndusty = null;
        target.tvOccupation = null;
        target.tvSmoke = null;
        target.tvDrink = null;
        target.tvHobby = null;
        // Container layout fields are released in the same pass, in the same order as they were
        // bound, which makes it easy to check both lists side by side when adding or removing a
        // view.
        target.llMoreLayout = null;
        target.lvFenlei = null;
        target.tvHopeTime = null;
        target.lvAlreadyBuyCar = null;
        target.tvOwnerGw = null;
        target.tvComeProvince = null;
        target.tvComeArea = null;
        target.tvBuildPerson = null;
        target.tvNext = null;
        target.tvNextTime = null;
        target.tvFenpeiPerson = null;
        target.tvInshopShifou = null;
        target.tvInshopType = null;
        target.tvInshopTimes = null;
        target.tvDriveShifou = null;
        target.tvCity = null;
        target.tvLikeContactType = null;
        target.tvGuPhone = null;
        target.tvDriveNum = null;
        target.tvChildrenNo = null;
        target.tvLiveType = null;
        target.tvWokeType = null;
        target.tvBudget = null;
        target.llInner = null;
        target.tvCustomerClass = null;
        // Uses the field's own spelling, tvCompnayAddress, not the resource id's spelling, because
        // only the Java field name matters here.
        target.tvCompnayAddress = null;
        target.tvMediaLike = null;
        target.tvOtherLike = null;
        target.llFenleiLayout = null;
        target.llHopeTimeLayout = null;
        target.llBudgetLayout = null;
        target.llLikeContactTypeLayout = null;
        target.llDriveNumLayout = null;
        target.llChildrenLayout = null;
        target.llChildrenNumLayout = null;
        target.llLiveTypeLayout = null;
        target.llWokeTypeLayout = null;
        target.llCompanyTypeLayout = null;
        target.llOccupationLayout = null;
        target.llSmokeLayout = null;
        target.llDrinkLayout = null;
        target.tvBigCustomerType = null;
        target.tvBaojiaShifou = null;
        target.llBaojiaShifouLayout = null;
        target.tvBuyCarUseWslInfo = null;
        target.llBuyCarUseLayoutWslInfo = null;
        target.tvMsgWayWslInfo = null;
        target.llMsgWayLayoutWslInfo = null;
        target.llBuyCarUseLayoutAppInfo = null;
        target.llMsgWayLayoutAppInfo = null;
        target.tvDriveTime = null;
        target.llDriveTimeLayout = null;
        target.tvClueTempTitle = null;
        target.tvClueTypeTitle = null;
        target.tvUnsubscribe = null;
        target.tvEarnestMoney = null;
        target.tvOrderType = null;
        target.tvBigCustomerClass = null;
        target.tvCompanyName = null;
        target.tvZdzCompanyName = null;
        target.tvZdzCompanyCode = null;
        target.tvZdzBuyCarCode = null;
        // The last field cleared, matching the last binding in the constructor. After this line
        // the fragment holds none of the views this class assigned.
        target.tv_zhihui_phone = null;
    }
}
