/*
 * Builds and shows a single update prompt from the dialog_logout layout. builder() has to run
 * first, because it inflates the layout, looks up the views and creates the Dialog that every
 * setter and show() use. setTitle, setMsg and setPositiveButton fill those views and set flags
 * recording that they ran. show() passes those flags to setLayout(), which makes the configured
 * views visible and fills defaults, including a dismiss-only button, for anything left unset, then
 * displays the dialog.
 */
package com.galnovex.dms.cyx.utils;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppUpdateBean;

/**
 * 自定义全局的alertdialog
 */

public class GlobleDialog {
    /**
     * These views belong to this instance; builder() binds them to this dialog's layout.
     */
    private TextView tv_version_num, tvOk, tvCancel, message, lv_content;
    /**
     * Created in builder(); each setter, listener setter and show() dereferences it (or the views
     * bound alongside it), so calling them before builder() throws NullPointerException.
     */
    private Dialog dialog;
    private String url;
    /**
     * Flags recording which setters ran; only setLayout() reads them, when show() is called.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean  showNegBtn= false;
    private Context context;
    public GlobleDialog(Context context) {
        this.context = context;
    }

    public GlobleDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        tv_version_num= view.findViewById(R.id.tv_version_num);
        // 获取自定义Dialog布局中的控件
        tvOk = (TextView) view.findViewById(R.id.yes);
        tvCancel = (TextView) view.findViewById(R.id.no);
        message = (TextView) view.findViewById(R.id.message);
        lv_content= view.findViewById(R.id.lv_content);
        tvOk.setSelected(true);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    public GlobleDialog setTitle(String title) {
        showTitle = true;
        // An empty title falls back to the default heading text; null is not equal to "" and goes
        // to setText unchanged.
        if ("".equals(title)) {
            message.setText("更新内容");
        } else {
            message.setText(title);
        }
        return this;
    }
    @SuppressLint("SetTextI18n")
    public GlobleDialog setMsg(AppUpdateBean bean) {
        showMsg = true;
        // The version is prefixed with "V", so a version number of 2.3.1 is shown as "V2.3.1"; a
        // null bean throws here.
        tv_version_num.setText("V"+bean.getVersionNo());
        lv_content.setText(bean.getRemark());
        return this;
    }

    public GlobleDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public GlobleDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        // An empty label falls back to the default update label, mirroring setTitle.
        if ("".equals(text)) {
            tvOk.setText("立即更新");
        } else {
            tvOk.setText(text);
        }
        // The caller's listener runs first, then the dialog always dismisses, and the click is
        // reported to the tracking helper last.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                //点了按钮，不管有没有回调接口，弹窗都会消失
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
        dialog.setOnDismissListener(onDismiss);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener onKey) {
        dialog.setOnKeyListener(onKey);
    }
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
    /**
     * Decides visibility and defaults from the flags; it runs from show() so it sees every setter
     * called before that point.
     */
    private void setLayout() {
        // With neither title nor message set, the heading shows the default text so the dialog
        // never appears without a heading.
        if (!showTitle && !showMsg) {
            message.setText("更新内容");
            message.setVisibility(View.VISIBLE);

        }

        if (showTitle) {
            message.setVisibility(View.VISIBLE);
        }

        if (showMsg) {
            lv_content.setVisibility(View.VISIBLE);
        }

        // No button was configured, so the confirm view gets the default label and a listener that
        // only dismisses the dialog.
        if (!showPosBtn && !showNegBtn) {
            tvOk.setText("立即更新");
            tvOk.setVisibility(View.VISIBLE);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Whenever a positive button was configured the confirm view is made visible; this branch
        // and the next both do that.
        if (showPosBtn && showNegBtn) {
            tvOk.setVisibility(View.VISIBLE);
        }
        if (showPosBtn && !showNegBtn) {
            tvOk.setVisibility(View.VISIBLE);
        }

    }

    /**
     * setLayout() must come before dialog.show() so the views reflect every setter; calling show()
     * again reapplies the same layout.
     */
    public void show() {
        setLayout();
        dialog.show();
    }
}
