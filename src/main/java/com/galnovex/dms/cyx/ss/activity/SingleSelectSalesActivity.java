/*
 * Lets the user pick exactly one consultant from a searchable list shown as a full-width window at
 * the bottom of the screen. The caller, named by the "isFrom" extra, fixes the menu id and
 * position codes used in the query and decides what confirming does. doAction fetches consultants
 * that match the current search text and rebuilds the adapter over the shared list. Item taps
 * toggle a single selection, recorded in userIds, userName and orgId, and setBtnBackground enables
 * the confirm button only while something is selected. Confirming either posts a plate
 * distribution request or returns the selection to the caller through setResult.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.adapter.SelectSalesAdapter;
import com.galnovex.dms.cyx.ss.base.QueryConsultantBean;
import com.galnovex.dms.cyx.ss.bean.JiPanCheckBean;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.DialogCenterLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：已选择顾问(线索分配)
 */

public class SingleSelectSalesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Close-transition animation resources read from the theme in initAnim; finish applies them.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private RecyclerView recycleView;
    private SelectSalesAdapter mAdapter;
    /**
     * Row data shared with the adapter; doAction clears it and refills it from each response.
     */
    private List<SelectSalesListBean> list;
    private TextView tvExamine;
    private EditText etSearch;
    private ImageView searchImgDelete;
    /**
     * Current search keyword, sent with the query and handed to each new adapter.
     */
    private String search = "";
    private ImageView imgQc;
    private DialogCenterLoading mLoading;
    /**
     * Id of the selected consultant; empty or null means nothing is selected.
     */
    private String userIds;
    private String orgId;
    private String positionCode;
    private String menuId;
    private String isFrom;
    private String actionId;
    private String basalOrderId;
    private String consultant;
    private String customerBusinessId;
    private String potentialCustomerId;
    private String userName;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sales_single);
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        /*设置布局占屏幕的高*/
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // Only these two callers are handled. Any other value leaves menuId and positionCode null,
        // and the confirm button does nothing.
        isFrom = getIntent().getStringExtra("isFrom");
        if ("JiPanCheckDetailActivity".equals(isFrom)) {
            actionId = getIntent().getStringExtra("actionId");
            basalOrderId = getIntent().getStringExtra("basalOrderId");
            consultant = getIntent().getStringExtra("consultant");
            customerBusinessId = getIntent().getStringExtra("customerBusinessId");
            potentialCustomerId = getIntent().getStringExtra("potentialCustomerId");
            menuId = "204010";
            positionCode = Role.ZTGW;
        } else if ("ClueAddActivity".equals(isFrom)) {
            menuId = "202014";
            positionCode = "10061015,10061012";
        }
        // initAnim runs before the views are set up, so the window gravity and width are fixed
        // before content is shown; initData needs the views from initView.
        initAnim();
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        doAction();
    }

    /**
     * Clears the list and refreshes any existing adapter first, so old rows disappear while the
     * new query runs. If the response has no rows, the list stays empty and no new adapter is
     * made. The loading dialog is closed on both success and error.
     */
    private void doAction() {
        mLoading.show();
        list.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        CustomerApi customerApi = RetrofitUtils.getInstance(SingleSelectSalesActivity.this).getRetrofit().create(CustomerApi.class);
        customerApi.queryConsultant(menuId, positionCode,search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<QueryConsultantBean>(loading, SingleSelectSalesActivity.this) {
                    @Override
                    public void onNext(QueryConsultantBean queryConsultantBean) {
                        if (queryConsultantBean != null && queryConsultantBean.getData().size() > 0) {
                            for (int i = 0; i < queryConsultantBean.getData().size(); i++) {
                                // An empty count from the server is shown as "0". Every row starts
                                // unselected.
                                String count = TextUtils.isEmpty(queryConsultantBean.getData().get(i).getCount()) ? "0" : queryConsultantBean.getData().get(i).getCount();
                                SelectSalesListBean bean = new SelectSalesListBean();
                                bean.setUserIds(queryConsultantBean.getData().get(i).getUserId());
                                bean.setName(queryConsultantBean.getData().get(i).getUserName());
                                bean.setClueNum(count);
                                bean.setPhone(queryConsultantBean.getData().get(i).getMobilePhone());
                                bean.setOrgId(queryConsultantBean.getData().get(i).getOrgId());
                                bean.setSelect(false);
                                list.add(bean);

                            }
                            // A fresh adapter and click listener are created for every non-empty
                            // response, so the selection index inside the listener starts again at
                            // -1 after each search.
                            initRefresh();
                        }
                        mLoading.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading.close();
                    }
                });
    }

    private void initRefresh() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectSalesAdapter(ContextHelper.getContext(), list, search);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SelectSalesAdapter.OnItemClickListener() {
            // Index of the selected row, or -1 when none is selected. It is kept in the listener
            // rather than in the rows.
            int currentNum = -1;

            @Override
            public void onItemClickListener(int position, List<SelectSalesListBean> list) {
                // All rows are cleared, then one of three cases applies. With nothing selected,
                // the tapped row becomes selected. Tapping the selected row again deselects it.
                // Tapping another row moves the selection there. For example, tapping row 2
                // selects it, and tapping row 2 again sets currentNum to -1 and userIds to "".
                for (SelectSalesListBean selectSalesListBean : list
                ) {
                    selectSalesListBean.setSelect(false);
                }
                if (currentNum == -1) {
                    list.get(position).setSelect(true);
                    currentNum = position;
                } else if (currentNum == position) {
                    for (SelectSalesListBean selectSalesListBean : list
                    ) {
                        selectSalesListBean.setSelect(false);
                    }
                    currentNum = -1;
                } else if (currentNum != position) {
                    for (SelectSalesListBean selectSalesListBean : list
                    ) {
                        selectSalesListBean.setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    currentNum = position;
                }

                if (currentNum == -1) {
                    userIds = "";
                } else {
                    userIds = list.get(currentNum).getUserIds();
                    userName = list.get(currentNum).getName();
                    orgId = list.get(currentNum).getOrgId();
                }
                mAdapter.notifyDataSetChanged();
                // The confirm button is enabled only while a consultant is selected.
                if (TextUtils.isEmpty(userIds)) {
                    setBtnBackground(0);
                } else {
                    setBtnBackground(1);
                }
            }
        });
    }

    private void initView() {
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        tvExamine = (TextView) findViewById(R.id.tv_examine);
        tvExamine.setOnClickListener(this);
        searchImgDelete = (ImageView) findViewById(R.id.search_img_delete);
        searchImgDelete.setOnClickListener(this);
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    searchImgDelete.setVisibility(View.GONE);
                } else {
                    searchImgDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action stores the trimmed text, drops the current
                // selection and disables confirm before querying again. It returns true to consume
                // the action; other actions return false and are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString().trim();
                    setBtnBackground(0);
                    userIds = "";
                    doAction();
                    return true;
                }
                return false;
            }
        });
        imgQc = (ImageView) findViewById(R.id.img_qc);
        imgQc.setOnClickListener(this);
    }

    /**
     * Reads the theme's window animation style, then the close enter and exit animation ids from
     * that style; each is 0 when missing. Also places the window at the bottom at full width.
     */
    private void initAnim() {
        TypedArray typedArray = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        typedArray = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = typedArray.getResourceId(0, 0);
        activityCloseExitAnimation = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Applies the theme's close animations after every finish, including the finish after a
     * successful submit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_qc:
                finish();
                break;
            case R.id.tv_examine:
                // Confirming from JiPanCheckDetailActivity posts to the server; confirming from
                // ClueAddActivity returns the selected name, id and org id with RESULT_OK.
                if ("JiPanCheckDetailActivity".equals(isFrom)) {
                    postDefeat();
                } else if ("ClueAddActivity".equals(isFrom)) {
                    Intent intent = new Intent();
                    intent.putExtra("userName", userName);
                    intent.putExtra("userIds", userIds);
                    intent.putExtra("orgId", orgId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            // Clearing the search resets the keyword and the selection, then reloads the
            // unfiltered list.
            case R.id.search_img_delete:
                search = "";
                etSearch.setText("");
                setBtnBackground(0);
                userIds = "";
                doAction();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sends one JiPanCheckBean, built from the intent ids with the selected userIds as the chosen
     * consultant, inside a list under the "plateDistrDTOS" key. The loop runs exactly once.
     */
    private void postDefeat() {

        List<JiPanCheckBean> bl = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            bl.add(new JiPanCheckBean(actionId, basalOrderId, consultant, customerBusinessId, userIds,
                    potentialCustomerId));
        }

        Map<String, Object> b = new HashMap<>();
        b.put("plateDistrDTOS", bl);
        Log.e("==maps", b.toString());

        CustomerApi CustomerApi = RetrofitUtils.getInstance(SingleSelectSalesActivity.this).getRetrofit().create(CustomerApi.class);
        CustomerApi.setPlateDistribution(NetUtil.mapToJsonBody(b))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    // Finishes with RESULT_OK only when the caller is JiPanCheckDetailActivity.
                    // Errors are left to CommonSubscriber and the window stays open.
                    @Override
                    public void onNext(JsonObject bean) {
                        if ("JiPanCheckDetailActivity".equals(isFrom)) {
                            setResult(RESULT_OK);
                            finish();
                        }

                    }
                });

    }

    /**
     * Type 0 disables the confirm button and uses dark text; type 1 enables and selects it with
     * white text. Any other value changes nothing.
     */
    private void setBtnBackground(int type) {
        switch (type) {
            case 0:
                tvExamine.setEnabled(false);
                tvExamine.setSelected(false);
                tvExamine.setTextColor(getResources().getColor(R.color.zeplin_dark));
                break;
            case 1:
                tvExamine.setEnabled(true);
                tvExamine.setSelected(true);
                tvExamine.setTextColor(Color.WHITE);
                break;
        }

    }

}
