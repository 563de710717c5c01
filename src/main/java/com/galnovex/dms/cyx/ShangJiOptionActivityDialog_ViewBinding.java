/*
 * Binds three view fields of ShangJiOptionActivityDialog and routes clicks on the close and OK
 * views to its onViewClicked. Both click views are kept in fields so unbind can detach their
 * listeners as well as null the activity's fields. unbind throws if the binding was already
 * cleared.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShangJiOptionActivityDialog_ViewBinding implements Unbinder {
    private ShangJiOptionActivityDialog target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View oladIvCloseView;
    private View oladTvOkView;

    @UiThread
    public ShangJiOptionActivityDialog_ViewBinding(ShangJiOptionActivityDialog target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShangJiOptionActivityDialog_ViewBinding(final ShangJiOptionActivityDialog target, View source) {
        this.target = target;

        View view;
        target.oladTvTitle = Utils.findRequiredViewAsType(source, R.id.olad_tv_title, "field 'oladTvTitle'", TextView.class);
        target.oladRecyclerView = Utils.findRequiredViewAsType(source, R.id.olad_recyclerView, "field 'oladRecyclerView'", RecyclerView.class);
        target.oladEtRemark = Utils.findRequiredViewAsType(source, R.id.olad_et_remark, "field 'oladEtRemark'", EditText.class);
        // The quoted text names the handler in the error raised if the id is missing.
        view = Utils.findRequiredView(source, R.id.olad_iv_close, "method 'onViewClicked'");
        oladIvCloseView = view;
        // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread
        // has run, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.olad_tv_ok, "method 'onViewClicked'");
        oladTvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShangJiOptionActivityDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind call reaches the throw above.
        this.target = null;

        target.oladTvTitle = null;
        target.oladRecyclerView = null;
        target.oladEtRemark = null;

        // Removing the listeners stops the views from referring back to the activity through the
        // anonymous listeners.
        oladIvCloseView.setOnClickListener(null);
        oladIvCloseView = null;
        oladTvOkView.setOnClickListener(null);
        oladTvOkView = null;
    }
}
