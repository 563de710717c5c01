/*
 * Connects OptionListActivityDialog's title, list and remark fields to its layout. It also wires
 * the close and OK views to the activity's onViewClicked handler through debouncing click
 * listeners. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind also nulls the bound fields and throws if called a second time.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OptionListActivityDialog_ViewBinding implements Unbinder {
  private OptionListActivityDialog target;

  /**
   * Kept only so unbind can remove the close view's click listener.
   */
  private View view2131297622;

  /**
   * Kept only so unbind can remove the OK view's click listener.
   */
  private View view2131297624;

  @UiThread
  public OptionListActivityDialog_ViewBinding(OptionListActivityDialog target) {
    // Searches the activity's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptionListActivityDialog_ViewBinding(final OptionListActivityDialog target, View source) {
    this.target = target;

    View view;
    target.oladTvTitle = Utils.findRequiredViewAsType(source, R.id.olad_tv_title, "field 'oladTvTitle'", TextView.class);
    target.oladRecyclerView = Utils.findRequiredViewAsType(source, R.id.olad_recyclerView, "field 'oladRecyclerView'", RecyclerView.class);
    target.oladEtRemark = Utils.findRequiredViewAsType(source, R.id.olad_et_remark, "field 'oladEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.olad_iv_close, "method 'onViewClicked'");
    view2131297622 = view;
    // Passes the tapped view to onViewClicked, which decides what to do by the view's id; the OK
    // view below uses the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.olad_tv_ok, "method 'onViewClicked'");
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionListActivityDialog target = this.target;
    // Clearing target first makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oladTvTitle = null;
    target.oladRecyclerView = null;
    target.oladEtRemark = null;

    // Detaching the listeners stops them from calling the activity after unbinding, and frees the
    // views.
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
  }
}
