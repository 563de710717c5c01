/*
 * Binds the views of JiPanIndexActivity's layout to that activity's fields, and later releases
 * them. The constructors find each view by resource id, check it against the class named for it,
 * and write it straight into the activity's fields. unbind sets those same fields back to null.
 * Between the two calls the binder keeps the activity in one field, and that field is also the
 * guard that lets unbind run only once. Both steps are marked for the UI thread, and binding must
 * come after the content view is inflated.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class JiPanIndexActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills. It is non-null from construction until unbind,
   * and unbind treats null as meaning the bindings were already cleared.
   */
  private JiPanIndexActivity target;

  /**
   * Searches under the window's decor view, so the whole window is covered. The activity's content
   * must already be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public JiPanIndexActivity_ViewBinding(JiPanIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns one field per lookup, in the order written. If an id is missing, or its view cannot be
   * cast to the requested class, ButterKnife throws IllegalStateException with the quoted field
   * name in the message. Any fields assigned before that point keep their views.
   */
  @UiThread
  public JiPanIndexActivity_ViewBinding(JiPanIndexActivity target, View source) {
    this.target = target;

    // tvLeft is requested as a TextView here, so the view with id tv_left in this layout must be a
    // TextView or a subclass of one.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.jiPanIndexTvCustomerName = Utils.findRequiredViewAsType(source, R.id.ji_pan_index_tv_customer_name, "field 'jiPanIndexTvCustomerName'", TextView.class);
    target.clueImgCustomerSex = Utils.findRequiredViewAsType(source, R.id.clue_img_customer_sex, "field 'clueImgCustomerSex'", ImageView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.rbtBaseOne = Utils.findRequiredViewAsType(source, R.id.rbt_base_one, "field 'rbtBaseOne'", RadioButton.class);
    target.rbtBaseTwo = Utils.findRequiredViewAsType(source, R.id.rbt_base_two, "field 'rbtBaseTwo'", RadioButton.class);
    target.rbBase = Utils.findRequiredViewAsType(source, R.id.rb_base, "field 'rbBase'", RadioGroup.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    // tvMore is bound as a LinearLayout despite its name, so code that uses it must treat it as a
    // container, not as text.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.llLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    target.tvClientOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_client_order_no, "field 'tvClientOrderNo'", TextView.class);
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tv_client_type, "field 'tvClientType'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'tvClientName'", TextView.class);
    target.tvClientPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_phone, "field 'tvClientPhone'", TextView.class);
    target.tvClientLevel = Utils.findRequiredViewAsType(source, R.id.tv_client_level, "field 'tvClientLevel'", TextView.class);
    target.tvClientPurchased = Utils.findRequiredViewAsType(source, R.id.tv_client_purchased, "field 'tvClientPurchased'", TextView.class);
    target.tvClientRenewal = Utils.findRequiredViewAsType(source, R.id.tv_client_renewal, "field 'tvClientRenewal'", TextView.class);
    target.tvClientIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_client_introduction, "field 'tvClientIntroduction'", TextView.class);
    target.tvClientCtCode = Utils.findRequiredViewAsType(source, R.id.tv_client_ct_code, "field 'tvClientCtCode'", TextView.class);
    target.tvClientCertificateNo = Utils.findRequiredViewAsType(source, R.id.tv_client_certificateNo, "field 'tvClientCertificateNo'", TextView.class);
    target.tvClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    target.jiPanIndexClientSex = Utils.findRequiredViewAsType(source, R.id.ji_pan_index_client_sex, "field 'jiPanIndexClientSex'", TextView.class);
    // Both list fields are requested as ListViewForScrollView, so the layout must declare that
    // type, or a subclass, for these two ids.
    target.lvLinkman = Utils.findRequiredViewAsType(source, R.id.lv_linkman, "field 'lvLinkman'", ListViewForScrollView.class);
    target.lvCar = Utils.findRequiredViewAsType(source, R.id.lv_car, "field 'lvCar'", ListViewForScrollView.class);
    target.llClientIndex = Utils.findRequiredViewAsType(source, R.id.ll_client_index, "field 'llClientIndex'", LinearLayout.class);
    // The RecyclerView is only located here. Setting its adapter or layout manager is not done in
    // this binder.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.jiPanLlAdd = Utils.findRequiredViewAsType(source, R.id.ji_pan_ll_add, "field 'jiPanLlAdd'", LinearLayout.class);
    target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
    target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
    target.llCustomerType = Utils.findRequiredViewAsType(source, R.id.ll_customer_type, "field 'llCustomerType'", LinearLayout.class);
    target.jiPanIndexTvCompany = Utils.findRequiredViewAsType(source, R.id.ji_pan_index_tv_company, "field 'jiPanIndexTvCompany'", TextView.class);
    target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
    target.llCarNo = Utils.findRequiredViewAsType(source, R.id.ll_car_no, "field 'llCarNo'", LinearLayout.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.llMileage = Utils.findRequiredViewAsType(source, R.id.ll_mileage, "field 'llMileage'", LinearLayout.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiPanIndexActivity target = this.target;
    // A second call finds the target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference first; from here on, only the local copy reaches the
    // activity.
    this.target = null;

    // Every field set in the constructor is reset to null below, so code that touches these fields
    // after unbinding sees null. A field added to the constructor without a matching line here
    // would keep its view after unbind.
    target.tvLeft = null;
    target.userImg = null;
    target.jiPanIndexTvCustomerName = null;
    target.clueImgCustomerSex = null;
    target.llSex = null;
    target.rbtBaseOne = null;
    target.rbtBaseTwo = null;
    target.rbBase = null;
    target.tvPlanTime = null;
    target.llPlan = null;
    target.llBuy = null;
    target.tvPlan = null;
    target.tvMore = null;
    target.llPhone = null;
    target.tvPhone = null;
    target.llBottomLayout = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvClientOrderNo = null;
    target.tvClientType = null;
    target.tvClientName = null;
    target.tvClientPhone = null;
    target.tvClientLevel = null;
    target.tvClientPurchased = null;
    target.tvClientRenewal = null;
    target.tvClientIntroduction = null;
    target.tvClientCtCode = null;
    target.tvClientCertificateNo = null;
    target.tvClientAddress = null;
    target.jiPanIndexClientSex = null;
    target.lvLinkman = null;
    target.lvCar = null;
    target.llClientIndex = null;
    target.recycleView = null;
    target.llRecord = null;
    target.jiPanLlAdd = null;
    target.tvDateOfBirth = null;
    target.tvCustomerType = null;
    target.llCustomerType = null;
    target.jiPanIndexTvCompany = null;
    target.llCompany = null;
    target.llCarNo = null;
    target.tvCarNo = null;
    target.llMileage = null;
    target.tvMileage = null;
  }
}
