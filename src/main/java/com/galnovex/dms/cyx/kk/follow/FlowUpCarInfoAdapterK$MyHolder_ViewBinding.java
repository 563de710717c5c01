/*
 * Fills the six view fields of a FlowUpCarInfoAdapterK row holder from its inflated item view, and
 * later clears them again. The constructor does the lookups and unbind releases them, so a holder
 * can be bound once and unbound once.
 */
package com.galnovex.dms.cyx.kk.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class FlowUpCarInfoAdapterK$MyHolder_ViewBinding implements Unbinder {
  private FlowUpCarInfoAdapterK.MyHolder target;

  @UiThread
  public FlowUpCarInfoAdapterK$MyHolder_ViewBinding(FlowUpCarInfoAdapterK.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type, and the quoted field name is used in that error.
    target.carInfoModel = Utils.findRequiredViewAsType(source, R.id.car_info_model, "field 'carInfoModel'", TextView.class);
    target.carInfoVin = Utils.findRequiredViewAsType(source, R.id.car_info_vin, "field 'carInfoVin'", TextView.class);
    target.etCarCardNo = Utils.findRequiredViewAsType(source, R.id.et_car_card_no, "field 'etCarCardNo'", EditText.class);
    target.spinnerCarCardNo = Utils.findRequiredViewAsType(source, R.id.spinner_car_card_no, "field 'spinnerCarCardNo'", Spinner.class);
    target.etMileage = Utils.findRequiredViewAsType(source, R.id.et_mileage, "field 'etMileage'", EditText.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowUpCarInfoAdapterK.MyHolder target = this.target;
    // A second unbind call fails here instead of silently nulling fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // keeps the holder alive.
    this.target = null;

    target.carInfoModel = null;
    target.carInfoVin = null;
    target.etCarCardNo = null;
    target.spinnerCarCardNo = null;
    target.etMileage = null;
    target.linearLayout = null;
  }
}
