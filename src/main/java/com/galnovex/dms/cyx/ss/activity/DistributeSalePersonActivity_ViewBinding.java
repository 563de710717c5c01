/*
 * ButterKnife view binding for DistributeSalePersonActivity. The constructor looks up each bound
 * view by id in a source view and assigns it to the activity's matching field, and unbind sets
 * those fields back to null. ButterKnife.bind(this) in the activity's onCreate creates it after
 * setContentView.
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

public class DistributeSalePersonActivity_ViewBinding implements Unbinder {
  private DistributeSalePersonActivity target;

  @UiThread
  public DistributeSalePersonActivity_ViewBinding(DistributeSalePersonActivity target) {
    // Without an explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeSalePersonActivity_ViewBinding(DistributeSalePersonActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or has another type; the quoted string names the
    // field in that error.
    target.lvMain = Utils.findRequiredViewAsType(source, R.id.lvMain, "field 'lvMain'", ListView.class);
    target.salePersonName = Utils.findRequiredViewAsType(source, R.id.sale_person_name, "field 'salePersonName'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.lvMainSingle = Utils.findRequiredViewAsType(source, R.id.lvMain_single, "field 'lvMainSingle'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributeSalePersonActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMain = null;
    target.salePersonName = null;
    target.llCancel = null;
    target.llSure = null;
    target.llView = null;
    target.lvMainSingle = null;
  }
}
