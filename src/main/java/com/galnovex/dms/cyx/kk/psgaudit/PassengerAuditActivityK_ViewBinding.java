/*
 * Wires PassengerAuditActivityK to its layout. It fills the pager and both tab labels, and routes
 * clicks on the two labels, the back icon and the search icon to invalidEvent, transferEvent,
 * backEvent and searchEvent. Each clicked view is kept in a field so unbind can detach its
 * listener.
 */
package com.galnovex.dms.cyx.kk.psgaudit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class PassengerAuditActivityK_ViewBinding implements Unbinder {
    private PassengerAuditActivityK target;

    /**
     * These clicked views are kept only for unbind; the two label views are also stored in the
     * activity.
     */
    private View view2131298530;
    private View view2131298781;
    private View view2131296925;
    private View view2131296865;

    @UiThread
    public PassengerAuditActivityK_ViewBinding(PassengerAuditActivityK target) {
        // Looks up views from the window's decor view, so it must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PassengerAuditActivityK_ViewBinding(final PassengerAuditActivityK target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The label view is found once and used both as the field and as the click source;
        // castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_invalid_audit, "field 'tvInvalidAudit' and method 'invalidEvent'");
        target.tvInvalidAudit = Utils.castView(view, R.id.tv_invalid_audit, "field 'tvInvalidAudit'", TextView.class);
        view2131298530 = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it,
        // which keeps a fast double tap from running invalidEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invalidEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_audit, "field 'tvTransferAudit' and method 'transferEvent'");
        target.tvTransferAudit = Utils.castView(view, R.id.tv_transfer_audit, "field 'tvTransferAudit'", TextView.class);
        view2131298781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.transferEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'backEvent'");
        view2131296925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "method 'searchEvent'");
        view2131296865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerAuditActivityK target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvInvalidAudit = null;
        target.tvTransferAudit = null;

        // Listeners are removed so the views stop calling into the activity after unbind.
        view2131298530.setOnClickListener(null);
        view2131298530 = null;
        view2131298781.setOnClickListener(null);
        view2131298781 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
        view2131296865.setOnClickListener(null);
        view2131296865 = null;
    }
}
