/*
 * Demo screen that shows a ListView of PurOrderBean items through ParentAdapter.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.listviewtolistview.ParentAdapter;
import com.galnovex.dms.cyx.ss.listviewtolistview.PurOrderBean;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.ArrayList;

public class DemoListViewActivity extends BaseActivity {

    private ListView listView;
    private ParentAdapter parentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_list_view);
        init();
    }

    private void init() {
        // qiantao_lv must exist in activity_demo_list_view, or listView is null and setAdapter
        // throws.
        listView = (ListView) findViewById(R.id.qiantao_lv);
        // The adapter is given a new empty list, so the screen starts with no rows.
        ArrayList<PurOrderBean> list = new ArrayList<PurOrderBean>();
        parentAdapter = new ParentAdapter(list, this);
        listView.setAdapter(parentAdapter);
    }

}
