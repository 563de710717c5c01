/*
 * Attaches three views of a TestDriveModelsActivity by id in the constructor and nulls them in
 * unbind(), which must run at most once.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestDriveModelsActivity_ViewBinding implements Unbinder {
    private TestDriveModelsActivity target;

    @UiThread
    public TestDriveModelsActivity_ViewBinding(TestDriveModelsActivity target) {
        // Searches from the window's decor view, so the activity's whole content hierarchy is in
        // reach.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestDriveModelsActivity_ViewBinding(TestDriveModelsActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.tv_anyway = Utils.findRequiredViewAsType(source, R.id.tv_anyway, "field 'tv_anyway'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestDriveModelsActivity target = this.target;
        // A second unbind() throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.recycleView = null;
        target.tv_anyway = null;
    }
}
