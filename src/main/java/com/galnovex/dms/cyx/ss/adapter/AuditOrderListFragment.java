/*
 * Shows a paged, searchable list of manager sale orders fetched through CustomerApi, with
 * pull-to-refresh and load-more. All records pile up in one list that also backs the adapter. Each
 * full reload (on start, on pull-down, on the search action or on a local "refresh" broadcast)
 * resets the page to 1 and clears that list before fetching, while load-more advances the page and
 * appends. getManagerOrderList is the only network path: it appends the returned records, shows a
 * count tip for page 1, ends the refresh and load-more animations and notifies the adapter.
 * Tapping a row opens OrderApprovalActivity with that row's ids.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.OrderApprovalActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.ManagerOrderListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.NumberUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.List;

public class AuditOrderListFragment extends BaseFragment implements TextWatcher, OnRefreshLoadMoreListener {

    /**
     * Shared by reference with mAdapter: cleared for full reloads and appended to by each page
     * response, so the adapter must be notified after every change.
     */
    private List<ManagerOrderListBean.DataBean.RecordsBean> managerOrderListBean = new ArrayList<>();
    private BaseQuickAdapter<ManagerOrderListBean.DataBean.RecordsBean, BaseViewHolder> mAdapter;
    @BindView(R.id.manager_sale_order)
    RecyclerView managerSaleOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tip_view)
    TipView mTipView;
    /**
     * Keyword sent with every request; it stays null until the search action sets it, and it is
     * then kept for later refreshes and load-more.
     */
    private String search;
    /**
     * 1-based page number sent to the API; size fixes each page at 10 records.
     */
    private int current = 1;
    private int size = 10;
    Unbinder unbinder;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before onStart's first request calls loading.show(); the same dialog is
        // handed to CommonSubscriber.
        loading = new DialogCenterLoading(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so no container layout params are applied to the root view.
        View view = inflater.inflate(R.layout.fragment_audit_order_list, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting again from page 1 with an empty list keeps a return to this fragment from
        // appending a second copy of page 1.
        current = 1;
        managerOrderListBean.clear();
        getManagerOrderList();
        initView();
    }

    private void initView() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        managerSaleOrder.setLayoutManager(linearLayoutManager);

        // The adapter reads managerOrderListBean directly, so a clicked position indexes into the
        // same list the click listener uses.
        mAdapter = new BaseQuickAdapter<ManagerOrderListBean.DataBean.RecordsBean, BaseViewHolder>(R.layout.item_order_list_manager, managerOrderListBean) {
            @Override
            protected void convert(BaseViewHolder viewHolder, ManagerOrderListBean.DataBean.RecordsBean self) {

                viewHolder.setText(R.id.tv_order_num, "订单编号：" + self.getSoNO());
                viewHolder.setText(R.id.tv_user_name, self.getCustomerName());
                viewHolder.setText(R.id.tv_car_style, self.getBrandSeriesModelPackageColor());

                // Each of the three codes picks its own background; any other value sets no
                // background in this call.
                if (self.getGender() == 10021001) {
                    viewHolder.setBackgroundRes(R.id.tv_sex, R.mipmap.icon_male);
                } else if (self.getGender() == 10021002) {
                    viewHolder.setBackgroundRes(R.id.tv_sex, R.mipmap.icon_female);
                } else if (self.getGender() == 10021003) {
                    viewHolder.setBackgroundRes(R.id.tv_sex, R.drawable.icon_sex_empty);
                }

                viewHolder.setText(R.id.tv_order_price, " \uffe5" + NumberUtils.doubleToString(self.getOrderSum()));
                // Concatenating with "" turns a null name into the text "null" instead of passing
                // null to setText.
                viewHolder.setText(R.id.tv_sale_person, "" + self.getConsulTantName());
            }
        };
        managerSaleOrder.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Both extras travel as strings built by appending ""; for example, soNoId 57 is
                // sent as "57".
                int soNoId = managerOrderListBean.get(position).getSoNoId();
                startActivity(new Intent(ContextHelper.getContext(), OrderApprovalActivity.class)
                        .putExtra("soNoId", soNoId + "")
                        .putExtra("recordVersion", managerOrderListBean.get(position).getRecordVersion() + ""));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        etSearch.addTextChangedListener(this);

        // Only the IME search action starts a query: the trimmed text becomes search, the list is
        // cleared and page 1 is fetched. Returning true consumes that action, and any other action
        // returns false so default handling runs.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString().trim();
                    managerOrderListBean.clear();
                    current = 1;
                    getManagerOrderList();
                    return true;
                }
                return false;
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver registered in onActivityCreated is removed here and nulled, so a later call
        // does not unregister it again.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        // After this, ButterKnife's unbind sets mTipView and refreshLayout to null, which is why
        // the response handler checks them.
        unbinder.unbind();
    }

    /**
     * The TextWatcher callbacks are empty, so typing alone never searches; only the editor's
     * search action does.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Requests page current with the given search and size, showing the loading dialog first;
     * CommonSubscriber receives the dialog along with the context. The response is appended to the
     * existing list, so callers clear the list and reset current before a fresh load.
     */
    private void getManagerOrderList() {
        loading.show();
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getManagerOrderList(search, current, size).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ManagerOrderListBean>(loading, getContext()) {
            @Override
            public void onNext(ManagerOrderListBean managerOrderListBean) {
                // Records are added only when the response reports success and carries data; in
                // any other case the list and the views are left as they were.
                if (managerOrderListBean.isSuccess() && managerOrderListBean.getData() != null) {
                    for (int i = 0; i < managerOrderListBean.getData().getRecords().size(); i++) {
                        AuditOrderListFragment.this.managerOrderListBean.add(managerOrderListBean.getData().getRecords().get(i));
                    }
                    // The tip appears only for page 1: 7 records give the count tip with 7, and 0
                    // records give the no-new-content text. Later pages show no tip.
                    if (current == 1 && mTipView != null) {
                        if (managerOrderListBean.getData().getRecords().size() == 0) {
                            mTipView.show("无更多新内容");
                        } else {
                            mTipView.show("更新了" + managerOrderListBean.getData().getRecords().size() + "条新内容");
                        }
                    }
                    // Both finish calls run no matter which gesture started the request; the null
                    // check covers a response that arrives after the views were unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Advances the page and appends to the list; after page 1 and two load-mores, current is 3
        // and the list holds up to 30 records.
        current++;
        getManagerOrderList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-down reload: back to page 1 with an empty list, as in onStart.
        current = 1;
        managerOrderListBean.clear();
        getManagerOrderList();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app with
        // this action reach the receiver.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override

            public void onReceive(Context context, Intent intent) {

                String val = intent.getStringExtra("data");


                // Calling equals on the literal is null-safe when the "data" extra is absent; any
                // value other than "refresh" is ignored.
                if ("refresh".equals(val)) {
                    current = 1;
                    managerOrderListBean.clear();
                    getManagerOrderList();
                }

            }

        };

        localBroadcastManager.registerReceiver(

                mBroadcastReceiver,

                intentFilter);

    }

}
