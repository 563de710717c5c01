/*
 * Binds the views of ManagerOrderListActivity's layout to that activity's fields, and clears them
 * again on unbind. The lookups are typed by id and check each view's class. unbind works only
 * once, because it uses the stored target as its guard.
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

public class ManagerOrderListActivity_ViewBinding implements Unbinder {
  private ManagerOrderListActivity target;

  /**
   * Searches the whole window through the decor view, so it must run after the content view is
   * set.
   */
  @UiThread
  public ManagerOrderListActivity_ViewBinding(ManagerOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
   * view has the wrong class.
   */
  @UiThread
  public ManagerOrderListActivity_ViewBinding(ManagerOrderListActivity target, View source) {
    this.target = target;

    // In this layout, tv_left must be an ImageView, so the activity's tvLeft field holds an image
    // view.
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
    target.vpIntention = Utils.findRequiredViewAsType(source, R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
    target.imgFilterDefeat = Utils.findRequiredViewAsType(source, R.id.img_filter_defeat, "field 'imgFilterDefeat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOrderListActivity target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
