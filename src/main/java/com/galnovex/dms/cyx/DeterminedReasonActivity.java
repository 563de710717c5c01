/*
 * Shows reasons fetched from CustomerApi in a window pinned to the bottom of the screen, lets the
 * user pick one, and returns its id and name to the caller. onCreate sizes the window, starts the
 * request and wires the listeners. The response fills defeatReasonBeanList and attaches an
 * adapter. A row tap marks that row and copies its id and name into seriesCode and seriesName. OK
 * sends them back as the result and closes, while the reasonWx image closes without setting a
 * result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.DetermineReasonAdapter;
import com.galnovex.dms.cyx.bean.DetermineReasonBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.Utility;
import com.galnovex.dms.cyx.views.MyListView;

import java.util.ArrayList;
import java.util.List;

public class DeterminedReasonActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.reason_wx)
    ImageView reasonWx;
    @BindView(R.id.list_view_wx)
    MyListView listViewWx;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private DetermineReasonAdapter adapterDefeat;
    /**
     * Holds the records of every response received, in arrival order; list view positions index
     * straight into it.
     */
    private List<DetermineReasonBean.Data.Records> defeatReasonBeanList = new ArrayList<>();
    /**
     * Stays an empty string until a row is tapped, so pressing OK with no choice returns two empty
     * strings.
     */
    private String seriesCode = "";
    private String seriesName = "";
    /**
     * The single request asks for page 1 with up to 100 records; neither value changes in this
     * class.
     */
    private int pageNum = 1, limit = 100;
    private Object param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.determine_reason_activity);
        ButterKnife.bind(this);
        tvOk.setSelected(true);
        // Full width and three quarters of nowheight, with the integer division done first: 1000
        // gives 250 * 3 = 750, and 1001 also gives 750.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (nowheight / 4) * 3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getDefeatReason();
        Utility.setListViewHeightBasedOnChildren(listViewWx);
        listViewWx.setOnItemClickListener(this);
        reasonWx.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    private void getDefeatReason() {
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(CustomerApi.class)
                .queryDeterminedRecordInfo(limit,pageNum,param)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<DetermineReasonBean>(loading,this) {
                    @Override
                    public void onNext(DetermineReasonBean determineReasonBean) {
                        if (determineReasonBean.getData()!=null){
                            // Records are appended rather than replacing the list, and a new
                            // adapter is built over it on each response; a response whose data is
                            // null leaves both list and adapter unchanged.
                            defeatReasonBeanList.addAll(determineReasonBean.getData().getRecords());
                            adapterDefeat = new DetermineReasonAdapter(DeterminedReasonActivity.this,
                                    defeatReasonBeanList);
                            listViewWx.setAdapter(adapterDefeat);
                        }
                    }
                });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reason_wx:
                finish();
                break;
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.putExtra("seriesCode", seriesCode);
                intent.putExtra("seriesName", seriesName);
                // Result code 102 carries the "seriesCode" and "seriesName" extras to the activity
                // that started this one.
                setResult(102, intent);
                finish();
                break;
            default:
                break;
        }
        // Click tracking runs after the switch for every clicked view, including the ones that
        // just called finish.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // The row is marked and redrawn only after the chosen record's id and name are copied, so
        // the highlighted row matches the values OK will return.
        adapterDefeat.setChecked(i);
        seriesCode = defeatReasonBeanList.get(i).getBasedataId();
        seriesName = defeatReasonBeanList.get(i).getBasedataName();
        adapterDefeat.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(parent, view, i);
    }
}
