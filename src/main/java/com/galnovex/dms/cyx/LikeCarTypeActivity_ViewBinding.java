/*
 * Looks up the activity's tvLeft text view and recycleView list by id in a view tree, by default
 * the window's decor view, and stores them in the activity's fields. unbind hands both fields back
 * as null.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LikeCarTypeActivity_ViewBinding implements Unbinder {
    private LikeCarTypeActivity target;

    @UiThread
    public LikeCarTypeActivity_ViewBinding(LikeCarTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LikeCarTypeActivity_ViewBinding(LikeCarTypeActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LikeCarTypeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding object can be
        // released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
    }
}
