/*
 * ButterKnife binding for AuditOrderListFragment. It looks up the search field, list, refresh
 * layout and tip view by id, and findRequiredViewAsType throws if one is missing or has the wrong
 * type. unbind nulls those four fields and may run only once per instance.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.utils.TipView;

public class AuditOrderListFragment_ViewBinding implements Unbinder {
	private AuditOrderListFragment target;

	@UiThread
	public AuditOrderListFragment_ViewBinding(AuditOrderListFragment target, View source) {
		this.target = target;

		target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
		target.managerSaleOrder = Utils.findRequiredViewAsType(source, R.id.manager_sale_order, "field 'managerSaleOrder'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AuditOrderListFragment target = this.target;
		// A second unbind finds target already nulled and throws rather than clearing the fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etSearch = null;
		target.managerSaleOrder = null;
		target.refreshLayout = null;
		target.mTipView = null;
	}
}
