/*
 * Binds ten views of a search results screen to fields of the activity: search box, delete and
 * cancel controls, a title row and its text, a tip view, a recycler view, a refresh layout and a
 * no-results row. unbind nulls them again. Every lookup is required, so a missing ID or an
 * incompatible view type makes the constructor throw.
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

public class SearchAllSecondActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; it is null afterwards, which makes any later unbind call
   * throw.
   */
  private SearchAllSecondActivity target;

  @UiThread
  public SearchAllSecondActivity_ViewBinding(SearchAllSecondActivity target) {
    // The root is the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAllSecondActivity_ViewBinding(SearchAllSecondActivity target, View source) {
    this.target = target;

    target.imgQc = Utils.findRequiredViewAsType(source, R.id.img_qc, "field 'imgQc'", ImageView.class);
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", TextView.class);
    // The lookup checks the found view against TipView here and against SmartRefreshLayout and
    // RecyclerView below, so a layout using another class for these IDs throws.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllSecondActivity target = this.target;
    // Throws on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor set, so the activity stops holding its views.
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
