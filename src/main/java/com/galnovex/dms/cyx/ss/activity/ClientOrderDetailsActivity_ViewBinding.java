/*
 * Connects a ClientOrderDetailsActivity to the views of its layout. The constructor looks up each
 * view by resource id under a root view, stores it in the matching field of the activity, and
 * wires clicks on the tv_edit view to the activity's editOrderInfo method. unbind reverses this:
 * it nulls every field the constructor set, detaches that click listener, and may run only once
 * per binding. Both steps belong on the UI thread. The constructor must run after the layout is
 * set, since a required view that is absent makes the lookup throw.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.views.MyGridView;

public class ClientOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ClientOrderDetailsActivity target;

  /**
   * Holds the tv_edit view after binding so that unbind can detach the click listener placed on
   * it.
   */
  private View view7f09087d;

  /**
   * Uses the window's decor view, the root of the whole activity window, as the search root, so
   * the layout must already be set with setContentView before this runs.
   */
  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(ClientOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets the caller choose the root view to search. Lookups go through Utils, which throws with
   * the given field description when an id is missing or the view has the wrong class.
   */
  @UiThread
  public ClientOrderDetailsActivity_ViewBinding(final ClientOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused only for the one view that needs both a field and a click listener.
    View view;
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.orderTvSoNo = Utils.findRequiredViewAsType(source, R.id.order_tv_so_no, "field 'orderTvSoNo'", TextView.class);
    target.orderTvSoStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_so_status, "field 'orderTvSoStatus'", TextView.class);
    target.orderTvSoDate = Utils.findRequiredViewAsType(source, R.id.order_tv_so_date, "field 'orderTvSoDate'", TextView.class);
    target.orderTvClientName = Utils.findRequiredViewAsType(source, R.id.order_tv_client_name, "field 'orderTvClientName'", TextView.class);
    target.orderTvClientPhone = Utils.findRequiredViewAsType(source, R.id.order_tv_client_phone, "field 'orderTvClientPhone'", TextView.class);
    target.orderTvClientIdType = Utils.findRequiredViewAsType(source, R.id.order_tv_client_id_type, "field 'orderTvClientIdType'", TextView.class);
    target.orderTvClientIdNo = Utils.findRequiredViewAsType(source, R.id.order_tv_client_id_no, "field 'orderTvClientIdNo'", TextView.class);
    target.orderTvClientAddress = Utils.findRequiredViewAsType(source, R.id.order_tv_client_address, "field 'orderTvClientAddress'", TextView.class);
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.tvFactoryResource = Utils.findRequiredViewAsType(source, R.id.tv_factory_resource, "field 'tvFactoryResource'", TextView.class);
    target.orderTvCarPay = Utils.findRequiredViewAsType(source, R.id.order_tv_car_pay, "field 'orderTvCarPay'", TextView.class);
    target.orderTvCarJiao = Utils.findRequiredViewAsType(source, R.id.order_tv_car_jiao, "field 'orderTvCarJiao'", TextView.class);
    target.orderTvCarTicket = Utils.findRequiredViewAsType(source, R.id.order_tv_car_ticket, "field 'orderTvCarTicket'", TextView.class);
    target.orderTvCarContractNo = Utils.findRequiredViewAsType(source, R.id.order_tv_car_contract_no, "field 'orderTvCarContractNo'", TextView.class);
    target.orderTvCarMoney = Utils.findRequiredViewAsType(source, R.id.order_tv_car_money, "field 'orderTvCarMoney'", TextView.class);
    target.orderTvCarAll = Utils.findRequiredViewAsType(source, R.id.order_tv_car_all, "field 'orderTvCarAll'", TextView.class);
    target.gvPicture = Utils.findRequiredViewAsType(source, R.id.gv_picture, "field 'gvPicture'", MyGridView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.orderTvClientBirth = Utils.findRequiredViewAsType(source, R.id.order_tv_client_birth, "field 'orderTvClientBirth'", TextView.class);
    target.orderTvClientIndustry = Utils.findRequiredViewAsType(source, R.id.order_tv_client_industry, "field 'orderTvClientIndustry'", TextView.class);
    target.orderTvClientCity = Utils.findRequiredViewAsType(source, R.id.order_tv_client_city, "field 'orderTvClientCity'", TextView.class);
    target.llAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'llAudit'", LinearLayout.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    target.llRejectOrAgree = Utils.findRequiredViewAsType(source, R.id.ll_reject_or_agree, "field 'llRejectOrAgree'", LinearLayout.class);
    // tv_edit is first found as a plain View so it can take the listener, then cast to TextView
    // for the field; both refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'edit' and method 'editOrderInfo'");
    target.edit = Utils.castView(view, R.id.tv_edit, "field 'edit'", TextView.class);
    view7f09087d = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled, so a
    // quick double tap calls editOrderInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editOrderInfo();
      }
    });
  }

  /**
   * Reads and clears this.target before nulling fields, so a repeated call fails at once with
   * IllegalStateException instead of working on an already cleared binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.tvLeft = null;
    target.orderTvSoNo = null;
    target.orderTvSoStatus = null;
    target.orderTvSoDate = null;
    target.orderTvClientName = null;
    target.orderTvClientPhone = null;
    target.orderTvClientIdType = null;
    target.orderTvClientIdNo = null;
    target.orderTvClientAddress = null;
    target.lvCar = null;
    target.tvFactoryResource = null;
    target.orderTvCarPay = null;
    target.orderTvCarJiao = null;
    target.orderTvCarTicket = null;
    target.orderTvCarContractNo = null;
    target.orderTvCarMoney = null;
    target.orderTvCarAll = null;
    target.gvPicture = null;
    target.tvRemark = null;
    target.orderTvClientBirth = null;
    target.orderTvClientIndustry = null;
    target.orderTvClientCity = null;
    target.llAudit = null;
    target.llReject = null;
    target.llAgree = null;
    target.llRejectOrAgree = null;
    target.edit = null;

    // The anonymous listener holds a reference to target, so removing it keeps the view from
    // holding on to the activity after unbinding.
    view7f09087d.setOnClickListener(null);
    view7f09087d = null;
  }
}
