/*
 * ButterKnife binding for UndeterminedActivityDialog. It finds the close icon and the reason list
 * in the source view and assigns them to the activity's fields. unbind sets both fields and this
 * binding's target to null. Calling unbind a second time throws.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UndeterminedActivityDialog_ViewBinding implements Unbinder {
  private UndeterminedActivityDialog target;

  @UiThread
  public UndeterminedActivityDialog_ViewBinding(UndeterminedActivityDialog target) {
    // Looks up views starting from the window's decor view, which contains the layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UndeterminedActivityDialog_ViewBinding(UndeterminedActivityDialog target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is missing or the view is not of the expected
    // type.
    target.reasonQc = Utils.findRequiredViewAsType(source, R.id.reason_qc, "field 'reasonQc'", ImageView.class);
    target.listViewReason = Utils.findRequiredViewAsType(source, R.id.list_view_reason, "field 'listViewReason'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndeterminedActivityDialog target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonQc = null;
    target.listViewReason = null;
  }
}
