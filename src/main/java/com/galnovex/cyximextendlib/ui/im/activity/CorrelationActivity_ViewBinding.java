/*
 * Binds CorrelationActivity's three view fields to views found by id, and clears them again in
 * unbind.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CorrelationActivity_ViewBinding implements Unbinder {
    private CorrelationActivity target;

    @UiThread
    public CorrelationActivity_ViewBinding(CorrelationActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CorrelationActivity_ViewBinding(CorrelationActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view is of another class, and the quoted
        // field name goes into that error.
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
        target.mCardBtn = Utils.findRequiredViewAsType(source, R.id.btn_card, "field 'mCardBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CorrelationActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelTv = null;
        target.mSearchEt = null;
        target.mCardBtn = null;
    }
}
