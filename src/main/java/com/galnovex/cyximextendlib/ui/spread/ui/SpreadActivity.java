/*
 * Shows one SpreadFragment inside contentLayout under a dark status bar. All setup runs in
 * initToolbar, and initEventAndData is left empty, so this screen loads no data of its own.
 */
package com.galnovex.cyximextendlib.ui.spread.ui;

import android.support.v4.app.FragmentTransaction;

import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.SpreadFragment;

public class SpreadActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spread;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        if (getSupportFragmentManager().findFragmentById(R.id.contentLayout) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added only when contentLayout holds none yet, so a restored
            // SpreadFragment is kept rather than stacked.
            transaction.add(R.id.contentLayout, SpreadFragment.newInstance());
            // commit() schedules the add rather than running it at once, so the fragment attaches
            // after initToolbar returns.
            transaction.commit();
        }
    }

    @Override
    protected void initEventAndData() {

    }
}
