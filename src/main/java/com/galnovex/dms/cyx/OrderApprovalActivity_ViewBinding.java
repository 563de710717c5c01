/*
 * Connects each view field of OrderApprovalActivity to the view with the matching id, and lets
 * those references be released later. Construction fills every field at once. unbind clears every
 * field and the stored target, and may be called only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderApprovalActivity_ViewBinding implements Unbinder {
  private OrderApprovalActivity target;

  @UiThread
  public OrderApprovalActivity_ViewBinding(OrderApprovalActivity target) {
    // Uses the window's decor view as the lookup root, so the lookups cover all of the set
    // content. setContentView must therefore run first, as it does in
    // OrderApprovalActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderApprovalActivity_ViewBinding(OrderApprovalActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, throws at bind time,
    // and the quoted field name appears in the message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvGw = Utils.findRequiredViewAsType(source, R.id.tv_gw, "field 'tvGw'", TextView.class);
    target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvCarUse = Utils.findRequiredViewAsType(source, R.id.tv_car_use, "field 'tvCarUse'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    target.tvHandCarTime = Utils.findRequiredViewAsType(source, R.id.tv_hand_car_time, "field 'tvHandCarTime'", TextView.class);
    target.llHandCar = Utils.findRequiredViewAsType(source, R.id.ll_hand_car, "field 'llHandCar'", LinearLayout.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money, "field 'tvEarnestMoney'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", TextView.class);
    target.etApproval = Utils.findRequiredViewAsType(source, R.id.et_approval, "field 'etApproval'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.rbg = Utils.findRequiredViewAsType(source, R.id.rbg, "field 'rbg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderApprovalActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing, because the first call clears
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views after unbind.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvOrderNum = null;
    target.tvGw = null;
    target.tvBuildTime = null;
    target.tvCustomerName = null;
    target.tvGender = null;
    target.tvMobile = null;
    target.tvCar = null;
    target.llCar = null;
    target.tvCarUse = null;
    target.tvPayMethod = null;
    target.llPayMethod = null;
    target.tvHandCarTime = null;
    target.llHandCar = null;
    target.tvMarketPrice = null;
    target.tvEarnestMoney = null;
    target.tvOrderPrice = null;
    target.tvSpeak = null;
    target.etApproval = null;
    target.recycleView = null;
    target.tvNo = null;
    target.tvYes = null;
    target.rbg = null;
  }
}
