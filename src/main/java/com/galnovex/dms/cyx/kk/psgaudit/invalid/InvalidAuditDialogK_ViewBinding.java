/*
 * Looks up the seven view fields of InvalidAuditDialogK by resource id and clears them again.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, naming
 * the field in its message.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class InvalidAuditDialogK_ViewBinding implements Unbinder {
    private InvalidAuditDialogK target;

    @UiThread
    public InvalidAuditDialogK_ViewBinding(InvalidAuditDialogK target) {
        // Searches the window's decor view, so the activity's content view must already be set, as
        // onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvalidAuditDialogK_ViewBinding(InvalidAuditDialogK target, View source) {
        this.target = target;

        // Each lookup casts to the declared field type; rbtYes and rbtNo are bound as TextView,
        // matching their fields.
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
        target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
        target.rbtYes = Utils.findRequiredViewAsType(source, R.id.rbt_yes, "field 'rbtYes'", TextView.class);
        target.rbtNo = Utils.findRequiredViewAsType(source, R.id.rbt_no, "field 'rbtNo'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvReasonDetail = Utils.findRequiredViewAsType(source, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
        target.layoutReason = Utils.findRequiredViewAsType(source, R.id.layoutReason, "field 'layoutReason'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvalidAuditDialogK target = this.target;
        // Unbinding twice throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.etReason = null;
        target.rbtYes = null;
        target.rbtNo = null;
        target.tvTitle = null;
        target.tvReasonDetail = null;
        target.layoutReason = null;
    }
}
