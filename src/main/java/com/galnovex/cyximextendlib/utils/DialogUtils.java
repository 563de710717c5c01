/*
 * Configures Dialog windows, either clearing the background so only the dialog's own layout draws
 * or docking them full width at the bottom with the dialogAnim window animation. Also builds a
 * JSON body for OkHttp requests.
 */
package com.galnovex.cyximextendlib.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galnovex.cyximextendlib.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DialogUtils {

    /**
     * 处理特殊Dialog 去除背景颜色
     *
     * @param dialog dialog
     */
    public static void initDialogAttribute(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 初始化底部显示的Dialog
     *
     * @param dialog dialog
     */
    public static void initBottomDialog(Dialog dialog) {
        // Keeps the window's default decor padding.
        initBottomDialog(dialog, true);
    }

    /**
     * 初始化底部显示的Dialog
     *
     * @param dialog      dialog
     * @param havePadding 是否保留窗口内边距
     */
    public static void initBottomDialog(Dialog dialog, boolean havePadding) {
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        // Zeroing the decor padding lets the content reach the screen edges; keeping it leaves a
        // gap around the dialog.
        if (!havePadding) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);
        }
        // Set last so the width spans the screen while the height follows the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 创建请求体
     *
     * @param jsonStr 传入的请求参数
     */
    public static RequestBody createRequestBody(String jsonStr) {
        // The charset in the media type makes OkHttp encode jsonStr as UTF-8.
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        return RequestBody.create(JSON, jsonStr);
    }
}
