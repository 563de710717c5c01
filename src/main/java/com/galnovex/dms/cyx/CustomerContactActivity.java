/*
 * Shows the contact list passed in by the launching intent, lets the user edit it, and returns the
 * edited list with result code 10 when they leave by the back key or the left title view. Adapter
 * row clicks either delete an entry, open AddContactActivity to edit it (request 2), or make it
 * the single main contact. The add view opens AddContactActivity for a new entry (request 1), and
 * the ok view opens SelectContactActivity (request 3). onActivityResult merges what comes back
 * into the same list the adapter was built on, then refreshes the adapter. After deletes and
 * additions, if no entry holds the main value, the first entry gets it.
 */
package com.galnovex.dms.cyx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerContactAdapter;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.ss.bean.DelContactBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerContactActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Backing list for the adapter. onCreate replaces this empty list with the intent's list, and
     * the adapter is built with that same reference, so every later edit must be followed by
     * notifyDataSetChanged.
     */
    private List<CustomerContactBean.DataBean> list = new ArrayList<>();
    /**
     * Holds the list returned by the last request-3 result; it is only read inside
     * onActivityResult.
     */
    private List<CustomerContactBean.DataBean> listNew = new ArrayList<>();
    private CustomerContactAdapter adapter;
    /**
     * Reused by the click handlers, so it always holds the last intent they built.
     */
    private Intent intent;
    private String customerType;
    /**
     * Index of the row opened with request 2. The request-2 result replaces the entry at this
     * index, so it must still point at the same row when that result comes back.
     */
    private int positions;
    private int requestCodes;
    /**
     * Set in onCreate and cleared in onDestroy, so it holds the most recently created instance
     * while that instance is alive.
     */
    public static CustomerContactActivity instance;
    /**
     * Phone passed in by the launcher and forwarded to the adapter and to both launched screens.
     */
    private String potentialCustomerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_contact_activity);
        // Must come after setContentView so the @BindView fields resolve against the inflated
        // layout before the listeners and adapter use them.
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        instance = this;
        customerType = getIntent().getStringExtra("customerType");
        potentialCustomerPhone = this.getIntent().getStringExtra("potentialCustomerPhone");
        // The adapter below receives this same list object, so the edits made later in this class
        // are what it displays.
        list = (List<CustomerContactBean.DataBean>) getIntent().getSerializableExtra("customerContactinfoDTOList");
        adapter = new CustomerContactAdapter(this, list, potentialCustomerPhone);
        myListView.setAdapter(adapter);
        tvLeft.setOnClickListener(this);
        // The add view starts selected; onClick flips this pair so the last pressed of the two
        // shows as selected.
        tvAdd.setSelected(true);
        tvOk.setSelected(false);
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance after a newer one was created keeps the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Sends both bottom views to onClick, and routes adapter row clicks by the id of the child
     * view that was clicked.
     */
    private void initListener() {
        tvAdd.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        adapter.setListener(new CustomerContactAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (view.getId() == R.id.ll_delete) {
                    // Removes the entry only locally, with no server call. If the main entry was
                    // removed, the first remaining entry takes the main value: removing index 0 of
                    // [main, other] leaves [other], which becomes main.
                    list.remove(position);
                    if (!isHaveMain() && list.size() > 0) {
                        list.get(0).setIsMain("10041001");
                        adapter.setChecked(0, true);
                    }
                    adapter.notifyDataSetChanged();
                } else if (view.getId() == R.id.ll_item) {
                    // Saved so the request-2 result can replace this same index.
                    positions = position;
                    intent = new Intent(CustomerContactActivity.this, AddContactActivity.class);
                    intent.putExtra("isAdd", false);
                    intent.putExtra("potentialCustomerPhone", potentialCustomerPhone);
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("data", (Serializable) list.get(position));
                    startActivityForResult(intent, 2);
                } else if (view.getId() == R.id.ll_main) {
                    // Leaves exactly one entry with the main value: the clicked index gets
                    // 10041001 and every other index gets 10041002.
                    adapter.setChecked(position, true);
                    list.get(position).setIsMain("10041001");
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIsMain("10041002");
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Sends the entry's potential-customer id and contact id as a JSON body. The row is removed
     * locally only when the response data is exactly "1"; any other data leaves the list
     * unchanged. position is captured when the call starts, so it must still refer to the same
     * entry when the response arrives.
     */
    private void deleteContact(int position) {
        loading.show();
        Map<String, Object> map = new HashMap<>();
        map.put("PotenCustomerId", list.get(position).getPotentialCustomersId());
        map.put("customerId", list.get(position).getContactId());
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .updCustomerFlag(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DelContactBean>(loading, this) {
                    @Override
                    public void onNext(DelContactBean detailBean) {
                        if (!TextUtils.isEmpty(detailBean.getData())){
                            if ("1".equals(detailBean.getData())){
                                loading.close();
                                list.remove(position);
                                if (!isHaveMain() && list.size() > 0) {
                                    list.get(0).setIsMain("10041001");
                                    adapter.setChecked(0, true);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Returns true as soon as any entry's isMain equals 10041001, and false for an empty list.
     * Each value it checks is logged along the way.
     */
    private boolean isHaveMain() {
        for (CustomerContactBean.DataBean data : list) {
            Log.e("isHaveMain==", "isHaveMain: " + data.getIsMain());
            if (!TextUtils.isEmpty(data.getIsMain()) && "10041001".equals(data.getIsMain())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does the same as the tv_left branch of onClick: it returns the current list with result code
     * 10 rather than RESULT_OK, so the caller has to check for 10.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) list);
        setResult(10, intent);
        finish();
    }

    /**
     * trackViewOnClick runs after the switch for every click, including the branch that finishes
     * the activity.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                intent = new Intent();
                intent.putExtra("data", (Serializable) list);
                setResult(10, intent);
                finish();
                break;
            case R.id.tv_add:
                tvAdd.setSelected(true);
                tvOk.setSelected(false);
                intent = new Intent(this, AddContactActivity.class);
                intent.putExtra("isAdd", true);
                intent.putExtra("potentialCustomerPhone", potentialCustomerPhone);
                intent.putExtra("list", (Serializable) list);
                // onActivityResult matches request code 1 to add a new entry.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_ok:
                tvAdd.setSelected(false);
                tvOk.setSelected(true);
                intent = new Intent(this, SelectContactActivity.class);
                intent.putExtra("customerType", customerType);
                intent.putExtra("potentialCustomerPhone", potentialCustomerPhone);
                intent.putExtra("data", (Serializable) list);
                // The request-3 result is used only when SelectContactActivity finishes with code
                // 10, not RESULT_OK.
                startActivityForResult(intent, 3);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requests 1 and 2 need RESULT_OK and request 3 needs result code 10; any other combination is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            requestCodes = 1;
            CustomerContactBean.DataBean resultBean = (CustomerContactBean.DataBean) data.getSerializableExtra("bean");
            if (list.size() == 0) {
                list.add(resultBean);
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (resultBean.getContactorPhone().equals(list.get(i).getContactorPhone())) {
                        list.remove(resultBean);
                    }
                }
                // The returned entry is always appended at the end, so the pass below keeps it
                // over any older entry with the same phone.
                list.add(resultBean);
            }
            // Removes each earlier entry that shares a phone with a later one, so the last
            // occurrence of each phone survives. i-- re-checks the index the removal shifted into.
            // Example: phones [A, B, A]: index 0 matches index 2 and is removed, giving [B, A].
            for (int i = 0; i < list.size() - 1; i++) {//外循环是循环的次数
                for (int j = list.size() - 1; j > i; j--) {  //内循环是 外循环一次比较的次数
                    if (list.get(j).getContactorPhone().equals(list.get(i).getContactorPhone())) {
                        list.remove(i);
                        i--;
                        break;
                    }
                }
            }
            // The list cannot be empty here because an entry was just appended. If the removed
            // duplicate held the main value, index 0 takes it.
            if (!isHaveMain()) {
                list.get(0).setIsMain("10041001");
            }
            adapter.notifyDataSetChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            CustomerContactBean.DataBean resultBean = (CustomerContactBean.DataBean) data.getSerializableExtra("bean");
            // Carries the main value over, so editing the main contact keeps it main when its
            // replacement is stored at positions.
            if ("10041001".equals(list.get(positions).getIsMain())) {
                resultBean.setIsMain("10041001");
            }
            list.set(positions, resultBean);
            adapter.notifyDataSetChanged();
        } else if (resultCode == 10 && requestCode == 3) {
            listNew = (List<CustomerContactBean.DataBean>) data.getSerializableExtra("data");
            List<CustomerContactBean.DataBean> noDuplicateList = new ArrayList<>();
            List<CustomerContactBean.DataBean> newList = new ArrayList<>();
            // Appends each returned entry whose contactId matches none already in list, in the
            // order returned. Example: list ids [1, 2] and returned ids [2, 3] give [1, 2, 3].
            for (int i = 0; i < listNew.size(); i++) {
                CustomerContactBean.DataBean resultBean = listNew.get(i);
                // Counts how many entries in list share this contactId; zero marks the entry as
                // new.
                int l = 0;
                for (int j = 0; j < list.size(); j++) {
                    CustomerContactBean.DataBean listBean = list.get(j);
                    if (resultBean.getContactId().equals(listBean.getContactId())) {
                        noDuplicateList.add(resultBean);
                        l++;
                    }
                }
                if (l == 0) {
                    newList.add(resultBean);
                }
            }
            for (int p = 0; p < newList.size(); p++) {
                list.add(newList.get(p));
            }
            // The size check handles an empty result merged into an empty list; otherwise index 0
            // takes the main value if nothing holds it.
            if (!isHaveMain() && list.size() > 0) {
                list.get(0).setIsMain("10041001");
            }
            adapter.notifyDataSetChanged();
        }
    }

    //List去除重复数据
    public List removeDuplicate(List<CustomerContactBean.DataBean> list) {
        // Removes in place every later element that DataBean.equals matches to an earlier one, and
        // returns the same list. j walks downward, so a removal does not shift the indices still
        // to be checked. Example: [x, y, x]: at i=0, index 2 is removed, giving [x, y].
        for (int i = 0; i < list.size() - 1; i++) {//外循环是循环的次数
            for (int j = list.size() - 1; j > i; j--) {  //内循环是 外循环一次比较的次数
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


}
