/*
 * Implements ButterKnife's Unbinder for CarColorActivity. The constructors find the title text
 * view and the recycler view by id and assign them to the activity's fields, and unbind nulls
 * those fields and drops the target.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class CarColorActivity_ViewBinding implements Unbinder {
    private CarColorActivity target;

    @UiThread
    public CarColorActivity_ViewBinding(CarColorActivity target) {
        // Without an explicit source view, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarColorActivity_ViewBinding(CarColorActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarColorActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
    }
}
