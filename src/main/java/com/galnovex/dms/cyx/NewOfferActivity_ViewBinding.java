/*
 * Looks up 38 views by id under a root view and stores each one in the matching field of
 * NewOfferActivity; unbind clears the same 38 fields. No click listeners are attached here. Every
 * lookup is required: a missing id, or a view of another class, makes ButterKnife throw, and the
 * quoted field name appears in the message.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewOfferActivity_ViewBinding implements Unbinder {
  private NewOfferActivity target;

  @UiThread
  public NewOfferActivity_ViewBinding(NewOfferActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOfferActivity_ViewBinding(NewOfferActivity target, View source) {
    this.target = target;

    // If R.id.tv_left is missing from the layout, the exception text names "field 'tvLeft'", which
    // points straight to the binding to check.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvBuildOrder = Utils.findRequiredViewAsType(source, R.id.tv_build_order, "field 'tvBuildOrder'", TextView.class);
    // The layout must declare this view as a CircleImageView from the hdodenhof library, not as a
    // plain ImageView, or the cast fails.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_guide_price, "field 'tvGuidePrice'", TextView.class);
    // These fields carry a tv prefix, but the six ids from tv_nake_car_price through tv_else_price
    // are cast to EditText. The layout must therefore declare EditText, or a subclass of it, for
    // each of them.
    target.tvNakeCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_nake_car_price, "field 'tvNakeCarPrice'", EditText.class);
    target.tvPurchaseCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_purchase_car_price, "field 'tvPurchaseCarPrice'", EditText.class);
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", EditText.class);
    target.tvLicensingPrice = Utils.findRequiredViewAsType(source, R.id.tv_licensing_price, "field 'tvLicensingPrice'", EditText.class);
    target.tvDecorationPrice = Utils.findRequiredViewAsType(source, R.id.tv_decoration_price, "field 'tvDecorationPrice'", EditText.class);
    target.tvElsePrice = Utils.findRequiredViewAsType(source, R.id.tv_else_price, "field 'tvElsePrice'", EditText.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    // llSome and rbtAll are both cast to LinearLayout; the rbt prefix does not make rbtAll a
    // button here.
    target.llSome = Utils.findRequiredViewAsType(source, R.id.ll_some, "field 'llSome'", LinearLayout.class);
    target.rbtAll = Utils.findRequiredViewAsType(source, R.id.rbt_all, "field 'rbtAll'", LinearLayout.class);
    // etFirstPay, etMouthPay and etMouth are bound as EditText inputs.
    target.etFirstPay = Utils.findRequiredViewAsType(source, R.id.et_first_pay, "field 'etFirstPay'", EditText.class);
    target.etMouthPay = Utils.findRequiredViewAsType(source, R.id.et_mouth_pay, "field 'etMouthPay'", EditText.class);
    target.etMouth = Utils.findRequiredViewAsType(source, R.id.et_mouth, "field 'etMouth'", EditText.class);
    // The remark input uses the app's own MyEditTextForScorllViewLeft class. Changing the layout
    // tag to another view class breaks this cast.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MyEditTextForScorllViewLeft.class);
    target.tvCheckSome = Utils.findRequiredViewAsType(source, R.id.tv_check_some, "field 'tvCheckSome'", TextView.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    target.llSomeLayout = Utils.findRequiredViewAsType(source, R.id.ll_some_layout, "field 'llSomeLayout'", LinearLayout.class);
    target.llCarType = Utils.findRequiredViewAsType(source, R.id.ll_car_type, "field 'llCarType'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // These six TextViews, from tvCloseNake to tvCloseElse, have names that pair with the six
    // price inputs above.
    target.tvCloseNake = Utils.findRequiredViewAsType(source, R.id.tv_close_nake, "field 'tvCloseNake'", TextView.class);
    target.tvClosePurchase = Utils.findRequiredViewAsType(source, R.id.tv_close_purchase, "field 'tvClosePurchase'", TextView.class);
    target.tvCloseInsurance = Utils.findRequiredViewAsType(source, R.id.tv_close_insurance, "field 'tvCloseInsurance'", TextView.class);
    target.tvCloseLicensing = Utils.findRequiredViewAsType(source, R.id.tv_close_licensing, "field 'tvCloseLicensing'", TextView.class);
    target.tvCloseDecoration = Utils.findRequiredViewAsType(source, R.id.tv_close_decoration, "field 'tvCloseDecoration'", TextView.class);
    target.tvCloseElse = Utils.findRequiredViewAsType(source, R.id.tv_close_else, "field 'tvCloseElse'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.llOkLayout = Utils.findRequiredViewAsType(source, R.id.ll_ok_layout, "field 'llOkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local before the field is cleared, so the nulling below can still
    // reach the activity.
    NewOfferActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound above is nulled here, one for one, so the activity keeps no references to
    // the views after unbinding.
    target.tvLeft = null;
    target.textView2 = null;
    target.tvBuildOrder = null;
    target.userImg = null;
    target.tvUserName = null;
    target.tvSex = null;
    target.tvUserLevel = null;
    target.tvState = null;
    target.tvPhone = null;
    target.tvCarType = null;
    target.tvGuidePrice = null;
    target.tvNakeCarPrice = null;
    target.tvPurchaseCarPrice = null;
    target.tvInsurancePrice = null;
    target.tvLicensingPrice = null;
    target.tvDecorationPrice = null;
    target.tvElsePrice = null;
    target.tvBuyType = null;
    target.llSome = null;
    target.rbtAll = null;
    target.etFirstPay = null;
    target.etMouthPay = null;
    target.etMouth = null;
    target.etRemark = null;
    target.tvCheckSome = null;
    target.tvCheckAll = null;
    target.llSomeLayout = null;
    target.llCarType = null;
    target.tvTotalPrice = null;
    target.tvOk = null;
    target.tvCloseNake = null;
    target.tvClosePurchase = null;
    target.tvCloseInsurance = null;
    target.tvCloseLicensing = null;
    target.tvCloseDecoration = null;
    target.tvCloseElse = null;
    target.tvSpeak = null;
    target.llOkLayout = null;
  }
}
