/*
 * Lets the user pick maintenance items and returns the edited list to the calling screen. onCreate
 * binds the views, styles the status bar and starts getData(). On a non-empty response,
 * setDetailInfo() seeds each item's actual sell price from its directive price and builds the
 * adapter; on an empty one, the empty view is shown instead. save() puts the adapter's list into
 * the result intent under "list" with RESULT_OK. back() finishes without setting a result, which
 * leaves the caller with RESULT_CANCELED.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.adapter.MaintanaceAdapter;
import com.galnovex.dms.cyx.ss.bean.MaintanaceBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.List;

public class SaleOrderAddMaintenanceActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;

    /**
     * Stays null until a non-empty response reaches setDetailInfo(); save() reads it, so saving
     * depends on the list having loaded.
     */
    MaintanaceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_order_maintenance_list);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout.
        ButterKnife.bind(this);
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1);
        }
        StatusBarUtil.immersive(getWindow());
        StatusBarUtil.darkMode(this, true);
        getData();//获取列表数据
    }

    @OnClick({R.id.tv_left, R.id.ll_cancel})
    public void back() {
        finish();
    }

    @OnClick({R.id.ll_save})
    public void save() {
        Intent intent = new Intent();
        // The list is cast to Serializable so it fits in the extra; the adapter's list object must
        // actually be serializable, or putExtra fails when the intent is delivered.
        intent.putExtra("list", (Serializable) adapter.getList());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取维护项目信息
     */
    private void getData() {
        // The dialog is shown before the request and closed in onNext; the same dialog is also
        // handed to CommonSubscriber.
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .maintanaceProject(sp.getString("user_id",""), "1", "500")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MaintanaceBean>(loading,this) {
                    @Override
                    public void onNext(MaintanaceBean bean) {
                        SaleOrderAddMaintenanceActivity.this.loading.close();
                        // Three cases count as empty: a null bean, null data, or zero records. Any
                        // of them shows the no-result view and skips adapter creation.
                        if (bean == null || bean.getData() == null || bean.getData().getRecords().size() <= 0) {
                            setEmptyView(true);
                            return;
                        }
                        setDetailInfo(bean.getData().getRecords());
                        setEmptyView(false);
                    }


                });
    }

    private void setDetailInfo(List<MaintanaceBean.DataBean> list1) {
        //默认指导价为实际销售价
        for (int i = 0; i < list1.size(); i++){
            list1.get(i).setActualSellPrice(list1.get(i).getDirectivePrice());
        }
        // Layout manager and divider are attached here rather than in onCreate, so they are added
        // once for each successful load.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MaintanaceAdapter(this, list1);
        recyclerView.setAdapter(adapter);
    }

    //设置空视图
    //isNoneData true无数据，false有数据
    public void setEmptyView(boolean isNoneData) {
        // Exactly one of the two containers is visible at any time: true shows the no-data view
        // and hides the list, false does the opposite.
        if (isNoneData) {
            llNoSearch.setVisibility(View.VISIBLE);
            llParent.setVisibility(View.GONE);
        } else {
            llNoSearch.setVisibility(View.GONE);
            llParent.setVisibility(View.VISIBLE);
        }
    }
}
