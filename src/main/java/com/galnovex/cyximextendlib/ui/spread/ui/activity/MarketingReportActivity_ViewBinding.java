/*
 * Binds the marketing report screen's toolbar views, five total text views, bar chart and ranking
 * view to the activity's fields, and clears them on unbind. Every lookup is required, so a layout
 * missing any of these ids fails during construction rather than later inside the activity. Unbind
 * nulls the same ten fields the constructor sets.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.view.HorizontalBarChartView;
import com.galnovex.cyximextendlib.ui.spread.view.MarketingRankingView;

public class MarketingReportActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards.
     */
    private MarketingReportActivity target;

    @UiThread
    public MarketingReportActivity_ViewBinding(MarketingReportActivity target) {
        // Uses the window's decor view as the search root, so the content layout must be inflated
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketingReportActivity_ViewBinding(MarketingReportActivity target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it to the given class; the quoted field name
        // goes into the exception message when the view is missing.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
        target.rfaTvShare = Utils.findRequiredViewAsType(source, R.id.rfa_tv_share, "field 'rfaTvShare'", TextView.class);
        target.rfaTvBrowse = Utils.findRequiredViewAsType(source, R.id.rfa_tv_browse, "field 'rfaTvBrowse'", TextView.class);
        target.rfaTvConsult = Utils.findRequiredViewAsType(source, R.id.rfa_tv_consult, "field 'rfaTvConsult'", TextView.class);
        target.rfaTvVisitor = Utils.findRequiredViewAsType(source, R.id.rfa_tv_visitor, "field 'rfaTvVisitor'", TextView.class);
        target.rfaTvConvert = Utils.findRequiredViewAsType(source, R.id.rfa_tv_convert, "field 'rfaTvConvert'", TextView.class);
        target.rfaHbcBarChart = Utils.findRequiredViewAsType(source, R.id.rfa_hbc_barChart, "field 'rfaHbcBarChart'", HorizontalBarChartView.class);
        target.rfaMrvRankingView = Utils.findRequiredViewAsType(source, R.id.rfa_mrv_rankingView, "field 'rfaMrvRankingView'", MarketingRankingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketingReportActivity target = this.target;
        // Fails on a repeated unbind; the target is cleared before the fields, so the check works
        // on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mToolbar = null;
        target.mRightTv = null;
        target.rfaTvShare = null;
        target.rfaTvBrowse = null;
        target.rfaTvConsult = null;
        target.rfaTvVisitor = null;
        target.rfaTvConvert = null;
        target.rfaHbcBarChart = null;
        target.rfaMrvRankingView = null;
    }
}
