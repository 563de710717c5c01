/*
 * Binding for BussinessSmallProgramActivity: it looks up nine required views in a source view:
 * toolbar, title, divider line, save button, QR image, avatar, and the name, role and company
 * texts. It assigns them to the activity's fields, and unbind() nulls them all. It must be
 * constructed after the activity's layout is inflated, and unbind() can succeed only once.
 */
package com.galnovex.cyximextendlib.ui.card.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class BussinessSmallProgramActivity_ViewBinding implements Unbinder {
  private BussinessSmallProgramActivity target;

  @UiThread
  public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target) {
    // The decor view is the search root, so every id below must exist in the activity's current
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BussinessSmallProgramActivity_ViewBinding(BussinessSmallProgramActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view is not the requested class. A layout lacking any of the nine ids
    // therefore fails at construction.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbarLine = Utils.findRequiredView(source, R.id.v_toolbar_line, "field 'mToolbarLine'");
    target.btnSaveCard = Utils.findRequiredViewAsType(source, R.id.btn_save_card, "field 'btnSaveCard'", Button.class);
    target.ivErweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'ivErweima'", ImageView.class);
    target.iv_head_portrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'iv_head_portrait'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessSmallProgramActivity target = this.target;
    // A repeated unbind() throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no views, and any later use of these fields
    // throws NullPointerException.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mToolbarLine = null;
    target.btnSaveCard = null;
    target.ivErweima = null;
    target.iv_head_portrait = null;
    target.tv_name = null;
    target.tv_role = null;
    target.tv_company = null;
  }
}
