/*
 * Looks up the back text view and the list of a ClueResourceActivity by ID once its layout is set,
 * and clears both fields on unbind, which may run only once.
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

public class ClueResourceActivity_ViewBinding implements Unbinder {
    private ClueResourceActivity target;

    @UiThread
    public ClueResourceActivity_ViewBinding(ClueResourceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClueResourceActivity_ViewBinding(ClueResourceActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if either ID is missing from source or belongs to a view of
        // another class.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClueResourceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.lv = null;
    }
}
