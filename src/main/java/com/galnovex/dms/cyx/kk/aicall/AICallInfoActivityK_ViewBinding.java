/*
 * Connects AICallInfoActivityK's view fields to views found in a layout and releases them again.
 * The one-argument constructor uses the activity's decor view as the root and delegates to the
 * two-argument one, which does the lookups; unbind then nulls every field it set.
 */
package com.galnovex.dms.cyx.kk.aicall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.hq.R;

public class AICallInfoActivityK_ViewBinding implements Unbinder {
  private AICallInfoActivityK target;

  @UiThread
  public AICallInfoActivityK_ViewBinding(AICallInfoActivityK target) {
    // The whole window is the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AICallInfoActivityK_ViewBinding(AICallInfoActivityK target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // These two ids come from the com.galnovex.dms.cyx R class, while the others use the imported
    // com.galnovex.dms.hq R class, matching the annotations on the activity.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AICallInfoActivityK target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.llNoSearch = null;
  }
}
