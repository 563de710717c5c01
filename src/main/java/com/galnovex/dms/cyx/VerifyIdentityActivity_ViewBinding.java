/*
 * Connects seven views of VerifyIdentityActivity to its fields by id when constructed, and sets
 * all of them back to null in unbind, after which the binding holds no reference to the activity.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.utils.CountDownView;

/**
 * Holds the activity only between construction and unbind.
 */
public class VerifyIdentityActivity_ViewBinding implements Unbinder {
    private VerifyIdentityActivity target;

    @UiThread
    public VerifyIdentityActivity_ViewBinding(VerifyIdentityActivity target) {
        // Lookups search the activity window's decor view when no root view is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyIdentityActivity_ViewBinding(VerifyIdentityActivity target,
            View source) {
        this.target = target;

        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etActivityLoginUsernameInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_username_input, "field 'etActivityLoginUsernameInput'", EditText.class);
        // tv_get_verify_code must be a CountDownView in the layout, or the lookup throws during
        // binding.
        target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", CountDownView.class);
        target.etActivityLoginPasswordInput = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password_input, "field 'etActivityLoginPasswordInput'", EditText.class);
        target.btnActivityLoginLogin = Utils.findRequiredViewAsType(source, R.id.btn_activity_login_login, "field 'btnActivityLoginLogin'", TextView.class);
        // mSignAward_timeLayout is bound as a TextView, so the layout must declare a TextView or
        // subclass for that id.
        target.mSignAwardTimeLayout = Utils.findRequiredViewAsType(source, R.id.mSignAward_timeLayout, "field 'mSignAwardTimeLayout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyIdentityActivity target = this.target;
        // A second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.etActivityLoginUsernameInput = null;
        target.tvGetVerifyCode = null;
        target.etActivityLoginPasswordInput = null;
        target.btnActivityLoginLogin = null;
        target.mSignAwardTimeLayout = null;
    }
}
