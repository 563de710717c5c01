/*
 * Searches appointment and visit records by phone number or customer name and shows the results in
 * pages in a RecyclerView. Typing toggles a clear button. The keyboard's search action resets
 * paging and queries page 1, pull-to-refresh reloads page 1, and load-more requests the next page
 * and appends it. Every response is appended to myAppointmentListBean, the list the adapter reads,
 * so clearing that list and notifying the adapter empties the view. onStart rebuilds the adapter
 * and reruns the current query each time the screen becomes visible, and the static instance gives
 * other code access to the live screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.QiantaiSearchAdapter;
import com.galnovex.dms.cyx.bean.MyAppointmentBean;
import com.galnovex.dms.cyx.lhy.need.activity.NeedToDoDetailsActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.KeyboardUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;

import java.util.ArrayList;
import java.util.List;

public class QitanTaiSearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher
        , OnRefreshLoadMoreListener, TextView.OnEditorActionListener {
    /**
     * This points to the most recently created search screen. It is cleared when that screen is destroyed.
     */
    public static QitanTaiSearchActivity instance = null;

    @BindView(R.id.et_search)
            EditText etSearch;
    @BindView(R.id.tv_cancel)
            TextView tvCancel;
    @BindView(R.id.recycle_view)
            RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
            SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_delete)
            TextView tvDelete;
    @BindView(R.id.tip_view)
    TipView mTipView;
    @BindView(R.id.ll_have_data_qiantai)
    LinearLayout llHaveDataQiantai;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    /**
     * Pages start at 1 and onLoadMore increases the number, while size is the page length sent
     * with each request.
     */
    private int current = 1;
    private int size = 10;
    /**
     * These filters are sent as empty strings, and in this screen only mobileOrCustomerName
     * changes.
     */
    private String consultant = "";
    private String contectName = "";
    private String intentLevel = "";
    private String invitationsDate = "";
    private String invitationsDateEnd = "";
    private String isArrived = "";
    private String mobileOrCustomerName = "";
    private String customerType = "";
    private String today = "";
    private String future = "";
    private String receptionStatus="";//客流状态
    private String receptionType="";//客流类型
    private String overdate = "";
    /**
     * Every request asks for descending order.
     */
    private String sort = "desc";
    /**
     * The adapter is given this list itself, so each clear or addAll must be followed by
     * notifyDataSetChanged for the screen to match.
     */
    private List<MyAppointmentBean.DataBean.RecordsBean> myAppointmentListBean = new ArrayList<>();
    private QiantaiSearchAdapter adapterReception;
    private LinearLayoutManager manager;
    /**
     * Set in beforeTextChanged and read in afterTextChanged to tell whether the box has just been
     * emptied.
     */
    private String beforeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiantai_search_activity);
        ButterKnife.bind(this);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        // The clear button stays hidden until onTextChanged sees text.
        tvDelete.setVisibility(View.GONE);
        instance=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points here, so destroying an older screen does not
        // wipe a newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen. It rebuilds the adapter and, if the box has
        // text, clears the list and queries again. current is reset to 1 first, so that query
        // starts from the first page.
        mobileOrCustomerName = etSearch.getText().toString().trim();
        // The adapter is built before the query so that onNext has an adapter to notify.
        setData();
        if (!TextUtils.isEmpty(mobileOrCustomerName)) {
            myAppointmentListBean.clear();
            current = 1;
            doActionMyAppointment();
        }
        //设置RecyclerView样式为listView
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(manager);
        initListener();

    }

    //获取我的待办中的我的预约
    private void doActionMyAppointment() {
        // The same loading dialog goes to CommonSubscriber with the request.
        loading.show();
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getMyAppointmentList(current,
                        mobileOrCustomerName,
                        customerType,
                        today,
                        future,
                        receptionStatus,
                        receptionType,
                        overdate,
                        size,
                        sort)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MyAppointmentBean>(loading, QitanTaiSearchActivity.this) {

                    @Override
                    public void onNext(MyAppointmentBean bean) {
                        // Checked for null because the bound field may already be cleared when the
                        // response arrives.
                        if (smartRefreshLayout != null) {
                            // Both are finished because one method serves refresh and load-more
                            // alike.
                            smartRefreshLayout.finishRefresh(true);
                            smartRefreshLayout.finishLoadMore(true);
                        }
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                // Records are appended, so page 2 follows page 1 in the same list,
                                // and getRecords must not be null.
                                myAppointmentListBean.addAll(bean.getData().getRecords());

                                // Only the first page switches between the results panel and the
                                // no-results panel and shows a tip, and later pages only append.
                                if (current == 1) {

                                    if (bean.getData().getRecords().size() == 0) {
                                        mTipView.show("无更多新内容");
                                        llHaveDataQiantai.setVisibility(View.GONE);
                                        llNoSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        llHaveDataQiantai.setVisibility(View.VISIBLE);
                                        llNoSearch.setVisibility(View.GONE);
                                        // The tip uses the server total rather than the page
                                        // count, so with 23 matches and size 10 it reports 23
                                        // while 10 rows are shown.
                                        mTipView.show("更新了" + bean.getData().getTotal() + "条新内容");
                                    }
                                }
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.finishRefresh(true);
                                    smartRefreshLayout.finishLoadMore(true);
                                }
                                adapterReception.notifyDataSetChanged();

                            }

                        }
                    }
                });
    }

    //给我的待办 我的预约 设置recyclerview的adapter
    private void setData() {
        //我的待办-我的预约-RecylerView的adapter
        adapterReception = new QiantaiSearchAdapter(this, myAppointmentListBean, "0",mobileOrCustomerName);
        recycleView.setAdapter(adapterReception);

        //item点击事件
        adapterReception.setOnItemClickListener(new QiantaiSearchAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    //我的待办 我的预约 item
                    case R.id.linearLayout:
                        Intent i = new Intent(QitanTaiSearchActivity.this, NeedToDoDetailsActivity.class);
                        i.putExtra("actionId", myAppointmentListBean.get(position).getId());
                        i.putExtra("mobilePhone", myAppointmentListBean.get(position).getMobilePhone());
                        // The details screen receives empty strings for remark and orgId.
                        i.putExtra("remark", "");
                        i.putExtra("orgId", "");
                        startActivity(i);
                }
            }
        });
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        // onStart runs this on every visit, and each call adds the text watcher again.
        etSearch.addTextChangedListener(this);
        tvDelete.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_delete:
                // Emptying the box runs the text watcher, which hides this button and clears the
                // results in afterTextChanged.
                etSearch.setText("");

                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /*输入框状态：*/
    // 在执行前，记录更改前的内容
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s.toString();
    }

    // 在执行中，在文本的起始位置，before个字符已经被新的有count个字符长度的文本所取代
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown whenever the box holds at least one character.
        if (s.length() != 0) {
            tvDelete.setVisibility(View.VISIBLE);

        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    // 在执行后，文本变化后的内容
    @Override
    public void afterTextChanged(Editable s) {
        // The list is cleared only when the box has just become empty. Deleting "138" to "" gives
        // beforeText "138", which differs from "", so the list clears, while typing by itself
        // never searches.
        if (s.length() == 0) {
            if (!beforeText.equals(s.toString())) {
                mobileOrCustomerName = etSearch.getText().toString().trim();
                myAppointmentListBean.clear();
                adapterReception.notifyDataSetChanged();

            }
        }
    }


    /*下拉刷新和上拉加载*/
    //紧随其后会加载SmartRefreshLayout.finishLoadMore操作
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so the first load-more fetches page 2.
        current++;
        doActionMyAppointment();
    }

    //紧随其后会加载SmartRefreshLayout.finishRefresh操作
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh clears the list and starts again from page 1 with the current term.
        myAppointmentListBean.clear();
        adapterReception.notifyDataSetChanged();
        current = 1;
        doActionMyAppointment();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (view.getId()) {
            case R.id.et_search:
                // Only the keyboard's search action runs a query, and other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        mobileOrCustomerName = etSearch.getText().toString().trim();
                        myAppointmentListBean.clear();
                        current = 1;
                        // size is reset to 10 and the adapter is rebuilt with the new term before
                        // page 1 is requested.
                        size = 10;
                        setData();
                        doActionMyAppointment();

                    } else {
                        // An empty query makes no request and only clears the results and hides
                        // the keyboard.
                        mobileOrCustomerName = etSearch.getText().toString().trim();
                        myAppointmentListBean.clear();
                        adapterReception.notifyDataSetChanged();
                        KeyboardUtils.hideKeyboard(etSearch);


                    }
                }
                break;
        }
        // Returning false lets the default editor-action handling continue.
        return false;
    }
}
