/*
 * Connects a ClientOrderDetailsIndexActivity to the views of its layout. The constructor finds
 * each view by resource id under a root view and assigns it to the activity's matching field, and
 * unbind sets those fields back to null. No listeners are attached here; the activity sets its own
 * back-button click handler after binding. A binding can be cleared only once, and a missing or
 * wrongly typed required view makes construction throw.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class ClientOrderDetailsIndexActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second call is rejected.
   */
  private ClientOrderDetailsIndexActivity target;

  /**
   * Searches from the window's decor view, so setContentView must already have run; the activity
   * calls ButterKnife.bind right after it.
   */
  @UiThread
  public ClientOrderDetailsIndexActivity_ViewBinding(ClientOrderDetailsIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent under source.
   * The typed lookups also fail if the view is not of the stated class.
   */
  @UiThread
  public ClientOrderDetailsIndexActivity_ViewBinding(ClientOrderDetailsIndexActivity target,
      View source) {
    this.target = target;

    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.orderIndexClientOrderNo = Utils.findRequiredViewAsType(source, R.id.order_index_client_order_no, "field 'orderIndexClientOrderNo'", TextView.class);
    target.orderIndexClientSaleNo = Utils.findRequiredViewAsType(source, R.id.order_index_client_sale_no, "field 'orderIndexClientSaleNo'", TextView.class);
    target.orderIndexClientOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_index_client_order_status, "field 'orderIndexClientOrderStatus'", TextView.class);
    target.orderIndexClientTicketCompany = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_company, "field 'orderIndexClientTicketCompany'", TextView.class);
    target.orderIndexClientTicketPerson = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_person, "field 'orderIndexClientTicketPerson'", TextView.class);
    target.orderIndexClientTicketPhone = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_phone, "field 'orderIndexClientTicketPhone'", TextView.class);
    target.orderIndexClientTicketAddress = Utils.findRequiredViewAsType(source, R.id.order_index_client_ticket_address, "field 'orderIndexClientTicketAddress'", TextView.class);
    target.orderIndexClientDate = Utils.findRequiredViewAsType(source, R.id.order_index_client_date, "field 'orderIndexClientDate'", TextView.class);
    target.orderIndexClientCarName = Utils.findRequiredViewAsType(source, R.id.order_index_client_car_name, "field 'orderIndexClientCarName'", TextView.class);
    target.orderIndexClientCarBrand = Utils.findRequiredViewAsType(source, R.id.order_index_client_car_brand, "field 'orderIndexClientCarBrand'", TextView.class);
    target.orderIndexClientCarVin = Utils.findRequiredViewAsType(source, R.id.order_index_client_car_vin, "field 'orderIndexClientCarVin'", TextView.class);
    target.orderIndexClientSaleMoney = Utils.findRequiredViewAsType(source, R.id.order_index_client_sale_money, "field 'orderIndexClientSaleMoney'", TextView.class);
    target.orderIndexClientSaleSingleMoney = Utils.findRequiredViewAsType(source, R.id.order_index_client_sale_single_money, "field 'orderIndexClientSaleSingleMoney'", TextView.class);
    target.orderIndexClientRemark = Utils.findRequiredViewAsType(source, R.id.order_index_client_remark, "field 'orderIndexClientRemark'", TextView.class);
    target.tvChooseNum = Utils.findRequiredViewAsType(source, R.id.tv_choose_num, "field 'tvChooseNum'", TextView.class);
    target.tvLoan = Utils.findRequiredViewAsType(source, R.id.tv_loan, "field 'tvLoan'", TextView.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    // The field maintenanceRecyclerView is bound to the id maintenanceProject. The names differ,
    // so renaming either one means updating this line.
    target.maintenanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.maintenanceProject, "field 'maintenanceRecyclerView'", RecyclerView.class);
  }

  /**
   * Reads and clears target first, so calling unbind twice throws IllegalStateException instead of
   * nulling fields on a cleared binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    ClientOrderDetailsIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any use of them after
    // unbind throws NullPointerException.
    target.view = null;
    target.tvLeft = null;
    target.orderIndexClientOrderNo = null;
    target.orderIndexClientSaleNo = null;
    target.orderIndexClientOrderStatus = null;
    target.orderIndexClientTicketCompany = null;
    target.orderIndexClientTicketPerson = null;
    target.orderIndexClientTicketPhone = null;
    target.orderIndexClientTicketAddress = null;
    target.orderIndexClientDate = null;
    target.orderIndexClientCarName = null;
    target.orderIndexClientCarBrand = null;
    target.orderIndexClientCarVin = null;
    target.orderIndexClientSaleMoney = null;
    target.orderIndexClientSaleSingleMoney = null;
    target.orderIndexClientRemark = null;
    target.tvChooseNum = null;
    target.tvLoan = null;
    target.tvReplace = null;
    target.tvSaleType = null;
    target.maintenanceRecyclerView = null;
  }
}
