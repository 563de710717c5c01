/*
 * Shows one level of clue sources for the user to pick from and hands the choice back to the
 * activity that started it. onCreate reads the dataType extra, sets up the list and requests the
 * sources from CustomerApi.queryClueSource. The response replaces the shared clueSourceList and
 * refreshes the adapter. Tapping a leaf source returns its id and name at once. Tapping one with
 * deeper levels opens ClueResourceSecondActivity with request code 50002, and when that returns
 * RESULT_OK its result intent is passed straight up to this activity's caller.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.base.CommonAdapter;
import com.galnovex.dms.cyx.ss.base.ViewHolder;
import com.galnovex.dms.cyx.ss.bean.CluePutBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceBean;
import com.galnovex.dms.cyx.ss.bean.ClueSourceData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClueResourceActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Rows shown by commonAdapter. The adapter is built on this same list instance, so it is
     * changed in place and never reassigned.
     */
    private List<ClueSourceBean> clueSourceList = new ArrayList<>();
    /**
     * Path of chosen sources passed to the next level; here it holds one entry, the tapped row.
     */
    private List<CluePutBean> cluePutList = new ArrayList<>();
    private String dataType;
    private CommonAdapter<ClueSourceBean> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_resource);
        { // 设置状态栏颜色 与字体颜色
            UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
            UIUtils.setStatusBarFontColor(this, true);
        }
        // Binding must follow setContentView, since it looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Null if the caller set no such extra. It is passed unchanged to both the query and the
        // next level.
        dataType = getIntent().getStringExtra("dataType");
        initView();
        doGetThreadList("");
    }

    private void initView() {

        commonAdapter = new CommonAdapter<ClueSourceBean>(this, clueSourceList, R.layout.clue_source_list_item) {
            @Override
            public void convert(ViewHolder viewHolder, ClueSourceBean bean, int position) {
                viewHolder.setText(R.id.tv_name, bean.getClueName());
                // Only rows with deeper levels show the ck_compete view, marking that a tap leads
                // further rather than finishing.
                if (bean.isHasNext()) {
                    viewHolder.setVisible(R.id.ck_compete, true);
                } else {
                    viewHolder.setVisible(R.id.ck_compete, false);
                }
            }
        };
        lv.setAdapter(commonAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Cleared first so the list never grows past one entry across repeated taps, for
                // example after returning from a cancelled second level.
                cluePutList.clear();
                cluePutList.add(new CluePutBean(clueSourceList.get(pos).getId(), clueSourceList.get(pos).getClueName()));
                if (clueSourceList.get(pos).isHasNext()) {
                    Log.e("Satan", "调用一次第一页面");
                    // The cast selects the Serializable overload of putExtra; the list is an
                    // ArrayList, which implements Serializable.
                    startActivityForResult(new Intent(ContextHelper.getContext(), ClueResourceSecondActivity.class).putExtra("cluePutBean", (Serializable) cluePutList).putExtra("dataType", dataType), 50002);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ids", clueSourceList.get(pos).getId());
                    intent.putExtra("clueName", clueSourceList.get(pos).getClueName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, pos);
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the second level is forwarded. A cancel leaves this list
        // open for another choice.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            finish();
        }

    }

    /**
     * SuppressLint covers the unused return value of subscribe; the response is handled in onNext
     * below.
     */
    @SuppressLint("CheckResult")
    private void doGetThreadList(String keywords) {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryClueSource(keywords, dataType)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ClueSourceData>(loading, this) {
                    @Override
                    public void onNext(ClueSourceData clueSourceData) {
                        // On a failed response or one with no data, the current rows are left as
                        // they were.
                        if (clueSourceData.isSuccess() && clueSourceData.getData() != null) {
                            // Clearing and refilling the adapter's own list, then notifying, is
                            // what updates the screen; assigning a new list would not.
                            clueSourceList.clear();
                            for (int i = 0; i < clueSourceData.getData().size(); i++) {
                                clueSourceList.add(new ClueSourceBean(clueSourceData.getData().get(i).getId(), clueSourceData.getData().get(i).getClueName(), clueSourceData.getData().get(i).isHasNext()));
                            }
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                });


    }
}
