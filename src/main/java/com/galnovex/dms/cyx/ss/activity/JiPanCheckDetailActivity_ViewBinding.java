/*
 * Connects each view field of JiPanCheckDetailActivity to its view in the layout and releases them
 * again. The constructors look up 23 ids under a root view and assign the matching activity
 * fields; ButterKnife.bind in the activity's onCreate is what leads here. unbind sets the same
 * fields back to null and clears the stored target, so it can succeed only once per binding. The
 * ids, field names and view classes here must stay in step with the @BindView fields in the
 * activity.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class JiPanCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind treats a
   * null value as a sign that the bindings were already released.
   */
  private JiPanCheckDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs. Otherwise none of the ids are found.
   */
  @UiThread
  public JiPanCheckDetailActivity_ViewBinding(JiPanCheckDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Each findRequiredViewAsType call throws
   * IllegalStateException when the id is missing under source or the view is not of the named
   * class. The quoted field name is included in that message to show which binding failed.
   */
  @UiThread
  public JiPanCheckDetailActivity_ViewBinding(JiPanCheckDetailActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvPotentialCustomer = Utils.findRequiredViewAsType(source, R.id.tv_potential_customer, "field 'tvPotentialCustomer'", TextView.class);
    target.jiPanCheckIndexApplyDate = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_apply_date, "field 'jiPanCheckIndexApplyDate'", TextView.class);
    target.jiPanCheckIndexApplyPerson = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_apply_person, "field 'jiPanCheckIndexApplyPerson'", TextView.class);
    target.jiPanCheckIndexClientType = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_client_type, "field 'jiPanCheckIndexClientType'", TextView.class);
    target.jiPanCheckIndexClientNo = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_client_no, "field 'jiPanCheckIndexClientNo'", TextView.class);
    target.jiPanCheckIndexClientName = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_client_name, "field 'jiPanCheckIndexClientName'", TextView.class);
    target.jiPanCheckIndexClientPhone = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_client_phone, "field 'jiPanCheckIndexClientPhone'", TextView.class);
    target.jiPanCheckIndexLineMan = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_line_man, "field 'jiPanCheckIndexLineMan'", TextView.class);
    target.jiPanCheckIndexLinePhone = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_line_phone, "field 'jiPanCheckIndexLinePhone'", TextView.class);
    target.jiPanCheckIndexClientLevel = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_client_level, "field 'jiPanCheckIndexClientLevel'", TextView.class);
    target.jiPanCheckIndexCarBrand = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_car_brand, "field 'jiPanCheckIndexCarBrand'", TextView.class);
    target.jiPanCheckIndexCarSeries = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_car_series, "field 'jiPanCheckIndexCarSeries'", TextView.class);
    target.jiPanCheckIndexCarStyle = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_car_style, "field 'jiPanCheckIndexCarStyle'", TextView.class);
    target.jiPanCheckIndexCarPackage = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_car_package, "field 'jiPanCheckIndexCarPackage'", TextView.class);
    target.jiPanCheckIndexCarVin = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_car_vin, "field 'jiPanCheckIndexCarVin'", TextView.class);
    target.jiPanCheckIndexOrderDate = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_order_date, "field 'jiPanCheckIndexOrderDate'", TextView.class);
    target.jiPanCheckIndexProcess = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_process, "field 'jiPanCheckIndexProcess'", TextView.class);
    target.jiPanCheckIndexLoseReason = Utils.findRequiredViewAsType(source, R.id.ji_pan_check_index_lose_reason, "field 'jiPanCheckIndexLoseReason'", TextView.class);
    // The four action areas are bound as LinearLayout, so their views in the layout must be
    // LinearLayout or a subclass, or binding throws.
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.llDistribute = Utils.findRequiredViewAsType(source, R.id.ll_distribute, "field 'llDistribute'", LinearLayout.class);
    target.llReviewStatus = Utils.findRequiredViewAsType(source, R.id.ll_review_status, "field 'llReviewStatus'", LinearLayout.class);
  }

  /**
   * Releases every view this binding assigned, so the activity no longer holds references to them
   * after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    JiPanCheckDetailActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it on the
    // next line before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared through the local copy of target, since this.target is already null
    // at this point.
    target.tvLeft = null;
    target.tvPotentialCustomer = null;
    target.jiPanCheckIndexApplyDate = null;
    target.jiPanCheckIndexApplyPerson = null;
    target.jiPanCheckIndexClientType = null;
    target.jiPanCheckIndexClientNo = null;
    target.jiPanCheckIndexClientName = null;
    target.jiPanCheckIndexClientPhone = null;
    target.jiPanCheckIndexLineMan = null;
    target.jiPanCheckIndexLinePhone = null;
    target.jiPanCheckIndexClientLevel = null;
    target.jiPanCheckIndexCarBrand = null;
    target.jiPanCheckIndexCarSeries = null;
    target.jiPanCheckIndexCarStyle = null;
    target.jiPanCheckIndexCarPackage = null;
    target.jiPanCheckIndexCarVin = null;
    target.jiPanCheckIndexOrderDate = null;
    target.jiPanCheckIndexProcess = null;
    target.jiPanCheckIndexLoseReason = null;
    target.llCheck = null;
    target.llReject = null;
    target.llDistribute = null;
    target.llReviewStatus = null;
  }
}
