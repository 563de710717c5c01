/*
 * Binds the two views CarSeriessdictActivityTwo reads, tvLeft and recycleView, by their layout
 * ids, and clears them again on unbind.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarSeriessdictActivityTwo_ViewBinding implements Unbinder {
    private CarSeriessdictActivityTwo target;

    @UiThread
    public CarSeriessdictActivityTwo_ViewBinding(CarSeriessdictActivityTwo target) {
        // The one-argument form searches the activity's decor view, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarSeriessdictActivityTwo_ViewBinding(CarSeriessdictActivityTwo target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested type.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarSeriessdictActivityTwo target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
    }
}
