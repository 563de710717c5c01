/*
 * Hosts a two-page ViewPager, with an available list fragment at position 0 and a defeat list
 * fragment at position 1. Each page has its own drop-down filter popup built from four
 * multiple-choice grids. At creation the activity fills eight option lists, from SqlLiteUtil and
 * from four network requests, and routes the tab headers, filter icons, search icon and popup
 * buttons to one click handler. Tapping a grid cell toggles a flag on a shared option bean and
 * rebuilds that grid's comma-separated id string. The close, reset and confirm controls and page
 * changes hand the current page's four strings to a listener held in a static field, and the
 * page's filter icon shows its selected image whenever any of those strings is non-empty.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.utils.DeviceUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.bean.SaleNameByMenuIdBean;
import com.galnovex.dms.cyx.bean.ThreadHotListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.fragments.TelManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.TelManagerDefeatFragment;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.adapter.MultipleChoiceAdapter;
import com.galnovex.dms.cyx.ss.bean.AllSeriesBean;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.views.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own page-change and click listener, so every click, whether on its own views
 * or in either popup, reaches the one onClick switch. Filter state for the two pages lives in
 * separate sets of fields, the defeat set marked by a Defeat suffix, and no code path reads one
 * page's fields when serving the other page.
 */
public class TelManagerCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView tvLeft;
    private TextView tvOne;
    private ImageView imgOne;
    private LinearLayout llOne;
    private TextView tvTwo;
    private ImageView imgTwo;
    private LinearLayout llTwo;
    private LinearLayout reSearch;
    private ImageView imgSearch;
    private ImageView imgFilter;
    private ImageView imgFilterDefeat;
    private LinearLayout llSearch;
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    private ViewPager vpIntention;
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    private TelManagerAvailFragment telManagerAvailFragment;
    private TelManagerDefeatFragment telManagerDefeatFragment;

    /**
     * Popup for the available page. setDialog replaces it with a new instance each time it runs,
     * and the close, reset and confirm handlers dismiss whichever instance is current.
     */
    private PopupWindow popupWindow;
    private TextView tvDismiss;
    private Button btnReset, btnOk;
    private ScrollView scrollView;
    private LinearLayout llInner;

    private MyGridView salesStatus, threadHotStatus, qualityStatus, seriesStatus;
    private MultipleChoiceAdapter salesAdapter, threadHotStatusAdapter, qualityStatusAdapter, seriesStatusAdapter;

    /**
     * Comma-separated ids chosen in the available popup, one string per grid, where an empty
     * string means nothing is chosen in that grid. These values outlive the popup, because only
     * the grid taps and setBtnCannotPress change them, and they are what the available-page
     * listener receives.
     */
    private String salesId = "";
    private String threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";

    /**
     * Static fields, so they are shared by every instance of this activity. The last listener
     * registered through setData or setAvailData wins, and onDestroy clears it so it does not
     * outlive this activity.
     */
    private static DataChange dataChange;
    private static AvailDataChange availDataChange;

    /**
     * Writes the static field, so a call on any instance replaces the listener for all of them.
     * This listener receives the defeat page's four filter strings.
     */
    public void setData(DataChange dataChange) {
        TelManagerCheckActivity.dataChange = dataChange;
    }

    /**
     * Counterpart of setData for the available page; the registered listener receives threadHotId,
     * qualityId, seriesId and salesId.
     */
    public void setAvailData(AvailDataChange availDataChange) {
        TelManagerCheckActivity.availDataChange = availDataChange;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataChange = null;
        availDataChange = null;
    }

    /**
     * Callback for the defeat page. It receives the heat, quality, series and sales id strings in
     * that order, each either comma-separated or empty.
     */
    public interface DataChange {
        void setFilterChange( String threadHotId,String qualityId,String seriesId,String salesId);
    }

    /**
     * Callback for the available page, with the same argument order as DataChange.
     */
    public interface AvailDataChange {
        void setAvailFilterChange( String threadHotId,String qualityId,String seriesId,String salesId);
    }

    //销售顾问
    private List<PopListBean> salesList = new ArrayList<>();
    //线索热度
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    //线索质量分类
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    //意向车型
    private List<PopListBean> seriesStatusList = new ArrayList<>();
    /**
     * 战败数据
     * 销售顾问
     * 线索热度
     * 战败分类
     * 意向车型
     */
    private MyGridView salesStatusDefeat,threadHotStatusDefeat,qualityStatusDefeat,seriesStatusDefeat;
    private MultipleChoiceAdapter salesDefeatAdapter,threadHotStatusDefeatAdapter,qualityStatusDefeatAdapter,seriesStatusDefeatAdapter;
    /**
     * Defeat-page counterparts of salesId and its siblings. They are built the same way from the
     * Defeat lists and are cleared only by setBtnCannotPressDefeat.
     */
    private String salesIdDefeat = "";
    private String threadHotIdDefeat = "";
    private String qualityIdDefeat = "";
    private String seriesIdDefeat = "";
    /**
     * Option lists for the defeat popup. Every bean in them is a separate PopListBean object from
     * the available lists, even where both lists are filled from one response, so checking an item
     * on one page leaves the other page's item unchecked.
     */
    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDefeat = new ArrayList<>();
    private List<PopListBean> qualityStatusListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData has to run before initView, because it binds the views that initView attaches
        // listeners to. The option lists start empty and fill in as the requests started in
        // initData complete, while the fragments are attached right after.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_manager_check_wsl);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);
        initData();
        initView();
        initFragment();
    }

    /**
     * Scratch builders for the id strings. Each grid tap replaces its builder with a new one, so
     * nothing from an earlier tap carries over.
     */
    private StringBuilder sbSalesId;
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    private StringBuilder sbSalesIdDefeat;
    private StringBuilder sbThreadHotIdDefeat;
    private StringBuilder sbQualityIdDefeat;
    private StringBuilder sbSeriesIdDefeat;

    /**
     * Besides binding views, this starts all option loading. The two quality lists are filled at
     * once from SqlLiteUtil. Sales, heat and series arrive asynchronously and are appended when
     * each response comes in. A popup opened before a response arrives gets no change notice when
     * that response's items are appended to its lists.
     */
    private void initData() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvOne = (TextView) findViewById(R.id.tv_one);
        imgOne = (ImageView) findViewById(R.id.img_one);
        llOne = (LinearLayout) findViewById(R.id.ll_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        imgTwo = (ImageView) findViewById(R.id.img_two);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        reSearch = (LinearLayout) findViewById(R.id.re_search);
        imgSearch = (ImageView) findViewById(R.id.img_search);
        imgFilter = (ImageView) findViewById(R.id.img_filter);
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        imgLineOne = (ImageView) findViewById(R.id.img_line_one);
        imgLineTwo = (ImageView) findViewById(R.id.img_line_two);
        vpIntention = (ViewPager) findViewById(R.id.vp_intention);
        imgFilterDefeat = (ImageView) findViewById(R.id.img_filter_defeat);

        //战败
        getDefeatSalesList();
        // The two sales requests run independently, so the defeat and available sales lists may
        // fill in either order.
        getAvailSalesList();
        //线索质量分类
        List<Dictdata_TCCodeBean> tcCodeListByType = SqlLiteUtil.getTcCodeListByType(this, "1519");
        // Both quality lists are read with the same code type. Each code becomes an unchecked
        // bean, with the Chinese description as its label and the code id as the value later
        // joined into the filter string.
        for (int i = 0; i < tcCodeListByType.size(); i++) {
            qualityStatusList.add(new PopListBean(tcCodeListByType.get(i).getCodeCnDesc(), false, tcCodeListByType.get(i).getCodeId()));
        }
        //战败分类
        List<Dictdata_TCCodeBean> tcCodeListByType1 = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < tcCodeListByType1.size(); i++) {
            qualityStatusListDefeat.add(new PopListBean(tcCodeListByType1.get(i).getCodeCnDesc(), false, tcCodeListByType1.get(i).getCodeId()));
        }
        //线索热度
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ThreadHotListBean>() {
                    @Override
                    public void onNext(ThreadHotListBean threadHotListBean) {
                        if (threadHotListBean.isSuccess()) {
                            // Each heat entry yields two distinct beans, one per page, so the
                            // pages keep independent check states for identical options.
                            for (int i = 0; i < threadHotListBean.getData().size(); i++) {
                                threadHotStatusList.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                                threadHotStatusListDefeat.add(new PopListBean(threadHotListBean.getData().get(i).getClueHeatName(), false, threadHotListBean.getData().get(i).getId()));
                            }
                        }
                    }
                });
        //意向车型
        getAllSeries();
    }

    //战败销售顾问
    private void getDefeatSalesList() {
        // The defeat sales request passes two position codes joined by a comma as one argument,
        // while getAvailSalesList passes Role.WXGW; the first argument is the same in both. The
        // subscriber is given the inherited loading object and this activity.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("202050", "10061015,10061012")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNameByMenuIdBean>(loading, this) {
                    @Override
                    public void onNext(SaleNameByMenuIdBean saleNameByMenuIdBean) {
                        // Rows are added only when the response succeeds and its data is non-null.
                        // Each user becomes an unchecked bean labelled with the user name and
                        // carrying the user id.
                        if (saleNameByMenuIdBean.isSuccess()) {
                            if (saleNameByMenuIdBean.getData() != null) {
                                for (int i = 0; i < saleNameByMenuIdBean.getData().size(); i++) {
                                    salesListDefeat.add(new PopListBean(saleNameByMenuIdBean.getData().get(i).getUserName(), false, saleNameByMenuIdBean.getData().get(i).getUserId()));
                                }
                            }
                        }
                    }
                });
    }

    //有效销售顾问
    private void getAvailSalesList() {
        // Same shape as getDefeatSalesList, except for the position argument and the target list,
        // salesList.
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getUsersByPosition("202050", Role.WXGW)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<SaleNameByMenuIdBean>(loading, this) {
                    @Override
                    public void onNext(SaleNameByMenuIdBean saleNameByMenuIdBean) {
                        if (saleNameByMenuIdBean.isSuccess()) {
                            if (saleNameByMenuIdBean.getData() != null) {
                                for (int i = 0; i < saleNameByMenuIdBean.getData().size(); i++) {
                                    salesList.add(new PopListBean(saleNameByMenuIdBean.getData().get(i).getUserName(), false, saleNameByMenuIdBean.getData().get(i).getUserId()));
                                }
                            }
                        }
                    }
                });
    }

    //意向车型
    private void getAllSeries() {
        RetrofitUtils.getInstance(this).getRetrofit().create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AllSeriesBean>(loading, this) {
                    @Override
                    public void onNext(AllSeriesBean allSeriesBean) {
                        if (allSeriesBean.isSuccess()) {
                            if (allSeriesBean.getData() != null) {
                                for (int i = 0; i < allSeriesBean.getData().size(); i++) {
                                    // The series id is turned into a string by appending an empty
                                    // string, so it can be joined into the comma-separated series
                                    // filter. Each series adds one bean to each page's list.
                                    seriesStatusList.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                                    seriesStatusListDefeat.add(new PopListBean(allSeriesBean.getData().get(i).getSeriesName(), false, allSeriesBean.getData().get(i).getSeriesId() + ""));
                                }
                            }
                        }
                    }
                });
    }

    private void initView() {
        // Registers the page listener and the click listener for the back icon, both tab headers,
        // search and the two filter icons. The popup buttons are registered later, each time a
        // popup is built.
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
    }

    private void initFragment() {
        // The order of adds fixes the positions used elsewhere: 0 is the available fragment and 1
        // is the defeat fragment. onPageSelected, titleColorVisible and the tab clicks all rely on
        // this order.
        fragments = new ArrayList<>();
        telManagerAvailFragment = new TelManagerAvailFragment();
        telManagerDefeatFragment = new TelManagerDefeatFragment();
        fragments.add(telManagerAvailFragment);
        fragments.add(telManagerDefeatFragment);
        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs on a swipe or a tab click that changes the page. It shows only the new page's filter
     * icon and pushes that page's stored strings to its listener, so the fragment receives the
     * current selection on every page change. A null listener is skipped.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            imgFilter.setVisibility(View.VISIBLE);
            imgFilterDefeat.setVisibility(View.GONE);
            titleColorVisible(0);
            if (availDataChange != null) {
                availDataChange.setAvailFilterChange( threadHotId, qualityId, seriesId,salesId);
            }
        } else if (position == 1) {
            imgFilter.setVisibility(View.GONE);
            imgFilterDefeat.setVisibility(View.VISIBLE);
            titleColorVisible(1);
            if (dataChange != null) {
                dataChange.setFilterChange( threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
            }
        }
    }

    /**
     * Marks the tab at the given position with blue text at size 18 and the selected underline,
     * and the other tab with dark text at size 15 and the normal underline. Positions other than 0
     * and 1 change nothing.
     */
    private void titleColorVisible(int position) {
        if (position == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the activity's own views and the buttons of whichever popups have been built. After
     * the switch, every click, whatever its id, is reported to SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.img_filter:
                setDialog();
                break;
            case R.id.img_search:
                // Opens the search screen and passes this activity's class name under the key
                // isCome.
                startActivity(new Intent(getApplicationContext(), SearchAllActivity.class).putExtra("isCome","TelManagerCheckActivity"));
                break;
            // The tab handlers update the icons and titles themselves. setCurrentItem then fires
            // onPageSelected only when the page actually changes, which repeats those updates and
            // also notifies that page's listener.
            case R.id.ll_one:
                imgFilter.setVisibility(View.VISIBLE);
                imgFilterDefeat.setVisibility(View.GONE);
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                imgFilter.setVisibility(View.GONE);
                imgFilterDefeat.setVisibility(View.VISIBLE);
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;

            // The close control keeps the current selection, sets the icon from it, dismisses the
            // popup and still sends the strings on. For example, with only seriesId set to "3,8",
            // the icon becomes the selected image and the listener gets "", "", "3,8", "".
            case R.id.tv_dismiss:
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(threadHotId, qualityId, seriesId, salesId);
                }
                break;
            // setBtnCannotPress empties the four strings and all check marks before the listener
            // is called, so the listener always receives four empty strings here. Dismissing
            // afterwards lets the dismiss listener switch the icon back to the plain image.
            case R.id.btn_reset:
                setBtnCannotPress();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange( threadHotId, qualityId, seriesId, salesId);
                }
                popupWindow.dismiss();
                break;
            // Grid taps have already written the selection into the fields, so confirm only
            // refreshes the icon, dismisses and notifies, exactly as the close control does.
            case R.id.btn_ok:
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange( threadHotId, qualityId, seriesId, salesId);
                }
                break;

            // Defeat-page version of the close control. It reads the Defeat strings, updates
            // imgFilterDefeat and notifies dataChange.
            case R.id.tv_dismiss_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null) {
                    dataChange.setFilterChange( threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                }
                break;
            // Builds and shows a new defeat popup, whose buttons route back into this switch.
            case R.id.img_filter_defeat:
                setDialogDefeat();
                break;
            // Defeat reset. The listener always receives four empty strings, because
            // setBtnCannotPressDefeat clears them first.
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                if (dataChange != null) {
                    dataChange.setFilterChange( threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat,salesIdDefeat);
                }
                popupWindowDefeat.dismiss();
                break;
            // Defeat confirm, identical in effect to the defeat close control.
            case R.id.btn_ok_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null) {
                    dataChange.setFilterChange( threadHotIdDefeat,qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Clears the defeat strings and swaps the button colours, so reset becomes blue with white
     * text and confirm becomes white with blue text. It then unchecks every bean in the four
     * defeat lists and refreshes each grid. It relies on popInitViewDefeat having created the
     * buttons and adapters, which holds because the defeat reset button is its only caller.
     */
    private void setBtnCannotPressDefeat() {
        salesIdDefeat = "";
        threadHotIdDefeat = "";
        qualityIdDefeat = "";
        seriesIdDefeat = "";
        btnOkDefeat.setBackgroundResource(R.color.white);
        btnOkDefeat.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnResetDefeat.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnResetDefeat.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : salesListDefeat) {
            bean.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : threadHotStatusListDefeat) {
            bean.setType(false);
        }
        threadHotStatusDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusListDefeat) {
            bean.setType(false);
        }
        qualityStatusDefeatAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusListDefeat) {
            bean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();
    }

    /**
     * Views of the defeat popup, reassigned every time setDialogDefeat runs.
     */
    private PopupWindow popupWindowDefeat;
    private LinearLayout llInnerDefeat;
    private Button btnResetDefeat,btnOkDefeat;
    private TextView tvDismissDefeat;
    private ScrollView scrollViewDefeat;
    /**
     * Each call builds a fresh full-size, focusable popup from the defeat filter layout and binds
     * its grids to the existing Defeat lists, so earlier checks show again. The popup is then
     * shown below llSearch.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        View popview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tel_manager_check_defeat_list_filter, null);
        popInitViewDefeat(popview);
        popupWindowDefeat = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //动画效果 从顶部弹入由顶部弹出
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        // 背景透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindowDefeat.setTouchable(true);
        // The interceptor returns false, so it never consumes a touch and the popup handles
        // touches normally.
        popupWindowDefeat.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
            }
        });
        popupWindowDefeat.setBackgroundDrawable(dw);
        //点击其他地方消失
        popupWindowDefeat.setOutsideTouchable(true);
        // Runs on every dismissal, including one caused by an outside touch, and only refreshes
        // the icon. The defeat listener is not called from here, so closing by an outside touch
        // leaves the fragment with the strings it was last sent.
        popupWindowDefeat.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(threadHotIdDefeat) && TextUtils.isEmpty(qualityIdDefeat) && TextUtils.isEmpty(seriesIdDefeat) && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
            }
        });
        popupWindowDefeat.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On Android N and later, the height is set to the space below llSearch. For example, a
        // decor view 2000 px high, llSearch's bottom at 300 px and a 120 px navigation bar give
        // 2000 - 120 - 300 = 1580; without a navigation bar the height is 1700. Earlier versions
        // keep the MATCH_PARENT height from the constructor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断当前手机系统版本号
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);//获取当前可显示区域
            int h = DeviceUtils.checkDeviceHasNavigationBar(this) ? getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom : getWindow().getDecorView().getHeight() - rect.bottom;
            popupWindowDefeat.setHeight(h);
            popupWindowDefeat.showAsDropDown(llSearch);//显示位置
        } else {
            popupWindowDefeat.showAsDropDown(llSearch);
        }
        // Uses the views assigned in popInitViewDefeat, so it has to come after that call.
        initListenerPopDefeat();
    }

    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    /**
     * Binds the popup's views and gives each grid a new MultipleChoiceAdapter over its Defeat
     * list. Every grid follows the same steps: toggle the tapped bean, refresh, rebuild the id
     * string from all checked beans in list order, then store it.
     */
    private void popInitViewDefeat(View popview) {
        tvDismissDefeat = (TextView) popview.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = (Button) popview.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = (Button) popview.findViewById(R.id.btn_ok_defeat);
        scrollViewDefeat = (ScrollView) popview.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = (LinearLayout) popview.findViewById(R.id.ll_inner_defeat);
        salesStatusDefeat = (MyGridView) popview.findViewById(R.id.sales_status_defeat);
        threadHotStatusDefeat = (MyGridView) popview.findViewById(R.id.thread_hot_status_defeat);
        qualityStatusDefeat = (MyGridView) popview.findViewById(R.id.quality_status_defeat);
        seriesStatusDefeat = (MyGridView) popview.findViewById(R.id.series_status_defeat);

        // Posts a scroll of the popup's ScrollView to 0, 0.
        scrollToBottomDefeat(scrollViewDefeat, llInnerDefeat);

        //线索热度
        threadHotStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusListDefeat);
        threadHotStatusDefeat.setAdapter(threadHotStatusDefeatAdapter);
        // The tap position indexes straight into threadHotStatusListDefeat, because the adapter
        // was built on that same list.
        threadHotStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            threadHotStatusListDefeat.get(position).setType(!threadHotStatusListDefeat.get(position).isType());
            threadHotStatusDefeatAdapter.notifyDataSetChanged();
            sbThreadHotIdDefeat = new StringBuilder();
            for (int i = 0; i < threadHotStatusListDefeat.size(); i++) {
                if (threadHotStatusListDefeat.get(i).isType()) {
                    sbThreadHotIdDefeat.append(threadHotStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            // Removes the trailing comma. Checked ids 5 and 7 give "5,7,", which splits into two
            // parts, so the last character is cut to leave "5,7". Only 5 gives "5,", one part, and
            // the comma is replaced to leave "5". Nothing checked gives "", which split also
            // reports as one part, so the result stays "".
            if (sbThreadHotIdDefeat.toString().split(",").length == 1) {
                threadHotIdDefeat = sbThreadHotIdDefeat.toString().replace(",", "");
                Log.e("followTypeDefeat111", threadHotIdDefeat + "");
            } else {
                threadHotIdDefeat = sbThreadHotIdDefeat.substring(0, sbThreadHotIdDefeat.length() - 1);
                Log.e("followTypeDefeat", threadHotIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });
        //线索质量分类
        qualityStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusListDefeat);
        qualityStatusDefeat.setAdapter(qualityStatusDefeatAdapter);
        // Same toggle, join and comma trim as the heat grid, writing qualityIdDefeat.
        qualityStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusListDefeat.get(position).setType(!qualityStatusListDefeat.get(position).isType());
            qualityStatusDefeatAdapter.notifyDataSetChanged();
            sbQualityIdDefeat = new StringBuilder();
            for (int i = 0; i < qualityStatusListDefeat.size(); i++) {
                if (qualityStatusListDefeat.get(i).isType()) {
                    sbQualityIdDefeat.append(qualityStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityIdDefeat.toString().split(",").length == 1) {
                qualityIdDefeat = sbQualityIdDefeat.toString().replace(",", "");
                Log.e("qualityIdDefeat111", qualityIdDefeat + "");
            } else {
                qualityIdDefeat = sbQualityIdDefeat.substring(0, sbQualityIdDefeat.length() - 1);
                Log.e("qualityIdDefeat", qualityIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });
        //意向车型
        seriesStatusDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        // Same steps over the series beans, whose values are the stringified series ids, writing
        // seriesIdDefeat.
        seriesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
            seriesStatusListDefeat.get(position).setType(!seriesStatusListDefeat.get(position).isType());
            seriesStatusDefeatAdapter.notifyDataSetChanged();
            sbSeriesIdDefeat = new StringBuilder();
            for (int i = 0; i < seriesStatusListDefeat.size(); i++) {
                if (seriesStatusListDefeat.get(i).isType()) {
                    sbSeriesIdDefeat.append(seriesStatusListDefeat.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbSeriesIdDefeat.toString().split(",").length == 1) {
                seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                Log.e("AllSeriesDefeat111", sbSeriesIdDefeat + "");
            } else {
                seriesIdDefeat = sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                Log.e("AllSeriesDefeat", sbSeriesIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });

        //销售顾问
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        // Same steps over the sales beans, whose values are the user ids, writing salesIdDefeat.
        salesStatusDefeat.setOnItemClickListener((parent, view, position, id) -> {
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
                Log.e("sbSalesIdDefeat111", sbSalesIdDefeat + "");
            } else {
                salesIdDefeat = sbSalesIdDefeat.substring(0, sbSalesIdDefeat.length() - 1);
                Log.e("sbSalesIdIdDefeat", sbSalesIdDefeat + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });
    }

    /**
     * The Handler is created on the calling thread's looper, so the posted task runs after the
     * current message. It returns at once if either view is null; inner is only checked, never
     * scrolled. The task scrolls to the top, 0, 0.
     */
    public static void scrollToBottomDefeat(final View scroll, final View inner) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                scroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * Available-page counterpart of setDialogDefeat, with the same popup settings and height rule.
     * It inflates with this activity as context and binds the grids to the lists without the
     * Defeat suffix.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        View popview = LayoutInflater.from(this).inflate(R.layout.tel_manager_check_list_filter, null);
        popInitView(popview);
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //动画效果 从顶部弹入由顶部弹出
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 背景透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(dw);
        //点击其他地方消失
        popupWindow.setOutsideTouchable(true);
        // Refreshes imgFilter on every dismissal, including one by an outside touch. It does not
        // call availDataChange.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (TextUtils.isEmpty(threadHotId) && TextUtils.isEmpty(qualityId) && TextUtils.isEmpty(seriesId) && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
            }
        });
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Same height rule as in setDialogDefeat, measured below llSearch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断当前手机系统版本号
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);//获取当前可显示区域
            int h = DeviceUtils.checkDeviceHasNavigationBar(this) ? getWindow().getDecorView().getHeight() - DeviceUtils.getNavigationBarHeight(this) - rect.bottom : getWindow().getDecorView().getHeight() - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);//显示位置
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        // Has to come after popInitView, which assigns the three views it registers.
        initListenerPop();
    }

    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Binds the popup's views and attaches new adapters over the existing available lists, so
     * check marks set before survive reopening.
     */
    private void popInitView(View popview) {
        tvDismiss = (TextView) popview.findViewById(R.id.tv_dismiss);
        btnReset = (Button) popview.findViewById(R.id.btn_reset);
        btnOk = (Button) popview.findViewById(R.id.btn_ok);
        scrollView = (ScrollView) popview.findViewById(R.id.scrollView);
        llInner = (LinearLayout) popview.findViewById(R.id.ll_inner);
        salesStatus = (MyGridView) popview.findViewById(R.id.sales_status);
        threadHotStatus = (MyGridView) popview.findViewById(R.id.thread_hot_status);
        qualityStatus = (MyGridView) popview.findViewById(R.id.quality_status);
        seriesStatus = (MyGridView) popview.findViewById(R.id.series_status);

        scrollToBottom(scrollView, llInner);

        //线索热度
        threadHotStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        // Grid positions index straight into threadHotStatusList, the list the adapter was built
        // on.
        threadHotStatus.setOnItemClickListener((parent, view, position, id) -> {
            threadHotStatusList.get(position).setType(!threadHotStatusList.get(position).isType());
            threadHotStatusAdapter.notifyDataSetChanged();
            sbThreadHotId = new StringBuilder();
            for (int i = 0; i < threadHotStatusList.size(); i++) {
                if (threadHotStatusList.get(i).isType()) {
                    sbThreadHotId.append(threadHotStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            // Uses the same trim as the defeat grids: one checked id gives a plain id, several
            // give a comma-joined string, and none gives "".
            if (sbThreadHotId.toString().split(",").length == 1) {
                threadHotId = sbThreadHotId.toString().replace(",", "");
                Log.e("followType111", threadHotId + "");
            } else {
                threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                Log.e("followType", threadHotId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });
        //线索质量分类
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        // Same steps as the heat grid, writing qualityId from the code ids.
        qualityStatus.setOnItemClickListener((parent, view, position, id) -> {
            qualityStatusList.get(position).setType(!qualityStatusList.get(position).isType());
            qualityStatusAdapter.notifyDataSetChanged();
            sbQualityId = new StringBuilder();
            for (int i = 0; i < qualityStatusList.size(); i++) {
                if (qualityStatusList.get(i).isType()) {
                    sbQualityId.append(qualityStatusList.get(i).getEmployeeNo()).append(",");
                }
            }
            if (sbQualityId.toString().split(",").length == 1) {
                qualityId = sbQualityId.toString().replace(",", "");
                Log.e("qualityId111", qualityId + "");
            } else {
                qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                Log.e("qualityId", qualityId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });
        //意向车型
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        // Same steps over the series beans, writing seriesId.
        seriesStatus.setOnItemClickListener((parent, view, position, id) -> {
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
                Log.e("AllSeries111", sbSeriesId + "");
            } else {
                seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                Log.e("AllSeries", sbSeriesId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });

        //销售顾问
        salesAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesList);
        salesStatus.setAdapter(salesAdapter);
        // Same steps over the sales beans, writing salesId from the user ids.
        salesStatus.setOnItemClickListener((parent, view, position, id) -> {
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
                Log.e("sbSalesId111", sbSalesId + "");
            } else {
                salesId = sbSalesId.substring(0, sbSalesId.length() - 1);
                Log.e("sbSalesIdId", sbSalesId + "");
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position );
        });
    }

    /**
     * Identical to scrollToBottomDefeat: the posted task scrolls the first view to 0, 0, unless
     * either view is null.
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                if (scroll == null || inner == null) {
                    return;
                }
                scroll.scrollTo(0, 0);
            }
        });
    }

    /**
     * Available-page reset. It empties the four strings, swaps the button colours and unchecks
     * every bean in the four available lists, notifying each grid. Only the btn_reset case calls
     * it, after popInitView has created the buttons and adapters it uses.
     */
    private void setBtnCannotPress() {
        salesId = "";
        threadHotId = "";
        qualityId = "";
        seriesId = "";
        btnOk.setBackgroundResource(R.color.white);
        btnOk.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
        btnReset.setBackgroundResource(R.color.zeplin_deep_sky_blue);
        btnReset.setTextColor(getResources().getColor(R.color.white_ffffff));
        for (PopListBean bean : salesList) {
            bean.setType(false);
        }
        salesAdapter.notifyDataSetChanged();
        for (PopListBean bean : threadHotStatusList) {
            bean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : qualityStatusList) {
            bean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();
        for (PopListBean bean : seriesStatusList) {
            bean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }
}
