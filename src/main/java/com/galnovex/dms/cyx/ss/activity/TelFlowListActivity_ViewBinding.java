/*
 * Wires the views of a TelFlowListActivity layout into the activity's fields, and clears them
 * again later. The constructor looks up each view by id under a source view and assigns it with
 * its expected type. unbind then nulls the same fields so the activity no longer holds the views.
 * Construction must come before unbind, and unbind may run only once per binding instance.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class TelFlowListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private TelFlowListActivity target;

    @UiThread
    public TelFlowListActivity_ViewBinding(TelFlowListActivity target) {
        // Uses the window's decor view as the search root, so the ids are found anywhere in the
        // activity's content once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelFlowListActivity_ViewBinding(TelFlowListActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another type makes Utils throw,
        // naming the quoted field in the message, so the layout must contain all eleven views.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.imgFilter = Utils.findRequiredViewAsType(source, R.id.img_filter, "field 'imgFilter'", ImageView.class);
        target.searchImgDelete = Utils.findRequiredViewAsType(source, R.id.search_img_delete, "field 'searchImgDelete'", ImageView.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
        target.tvMoreClue = Utils.findRequiredViewAsType(source, R.id.tv_more_clue, "field 'tvMoreClue'", TextView.class);
        target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TelFlowListActivity target = this.target;
        // A second unbind finds target already null and fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each field set in the constructor so the activity keeps no reference to the views
        // after unbinding.
        target.tvLeft = null;
        target.etSearch = null;
        target.recycleView = null;
        target.refreshLayout = null;
        target.mTipView = null;
        target.llSearch = null;
        target.imgFilter = null;
        target.searchImgDelete = null;
        target.llNoSearch = null;
        target.tvMoreClue = null;
        target.tvNoInfo = null;
    }
}
