/*
 * Wires the headlines screen's toolbar title, toolbar, list, pull-to-refresh container and search
 * field into the activity's fields, and clears them again on unbind. The constructor looks each
 * view up once by id in a source view. Unbind nulls the same five fields, so the activity stops
 * holding view references.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.EditTextSearchView;

public class HeadlinesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and non-null until the first unbind; null here means the bindings are
     * already cleared.
     */
    private HeadlinesActivity target;

    @UiThread
    public HeadlinesActivity_ViewBinding(HeadlinesActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeadlinesActivity_ViewBinding(HeadlinesActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditTextSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadlinesActivity target = this.target;
        // A second unbind fails here instead of quietly nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mSearchEt = null;
    }
}
