/*
 * Shows a vertical list of dictionary entries that SqlLiteUtil returns for type "7016", one row
 * per entry labelled with its getCodeCnDesc text. Tapping a row hands that Dictdata_TCCodeBean
 * back to the caller under the extra "Dictdata_TCCodeBean" with RESULT_OK and closes the screen;
 * tapping tvLeft closes it without a result.
 */
package com.galnovex.dms.cyx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.adapters.SingleTextAdapter;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.SingleTextPojo;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CustomDecoration;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class TestCarStyleActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.recycle_view)
  RecyclerView recycleView;
  /**
   * The same list instance is given to the adapter, so a row's adapter position is its index here.
   */
  private List<SingleTextPojo> data;
  private LinearLayoutManager layoutManager;
  private SingleTextAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.test_car_style_activity);
    // Must follow setContentView so the ids can be found, and precede any use of tvLeft or
    // recycleView.
    ButterKnife.bind(this);
    tvLeft.setOnClickListener(this);
    data = new ArrayList<>();
    adapter = new SingleTextAdapter(this, data, 0);
    adapter.setOnItemViewClickListener(new SingleTextAdapter.OnItemViewClickListener() {
      @Override
      public void onClick(View view, int positon) {
        // Only clicks on the row's click layout return a result; clicks on other child views are
        // ignored.
        if ((view.getId() == R.id.library_base_item_single_click_layout)) {
          Intent intent = new Intent();
          // The cast holds because every row is built below with a Dictdata_TCCodeBean as its
          // pojo.
          intent.putExtra("Dictdata_TCCodeBean",(Dictdata_TCCodeBean) data.get(positon).getPojo());
          setResult(RESULT_OK,intent);
          finish();
        }
      }
    });
    //设置 RecycleView 的布局方式
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recycleView.setLayoutManager(layoutManager);
    recycleView.addItemDecoration(new CustomDecoration(this, 1, R.drawable.library_base_decoration_gray_one, 0));
    //设置 RecycleView 的适配器
    recycleView.setAdapter(adapter);

    // If the query returns nothing, the list stays empty and the user can only leave through
    // tvLeft.
    if(SqlLiteUtil.getTcCodeListByType(this,"7016").size() > 0){
      for (int i = 0;i<SqlLiteUtil.getTcCodeListByType(this,"7016").size(); i++ ){
        Dictdata_TCCodeBean bean = SqlLiteUtil.getTcCodeListByType(this,"7016").get(i);
        data.add(new SingleTextPojo(bean.getCodeCnDesc(),bean));
      }
    }


  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View view) {
    // Finishing without setResult gives the caller RESULT_CANCELED and no data.
    if (view.getId() == R.id.tv_left) {
      finish();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
