/*
 * Connects BaoJiaDialogActivity's four LinearLayout fields to their views by id. The lookup
 * searches the given source view, or the window's decor view when only the activity is passed.
 * findRequiredViewAsType fails if a view is absent or of another type. unbind nulls the fields and
 * the target, so a second call throws IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaoJiaDialogActivity_ViewBinding implements Unbinder {
  private BaoJiaDialogActivity target;

  @UiThread
  public BaoJiaDialogActivity_ViewBinding(BaoJiaDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoJiaDialogActivity_ViewBinding(BaoJiaDialogActivity target, View source) {
    this.target = target;

    target.llCamera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
    target.llFillIn = Utils.findRequiredViewAsType(source, R.id.ll_fill_in, "field 'llFillIn'", LinearLayout.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoJiaDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCamera = null;
    target.llPicture = null;
    target.llFillIn = null;
    target.llCancel = null;
  }
}
