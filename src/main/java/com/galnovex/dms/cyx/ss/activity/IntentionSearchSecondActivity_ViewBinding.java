/*
 * Binds the search box, title row, tip view, RecyclerView, SmartRefreshLayout and empty-result
 * layout of an IntentionSearchSecondActivity from their resource ids, and nulls them again in
 * unbind. Lookups run under the window's decor view unless a root is passed in, so the content
 * view has to be in place first. Any missing id or mismatched view class makes construction fail
 * with an exception, and unbind throws if it is called a second time.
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

public class IntentionSearchSecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single allowed unbind.
   */
  private IntentionSearchSecondActivity target;

  @UiThread
  public IntentionSearchSecondActivity_ViewBinding(IntentionSearchSecondActivity target) {
    // The decor view is the root of the whole window, so views added with setContentView are
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntentionSearchSecondActivity_ViewBinding(IntentionSearchSecondActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and checks the view's class, so a layout that lacks this id or
    // declares another type fails here rather than leaving a null field.
    target.imgQc = Utils.findRequiredViewAsType(source, R.id.img_qc, "field 'imgQc'", ImageView.class);
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionSearchSecondActivity target = this.target;
    // A cleared target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQc = null;
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.lvTitle = null;
    target.llTitle = null;
    target.mTipView = null;
    target.recycleView = null;
    target.refreshLayout = null;
    target.ll_no_search = null;
  }
}
