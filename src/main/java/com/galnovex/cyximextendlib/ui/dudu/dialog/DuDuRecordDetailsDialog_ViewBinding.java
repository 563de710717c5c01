/*
 * Looks up two views by id, checks their types and assigns them to the dialog's fields. unbind
 * clears those fields and may run only once.
 */
package com.galnovex.cyximextendlib.ui.dudu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

/**
 * ButterKnife binding for DuDuRecordDetailsDialog: the close button and the record list.
 */
public class DuDuRecordDetailsDialog_ViewBinding implements Unbinder {
  private DuDuRecordDetailsDialog target;

  @UiThread
  public DuDuRecordDetailsDialog_ViewBinding(DuDuRecordDetailsDialog target) {
    // Searches the window's whole decor view, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuDuRecordDetailsDialog_ViewBinding(DuDuRecordDetailsDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuDuRecordDetailsDialog target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIv = null;
    target.mRecyclerView = null;
  }
}
