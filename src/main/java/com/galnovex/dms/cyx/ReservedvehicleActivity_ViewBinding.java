/*
 * Connects each annotated view field of ReservedvehicleActivity to its view in the inflated
 * layout, and clears those fields again on unbind. ButterKnife.bind(activity) creates this class.
 * It looks up every id under the given root with findRequiredViewAsType and assigns the view
 * straight into the activity's package-visible field. The stored target records whether the
 * bindings are still live.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.MyEditTextForScorllViewLeft;

public class ReservedvehicleActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. unbind sets it to null so that a second call can be
   * detected.
   */
  private ReservedvehicleActivity target;

  @UiThread
  public ReservedvehicleActivity_ViewBinding(ReservedvehicleActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must run
    // before binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservedvehicleActivity_ViewBinding(ReservedvehicleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view has another type. A layout that drops one of these
    // ids therefore fails at bind time.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brand_name, "field 'etBrandName'", EditText.class);
    target.reBrandLayout = Utils.findRequiredViewAsType(source, R.id.re_brand_layout, "field 'reBrandLayout'", RelativeLayout.class);
    target.etChexiName = Utils.findRequiredViewAsType(source, R.id.et_chexi_name, "field 'etChexiName'", EditText.class);
    target.reChexiLayout = Utils.findRequiredViewAsType(source, R.id.re_chexi_layout, "field 'reChexiLayout'", RelativeLayout.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", EditText.class);
    target.reModelLayout = Utils.findRequiredViewAsType(source, R.id.re_model_layout, "field 'reModelLayout'", RelativeLayout.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    target.reVinLayout = Utils.findRequiredViewAsType(source, R.id.re_vin_layout, "field 'reVinLayout'", RelativeLayout.class);
    target.reBuyTime = Utils.findRequiredViewAsType(source, R.id.re_buy_time, "field 'reBuyTime'", RelativeLayout.class);
    target.etBuyCarYear = Utils.findRequiredViewAsType(source, R.id.et_buy_car_year, "field 'etBuyCarYear'", EditText.class);
    target.reBuyCarYearLayout = Utils.findRequiredViewAsType(source, R.id.re_buy_car_year_layout, "field 'reBuyCarYearLayout'", RelativeLayout.class);
    target.etMile = Utils.findRequiredViewAsType(source, R.id.et_mile, "field 'etMile'", EditText.class);
    target.reMileLayout = Utils.findRequiredViewAsType(source, R.id.re_mile_layout, "field 'reMileLayout'", RelativeLayout.class);
    target.tvSpeak = Utils.findRequiredViewAsType(source, R.id.tv_speak, "field 'tvSpeak'", ImageView.class);
    // The layout must use MyEditTextForScorllViewLeft under this id. A plain EditText there fails
    // the type check.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MyEditTextForScorllViewLeft.class);
    target.rbtSave = Utils.findRequiredViewAsType(source, R.id.rbt_save, "field 'rbtSave'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservedvehicleActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity stops holding its views. Any later use of these
    // fields throws NullPointerException.
    target.tvLeft = null;
    target.tvTitle = null;
    target.etBrandName = null;
    target.reBrandLayout = null;
    target.etChexiName = null;
    target.reChexiLayout = null;
    target.etModel = null;
    target.reModelLayout = null;
    target.etVin = null;
    target.reVinLayout = null;
    target.reBuyTime = null;
    target.etBuyCarYear = null;
    target.reBuyCarYearLayout = null;
    target.etMile = null;
    target.reMileLayout = null;
    target.tvSpeak = null;
    target.etRemark = null;
    target.rbtSave = null;
    target.tvBuyTime = null;
  }
}
