/*
 * Connects SearchAllSecondNewActivity's annotated view fields to the views in its layout and
 * releases them again. The one-argument constructor resolves views against the window's decor
 * view, so it works only after the activity's content view is set. The two-argument form looks up
 * each of the ten views by id and expected type. unbind nulls every field and can run only once.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class SearchAllSecondNewActivity_ViewBinding implements Unbinder {
  private SearchAllSecondNewActivity target;

  @UiThread
  public SearchAllSecondNewActivity_ViewBinding(SearchAllSecondNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllSecondNewActivity_ViewBinding(SearchAllSecondNewActivity target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field, if the view is absent or has another type, so a
    // layout change shows up at bind time rather than on first use.
    target.imgQc = Utils.findRequiredViewAsType(source, R.id.img_qc, "field 'imgQc'", ImageView.class);
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", TextView.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllSecondNewActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.imgQc = null;
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.llTitle = null;
    target.lvTitle = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.llNoSearch = null;
  }
}
