/*
 * Shows the top level of the information-channel tree as a list and returns the user's pick to the
 * caller through setResult. Rows come from getInfoWaysNext with an empty parent id. Tapping a row
 * without children ends the activity at once with its id and name. Tapping a row with children
 * opens InfoWaysSecondActivity with a one-item path and waits for it. A result from that child
 * under request code 50002 is passed back unchanged, so a pick at any depth closes this screen
 * too.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.galnovex.dms.cyx.ss.bean.InfoWaysSourceBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯渠道渠道
 */

public class InfoWaysActivity extends BaseActivity {

  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.lv)
  ListView lv;

  /**
   * Rows currently shown; each successful load replaces them all, and the click handler reads them
   * by position, so the list must stay in step with the adapter.
   */
  private List<ClueSourceBean> infoWaysSourceList = new ArrayList<>();
  private CommonAdapter<ClueSourceBean> commonAdapter;
  // 资讯渠道下传的父级和子集
  private List<CluePutBean> infoWaysPutList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_ways);
    ButterKnife.bind(this);

    initView();
    doGetThreadList("");

  }

  private void initView() {
    commonAdapter = new CommonAdapter<ClueSourceBean>(this, infoWaysSourceList,
        R.layout.clue_source_list_item) {

      @Override
      public void convert(ViewHolder holder, ClueSourceBean bean, final int position) {

        holder.setText(R.id.tv_name, bean.getClueName());
        if (bean.isHasNext()) {
          // The marker is shown only for rows that have a next level, telling the user that a tap
          // opens another list rather than picking.
          holder.setVisible(R.id.ck_compete, true);
        } else {
          holder.setVisible(R.id.ck_compete, false);
        }
      }
    };
    lv.setAdapter(commonAdapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Cleared on every click, so the path handed to the next level holds only the top-level
        // item just tapped, never an earlier pick.
        infoWaysPutList.clear();
        infoWaysPutList.add(new CluePutBean(infoWaysSourceList.get(position).getId(), infoWaysSourceList.get(position).getClueName()));
        if (infoWaysSourceList.get(position).isHasNext()) {

          Intent intent = new Intent(ContextHelper.getContext(), InfoWaysSecondActivity.class);
          intent.putExtra("cluePutBean", (Serializable) infoWaysPutList);
          // Request code 50002 lets onActivityResult recognise the child's answer.
          startActivityForResult(intent, 50002);

        } else {

          Intent intent = new Intent();
          intent.putExtra("ids", infoWaysSourceList.get(position).getId());
          intent.putExtra("clueName", infoWaysSourceList.get(position).getClueName());
          setResult(RESULT_OK, intent);
          finish();

        }
        // Analytics tracking runs after navigation or finish has already been started.
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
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
    // A cancelled or back-navigated child gives no RESULT_OK, so this screen stays open for
    // another choice.
    if (resultCode == RESULT_OK) {
      if (requestCode == 50002) {
        setResult(RESULT_OK, data);
        finish();
      }

    }
  }

  @SuppressLint("CheckResult")
  private void doGetThreadList(String ids) {
    RetrofitUtils.getInstance(InfoWaysActivity.this).getRetrofit().create(CustomerApi.class)
        .getInfoWaysNext(ids)
        .compose(RxUtils.<InfoWaysSourceBean>rxSchedulerHelper())
        .subscribe(new CommonSubscriber<InfoWaysSourceBean>(loading, InfoWaysActivity.this) {


          @Override
          public void onNext(InfoWaysSourceBean infoWaysSourceBean) {
            // A failed response or null data leaves the previous rows in place; otherwise the list
            // is rebuilt, with each item's way name mapped into the row's display name, and the
            // adapter is told to redraw.
            if (infoWaysSourceBean.isSuccess()) {
              if (infoWaysSourceBean.getData() == null) {
                return;
              }
              infoWaysSourceList.clear();
              for (int i = 0; i < infoWaysSourceBean.getData().size(); i++) {
                infoWaysSourceList.add(new ClueSourceBean(infoWaysSourceBean.getData().get(i).getId(), infoWaysSourceBean.getData().get(i).getWayName(), infoWaysSourceBean.getData().get(i).isHasNext()));
              }
              commonAdapter.notifyDataSetChanged();
            }
          }
        });
  }
}
