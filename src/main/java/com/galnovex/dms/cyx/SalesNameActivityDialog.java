/*
 * Shows a bottom-anchored, half-height list of sales names fetched from the customer API and
 * returns the one the user taps to the caller. onCreate sets up the window, adapter and list, then
 * doAction fills the shared data list that the adapter displays. Tapping an item's click layout
 * puts that item's SalesNameBean in the "SalesName" extra, sets RESULT_OK and closes the screen.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.NormalListResult;
import com.galnovex.dms.cyx.bean.SalesNameBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalesNameActivityDialog extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private SingleTextAdapter adapter;
    /**
     * Backing list shared with the adapter. doAction fills it and the click handler reads it by
     * position, so its order must match the rows shown.
     */
    private List<SingleTextPojo> data;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_sales_name);
        ButterKnife.bind(this);
        // The window is full width and half of nowheight tall.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight / 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;//设置dialog在底部显示
        data = new ArrayList<>();
        adapter = new SingleTextAdapter(this, data, 1);
        adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.library_base_item_single_click_layout:
                        Intent intent = new Intent();
                        // The cast holds because doAction stores each SalesNameBean as its row's
                        // pojo.
                        intent.putExtra("SalesName", (SalesNameBean) data.get(position).getPojo());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.addItemDecoration(new CustomDecoration(this,
                1, R.drawable.library_base_decoration_gray_one, 0));
        recycleView.setAdapter(adapter);
        doAction();
    }

    private void doAction() {
        loading.show();
        // Clearing first stops repeated loads from stacking duplicate rows.
        data.clear();
        Map<String, String> map = new HashMap<>();
        map.put("appRole", sp.getString("currentRole", ""));
        map.put("jwt", sp.getString("jwt", ""));
        // Requests the names for Role.WXGW. The call passes through RxUtils.rxSchedulerHelper and
        // is then handled by a CommonSubscriber, which is also given the loading view.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).getSalesNameByPosition(Role.WXGW)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<NormalListResult<SalesNameBean>>(loading, this) {
                    @Override
                    public void onNext(NormalListResult<SalesNameBean> normalListResult) {
                        // A failed result or null data leaves the list empty, so no rows appear.
                        if (normalListResult.isSuccess()) {
                            if (normalListResult.getData() != null) {
                                for (int i = 0; i < normalListResult.getData().size(); i++) {
                                    SalesNameBean b = normalListResult.getData().get(i);
                                    // Each row displays the user name and carries the full bean so
                                    // the click handler can return it.
                                    data.add(new SingleTextPojo(b.getUserName(), b));
                                }
                                // The adapter is refreshed once for the whole batch, not once per
                                // item.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
