/*
 * Connects the label fragment's annotated view fields to the views of an inflated layout, and
 * later clears them. ButterKnife.bind in the fragment constructs this object with the fragment and
 * its root view, then returns it as the fragment's Unbinder. The constructor looks up each id
 * under the root and stores the cast view in the matching field. unbind sets the same fields back
 * to null and drops the fragment reference, which makes a second unbind fail.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class ZhiJiaLabelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ZhiJiaLabelFragment target;

  @UiThread
  public ZhiJiaLabelFragment_ViewBinding(ZhiJiaLabelFragment target, View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.attentionSeries = Utils.findRequiredViewAsType(source, R.id.attentionSeries, "field 'attentionSeries'", TextView.class);
    target.functionPrefer = Utils.findRequiredViewAsType(source, R.id.functionPrefer, "field 'functionPrefer'", TextView.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
    target.radioGroup3 = Utils.findRequiredViewAsType(source, R.id.radioGroup3, "field 'radioGroup3'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiJiaLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeated call hits the check above
    // rather than nulling the fields twice.
    this.target = null;

    // Dropping the view references lets the destroyed view tree be released while the fragment
    // object lives on.
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.textView10 = null;
    target.attentionSeries = null;
    target.functionPrefer = null;
    target.radioGroup1 = null;
    target.radioGroup2 = null;
    target.radioGroup3 = null;
    target.recyclerView = null;
    target.recyclerView1 = null;
    target.llParent = null;
    target.llNoSearch = null;
  }
}
