/*
 * Looks up 24 views by resource id under a root view, casts each to its widget type and stores it
 * in a package-visible field of the activity, then clears those same fields on unbind. The
 * one-argument constructor passes the window's decor view as that root, so it must run after the
 * activity's layout is set. unbind works once: it drops the stored activity and nulls every field
 * the constructor set, and a second call throws.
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

public class CustomerManagementGWActivityNew_ViewBinding implements Unbinder {
  /**
   * A non-null target means the fields are bound and unbind may still run; unbind sets it to null.
   */
  private CustomerManagementGWActivityNew target;

  @UiThread
  public CustomerManagementGWActivityNew_ViewBinding(CustomerManagementGWActivityNew target) {
    // getWindow().getDecorView() roots the search at the whole window, so any view from the
    // content layout can be found; if the layout has not been inflated yet, the first lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagementGWActivityNew_ViewBinding(CustomerManagementGWActivityNew target,
      View source) {
    // Stored before the lookups. If one lookup throws partway, the fields assigned before it stay
    // set on the activity and the later ones are left as they were.
    this.target = target;

    // Each call finds the view with this id under source and casts it to the given class. A
    // missing id or a view of another class ends in an exception whose message quotes the field
    // text passed here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
    // Typed as the app's MyListView, as are recycleViewAready and recycleViewAssign, so the layout
    // must use that view class for all three ids.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
    target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", TipView.class);
    target.scrollViewList = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewList'", ScrollView.class);
    target.reAreadySelect = Utils.findRequiredViewAsType(source, R.id.re_aready_select, "field 'reAreadySelect'", RelativeLayout.class);
    target.recycleViewAready = Utils.findRequiredViewAsType(source, R.id.recycle_view_aready, "field 'recycleViewAready'", MyListView.class);
    target.llAreadyListLayout = Utils.findRequiredViewAsType(source, R.id.ll_aready_list_layout, "field 'llAreadyListLayout'", LinearLayout.class);
    target.reNoSelect = Utils.findRequiredViewAsType(source, R.id.re_no_select, "field 'reNoSelect'", RelativeLayout.class);
    target.llNoListLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_list_layout, "field 'llNoListLayout'", LinearLayout.class);
    target.recycleViewAssign = Utils.findRequiredViewAsType(source, R.id.recycle_view_assign, "field 'recycleViewAssign'", MyListView.class);
    target.llAssignListLayout = Utils.findRequiredViewAsType(source, R.id.ll_assign_list_layout, "field 'llAssignListLayout'", LinearLayout.class);
    target.tvMergeButton = Utils.findRequiredViewAsType(source, R.id.tv_merge_button, "field 'tvMergeButton'", TextView.class);
    target.llMergeLayout = Utils.findRequiredViewAsType(source, R.id.ll_merge_layout, "field 'llMergeLayout'", LinearLayout.class);
    target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
    target.tvMoreClue = Utils.findRequiredViewAsType(source, R.id.tv_more_clue, "field 'tvMoreClue'", TextView.class);
    target.ll_no_search = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'll_no_search'", LinearLayout.class);
    // The tvClose field is typed ImageView, so the view with id tv_close must be an ImageView for
    // this cast to succeed.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagementGWActivityNew target = this.target;
    // target is null here only after an earlier unbind, so a repeated call fails loudly instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity once unbind
    // returns.
    this.target = null;

    // From here on, activity code that reads any of these view fields gets null, so work on these
    // views has to stop before unbind is called.
    target.tvLeft = null;
    target.etSearch = null;
    target.tvTagSearch = null;
    target.reSearch = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.ckAll = null;
    target.tvAssignment = null;
    target.llSelectAll = null;
    target.mTipView = null;
    target.scrollViewList = null;
    target.reAreadySelect = null;
    target.recycleViewAready = null;
    target.llAreadyListLayout = null;
    target.reNoSelect = null;
    target.llNoListLayout = null;
    target.recycleViewAssign = null;
    target.llAssignListLayout = null;
    target.tvMergeButton = null;
    target.llMergeLayout = null;
    target.llMoreClue = null;
    target.tvMoreClue = null;
    target.ll_no_search = null;
    target.tvClose = null;
  }
}
