/*
 * Connects the @BindView fields of QitanTaiSearchActivity to their views by ID, and clears them
 * again on unbind. ButterKnife.bind(this) in onCreate creates this class through the one-argument
 * constructor, which searches the whole window. Each lookup throws if its ID is missing or the
 * view has another type, so the layout must keep these IDs and types.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;

public class QitanTaiSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and used there to clear the fields.
   */
  private QitanTaiSearchActivity target;

  @UiThread
  public QitanTaiSearchActivity_ViewBinding(QitanTaiSearchActivity target) {
    // The decor view is the root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QitanTaiSearchActivity_ViewBinding(QitanTaiSearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // TipView is the app's own view type, and the type check applies to it as to the others.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.llHaveDataQiantai = Utils.findRequiredViewAsType(source, R.id.ll_have_data_qiantai, "field 'llHaveDataQiantai'", LinearLayout.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QitanTaiSearchActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind be detected.
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.tvDelete = null;
    target.mTipView = null;
    target.llHaveDataQiantai = null;
    target.llNoSearch = null;
  }
}
