/*
 * Binds a CustomerInfoFragmentConsultantTelManager's view fields to views in an inflated layout
 * using Butter Knife, and later releases them. The constructor looks up each view by its R.id
 * under the given source view and stores it, cast to its type, in the matching field on the
 * target. unbind then drops the target reference and sets each of those fields back to null. The
 * calls must come in that order, and unbind may run only once per binding: the binding keeps the
 * target between the two calls and refuses a second clear.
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
 * Implementing Butter Knife's Unbinder lets the code that creates this binding keep one object and
 * call unbind on it when the views are no longer wanted.
 */
public class CustomerInfoFragmentConsultantTelManager_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private CustomerInfoFragmentConsultantTelManager target;

  /**
   * Meant for the main thread. source must contain every id looked up below. The target's fields
   * are assigned directly, so they must not be private.
   */
  @UiThread
  public CustomerInfoFragmentConsultantTelManager_ViewBinding(
      CustomerInfoFragmentConsultantTelManager target, View source) {
    // Stored before any lookup so that unbind can reach the same fragment later; if a lookup below
    // throws, the constructor does not finish and no binding is returned.
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. A
    // missing id throws, naming the field from the quoted text. Binding then stops at the first
    // such line, and the later fields stay unset.
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.tvCustomerFrom = Utils.findRequiredViewAsType(source, R.id.tv_customer_from, "field 'tvCustomerFrom'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvClueType = Utils.findRequiredViewAsType(source, R.id.tv_clue_type, "field 'tvClueType'", TextView.class);
    target.tvClueTemp = Utils.findRequiredViewAsType(source, R.id.tv_clue_temp, "field 'tvClueTemp'", TextView.class);
    target.tvIntentionLevel = Utils.findRequiredViewAsType(source, R.id.tv_intention_level, "field 'tvIntentionLevel'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_customer_gender, "field 'tvCustomerGender'", TextView.class);
    target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'", TextView.class);
    // The class argument must match the view's real type in the layout or the cast fails;
    // MyListView is used for the five lv fields, LinearLayout for the four ll fields, and TextView
    // for the rest.
    target.lvCarSelect = Utils.findRequiredViewAsType(source, R.id.lv_car_select, "field 'lvCarSelect'", MyListView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvBuyCarType = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_type, "field 'tvBuyCarType'", TextView.class);
    target.tvBuyTypeYear = Utils.findRequiredViewAsType(source, R.id.tv_buy_type_year, "field 'tvBuyTypeYear'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
    // Container views are stored like the text views; this binding does nothing with them beyond
    // keeping the reference on the target.
    target.llClueTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_clue_type_layout, "field 'llClueTypeLayout'", LinearLayout.class);
    target.llCustomerTypeLayout = Utils.findRequiredViewAsType(source, R.id.ll_customer_type_layout, "field 'llCustomerTypeLayout'", LinearLayout.class);
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_contact, "field 'lvContact'", MyListView.class);
    target.lvBusiness = Utils.findRequiredViewAsType(source, R.id.lv_business, "field 'lvBusiness'", MyListView.class);
    target.lvAlreadyBuyCar = Utils.findRequiredViewAsType(source, R.id.lv_already_buy_car, "field 'lvAlreadyBuyCar'", MyListView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.lvCompete = Utils.findRequiredViewAsType(source, R.id.lv_compete, "field 'lvCompete'", MyListView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvBuyCarReason = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_reason, "field 'tvBuyCarReason'", TextView.class);
    target.tvBuyCarUse = Utils.findRequiredViewAsType(source, R.id.tv_buy_car_use, "field 'tvBuyCarUse'", TextView.class);
    target.tvMsgWay = Utils.findRequiredViewAsType(source, R.id.tv_msg_way, "field 'tvMsgWay'", TextView.class);
    // The quoted text only feeds the error message, and the lookup uses the R.id alone. The field
    // name, the text and the id therefore match only by convention.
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
    // Last lookup. A field added to the target and its layout needs a line here and a matching
    // null assignment in unbind. Otherwise it stays unset, or keeps its view after unbinding.
    target.llMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_layout, "field 'llMoreLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the shared field be cleared first while the fragment stays reachable for
    // the nulling below.
    CustomerInfoFragmentConsultantTelManager target = this.target;
    // A second call finds the field already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the fragment reachable once unbind
    // returns.
    this.target = null;

    // Every field filled in the constructor is nulled here in the same order. The fragment then
    // stops holding views from the old layout, and they can be garbage collected once nothing else
    // refers to them. Code in the target that reads these fields after unbind gets null.
    target.tvBuildTime = null;
    target.tvCustomerType = null;
    target.tvCustomerFrom = null;
    target.tvBuyType = null;
    target.tvCity = null;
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
    // After this line the binding holds nothing; the fragment needs a new binding before its view
    // fields can be used again.
    target.llMoreLayout = null;
  }
}
