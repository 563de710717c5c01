/*
 * Links OrderAddCarIndexActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field, and wires the maintenanceLayout and ll_sale_type views to
 * maintenanceProject and chooseSaleType through debouncing click listeners. unbind reverses this
 * by clearing the fields and removing both listeners, and it may run only once per binding.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

/**
 * Keeps the target and the two click sources so that unbind can undo exactly what the constructor
 * set.
 */
public class OrderAddCarIndexActivity_ViewBinding implements Unbinder {
  private OrderAddCarIndexActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public OrderAddCarIndexActivity_ViewBinding(OrderAddCarIndexActivity target) {
    // The single-argument form searches the activity's window decor view, so setContentView must
    // already have run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddCarIndexActivity_ViewBinding(final OrderAddCarIndexActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails at bind time with a
    // message naming the field, rather than leaving the field null.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", LinearLayout.class);
    target.tvCarDate = Utils.findRequiredViewAsType(source, R.id.tv_car_date, "field 'tvCarDate'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.etCarPriceSingle = Utils.findRequiredViewAsType(source, R.id.et_car_price_single, "field 'etCarPriceSingle'", EditText.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.rbtLoanYes = Utils.findRequiredViewAsType(source, R.id.rbt_loan_yes, "field 'rbtLoanYes'", RadioButton.class);
    target.rbtReplaceYes = Utils.findRequiredViewAsType(source, R.id.rbt_replace_yes, "field 'rbtReplaceYes'", RadioButton.class);
    target.rgLoan = Utils.findRequiredViewAsType(source, R.id.rg_loan, "field 'rgLoan'", RadioGroup.class);
    target.rgChooseNum = Utils.findRequiredViewAsType(source, R.id.rg_choose_num, "field 'rgChooseNum'", RadioGroup.class);
    target.rgReplace = Utils.findRequiredViewAsType(source, R.id.rg_replace, "field 'rgReplace'", RadioGroup.class);
    target.tvSaleType = Utils.findRequiredViewAsType(source, R.id.tv_sale_type, "field 'tvSaleType'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.maintenanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.maintenanceProject, "field 'maintenanceRecyclerView'", RecyclerView.class);
    // The view is kept in viewSource so unbind can detach this listener; DebouncingOnClickListener
    // suppresses a repeat click that follows too closely, so one tap opens the maintenance screen
    // once.
    view = Utils.findRequiredView(source, R.id.maintenanceLayout, "method 'maintenanceProject'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maintenanceProject();
      }
    });
    // The sale-type row follows the same pattern and is kept in viewSource1.
    view = Utils.findRequiredView(source, R.id.ll_sale_type, "method 'chooseSaleType'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSaleType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddCarIndexActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; activity code that touches
    // them afterwards gets a NullPointerException.
    target.tvLeft = null;
    target.etCarNum = null;
    target.reContact = null;
    target.tvCarDate = null;
    target.llCancel = null;
    target.llSave = null;
    target.etCarPriceSingle = null;
    target.llDate = null;
    target.rbtLoanYes = null;
    target.rbtReplaceYes = null;
    target.rgLoan = null;
    target.rgChooseNum = null;
    target.rgReplace = null;
    target.tvSaleType = null;
    target.tvTotal = null;
    target.maintenanceRecyclerView = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
