/*
 * Loads a paged list of clue records, 10 per page, and lets the user filter it, select rows and
 * submit an audit decision for the selected rows. getListData is the single loader. Every path
 * that changes the page or the filters sets current (resetting it to 1 and clearing mList when
 * starting over) and then calls it, so those two fields plus the four filter id strings act as the
 * shared query state. initData fills the option lists that the filter popup, built on demand by
 * setDialogDefeat, later binds to its grids. Row selection is tracked in the beans' select flags
 * and the index counter. Comma-joined id strings derived from the selection feed the approve,
 * reject and transfer actions.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.CustomerInfoDetailTelManagerActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.adapter.TelManagerDefeatAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.bean.TelManagerDe;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatData;
import com.galnovex.dms.cyx.ss.bean.TelManagerDefeatListBean;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.ContextHelper;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.TipView;
import com.galnovex.dms.cyx.utils.ViewCanClickUtils;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/*
 * 销售经理的战败列表
 * */

public class SaleManagerDefeatActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, TelManagerDefeatAdapter.OnCheckClickListener, TelManagerDefeatAdapter.OnItemClickListener {


    @BindView(R.id.img_all)
    ImageView imgAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_examine)
    TextView tvExamine;
    @BindView(R.id.ll_examine)
    LinearLayout llExamine;
    @BindView(R.id.img_filter_defeat)
    ImageView imgFilterDefeat;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search_one)
    LinearLayout llSearchOne;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.tip_view)
    TipView mTipView;

    /**
     * Created in initView; getListData, selectAllMain and onCheckClickListener all go through it,
     * so none of them may run before initView.
     */
    private TelManagerDefeatAdapter mAdapter;

    /**
     * The popup and the views below it are rebuilt each time the filter icon is tapped
     * (setDialogDefeat); they stay null until the first opening.
     */
    private PopupWindow popupWindowDefeat;
    private Button btnOkDefeat;
    private Button btnResetDefeat;
    private TextView tvDismissDefeat;
    private ScrollView scrollViewDefeat;
    private LinearLayout llInnerDefeat;
    private MyGridView salesStatusDefeat;
    private MyGridView seriesStatusDefeat;
    private MyGridView threadHotStatus;
    private MyGridView qualityStatus;
    private String select = "0";

    /**
     * Created in popInitViewDefeat over the option lists below. They exist only once the filter
     * popup has been opened at least once, which is the only time the reset button that calls
     * setBtnCannotPressDefeat can be pressed.
     */
    private MultipleChoiceAdapter salesDefeatAdapter;
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;





    /**
     * Scratch builders, rebuilt from scratch on each grid tap. The four strings below hold their
     * result: comma-joined ids of the marked options, or an empty string when nothing in that
     * category is marked. That empty string is sent to the list request as is.
     */
    private StringBuilder sbQualityId;
    private StringBuilder sbThreadHotId;
    private StringBuilder sbSalesIdDefeat;
    private StringBuilder sbSeriesIdDefeat;
    private String salesIdDefeat ="";
    private String seriesIdDefeat ="";
    private String threadHotId ="";
    private String qualityId ="";

    /**
     * Filter options, appended once by initData. Each option's mark lives in the bean, so marks
     * survive closing and reopening the popup even though new adapters are made each time.
     */
    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();

    /**
     * Rows shown by the adapter. Pages are appended here, and every reload of page 1 clears it
     * first.
     */
    List<TelManagerDefeatListBean> mList = new ArrayList<>();

    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    /**
     * 1-based page number of the most recent list request. onLoadMore raises it, every fresh load
     * sets it back to 1, and onListLoadFailed steps it back after a failed later page.
     */
    int current = 1;
    /**
     * Kept in step with the select flags. setBtnBackground uses it to enable the audit button only
     * when it is non-zero.
     */
    private int index = 0;//记录选中的条目数
    /**
     * True only while every row is selected. It decides whether the select-all control selects or
     * clears.
     */
    private boolean isSelectAll = false;
    /**
     * Rebuilt after each selection change from the selected rows, in list order, so the k-th
     * entries of clueRecordIds, dataTypes and actionId belong to the same row.
     */
    private StringBuilder sbClientId;
    /**
     * Null until the first selection change. It becomes an empty string once all rows are
     * deselected, and the audit click handler checks for both cases.
     */
    private String clueRecordIds;
    private StringBuilder sbDataType;
    private String dataTypes;
    private StringBuilder sbActionId;
    private String actionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_manager_defeat);
        UIUtils.setStatusBarColor(SaleManagerDefeatActivity.this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(SaleManagerDefeatActivity.this, true);
        ButterKnife.bind(SaleManagerDefeatActivity.this);
        // initData only starts requests and fills lists, so running it before initView is safe;
        // its callbacks touch no views.
        initData();
        initView();
    }

    /**
     * Reloads from page 1 every time the screen becomes visible, including when returning from
     * another screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        current = 1;
        mList.clear();
        getListData();
    }

    /**
     * Requests page `current` with the four filter id strings. Callers set current first, and for
     * a fresh load they set it to 1 and clear mList. The loading indicator opened here is closed
     * in both onNext and onError.
     */
    final void getListData() {
        loading.show();
        RetrofitUtils.getInstance(SaleManagerDefeatActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getTelManagerDefeatChecklist(size, current, "", seriesIdDefeat, qualityId, salesIdDefeat, threadHotId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<TelManagerDefeatData>(loading, SaleManagerDefeatActivity.this) {
                    // Handles one page: it appends the rows, updates the empty view and the tip,
                    // finishes the refresh or load-more animation, sets load-more availability,
                    // and clears the whole selection.
                    @Override
                    public void onNext(TelManagerDefeatData defeatData) {
                        loading.close();
                        if (defeatData.isSuccess() && defeatData.getData() != null) {
                            // Clears again on page 1, so a refresh always shows only the new page,
                            // whatever mList held while the request was in flight.
                            if (current == 1) {
                                mList.clear();
                            }
                            // Each record is copied into a row bean that starts unselected. Gender
                            // is turned into text by string concatenation.
                            for (int i = 0; i < defeatData.getData().getRecords().size(); i++) {
                                mList.add(new TelManagerDefeatListBean(defeatData.getData().getRecords().get(i).getClueId(),
                                        defeatData.getData().getRecords().get(i).getApplyDate(),
                                        defeatData.getData().getRecords().get(i).getConsult(),
                                        defeatData.getData().getRecords().get(i).getCustomerName(),
                                        (defeatData.getData().getRecords().get(i).getGender()) + "",
                                        defeatData.getData().getRecords().get(i).getInteCarType(),
                                        defeatData.getData().getRecords().get(i).getReason(),
                                        defeatData.getData().getRecords().get(i).getDataType(),
                                        defeatData.getData().getRecords().get(i).getActionId(),
                                        false//默认未被选中
                                ));

                            }

                            // Visibility depends only on the size of the page just received, not
                            // on the total length of mList.
                            if (defeatData.getData().getRecords().size() == 0) {
                                llSearchOne.setVisibility(View.GONE);
                                llNoSearch.setVisibility(View.VISIBLE);
                            } else {
                                llSearchOne.setVisibility(View.VISIBLE);
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // The tip appears only for page 1. It reports the server's total
                            // count, not the number of rows in this page.
                            if (current == 1) {
                                if (defeatData.getData().getRecords().size() == 0) {
                                    mTipView.show("无更多新内容");
                                } else {
                                    mTipView.show("更新了" + defeatData.getData().getTotal() + "条新内容");
                                }
                            }
                            // Null-checked because the callback can arrive after the views are
                            // unbound.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh(true);
                                refreshLayout.finishLoadMore(true);
                            }
                            // Every row is deselected after any load, so a selection never carries
                            // over a refresh or a page append. index and the select-all control
                            // are reset to match just below.
                            for (int i = 0; i < mList.size(); i++) {
                                mList.get(i).setSelect(false);
                            }
                            mAdapter.notifyDataSetChanged();
                            // Equality with the server's page count ends paging. For example,
                            // pages = 3 and current = 3 stops further load-more events, while
                            // current = 2 re-enables them.
                            if (current == defeatData.getData().getPages()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                refreshLayout.setEnableLoadMore(true);
                                refreshLayout.setNoMoreData(false);
                            }
                            index = 0;
                            setBtnBackground(index);
                            tvAll.setText("全选");
                            imgAll.setImageResource(R.mipmap.checkbox_normal);
                            isSelectAll = false;
                            tvExamine.setText("审批(" + String.valueOf(index) + ")");

                        } else {
                            // A response that is unsuccessful or has no data is treated like a
                            // network error, and the empty view is shown.
                            llSearchOne.setVisibility(View.GONE);
                            llNoSearch.setVisibility(View.VISIBLE);
                            SaleManagerDefeatActivity.this.onListLoadFailed();
                        }
                    }

                    // Lets CommonSubscriber handle the error first, then closes the loading
                    // indicator and rolls back the page.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        SaleManagerDefeatActivity.this.loading.close();
                        SaleManagerDefeatActivity.this.onListLoadFailed();
                    }
                });

    }

    /**
     * Ends both animations as failed. A failed later page steps current back, so the next
     * load-more asks for the same page again. For example, a failed page 3 leaves current at 2.
     * Page 1 never drops below 1.
     */
    private void onListLoadFailed() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
        }
        // The guard keeps current at least 1.
        if (current > 1) {
            current--;
        }
    }

    /**
     * Fills the option lists for the filter popup from three sources. The sales people come from a
     * remote call. The quality options come from the local dictionary table through SqlLiteUtil.
     * The heat options come from a second remote call, and the series list is fetched only after
     * that call has delivered a result.
     */
    private void initData() {
        RetrofitUtils.getInstance(SaleManagerDefeatActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getUsersByPosition("202050", "10061015,10061012")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNameByMenuIdBean>(loading, SaleManagerDefeatActivity.this) {
                    @Override
                    public void onNext(SaleNameByMenuIdBean result) {
                        // Options are only appended, never cleared, which holds because this
                        // method runs once per activity instance from onCreate. Each option starts
                        // unmarked.
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                salesListDefeat.add(new PopListBean(result.getData().get(i).getUserName(), false, result.getData().get(i).getUserId()));
                            }
                        }
                    }
                });

        //根据字典表，从数据库获取筛选项
        List<Dictdata_TCCodeBean> tc = SqlLiteUtil.getTcCodeListByType(SaleManagerDefeatActivity.this, "1519");
        // Read synchronously from the local database, so this list is filled before the remote
        // ones.
        for (int i = 0; i < tc.size(); i++) {
            qualityStatusList.add(new PopListBean(tc.get(i).getCodeCnDesc(), false, tc.get(i).getCodeId()));
        }

        //线索热度
        RetrofitUtils.getInstance(SaleManagerDefeatActivity.this).getRetrofit()
                .create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    // This subscriber is built without the loading indicator, unlike the other
                    // requests.
                    @Override
                    public void onNext(ThreadHotListBean threadHotListBean) {
                        if (threadHotListBean.isSuccess()) {
                            for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                            }
                        }
                        // The series request is chained here, so it runs only after the heat
                        // response reaches onNext, even when that response reports failure. An
                        // error delivered to onError never reaches this line.
                        getCarType();
                    }
                });

    }

    /**
     * Appends one option per series. The series id is turned into a string so that all four filter
     * lists hold the same kind of id.
     */
    private void getCarType() {

        //战败意向车型
        RetrofitUtils.getInstance(SaleManagerDefeatActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, SaleManagerDefeatActivity.this) {
                    @Override
                    public void onNext(AllSeriesBean result) {
                        if (result.isSuccess() && result.getData() != null) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                seriesStatusListDefeat.add(new PopListBean(result.getData().get(i).getSeriesName(), false, result.getData().get(i).getSeriesId() + ""));
                            }
                        }
                    }

                });
    }

    /**
     * Sets up a vertical list backed by mAdapter, registers this activity for refresh, load-more
     * and row clicks, and wires the click targets that exist before the popup does.
     */
    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SaleManagerDefeatActivity.this, RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new TelManagerDefeatAdapter(this, SaleManagerDefeatActivity.this);//this表示实现接口的类
        recycleView.setAdapter(mAdapter);

        // The adapter starts with the (still empty) mList. Later loads only change mList and call
        // notifyDataSetChanged.
        mAdapter.notifyAdapter(mList, false);
        mAdapter.setOnItemClickListener(SaleManagerDefeatActivity.this);
        refreshLayout.setOnRefreshLoadMoreListener(this);//监听刷新和加载更多

        imgSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
        llAll.setOnClickListener(this);
        llExamine.setOnClickListener(this);
    }

    /**
     * A single handler for screen controls and popup buttons. The popup ids can only arrive after
     * initListenerPopDefeat has registered them.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_search:
                startActivity(new Intent(ContextHelper.getContext(), SearchAllSecondNewActivity.class).putExtra("search", ""));
                break;
            // Closes the panel without reloading. The filter icon reflects whether any of the four
            // id strings is non-empty; the dismiss listener sets the same icon again.
            case R.id.tv_dismiss_defeat:
                if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                break;
            // Clears all four filters and option marks, then reloads page 1. The popup stays open.
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                mList.clear();
                current = 1;
                getListData();
                break;
            // The filter ids are already up to date, because each grid tap rebuilds them. This
            // reloads page 1 with them and closes the panel.
            case R.id.btn_ok_defeat:
                if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                mList.clear();
                current = 1;
                getListData();
                popupWindowDefeat.dismiss();
                break;
            case R.id.img_filter_defeat:
                setDialogDefeat();
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_all://全选
                selectAllMain();
                break;
            case R.id.ll_examine://审批
                // clueRecordIds is null before any selection change and empty after all rows are
                // cleared; in both cases nothing happens. The button is also disabled whenever
                // index is 0.
                if (TextUtils.isEmpty(clueRecordIds) != true) {
                    // The bottom sheet reports the chosen action as an int; each branch acts on
                    // the current comma-joined selection strings.
                    com.galnovex.dms.cyx.ss.utils.BottomUIUtils.telManagerSelectView(SaleManagerDefeatActivity.this, type -> {
                        if (1 == type) {//通过
                            postApproval();
                        } else if (2 == type) {//驳回
                            reject();
                        } else if (3 == type) {//转派
                            // Request code 1. A RESULT_OK reply reloads page 1 in
                            // onActivityResult.
                            startActivityForResult(new Intent(SaleManagerDefeatActivity.this, SelectSalesActivity.class)
                                    .putExtra("isFrom", "SaleManagerDefeatActivity")
                                    .putExtra("clueRecordIds", clueRecordIds)
                                    .putExtra("dataTypes", dataTypes)
                                    .putExtra("actionId", actionId), 1);
                        }
                    });

                }

                break;
        }
        // Reports the click to the analytics helper for every view id, handled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //全选或者取消全选
    private void selectAllMain() {
        // Works on the adapter's own list from getMyLiveList and ends by rebuilding the three
        // comma-joined selection strings from it.
        if (mAdapter == null) {
            return;
        }
        // Select-all marks every row and sets index to the row count. Clear-all unmarks every row
        // and sets index to 0, so the count and the flags agree either way.
        if (!isSelectAll) {
            for (int i = 0, j = mAdapter.getMyLiveList().size(); i < j; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mAdapter.getMyLiveList().size();
            tvAll.setText("取消全选");
            imgAll.setImageResource(R.mipmap.checkbox_selected);
            isSelectAll = true;
        } else {
            for (int i = 0, j = mAdapter.getMyLiveList().size(); i < j; i++) {
                mAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
            isSelectAll = false;
        }
        mAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        // Fresh builders each time, so each id string is a full snapshot of the selection rather
        // than a growing log.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0, j = mAdapter.getMyLiveList().size(); i < j; i++) {
            if (mAdapter.getMyLiveList().get(i).isSelect() == true) {
                sbClientId.append(mAdapter.getMyLiveList().get(i).getClueId()).append(",");
                sbDataType.append(mAdapter.getMyLiveList().get(i).getDataType()).append(",");
                sbActionId.append(mAdapter.getMyLiveList().get(i).getActionId()).append(",");

            }
        }
        // Drops the trailing comma. An empty builder splits to one empty element, so the first
        // branch gives "". One selected row, "12,", also splits to one element and replace gives
        // "12". Two rows, "12,34,", split to two, and the substring cuts the last character to
        // give "12,34".
        String[] split = sbClientId.toString().split(",");
        if (split.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }

        String[] dataType = sbDataType.toString().split(",");
        if (dataType.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", dataTypes + "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", dataTypes + "");
        }

        String[] actionid = sbActionId.toString().split(",");
        if (actionid.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", actionId + "");
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", actionId + "");
        }
    }

    //通过
    private void postApproval() {
        // Splits the three comma-joined strings and pairs their entries by position into one audit
        // detail per selected row.
        String[] idsAds = clueRecordIds.split(",");
        List<String> sss = new ArrayList<>();
        for (int i = 0; i < idsAds.length; i++) {
            sss.add(idsAds[i]);
        }
        String[] dataTypesAdd = dataTypes.split(",");
        List<String> ssss = new ArrayList<>();
        for (int i = 0; i < dataTypesAdd.length; i++) {
            ssss.add(dataTypesAdd[i]);
        }
        String[] actionIds = actionId.split(",");
        List<String> aaa = new ArrayList<>();
        for (int i = 0; i < actionIds.length; i++) {
            aaa.add(actionIds[i]);
        }

        // Integer.parseInt needs each clue id to be integer text; otherwise it throws
        // NumberFormatException before any request is sent.
        List<TelManagerDe> itemAssignListBeans = new ArrayList<>();
        for (int k = 0; k < sss.size(); k++) {
            itemAssignListBeans.add(new TelManagerDe("0", Integer.parseInt(sss.get(k)), "", ssss.get(k), aaa.get(k)));
        }

        // The request body holds the audit type, the per-row details and an empty consults value.
        // NetUtil.mapToJsonBody turns it into JSON.
        Map<String, Object> params = new HashMap<>();
        params.put("auditType", "1");
        params.put("clueAuditDetails", itemAssignListBeans);
        params.put("consults", "");
        Log.e("战败审批入参==批准", params.toString() + "");
        RetrofitUtils.getInstance(SaleManagerDefeatActivity.this)
                .getRetrofit()
                .create(CustomerApi.class)
                .clueAudit(NetUtil.mapToJsonBody(params))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, SaleManagerDefeatActivity.this) {
                    // Any response that reaches onNext reloads page 1, and that reload also clears
                    // the selection.
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        current = 1;
                        mList.clear();
                        getListData();
                    }
                });

    }

    //驳回
    private void reject() {
        // First shows a sheet to collect text. The request is built inside its callback, from the
        // selection strings as they are at that moment.
        BottomUIUtils.telManagerSelectRejectView(SaleManagerDefeatActivity.this, strings -> {
            String[] idsAd = clueRecordIds.split(",");
            List<String> sss2 = new ArrayList<>();
            for (int i = 0; i < idsAd.length; i++) {
                sss2.add(idsAd[i]);
            }
            String[] dataTypesAd = dataTypes.split(",");
            List<String> ssss2 = new ArrayList<>();
            for (int i = 0; i < dataTypesAd.length; i++) {
                ssss2.add(dataTypesAd[i]);
            }
            String[] actionIds = actionId.split(",");
            List<String> aaa2 = new ArrayList<>();
            for (int i = 0; i < actionIds.length; i++) {
                aaa2.add(actionIds[i]);
            }

            List<TelManagerDe> itemAssignListBeans2 = new ArrayList<>();
            for (int k = 0; k < sss2.size(); k++) {
                // Same pairing as in postApproval, but with "1" as the first argument and the
                // entered text passed into each detail.
                itemAssignListBeans2.add(new TelManagerDe("1", Integer.parseInt(sss2.get(k)), strings, ssss2.get(k), aaa2.get(k)));
            }

            Map<String, Object> params = new HashMap<>();
            params.put("auditType", "1");
            params.put("clueAuditDetails", itemAssignListBeans2);
            params.put("consults", "");
            Log.e("审批入参==驳回", itemAssignListBeans2.toString() + "");
            RetrofitUtils.getInstance(SaleManagerDefeatActivity.this)
                    .getRetrofit()
                    .create(CustomerApi.class)
                    .clueAudit(NetUtil.mapToJsonBody(params))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(new CommonSubscriber<JsonObject>(loading, SaleManagerDefeatActivity.this) {
                        // After the request, page 1 is reloaded as in postApproval.
                        @Override
                        public void onNext(JsonObject jsonObject) {
                            current = 1;
                            mList.clear();
                            getListData();
                        }
                    });

        });
    }

    /**
     * Toggles one row. index goes up or down with it, and select-all turns on only when index
     * reaches the list size. For example, checking the 10th of 10 rows makes index 10. Any uncheck
     * turns select-all off.
     */
    @Override
    public void onCheckClickListener(int position, List<TelManagerDefeatListBean> list) {
        TelManagerDefeatListBean telManagerDefeatListBean = list.get(position);
        if (telManagerDefeatListBean.isSelect() != true) {
            index++;
            telManagerDefeatListBean.setSelect(true);
            if (index == list.size()) {
                isSelectAll = true;
                tvAll.setText("取消全选");
                imgAll.setImageResource(R.mipmap.checkbox_selected);
            }

        } else {
            telManagerDefeatListBean.setSelect(false);
            index--;
            isSelectAll = false;
            tvAll.setText("全选");
            imgAll.setImageResource(R.mipmap.checkbox_normal);
        }
        setBtnBackground(index);
        tvExamine.setText("审批(" + String.valueOf(index) + ")");

        mAdapter.notifyDataSetChanged();

        // The three id strings are rebuilt from the rows passed in, using the same trailing-comma
        // trimming as selectAllMain.
        sbClientId = new StringBuilder();
        sbDataType = new StringBuilder();
        sbActionId = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect() == true) {
                sbClientId.append(list.get(i).getClueId()).append(",");
                sbDataType.append(list.get(i).getDataType()).append(",");
                sbActionId.append(list.get(i).getActionId()).append(",");

            }
        }
        String[] split = sbClientId.toString().split(",");
        String[] dataType = sbDataType.toString().split(",");
        String[] actionid = sbActionId.toString().split(",");
        if (split.length == 1) {
            clueRecordIds = sbClientId.toString().replace(",", "");
            Log.e("clueRecordIds111", clueRecordIds + "");
        } else {
            clueRecordIds = sbClientId.substring(0, sbClientId.length() - 1);
            Log.e("clueRecordIds", clueRecordIds + "");
        }

        if (dataType.length == 1) {
            dataTypes = sbDataType.toString().replace(",", "");
            Log.e("dataTypes111", dataTypes + "");
        } else {
            dataTypes = sbDataType.substring(0, sbDataType.length() - 1);
            Log.e("dataTypes", dataTypes + "");
        }

        if (actionid.length == 1) {
            actionId = sbActionId.toString().replace(",", "");
            Log.e("actionId111", actionId + "");
        } else {
            actionId = sbActionId.substring(0, sbActionId.length() - 1);
            Log.e("actionId", actionId + "");
        }
    }


    //改变按钮背景色
    private void setBtnBackground(int a) {
        // Any non-zero count enables the audit control and highlights it. Zero greys it out and
        // disables it, so it does not receive clicks.
        if (a != 0) {
            llExamine.setBackgroundColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));
            llExamine.setEnabled(true);
            tvExamine.setTextColor(Color.WHITE);
        } else {
            llExamine.setBackgroundColor(Objects.requireNonNull(this).getResources().getColor(R.color.color_d8d8d8));
            llExamine.setEnabled(false);
            tvExamine.setTextColor(this.getResources().getColor(R.color.zeplin_dark));
        }
    }

    /**
     * Opens the detail screen with request code 2 and reloads page 1 on RESULT_OK. The clue id
     * goes under the "actionId" extra and the action id under "action".
     * ViewCanClickUtils.isFastClick has to return true for the screen to open.
     */
    @Override
    public void onItemClickListener(int position, List<TelManagerDefeatListBean> mList) {
        //跳到CustomerInfoDetailTelManagerActivity
        if (ViewCanClickUtils.isFastClick()) {
            startActivityForResult(new Intent(ContextHelper.getContext(), CustomerInfoDetailTelManagerActivity.class)
                    .putExtra("actionId", mList.get(position).getClueId())
                    .putExtra("dataType", mList.get(position).getDataType())
                    .putExtra("action", mList.get(position).getActionId())
                    .putExtra("isFrom", "StringDefeat")
                    , 2);
        }

    }

    /**
     * Builds a fresh full-size popup below the search bar on each call. It then wires the popup's
     * buttons, which must happen after popInitViewDefeat has found them.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        // The panel is inflated with no parent, so its size comes only from the PopupWindow.
        View popView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.sale_manager_check_defeat_list_filter, null);
        popInitViewDefeat(popView);

        // The final true makes the popup focusable, so it takes key and touch focus while it is
        // shown.
        popupWindowDefeat = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDefeat.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindowDefeat.setTouchInterceptor((v, event) -> false);

        // A transparent background together with outside touches lets a tap outside the panel
        // dismiss it.
        popupWindowDefeat.setBackgroundDrawable(dw);
        popupWindowDefeat.setOutsideTouchable(true);
        // Updates the filter icon however the popup closes, including outside taps and the back
        // key.
        popupWindowDefeat.setOnDismissListener(() -> {
            if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat) && TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId)) {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });
        // On Android N and above the height is set explicitly to the space between the bottom of
        // the search bar and the bottom of the window. Lower versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int popH;
            if (!DeviceUtils.checkDeviceHasNavigationBar(SaleManagerDefeatActivity.this)) {
                // For example, a decor height of 2000 with rect.bottom at 300 gives 1700. With a
                // 120-pixel navigation bar it gives 1580.
                popH = getWindow().getDecorView().getHeight() - rect.bottom;
            } else {
                popH = getWindow().getDecorView().getHeight() - com.galnovex.cyximextendlib.utils.DeviceUtils.getNavigationBarHeight(SaleManagerDefeatActivity.this) - rect.bottom;
            }
            popupWindowDefeat.setHeight(popH);
            popupWindowDefeat.showAsDropDown(llSearch);
        } else {
            popupWindowDefeat.showAsDropDown(llSearch);
        }

        initListenerPopDefeat();
    }

    /**
     * Sends the three popup buttons to onClick. This has to run after popInitViewDefeat on every
     * opening, because each opening builds new button views.
     */
    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    /**
     * Finds the panel's views and binds each of the four grids to its option list with a new
     * adapter. Every grid tap toggles one option, rebuilds that category's id string and
     * immediately reloads page 1.
     */
    private void popInitViewDefeat(View view) {
        tvDismissDefeat = view.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = view.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = view.findViewById(R.id.btn_ok_defeat);
        scrollViewDefeat = view.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = view.findViewById(R.id.ll_inner_defeat);
        threadHotStatus = view.findViewById(R.id.thread_hot_status);
        qualityStatus = view.findViewById(R.id.quality_status);
        salesStatusDefeat = view.findViewById(R.id.sales_status_defeat);
        seriesStatusDefeat = view.findViewById(R.id.series_status_defeat);
        // Despite its name, this call scrolls the panel back to the top.
        scrollToBottomDefeat(scrollViewDefeat, llInnerDefeat);

        //线索热度
        threadHotStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Flips the tapped option's mark, then rebuilds threadHotId from all marked options in
        // list order. For example, marking the options with ids 3 and 7 gives "3,7", and unmarking
        // both gives "".
        threadHotStatus.setOnItemClickListener((parent, view1, position, id) -> {
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            String[] split = sbThreadHotId.toString().split(",");
            if (split.length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", threadHotId + "");
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", threadHotId + "");
            }
            // Each tap reloads right away, so the list follows the filter even before OK is
            // pressed.
            current = 1;
            mList.clear();
            getListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        //质检状态
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Same toggle, join and reload pattern as the heat grid, writing qualityId.
        qualityStatus.setOnItemClickListener((parent, view1, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            String[] split = sbQualityId.toString().split(",");
            if (split.length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", qualityId + "");
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", qualityId + "");
            }
            current = 1;
            mList.clear();
            getListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        //战败意向车型
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        // Same pattern, writing seriesIdDefeat from the series ids stored as strings in
        // getCarType.
        seriesStatusDefeat.setOnItemClickListener((parent, view1, position, id) -> {
            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();
            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            String[] split = sbSeriesIdDefeat.toString().split(",");
            if (split.length == 1) {
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                Log.e("AllSeriesDefeat111", sbSeriesIdDefeat + "");
            } else {
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                Log.e("AllSeriesDefeat", sbSeriesIdDefeat + "");
            }
            current = 1;
            mList.clear();
            getListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        //销售人员
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        // Same pattern, writing salesIdDefeat from the user ids loaded in initData.
        salesStatusDefeat.setOnItemClickListener((parent, view1, position, id) -> {
            salesListDefeat.get(position).setType(!salesListDefeat.get(position).isType());
            salesDefeatAdapter.notifyDataSetChanged();
            sbSalesIdDefeat = new StringBuilder();
            for (int i = 0; i < salesListDefeat.size(); i++) {
                if (salesListDefeat.get(i).isType()) {
                    sbSalesIdDefeat.append(salesListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            String[] split = sbSalesIdDefeat.toString().split(",");
            if (split.length == 1) {
                salesIdDefeat = sbSalesIdDefeat.toString().replace(",", "");
                Log.e("sbSalesIdDefeat111", sbSalesIdDefeat + "");
            } else {
                salesIdDefeat = sbSalesIdDefeat.substring(0, sbSalesIdDefeat.length() - 1);
                Log.e("sbSalesIdIdDefeat", sbSalesIdDefeat + "");
            }
            current = 1;
            mList.clear();
            getListData();
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

    }

    /**
     * The Handler is created on the calling thread's looper, here the main thread. Posting delays
     * the scroll until the current message has finished, after the views have been set up.
     */
    public static void scrollToBottomDefeat(final View scroll, final View inner) {
        Handler mHandler = new Handler();
        // Either view may be null if its id is missing from the layout; in that case the post does
        // nothing. Only scroll is moved.
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);

        });
    }

    /**
     * Clears the four filter strings so the next getListData sends no filters. It restyles the OK
     * and reset buttons and unmarks every option, then refreshes each grid. The adapters exist
     * here because this runs only from the popup's reset button.
     */
    private void setBtnCannotPressDefeat() {
        salesIdDefeat ="";
        seriesIdDefeat ="";
        threadHotId ="";
        qualityId ="";

        // OK becomes white with blue text and reset becomes blue with white text.
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(this.getResources().getColor(R.color.white_ffffff));

        for (PopListBean item : salesListDefeat) {
            item.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();

        for (PopListBean bossListBean : seriesStatusListDefeat) {
            bossListBean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean bossListBean : threadHotStatusList) {
            bossListBean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean bossListBean : qualityStatusList) {
            bossListBean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the next page. If that request fails, onListLoadFailed steps current back.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        current = current + 1;
        getListData();

    }

    /**
     * A pull-to-refresh always starts again from page 1 with an empty list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        current = 1;
        mList.clear();
        getListData();
    }

    /**
     * Results count only with RESULT_OK. Code 1 comes from the transfer screen and code 2 from the
     * detail screen, and both reload page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                current = 1;
                mList.clear();
                getListData();
            } else if (requestCode == 2) {
                current = 1;
                mList.clear();
                getListData();
            }
        }
    }


}
