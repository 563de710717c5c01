/*
 * Shows one level of a tree of clue sources and lets the user walk down it, with one instance of
 * this activity per level. onCreate reads the path chosen so far (a list of CluePutBean) and a
 * dataType. It asks the server for the children of the path's last entry and lists them. Tapping
 * an entry appends it to the path: an entry with children opens a deeper instance with request
 * code 50002, and a leaf turns the path into the result. A result from a deeper level is passed up
 * unchanged, so it climbs back through every open level to the first caller.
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
import com.galnovex.dms.cyx.ss.bean.ClueSourceData;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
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

public class ClueResourceSecondActivity extends BaseActivity {

    /**
     * Children of the current level as last received; the adapter renders this same list, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<ClueSourceBean> clueSourceList = new ArrayList<>();
    /**
     * Path from the top level to the current choice; it starts with the incoming entries and gains
     * one entry per tap.
     */
    private List<CluePutBean> cluePutList       = new ArrayList<>();
    /**
     * Passed unchanged to the server query and to every deeper level.
     */
    private String            dataType;
    /**
     * Built only on a leaf tap and returned as the "ids" extra.
     */
    private String            ids;
    private String            idNames;

    @BindView(R.id.tv_left)
    TextView                  tvLeft;
    @BindView(R.id.lv)
    ListView                  lv;

    /**
     * The list received under "cluePutBean"; its last entry is the parent whose children this
     * level shows.
     */
    private List<CluePutBean>           putCluePutBean;
    private CommonAdapter<ClueSourceBean> commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clue_resource_second);

        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);

        ButterKnife.bind(this);
        Log.e("Satan", "调用第二页面");

        // The caller must supply a non-empty list here: a missing extra makes addAll throw, and an
        // empty one makes the index size() - 1 below equal -1.
        putCluePutBean = (List<CluePutBean>) getIntent().getSerializableExtra("cluePutBean");

        dataType = getIntent().getStringExtra("dataType");
        cluePutList.addAll(putCluePutBean);
        Log.e("==cluePutBean大小", cluePutList.size() + "");
        initView();
        // Runs after initView because the reply callback refreshes commonAdapter.
        doGetThreadList(putCluePutBean.get(putCluePutBean.size() - 1).getId());
    }

    private void initView() {

        commonAdapter = new CommonAdapter<ClueSourceBean>(this, clueSourceList, R.layout
                .clue_source_list_item) {
            @Override
            public void convert(ViewHolder holder, final ClueSourceBean clueSourceBean, int position) {
                holder.setText(R.id.tv_name, clueSourceBean.getClueName());
                // The ck_compete view marks entries that lead to a further level.
                if (clueSourceBean.isHasNext()) {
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Added before the branch so that a deeper level receives the tapped entry as its
                // last path entry, which is the parent it queries.
                cluePutList.add(new CluePutBean(clueSourceList.get(position).getId(),
                        clueSourceList.get(position).getClueName()));

                if (clueSourceList.get(position).isHasNext()) {
                    Log.e("Satan", "再次调用第二页面");
                    // The deeper level answers through onActivityResult with the same code 50002.
                    startActivityForResult(new Intent(ContextHelper.getContext(), ClueResourceSecondActivity.class).putExtra("cluePutBean", (Serializable) cluePutList).putExtra("dataType", dataType), 50002);
                } else {
                    //去掉重复数据
                    cluePutList = removeListDuplicateObject(cluePutList);
                    // removeListDuplicateObject returns the entries in the HashSet's iteration
                    // order, so this sort, which uses CluePutBean's own ordering, sets the order
                    // of the joined strings.
                    Collections.sort(cluePutList);//从小到大排序
                    Log.e("==大小", cluePutList.size() + "");

                    StringBuilder       stringBuilder  = new StringBuilder();
                    StringBuilder       idName         = new StringBuilder();
                    // Each id is followed by "," and each name by "-": ids a and b give "a,b,",
                    // and names X and Y give "X-Y-".
                    for (int i = 0; i < cluePutList.size(); i++) {
                        stringBuilder.append(cluePutList.get(i).getId());
                        stringBuilder.append(",");
                        idName.append(cluePutList.get(i).getClueName());
                        idName.append("-");
                    }

                    String returnIds = stringBuilder.toString();
                    String[] spIds = returnIds.split(",");
                    Log.e("-ids=", ids+"");
                    // String.split drops trailing empty strings, so "a," gives one part and its
                    // comma is removed, while "a,b," gives two parts and the substring cuts the
                    // last comma to "a,b". An empty path gives "" as one part, so ids becomes "".
                    if (spIds.length == 1) {
                        ids = stringBuilder.toString().replace(",", "");
                        Log.e("ids=", ids + "");
                    } else {
                        ids = stringBuilder.substring(0, stringBuilder.length() - 1);
                        Log.e("ids-", ids + "");
                    }
                    String idNamess=idName.toString();
                    String[] idNamesss=idNamess.split("-");
                    // The same trimming for names: "X-" becomes "X" and "X-Y-" becomes "X-Y". In
                    // the one-part case replace removes every dash; otherwise only the final
                    // character is cut.
                    if (idNamesss.length==1){
                        idNames = idName.toString().replace("-", "");
                        Log.e("idNames=", idNames + "");
                    }else{
                        idNames = idName.substring(0, idName.length() - 1);
                        Log.e("idNames-", idNames + "");
                    }

                    // Only the last id of the sorted path is returned ("a,b" becomes "b"), while
                    // clueName keeps the whole joined name chain.
                    if (!TextUtils.isEmpty(ids)) {
                        String[] spIdss = ids.split(",");
                        ids = String.valueOf(spIdss[spIdss.length - 1]);
                    }
                    Intent intent = new Intent();
                    intent.putExtra("ids", ids);
                    intent.putExtra("clueName", idNames);
                    // Goes to whichever activity started this level: the first caller, or a
                    // shallower level that forwards it.
                    setResult(RESULT_OK, intent);
                    ClueResourceSecondActivity.this.finish();
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Removes the last path entry, with a guard so that an empty list does not throw.
                // Finishing without setResult reports a cancel, and the level above then drops its
                // own copy of that entry.
                if (cluePutList.size() > 0) {
                    cluePutList.remove(cluePutList.size() - 1);
                }
                Log.e("==删除后大小", cluePutList.size() + "");
                ClueResourceSecondActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /*
    *去掉List集合中重复的对象
     */
    private static List<CluePutBean> removeListDuplicateObject(List<CluePutBean> list) {
        System.out.println(Arrays.toString(list.toArray()));
        // Which entries count as equal depends on CluePutBean's equals and hashCode; the set keeps
        // one of each and does not keep the list order.
        Set<CluePutBean> set = new HashSet<CluePutBean>();
        set.addAll(list); //去掉重复的
        System.out.println(Arrays.toString(set.toArray()));
        return new ArrayList<CluePutBean>(set);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // A leaf chosen at any deeper level arrives here as RESULT_OK. Forwarding the same intent
        // and finishing passes ids and clueName up one more level.
        if (resultCode == RESULT_OK && requestCode == 50002) {
            setResult(RESULT_OK, data);
            ClueResourceSecondActivity.this.finish();
        } else if (requestCode == 50002 && cluePutList.size() > 0) {
            // The deeper level was left without a choice, so drop the entry added for it.
            cluePutList.remove(cluePutList.size() - 1);
        }
    }

    @SuppressLint("CheckResult")
    private void doGetThreadList(String roleId) {
        // Loads the children of roleId for dataType through rxSchedulerHelper, with the loading
        // view handed to CommonSubscriber. A failed reply or null data leaves the current entries
        // shown.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class).queryClueSource(roleId, dataType).compose(RxUtils.rxSchedulerHelper()).subscribe(new CommonSubscriber<ClueSourceData>(loading, this) {
            @Override
            public void onNext(ClueSourceData clueSourceData) {
                if (clueSourceData.isSuccess() && clueSourceData.getData() != null) {
                    // Cleared first so that a repeated query replaces the entries rather than
                    // appending to them.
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
