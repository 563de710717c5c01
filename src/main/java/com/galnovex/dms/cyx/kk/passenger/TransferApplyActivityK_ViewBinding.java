/*
 * Binds TransferApplyActivityK to its layout. It looks up the five text views and stores them in
 * the activity's fields, and attaches a debouncing click listener to the reason row that calls
 * chooseReason. It keeps that row so unbind can remove the listener and clear the fields.
 */
package com.galnovex.dms.cyx.kk.passenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class TransferApplyActivityK_ViewBinding implements Unbinder {
    private TransferApplyActivityK target;

    private View view2131297069;

    @UiThread
    public TransferApplyActivityK_ViewBinding(TransferApplyActivityK target) {
        // Uses the window's decor view as the lookup root, so it only works after setContentView
        // has set the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferApplyActivityK_ViewBinding(final TransferApplyActivityK target, View source) {
        this.target = target;

        View view;
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.rbtSaveAdd = Utils.findRequiredViewAsType(source, R.id.rbt_save_add, "field 'rbtSaveAdd'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'phone'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'name'", TextView.class);
        // Required lookups throw if the id is missing from the layout, naming the field or method
        // in the message.
        view = Utils.findRequiredView(source, R.id.layout_reason, "method 'chooseReason'");
        view2131297069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseReason();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferApplyActivityK target = this.target;
        // A second unbind fails here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.tvReason = null;
        target.rbtSaveAdd = null;
        target.phone = null;
        target.name = null;

        view2131297069.setOnClickListener(null);
        view2131297069 = null;
    }
}
