/*
 * Assigns TestCarStyleActivity's two bound fields by id and nulls them again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestCarStyleActivity_ViewBinding implements Unbinder {
  private TestCarStyleActivity target;

  @UiThread
  public TestCarStyleActivity_ViewBinding(TestCarStyleActivity target) {
    // The decor view is the window's root, so it holds every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCarStyleActivity_ViewBinding(TestCarStyleActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted text names the field in
    // that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCarStyleActivity target = this.target;
    // The null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.recycleView = null;
  }
}
