/*
 * Hosts the IM message list screen: on creation it applies the dark status bar mode, reads the
 * stored JWT and employee name through SPUtils with the Constants.IM keys, and passes them to
 * GalnoVexIMExtend.init. Only after that call returns does it place a new MessageListFragment into
 * the fragment_content container.
 */
package com.galnovex.cyximextendlib;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galnovex.baselibrary.BaseApplication;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.app.Constants.IM;
import com.galnovex.cyximextendlib.ui.im.fragment.MessageListFragment;
import com.galnovex.cyximextendlib.ui.init.GalnoVexIMExtend;

public class MainIMActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Binding has to come after setContentView, because the annotated views only exist once
        // the layout is inflated.
        ButterKnife.bind(this);
        StatusBarUtil.darkMode(this, true);

        String jwt = SPUtils.get(IM.JWT);
        String employeeName = SPUtils.get(IM.EMPLOYEE_NAME);
        // The literal "cyx" has the same value as Constants.APP_TYPE, so changing one without the
        // other makes them disagree.
        GalnoVexIMExtend.init(BaseApplication.getInstance(), employeeName, "cyx", jwt);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Using replace rather than add means a recreated activity, which runs onCreate again,
        // swaps in a fresh fragment instead of stacking a second one over the restored copy.
        transaction.replace(R.id.fragment_content, MessageListFragment.newInstance());
        transaction.commit();
    }
}
