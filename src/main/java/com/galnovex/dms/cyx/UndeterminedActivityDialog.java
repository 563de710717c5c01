/*
 * On start, reads the type "7006" codes from SqlLiteUtil and turns each one into a SaleItemBean.
 * The code id goes into the employee-number slot and the Chinese description into the
 * employee-name slot, and the item click reads both back from those slots. The window fills the
 * width, is half of nowheight tall and sits at the bottom of the screen. Closing it with the icon
 * finishes it without setting a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.ss.adapter.SalePersonSingleAdapter;
import com.galnovex.dms.cyx.ss.bean.SaleItemBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the reasons from code type "7006". Picking one returns its code as
 * "undeterminedReason" and its description as "name", with RESULT_OK, then closes.
 */
public class UndeterminedActivityDialog extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.reason_qc)
    ImageView reasonQc;
    @BindView(R.id.list_view_reason)
    ListView listViewReason;
    /**
     * Not read by the code shown here.
     */
    private Intent intent;
    private SalePersonSingleAdapter adapter;
    private ArrayList<SaleItemBean> mList;
    /**
     * Holds the code of the last clicked row until it is put into the result intent.
     */
    private String undeterminedReason;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.undetermined_reason_activity_dialog);
        ButterKnife.bind(this);
        // Width matches the parent and height is half of nowheight, a value inherited from
        // BaseActivity; together with the bottom gravity, this makes the activity look like a
        // bottom sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, nowheight / 2);//显示为对话框
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initListener();
    }

    private void initListener() {
        reasonQc.setOnClickListener(this);
        // Creates a new list each time this runs, so the rows reflect the stored codes at that
        // moment.
        mList = new ArrayList<>();
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(getApplicationContext(), "7006");
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            // The last two zeros and false are constant for every row; only the code id and
            // description vary.
            mList.add(new SaleItemBean(tcCodeListByType.get(i).getCodeId(),tcCodeListByType.get(i).getCodeCnDesc(),0,0,false));

        }
        // Uses the application context and the mode argument "2", which the adapter receives as it
        // stands.
        adapter = new SalePersonSingleAdapter(getApplicationContext(), mList,"2");
        listViewReason.setAdapter(adapter);
        listViewReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped row in the adapter and redraws the list before the result is
                // read.
                adapter.setChecked(position);
                adapter.notifyDataSetInvalidated();
                // The stored code id is read back through getEmployeeNo, matching the constructor
                // slot it was placed in.
                undeterminedReason = mList.get(position).getEmployeeNo();
                initListener();

                Intent mIntent = new Intent();
                mIntent.putExtra("undeterminedReason", undeterminedReason);
                mIntent.putExtra("name", mList.get(position).getEmployeeName());
                // The result must be set before finish so the caller receives the code and name.
                setResult(RESULT_OK, mIntent);
                finish();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.reason_qc:
                // Closes with no result set.
                finish();
                break;
        }
        // Records every click for analytics, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
