/*
 * Binds HistoryMsgRecordsActivity's search box and cancel text to views found by id, and clears
 * both in unbind.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

public class HistoryMsgRecordsActivity_ViewBinding implements Unbinder {
    private HistoryMsgRecordsActivity target;

    @UiThread
    public HistoryMsgRecordsActivity_ViewBinding(HistoryMsgRecordsActivity target) {
        // Looks up views from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryMsgRecordsActivity_ViewBinding(HistoryMsgRecordsActivity target, View source) {
        this.target = target;

        // The search box must be an EditTextSearchView; another class or a missing id makes the
        // lookup fail with the quoted field name.
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditTextSearchView.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryMsgRecordsActivity target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchEt = null;
        target.mCancelTv = null;
    }
}
