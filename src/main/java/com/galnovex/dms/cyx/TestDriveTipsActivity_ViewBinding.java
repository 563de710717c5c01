/*
 * Wires the tips text view and the ll container of the test-drive tips screen into the activity's
 * fields, and nulls both on unbind. The lookup searches the window's decor view, so the content
 * must already be set; a missing or wrongly typed view throws while binding.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestDriveTipsActivity_ViewBinding implements Unbinder {
  private TestDriveTipsActivity target;

  @UiThread
  public TestDriveTipsActivity_ViewBinding(TestDriveTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDriveTipsActivity_ViewBinding(TestDriveTipsActivity target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDriveTipsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ll = null;
  }
}
