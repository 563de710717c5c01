/*
 * Connects the phone-binding activity's nine view fields to views looked up by id in a source
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as that source. The constructor must run before the activity reads any of these
 * fields, since they stay null until it assigns them.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.CountDownView;

public class BindMobilephoneActivity_ViewBinding implements Unbinder {

    private BindMobilephoneActivity target;

    @UiThread
    public BindMobilephoneActivity_ViewBinding(BindMobilephoneActivity target) {
        // The decor view is the window's root, so every id set by the activity's layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobilephoneActivity_ViewBinding(BindMobilephoneActivity target, View source) {
        this.target = target;

        // Each lookup fails at once when the id is missing or the view has a different class. The
        // quoted field name is what the failure message reports.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'",
                TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.etActivityLoginUsernameInput = Utils.findRequiredViewAsType(source,
                R.id.et_activity_login_username_input, "field 'etActivityLoginUsernameInput'", EditText.class);
        // The verify-code view must be a CountDownView, since the activity calls its countdown
        // methods.
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code,
                "field 'tvGetVerifyCode'", CountDownView.class);
        target.activityLoginUsernameLayout = Utils.findRequiredViewAsType(source,
                R.id.activity_login_username_layout, "field 'activityLoginUsernameLayout'", LinearLayout.class);
        target.etActivityLoginPasswordInput = Utils.findRequiredViewAsType(source,
                R.id.et_activity_login_password_input, "field 'etActivityLoginPasswordInput'", EditText.class);
        target.activityLoginPasswordLayout = Utils.findRequiredViewAsType(source,
                R.id.activity_login_password_layout, "field 'activityLoginPasswordLayout'", LinearLayout.class);
        target.btnActivityLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login,
                "field 'btnActivityLoginLogin'", TextView.class);
        target.mSignAwardTimeLayout = Utils.findRequiredViewAsType(source, R.id.mSignAward_timeLayout,
                "field 'mSignAwardTimeLayout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindMobilephoneActivity target = this.target;
        // The target reference is cleared before the fields, so a second unbind throws
        // IllegalStateException instead of nulling already-cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.etActivityLoginUsernameInput = null;
        target.tvGetVerifyCode = null;
        target.activityLoginUsernameLayout = null;
        target.etActivityLoginPasswordInput = null;
        target.activityLoginPasswordLayout = null;
        target.btnActivityLoginLogin = null;
        target.mSignAwardTimeLayout = null;
    }
}
