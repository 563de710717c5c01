/*
 * Fills CustomerContactActivity's four @BindView fields by resource id and sets them back to null
 * in unbind. The one-argument constructor searches the activity window's decor view, and unbind
 * can succeed only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.views.MyListView;

public class CustomerContactActivity_ViewBinding implements Unbinder {
  private CustomerContactActivity target;

  @UiThread
  public CustomerContactActivity_ViewBinding(CustomerContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerContactActivity_ViewBinding(CustomerContactActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view that is missing or of the wrong type fails here, with an
    // error naming the quoted field.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContactActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.myListView = null;
    target.tvAdd = null;
    target.tvOk = null;
  }
}
