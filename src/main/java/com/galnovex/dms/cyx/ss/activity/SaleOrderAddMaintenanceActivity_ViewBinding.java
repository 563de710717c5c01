/*
 * Binds the maintenance-selection activity's list and two containers to its fields, and routes
 * three clickable views to its handlers. The cancel container and the top-left text both call
 * back(), and the save container calls save(). Each clickable view is kept in its own field so
 * unbind() can detach its listener. After unbind(), the activity's fields are null and a second
 * unbind() throws.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class SaleOrderAddMaintenanceActivity_ViewBinding implements Unbinder {
    private SaleOrderAddMaintenanceActivity target;

    private View llCancelView;
    private View tvLeftView;
    private View llSaveView;

    @UiThread
    public SaleOrderAddMaintenanceActivity_ViewBinding(SaleOrderAddMaintenanceActivity target) {
        // Searches from the decor view, so every id in the activity's window is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleOrderAddMaintenanceActivity_ViewBinding(final SaleOrderAddMaintenanceActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, naming the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
        View view;
        // One view variable is reused for each click target; the specific field below keeps each
        // reference for unbind().
        view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'back'");
        llCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // A second route to back(), so both the top-left text and the cancel container close the
        // screen.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'back'");
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // Debounced like the others, so a quick double tap calls save() once and does not put the
        // result twice.
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'save'");
        llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SaleOrderAddMaintenanceActivity target = this.target;
        // target doubles as the "still bound" flag; it is cleared before the fields, so a repeated
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.llParent = null;
        target.llNoSearch = null;

        // Each listener is removed before its reference is dropped, because the listeners capture
        // the activity.
        llCancelView.setOnClickListener(null);
        llCancelView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        llSaveView.setOnClickListener(null);
        llSaveView = null;
    }
}
