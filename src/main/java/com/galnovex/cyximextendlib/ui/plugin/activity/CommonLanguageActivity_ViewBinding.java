/*
 * Binds the views of CommonLanguageActivity to its fields by ID and clears them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument form takes
 * any root view. Each lookup fails with an error naming the field if the view is missing or of
 * another type. unbind sets all six bound fields to null and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.galnovex.cyximextendlib.ui.plugin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.cyximextendlib.R;

public class CommonLanguageActivity_ViewBinding implements Unbinder {
  private CommonLanguageActivity target;

  @UiThread
  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFabActionBtn = Utils.findRequiredViewAsType(source, R.id.fab_action_btn, "field 'mFabActionBtn'", FloatingActionButton.class);
    // Bound as a ViewStub, so the activity shows the empty state by changing visibility; the stub
    // itself is never swapped for the inflated view.
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mFabActionBtn = null;
    target.mViewError = null;
  }
}
