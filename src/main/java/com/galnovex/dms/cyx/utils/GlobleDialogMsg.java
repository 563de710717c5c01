/*
 * Shows a tappable message banner along the top of the screen. builder() inflates
 * globle_dialog_msg and creates the Dialog; setContent and setState fill the two text views, and
 * setLayoutClick makes the whole message area a button that runs the caller's listener and then
 * closes the dialog. show() displays the dialog and then sets its window to full width, top
 * gravity and a transparent background. dismiss() closes it and drops the Dialog, so the instance
 * needs builder() again before it can be shown.
 */
package com.galnovex.dms.cyx.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;

/**
 * 自定义全局的消息提醒
 */

public class GlobleDialogMsg {
    private Dialog dialog;
    public Context context;
    private TextView tv_mgs_state,tv_content;
    private LinearLayout ll_msg;

    public GlobleDialogMsg(Context context) {
        this.context = context;
    }

    public GlobleDialogMsg builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.globle_dialog_msg, null);
        tv_mgs_state = (TextView) view.findViewById(R.id.tv_mgs_state);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        ll_msg = (LinearLayout) view.findViewById(R.id.ll_msg);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Both branches pass the message to setText as given, so empty and null text are shown as they
     * are.
     */
    public GlobleDialogMsg setContent(String message) {
        if ("".equals(message)) {
            tv_content.setText(message);
        } else {
            tv_content.setText(message);
        }
        return this;
    }

    /**
     * An empty state clears the label; any other value, including null, goes to setText unchanged.
     */
    public GlobleDialogMsg setState(String state) {
        if ("".equals(state)) {
            tv_mgs_state.setText("");
        } else {
            tv_mgs_state.setText(state);
        }
        return this;
    }

    /**
     * The listener is attached to the container, so a tap anywhere in the message area counts; the
     * dialog dismisses after the callback whether or not one was given.
     */
    public GlobleDialogMsg setLayoutClick(final View.OnClickListener listener){
        ll_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                //点击后，不管有没有回调接口，弹窗都会消失
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    /**
     * The window attributes are changed after dialog.show(), overriding the theme's size: full
     * screen width, height wrapped to the content.
     */
    public void show() {
        dialog.show();
        //设置窗口宽高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        //设置弹窗在上面显示和背景透明
        dialog.getWindow().setGravity(Gravity.TOP);

        // A transparent window background leaves only the inflated layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * The null check makes repeated calls harmless; once the field is null, show() and
     * setLayoutClick's dismiss would throw until builder() runs again.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
