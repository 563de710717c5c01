/*
 * Connects RankingTeamFragment's fields to views found by id in source and sends clicks on the
 * four sort labels to onViewClicked through debouncing listeners. The four clickable views are
 * kept so unbind can detach their listeners. unbind then clears every field it filled and may be
 * called only once.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class RankingTeamFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding has already been released.
   */
  private RankingTeamFragment target;

  /**
   * Kept only so unbind can later remove this view's click listener.
   */
  private View rpfTvFxlView;

  private View rpfTvLllView;

  private View rpfTvFklView;

  private View rpfTvZxlView;

  @UiThread
  public RankingTeamFragment_ViewBinding(final RankingTeamFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a TextView, so a layout mismatch shows
    // up when binding.
    target.rpfTvType = Utils.findRequiredViewAsType(source, R.id.rpf_tv_type, "field 'rpfTvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rpf_tv_fxl, "field 'rpfTvFxl' and method 'onViewClicked'");
    target.rpfTvFxl = Utils.castView(view, R.id.rpf_tv_fxl, "field 'rpfTvFxl'", TextView.class);
    rpfTvFxlView = view;
    // The debouncing listener ignores fast repeat taps, so a double tap does not send the team
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpf_tv_lll, "field 'rpfTvLll' and method 'onViewClicked'");
    target.rpfTvLll = Utils.castView(view, R.id.rpf_tv_lll, "field 'rpfTvLll'", TextView.class);
    rpfTvLllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpf_tv_fkl, "field 'rpfTvFkl' and method 'onViewClicked'");
    target.rpfTvFkl = Utils.castView(view, R.id.rpf_tv_fkl, "field 'rpfTvFkl'", TextView.class);
    rpfTvFklView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rpf_tv_zxl, "field 'rpfTvZxl' and method 'onViewClicked'");
    target.rpfTvZxl = Utils.castView(view, R.id.rpf_tv_zxl, "field 'rpfTvZxl'", TextView.class);
    rpfTvZxlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Assigned without a listener, so no view reference is kept for unbind.
    target.rpfRvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rpf_rv_recyclerView, "field 'rpfRvRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTeamFragment target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rpfTvType = null;
    target.rpfTvFxl = null;
    target.rpfTvLll = null;
    target.rpfTvFkl = null;
    target.rpfTvZxl = null;
    target.rpfRvRecyclerView = null;

    // Detaching the listeners stops the views from keeping the anonymous listeners that point to
    // the fragment.
    rpfTvFxlView.setOnClickListener(null);
    rpfTvFxlView = null;
    rpfTvLllView.setOnClickListener(null);
    rpfTvLllView = null;
    rpfTvFklView.setOnClickListener(null);
    rpfTvFklView = null;
    rpfTvZxlView.setOnClickListener(null);
    rpfTvZxlView = null;
  }
}
