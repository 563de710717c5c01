/*
 * Wires the preview screen's view pager into the activity's viewPager field and clears it on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's content
 * view must already be set; unbind works once and throws if it is called again.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PapersPreviewActivity_ViewBinding implements Unbinder {
  private PapersPreviewActivity target;

  @UiThread
  public PapersPreviewActivity_ViewBinding(PapersPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PapersPreviewActivity_ViewBinding(PapersPreviewActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PapersPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
