/*
 * Binds UserComeActivity's back text view and recycler view by id from a root view, and nulls both
 * on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UserComeActivity_ViewBinding implements Unbinder {
    private UserComeActivity target;

    @UiThread
    public UserComeActivity_ViewBinding(UserComeActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserComeActivity_ViewBinding(UserComeActivity target,
            View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // Throws at bind time if recycle_view is absent or not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserComeActivity target = this.target;
        // Unbinding twice throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recyclerView = null;
    }
}
