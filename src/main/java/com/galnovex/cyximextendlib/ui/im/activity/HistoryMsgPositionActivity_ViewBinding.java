/*
 * Binds HistoryMsgPositionActivity's toolbar, title, right icon and list fields to views found by
 * id, and clears all four in unbind.
 */
package com.galnovex.cyximextendlib.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class HistoryMsgPositionActivity_ViewBinding implements Unbinder {
    private HistoryMsgPositionActivity target;

    @UiThread
    public HistoryMsgPositionActivity_ViewBinding(HistoryMsgPositionActivity target) {
        // The one-argument form searches from the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryMsgPositionActivity_ViewBinding(HistoryMsgPositionActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view is of another class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        target.mRightIv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_iv, "field 'mRightIv'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryMsgPositionActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity's fields read null, so any later use of these views fails.
        target.mToolbar = null;
        target.mTitleTv = null;
        target.mRightIv = null;
        target.mRecyclerView = null;
    }
}
