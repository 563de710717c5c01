/*
 * Wires the six view fields of CarTypeActivity to their layout ids and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root it is given.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.widget.DropdownButton;

public class CarTypeActivity_ViewBinding implements Unbinder {
    private CarTypeActivity target;

    @UiThread
    public CarTypeActivity_ViewBinding(CarTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarTypeActivity_ViewBinding(CarTypeActivity target, View source) {
        this.target = target;

        // Each lookup finds a view by id and casts it to the field's type. It throws an exception
        // naming the field if the view is missing or of another type.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ctfDbBrandSelect = Utils.findRequiredViewAsType(source, R.id.ctf_db_brand_select, "field 'ctfDbBrandSelect'", DropdownButton.class);
        target.ctfLlLayout = Utils.findRequiredViewAsType(source, R.id.ctf_ll_layout, "field 'ctfLlLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarTypeActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws here instead
        // of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views once it is unbound.
        target.mTitleTv = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.ctfDbBrandSelect = null;
        target.ctfLlLayout = null;
    }
}
