/*
 * Shows the order edit layout and nothing else: it reads no extras and binds no views or
 * listeners.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;

import com.galnovex.dms.cyx.utils.BaseActivity;

public class OrderEditActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_edit_activity);
    }
}
