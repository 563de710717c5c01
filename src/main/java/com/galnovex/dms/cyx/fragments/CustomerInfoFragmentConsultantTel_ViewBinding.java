/*
 * Binds a CustomerInfoFragmentConsultantTel's view fields to an inflated layout with Butter Knife,
 * using the same ids as the Manager binding above. The constructor finds each view by R.id under
 * source, casts it and writes it into the target's field. unbind releases the target and nulls
 * those fields. Construction must come before the single allowed unbind, and the target reference
 * held in between is what unbind checks.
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
 * As an Unbinder, an instance is what the creator keeps in order to release the views later
 * through unbind.
 */
public class CustomerInfoFragmentConsultantTel_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads its null value as proof that it already
   * ran.
   */
  private CustomerInfoFragmentConsultantTel target;

  /**
   * Expected to run on the main thread with a source view that contains every id below; the
   * target's fields are written directly, so they cannot be private.
   */
  @UiThread
  public CustomerInfoFragmentConsultantTel_ViewBinding(CustomerInfoFragmentConsultantTel target,
      View source) {
    // Kept before the lookups so unbind can clear the same fragment. If any lookup throws, the
    // constructor ends early and returns no binding.
    this.target = target;

    // Each lookup searches source for the id and casts the result to the class given. An absent id
    // throws with the quoted field text in the message, which leaves every field after it unset.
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
    // The class argument must agree with the view type in the layout or the cast fails; MyListView
    // covers the five lv fields, LinearLayout the four ll fields, and TextView all others.
    target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvBuyCarType = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_type, "field 'tvBuyCarType'", TextView.class);
    target.tvBuyTypeYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_type_year, "field 'tvBuyTypeYear'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
    // Layout containers are bound and stored like the rest; nothing here configures them.
    target.llClueTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_clue_type_layout, "field 'llClueTypeLayout'", LinearLayout.class);
    target.llCustomerTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_type_layout, "field 'llCustomerTypeLayout'", LinearLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
    target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lv_business, "field 'lvBusiness'", MyListView.class);
    target.lvAlreadyBuyCar = Utils.findRequiredViewAsType(source, R.id.lv_already_buy_car, "field 'lvAlreadyBuyCar'", MyListView.class);
    // tvCity is looked up after the list fields here. The lookups do not depend on each other, so
    // position only decides which missing id is reported first when several are absent.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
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
    // Final lookup. Each new view field needs a line here and a null assignment in unbind, or it
    // stays unset or outlives the binding.
    target.llMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_layout, "field 'llMoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so it can be cleared before the fragment's view fields are
    // nulled through the local.
    CustomerInfoFragmentConsultantTel target = this.target;
    // Rejects a repeat call, because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, this binding no longer keeps the fragment reachable.
    this.target = null;

    // Nulls each field set by the constructor, in the same order. Views from the discarded layout
    // can then be collected once nothing else holds them, and any later read of these fields in
    // the fragment yields null.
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
    target.lvAlreadyBuyCar = null;
    // Cleared at the same position where it was looked up, keeping the two lists in step for easy
    // comparison.
    target.tvCity = null;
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
    // Last field cleared; the fragment must be bound afresh before these views are used again.
    target.llMoreLayout = null;
  }
}
