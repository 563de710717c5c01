/*
 * Generated ButterKnife binding that fills 28 view fields of IntentionFragmentConsultant from an
 * inflated layout and sets them back to null on unbind. The constructor writes the fields
 * directly, so each must be visible from this package. Each lookup is required, so the layout
 * passed as source must contain every listed id with a compatible view type. The constructor list
 * and the unbind list name the same fields in the same order and must be changed together.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class IntentionFragmentConsultant_ViewBinding implements Unbinder {
  private IntentionFragmentConsultant target;

  @UiThread
  public IntentionFragmentConsultant_ViewBinding(IntentionFragmentConsultant target, View source) {
    this.target = target;

    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.vpIntention = Utils.findRequiredViewAsType(source, R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
    // etSearch is bound as a TextView, so a subclass such as EditText in the layout is also
    // accepted.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    // The third tab header, title and underline exist here alongside the first two, so this layout
    // needs three sets of tab views.
    target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
    target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
    target.imgLineThree = Utils.findRequiredViewAsType(source, R.id.img_line_three, "field 'imgLineThree'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.llJumpOne = Utils.findRequiredViewAsType(source, R.id.ll_jump_one, "field 'llJumpOne'", LinearLayout.class);
    // viewLine1 and viewLine2 use findRequiredView with no type check, so any View with these ids
    // is accepted.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llJumpTwo = Utils.findRequiredViewAsType(source, R.id.ll_jump_two, "field 'llJumpTwo'", LinearLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.llJumpThree = Utils.findRequiredViewAsType(source, R.id.ll_jump_three, "field 'llJumpThree'", LinearLayout.class);
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
    target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    // The three icons iv_1 to iv_3 are the last lookups, so a missing icon is reported only after
    // every other field has been set.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionFragmentConsultant target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call hits the check above and throws
    // "Bindings already cleared.".
    this.target = null;

    // Setting every field to null drops these references to the old view hierarchy, so the fields
    // no longer keep those views alive after the view is destroyed.
    target.ll_main = null;
    target.vpIntention = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.reSearch = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.imgLineOne = null;
    target.imgLineTwo = null;
    target.imgLineThree = null;
    target.tvMore = null;
    target.tv1 = null;
    target.llJumpOne = null;
    target.viewLine1 = null;
    target.tv2 = null;
    target.llJumpTwo = null;
    target.viewLine2 = null;
    target.tv3 = null;
    target.llJumpThree = null;
    target.tvIntention = null;
    target.rlNext = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
