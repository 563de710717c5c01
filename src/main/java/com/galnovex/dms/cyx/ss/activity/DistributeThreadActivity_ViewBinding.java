/*
 * Binds views from DistributeThreadActivity's layout to that activity's fields and later clears
 * them, as a ButterKnife Unbinder. The one-argument constructor uses the window's decor view as
 * the root and passes it to the two-argument constructor. That constructor looks up each id under
 * the root and writes the cast view straight into the activity. unbind reverses this by dropping
 * the held activity and nulling each field it set, and it may run only once per binding.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class DistributeThreadActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It stays non-null from construction until unbind, and
   * unbind uses a null value here to detect a repeat call.
   */
  private DistributeThreadActivity target;

  @UiThread
  public DistributeThreadActivity_ViewBinding(DistributeThreadActivity target) {
    // Searching from the decor view covers the whole window. The activity's content must already
    // be set, or the first required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributeThreadActivity_ViewBinding(DistributeThreadActivity target, View source) {
    // source can be any view that contains these ids, not only the decor view.
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // under source or the view is not of the stated class. A layout change that drops or retypes
    // one of these views therefore fails here at bind time. Fields are assigned directly, so they
    // cannot be private in the activity.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", ImageView.class);
    target.tvUserThreadQuality = Utils.findRequiredViewAsType(source, R.id.tv_user_thread_quality, "field 'tvUserThreadQuality'", TextView.class);
    target.llClientName = Utils.findRequiredViewAsType(source, R.id.ll_client_name, "field 'llClientName'", LinearLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvThreadSource = Utils.findRequiredViewAsType(source, R.id.tv_thread_source, "field 'tvThreadSource'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    target.tvCompanyUserName = Utils.findRequiredViewAsType(source, R.id.tv_company_user_name, "field 'tvCompanyUserName'", TextView.class);
    target.imgCompanyUserSex = Utils.findRequiredViewAsType(source, R.id.img_company_user_sex, "field 'imgCompanyUserSex'", ImageView.class);
    target.tvCompanyThreadQuality = Utils.findRequiredViewAsType(source, R.id.tv_company_thread_quality, "field 'tvCompanyThreadQuality'", TextView.class);
    target.companyLlName = Utils.findRequiredViewAsType(source, R.id.company_ll_name, "field 'companyLlName'", LinearLayout.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    target.tvCompanyThreadSource = Utils.findRequiredViewAsType(source, R.id.tv_company_thread_source, "field 'tvCompanyThreadSource'", TextView.class);
    target.tvPurposeCarIndex = Utils.findRequiredViewAsType(source, R.id.tv_purpose_car_index, "field 'tvPurposeCarIndex'", TextView.class);
    target.tvBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'tvBuyType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvGetBrand = Utils.findRequiredViewAsType(source, R.id.tv_get_brand, "field 'tvGetBrand'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDistribute = Utils.findRequiredViewAsType(source, R.id.tv_distribute, "field 'tvDistribute'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    target.rlPerson = Utils.findRequiredViewAsType(source, R.id.rl_person, "field 'rlPerson'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before clearing this.target keeps the activity reachable for the nulling
    // below.
    DistributeThreadActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity reads null from every bound field, and the views are no longer
    // referenced through it.
    target.tvLeft = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserThreadQuality = null;
    target.llClientName = null;
    target.tvUserPhone = null;
    target.tvThreadSource = null;
    target.tvCompanyName = null;
    target.llCompanyName = null;
    target.tvCompanyUserName = null;
    target.imgCompanyUserSex = null;
    target.tvCompanyThreadQuality = null;
    target.companyLlName = null;
    target.tvCompanyPhone = null;
    target.tvCompanyThreadSource = null;
    target.tvPurposeCarIndex = null;
    target.tvBuyType = null;
    target.tvPayType = null;
    target.tvGetBrand = null;
    target.tvRemark = null;
    target.tvDistribute = null;
    target.rlCompany = null;
    target.rlPerson = null;
    target.tvTime = null;
  }
}
