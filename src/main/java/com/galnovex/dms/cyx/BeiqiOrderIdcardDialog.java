/*
 * Shows a bottom picker that lists the labels of a passed list of document-type entries on a wheel
 * and returns the chosen label and its code to the caller. onCreate reads the title and list
 * extras and builds both the wheel's label list and a label-to-code map. Confirm reads the wheel's
 * current index back into the same list. Close finishes without setting a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.bean.OrderBQIdcarBean;
import com.galnovex.dms.cyx.ss.wheel.ArrayWheelAdapter;
import com.galnovex.dms.cyx.ss.wheel.WheelView;
import com.galnovex.dms.cyx.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeiqiOrderIdcardDialog extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.wv_tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_option)
    WheelView wv_option;
    @BindView(R.id.wv_btn_sure)
    TextView wvBtnSure;

    private String title;
    private List<OrderBQIdcarBean> list = new ArrayList<>();
    /**
     * Keyed by label, so when two entries share a label the code of the later entry is stored for
     * both.
     */
    private Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.education_level_activity_dialog_new);
        ButterKnife.bind(this);
        //设置位置属性
        getWindow().setLayout(nowwidth, nowheight / 3 * 2);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        //获取传值
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // The list extra must be present. Its order becomes the wheel's order, since the wheel
        // index is later used to index this same list.
        list = (List<OrderBQIdcarBean>) getIntent().getSerializableExtra("list");
        //组装数组
        List<String> lists = new ArrayList<>();
        map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            lists.add(list.get(i).getCodeCnDesc());
            map.put(list.get(i).getCodeCnDesc(), list.get(i).getCodeId());
        }
        wv_option.setAdapter(new ArrayWheelAdapter<String>(lists));
        wv_option.setCyclic(false);
        wv_option.setTextSize(16.0F);
        wvBtnSure.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.wv_btn_sure:
                doPassValue();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void doPassValue() {
        // The label comes from the list at the wheel's index and the code from the map, so
        // duplicate labels resolve to the code of the last entry put.
        String name = list.get(wv_option.getCurrentItem()).getCodeCnDesc();
        String id = map.get(name);
        // A result is returned only for this exact title; with any other title, confirm does
        // nothing and the picker stays open.
        if (title.equals("证件类型")) {
            Intent intent = new Intent();
            intent.putExtra("ctCode", id);
            intent.putExtra("ctName", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
