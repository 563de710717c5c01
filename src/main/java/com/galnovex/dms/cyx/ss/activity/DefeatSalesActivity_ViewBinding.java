/*
 * Binds the four widgets of the salesperson reassignment dialog into a DefeatSalesActivity and
 * clears them on unbind. Each lookup is required, so the layout must be set before binding. unbind
 * works once and throws IllegalStateException on a second call.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

/**
 * 留在dms里面的再分配
 */
public class DefeatSalesActivity_ViewBinding implements Unbinder {
  private DefeatSalesActivity target;

  @UiThread
  public DefeatSalesActivity_ViewBinding(DefeatSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefeatSalesActivity_ViewBinding(DefeatSalesActivity target, View source) {
    this.target = target;

    // Field names can differ from their ids, as lvMainSingle comes from lvMain_single. A lookup
    // that misses, or finds another widget type, throws.
    target.salePersonName = Utils.findRequiredViewAsType(source, R.id.sale_person_name, "field 'salePersonName'", TextView.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.lvMainSingle = Utils.findRequiredViewAsType(source, R.id.lvMain_single, "field 'lvMainSingle'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefeatSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salePersonName = null;
    target.llSure = null;
    target.llView = null;
    target.lvMainSingle = null;
  }
}
