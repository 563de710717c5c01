/*
 * Binds CollectActivity's view fields to views found by id and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each id under source
 * and fails if a view is missing or of the wrong type. unbind nulls every bound field and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.galnovex.cyximextendlib.ui.collect.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.galnovex.cyximextendlib.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when a required view is absent or
    // mistyped.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mViewError = Utils.findRequiredViewAsType(source, R.id.view_error, "field 'mViewError'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets any later unbind detect the repeated call.
    this.target = null;

    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mViewError = null;
  }
}
