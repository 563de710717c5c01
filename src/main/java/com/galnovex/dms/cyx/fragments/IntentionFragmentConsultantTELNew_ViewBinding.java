/*
 * Generated ButterKnife binding that sets the fragment's one bound field, iv1, from the inflated
 * view and sets it back to null on unbind.
 */
package com.galnovex.dms.cyx.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;

public class IntentionFragmentConsultantTELNew_ViewBinding implements Unbinder {
    private IntentionFragmentConsultantTELNew target;

    @UiThread
    public IntentionFragmentConsultantTELNew_ViewBinding(IntentionFragmentConsultantTELNew target, View source) {
        this.target = target;

        // Throws if the view has no iv_1, or if iv_1 is not an ImageView.
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntentionFragmentConsultantTELNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before iv1, so a second unbind fails the check above instead of
        // passing silently.
        this.target = null;

        target.iv1 = null;
    }
}
