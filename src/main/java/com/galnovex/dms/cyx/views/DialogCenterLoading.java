/*
 * Wraps a platform Dialog as a centered, titleless loading indicator whose spinner and tip text
 * are built once in the constructor. Callers can chain setText or setCancelable, then toggle it
 * with show and close, which each check whether the dialog is currently showing first.
 */
package com.galnovex.dms.cyx.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnovex.dms.cyx.myutils.R;

//中央加载提示弹窗
public class DialogCenterLoading {
    private ProgressBar load_progressimg;
    private TextView loadtext;
    private Dialog mDialog;
    private Context context;

    public DialogCenterLoading(Context context) {
        this.context = context;
        mDialog = new Dialog(this.context);
        Window window = mDialog.getWindow();
        // The title feature is requested before setContentView because window features cannot be
        // requested once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.library_base_dialog_center_loading);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.library_base_bg_white_lightgray_corner);
        mDialog.setCancelable(false);
        load_progressimg = (ProgressBar) mDialog.findViewById(R.id.library_base_pb_dialog_center_loading_progress);
        // The animated drawable is applied only from API 23 upward. Older devices keep whatever
        // indeterminate drawable the layout defines.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            load_progressimg.setIndeterminateDrawable(this.context.getApplicationContext().getResources().getDrawable(R.drawable.library_base_dialog_center_loading_anim));
        }
        loadtext = (TextView) mDialog.findViewById(R.id.library_base_tv_dialog_center_loading_tips);
        loadtext.setText(R.string.library_base_center_dialog_loading);
    }

    public DialogCenterLoading setCancelable(boolean flag) {
        mDialog.setCancelable(flag);
        return this;
    }

    public void show() {
        // Skipping an already visible dialog makes repeated show calls harmless.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public boolean isShowing() {
        return this.mDialog.isShowing();
    }

    public boolean close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
        // Returns true whether or not the dialog was actually showing.
        return true;
    }

    public DialogCenterLoading setText(String text) {
        loadtext.setText(text);
        return this;
    }

    public DialogCenterLoading setText(int txt_res) {
        // txt_res must be a string resource id, since it is resolved through the stored context.
        loadtext.setText(context.getResources().getString(txt_res));
        return this;
    }
}
