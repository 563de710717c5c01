/*
 * Connects JpushChooseDialog's title view and its two button views to the views in its layout.
 * Each lookup is required and typed as TextView. The one-argument constructor searches from the
 * window's decor view. unbind clears the stored target first, so calling it twice throws
 * IllegalStateException.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JpushChooseDialog_ViewBinding implements Unbinder {
  private JpushChooseDialog target;

  @UiThread
  public JpushChooseDialog_ViewBinding(JpushChooseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushChooseDialog_ViewBinding(JpushChooseDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.no = null;
    target.yes = null;
  }
}
