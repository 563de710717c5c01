/*
 * Binds the views of BaojiaDetailActivity's layout into the activity's fields and later clears
 * them. The constructor looks up each view by its resource id under a root view and casts it to
 * the field's type, then assigns it straight into the activity. unbind() reverses this by nulling
 * every field it set. The two calls are meant to happen once each, in that order, and a second
 * unbind fails.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.widget.IntentLevelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each bound field is written directly on the target, so those fields must be non-private members
 * the binding can reach from this package.
 */
public class BaojiaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); unbind() uses a null here to detect that
   * it has already run.
   */
  private BaojiaDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found, not only the content layout.
   */
  @UiThread
  public BaojiaDetailActivity_ViewBinding(BaojiaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view that contains these ids.
   */
  @UiThread
  public BaojiaDetailActivity_ViewBinding(BaojiaDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent under source or the view is not
    // of the given class, so a layout missing any of these ids fails here rather than later. The
    // quoted field name is only used in that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
    // The avatar must be a CircleImageView from the hdodenhof library, not a plain ImageView, or
    // the cast check fails.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // The level badge must be the app's own IntentLevelTextView widget.
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", IntentLevelTextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBaojiaTime = Utils.findRequiredViewAsType(source, R.id.tv_baojia_time, "field 'tvBaojiaTime'", TextView.class);
    target.llBaojiaLayout = Utils.findRequiredViewAsType(source, R.id.ll_baojia_layout, "field 'llBaojiaLayout'", LinearLayout.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
    target.tvNakeCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_nake_car_price, "field 'tvNakeCarPrice'", TextView.class);
    target.tvCloseNake = Utils.findRequiredViewAsType(source, R.id.tv_close_nake, "field 'tvCloseNake'", TextView.class);
    target.tvPurchaseCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_car_price, "field 'tvPurchaseCarPrice'", TextView.class);
    target.tvClosePurchase = Utils.findRequiredViewAsType(source, R.id.tv_close_purchase, "field 'tvClosePurchase'", TextView.class);
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", TextView.class);
    target.tvCloseInsurance = Utils.findRequiredViewAsType(source, R.id.tv_close_insurance, "field 'tvCloseInsurance'", TextView.class);
    target.tvLicensingPrice = Utils.findRequiredViewAsType(source, R.id.tv_licensing_price, "field 'tvLicensingPrice'", TextView.class);
    target.tvCloseLicensing = Utils.findRequiredViewAsType(source, R.id.tv_close_licensing, "field 'tvCloseLicensing'", TextView.class);
    target.tvDecorationPrice = Utils.findRequiredViewAsType(source, R.id.tv_decoration_price, "field 'tvDecorationPrice'", TextView.class);
    target.tvCloseDecoration = Utils.findRequiredViewAsType(source, R.id.tv_close_decoration, "field 'tvCloseDecoration'", TextView.class);
    target.tvElsePrice = Utils.findRequiredViewAsType(source, R.id.tv_else_price, "field 'tvElsePrice'", TextView.class);
    target.tvCloseElse = Utils.findRequiredViewAsType(source, R.id.tv_close_else, "field 'tvCloseElse'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    // These views are only required to be TextView instances, so the layout may use TextView or
    // any subclass for them, including EditText.
    target.etFirstPay = Utils.findRequiredViewAsType(source, R.id.et_first_pay, "field 'etFirstPay'", TextView.class);
    target.etMouthPay = Utils.findRequiredViewAsType(source, R.id.et_mouth_pay, "field 'etMouthPay'", TextView.class);
    target.etMouth = Utils.findRequiredViewAsType(source, R.id.et_mouth, "field 'etMouth'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", TextView.class);
    target.llInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_info_layout, "field 'llInfoLayout'", LinearLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.reOne = Utils.findRequiredViewAsType(source, R.id.re_one, "field 'reOne'", RelativeLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.reTwo = Utils.findRequiredViewAsType(source, R.id.re_two, "field 'reTwo'", RelativeLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    // This lookup asks for no particular class, so the view may be of any type and the field
    // receives a plain View.
    target.vShadown = Utils.findRequiredView(source, R.id.v_shadown, "field 'vShadown'");
    target.reThree = Utils.findRequiredViewAsType(source, R.id.re_three, "field 'reThree'", RelativeLayout.class);
    target.llSmallIvLayout = Utils.findRequiredViewAsType(source, R.id.ll_small_iv_layout, "field 'llSmallIvLayout'", LinearLayout.class);
    target.tvPreferentialAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_preferential_amount_price, "field 'tvPreferentialAmountPrice'", TextView.class);
    target.tvFinancialProductFee = Utils.findRequiredViewAsType(source, R.id.tv_financial_product_fee, "field 'tvFinancialProductFee'", TextView.class);
    target.etLoanE = Utils.findRequiredViewAsType(source, R.id.et_loan_e, "field 'etLoanE'", TextView.class);
    target.tvLendingRate = Utils.findRequiredViewAsType(source, R.id.tv_lending_rate, "field 'tvLendingRate'", TextView.class);
    target.llBaojiadanLayout = Utils.findRequiredViewAsType(source, R.id.ll_baojiadan_layout, "field 'llBaojiadanLayout'", LinearLayout.class);
    // Here the ids have the same text as the field names, so the id and the quoted name match
    // exactly.
    target.bjda_ll_fqLayout = Utils.findRequiredViewAsType(source, R.id.bjda_ll_fqLayout, "field 'bjda_ll_fqLayout'", LinearLayout.class);
    target.bjda_ll_imageLayout = Utils.findRequiredViewAsType(source, R.id.bjda_ll_imageLayout, "field 'bjda_ll_imageLayout'", LinearLayout.class);
    target.bjda_ll_remarkLayout = Utils.findRequiredViewAsType(source, R.id.bjda_ll_remarkLayout, "field 'bjda_ll_remarkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaojiaDetailActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the nulling steps means that even if a later step fails,
    // this binding will not run again.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops holding its
    // views after unbinding; a field added to the constructor needs a matching line in this list.
    target.tvLeft = null;
    target.textView2 = null;
    target.tvBuildOrder = null;
    target.userImg = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvUserLevel = null;
    target.tvState = null;
    target.tvPhone = null;
    target.tvBaojiaTime = null;
    target.llBaojiaLayout = null;
    target.tvCarType = null;
    target.tvGuidePrice = null;
    target.tvNakeCarPrice = null;
    target.tvCloseNake = null;
    target.tvPurchaseCarPrice = null;
    target.tvClosePurchase = null;
    target.tvInsurancePrice = null;
    target.tvCloseInsurance = null;
    target.tvLicensingPrice = null;
    target.tvCloseLicensing = null;
    target.tvDecorationPrice = null;
    target.tvCloseDecoration = null;
    target.tvElsePrice = null;
    target.tvCloseElse = null;
    target.tvTotalPrice = null;
    target.tvBuyType = null;
    target.etFirstPay = null;
    target.etMouthPay = null;
    target.etMouth = null;
    target.etRemark = null;
    target.llInfoLayout = null;
    target.ivOne = null;
    target.reOne = null;
    target.ivTwo = null;
    target.reTwo = null;
    target.ivThree = null;
    target.vShadown = null;
    target.reThree = null;
    target.llSmallIvLayout = null;
    target.tvPreferentialAmountPrice = null;
    target.tvFinancialProductFee = null;
    target.etLoanE = null;
    target.tvLendingRate = null;
    target.llBaojiadanLayout = null;
    target.bjda_ll_fqLayout = null;
    target.bjda_ll_imageLayout = null;
    target.bjda_ll_remarkLayout = null;
  }
}
