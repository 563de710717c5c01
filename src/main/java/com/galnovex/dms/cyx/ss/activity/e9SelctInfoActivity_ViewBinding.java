/*
 * Binds reasonWx, recycleView and llNoSearch of e9SelctInfoActivity by id, and unbind clears them.
 * The recycle_view id is bound as a ListView, so the layout's view under that id must be a
 * ListView or construction fails. tvProductNodeCode and tvCarPrice are not handled here, because
 * the activity looks them up itself.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class e9SelctInfoActivity_ViewBinding implements Unbinder {
    private e9SelctInfoActivity target;

    @UiThread
    public e9SelctInfoActivity_ViewBinding(e9SelctInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public e9SelctInfoActivity_ViewBinding(e9SelctInfoActivity target, View source) {
        this.target = target;

        target.reasonWx = Utils.findRequiredViewAsType(source, R.id.reason_wx, "field 'reasonWx'", ImageView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", ListView.class);
        target.llNoSearch = Utils.findRequiredViewAsType(source, R.id.ll_no_search, "field 'llNoSearch'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        e9SelctInfoActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reasonWx = null;
        target.recycleView = null;
        target.llNoSearch = null;
    }
}
