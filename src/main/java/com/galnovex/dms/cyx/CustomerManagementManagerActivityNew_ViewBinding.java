/*
 * Binds 26 views of the activity's layout to the activity's package-visible fields by id lookup
 * and cast, and clears all of them on unbind. The one-argument constructor searches from the
 * window's decor view, so the layout must already be set. Construction fails at the first id that
 * is missing or has the wrong view class. unbind is one-shot: it drops the activity reference,
 * nulls every field it set, and throws if it is called again.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

public class CustomerManagementManagerActivityNew_ViewBinding implements Unbinder {
  private CustomerManagementManagerActivityNew target;

  @UiThread
  public CustomerManagementManagerActivityNew_ViewBinding(
      CustomerManagementManagerActivityNew target) {
    // Roots the lookups at the whole window, which holds the inflated content layout once it is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementManagerActivityNew_ViewBinding(
      CustomerManagementManagerActivityNew target, View source) {
    // Assigned first, so a lookup that throws midway leaves the fields bound before it set and the
    // rest as they were.
    this.target = target;

    // Finds the view by id under source and casts it to the given class. A missing view or a
    // mismatched class throws, and the message quotes the field text passed here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    // recycleView, recycleViewAready and recycleViewAssign are all cast to MyListView, so each of
    // those ids must use that class in the layout.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    // reCkAll is a separate LinearLayout from the ckAll CheckBox, so both ids have to be present
    // in the layout.
    target.reCkAll = Utils.findRequiredViewAsType(source, R.id.re_ck_all, "field 'reCkAll'", LinearLayout.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.scrollViewList = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewList'", ScrollView.class);
    target.tvMergeButton = Utils.findRequiredViewAsType(source, R.id.tv_merge_button, "field 'tvMergeButton'", TextView.class);
    target.llMergeLayout = Utils.findRequiredViewAsType(source, R.id.ll_merge_layout, "field 'llMergeLayout'", LinearLayout.class);
    target.recycleViewAready = Utils.findRequiredViewAsType(source, R.id.recycle_view_aready, "field 'recycleViewAready'", MyListView.class);
    target.reAreadySelect = Utils.findRequiredViewAsType(source, R.id.re_aready_select, "field 'reAreadySelect'", RelativeLayout.class);
    target.llAreadyListLayout = Utils.findRequiredViewAsType(source, R.id.ll_aready_list_layout, "field 'llAreadyListLayout'", LinearLayout.class);
    target.reNoSelect = Utils.findRequiredViewAsType(source, R.id.re_no_select, "field 'reNoSelect'", RelativeLayout.class);
    target.llNoListLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_list_layout, "field 'llNoListLayout'", LinearLayout.class);
    target.recycleViewAssign = Utils.findRequiredViewAsType(source, R.id.recycle_view_assign, "field 'recycleViewAssign'", MyListView.class);
    target.llAssignListLayout = Utils.findRequiredViewAsType(source, R.id.ll_assign_list_layout, "field 'llAssignListLayout'", LinearLayout.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    // llNoSearch, llHavaDataManage and tvNoInfo are also required. A layout that lacks any of them
    // fails here; the field is not left as null.
    target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    target.llHavaDataManage = Utils.findRequiredViewAsType(source, R.id.ll_hava_data_manage, "field 'llHavaDataManage'", LinearLayout.class);
    // The tvClose field is typed ImageView, so the view with id tv_close must be an ImageView.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_info, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementManagerActivityNew target = this.target;
    // target is null only after an earlier unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    // After this block the view fields read as null, so anything still using them has to finish
    // before unbind.
    target.tvLeft = null;
    target.etSearch = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.ckAll = null;
    target.tvAssignment = null;
    target.reCkAll = null;
    target.llSelectAll = null;
    target.mTipView = null;
    target.scrollViewList = null;
    target.tvMergeButton = null;
    target.llMergeLayout = null;
    target.recycleViewAready = null;
    target.reAreadySelect = null;
    target.llAreadyListLayout = null;
    target.reNoSelect = null;
    target.llNoListLayout = null;
    target.recycleViewAssign = null;
    target.llAssignListLayout = null;
    target.llMoreClue = null;
    target.llNoSearch = null;
    target.llHavaDataManage = null;
    target.tvClose = null;
    target.tvNoInfo = null;
  }
}
