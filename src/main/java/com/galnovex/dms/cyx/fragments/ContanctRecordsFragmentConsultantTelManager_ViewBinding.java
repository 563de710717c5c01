/*
 * Binds the fragment's recycleView on creation and clears it on unbind: the constructor looks up
 * recycle_view in the given root view and throws if it is missing or not a RecyclerView.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class ContanctRecordsFragmentConsultantTelManager_ViewBinding implements Unbinder {
  private ContanctRecordsFragmentConsultantTelManager target;

  @UiThread
  public ContanctRecordsFragmentConsultantTelManager_ViewBinding(ContanctRecordsFragmentConsultantTelManager target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContanctRecordsFragmentConsultantTelManager target = this.target;
    // unbind() may run only once, because target is nulled on the first call and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any repeated unbind() hit the check above.
    this.target = null;

    target.recycleView = null;
  }
}
