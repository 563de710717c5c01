/*
 * Binds SettingActivity's seven view fields from the layout by id and clears them in unbind. Every
 * lookup goes through the same required-view helper, so any absent id or mismatched class fails at
 * bind time with the field's name in the message. unbind throws if it is called a second time.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so setContentView has to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has another class.
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llDriveTime = Utils.findRequiredViewAsType(source, R.id.ll_drive_time, "field 'llDriveTime'", LinearLayout.class);
        target.reUpdatePassword = Utils.findRequiredViewAsType(source, R.id.re_update_password, "field 'reUpdatePassword'", RelativeLayout.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        target.tvExitLogin = Utils.findRequiredViewAsType(source, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
        target.reExitLogin = Utils.findRequiredViewAsType(source, R.id.re_exit_login, "field 'reExitLogin'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the null check above rejects any repeat call.
        this.target = null;

        // Nulls exactly the seven fields set in the constructor, so the views are no longer
        // reachable through the activity.
        target.tvLeft = null;
        target.tvTitle = null;
        target.llDriveTime = null;
        target.reUpdatePassword = null;
        target.tvAppVersion = null;
        target.tvExitLogin = null;
        target.reExitLogin = null;
    }
}
