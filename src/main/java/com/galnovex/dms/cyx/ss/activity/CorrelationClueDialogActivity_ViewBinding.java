/*
 * Binds the three views of CorrelationClueDialogActivity by id into its fields and clears them
 * again on unbind.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class CorrelationClueDialogActivity_ViewBinding implements Unbinder {
  private CorrelationClueDialogActivity target;

  @UiThread
  public CorrelationClueDialogActivity_ViewBinding(CorrelationClueDialogActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorrelationClueDialogActivity_ViewBinding(CorrelationClueDialogActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is not found under source
    // or the view is of another type.
    target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", ListView.class);
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrelationClueDialogActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reasonWx = null;
    target.recycleView = null;
    target.llNoSearch = null;
  }
}
