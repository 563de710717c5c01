/*
 * Presents a bottom sheet that lists sales staff fetched from employeeList, lets the user pick
 * some or all of them, and posts the picked staff numbers with the clueRecordIds extra to
 * clueDistributionMarkete before closing. Rows live in datas and their chosen flags in
 * managerAssigns, two lists kept index-aligned and refilled by doAction on every onStart and every
 * search. Row taps, the select-all box and the adapter's AllCheckListener all rewrite that shared
 * state, and the mIsFromItem flag keeps the select-all handler from overwriting row picks when the
 * box is set from code. After each change the confirm button is enabled or disabled and labelled
 * with the chosen count.
 */
package com.galnovex.dms.cyx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.adapters.CustomerSalesAdapter;
import com.galnovex.dms.cyx.bean.ClueDistributionMarketeDTOBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.TelManagerSalesNameBean;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerManagerSalesActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /*搜索顾问*/
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Trimmed search text; it is both sent to employeeList and handed to each adapter, and starts
     * empty.
     */
    private String search = "";
    /**
     * 销售顾问列表
     */
    @BindView(R.id.list_view_wx)
    RecyclerView listViewWx;
    /**
     * 全选
     */
    @BindView(R.id.ck_all)
    CheckBox ckAll;
    @BindView(R.id.tv_assignment)
    TextView tvAssignment;
    @BindView(R.id.re_ck_all)
    RelativeLayout reCkAll;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    private CustomerSalesAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Staff rows in server order; entry i belongs with managerAssigns entry i, so the two lists
     * are cleared and filled together.
     */
    private List<SelectSalesListBean> datas;
    /**
     * Rows chosen one by one, rebuilt on each row tap and emptied on reload and on any select-all
     * change; when it is non-empty the confirm button is enabled.
     */
    private List<SelectSalesListBean> itemClickDatas;
    /**
     * Comma-separated staff numbers; doAssignment rebuilds it from managerAssigns before sending,
     * overwriting the value built on row taps.
     */
    private String userIds;
    private List<ManagerAssign> managerAssigns = new ArrayList<>();
    /**
     * Mirrors the select-all box and is kept across reloads, so rows fetched by a new search start
     * chosen when it is true.
     */
    private boolean ckAllIsCheck;
    /**
     * One-shot flag set just before ckAll is changed from code, telling onCheckedChanged to skip
     * the bulk update and reset the flag.
     */
    private boolean mIsFromItem;
    /**
     * Ids passed in by the caller under the clueRecordIds extra and sent unchanged in the
     * assignment request.
     */
    private String clueRecordIds;
    private  List<ClueDistributionMarketeDTOBean> clueDistributionMarketeDTOEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_manager_sales_activity);
        // Sizes the window as a sheet three quarters of nowheight tall, pinned to the bottom edge;
        // e.g. a nowheight of 1600 gives 1200.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, nowheight/4*3);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        clueRecordIds = getIntent().getStringExtra("clueRecordIds");
        datas = new ArrayList<>();
        itemClickDatas = new ArrayList<>();
        // The listener gets true when every row is chosen and false otherwise; false with the box
        // already unchecked needs nothing, while the other cases set mIsFromItem first so the
        // resulting onCheckedChanged only updates ckAllIsCheck instead of re-marking every row.
        adapter = new CustomerSalesAdapter(datas, this, managerAssigns,search, new AllCheckListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if(!isChecked&& !ckAll.isChecked()){
                    return;
                }else if(!isChecked&& ckAll.isChecked()){
                    mIsFromItem = true;
                    ckAll.setChecked(false);
                }else if(isChecked){
                    mIsFromItem = true;
                    ckAll.setChecked(true);
                }
            }
        });
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        listViewWx.setLayoutManager(manager);
        listViewWx.setAdapter(adapter);
        // Both lists were just created empty and ckAllIsCheck is still false, so this takes the
        // else branch and the button starts grey and disabled.
        if((ckAllIsCheck && datas.size() >= 1)|| itemClickDatas.size()>= 1){
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        }else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing both lists before doAction keeps them index-aligned, because doAction appends
        // to them; this runs on every onStart, so returning to the screen refetches the list.
        datas.clear();
        managerAssigns.clear();
        doAction();
        initListener();
    }

    private void doAction() {
        loading.show();
        // Drops any row picks and disables the button up front, so a stale selection cannot be
        // submitted while the list reloads.
        itemClickDatas.clear();
        tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
        tvAssignment.setEnabled(false);
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .employeeList(search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerSalesNameBean>(loading, this) {
                    @Override
                    public void onNext(TelManagerSalesNameBean selectSalesNameBeans) {
                        // A null or empty response leaves the lists empty and the label unchanged.
                        if (selectSalesNameBeans != null && selectSalesNameBeans.getData().size() > 0) {
                            for (int i = 0; i < selectSalesNameBeans.getData().size(); i++) {
                                SelectSalesListBean selectSalesListBean = new SelectSalesListBean();
                                selectSalesListBean.setUserIds(selectSalesNameBeans.getData().get(i).getEmployeeNo());
                                selectSalesListBean.setName(selectSalesNameBeans.getData().get(i).getEmployeeName());
                                selectSalesListBean.setClueNum(selectSalesNameBeans.getData().get(i).getNum());
                                selectSalesListBean.setPhone(selectSalesNameBeans.getData().get(i).getPhone());
                                selectSalesListBean.setSelect(false);
                                datas.add(selectSalesListBean);
                                // Each new row's chosen flag follows the select-all state, so with
                                // the box checked a reload keeps everything selected.
                                if(ckAllIsCheck){
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(true);
                                    managerAssigns.add(managerAssign);
                                }else {
                                    ManagerAssign managerAssign = new ManagerAssign();
                                    managerAssign.setChoose(false);
                                    managerAssigns.add(managerAssign);
                                }
                            }
                            // The label shows the row count when all are chosen, e.g. 5 rows give
                            // 确定(5); otherwise it shows 0 and the button stays disabled from the
                            // reset above.
                            if(ckAllIsCheck){
                                tvAssignment.setText("确定("+managerAssigns.size()+")");
                                tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                                tvAssignment.setEnabled(true);
                            }else {
                                tvAssignment.setText("确定(" + "0" + ")");
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        ckAll.setOnCheckedChangeListener(this);
        etSearch.setOnEditorActionListener(this);
        // The click listener is stored on the adapter, so it must be registered again whenever a
        // new adapter is built, as onEditorAction does.
        adapter.setOnItemClickListener(new CustomerSalesAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only taps on a row's check box change state; other views in the row are ignored.
                if (view.getId() == R.id.check_box) {
                    managerAssigns.get(position).setChoose(!managerAssigns.get(position).isChoose());
                    // Rebuilds itemClickDatas and a trailing-comma id string from scratch by
                    // scanning every flag, so a toggle never leaves stale entries.
                    StringBuilder builder = new StringBuilder();
                    itemClickDatas.clear();
                    for (int i = 0; i < managerAssigns.size(); i++) {
                        if (managerAssigns.get(i).isChoose()) {
                            builder.append(datas.get(i).getUserIds());
                            builder.append(",");
                            itemClickDatas.add(datas.get(i));
                        }
                    }
                    // Splitting drops trailing empty strings: "A," gives one piece and "A,B,"
                    // gives two. With one piece the comma is removed, giving "A", or "" when
                    // nothing is chosen since "" also splits to one piece; otherwise the last
                    // comma is cut, giving "A,B".
                    if (builder.toString().split(",").length == 1) {
                        userIds = builder.toString().replace(",", "");
                        Log.e("consultantNos11111", "" + userIds);
                    }else {
                        userIds = builder.substring(0, builder.length() - 1);
                        Log.e("consultantNos", "" + userIds);
                    }
                    Log.e("分配线索顾问",clueDistributionMarketeDTOEntities.size()+"==============="+clueDistributionMarketeDTOEntities.toString());
                    // The count comes from the same split, so "A,B," shows 确定(2).
                    if(builder.toString().length() == 0){
                        tvAssignment.setText("确定(" + "0" + ")");
                    }else {
                        String[] split = builder.toString().split(",");
                        tvAssignment.setText("确定(" + split.length + ")");
                    }
                    if((ckAllIsCheck && datas.size() >= 1)|| itemClickDatas.size()>= 1){
                        tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
                        tvAssignment.setEnabled(true);
                    }else {
                        tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
                        tvAssignment.setEnabled(false);
                    }
                    // Reports false to the adapter's AllCheckListener at the first unchosen row
                    // and true only when no row is unchosen, which keeps ckAll in step with the
                    // rows; an empty list reports true.
                    for (ManagerAssign ManagerAssign : managerAssigns) {
                        if (!ManagerAssign.isChoose()) {
                            adapter.allCheckListener.onCheckedChanged(false);
                            return;
                        }
                    }
                    adapter.allCheckListener.onCheckedChanged(true);

                }
            }
        });
        tvAssignment.setOnClickListener(this);
    }
    /**
     * Returns a new array one slot longer with data in the last slot; Arrays.copyOf fills the
     * extra slot with null before it is overwritten, and the passed-in array is left as it was.
     * E.g. {"a"} plus "b" gives {"a","b"}.
     */
    public String[] addDataToArray(String[] arr, String data){

        //使用Arrays.copyOf方法，新数组长度为原数组加1
        arr = Arrays.copyOf(arr, arr.length + 1);

        //在最后位置插入数据
        arr[arr.length - 1] = data;

        return arr;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Close ends the screen and the confirm button sends the assignment; the click is reported
        // to SensorsData after the switch, for any view.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_assignment:
                doAssignment();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /*
     * 执行分配线索请求
     * */
    private void doAssignment() {
        // Joins the staff numbers of chosen rows with commas and no trailing comma by adding the
        // separator only before the second and later ids; rows 0 and 2 chosen with numbers A and C
        // give "A,C".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < managerAssigns.size(); i++) {
            if (managerAssigns.get(i).isChoose()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(datas.get(i).getUserIds());
            }
        }
        userIds = builder.toString();
        Map<String, String> param = new HashMap<>();
        param.put("clueRecordIds", clueRecordIds);
        param.put("userIds", userIds);
        // The body is a JSON object built from the two-key map by NetUtil.mapToJsonBody.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .clueDistributionMarkete(NetUtil.mapToJsonBody(param))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {

                    @Override
                    public void onNext(JsonObject results) {
                        // Any delivered response closes the sheet; its contents are not read.
                        finish();
                    }
                });

    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Select-all discards individual picks, so afterwards the button depends only on
        // ckAllIsCheck and the row count.
        itemClickDatas.clear();
        if (isChecked){
            ckAllIsCheck = true;
        }else {
            ckAllIsCheck = false;
        }
        // When the change came from AllCheckListener the row flags already match, so the flag is
        // cleared and the bulk update is skipped; the click is still tracked before returning.
        if (mIsFromItem) {
            mIsFromItem = false;
            Log.e("mainCheckBox", "此时我不可以触发");
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            return;
        }
        // Copies the new state to every row flag and redraws, e.g. checking with 5 rows marks all
        // 5 and shows 确定(5); unchecking shows 确定(0) and disables the button.
        for (ManagerAssign ManagerAssign : managerAssigns) {
            ManagerAssign.setChoose(ckAllIsCheck);
            Log.e("managerAssign", "" + ManagerAssign.isChoose());
        }
        if(ckAllIsCheck){
            tvAssignment.setText("确定(" + managerAssigns.size() + ")");
        }else {
            tvAssignment.setText("确定(" + 0 + ")");
        }
        if((ckAllIsCheck && datas.size() >= 1)|| itemClickDatas.size()>= 1){
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvAssignment.setEnabled(true);
        }else {
            tvAssignment.setBackgroundColor(getResources().getColor(R.color.gray_c3c3c3));
            tvAssignment.setEnabled(false);
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Both branches read the trimmed text, build a fresh adapter around the same lists,
        // re-register listeners and reload; they differ only in whether listeners are set before
        // or after the lists are cleared. Returning false leaves the key event unconsumed.
        if(v.getId() ==R.id.et_search){
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                search = etSearch.getText().toString().trim();
                adapter = new CustomerSalesAdapter(datas, this, managerAssigns,search, new AllCheckListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if(!isChecked&& !ckAll.isChecked()){
                            return;
                        }else if(!isChecked&& ckAll.isChecked()){
                            mIsFromItem = true;
                            ckAll.setChecked(false);
                        }else if(isChecked){
                            mIsFromItem = true;
                            ckAll.setChecked(true);
                        }
                    }
                });
                manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
                listViewWx.setLayoutManager(manager);
                listViewWx.setAdapter(adapter);
                initListener();
                datas.clear();
                managerAssigns.clear();
                doAction();
            }else {
                search = etSearch.getText().toString().trim();
                adapter = new CustomerSalesAdapter(datas, this, managerAssigns,search, new AllCheckListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        if(!isChecked&& !ckAll.isChecked()){
                            return;
                        }else if(!isChecked&& ckAll.isChecked()){
                            mIsFromItem = true;
                            ckAll.setChecked(false);
                        }else if(isChecked){
                            mIsFromItem = true;
                            ckAll.setChecked(true);
                        }
                    }
                });
                manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
                listViewWx.setLayoutManager(manager);
                listViewWx.setAdapter(adapter);
                datas.clear();
                managerAssigns.clear();
                initListener();
                doAction();
            }
        }
        return false;
    }

    /**
     * Callback held by the adapter as allCheckListener, through which row taps report whether
     * every row is chosen.
     */
    public interface AllCheckListener {
        void onCheckedChanged(boolean isChecked);
    }
}
