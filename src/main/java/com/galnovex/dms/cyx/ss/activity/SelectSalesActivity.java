/*
 * Lets the user pick one or more sales consultants from a list filtered by a search keyword, then
 * sends either a clue distribution request or a clue audit request on their behalf. The caller tag
 * "isFrom" in the launching intent decides which clue data is read in onCreate, which menuId and
 * positionCode are sent to queryConsultant, and which submit method the confirm button calls.
 * doAction fetches consultants into the shared list, and initRefresh attaches a new adapter. Row
 * taps and the select-all toggle keep index, isSelectAll, userIds and orgIds in step, and the
 * confirm button is enabled only while index is nonzero. A successful submit tells the caller by
 * broadcast or activity result and then finishes.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ClueRecordIdDTOListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.ss.adapter.SelectSalesAdapter;
import com.galnovex.dms.cyx.ss.base.QueryConsultantBean;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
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
 * 销售顾问选择
 */

public class SelectSalesActivity extends BaseActivity implements SelectSalesAdapter.OnItemClickListener, View.OnClickListener {
    private RecyclerView recycleView;
    private SelectSalesAdapter mAdapter;
    private TextView tvExamine;
    private LinearLayout llExamine;
    private LinearLayout llAll;
    private DialogCenterLoading mLoading;
    /**
     * Number of rows currently selected; it is shown on the confirm button, passed to
     * setBtnBackground and compared with the row count to switch the select-all label.
     */
    private int index = 0;
    /**
     * Comma-joined strings from the intent; entries at the same position belong to the same clue.
     */
    private String clueRecordIds, clueTypes;
    /**
     * Rows shown by the adapter; doAction clears this same list and refills it from each response.
     */
    private List<SelectSalesListBean> list;
    private StringBuilder sbClientId, sbOrgId;
    /**
     * Holds the current select-all state, which selectAllMain reads and then flips; callers set it
     * to true before calling selectAllMain to force the clear-all branch.
     */
    private boolean isSelectAll = false;
    /**
     * Comma-joined user ids and org ids of the selected rows, rebuilt after every selection change
     * and sent by the submit methods.
     */
    private String userIds, orgIds;
    private TextView tvAll;
    private ImageView imgAll;
    private EditText etSearch;
    private ImageView searchImgDelete;
    /**
     * Keyword sent to queryConsultant and handed to each new adapter; it starts empty and is reset
     * to empty by the delete icon.
     */
    private String search = "";
    /**
     * Filled only for the two customer management callers and their Allot variants; doAssignment
     * sends it.
     */
    private List<ClueRecordIdDTOListBean> clueRecordIdDTOList = new ArrayList<>();
    /**
     * Resource ids read from the theme in initAnim and applied in finish; 0 when the theme defines
     * none.
     */
    protected int activityCloseExitAnimation;
    protected int activityCloseEnterAnimation;
    /**
     * Caller tag that selects the branch in onCreate and the submit method in onClick.
     */
    private String isFrom;
    /**
     * Read only for the clue detail caller: "0" routes confirm to postAvail and "1" routes it to
     * postDefeat.
     */
    private String auditType;
    private String menuId;
    private String positionCode;
    /**
     * Comma-joined values parallel to clueRecordIds, split only at submit time by postAvail and
     * postDefeat.
     */
    private String dataTypes,actionId;
    private ImageView imgQc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sales);
        ButterKnife.bind(this);
        mLoading = new DialogCenterLoading(this);
        // Full width with wrapped height, anchored to the bottom, so the activity shows as a panel
        // over the lower part of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

        isFrom = getIntent().getStringExtra("isFrom");

        if ("TelManagerCustomerManagementActivity".equals(isFrom) || "TelManagerCustomerManagementActivityAllot".equals(isFrom)) {
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            clueTypes = getIntent().getStringExtra("clueTypes");
            // Pairs the two comma-joined strings by position, e.g. clueRecordIds "11,12" and
            // clueTypes "A,B" give beans (11,A) and (12,B); clueTypes needs at least as many
            // entries as clueRecordIds, or the loop throws ArrayIndexOutOfBoundsException.
            String[] split = clueRecordIds.split(",");
            String[] split1 = clueTypes.split(",");
            Log.e("收到的参数", clueRecordIds+"===="+clueTypes);
            for (int i = 0; i < split.length; i++) {
                ClueRecordIdDTOListBean clueRecordIdDTOListBean = new ClueRecordIdDTOListBean();
                clueRecordIdDTOListBean.setClueRecordId(split[i]);
                clueRecordIdDTOListBean.setClueType(split1[i]);
                clueRecordIdDTOList.add(clueRecordIdDTOListBean);
            }
            Log.e("转换数据",clueRecordIdDTOList.toString());

            // menuId and positionCode are passed unchanged to queryConsultant and pick which
            // consultants the server lists.
            menuId = "202040";
            positionCode = Role.WXGW;
        }else if ("CustomerManagementManagerActivityNew".equals(isFrom) || "CustomerManagementManagerActivityNewAllot".equals(isFrom)){
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            clueTypes = getIntent().getStringExtra("clueTypes");
            String[] split = clueRecordIds.split(",");
            String[] split1 = clueTypes.split(",");
            Log.e("收到的参数", clueRecordIds+"===="+clueTypes);
            for (int i = 0; i < split.length; i++) {
                ClueRecordIdDTOListBean clueRecordIdDTOListBean = new ClueRecordIdDTOListBean();
                clueRecordIdDTOListBean.setClueRecordId(split[i]);
                clueRecordIdDTOListBean.setClueType(split1[i]);
                clueRecordIdDTOList.add(clueRecordIdDTOListBean);
            }
            Log.e("转换数据",clueRecordIdDTOList.toString());

            menuId = "202040";
            positionCode = Role.ZH_WZ;
        } else if ("TelManagerAvailFragment".equals(isFrom)) {
            // Audit callers only keep the raw strings here; they are split and paired when confirm
            // is pressed.
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");

            menuId = "202050";
            positionCode = Role.WXGW;
        } else if ("TelManagerDefeatFragment".equals(isFrom)) {
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            Log.e("==actionId",actionId+"");

            menuId = "202050";
            // Two position codes are sent as a single comma-joined literal instead of a Role
            // constant.
            positionCode = "10061015,10061012";
        }else if ("SaleManagerDefeatActivity".equals(isFrom)) {
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            Log.e("==actionId",actionId+"");

            menuId = "202050";
            positionCode = "10061015,10061012";
        } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
            clueRecordIds = getIntent().getStringExtra("clueRecordIds");
            dataTypes = getIntent().getStringExtra("dataTypes");
            actionId = getIntent().getStringExtra("actionId");
            Log.e("线索明细的actionId",actionId+"====");

            menuId = "202040";
            positionCode = Role.WXGW;
            // Needed later by onClick to choose between the avail and defeat audit.
            auditType = getIntent().getStringExtra("auditType");
        }

        // initView must run before initData, because the asynchronous response calls initRefresh,
        // which uses recycleView set in initView.
        initAnim();
        initView();
        initData();
    }

    private void initData() {
        list = new ArrayList<>();
        doAction();
    }

    private void doAction() {
        // Empties the rows and redraws before the request, so rows from an earlier search do not
        // stay on screen while the new one loads.
        list.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .queryConsultant(menuId, positionCode, search)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<QueryConsultantBean>(loading, this) {
                    @Override
                    public void onNext(QueryConsultantBean queryConsultantBean) {
                        if (queryConsultantBean != null) {
                            // An empty data list skips initRefresh, so the adapter that is already
                            // attached keeps showing the cleared list.
                            if (queryConsultantBean.getData().size() > 0) {
                                for (int i = 0; i < queryConsultantBean.getData().size(); i++) {
                                    // A missing or empty count is shown as "0".
                                    String count = TextUtils.isEmpty(queryConsultantBean.getData().get(i).getCount()) ? "0" : queryConsultantBean.getData().get(i).getCount();
                                    SelectSalesListBean bean = new SelectSalesListBean();
                                    bean.setUserIds(queryConsultantBean.getData().get(i).getUserId());
                                    bean.setName(queryConsultantBean.getData().get(i).getUserName());
                                    bean.setClueNum(count);
                                    bean.setPhone(queryConsultantBean.getData().get(i).getMobilePhone());
                                    bean.setOrgId(queryConsultantBean.getData().get(i).getOrgId());

                                    // Every fetched row starts unselected, which matches the index
                                    // and userIds reset that callers do before refetching.
                                    bean.setSelect(false);
                                    list.add(bean);
                                }
                                // Builds a new adapter only after all rows have been added, so the
                                // adapter gets the current search keyword.
                                initRefresh();
                            }
                        }
                    }
                });
    }

    /**
     * Creates a new layout manager and adapter on each successful fetch and registers this
     * activity, so row taps reach onItemClickListener.
     */
    private void initRefresh() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        mAdapter = new SelectSalesAdapter(ContextHelper.getContext(), list, search);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    private void initView() {
        recycleView = (RecyclerView) findViewById(R.id.recycle_view);
        tvExamine = (TextView) findViewById(R.id.tv_examine);
        llExamine = (LinearLayout) findViewById(R.id.ll_examine);
        tvAll = (TextView) findViewById(R.id.tv_all);
        imgAll = (ImageView) findViewById(R.id.img_all);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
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
                // The clear icon is visible only while the box has text.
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
                // Only the keyboard search action runs a query, and typing alone does not refetch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString().trim();
                    // Forcing isSelectAll to true makes selectAllMain take its clear branch, so
                    // the old selection is dropped, index goes to 0 and the label resets before
                    // the list is replaced.
                    isSelectAll = true;
                    selectAllMain();
                    setBtnBackground(0);
                    userIds = "";
                    doAction();
                    // Returning true consumes the search action so the keyboard does not handle it
                    // again.
                    return true;
                }
                return false;
            }
        });

        imgQc = (ImageView) findViewById(R.id.img_qc);
        imgQc.setOnClickListener(this);
    }

    /**
     * Switches between selecting and clearing every row, then rebuilds index, the labels, userIds
     * and orgIds from the adapter's list; before the first successful fetch there is no adapter
     * and nothing changes.
     */
    private void selectAllMain() {
        if (mAdapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0, size = mAdapter.getMyLiveList().size(); i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            // After selecting all, the count equals the row count.
            index = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            for (int i = 0, size = mAdapter.getMyLiveList().size(); i < size; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }
        mAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        tvExamine.setText("确定" + "(" + String.valueOf(index) + ")");

        // Joins selected ids with a trailing comma and trims it, e.g. none gives "" (split length
        // 1, empty after replace), "u1," gives "u1" and "u1,u2," gives "u1,u2".
        sbClientId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getUserIds()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            userIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", userIds + "");
        } else {
            userIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", userIds + "");
        }
        // Same joining for org ids, in the same row order as userIds, so both strings line up by
        // position.
        sbOrgId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbOrgId.append(mAdapter.getMyLiveList().get(i).getOrgId()).append(",");
            }
        }
        if (sbOrgId.toString().split(",").length == 1) {
            orgIds = sbOrgId.toString().replace(",", "");
            Log.e("orgIds111", orgIds + "");
        } else {
            orgIds = sbOrgId.substring(0, sbOrgId.length() - 1);
            Log.e("orgIds", orgIds + "");
        }
    }

    private void initAnim() {
        int attrId = 0;
        // Reads the theme's window animation style first; its close animations are then read from
        // that style, and each TypedArray is recycled after use.
        TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        attrId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();

        styledAttributes = getTheme().obtainStyledAttributes(attrId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = styledAttributes.getResourceId(0, 0);
        activityCloseExitAnimation = styledAttributes.getResourceId(1, 0);
        styledAttributes.recycle();

        // Sets bottom gravity and full width again through the window attributes.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowAttr = getWindow().getAttributes();
        windowAttr.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(windowAttr);
    }

    /**
     * Every exit path, including the close icon and each successful submit, goes through here, so
     * the theme's close animations are always applied.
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
            case R.id.ll_all:
                selectAllMain();
                break;
            // Clears the keyword and text, then does the same reset as the keyboard search and
            // refetches the unfiltered list.
            case R.id.search_img_delete:
                search = "";
                etSearch.setText("");
                isSelectAll = true;
                selectAllMain();
                setBtnBackground(0);
                userIds = "";
                doAction();
                break;
            // Confirm is enabled only when index is nonzero, so these submit methods run with at
            // least one consultant selected.
            case R.id.ll_examine:
                if ("TelManagerCustomerManagementActivity".equals(isFrom) || "TelManagerCustomerManagementActivityAllot".equals(isFrom) || "CustomerManagementManagerActivityNew".equals(isFrom) || "CustomerManagementManagerActivityNewAllot".equals(isFrom)) {
                    doAssignment();
                } else if ("TelManagerAvailFragment".equals(isFrom)) {
                    postAvail();
                } else if ("TelManagerDefeatFragment".equals(isFrom)) {
                    postDefeat();
                }else if ("SaleManagerDefeatActivity".equals(isFrom)) {
                    postDefeat();
                } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
                    // For the clue detail caller, auditType "0" submits as avail and "1" as
                    // defeat; any other value sends nothing.
                    if (auditType.equals("0")) {
                        postAvail();
                    } else if (auditType.equals("1")) {
                        postDefeat();
                    }
                }
                break;
            case R.id.img_qc:
                finish();
                break;
            default:
                break;
        }
        // Reports the click to the analytics SDK after the handling above, whichever view was
        // tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Splits the three parallel strings and builds one TelManagerDe per clue id with fixed "2",
     * the id parsed as an int, an empty string, and the dataType and actionId at the same
     * position, e.g. ids "5,6", dataTypes "a,b", actionId "x,y" give (2,5,"",a,x) and
     * (2,6,"",b,y).
     */
    private void postAvail() {
        String[] split = clueRecordIds.split(",");
        List<String> stList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            stList.add(split[i]);
        }
        String[] dataType = dataTypes.split(",");
        List<String> dataTypeList = new ArrayList<>();
        for (int i = 0; i < dataType.length; i++) {
            dataTypeList.add(dataType[i]);
        }
        String[] actionIds = actionId.split(",");
        List<String> actionIdList = new ArrayList<>();
        for (int i = 0; i < actionIds.length; i++) {
            actionIdList.add(actionIds[i]);
        }

        List<TelManagerDe> tlist = new ArrayList<>();

        // Each id must parse as an int or Integer.parseInt throws NumberFormatException, and
        // dataTypes and actionId need at least as many entries as clueRecordIds.
        for (int i = 0; i < stList.size(); i++) {
            tlist.add(new TelManagerDe("2", Integer.parseInt(stList.get(i)), "", dataTypeList.get(i),actionIdList.get(i)
                    ));
        }

        Map mapss = new HashMap<>();
        // auditType "0" marks this request as the avail audit, while postDefeat sends "1" with the
        // same keys.
        mapss.put("auditType", "0");
        mapss.put("clueAuditDetails", tlist);
        mapss.put("consults", userIds);
        mapss.put("orgIds", orgIds);

        Log.e("无效审批入参==分配", mapss.toString());


        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(mapss))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Sends the refresh intent both through LocalBroadcastManager and as a
                        // global broadcast, so receivers registered either way get it, then
                        // closes.
                        Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
                        intent.putExtra("data", "refresh");
                        LocalBroadcastManager.getInstance(SelectSalesActivity.this).sendBroadcast(intent);
                        sendBroadcast(intent);

                        finish();
                    }
                });
    }

    /**
     * Builds the same per-clue details as postAvail, with the same parsing and length rules, but
     * sends auditType "1".
     */
    private void postDefeat() {
        List<TelManagerDe> tlist = new ArrayList<>();

        String[] split = clueRecordIds.split(",");
        List<String> stList = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
            stList.add(split[i]);
        }
        String[] dataType = dataTypes.split(",");
        List<String> dataTypeList = new ArrayList<>();
        for (int i = 0; i < dataType.length; i++) {
            dataTypeList.add(dataType[i]);
        }
        String[] actionIds = actionId.split(",");
        List<String> actionIdList = new ArrayList<>();
        for (int i = 0; i < actionIds.length; i++) {
            actionIdList.add(actionIds[i]);
        }
        for (int i = 0; i < stList.size(); i++) {
            tlist.add(new TelManagerDe("2", Integer.parseInt(stList.get(i)), "", dataTypeList.get(i),actionIdList.get(i)
                    ));
        }

        Map mapss = new HashMap<>();
        mapss.put("auditType", "1");
        mapss.put("clueAuditDetails", tlist);
        mapss.put("consults", userIds);
        mapss.put("orgIds", orgIds);

        Log.e("==maps", mapss.toString());

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(mapss))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // How the caller is told depends on isFrom: the defeat fragment gets the
                        // refresh broadcast, and the two activities get RESULT_OK through
                        // onActivityResult.
                        if ("TelManagerDefeatFragment".equals(isFrom)) {
                            Intent intent = new Intent("android.intent.action.CART_BROADCAST_DEFEAT");
                            intent.putExtra("data", "refresh");
                            LocalBroadcastManager.getInstance(SelectSalesActivity.this).sendBroadcast(intent);
                            sendBroadcast(intent);
                            finish();
                        }else if ("SaleManagerDefeatActivity".equals(isFrom)) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else if ("CustomerInfoDetailTelManagerActivity".equals(isFrom)) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });

    }

    /**
     * Sends the selected consultant ids, the clue id and type pairs built in onCreate, and the org
     * ids to the distribution endpoint.
     */
    private void doAssignment() {
        Map mapss = new HashMap<>();
        mapss.put("userIds", userIds);
        mapss.put("clueRecordIdDTOList", clueRecordIdDTOList);
        mapss.put("orgIds", orgIds);
        // Callers whose tag ends in "Allot" send buttonType "2" and see a transfer success toast,
        // and the others send "1" and see an assignment success toast.
        if (isFrom.endsWith("Allot")) {
            mapss.put("buttonType", "2");
        }else {
            mapss.put("buttonType", "1");
        }

        Log.e("分配的参数", mapss.toString()+"====");

        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .clueDistributionMarkete(NetUtil.mapToJsonBody(mapss))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        if (isFrom.endsWith("Allot")) {
                            Toast.makeText(SelectSalesActivity.this, "转移成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(SelectSalesActivity.this, "分配成功", Toast.LENGTH_SHORT).show();
                        }

                        // The caller gets RESULT_OK with extra "assignment" set to "assignment".
                        Intent intent = new Intent();
                        intent.putExtra("assignment", "assignment");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    /**
     * Toggles the tapped row and moves index by one, e.g. with 3 rows and 2 selected, selecting
     * the third makes index 3, which equals the size and switches the label to cancel-all; any
     * deselect clears the select-all state.
     */
    @Override
    public void onItemClickListener(int position, List<SelectSalesListBean> myLiveList) {
        SelectSalesListBean mainLiveList = myLiveList.get(position);
        if (!mainLiveList.isSelect()) {
            index++;
            mainLiveList.setSelect(true);
            if (index == myLiveList.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }
        } else {
            mainLiveList.setSelect(false);
            index--;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(index);
        tvExamine.setText("确定" + "(" + String.valueOf(index) + ")");
        mAdapter.notifyDataSetChanged();
        // userIds is rebuilt from the list passed in and orgIds from the adapter's list, using the
        // same trailing-comma trimming as selectAllMain.
        sbClientId = new StringBuilder();
        for (int i = 0; i < myLiveList.size(); i++) {
            if (myLiveList.get(i).isSelect()) {
                sbClientId.append(myLiveList.get(i).getUserIds()).append(",");
            }
        }
        if (sbClientId.toString().split(",").length == 1) {
            userIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            userIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }
        sbOrgId = new StringBuilder();
        for (int i = 0; i < mAdapter.getMyLiveList().size(); i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect()) {
                sbOrgId.append(mAdapter.getMyLiveList().get(i).getOrgId()).append(",");
            }
        }
        if (sbOrgId.toString().split(",").length == 1) {
            orgIds = sbOrgId.toString().replace(",", "");
            Log.e("orgIds111", orgIds + "");
        } else {
            orgIds = sbOrgId.substring(0, sbOrgId.length() - 1);
            Log.e("orgIds", orgIds + "");
        }
    }

    /**
     * A nonzero count gives a blue, enabled button with white text, and zero gives a grey,
     * disabled one, so confirm cannot be pressed with nothing selected.
     */
    private void setBtnBackground(int selectSize) {
        if (selectSize != 0) {
            llExamine.setBackgroundColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {
            llExamine.setBackgroundColor(getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(getResources().getColor(R.color.zeplin_dark));
        }
    }
}
