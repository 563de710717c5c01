/*
 * Hosts two list pages in a ViewPager, the first backed by SaleManagerAvailFragment and the second
 * by SaleManagerDefeatFragment, with a tab header and a separate filter popup for each page. Each
 * popup shows two multi-choice grids, one of sales users and one of car series. Selection state
 * lives in the PopListBean objects of four lists: a sales list and a series list for each page.
 * Every item tap turns the selected ids into a comma-joined string. Those strings reach the page's
 * listener, held in a static field, when the popup is closed, confirmed or reset, and when the
 * page is switched. The series lists fill asynchronously, so the series grids stay empty until the
 * request answers.
 */
package com.galnovex.dms.cyx.ss.activity;

import android.annotation.SuppressLint;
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
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.fragments.SaleManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.SaleManagerDefeatFragment;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：销售经理查看 页面
 */
public class SaleManagerCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Held in a static field, as the fragments register through a new SaleManagerCheckActivity()
     * rather than this one. Each setData call replaces the previous one, and onDestroy clears it
     * so it does not outlive this activity. The same applies to availDataChange.
     */
    private static DataChange dataChange;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.vp_intention)
    ViewPager vpIntention;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    private SaleManagerAvailFragment saleManagerAvailFragment;
    private SaleManagerDefeatFragment saleManagerDefeatFragment;
    private static AvailDataChange availDataChange;
    private LinearLayout llInner;
    private Button btnReset;
    private PopupWindow popupWindow;
    private Button btnOk;
    private MyGridView salesStatus;
    private MyGridView seriesStatus;
    private TextView tvDismiss;
    /**
     * These four adapters are created anew each time a popup opens, but always over the same four
     * lists, so selections survive closing and reopening a popup.
     */
    private MultipleChoiceAdapter salesAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private PopupWindow popupWindowDefeat;
    private TextView tvDismissDefeat;
    private Button btnResetDefeat;
    private Button btnOkDefeat;
    private ScrollView scrollView;
    private ScrollView scrollViewDefeat;
    private LinearLayout llInnerDefeat;
    private MyGridView salesStatusDefeat;
    private MyGridView seriesStatusDefeat;
    private MultipleChoiceAdapter salesDefeatAdapter;
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.img_filter_defeat)
    ImageView imgFilterDefeat;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    private StringBuilder sbSalesId;
    private StringBuilder sbSeriesId;
    /**
     * Comma-joined ids for the first page's filter, e.g. "12,15"; "" means nothing is selected.
     * They keep their value across popup openings and page switches until reset.
     */
    private String salesId = "";
    private String seriesId = "";
    private StringBuilder sbSalesIdDefeat;
    private StringBuilder sbSeriesIdDefeat;
    /**
     * The second page's filter ids, kept apart from the first page's so each page filters
     * independently.
     */
    private String salesIdDefeat = "";
    private String seriesIdDefeat = "";
    /**
     * A bean's isType flag is its selected state. The Defeat lists hold separate bean instances,
     * so a tap in one popup never changes the other popup's selection.
     */
    private List<PopListBean> salesList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();

    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();
    /**
     * Used only as a temporary inside getSalesList.
     */
    private PopListBean popListBean;

    private List<SaleNameByMenuIdBean.DataBean> saleNameByMenuIdBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_manager_check);
        // Binding must come before initView, which attaches listeners to the bound views.
        ButterKnife.bind(this);
        // initData fills the sales lists and starts the series request before initFragment
        // attaches the pages.
        initData();
        initView();
        initFragment();
    }

    //传递过来的数据进行处理--定义接口，用于Fragment获取数据
    public void setData(DataChange dataChange) {
        // Writes the static field; the latest registration replaces any earlier one.
        this.dataChange = dataChange;
    }

    //传递过来的数据进行处理--定义接口，用于Fragment获取数据
    public void setAvailData(AvailDataChange dataChange) {
        this.availDataChange = dataChange;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both static listeners stops them from holding fragment references after this
        // activity is gone.
        dataChange = null;
        availDataChange = null;
    }


    private void initData() {
        // doSalesNameByMenuId is inherited from BaseActivity; its result is used synchronously
        // here to build both sales lists.
        saleNameByMenuIdBeanList = doSalesNameByMenuId("202015", Role.ZTGW);
        getSalesList(saleNameByMenuIdBeanList);
        // Asynchronous. If the popup is opened before the response arrives, the series grid starts
        // out empty.
        getAllSeries();
    }

    //所有销售名字
    private void getSalesList(List<SaleNameByMenuIdBean.DataBean> saleNameByMenuIdBeanList) {
        // Each user becomes two unselected beans, one for each page's list. Both carry the userId
        // as employeeNo, which the click handlers join into salesId or salesIdDefeat.
        for (int i = 0; i < saleNameByMenuIdBeanList.size(); i++) {
            popListBean = new PopListBean();
            popListBean.setType(false);
            popListBean.setName(saleNameByMenuIdBeanList.get(i).getUserName());
            popListBean.setEmployeeNo(saleNameByMenuIdBeanList.get(i).getUserId());
            salesList.add(popListBean);
            //战败列表使用独立的选中状态
            PopListBean defeatBean = new PopListBean();
            defeatBean.setType(false);
            defeatBean.setName(saleNameByMenuIdBeanList.get(i).getUserName());
            defeatBean.setEmployeeNo(saleNameByMenuIdBeanList.get(i).getUserId());
            salesListDefeat.add(defeatBean);
        }
    }

    //所有车型
    private void getAllSeries() {
        // Results arrive in onNext. A response that is unsuccessful or has null data adds nothing,
        // leaving both series lists empty.
        RetrofitUtils.getInstance(SaleManagerCheckActivity.this).getRetrofit().create(CustomerApi.class).getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, SaleManagerCheckActivity.this) {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        if (allSeriesBean.isSuccess() && allSeriesBean.getData() != null) {
                            for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                // The numeric seriesId becomes a String through + "". The click
                                // handlers later read the series ids from these beans with
                                // getEmployeeNo.
                                seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(),
                                        false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                                seriesStatusListDefeat.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(),
                                        false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                            }
                        }

                    }
                });
    }

    private void initView() {
        // This activity is its own page listener, so onPageSelected handles swipes as well as tab
        // taps.
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
    }

    private void initFragment() {
        // Index 0 is the avail fragment and index 1 the defeat fragment. onPageSelected,
        // titleColorVisible and the tab clicks all rely on this order.
        fragments = new ArrayList<>();
        saleManagerAvailFragment = new SaleManagerAvailFragment();
        saleManagerDefeatFragment = new SaleManagerDefeatFragment();
        fragments.add(saleManagerAvailFragment);
        fragments.add(saleManagerDefeatFragment);
        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swapping pages shows only that page's filter icon and re-sends that page's stored filter
        // to its listener, if one is registered.
        if (position == 0) {
            imgFilter.setVisibility(View.VISIBLE);
            imgFilterDefeat.setVisibility(View.GONE);
            titleColorVisible(0);
            if (availDataChange != null) {
                availDataChange.setAvailFilterChange(seriesId, salesId);
            }
        } else if (position == 1) {
            imgFilter.setVisibility(View.GONE);
            imgFilterDefeat.setVisibility(View.VISIBLE);
            titleColorVisible(1);
            if (dataChange != null) {
                dataChange.setFilterChange(seriesIdDefeat, salesIdDefeat);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 0 highlights the first tab and 1 the second, each with an 18sp blue title, a 15sp dark title
     * for the other tab, and a matching underline drawable; any other value changes nothing.
     */
    private void titleColorVisible(int posotion) {
        if (posotion == 0) {
            //设置选中条颜色
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvOne.setTextSize(18f);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15f);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == posotion) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15f);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTwo.setTextSize(18f);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // One dispatcher serves the header views and the popup buttons, because initListenerPop
        // and initListenerPopDefeat register this activity on the popup views.
        switch (v.getId()) {
            case R.id.ll_one:
                imgFilter.setVisibility(View.VISIBLE);
                imgFilterDefeat.setVisibility(View.GONE);
                titleColorVisible(0);
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // re-sends the page's filter.
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                imgFilter.setVisibility(View.GONE);
                imgFilterDefeat.setVisibility(View.VISIBLE);
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.img_filter://列表筛选
                setDialog();
                break;
            case R.id.tv_dismiss://筛选弹窗关闭
                // Closing and confirming act the same way: the filter icon shows as selected when
                // either id string is non-empty, then the popup is dismissed and the current ids
                // are sent.
                if (TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(seriesId, salesId);
                }
                break;
            case R.id.btn_ok://筛选弹窗确定
                if (TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(seriesId, salesId);
                }
                break;
            case R.id.btn_reset://筛选弹窗重置
                // Reset clears the selection and sends the empty ids right away, but leaves the
                // popup open.
                setBtnCannotPress();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(seriesId, salesId);
                }
                break;
            case R.id.img_filter_defeat://列表筛选
                setDialogDefeat();
                break;
            case R.id.tv_dismiss_defeat://筛选弹窗关闭
                if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null) {
                    dataChange.setFilterChange(seriesIdDefeat, salesIdDefeat);
                }
                break;
            case R.id.btn_ok_defeat://筛选弹窗确定
                if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null) {
                    dataChange.setFilterChange(seriesIdDefeat, salesIdDefeat);
                }
                break;
            case R.id.btn_reset_defeat://筛选弹窗重置
                setBtnCannotPressDefeat();
                if (dataChange != null) {
                    dataChange.setFilterChange(seriesIdDefeat, salesIdDefeat);
                }
                break;
            case R.id.img_search://顶部搜索栏
                Intent intent = new Intent(getApplicationContext(), SearchAllActivity.class);
                // The extra tells SearchAllActivity which screen launched it.
                intent.putExtra("isCome", "SaleManagerCheckActivity");
                startActivity(intent);
                break;
            default:
        }
        // Runs for every click, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //列表筛选
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        //获取pop布局
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.sale_manager_check_defeat_list_filter_new, null);
        //绑定
        popInitViewDefeat(view);
        // Starts as MATCH_PARENT. On Android N and above it is replaced below by a computed
        // height. Each call inflates a new layout and builds a new window.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The fourth argument makes the window focusable.
        popupWindowDefeat = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        //setBackgroundDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDefeat.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindowDefeat.setTouchInterceptor((v, event) -> {
            return false;
        });
        // The transparent background together with setOutsideTouchable lets a tap outside the
        // popup dismiss it.
        popupWindowDefeat.setBackgroundDrawable(dw);
        popupWindowDefeat.setOutsideTouchable(true);

        //添加PopiupWindow关闭事件
        popupWindowDefeat.setOnDismissListener(() -> {
            // Dismissal by an outside tap or by back skips onClick, so this listener also updates
            // the icon. Such dismissals do not send the filter to the listener.
            if (TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });

        //设置软键盘
        //解决PopupWindow顶不起来软键盘
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //解决键盘遮挡PopupWindow
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //在搜索栏下方弹出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android N and above: the height is bottom of the decor view minus bottom of the
            // search bar, minus the navigation bar when present. With decor 1920, search bottom
            // 300 and nav bar 120, that gives 1920 - 120 - 300 = 1500. Of the two soft-input calls
            // above, the second replaces the first, leaving ADJUST_RESIZE.
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height1;
            //判断手机底部是否有虚拟返回键和其他快捷键
            if (!DeviceUtils.checkDeviceHasNavigationBar(SaleManagerCheckActivity.this)) {
                height1 = getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height1 = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(SaleManagerCheckActivity.this) - visibleFrame.bottom;

            }
            popupWindowDefeat.setHeight(height1);
            // The popup drops from directly below llSearch.
            popupWindowDefeat.showAsDropDown(llSearch);
        } else {
            popupWindowDefeat.showAsDropDown(llSearch);
        }

        //初始化设置监听
        initListenerPopDefeat();
    }

    //初始化设置监听
    private void initListenerPopDefeat() {
        // These listeners must be attached again on every opening, because popInitViewDefeat just
        // replaced these views with new ones.
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    //绑定
    private void popInitViewDefeat(View view) {
        tvDismissDefeat = view.findViewById(R.id.tv_dismiss_defeat);

        btnResetDefeat = view.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = view.findViewById(R.id.btn_ok_defeat);

        //筛选--列表状态条件
        scrollViewDefeat = view.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = view.findViewById(R.id.ll_inner_defeat);
        salesStatusDefeat = view.findViewById(R.id.sales_status_defeat);
        seriesStatusDefeat = view.findViewById(R.id.series_status_defeat);
        // The grids are bound after this call, but the scroll is posted, so it runs after this
        // method returns.
        scrollToBottomDefeat(scrollViewDefeat, llInnerDefeat);

        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        seriesStatusDefeat.setOnItemClickListener((parent, view1, position, id) -> {
            // A tap flips the bean's selected flag. The id string is then rebuilt from the whole
            // list, not patched.
            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();

            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {      //判断是否选中
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            // With ids "12" and "15" selected, the builder holds "12,15,"; split gives 2 parts, so
            // the trailing comma is cut, giving "12,15". With only "12", "12," splits into 1 part
            // and the comma is removed, giving "12". With none, "" splits into one empty part,
            // giving "".
            if (sbSeriesIdDefeat.toString().split(",").length == 1) {
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                Log.e("AllSeriesDefeat111", "" + sbSeriesIdDefeat);
            } else {
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                Log.e("AllSeriesDefeat", "" + sbSeriesIdDefeat);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        salesStatusDefeat.setOnItemClickListener((parent, view1, position, id) -> {
            // Same toggle and rebuild as the series grid, using the sales beans' userIds.
            salesListDefeat.get(position).setType(!salesListDefeat.get(position).isType());
            salesDefeatAdapter.notifyDataSetChanged();

            sbSalesIdDefeat = new StringBuilder();
            for (int i = 0; i < salesListDefeat.size(); i++) {
                if (salesListDefeat.get(i).isType()) {      //判断是否选中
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    //列表筛选弹框--滚动到顶部
    public static void scrollToBottomDefeat(final View scroll, final View inner) {
        // The Handler is bound to the calling thread's looper. Posting delays the scroll to the
        // top until the current message, including the popup's setup, has finished. inner is only
        // null-checked.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });
    }

    //列表筛选弹窗重置筛选条件
    private void setBtnCannotPressDefeat() {
        // Reachable only from the reset button, so the buttons and adapters from popInitViewDefeat
        // exist by then. The OK button is styled as white with blue text and the reset button as
        // blue with white text.
        salesIdDefeat = "";
        seriesIdDefeat = "";
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(getResources().getColor(R.color.white_ffffff));
        // Unselecting every bean keeps the grid in step with the ids just cleared.
        for (PopListBean salesName : salesListDefeat) {
            salesName.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();
        for (PopListBean salesStatus : seriesStatusListDefeat) {
            salesStatus.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();
    }

    //列表筛选
    @SuppressLint("WrongConstant")
    private void setDialog() {
        //获取pop布局
        View view = LayoutInflater.from(SaleManagerCheckActivity.this).inflate(R.layout.sale_manager_check_list_filter_new, null);
        //绑定
        popInitView(view);
        // Same window setup and height rule as setDialogDefeat, but for the first page's popup and
        // fields.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        //setBackgroundDrawable
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> {
            return false;
        });

        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);

        //添加PopiupWindow关闭事件
        popupWindow.setOnDismissListener(() -> {
            // Covers dismissal by an outside tap or by back, which skip the filter send in
            // onClick.
            if (TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
            } else {
                imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
            }
        });

        //设置软键盘
        //解决PopupWindow顶不起来软键盘
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        //解决键盘遮挡PopupWindow
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //在搜索栏下方弹出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            llSearch.getGlobalVisibleRect(visibleFrame);
            int height1;
            //判断手机底部是否有虚拟返回键和其他快捷键
            if (!DeviceUtils.checkDeviceHasNavigationBar(SaleManagerCheckActivity.this)) {
                // Worked example: decor 1920 minus search bottom 300 gives 1620 on a device with
                // no navigation bar.
                height1 = getWindow().getDecorView().getHeight() - visibleFrame.bottom;
            } else {
                height1 = getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(SaleManagerCheckActivity.this) - visibleFrame.bottom;

            }
            popupWindow.setHeight(height1);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }

        //初始化设置监听
        initListenerPop();
    }

    //初始化设置监听
    private void initListenerPop() {
        // Rebinds to the freshly inflated views of the current popup.
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);

        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);

        //筛选--列表状态条件
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        salesStatus = view.findViewById(R.id.sales_status);
        seriesStatus = view.findViewById(R.id.series_status);
        scrollToBottom(scrollView, llInner);


        // The new adapters wrap the long-lived lists, so earlier selections reappear as selected.
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener((parent, view1, position, id) -> {
            seriesStatusList.get(position).setType(!seriesStatusList.get(position).isType());
            seriesStatusAdapter.notifyDataSetChanged();

            sbSeriesId = new StringBuilder();
            for (int i = 0; i < seriesStatusList.size(); i++) {
                if (seriesStatusList.get(i).isType()) {      //判断是否选中
                    sbSeriesId.append(seriesStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Same join rule as the second page's grid: "7,9," becomes "7,9", "7," becomes "7",
            // and an empty builder becomes "".
            if (sbSeriesId.toString().split(",").length == 1) {
                seriesId = sbSeriesId.toString().replace(",", "");
                Log.e("AllSeries111", "" + sbSeriesId);
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", "" + sbSeriesId);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });

        salesAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesList);
        salesStatus.setAdapter(salesAdapter);
        salesStatus.setOnItemClickListener((parent, view1, position, id) -> {
            // The toggled flag persists in salesList, which setBtnCannotPress later clears.
            salesList.get(position).setType(!salesList.get(position).isType());
            salesAdapter.notifyDataSetChanged();

            sbSalesId = new StringBuilder();
            for (int i = 0; i < salesList.size(); i++) {
                if (salesList.get(i).isType()) {      //判断是否选中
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
            SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
        });
    }

    //滚动到顶部
    public static void scrollToBottom(final View scroll, final View inner) {
        // Same deferred scroll to the top as scrollToBottomDefeat.
        Handler mHandler = new Handler();
        mHandler.post(() -> {
            if (scroll == null || inner == null) {
                return;
            }
            scroll.scrollTo(0, 0);
        });

    }

    //列表筛选弹窗重置筛选条件
    private void setBtnCannotPress() {
        // Clears only the first page's state; the second page's selection is untouched.
        salesId = "";
        seriesId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean salesName : salesList) {
            salesName.setType(false);
        }
        salesAdapter.notifyDataSetChanged();
        for (PopListBean salesStatus : seriesStatusList) {
            salesStatus.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the second page's filter as (seriesIdDefeat, salesIdDefeat); either string may be
     * "" for no filter.
     */
    public interface DataChange {
        void setFilterChange(String series, String namesid);
    }

    /**
     * Receives the first page's filter as (seriesId, salesId), with the same empty-string
     * convention.
     */
    public interface AvailDataChange {
        void setAvailFilterChange(String series, String namesid);
    }


}
