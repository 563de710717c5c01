/*
 * Binds the list view and the back text view of ThreadSourceActivity by id, and unbind clears both
 * fields. Both views are required, so a missing id or a wrong view type fails when the binding is
 * constructed.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class ThreadSourceActivity_ViewBinding implements Unbinder {
    private ThreadSourceActivity target;

    @UiThread
    public ThreadSourceActivity_ViewBinding(ThreadSourceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThreadSourceActivity_ViewBinding(ThreadSourceActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThreadSourceActivity target = this.target;
        // A second unbind finds target already cleared and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.lv = null;
    }
}
