/*
 * Connects the dialog's four view fields to views looked up by id in a source view, and clears
 * them again in unbind. The one-argument constructor uses the dialog window's decor view as that
 * source. unbind nulls its own target reference first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.galnovex.dms.cyx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnovex.dms.cyx.ss.wheel.WheelView;

public class BeiqiOrderIdcardDialog_ViewBinding implements Unbinder {

    private BeiqiOrderIdcardDialog target;

    @UiThread
    public BeiqiOrderIdcardDialog_ViewBinding(BeiqiOrderIdcardDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeiqiOrderIdcardDialog_ViewBinding(BeiqiOrderIdcardDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another class. The
        // quoted field name is what that failure message reports.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.wv_tv_title, "field 'tvTitle'",
                TextView.class);
        target.wvBtnSure = Utils.findRequiredViewAsType(source, R.id.wv_btn_sure, "field 'wvBtnSure'",
                TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'",
                ImageView.class);
        target.wv_option = Utils.findRequiredViewAsType(source, R.id.wv_option, "field 'wv_option'",WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeiqiOrderIdcardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wvBtnSure = null;
        target.imgClose = null;
        target.wv_option=null;
    }
}
