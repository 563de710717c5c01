/*
 * Looks up every view the to-do details screen uses inside a root view, stores each one in a field
 * of the NeedToDoDetailsActivity passed in, and hooks four of them to that activity's
 * onViewClicked. The two-argument constructor does all the lookups, and the one-argument form just
 * supplies the activity window's decor view as the root. The four clickable views are also kept in
 * this object's own fields, so unbind can detach their listeners after it has nulled every field
 * it set on the activity. Construction must come before unbind, and unbind can succeed only once
 * per instance.
 */
package com.galnovex.dms.cyx.lhy.need.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.baselibrary.widget.CircleImageView;
import com.galnovex.dms.hq.R;

public class NeedToDoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It becomes null in unbind, which is how a second unbind
   * call is detected.
   */
  private NeedToDoDetailsActivity target;
  /**
   * The clickable views are held here as well as in the activity, so their listeners can still be
   * removed after the activity's fields have been nulled.
   */
  private View rightTvView;
  private View cancelNeedTvView;
  private View updateTimeTvView;
  private View confirmShopTvView;

  @UiThread
  public NeedToDoDetailsActivity_ViewBinding(NeedToDoDetailsActivity activity) {
    // The decor view is the window's top-level view, so each id below is searched across the whole
    // window tree, not only the content layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public NeedToDoDetailsActivity_ViewBinding(final NeedToDoDetailsActivity target, View source) {
    // Set before any lookup. If a lookup below throws, the constructor fails and this binding is
    // never handed back, so unbind cannot run on a half-filled target.
    this.target = target;

    // The toolbar and title ids resolve through the imported R class. All later ids resolve
    // through com.galnovex.dms.cyx.R, so a renamed id has to change in the R it is read from.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mTitleTv'", TextView.class);
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and the click method so that the error message says which binding failed.
    View view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.common_toolbar_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with the field description
    // otherwise, so one view object serves both as the typed field and as the listener host.
    target.mRightTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.common_toolbar_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners and re-enables
    // it by posting to the main thread, so a second tap on any of the four before that post runs
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each of the four listeners calls the same onViewClicked and passes the clicked view, so
        // the activity has to branch on which view fired.
        target.onViewClicked(clicked);
      }
    });
    // Stored as a plain View, so no type check is made and any view at this id is accepted.
    target.mToolBarLine = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.v_toolbar_line, "field 'mToolBarLine'");
    // findRequiredViewAsType combines lookup and cast: a missing id or a view of another class
    // throws and names the field.
    target.mHeadIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.iv_head, "field 'mHeadIv'", CircleImageView.class);
    target.mCustomerNameTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_customer_name, "field 'mCustomerNameTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.iv_sex, "field 'mSexIv'", ImageView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_level, "field 'mLevelTv'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_status, "field 'mStatusTv'", TextView.class);
    target.mCarTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_car, "field 'mCarTv'", TextView.class);
    target.mInShopIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_inshop, "field 'mInShopIv'", ImageView.class);
    target.mInShopTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_inshop, "field 'mInShopTv'", TextView.class);
    target.mToTestDriveTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_test_drive, "field 'mToTestDriveTv'", TextView.class);
    target.mTestDriveIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_test_drive, "field 'mTestDriveIv'", ImageView.class);
    target.mTestDriveTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_test_drive, "field 'mTestDriveTv'", TextView.class);
    target.mToOrderTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_order, "field 'mToOrderTv'", TextView.class);
    target.mOrderIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_order, "field 'mOrderIv'", ImageView.class);
    target.mOrderTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_order, "field 'mOrderTv'", TextView.class);
    target.mToHandCarTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_hand_car, "field 'mToHandCarTv'", TextView.class);
    target.mHandCarIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_hand_car, "field 'mHandCarIv'", ImageView.class);
    target.mHandCarTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_hand_car, "field 'mHandCarTv'", TextView.class);
    target.mToDefeatTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_to_defeat, "field 'mToDefeatTv'", TextView.class);
    target.mDefeatIv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.img_defeat, "field 'mDefeatIv'", ImageView.class);
    target.mDefeatTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_defeat, "field 'mDefeatTv'", TextView.class);
    target.mCreateTimeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_create_time, "field 'mCreateTimeTv'", TextView.class);
    target.mNeedTimeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_need_time, "field 'mNeedTimeTv'", TextView.class);
    target.mConsultantNameTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_consultant_name, "field 'mConsultantNameTv'", TextView.class);
    target.mAppointmentTypeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_appointment_type, "field 'mAppointmentTypeTv'", TextView.class);
    target.mDriverCarTypeTv = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_driver_car_type, "field 'mDriverCarTypeTv'", TextView.class);
    // The local view variable is reused for each clickable view, and each one is saved to its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.tv_cancel_need, "field 'mCancelNeedTv' and method 'onViewClicked'");
    target.mCancelNeedTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.tv_cancel_need, "field 'mCancelNeedTv'", TextView.class);
    cancelNeedTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.tv_update_time, "field 'mUpdateTimeTv' and method 'onViewClicked'");
    target.mUpdateTimeTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.tv_update_time, "field 'mUpdateTimeTv'", TextView.class);
    updateTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.galnovex.dms.cyx.R.id.tv_confirm_shop, "field 'mConfirmShopTv' and method 'onViewClicked'");
    target.mConfirmShopTv = Utils.castView(view, com.galnovex.dms.cyx.R.id.tv_confirm_shop, "field 'mConfirmShopTv'", TextView.class);
    confirmShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each lookup is independent, so the order here only decides which missing id is reported
    // first when the layout lacks several.
    target.tvCompanySign = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_company_sign, "field 'tvCompanySign'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llCompanyLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.ll_company_layout, "field 'llCompanyLayout'", LinearLayout.class);
    target.tvDriverTitle = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.tv_driver_title, "field 'tvDriverTitle'", TextView.class);
    target.reDriveLayout = Utils.findRequiredViewAsType(source, com.galnovex.dms.cyx.R.id.re_drive_layout, "field 'reDriveLayout'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so these
   * references are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the activity's fields are cleared.
    NeedToDoDetailsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references lets the view tree be collected while the activity object
    // lives on. After this, any access to these fields from the activity reads null.
    target.mToolbar = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mToolBarLine = null;
    target.mHeadIv = null;
    target.mCustomerNameTv = null;
    target.mSexIv = null;
    target.mLevelTv = null;
    target.mStatusTv = null;
    target.mCarTv = null;
    target.mInShopIv = null;
    target.mInShopTv = null;
    target.mToTestDriveTv = null;
    target.mTestDriveIv = null;
    target.mTestDriveTv = null;
    target.mToOrderTv = null;
    target.mOrderIv = null;
    target.mOrderTv = null;
    target.mToHandCarTv = null;
    target.mHandCarIv = null;
    target.mHandCarTv = null;
    target.mToDefeatTv = null;
    target.mDefeatIv = null;
    target.mDefeatTv = null;
    target.mCreateTimeTv = null;
    target.mNeedTimeTv = null;
    target.mConsultantNameTv = null;
    target.mAppointmentTypeTv = null;
    target.mDriverCarTypeTv = null;
    target.mCancelNeedTv = null;
    target.mUpdateTimeTv = null;
    target.mConfirmShopTv = null;
    target.tvCompanySign = null;
    target.tvCompanyName = null;
    target.llCompanyLayout = null;
    target.tvDriverTitle = null;
    target.reDriveLayout = null;

    // Listeners are removed from the views themselves. Otherwise each anonymous listener would
    // keep holding the activity through its captured final target.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    cancelNeedTvView.setOnClickListener(null);
    cancelNeedTvView = null;
    updateTimeTvView.setOnClickListener(null);
    updateTimeTvView = null;
    confirmShopTvView.setOnClickListener(null);
    confirmShopTvView = null;
  }
}
