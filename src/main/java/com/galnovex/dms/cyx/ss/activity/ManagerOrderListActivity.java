/*
 * Hosts a two-tab order list screen and owns a separate filter panel for each tab: a popup with
 * status and adviser multi-select grids plus a start/end date range. Each tab's filter lives in
 * its own set of fields, and picked dates come back through onActivityResult under request codes 1
 * and 2 for the first tab and 3 and 4 for the second. Fragments register through setAvailData and
 * setData. The activity pushes the current filter values through those static callbacks when a
 * popup is dismissed or confirmed, when a tab is selected, and on reset. The select field records
 * which tab is active so the search icon can open the matching search screen.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.TimerSelectActivity;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.fragments.ManagerOrderCheckFragment;
import com.galnovex.dms.cyx.fragments.ManagerOrderClientFragment;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyGridView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * One onClick switch handles every clickable view, both on the main layout and inside both popups.
 * The popup views are only wired by initListenerPop and initListenerPopDefeat after a popup is
 * built, so their ids only arrive here once that popup has been shown.
 */
public class ManagerOrderListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.vp_intention)
    ViewPager vpIntention;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_filter_defeat)
    ImageView imgFilterDefeat;
    /**
     * These popup view references are looked up again from a newly inflated layout each time the
     * first tab's filter opens. Until then they are null, and the reset and date-result code that
     * uses them relies on the popup having been opened at least once.
     */
    private TextView tvDismiss;
    private Button btnReset;
    private Button btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MyGridView salesStatus;//可用
    private MyGridView seriesStatus;//可用
    private MyGridView salesStatusDefeat;//未下订单流失
    private MyGridView seriesStatusDefeat;//未下订单流失
    private LinearLayout llStartTime;
    private LinearLayout llEndTime;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Page 0 of the ViewPager; its filter state is the set of fields without a Defeat suffix.
     */
    private ManagerOrderCheckFragment managerOrderCheckFragment;//可用Fragment--删除线
    /**
     * Page 1 of the ViewPager; its filter state is the set of Defeat fields.
     */
    private ManagerOrderClientFragment managerOrderClientFragment;//未下订单流失Fragment--跟前面不同的
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    /**
     * A new PopupWindow is created on every tap of the filter icon. The field always points at the
     * one most recently shown, which is the one dismissed by the close, reset and confirm buttons.
     */
    private PopupWindow popupWindow;
    private PopupWindow popupWindowDefeat;//未下订单流失

    /**
     * Holds "0" or "1" to match the current ViewPager page. It is set both by a tab tap and by
     * onPageSelected, and img_search reads it to choose the search screen extra.
     */
    private String select = "0";//判断选中
    /**
     * This is static, so every instance of the activity shares one listener and the latest setData
     * call replaces the earlier one. It stays null until a fragment registers, and every call site
     * checks for null first. onDestroy clears it, so it does not outlive this activity.
     */
    private static DataChange dataChange;///未下订单流失
    /**
     * Works like dataChange but for the first tab, including the null checks and the clearing in
     * onDestroy.
     */
    private static AvailDataChange availDataChange;///删除线卡片
    /**
     * Holds the selected status or adviser codes joined by commas, for example "A,B" for two picks
     * or "" when nothing is picked. It is rebuilt from the list's checked flags on every grid tap
     * and set back to "" by a reset.
     */
    private String salesId = "";//可用--销售顾问
    private String seriesId = "";//可用--订单状态
    private String salesIdDefeat = "";//未下订单流失--销售顾问
    private String seriesIdDefeat = "";//未下订单流失--订单状态
    /**
     * The checked state lives on the PopListBean objects themselves, so it survives closing and
     * reopening the popup even though the adapter is rebuilt each time.
     */
    private List<PopListBean> salesList = new ArrayList<>();//可用--销售顾问
    private List<PopListBean> seriesStatusList = new ArrayList<>();//可用--订单状态
    private List<PopListBean> salesListDefeat = new ArrayList<>();//未下订单流失--销售顾问
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();//未下订单流失--订单状态
    private MultipleChoiceAdapter salesAdapter;//可用--销售顾问
    private MultipleChoiceAdapter seriesStatusAdapter;//可用--订单状态
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;//未下订单流失--订单状态
    private MultipleChoiceAdapter salesDefeatAdapter;//未下订单流失--销售顾问
    private Button btnResetDefeat;//未下订单流失
    private Button btnOkDefeat;//未下订单流失
    /**
     * This is a scratch buffer, replaced with a new StringBuilder on every grid tap. Only the
     * trimmed string copied into the matching id field is passed on.
     */
    private StringBuilder sbSalesId;//可用--销售顾问
    private StringBuilder sbSeriesId;//可用--订单状态
    private StringBuilder sbSalesIdDefeat;//未下订单流失--销售顾问
    private StringBuilder sbSeriesIdDefeat;//未下订单流失--订单状态
    private ScrollView scrollViewDefeat;
    private LinearLayout llInnerDefeat;
    private LinearLayout llStartTimeDefeat;
    private LinearLayout llEndTimeDefeat;
    private TextView tvStartTimeDefeat;
    private TextView tvEndTimeDefeat;
    private TextView tvDismissDefeat;

    /**
     * Holds the raw string returned by TimerSelectActivity. It is null before any pick and ""
     * after a reset or a rejected range, and both cases count as empty to TextUtils.isEmpty, so
     * they are treated the same by every check here.
     */
    private String startDate;
    private String endDate;
    /**
     * Holds the dateToStamp1 result for the matching date. If parsing throws, the field keeps its
     * previous value.
     */
    private String startDateC;
    private String endDateC;
    private String startDateDefeat;
    private String endDateDefeat;
    private String startDateDefeatC;
    private String endDateDefeatC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initView, because initView attaches listeners to the
        // bound views. The sales request started in initData fills its lists asynchronously.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_order_list);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        ButterKnife.bind(this);
        initData();
        initView();
        initFragment();
    }

    private void getSalesList() {
        // Fetches the user list for the adviser grids. On a non-success response or null data both
        // adviser lists stay empty, and the popup then shows an empty adviser grid.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("223001", Role.ZTGW)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNameByMenuIdBean>(loading, this) {
                    @Override
                    public void onNext(SaleNameByMenuIdBean bean) {
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    // Two separate PopListBean instances are made per user, one
                                    // for each tab's list. This keeps a selection made on one tab
                                    // from showing up as checked on the other.
                                    salesList.add(new PopListBean(bean.getData().get(i).getUserName(), false,bean.getData().get(i).getUserId()));
                                    salesListDefeat.add(new PopListBean(bean.getData().get(i).getUserName(), false,bean.getData().get(i).getUserId()));
                                }
                            }
                        }
                    }
                });
    }
    //未下订单流失列表
    public interface DataChange {
        /**
         * Receives the second tab's filter: start date, end date, comma-joined status codes and
         * comma-joined adviser ids, in that argument order. Values may be null or "".
         */
        void setFilterChange(String startDate, String endDate, String seriesId, String salesId);
    }

    public void setData(DataChange data) {
        // This replaces any earlier listener on the shared static field, and passing null
        // unregisters it.
        dataChange = data;
    }

    //删除线卡片
    public interface AvailDataChange {
        /**
         * Receives the first tab's filter with the same argument order and empty-value rules as
         * DataChange.
         */
        void setAvailFilterChange(String startDate, String endDate, String seriesId, String salesId);
    }

    public void setAvailData(AvailDataChange data) {
        availDataChange = data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both static callbacks are cleared here; for availDataChange this is the only place that
        // happens.
        dataChange = null;
        availDataChange = null;
    }

    private void initData() {
        getSalesList();
        //订单状态--删除线
        seriesStatusList = new ArrayList<>();
        seriesStatusList.add(new PopListBean("经理审核中",false,"14041002"));
        seriesStatusList.add(new PopListBean("配车确认中",false,"14041027"));
        seriesStatusList.add(new PopListBean("已配车确认",false,"14041017"));
        seriesStatusList.add(new PopListBean("已完成",false,"14041010"));
        seriesStatusList.add(new PopListBean("经理驳回",false,"14041004"));
        seriesStatusList.add(new PopListBean("已撤回",false,"14041014"));
        //订单状态--未下订单流失
        seriesStatusListDefeat = new ArrayList<>();
        seriesStatusListDefeat.add(new PopListBean("经理审核中",false,"14041002"));
        seriesStatusListDefeat.add(new PopListBean("配车确认中",false,"14041027"));
        seriesStatusListDefeat.add(new PopListBean("已配车确认",false,"14041017"));
        seriesStatusListDefeat.add(new PopListBean("已完成",false,"14041010"));
        seriesStatusListDefeat.add(new PopListBean("经理驳回",false,"14041004"));
        seriesStatusListDefeat.add(new PopListBean("已撤回",false,"14041014"));
    }

    private void initView() {
        vpIntention.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("==onPageSelected", "onPageSelected" + i);
                // Selecting a page re-sends that tab's stored filter to its fragment, so a page
                // shown again is refreshed with its current filter. Only the icon for the visible
                // tab's filter is shown.
                if (i == 0) {
                    select = "0";
                    imgFilter.setVisibility(View.VISIBLE);
                    imgFilterDefeat.setVisibility(View.GONE);
                    titleColorVisible(0);
                    if (availDataChange != null)
                        availDataChange.setAvailFilterChange(startDate, endDate, seriesId, salesId);
                } else if (i == 1) {
                    select = "1";
                    imgFilter.setVisibility(View.GONE);
                    imgFilterDefeat.setVisibility(View.VISIBLE);
                    titleColorVisible(1);
                    if (dataChange != null) {
                        dataChange.setFilterChange(startDateDefeat, endDateDefeat, seriesIdDefeat, salesIdDefeat);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ll_one and ll_two call setCurrentItem. When the page actually changes, that also fires
        // onPageSelected above, which repeats the title styling and sends the filter callback.
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
    }

    private void initFragment() {

        // The order of the fragments list fixes the page indices: page 0 is the check fragment and
        // page 1 is the client fragment. onPageSelected, titleColorVisible and select all rely on
        // this mapping.
        fragments = new ArrayList<>();
        managerOrderCheckFragment = new ManagerOrderCheckFragment();
        managerOrderClientFragment = new ManagerOrderClientFragment();
        fragments.add(managerOrderCheckFragment);
        fragments.add(managerOrderClientFragment);
        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    /**
     * The active tab title gets the highlight color, 18sp text and the selected underline
     * drawable, and the other title gets 15sp dark text. Positions other than 0 and 1 leave both
     * titles unchanged.
     */
    private void titleColorVisible(int position) {
        if (position == 0) {
            tvOne.setTextColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(this.getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable(this.getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(this.getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == position) {
            tvOne.setTextColor(this.getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable(this.getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(this.getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                this.finish();
                break;
            case R.id.tv_dismiss:
                // Closing the popup this way still fires its dismiss listener. Grid taps have
                // already written the id fields, so the selections made so far are applied even
                // though confirm was not pressed.
                popupWindow.dismiss();
                break;
            case R.id.tv_dismiss_defeat:
                popupWindowDefeat.dismiss();
                break;
            case R.id.ll_start_time:
                // Request codes 1 and 2 route the picked date to the first tab's start and end
                // fields, and 3 and 4 route it to the second tab's.
                startActivityForResult(new Intent(ManagerOrderListActivity.this, TimerSelectActivity.class), 1);
                break;
            case R.id.ll_end_time:
                startActivityForResult(new Intent(ManagerOrderListActivity.this, TimerSelectActivity.class), 2);
                break;
            case R.id.btn_reset:
                //重置
                setBtnCannotPress();
                if (availDataChange != null)
                    availDataChange.setAvailFilterChange(startDate, endDate, seriesId, salesId);
                popupWindow.dismiss();
                break;
            case R.id.btn_ok:
                // The icon shows the selected variant as soon as any one of the four filter values
                // is non-empty.
                if (TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                //确定

                popupWindow.dismiss();
                if (availDataChange != null)
                    availDataChange.setAvailFilterChange(startDate, endDate, seriesId, salesId);
                break;
            case R.id.ll_one:
                select = "0";
                imgFilter.setVisibility(View.VISIBLE);
                imgFilterDefeat.setVisibility(View.GONE);
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                select = "1";
                imgFilter.setVisibility(View.GONE);
                imgFilterDefeat.setVisibility(View.VISIBLE);
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.img_filter:
                //筛选
                setDialog();
                break;
            case R.id.img_search:
                // The "isCome" extra tells OrderSearchAllActivity which fragment's search to run,
                // based on the tab recorded in select.
                if ("0".equals(select)) {
                    //可用查询
                    startActivity(new Intent(getApplicationContext(), OrderSearchAllActivity.class).putExtra("isCome","ManagerOrderCheckFragment"));
                } else if ("1".equals(select)) {
                    //未下订单流失查询
                    startActivity(new Intent(getApplicationContext(), OrderSearchAllActivity.class).putExtra("isCome","ManagerOrderClientFragment"));
                }
                break;
            case R.id.img_filter_defeat:
                //未下订单流失
                setDialogDefeat();
                break;
            case R.id.ll_start_time_defeat:
                startActivityForResult(new Intent(ManagerOrderListActivity.this, TimerSelectActivity.class), 3);
                break;
            case R.id.ll_end_time_defeat:
                startActivityForResult(new Intent(ManagerOrderListActivity.this, TimerSelectActivity.class), 4);
                break;
            case R.id.btn_reset_defeat:
                //重置
                setBtnCannotPressDefeat();
                if (dataChange != null)
                    dataChange.setFilterChange(startDateDefeat, endDateDefeat, seriesIdDefeat, salesIdDefeat);
                popupWindowDefeat.dismiss();
                break;
            case R.id.btn_ok_defeat://未下订单流失
                if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat) && TextUtils.isEmpty(startDateDefeat) && TextUtils.isEmpty(endDateDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null)
                    dataChange.setFilterChange(startDateDefeat, endDateDefeat, seriesIdDefeat, salesIdDefeat);
                break;
            default:
                break;
        }
        // Every click is reported to the Sensors analytics helper after it is handled, including
        // ids that fall through to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //未下订单流失
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        // Builds the second tab's filter popup from a fresh layout each time. popInitViewDefeat
        // must run before the PopupWindow is created and before initListenerPopDefeat, because
        // both use the view fields it assigns.
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.manager_order_client_list_filter, null); // 导入layout弹出框
        popInitViewDefeat(view);
        // The popup fills the width and is focusable, which is the fourth constructor argument.
        // The height is overridden below on Android 7.0 and later.
        popupWindowDefeat = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0000);
        popupWindowDefeat.setTouchable(true);
        // The interceptor returns false, so it never consumes a touch and events reach the popup's
        // own views as usual.
        popupWindowDefeat.setTouchInterceptor((view1, motionEvent) -> false);
        popupWindowDefeat.setBackgroundDrawable(dw);
        // With outside touches enabled and a background drawable set, a tap outside the popup
        // dismisses it. That in turn runs the listener below, which applies the current
        // selections.
        popupWindowDefeat.setOutsideTouchable(true);
        popupWindowDefeat.setOnDismissListener(() -> {
            // 关闭时更新筛选图标并通知列表刷新
            if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat) && TextUtils.isEmpty(startDateDefeat) && TextUtils.isEmpty(endDateDefeat)) {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
            if (dataChange != null)
                dataChange.setFilterChange(startDateDefeat, endDateDefeat, seriesIdDefeat, salesIdDefeat);
        });
        popupWindowDefeat.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The second setSoftInputMode call replaces the value set by the first, so ADJUST_RESIZE
        // is the mode in effect.
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上适配
            Rect rect = new Rect();
            // The popup height is set to the space from the bottom of llSearch down to the bottom
            // of the decor view, minus the navigation bar when one is present. For example, a
            // 1920px decor view, an llSearch bottom at 300 and a 120px bar give 1920 - 120 - 300 =
            // 1500.
            llSearch.getGlobalVisibleRect(rect);
            int h;
            if (!DeviceUtils.checkDeviceHasNavigationBar(ManagerOrderListActivity.this))
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            else
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(ManagerOrderListActivity.this) - rect.bottom;
            popupWindowDefeat.setHeight(h);
            popupWindowDefeat.showAsDropDown(llSearch);
        } else {//7.0以下适配
            popupWindowDefeat.showAsDropDown(llSearch);
        }
        // Listeners are attached after the popup is shown. The views are already found, so taps
        // made after this point reach onClick.
        initListenerPopDefeat();
    }

    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
        llStartTimeDefeat.setOnClickListener(this);
        llEndTimeDefeat.setOnClickListener(this);
    }

    private void popInitViewDefeat(View view) {
        tvDismissDefeat = view.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = view.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = view.findViewById(R.id.btn_ok_defeat);
        scrollViewDefeat = view.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = view.findViewById(R.id.ll_inner_defeat);
        salesStatusDefeat = view.findViewById(R.id.sales_status_defeat);
        seriesStatusDefeat = view.findViewById(R.id.series_status_defeat);
        llStartTimeDefeat = view.findViewById(R.id.ll_start_time_defeat);
        llEndTimeDefeat = view.findViewById(R.id.ll_end_time_defeat);
        tvStartTimeDefeat = view.findViewById(R.id.tv_start_time_defeat);
        tvEndTimeDefeat = view.findViewById(R.id.tv_end_time_defeat);
        // The date labels are restored from the stored fields, so a reopened popup shows the range
        // picked earlier. An empty or null date shows the placeholder text instead.
        if (TextUtils.isEmpty(startDateDefeat)) {
            tvStartTimeDefeat.setText("开始日期");
        } else {
            tvStartTimeDefeat.setText(startDateDefeat);
        }
        if (TextUtils.isEmpty(endDateDefeat)) {
            tvEndTimeDefeat.setText("结束日期");
        } else {
            tvEndTimeDefeat.setText(endDateDefeat);
        }
        // The ScrollView is reset to the top after layout, through a posted runnable.
        scrollToBottomDefeat(scrollViewDefeat, llInnerDefeat);
        //订单状态
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        seriesStatusDefeat.setOnItemClickListener((parent, view1, position, id) -> {
            //用来控制点中的效果
            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();
            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            // The trailing comma is removed in both branches. For example, "14041002,14041010,"
            // splits into 2 parts and its last character is dropped, giving "14041002,14041010".
            // "14041002," splits into 1 part and the comma is stripped out. An empty builder also
            // splits into 1 part and yields "".
            if (sbSeriesIdDefeat.toString().split(",").length == 1) {
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                Log.e("AllSeriesDefeat111", "" + sbSeriesIdDefeat);
            } else {
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                Log.e("AllSeriesDefeat", "" + sbSeriesIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        //销售顾问
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        salesStatusDefeat.setOnItemClickListener((parent, view12, position, id) -> {
            //用来控制点中的效果
            salesListDefeat.get(position).setType(!salesListDefeat.get(position).isType());
            salesDefeatAdapter.notifyDataSetChanged();
            sbSalesIdDefeat = new StringBuilder();
            for (int i = 0; i < salesListDefeat.size(); i++) {
                if (salesListDefeat.get(i).isType()) {
                    sbSalesIdDefeat.append(salesListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSalesIdDefeat.toString().split(",").length == 1) {
                salesIdDefeat = sbSalesIdDefeat.toString().replace(",", "");
                Log.e("sbSalesIdDefeat111", "" + sbSalesIdDefeat);
            } else {
                salesIdDefeat = sbSalesIdDefeat.substring(0, sbSalesIdDefeat.length() - 1);
                Log.e("sbSalesIdIdDefeat", "" + sbSalesIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view12, position);
        });
    }

    /**
     * 滚动回顶部
     */
    public static void scrollToBottomDefeat(final View scrollView, final View innerView) {
        // The Handler is created on the calling thread's looper, so it is called from the UI
        // thread here. Posting the scroll defers it until after the popup's views have been laid
        // out. innerView is only checked for null and is not used otherwise.
        new Handler().post(() -> {
            if (scrollView == null || innerView == null) {
                return;
            }
            scrollView.scrollTo(0, 0);

        });
    }

    /**
     * 重置筛选条件
     */
    private void setBtnCannotPressDefeat() {
        // Clears all four of the second tab's filter values and their labels. It also swaps the
        // button colors so that reset appears active, with a blue background, and confirm appears
        // plain, with a white background.
        salesIdDefeat = "";
        seriesIdDefeat = "";
        startDateDefeat = "";
        endDateDefeat = "";
        tvStartTimeDefeat.setText("开始日期");
        tvEndTimeDefeat.setText("结束日期");
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(this.getResources().getColor(R.color.white_ffffff));
        // Unchecking the beans matters as well as clearing the id strings. Otherwise the next grid
        // tap would rebuild the ids from the flags that are still set.
        for (PopListBean bean : salesListDefeat) {
            bean.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusListDefeat) {
            bean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();
    }

    //可用
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // This is the first tab's version of setDialogDefeat. It inflates
        // manager_order_check_list_filter with the activity as context and keeps its state in the
        // fields without a Defeat suffix.
        View view = LayoutInflater.from(this).inflate(R.layout.manager_order_check_list_filter, null); // 导入layout弹出框
        popInitView(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        ColorDrawable dw = new ColorDrawable(0000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((view1, motionEvent) -> false);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // The dismiss listener is the common exit path for the close button, reset, confirm and
        // outside taps. In every case the icon reflects the current filter and the first tab's
        // callback gets its values.
        popupWindow.setOnDismissListener(() -> {
            // 关闭时更新筛选图标并通知列表刷新
            if (TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
            if (availDataChange != null)
                availDataChange.setAvailFilterChange(startDate, endDate, seriesId, salesId);
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The height is computed the same way as in setDialogDefeat: the decor height minus the
        // llSearch bottom, minus the navigation bar height when the device has one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0以上适配
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            int h;

            if (!DeviceUtils.checkDeviceHasNavigationBar(ManagerOrderListActivity.this))
                h = getWindow().getDecorView().getHeight() - rect.bottom;
            else
                h = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(ManagerOrderListActivity.this) - rect.bottom;

            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {//7.0以下适配
            popupWindow.showAsDropDown(llSearch);
        }
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        llStartTime.setOnClickListener(this);
        llEndTime.setOnClickListener(this);
    }

    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        salesStatus = view.findViewById(R.id.sales_status);
        seriesStatus = view.findViewById(R.id.series_status);
        llStartTime = view.findViewById(R.id.ll_start_time);
        llEndTime = view.findViewById(R.id.ll_end_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        // Shows the stored start and end dates, or the placeholders when they are null or "", so
        // reopening the popup keeps the chosen range visible.
        if (TextUtils.isEmpty(startDate)) {
            tvStartTime.setText("开始日期");
        } else {
            tvStartTime.setText(startDate);
        }
        if (TextUtils.isEmpty(endDate)) {
            tvEndTime.setText("结束日期");
        } else {
            tvEndTime.setText(endDate);
        }
        scrollToBottom(scrollView, llInner);
        //订单状态
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Toggles the tapped status and rebuilds seriesId from every checked bean in list order.
        // The comma trimming below gives "" for no selection, a single code for one, and
        // comma-joined codes for several.
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {
            //用来控制点中的效果
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();
            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
        //销售顾问
        salesAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesList);
        salesStatus.setAdapter(salesAdapter);
        // Same toggle-and-rebuild logic, applied to the adviser list; salesId collects the
        // employee numbers of the checked advisers.
        salesStatus.setOnItemClickListener((parent, view12, position, id) -> {
            //用来控制点中的效果
            salesList.get(position).setType(!salesList.get(position).isType());
            salesAdapter.notifyDataSetChanged();
            sbSalesId = new StringBuilder();
            for (int i = 0; i < salesList.size(); i++) {
                if (salesList.get(i).isType()) {
                    sbSalesId.append(salesList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSalesId.toString().split(",").length == 1) {
                salesId = sbSalesId.toString().replace(",", "");
                Log.e("sbSalesId111", "" + sbSalesId);
            } else {
                salesId = sbSalesId.substring(0, sbSalesId.length() - 1);
                Log.e("sbSalesIdId", "" + sbSalesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view12, position);
        });

    }

    /**
     * 滚动回顶部
     */
    public static void scrollToBottom(final View scrollView, final View innerView) {
        // Same deferred scroll to the top as scrollToBottomDefeat, used here for the first tab's
        // popup.
        new Handler().post(() -> {
            if (scrollView == null || innerView == null) {
                return;
            }
            scrollView.scrollTo(0, 0);

        });
    }


    /**
     * 重置筛选条件
     */
    private void setBtnCannotPress() {
        // Resets the first tab's filter values and labels, styles reset as the active button, and
        // unchecks every bean before refreshing both adapters. The adapters and labels come from
        // popInitView, so this can only run after the popup has been built.
        salesId = "";
        seriesId = "";
        startDate = "";
        endDate = "";
        tvStartTime.setText("开始日期");
        tvEndTime.setText("结束日期");
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(this.getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(this.getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : salesList) {
            bean.setType(false);
        }
        salesAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK, such as a cancelled picker, leaves every date field and
        // label unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startDate = data.getStringExtra("time");
            try {
                startDateC = DateUtil.dateToStamp1(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // compareDate returns 1 when the start is after the end. In that case the picked start
            // is cleared, a toast is shown and the label returns to the placeholder. A start before or equal
            // to the end is accepted and shown.
            if (!TextUtils.isEmpty(endDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    startDate = "";
                    tvStartTime.setText("开始日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvStartTime.setText(startDate);
                }
            } else {
                tvStartTime.setText(startDate);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // An end date is checked against an existing start date. If the start is later, the
            // new end is cleared and the placeholder and toast are shown; if no start is set yet,
            // the end is accepted as is.
            endDate = data.getStringExtra("time");
            try {
                endDateC = DateUtil.dateToStamp1(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // When both dates are set, compareDate is called again for each comparison instead of
            // storing its result. A return other than 1, -1 or 0 keeps the new date in the field
            // without updating the label.
            if (!TextUtils.isEmpty(startDate)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDate, endDate));
                if (DateUtil.compareDate(startDate, endDate) == 1) {
                    endDate = "";
                    tvEndTime.setText("结束日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDate, endDate) == -1 || DateUtil.compareDate(startDate, endDate) == 0) {
                    tvEndTime.setText(endDate);
                }
            } else {
                tvEndTime.setText(endDate);
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // Request 3 mirrors request 1 for the second tab. The picked start is rejected, with a
            // toast and the placeholder label, only when an end date exists and is earlier.
            startDateDefeat = data.getStringExtra("time");
            try {
                startDateDefeatC = DateUtil.dateToStamp1(startDateDefeat);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(endDateDefeat)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDateDefeat, endDateDefeat));
                if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == 1) {
                    startDateDefeat = "";
                    tvStartTimeDefeat.setText("开始日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == -1 || DateUtil.compareDate(startDateDefeat, endDateDefeat) == 0) {
                    tvStartTimeDefeat.setText(startDateDefeat);
                }
            } else {
                tvStartTimeDefeat.setText(startDateDefeat);
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            // Request 4 mirrors request 2 for the second tab. The new end is cleared when
            // startDateDefeat is set and falls after it, and is otherwise shown in
            // tvEndTimeDefeat.
            endDateDefeat = data.getStringExtra("time");
            try {
                endDateDefeatC = DateUtil.dateToStamp1(endDateDefeat);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!TextUtils.isEmpty(startDateDefeat)) {
                Log.e("时间比较", "" + DateUtil.compareDate(startDateDefeat, endDateDefeat));
                if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == 1) {
                    endDateDefeat = "";
                    tvEndTimeDefeat.setText("结束日期");
                    ToastUtil.s("起始日期应在结束日期之前");
                } else if (DateUtil.compareDate(startDateDefeat, endDateDefeat) == -1 || DateUtil.compareDate(startDateDefeat, endDateDefeat) == 0) {
                    tvEndTimeDefeat.setText(endDateDefeat);
                }
            } else {
                tvEndTimeDefeat.setText(endDateDefeat);
            }
        }
    }
}
