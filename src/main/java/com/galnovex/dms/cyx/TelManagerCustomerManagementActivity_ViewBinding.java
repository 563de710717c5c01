/*
 * Binds twenty-four view fields of TelManagerCustomerManagementActivity from the layout and clears
 * them in unbind. Each lookup finds the view by id under the given root and casts it to the class
 * named in the call. It fails with the field name in the message if the id is missing or the class
 * differs. The activity must have set its content view before the single-argument constructor
 * runs, since the search starts at the window's decor view. unbind nulls the same fields and can
 * run once.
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

public class TelManagerCustomerManagementActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null state is how a repeat unbind is detected.
     */
    private TelManagerCustomerManagementActivity target;

    @UiThread
    public TelManagerCustomerManagementActivity_ViewBinding(TelManagerCustomerManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TelManagerCustomerManagementActivity_ViewBinding(TelManagerCustomerManagementActivity target, View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
        // Here re_search is cast to LinearLayout, so the layout's view with that id must be a
        // LinearLayout or a subclass.
        target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", LinearLayout.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
        // The id scroll_view fills the field scrollViewList; renaming either side must keep them
        // paired.
        target.scrollViewList = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewList'", ScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
        target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        target.reAreadySelect = Utils.findRequiredViewAsType(source, R.id.re_aready_select, "field 'reAreadySelect'", RelativeLayout.class);
        // This screen binds three list views, recycle_view, recycle_view_aready and
        // recycle_view_assign, each as a MyListView.
        target.recycleViewAready = Utils.findRequiredViewAsType(source, R.id.recycle_view_aready, "field 'recycleViewAready'", MyListView.class);
        target.llAreadyListLayout = Utils.findRequiredViewAsType(source, R.id.ll_aready_list_layout, "field 'llAreadyListLayout'", LinearLayout.class);
        target.reNoSelect = Utils.findRequiredViewAsType(source, R.id.re_no_select, "field 'reNoSelect'", RelativeLayout.class);
        target.llNoListLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_list_layout, "field 'llNoListLayout'", LinearLayout.class);
        target.recycleViewAssign = Utils.findRequiredViewAsType(source, R.id.recycle_view_assign, "field 'recycleViewAssign'", MyListView.class);
        target.llAssignListLayout = Utils.findRequiredViewAsType(source, R.id.ll_assign_list_layout, "field 'llAssignListLayout'", LinearLayout.class);
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
        target.tvMergeButton = Utils.findRequiredViewAsType(source, R.id.tv_merge_button, "field 'tvMergeButton'", TextView.class);
        target.llMergeLayout = Utils.findRequiredViewAsType(source, R.id.ll_merge_layout, "field 'llMergeLayout'", LinearLayout.class);
        target.llMoreClue = Utils.findRequiredViewAsType(source, R.id.ll_more_clue, "field 'llMoreClue'", LinearLayout.class);
        // The tv_close view is cast to ImageView, so the field's type must stay ImageView despite
        // its name.
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
        target.llHavaDataManage = Utils.findRequiredViewAsType(source, R.id.ll_hava_data_manage, "field 'llHavaDataManage'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TelManagerCustomerManagementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second call reaches the throw above instead of nulling the fields
        // again.
        this.target = null;

        // Nulls exactly the fields set in the constructor, so the views are no longer reachable
        // through the activity even while the activity object still exists.
        target.tvLeft = null;
        target.etSearch = null;
        target.tvTagSearch = null;
        target.reSearch = null;
        target.tipView = null;
        target.recycleView = null;
        target.scrollViewList = null;
        target.smartRefreshLayout = null;
        target.ckAll = null;
        target.tvAssignment = null;
        target.reAreadySelect = null;
        target.recycleViewAready = null;
        target.llAreadyListLayout = null;
        target.reNoSelect = null;
        target.llNoListLayout = null;
        target.recycleViewAssign = null;
        target.llAssignListLayout = null;
        target.llSelectAll = null;
        target.tvMergeButton = null;
        target.llMergeLayout = null;
        target.llMoreClue = null;
        target.tvClose = null;
        target.llNoSearch = null;
        target.llHavaDataManage = null;
    }
}
