/*
 * Connects the views of the sale manager defeat screen to fields on SaleManagerDefeatActivity and
 * later clears them. The one-argument constructor passes the window's decor view to the
 * two-argument one, which looks up each field by resource id and casts it to the field's type.
 * unbind reverses this by nulling every field it set. It may run only once per binding, because it
 * uses the cleared target reference as its "already unbound" marker.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class SaleManagerDefeatActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; unbind sets it to null, and that null is
     * what makes a second unbind throw.
     */
    private SaleManagerDefeatActivity target;

    @UiThread
    public SaleManagerDefeatActivity_ViewBinding(SaleManagerDefeatActivity target) {
        // The decor view is the search root, so the activity's content view must already be set
        // when this runs, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleManagerDefeatActivity_ViewBinding(SaleManagerDefeatActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent from the source or the view has
        // another type; the quoted string only names the field in that error. Here tvLeft is
        // fetched as an ImageView, so the activity field must accept one.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
        target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.imgFilterDefeat = Utils.findRequiredViewAsType(source, R.id.img_filter_defeat, "field 'imgFilterDefeat'", ImageView.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.tvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'tvExamine'", TextView.class);
        target.llExamine = Utils.findRequiredViewAsType(source, R.id.ll_examine, "field 'llExamine'", LinearLayout.class);
        target.llSearchOne = Utils.findRequiredViewAsType(source, R.id.ll_search_one, "field 'llSearchOne'", LinearLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleManagerDefeatActivity target = this.target;
        // A second call fails loudly instead of silently nulling fields that may already hold
        // other views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields sees null, so view access
        // must not happen after unbind.
        target.tvLeft = null;
        target.reSearch = null;
        target.imgSearch = null;
        target.llSearch = null;
        target.imgFilterDefeat = null;
        target.mTipView = null;
        target.recycleView = null;
        target.refreshLayout = null;
        target.imgAll = null;
        target.tvAll = null;
        target.llAll = null;
        target.tvExamine = null;
        target.llExamine = null;
        target.llSearchOne = null;
        target.llNoSearch = null;
    }
}
