/*
 * Looks up the three view fields of InvalidAuditFragmentK inside the fragment's root view and
 * clears them in unbind. The recycler view id is read from com.galnovex.dms.hq.R and the other two
 * from com.galnovex.dms.cyx.R, the same packages the fragment's @BindView annotations use.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.hq.R;

public class InvalidAuditFragmentK_ViewBinding implements Unbinder {
    private InvalidAuditFragmentK target;

    @UiThread
    public InvalidAuditFragmentK_ViewBinding(InvalidAuditFragmentK target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvalidAuditFragmentK target = this.target;
        // A second unbind throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.llNoSearch = null;
    }
}
