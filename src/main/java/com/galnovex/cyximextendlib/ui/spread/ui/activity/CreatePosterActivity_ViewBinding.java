/*
 * Binds the nine view fields of CreatePosterActivity by id and routes clicks on cpa_ll_upload to
 * onViewClicked; unbind undoes both. With the one-argument constructor the lookup root is the
 * window's decor view.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnovex.cyximextendlib.R;

public class CreatePosterActivity_ViewBinding implements Unbinder {
    private CreatePosterActivity target;

    @UiThread
    public CreatePosterActivity_ViewBinding(CreatePosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePosterActivity_ViewBinding(CreatePosterActivity target, View source) {
        this.target = target;

        // Each call finds a view by id and casts it to the field's type. It throws with the field
        // name if the view is missing or of the wrong type.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.cpaIvPosterImage = Utils.findRequiredViewAsType(source, R.id.cpa_iv_posterImage, "field 'cpaIvPosterImage'", ImageView.class);
        target.cpaIvSmallCode = Utils.findRequiredViewAsType(source, R.id.cpa_iv_smallCode, "field 'cpaIvSmallCode'", ImageView.class);
        target.cpaTvUserName = Utils.findRequiredViewAsType(source, R.id.cpa_tv_userName, "field 'cpaTvUserName'", TextView.class);
        target.cpaTvPhone = Utils.findRequiredViewAsType(source, R.id.cpa_tv_phone, "field 'cpaTvPhone'", TextView.class);
        target.cpaTvCompany = Utils.findRequiredViewAsType(source, R.id.cpa_tv_company, "field 'cpaTvCompany'", TextView.class);
        target.cpaTvAddress = Utils.findRequiredViewAsType(source, R.id.cpa_tv_address, "field 'cpaTvAddress'", TextView.class);
        target.cpaCvPosterView = Utils.findRequiredViewAsType(source, R.id.cpa_cv_posterView, "field 'cpaCvPosterView'", CardView.class);
        // This view is looked up without a cast because only its click listener is needed. It is
        // kept in a field so that unbind can detach that listener.
        view2131492973 = Utils.findRequiredView(source, R.id.cpa_ll_upload, "method 'onViewClicked'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
        // uploads.
        view2131492973.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The call goes through the target captured at construction, not this.target,
                // which unbind sets to null.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePosterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.cpaIvPosterImage = null;
        target.cpaIvSmallCode = null;
        target.cpaTvUserName = null;
        target.cpaTvPhone = null;
        target.cpaTvCompany = null;
        target.cpaTvAddress = null;
        target.cpaCvPosterView = null;

        // The listener holds a reference to the activity, so removing it lets the activity be
        // released once it is unbound.
        view2131492973.setOnClickListener(null);
        view2131492973 = null;
    }

    private View view2131492973;
}
