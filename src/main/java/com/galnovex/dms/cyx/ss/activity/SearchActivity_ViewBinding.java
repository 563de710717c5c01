/*
 * Looks up six views in an activity's layout by resource ID and stores them in that activity's
 * fields, then nulls those fields again in unbind. The constructor fills the fields and unbind
 * clears them, so each instance can be unbound only once.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and a null value means the binding
   * is already cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, the search starts at the window's decor view, so any view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.imgQc = Utils.findRequiredViewAsType(source, R.id.img_qc, "field 'imgQc'", ImageView.class);
    target.editSearchFlow = Utils.findRequiredViewAsType(source, R.id.edit_search_flow, "field 'editSearchFlow'", EditText.class);
    target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.lvTitle = Utils.findRequiredViewAsType(source, R.id.lv_title, "field 'lvTitle'", TextView.class);
    target.lvSubscribe = Utils.findRequiredViewAsType(source, R.id.lv_subscribe, "field 'lvSubscribe'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQc = null;
    target.editSearchFlow = null;
    target.searchImgDelete = null;
    target.llCancel = null;
    target.lvTitle = null;
    target.lvSubscribe = null;
  }
}
