/*
 * Search screen for picking an introducing customer. The user types an ID number or phone and
 * presses the keyboard's search action; the list is cleared and queryCustomerOne is sent with that
 * text and type "1", and the results are appended to the list that IntroduceAdapter displays.
 * Tapping a row returns that customer's id, name and phone under RESULT_OK and closes the screen.
 * The back arrow and the search tag both close without a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.IntroduceAdapter;
import com.galnovex.dms.cyx.bean.IndroduceBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_tag_search)
    TextView tvTagSearch;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.tip_view)
    TipView tipView;
    @BindView(R.id.recycle_view)
    MyListView recycleView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private IntroduceAdapter adapter;
    /**
     * Shared with the adapter by reference, so changing it and then calling notifyDataSetChanged
     * refreshes the list.
     */
    private List<IndroduceBean.DataBean> list = new ArrayList<>();
    /**
     * Last search text, trimmed; doAction sends it.
     */
    private String certificateNoAndPhone = "";
    /**
     * Sent as the query type with every search and never changed here.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_activity);
        ButterKnife.bind(this);
        // The adapter gets the search box text as it is at creation; later searches do not pass it
        // new text.
        adapter = new IntroduceAdapter(this, list, etSearch.getText().toString());
        recycleView.setAdapter(adapter);

        initListener();
    }

    private void doAction() {
        // Threading comes from RxUtils.rxSchedulerHelper; only onNext is overridden, so failures
        // go to CommonSubscriber's own handling.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryCustomerOne(certificateNoAndPhone, type)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<IndroduceBean>(loading, this) {

                    @Override
                    public void onNext(IndroduceBean bean) {
                        // Results are only appended; the list was cleared before the request, so
                        // it shows this search alone. An unsuccessful response or null data leaves
                        // it empty.
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void initListener() {
        tvLeft.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);
        tvTagSearch.setOnClickListener(this);
        // Only taps on the row view with id ll_item_introduce are handled.
        adapter.setOnItemClickListener(new IntroduceAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item_introduce:
                        Intent intent = new Intent();
                        // The caller reads the result under these three introducCustomer keys.
                        intent.putExtra("introducCustomerId", list.get(position).getPotentialCustomersId());
                        intent.putExtra("introducCustomerName", list.get(position).getCustomerName());
                        intent.putExtra("introducCustomerPhone", list.get(position).getMobilePhone());
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
            // Both ids finish without calling setResult, so the caller receives RESULT_CANCELED.
            case R.id.tv_tag_search:
                finish();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; it returns true even for blank text, which sends no
        // request. Other actions return false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            certificateNoAndPhone = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(certificateNoAndPhone)) {
                //按证件号码或电话搜索潜客数据
                list.clear();
                adapter.notifyDataSetChanged();
                doAction();
            }
            return true;
        }
        return false;
    }
}
