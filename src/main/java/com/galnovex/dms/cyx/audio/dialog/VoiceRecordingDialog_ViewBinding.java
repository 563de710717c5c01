/*
 * Connects the dialog's button, blur view and status text to views in its inflated layout and
 * routes button clicks to onViewClicked. The constructor fills the fields, and unbind clears them
 * and the click listener; unbind can run only once.
 */
package com.galnovex.dms.cyx.audio.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.audio.view.BlurMaskView;

public class VoiceRecordingDialog_ViewBinding implements Unbinder {
    private VoiceRecordingDialog target;

    private View recordingBtnView;

    @UiThread
    public VoiceRecordingDialog_ViewBinding(final VoiceRecordingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks the view; clicks
        // pass through a debouncing listener that drops rapid repeats.
        view = Utils.findRequiredView(source, R.id.btn_recording, "field 'mRecordingBtn' and method 'onViewClicked'");
        target.mRecordingBtn = Utils.castView(view, R.id.btn_recording, "field 'mRecordingBtn'", Button.class);
        recordingBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurMaskView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceRecordingDialog target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordingBtn = null;
        target.blurView = null;
        target.mStatusTv = null;

        recordingBtnView.setOnClickListener(null);
        recordingBtnView = null;
    }
}
