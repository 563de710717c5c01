/*
 * Links PosterFragment's tab header and banner pager to views by id and wires both poster buttons
 * to onViewClicked. The button views are kept in fields so that unbind can remove their listeners
 * as well as null the fragment's fields.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.galnovex.cyximextendlib.R;
import com.zhpan.bannerview.BannerViewPager;

public class PosterFragment_ViewBinding implements Unbinder {
  private PosterFragment target;

  private View gotoMyPosterView;

  private View createdMyPosterView;

  @UiThread
  public PosterFragment_ViewBinding(PosterFragment target, View source) {
    this.target = target;

    target.pfStlTitle = Utils.findRequiredViewAsType(source, R.id.pf_stl_title, "field 'pfStlTitle'", SegmentTabLayout.class);
    // BannerViewPager is matched by its raw class, so the field's generic type arguments are not
    // checked here.
    target.pfVpViewPager = Utils.findRequiredViewAsType(source, R.id.pf_vp_viewPager, "field 'pfVpViewPager'", BannerViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pf_ll_goto_myPoster, "method 'onViewClicked'");
    gotoMyPosterView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pf_ll_created_myPoster, "method 'onViewClicked'");
    createdMyPosterView = view;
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
    PosterFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pfStlTitle = null;
    target.pfVpViewPager = null;

    // Each listener is removed before its view reference is dropped, so the buttons no longer call
    // into the fragment.
    gotoMyPosterView.setOnClickListener(null);
    gotoMyPosterView = null;
    createdMyPosterView.setOnClickListener(null);
    createdMyPosterView = null;
  }
}
