/*
 * Connects the four LinearLayout fields of OrderAddPictureDialogActivity to their views by id, and
 * sets them to null again in unbind. Utils.findRequiredViewAsType fails with an exception if an id
 * is missing or has the wrong type.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class OrderAddPictureDialogActivity_ViewBinding implements Unbinder {
  private OrderAddPictureDialogActivity target;

  @UiThread
  public OrderAddPictureDialogActivity_ViewBinding(OrderAddPictureDialogActivity target) {
    // With no explicit root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddPictureDialogActivity_ViewBinding(OrderAddPictureDialogActivity target,
      View source) {
    this.target = target;

    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fill_in, "field 'llFillIn'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddPictureDialogActivity target = this.target;
    // A second unbind throws an exception, because the target reference is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCamera = null;
    target.llPicture = null;
    target.llFillIn = null;
    target.llCancel = null;
  }
}
