/*
 * Wires the single tv text view of the timer selection screen into the activity and clears it on
 * unbind; binding needs the content view in place, and unbind may run only once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimerSelectActivity_ViewBinding implements Unbinder {
  private TimerSelectActivity target;

  @UiThread
  public TimerSelectActivity_ViewBinding(TimerSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimerSelectActivity_ViewBinding(TimerSelectActivity target, View source) {
    this.target = target;

    // Throws, naming field 'tv', if the layout has no text view with this id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimerSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
