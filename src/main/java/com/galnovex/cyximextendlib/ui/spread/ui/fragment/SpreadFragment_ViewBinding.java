/*
 * Connects three views of a SpreadFragment to its fields. The constructor looks up each view by id
 * under source and assigns it to the fragment, and unbind clears those fields again.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnovex.cyximextendlib.R;

public class SpreadFragment_ViewBinding implements Unbinder {
  private SpreadFragment target;

  @UiThread
  public SpreadFragment_ViewBinding(SpreadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name appears in that message.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.mTab, "field 'mTab'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.mVp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpreadFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to these views once unbind has run.
    target.ll_main = null;
    target.mTab = null;
    target.mVp = null;
  }
}
