/*
 * Binds the poster screen's toolbar, title, pager and the delete and share rows to the activity,
 * and sends taps on both rows to the activity's onViewClicked. The two clickable views are kept in
 * fields of their own, so unbind can still remove their listeners after nulling the activity's
 * fields. Unbind may run only once per binding.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class MyPosterActivity_ViewBinding implements Unbinder {
    private MyPosterActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those first and still needs these
     * views to detach the listeners.
     */
    private View deleteClickView;
    private View shareClickView;

    @UiThread
    public MyPosterActivity_ViewBinding(MyPosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPosterActivity_ViewBinding(final MyPosterActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
        target.mpaViewPager = Utils.findRequiredViewAsType(source, R.id.mpa_viewPager, "field 'mpaViewPager'", ViewPager.class);
        // Found as a plain View first so that the same instance can be cast into the activity
        // field and also given the click listener.
        View view = Utils.findRequiredView(source, R.id.mpa_ll_delete, "field 'mpaLlDelete' and method 'onViewClicked'");
        target.mpaLlDelete = Utils.castView(view, R.id.mpa_ll_delete, "field 'mpaLlDelete'", LinearLayout.class);
        deleteClickView = view;
        // The debouncing listener drops rapid repeat taps and forwards the tapped view to
        // onViewClicked, which switches on its id.
        deleteClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mpa_ll_share, "field 'mpaLlShare' and method 'onViewClicked'");
        target.mpaLlShare = Utils.castView(view, R.id.mpa_ll_share, "field 'mpaLlShare'", LinearLayout.class);
        shareClickView = view;
        shareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPosterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTitle = null;
        target.mpaViewPager = null;
        target.mpaLlDelete = null;
        target.mpaLlShare = null;

        // Removing the listeners stops a late tap from calling into the activity after its
        // bindings are cleared.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
    }
}
