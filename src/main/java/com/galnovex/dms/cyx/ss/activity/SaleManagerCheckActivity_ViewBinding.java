/*
 * Binds the fifteen annotated view fields of SaleManagerCheckActivity to views in the window by
 * id: text, image and linear-layout views plus a ViewPager. On unbind it drops its reference to
 * the activity and then nulls all fifteen fields.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SaleManagerCheckActivity_ViewBinding implements Unbinder {
  private SaleManagerCheckActivity target;

  @UiThread
  public SaleManagerCheckActivity_ViewBinding(SaleManagerCheckActivity target) {
    // Without an explicit root, lookups run against the activity's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleManagerCheckActivity_ViewBinding(SaleManagerCheckActivity target, View source) {
    this.target = target;

    // tvLeft is requested as an ImageView, so both the view at this id and the declared field type
    // must fit ImageView or binding throws.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
    target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
    // vpIntention is bound as the support-library ViewPager; a view at this id that is not a
    // ViewPager or a subclass of it fails the type check.
    target.vpIntention = Utils.findRequiredViewAsType(source, R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
    target.imgFilterDefeat = Utils.findRequiredViewAsType(source, R.id.img_filter_defeat, "field 'imgFilterDefeat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleManagerCheckActivity target = this.target;
    // Calling unbind after the bindings were cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The reset list mirrors the binding list field for field; keeping the two aligned stops a
    // view reference from being left behind after unbind.
    target.tvLeft = null;
    target.tvOne = null;
    target.imgOne = null;
    target.llOne = null;
    target.tvTwo = null;
    target.imgTwo = null;
    target.llTwo = null;
    target.reSearch = null;
    target.imgSearch = null;
    target.imgFilter = null;
    target.llSearch = null;
    target.imgLineOne = null;
    target.imgLineTwo = null;
    target.vpIntention = null;
    target.imgFilterDefeat = null;
  }
}
