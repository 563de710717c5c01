/*
 * Shows one deeper level of the information-channel tree and lets the user either keep descending
 * or finish with a choice. It receives the path of picked ancestors as a serialized CluePutBean
 * list and loads the children of the last entry. Tapping a row with children starts another
 * instance of itself with the path extended by that row. Tapping a leaf builds the result from the
 * full path: the leaf's id and the chain of names joined by hyphens. Each level forwards a child's
 * RESULT_OK under code 50002 to its own caller, so the whole stack closes at once.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.galnovex.dms.cyx.ss.bean.InfoWaysSourceBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 资讯渠道分级
 */

public class InfoWaysSecondActivity extends BaseActivity {

  @BindView(R.id.tv_left)
  TextView tvLeft;
  @BindView(R.id.lv)
  ListView lv;

  private String ids, idNames;

  private List<ClueSourceBean> infoWaysSecondSourceList = new ArrayList<>();
  private CommonAdapter<ClueSourceBean> commonAdapter;

  // 资讯渠道下传的父级和子集
  private List<CluePutBean> infoWaysSecondPutList = new ArrayList<>();
  /**
   * Path as received from the caller, kept apart from infoWaysSecondPutList, which this screen
   * extends.
   */
  private List<CluePutBean> putInfoWaysPutBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_info_ways_second);
    ButterKnife.bind(this);

    putInfoWaysPutBean = (List<CluePutBean>) getIntent().getSerializableExtra("cluePutBean");//获取父级传过来的对象

    infoWaysSecondPutList.addAll(putInfoWaysPutBean);
    Log.e("==cluePutBean大小", "" + infoWaysSecondPutList.size());

    initView();
    // The extra must be a non-empty list, since the last element's id is the parent id sent to
    // getInfoWaysNext; an empty list would fail here.
    doGetThreadList(putInfoWaysPutBean.get(putInfoWaysPutBean.size() - 1).getId());
  }

  private void initView() {
    commonAdapter = new CommonAdapter<ClueSourceBean>(this, infoWaysSecondSourceList,
        R.layout.clue_source_list_item) {

      @Override
      public void convert(ViewHolder holder, ClueSourceBean bean, final int position) {

        holder.setText(R.id.tv_name, bean.getClueName());
        if (bean.isHasNext()) {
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
        infoWaysSecondPutList.add(new CluePutBean(infoWaysSecondSourceList.get(position).getId(), infoWaysSecondSourceList.get(position).getClueName()));
        if (infoWaysSecondSourceList.get(position).isHasNext()) {

          Intent intent = new Intent(ContextHelper.getContext(), InfoWaysSecondActivity.class);
          // A copy is sent so that the removal on the next line does not change what the child
          // receives.
          intent.putExtra("cluePutBean", (Serializable) new ArrayList<>(infoWaysSecondPutList));
          startActivityForResult(intent, 50002);
          // The tapped row is removed right after the child starts, so this level's path returns
          // to what it received and a later tap after coming back starts from the same base.
          infoWaysSecondPutList.remove(infoWaysSecondPutList.size() - 1);

        } else {

          // Duplicates are dropped through a HashSet, which loses order, and the sort then orders
          // the path by CluePutBean's natural ordering before ids and names are joined.
          infoWaysSecondPutList = removeListDuplicateObject(infoWaysSecondPutList);
          Collections.sort(infoWaysSecondPutList);
          Log.e("==大小", "" + infoWaysSecondPutList.size());
          StringBuilder sb1 = new StringBuilder();
          StringBuilder sb2 = new StringBuilder();
          for (int i = 0; i < infoWaysSecondPutList.size(); i++) {
            sb1.append(infoWaysSecondPutList.get(i).getId()).append(",");
            sb2.append(infoWaysSecondPutList.get(i).getClueName()).append("-");
          }

          String id1 = sb1.toString();
          String[] idIetArray = id1.split(",");
          Log.e("-ids=", "" + ids);
          // Both builders end with a trailing separator, which this block removes. For ids 3 and
          // 7, "3,7," splits into two parts, so the last comma is cut, giving "3,7"; a single "3,"
          // splits into one part and has its comma stripped, giving "3".
          if (idIetArray.length == 1) {
            ids = sb1.toString().replace(",", "");
            Log.e("ids=", "" + ids);
          } else {
            ids = sb1.substring(0, sb1.length() - 1);
            Log.e("ids-", "" + ids);
          }

          String id2 = sb2.toString();
          String[] idNameIetArray = id2.split("-");
          // Names follow the same rule, so names A and B become "A-B".
          if (idNameIetArray.length == 1) {
            idNames = sb2.toString().replace("-", "");
            Log.e("idNames=", "" + idNames);
          } else {
            idNames = sb2.substring(0, sb2.length() - 1);
            Log.e("idNames-", "" + idNames);
          }

          String[] iets;
          if (!TextUtils.isEmpty(ids)) {
            iets = ids.split(",");
            // Only the last id is returned, so "3,7" yields "7", while clueName keeps the whole
            // joined chain.
            ids = iets[iets.length - 1];//取最后一个值
          }

          Intent intent = new Intent();
          intent.putExtra("ids", ids);
          intent.putExtra("clueName", idNames);

          setResult(RESULT_OK, intent);
          finish();

        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
      }
    });

    tvLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {

        // Drops the last path entry before closing; the guard avoids removing from an empty list.
        if (infoWaysSecondPutList.size() > 0) {
          //删除上一个点击的值
          infoWaysSecondPutList.remove(infoWaysSecondPutList.size() - 1);
        }
        Log.e("==删除后大小", "" + infoWaysSecondPutList.size());
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

      }
    });
  }

  //去除list集合中相同数据
  private static List<CluePutBean> removeListDuplicateObject(List<CluePutBean> list) {
    // Equality of entries is decided by CluePutBean's equals and hashCode, and the returned list
    // follows the set's iteration order, not the input order.
    System.out.println(Arrays.toString(list.toArray()));
    Set set = new HashSet<CluePutBean>();
    set.addAll(list);
    System.out.println(Arrays.toString(set.toArray()));
    return new ArrayList<CluePutBean>(set);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK under 50002 leaves this level open so the user can choose
    // again.
    if (resultCode == RESULT_OK) {
      if (requestCode == 50002) {
        setResult(RESULT_OK, data);
        finish();
      }

    }
  }

  @SuppressLint("CheckResult")
  private void doGetThreadList(String ids) {
    RetrofitUtils.getInstance(InfoWaysSecondActivity.this).getRetrofit().create(CustomerApi.class)
        .getInfoWaysNext(ids)
        .compose(RxUtils.<InfoWaysSourceBean>rxSchedulerHelper())
        .subscribe(new CommonSubscriber<InfoWaysSourceBean>(loading, InfoWaysSecondActivity.this) {


          @Override
          public void onNext(InfoWaysSourceBean infoWaysSourceBean) {
            // On failure or null data the current rows stay; otherwise they are replaced with one
            // row per returned item.
            if (infoWaysSourceBean.isSuccess()) {
              if (infoWaysSourceBean.getData() == null) {
                return;
              }
              infoWaysSecondSourceList.clear();
              for (int i = 0; i < infoWaysSourceBean.getData().size(); i++) {
                infoWaysSecondSourceList.add(new ClueSourceBean(infoWaysSourceBean.getData().get(i).getId(), infoWaysSourceBean.getData().get(i).getWayName(), infoWaysSourceBean.getData().get(i).isHasNext()));
              }
              commonAdapter.notifyDataSetChanged();
            }

          }
        });
  }
}
