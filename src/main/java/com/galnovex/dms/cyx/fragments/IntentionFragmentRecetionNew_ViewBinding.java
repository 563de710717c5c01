/*
 * Connects IntentionFragmentRecetionNew's @BindView fields to the views of its inflated layout,
 * and later disconnects them; the fragment keeps this object as its Unbinder. The constructor
 * looks up each id in source and casts the view to the field's declared type. unbind nulls the
 * same fields and drops the target reference, so a binding can be cleared only once.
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

public class IntentionFragmentRecetionNew_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs. A null value marks a binding that has already
     * been cleared.
     */
    private IntentionFragmentRecetionNew target;

    @UiThread
    public IntentionFragmentRecetionNew_ViewBinding(IntentionFragmentRecetionNew target, View source) {
        this.target = target;

        // Every lookup is required. findRequiredViewAsType fails with an exception naming the
        // quoted field if the id is absent from source or the view is not of the given class, so
        // the layout must contain each of these ids with a matching view type.
        target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
        target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", LinearLayout.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.llThree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
        target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", LinearLayout.class);
        target.imgLineOne = Utils.findRequiredViewAsType(source, R.id.img_line_one, "field 'imgLineOne'", ImageView.class);
        target.imgLineTwo = Utils.findRequiredViewAsType(source, R.id.img_line_two, "field 'imgLineTwo'", ImageView.class);
        target.imgLineThree = Utils.findRequiredViewAsType(source, R.id.img_line_three, "field 'imgLineThree'", ImageView.class);
        target.vpIntention = Utils.findRequiredViewAsType(source, R.id.vp_intention, "field 'vpIntention'", ViewPager.class);
        target.llLineThree = Utils.findRequiredViewAsType(source, R.id.ll_line_three, "field 'llLineThree'", LinearLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
        target.rlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any view field is
        // cleared, so a second call throws IllegalStateException instead of repeating the work.
        IntentionFragmentRecetionNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same fields, in the same order, that the constructor sets. A field added to
        // or removed from one list needs the matching change in the other.
        target.ll_main = null;
        target.etSearch = null;
        target.reSearch = null;
        target.llTitleLayout = null;
        target.tvOne = null;
        target.imgOne = null;
        target.llOne = null;
        target.tvTwo = null;
        target.imgTwo = null;
        target.llTwo = null;
        target.tvThree = null;
        target.imgThree = null;
        target.llThree = null;
        target.rbBase = null;
        target.imgLineOne = null;
        target.imgLineTwo = null;
        target.imgLineThree = null;
        target.vpIntention = null;
        target.llLineThree = null;
        target.tvMore = null;
        target.tvSearch = null;
        target.tvIntention = null;
        target.rlNext = null;
        target.ivNext = null;
    }
}
