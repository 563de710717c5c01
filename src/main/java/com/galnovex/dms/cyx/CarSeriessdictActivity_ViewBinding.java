/*
 * Looks up tvLeft and recycleView for CarSeriessdictActivity by layout id, assigns them to its
 * fields, and nulls them on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarSeriessdictActivity_ViewBinding implements Unbinder {
    private CarSeriessdictActivity target;

    @UiThread
    public CarSeriessdictActivity_ViewBinding(CarSeriessdictActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarSeriessdictActivity_ViewBinding(CarSeriessdictActivity target, View source) {
        this.target = target;

        // Both lookups are required: an absent id or a view of another type throws.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSeriessdictActivity target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
    }
}
