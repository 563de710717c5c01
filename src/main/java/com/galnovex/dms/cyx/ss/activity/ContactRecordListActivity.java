/*
 * Finds the lv_car list in the activity layout and gives it a CommonAdapter that inflates
 * contact_record_item for each ContactRecordListBean in list. The adapter is built with the
 * context from ContextHelper, not with the activity.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.os.Bundle;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.ContactRecordListBean;
import com.galnovex.dms.cyx.ss.customer.ListViewForScrollView;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.List;

public class ContactRecordListActivity extends BaseActivity {
    private ListViewForScrollView        mListView;
    private List<ContactRecordListBean>  list;
    private CommonAdapter<ContactRecordListBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_record_list);
        initView();
    }

    private void initView() {
        // The cast requires lv_car in activity_contact_record_list to be a ListViewForScrollView;
        // otherwise it throws a ClassCastException.
        mListView = (ListViewForScrollView) findViewById(R.id.lv_car);
        mAdapter=new CommonAdapter<ContactRecordListBean>(ContextHelper.getContext(),list, R.layout.contact_record_item) {
            @Override
            public void convert(ViewHolder holder, ContactRecordListBean item, int position) {
            }
        };
        mListView.setAdapter(mAdapter);
    }
}
