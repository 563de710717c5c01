/*
 * Builds the whole dialog in code rather than from a layout. builder() creates the views and the
 * Dialog. The setters record which parts are wanted and fill their text. show() turns those
 * records into visibility and opens the window. Because the setters and show() dereference views
 * that only builder() creates, builder() must run first on each instance.
 */
package com.galnovex.dms.cyx.ss.customer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * iOS-style confirm dialog: optional title, a message and up to two buttons. Built with
 * builder(), configured through the chained setters, then show(). A button always dismisses the
 * dialog after running its listener (a null listener only dismisses).
 */
public class IosAlertDialog {

    /**
     * Used both to create every view and to read display metrics for dp() and the window width.
     */
    private final Context context;
    /**
     * Null until builder() runs; setCancelable and the button listeners use it.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private TextView btnNeg;
    private TextView btnPos;
    /**
     * The 1 px vertical rule between the two buttons; show() displays it only when both buttons
     * are shown.
     */
    private View lineButtons;
    /**
     * These four flags hold the setters' requests and are applied only in show(). Calling a setter
     * after show() changes text at once but not visibility until show() runs again.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public IosAlertDialog(Context context) {
        this.context = context;
    }

    public IosAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        // Corner radius of 10 dp; the window background is made transparent further down so these
        // rounded corners are what shows.
        root.setBackground(bg);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        txtTitle.setPadding(dp(15), dp(15), dp(15), 0);
        // Hidden until show(); the message and both buttons also start out hidden.
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        txtMsg = new TextView(context);
        txtMsg.setGravity(Gravity.CENTER);
        txtMsg.setTextColor(Color.BLACK);
        txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        txtMsg.setPadding(dp(15), dp(20), dp(15), dp(20));
        txtMsg.setVisibility(View.GONE);
        root.addView(txtMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xFFD8D8D8);
        // Height 1 px, not 1 dp, so the rule stays a single pixel on any density.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = button(0xFF70767F);
        btnPos = button(0xFF1371F7);
        lineButtons = new View(context);
        lineButtons.setBackgroundColor(0xFFD8D8D8);
        // Width 0 with weight 1 shares the row equally between visible children; a GONE button
        // takes no space, so a single button fills the row.
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, dp(45), 1));
        buttons.addView(lineButtons, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, dp(45), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // Without a transparent window background the default dialog frame would show around
            // the rounded white panel.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 80% of the screen width, like the iOS alert.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public IosAlertDialog setTitle(String title) {
        showTitle = true;
        // A null or empty title still shows the title row, with placeholder text instead of
        // nothing.
        txtTitle.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public IosAlertDialog setMsg(String msg) {
        showMsg = true;
        txtMsg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        return this;
    }

    public IosAlertDialog setCancelable(boolean cancel) {
        // Passes straight to Dialog, so false stops the back key from closing it; requires
        // builder() first.
        dialog.setCancelable(cancel);
        return this;
    }

    public IosAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // Each call replaces the earlier click listener, so only the last listener set is run.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismisses even if the listener throws nothing, and after it returns, so the
                // listener still sees the dialog open.
                dialog.dismiss();
            }
        });
        return this;
    }

    public IosAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        // A null or empty text falls back to a default label, as for the positive button.
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        // An empty message still shows, because setMsg() substitutes placeholder text.
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        // Without any button a lone "确定" closes the dialog.
        if (!showPosBtn && !showNegBtn) {
            // This sets showPosBtn, so the next line shows the button; a second show() keeps it.
            setPositiveButton("确定", null);
        }
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // Shown only with both buttons, e.g. a positive-only dialog has no stray rule at its left
        // edge.
        lineButtons.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * Creates one button in the given text colour. It starts GONE, so a button never set stays
     * hidden.
     */
    private TextView button(int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setVisibility(View.GONE);
        return tv;
    }

    /**
     * Converts dp to px and truncates, e.g. dp(45) at density 2.0 gives 90 and dp(10) at 1.5 gives
     * 15.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
