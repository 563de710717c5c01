/*
 * Looks up each view that SearchClueIndexActivity needs under a root view and stores it in one of
 * the activity's fields, then sets those fields back to null in unbind. The one-argument
 * constructor searches the activity window's decor view, so it belongs after the content view is
 * set. The two-argument form searches any given root. Every lookup is required: a missing id, or a
 * view of another class, ends binding with an exception that names the field. The kept target is
 * what unbind works on, and unbind can succeed only once.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchClueIndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills and later clears. unbind sets it to null, which is how
   * a second unbind call is detected.
   */
  private SearchClueIndexActivity target;

  /**
   * Searches from the window's decor view, which holds the whole window content. Called before
   * setContentView, the layout's ids would not be found and the first lookup would throw.
   */
  @UiThread
  public SearchClueIndexActivity_ViewBinding(SearchClueIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is found by id under source. The quoted text is used only in the error message: a
   * layout without R.id.tv_left fails with a message naming field 'tvLeft'. The first missing view
   * stops the constructor, so the fields after it stay unset.
   */
  @UiThread
  public SearchClueIndexActivity_ViewBinding(SearchClueIndexActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no cast, so any widget class under R.id.view is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Typed as CircleImageView. If user_img is declared as a plain ImageView in the layout, the
    // cast check fails and binding throws.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.clueTvCustomerName = Utils.findRequiredViewAsType(source, R.id.clue_tv_customer_name, "field 'clueTvCustomerName'", TextView.class);
    target.clueImgCustomerSex = Utils.findRequiredViewAsType(source, R.id.clue_img_customer_sex, "field 'clueImgCustomerSex'", ImageView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    target.clueTvClueStatus = Utils.findRequiredViewAsType(source, R.id.clue_tv_clue_status, "field 'clueTvClueStatus'", TextView.class);
    target.clueTvCarStyle = Utils.findRequiredViewAsType(source, R.id.clue_tv_car_style, "field 'clueTvCarStyle'", TextView.class);
    target.llCarIndex = Utils.findRequiredViewAsType(source, R.id.ll_car_index, "field 'llCarIndex'", LinearLayout.class);
    // clue_tv_customer_name_1 is a separate id from clue_tv_customer_name and fills its own field.
    // Swapping the two ids in the layout would not throw, because both are TextViews.
    target.clueTvCustomerName1 = Utils.findRequiredViewAsType(source, R.id.clue_tv_customer_name_1, "field 'clueTvCustomerName1'", TextView.class);
    target.clueTvCreatDate = Utils.findRequiredViewAsType(source, R.id.clue_tv_creat_date, "field 'clueTvCreatDate'", TextView.class);
    target.clueTvClientType = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_type, "field 'clueTvClientType'", TextView.class);
    target.clueTvClientSex = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_sex, "field 'clueTvClientSex'", TextView.class);
    target.clueTvClientPhone = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_phone, "field 'clueTvClientPhone'", TextView.class);
    target.clueTvClientIntentLevel = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_level, "field 'clueTvClientIntentLevel'", TextView.class);
    target.clueTvClientIntentCarSeries = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_series, "field 'clueTvClientIntentCarSeries'", TextView.class);
    target.clueTvClientIntentCarPackage = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_package, "field 'clueTvClientIntentCarPackage'", TextView.class);
    target.clueTvClientIntentCarOutColor = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_out_color, "field 'clueTvClientIntentCarOutColor'", TextView.class);
    target.clueTvClientIntentCarInnerColor = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_intent_car_inner_color, "field 'clueTvClientIntentCarInnerColor'", TextView.class);
    target.clueTvConsult = Utils.findRequiredViewAsType(source, R.id.clue_tv_consult, "field 'clueTvConsult'", TextView.class);
    target.clueTvClientIssueDate = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_issue_date, "field 'clueTvClientIssueDate'", TextView.class);
    target.clueTvClientTemperature = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_temperature, "field 'clueTvClientTemperature'", TextView.class);
    target.clueTvClientClueType = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_type, "field 'clueTvClientClueType'", TextView.class);
    target.clueTvClientClueStatus = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_status, "field 'clueTvClientClueStatus'", TextView.class);
    target.clueTvClientClueSource = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_source, "field 'clueTvClientClueSource'", TextView.class);
    target.clueTvClientBuyDate = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_buy_date, "field 'clueTvClientBuyDate'", TextView.class);
    target.clueTvClientClueNum = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_num, "field 'clueTvClientClueNum'", TextView.class);
    target.clueTvClientArea = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_area, "field 'clueTvClientArea'", TextView.class);
    target.clueTvClientRemark = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_remark, "field 'clueTvClientRemark'", TextView.class);
    target.imgCallPhone = Utils.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
    // The element under fragment_container must be a FrameLayout or a subclass of it, or the typed
    // lookup throws.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.clueTvClientClueArrive = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_arrive, "field 'clueTvClientClueArrive'", TextView.class);
    target.clueTvClientClueDrive = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_drive, "field 'clueTvClientClueDrive'", TextView.class);
    target.clueTvClientCluePrice = Utils.findRequiredViewAsType(source, R.id.clue_tv_client_clue_price, "field 'clueTvClientCluePrice'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the activity stays reachable for the
    // resets below.
    SearchClueIndexActivity target = this.target;
    // A second unbind, or one after a previous clear, ends here with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so this binder no longer references the activity even if a
    // reset below were to fail.
    this.target = null;

    // Nulling every bound field drops the activity's hold on the view tree. Activity code that
    // reads these fields afterwards gets null. Each field set in the constructor has a matching
    // reset here, so a new binding needs a new line in both places.
    target.view = null;
    target.tvLeft = null;
    target.userImg = null;
    target.clueTvCustomerName = null;
    target.clueImgCustomerSex = null;
    target.llSex = null;
    target.clueTvClueStatus = null;
    target.clueTvCarStyle = null;
    target.llCarIndex = null;
    target.clueTvCustomerName1 = null;
    target.clueTvCreatDate = null;
    target.clueTvClientType = null;
    target.clueTvClientSex = null;
    target.clueTvClientPhone = null;
    target.clueTvClientIntentLevel = null;
    target.clueTvClientIntentCarSeries = null;
    target.clueTvClientIntentCarPackage = null;
    target.clueTvClientIntentCarOutColor = null;
    target.clueTvClientIntentCarInnerColor = null;
    target.clueTvConsult = null;
    target.clueTvClientIssueDate = null;
    target.clueTvClientTemperature = null;
    target.clueTvClientClueType = null;
    target.clueTvClientClueStatus = null;
    target.clueTvClientClueSource = null;
    target.clueTvClientBuyDate = null;
    target.clueTvClientClueNum = null;
    target.clueTvClientArea = null;
    target.clueTvClientRemark = null;
    target.imgCallPhone = null;
    target.fragmentContainer = null;
    target.clueTvClientClueArrive = null;
    target.clueTvClientClueDrive = null;
    target.clueTvClientCluePrice = null;
    target.tvOrderType = null;
  }
}
