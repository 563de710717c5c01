/*
 * Connects DuDuModelDialog's cancel, phone, DuDu and zhihui views to its onViewClicked method with
 * debounced click listeners. It keeps a reference to each view so unbind can remove the listeners.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class DuDuModelDialog_ViewBinding implements Unbinder {
  private DuDuModelDialog target;

  private View viewCancel;

  private View viewPhoneCall;

  private View viewDuduCall;

  private View viewZhihuiCall;

  @UiThread
  public DuDuModelDialog_ViewBinding(DuDuModelDialog target) {
    // Without an explicit source, the views are searched in the dialog's decor view, so the
    // content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuDuModelDialog_ViewBinding(DuDuModelDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and names the onViewClicked method in the error.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // The debouncing listener drops a repeat click that arrives too quickly after the previous
    // one, before the view is passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_call, "method 'onViewClicked'");
    viewPhoneCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dudu_call, "method 'onViewClicked'");
    viewDuduCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhihui_call, "method 'onViewClicked'");
    viewZhihuiCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from calling back into a dialog that is no longer
    // bound.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPhoneCall.setOnClickListener(null);
    viewPhoneCall = null;
    viewDuduCall.setOnClickListener(null);
    viewDuduCall = null;
    viewZhihuiCall.setOnClickListener(null);
    viewZhihuiCall = null;
  }
}
