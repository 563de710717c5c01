/*
 * Finds the logout screen's confirm and cancel text views by id, in the decor view or a given
 * view, and stores them in LoginoutActivity's fields, where onCreate attaches its click listener.
 * unbind clears both fields.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginoutActivity_ViewBinding implements Unbinder {
    private LoginoutActivity target;

    @UiThread
    public LoginoutActivity_ViewBinding(LoginoutActivity target) {
        // Delegates to the two-argument constructor with the window's decor view, so the
        // activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginoutActivity_ViewBinding(LoginoutActivity target, View source) {
        this.target = target;

        target.tvExitOk = Utils.findRequiredViewAsType(source, R.id.tv_exit_ok, "field 'tvExitOk'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvExitOk = null;
        target.tvCancel = null;
    }
}
