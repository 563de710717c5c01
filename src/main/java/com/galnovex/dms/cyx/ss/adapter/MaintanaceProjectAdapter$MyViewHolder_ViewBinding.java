/*
 * Connects the view holder of the maintenance project list to its row views: the constructor looks
 * up the three text views and the delete icon by id and stores them in the holder, and unbind
 * releases them again. ButterKnife.bind in the holder's constructor is what creates this object.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class MaintanaceProjectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MaintanaceProjectAdapter.MyViewHolder target;

  @UiThread
  public MaintanaceProjectAdapter$MyViewHolder_ViewBinding(MaintanaceProjectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintanaceProjectAdapter.MyViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.imgDelete = null;
  }
}
