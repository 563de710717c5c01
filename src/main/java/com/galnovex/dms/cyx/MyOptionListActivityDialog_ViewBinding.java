/*
 * Fills three view fields of MyOptionListActivityDialog with views found by id under a root view.
 * It also routes clicks on the close icon and the OK text to the activity's onViewClicked. unbind
 * undoes all of this.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyOptionListActivityDialog_ViewBinding implements Unbinder {
  private MyOptionListActivityDialog target;

  private View ivCloseView;

  private View tvOkView;

  @UiThread
  public MyOptionListActivityDialog_ViewBinding(MyOptionListActivityDialog target) {
    // The one-argument form uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOptionListActivityDialog_ViewBinding(final MyOptionListActivityDialog target,
      View source) {
    this.target = target;

    View view;
    target.oladTvTitle = Utils.findRequiredViewAsType(source, R.id.olad_tv_title, "field 'oladTvTitle'", TextView.class);
    // The close icon is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.olad_iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.olad_iv_close, "field 'ivClose'", ImageView.class);
    // This reference is kept so that unbind can detach the listener.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.oladRecyclerView = Utils.findRequiredViewAsType(source, R.id.olad_recyclerView, "field 'oladRecyclerView'", RecyclerView.class);
    // The OK view only gets a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.olad_tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOptionListActivityDialog target = this.target;
    // A second call to unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oladTvTitle = null;
    target.ivClose = null;
    target.oladRecyclerView = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
