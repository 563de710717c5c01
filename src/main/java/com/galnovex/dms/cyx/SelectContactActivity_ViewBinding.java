/*
 * Attaches fourteen views of the contact selection screen to SelectContactActivity's fields, and
 * detaches them again in unbind. Each view is looked up by id under a root view and cast to the
 * field's declared type. A missing id or a wrong type stops binding with an error that names the
 * field. unbind is the matching teardown: it nulls every field it set and may run only once per
 * binding object, so the activity's views can be released when the screen goes away.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

public class SelectContactActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; null afterwards marks the binding
     * as spent.
     */
    private SelectContactActivity target;

    @UiThread
    public SelectContactActivity_ViewBinding(SelectContactActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectContactActivity_ViewBinding(SelectContactActivity target, View source) {
        this.target = target;

        // The quoted text is used only in the error message when the id is absent or the view has
        // another class.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tvTagSearch = Utils.findRequiredViewAsType(source, R.id.tv_tag_search, "field 'tvTagSearch'", TextView.class);
        target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
        target.tipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipView'", TipView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", MyListView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ckAll = Utils.findRequiredViewAsType(source, R.id.ck_all, "field 'ckAll'", CheckBox.class);
        target.tvAssignment = Utils.findRequiredViewAsType(source, R.id.tv_assignment, "field 'tvAssignment'", TextView.class);
        target.reCkAll = Utils.findRequiredViewAsType(source, R.id.re_ck_all, "field 'reCkAll'", LinearLayout.class);
        target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'llSelectAll'", LinearLayout.class);
        target.llHavaDataManage = Utils.findRequiredViewAsType(source, R.id.ll_hava_data_manage, "field 'llHavaDataManage'", LinearLayout.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local and clears it before nulling views, so a second unbind call
        // hits the null check and throws instead of clearing twice.
        SelectContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.etSearch = null;
        target.tvTagSearch = null;
        target.reSearch = null;
        target.tipView = null;
        target.recycleView = null;
        target.scrollView = null;
        target.smartRefreshLayout = null;
        target.ckAll = null;
        target.tvAssignment = null;
        target.reCkAll = null;
        target.llSelectAll = null;
        target.llHavaDataManage = null;
        target.llNoSearch = null;
    }
}
