/*
 * Shows two pages of phone-lead records in a ViewPager, with the defeat fragment at index 0 and
 * the avail fragment at index 1, and gives each page its own filter popup holding four
 * multiple-choice grids for sales staff, heat, quality and series. On creation it loads the choice
 * lists: quality comes from the local SQLite dictionary, and the other three come from CustomerApi
 * calls whose results land later in the subscribers. Each grid tap toggles one choice and rebuilds
 * that page's comma-joined id string. OK, the dismiss text, Reset and a page switch hand a page's
 * four strings to the static DataChange or AvailDataChange listener. The two pages keep separate
 * lists, adapters, popups and strings, so a choice made on one page never shows on the other.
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
import com.galnovex.dms.cyx.fragments.WslTelManagerAvailFragment;
import com.galnovex.dms.cyx.fragments.WslTelManagerDefeatFragment;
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
 * The activity is its own page-change and click listener, so one onClick switch serves the header,
 * the search icon, both filter icons and the buttons of whichever popup was built last. Every
 * field ending in Defeat belongs to page 0, and its twin without the suffix belongs to page 1.
 */
public class WslTelManagerCheckActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ImageView tvLeft;
    /**
     * The header views are bound in initData. As titleColorVisible and onClick show, tvOne and
     * llOne go with page 1, and tvTwo and llTwo go with page 0.
     */
    private TextView tvOne;
    private ImageView imgOne;
    private LinearLayout llOne;
    private TextView tvTwo;
    private ImageView imgTwo;
    private LinearLayout llTwo;
    private LinearLayout reSearch;
    private ImageView imgSearch;
    private ImageView imgFilter;
    /**
     * Both popups drop below this view, and on newer platforms its bottom edge also sets how tall
     * they are.
     */
    private LinearLayout llSearch;
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    /**
     * The current page index decides which filter icon is visible and which listener receives the
     * filter strings.
     */
    private ViewPager vpIntention;
    private BaseViewpagerAdapter adapter;
    /**
     * Insertion order in initFragment fixes the page indices: index 0 is the defeat fragment and
     * index 1 is the avail fragment.
     */
    private List<Fragment> fragments;

    /**
     * 意向流失的fragment
     */
    private WslTelManagerDefeatFragment telManagerDefeatFragment;

    /**
     * The page 1 fragment, served by setDialog's popup and by the fields without the Defeat
     * suffix.
     */
    private WslTelManagerAvailFragment telManagerAvailFragment;

    /**
     * Page 1 popup views, rebound by popInitView each time setDialog builds a new popup, so they
     * always point at the most recent one.
     */
    private Button btnOk;
    private Button btnReset;
    private TextView tvDismiss;
    private MyGridView salesStatus;
    private MyGridView threadHotStatus;
    private MyGridView qualityStatus;
    private MyGridView seriesStatus;
    /**
     * A new popup is created on each setDialog call, and onClick dismisses whichever one was made
     * last.
     */
    private PopupWindow popupWindow;
    /**
     * A scratch builder recreated on each sales grid tap; only its finished text survives, in
     * salesId.
     */
    private StringBuilder sbSalesId;
    private ScrollView scrollView;
    private LinearLayout llInner;
    private MultipleChoiceAdapter salesAdapter;
    private MultipleChoiceAdapter threadHotStatusAdapter;
    private MultipleChoiceAdapter qualityStatusAdapter;
    private MultipleChoiceAdapter seriesStatusAdapter;
    private StringBuilder sbThreadHotId;
    private StringBuilder sbQualityId;
    private StringBuilder sbSeriesId;
    /**
     * Comma-joined ids of the page 1 choices, empty when nothing is chosen. These four strings are
     * what the avail listener receives, and whether all four are empty decides which filter icon
     * is shown.
     */
    private String salesId = "";
    private String threadHotId = "";
    private String qualityId = "";
    private String seriesId = "";

    /**
     * Choice beans for page 1. Each bean's boolean flag marks it as chosen, and the flags persist
     * between popup openings because every new adapter is built over these same list objects.
     */
    private List<PopListBean> salesList = new ArrayList<>();
    private List<PopListBean> threadHotStatusList = new ArrayList<>();
    private List<PopListBean> qualityStatusList = new ArrayList<>();
    private List<PopListBean> seriesStatusList = new ArrayList<>();

    /**
     * Page 0 counterparts of the fields above, handled in the same way by setDialogDefeat and
     * popInitViewDefeat.
     */
    private Button btnOkDefeat;
    private Button btnResetDefeat;
    private TextView tvDismissDefeat;
    private MyGridView salesStatusDefeat;
    private MyGridView threadHotStatusDefeat;
    private MyGridView qualityStatusDefeat;
    private MyGridView seriesStatusDefeat;
    private PopupWindow popupWindowDefeat;
    private StringBuilder sbSalesIdDefeat;
    private ScrollView scrollViewDefeat;
    private LinearLayout llInnerDefeat;
    private MultipleChoiceAdapter salesDefeatAdapter;
    private MultipleChoiceAdapter threadHotStatusDefeatAdapter;
    private MultipleChoiceAdapter qualityStatusDefeatAdapter;
    private MultipleChoiceAdapter seriesStatusDefeatAdapter;
    private StringBuilder sbThreadHotIdDefeat;
    private StringBuilder sbQualityIdDefeat;
    private StringBuilder sbSeriesIdDefeat;
    /**
     * Page 0 filter strings; these are the values sent to dataChange.
     */
    private String salesIdDefeat = "";
    private String threadHotIdDefeat = "";
    private String qualityIdDefeat = "";
    private String seriesIdDefeat = "";

    /**
     * Kept apart from the page 1 lists even when filled from the same response, so each page owns
     * its own bean objects and selection flags.
     */
    private List<PopListBean> salesListDefeat = new ArrayList<>();
    private List<PopListBean> threadHotStatusListDefeat = new ArrayList<>();
    private List<PopListBean> qualityStatusListDefeat = new ArrayList<>();
    private List<PopListBean> seriesStatusListDefeat = new ArrayList<>();

    /**
     * Filter icon for page 0. Only one of this and imgFilter is visible at a time, matching the
     * current page.
     */
    private ImageView imgFilterDefeat;

    /**
     * Static, so one listener is shared by every instance of this activity. Each setData call
     * replaces it, and onDestroy clears it so it does not outlive this activity.
     */
    private static DataChange dataChange;

    /**
     * Replaces the shared page 0 listener; a later call from any instance overwrites an earlier
     * one.
     */
    public void setData(DataChange setData) {
        dataChange = setData;
    }

    /**
     * Shared page 1 listener, static and cleared in onDestroy the same way as dataChange.
     */
    private static AvailDataChange availDataChange;

    public void setAvailData(AvailDataChange setAvailData) {
        availDataChange = setAvailData;
    }

    /**
     * Both static listeners are set to null here, including one that another live instance of this
     * activity may have set.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataChange = null;
        availDataChange = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_manager_check);
        UIUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        UIUtils.setStatusBarFontColor(this, true);

        // initData binds the header views that initView then hands to listeners, so it must run
        // first, or initView would dereference null views.
        initData();
        initView();

        initFragment();
    }

    /**
     * Binds the header views, then starts filling the filter lists. The network lists fill only
     * when their responses arrive, so a popup opened earlier shows whatever has arrived by then.
     */
    private void initData() {
        tvLeft = findViewById(R.id.tv_left);
        tvOne = findViewById(R.id.tv_one);
        imgOne = findViewById(R.id.img_one);
        llOne = findViewById(R.id.ll_one);
        tvTwo = findViewById(R.id.tv_two);
        imgTwo = findViewById(R.id.img_two);
        llTwo = findViewById(R.id.ll_two);
        reSearch = findViewById(R.id.re_search);
        imgSearch = findViewById(R.id.img_search);
        imgFilter = findViewById(R.id.img_filter);
        llSearch = findViewById(R.id.ll_search);
        imgLineOne = findViewById(R.id.img_line_one);
        imgLineTwo = findViewById(R.id.img_line_two);
        vpIntention = findViewById(R.id.vp_intention);
        imgFilterDefeat = findViewById(R.id.img_filter_defeat);

        getDefeatSalesList();
        getAvailSalesList();

        // The same dictionary type is read a second time just below, so page 0 gets bean objects
        // separate from page 1's. Sharing one list would make a choice on one page appear on the
        // other.
        List<Dictdata_TCCodeBean> tcCodeListBean = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < tcCodeListBean.size(); i++) {
            qualityStatusList.add(
                    new PopListBean(
                            tcCodeListBean.get(i).getCodeCnDesc(),
                            false,
                            tcCodeListBean.get(i).getCodeId()));
        }
        List<Dictdata_TCCodeBean> tcCodeListBean2 = SqlLiteUtil.getTcCodeListByType(this, "1519");
        for (int i = 0; i < tcCodeListBean2.size(); i++) {
            qualityStatusListDefeat.add(
                    new PopListBean(
                            tcCodeListBean2.get(i).getCodeCnDesc(),
                            false,
                            tcCodeListBean2.get(i).getCodeId()));
        }

        // One heat response fills both pages' heat lists, each with its own beans; a response that
        // is not a success adds nothing, leaving both heat grids empty.
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllHeatUp("10041001")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                        new CommonSubscriber<ThreadHotListBean>() {
                            @Override
                            public void onNext(ThreadHotListBean response) {
                                if (response.isSuccess()) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        threadHotStatusList.add(
                                                new PopListBean(
                                                        response.getData().get(i).getClueHeatName(),
                                                        false,
                                                        response.getData().get(i).getId()));
                                        threadHotStatusListDefeat.add(
                                                new PopListBean(
                                                        response.getData().get(i).getClueHeatName(),
                                                        false,
                                                        response.getData().get(i).getId()));
                                    }
                                }
                            }
                        });

        getAllSeries();
    }

    /**
     * Fills only the page 0 sales list. The position arguments differ from those in
     * getAvailSalesList, so the two sales grids can offer different staff.
     */
    private void getDefeatSalesList() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getUsersByPosition("202050", "10061015,10061012")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                        new CommonSubscriber<SaleNameByMenuIdBean>(loading, this) {
                            @Override
                            public void onNext(SaleNameByMenuIdBean response) {
                                // A failed response or null data leaves the list as it was.
                                if (response.isSuccess() && response.getData() != null) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        salesListDefeat.add(
                                                new PopListBean(
                                                        response.getData().get(i).getUserName(),
                                                        false,
                                                        response.getData().get(i).getUserId()));
                                    }
                                }
                            }
                        });
    }

    /**
     * Fills only the page 1 sales list, passing Role.WXGW as the second argument.
     */
    private void getAvailSalesList() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getUsersByPosition("202050", Role.WXGW)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                        new CommonSubscriber<SaleNameByMenuIdBean>(loading, this) {
                            @Override
                            public void onNext(SaleNameByMenuIdBean response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        salesList.add(
                                                new PopListBean(
                                                        response.getData().get(i).getUserName(),
                                                        false,
                                                        response.getData().get(i).getUserId()));
                                    }
                                }
                            }
                        });
    }

    /**
     * Like the heat request, one response fills both pages' series lists with separate beans.
     */
    private void getAllSeries() {
        RetrofitUtils.getInstance(this)
                .getRetrofit()
                .create(CustomerApi.class)
                .getAllSeries()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(
                        new CommonSubscriber<AllSeriesBean>(loading, this) {
                            @Override
                            public void onNext(AllSeriesBean response) {
                                if (response.isSuccess() && response.getData() != null) {
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        seriesStatusList.add(
                                                new PopListBean(
                                                        response.getData().get(i).getSeriesName(),
                                                        false,
                                                        response.getData().get(i).getSeriesId()
                                                                + ""));
                                        seriesStatusListDefeat.add(
                                                new PopListBean(
                                                        response.getData().get(i).getSeriesName(),
                                                        false,
                                                        response.getData().get(i).getSeriesId()
                                                                + ""));
                                    }
                                }
                            }
                        });
    }

    /**
     * Popup buttons are not wired here; initListenerPop and initListenerPopDefeat attach them each
     * time a popup is built.
     */
    private void initView() {
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        imgFilter.setOnClickListener(this);
        imgFilterDefeat.setOnClickListener(this);
    }

    /**
     * Builds both fragments once and hands them to the pager in the order that onPageSelected and
     * onClick rely on for page indices.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        telManagerDefeatFragment = new WslTelManagerDefeatFragment();
        telManagerAvailFragment = new WslTelManagerAvailFragment();

        fragments.add(telManagerDefeatFragment);
        fragments.add(telManagerAvailFragment);

        // The adapter receives the list itself, so page positions follow its order.
        adapter = new BaseViewpagerAdapter(getSupportFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    /**
     * On each page change, shows that page's filter icon, restyles the titles and pushes that
     * page's current strings to its listener. A fragment therefore gets the latest choices even if
     * its popup was closed by an outside tap.
     */
    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            imgFilter.setVisibility(View.GONE);
            imgFilterDefeat.setVisibility(View.VISIBLE);
            titleColorVisible(0);
            if (dataChange != null) {
                dataChange.setFilterChange(
                        threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
            }
        } else if (i == 1) {
            imgFilter.setVisibility(View.VISIBLE);
            imgFilterDefeat.setVisibility(View.GONE);
            titleColorVisible(1);
            if (availDataChange != null) {
                availDataChange.setAvailFilterChange(threadHotId, qualityId, seriesId, salesId);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {}

    /**
     * Position 1 makes tvOne large and blue with the selected underline, and tvTwo small and dark.
     * Position 0 does the reverse, and any other value changes nothing.
     */
    private void titleColorVisible(int position) {
        if (1 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable(
                    getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(
                    getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (position == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_dark));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_deep_sky_blue));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable(
                    getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(
                    getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    /**
     * The popup cases only become reachable once a setDialog call has bound their views and set
     * this as their listener, so popupWindow or popupWindowDefeat is never null when they run.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            // The icon and title updates here repeat onPageSelected's. setCurrentItem then
            // triggers onPageSelected if the page actually changes, which also informs the
            // listener.
            case R.id.ll_one:
                imgFilter.setVisibility(View.VISIBLE);
                imgFilterDefeat.setVisibility(View.GONE);
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.ll_two:
                imgFilter.setVisibility(View.GONE);
                imgFilterDefeat.setVisibility(View.VISIBLE);
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.img_filter:
                setDialog();
                break;
            case R.id.img_filter_defeat:
                setDialogDefeat();
                break;
            // Opens the search screen with an isCome extra carrying this screen's tag.
            case R.id.img_search:
                startActivity(
                        new Intent(getApplicationContext(), SearchAllActivity.class)
                                .putExtra("isCome", "TelManagerCheckActivity"));
                break;
            // The dismiss text and OK behave alike. Choices already reached the id fields on each
            // tap, so neither case reads the grids; they only set the icon, close the popup and
            // pass the strings on.
            case R.id.tv_dismiss:
                // Example: with heat "3" chosen and the other strings empty, this test is false,
                // so the selected icon is shown.
                if (TextUtils.isEmpty(threadHotId)
                        && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId)
                        && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                // The popup's own dismiss listener sets the same icon again, so the icon ends up
                // the same either way.
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(threadHotId, qualityId, seriesId, salesId);
                }
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(threadHotId)
                        && TextUtils.isEmpty(qualityId)
                        && TextUtils.isEmpty(seriesId)
                        && TextUtils.isEmpty(salesId)) {
                    imgFilter.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilter.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindow.dismiss();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(threadHotId, qualityId, seriesId, salesId);
                }
                break;
            // Reset clears the strings and flags first, so the listener receives four empty
            // strings. Dismissing afterwards lets the dismiss listener show the plain icon.
            case R.id.btn_reset:
                setBtnCannotPress();
                if (availDataChange != null) {
                    availDataChange.setAvailFilterChange(threadHotId, qualityId, seriesId, salesId);
                }
                popupWindow.dismiss();
                break;
            // Page 0 versions of the three popup button cases above, using the Defeat fields and
            // dataChange.
            case R.id.tv_dismiss_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat)
                        && TextUtils.isEmpty(qualityIdDefeat)
                        && TextUtils.isEmpty(seriesIdDefeat)
                        && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null) {
                    dataChange.setFilterChange(
                            threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                }
                break;
            case R.id.btn_ok_defeat:
                if (TextUtils.isEmpty(threadHotIdDefeat)
                        && TextUtils.isEmpty(qualityIdDefeat)
                        && TextUtils.isEmpty(seriesIdDefeat)
                        && TextUtils.isEmpty(salesIdDefeat)) {
                    imgFilterDefeat.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen));
                } else {
                    imgFilterDefeat.setImageDrawable(
                            getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                }
                popupWindowDefeat.dismiss();
                if (dataChange != null) {
                    dataChange.setFilterChange(
                            threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                }
                break;
            case R.id.btn_reset_defeat:
                setBtnCannotPressDefeat();
                if (dataChange != null) {
                    dataChange.setFilterChange(
                            threadHotIdDefeat, qualityIdDefeat, seriesIdDefeat, salesIdDefeat);
                }
                popupWindowDefeat.dismiss();
                break;
            default:
                break;
        }

        // Runs after the switch for every view, including the default case, reporting the click to
        // the Sensors Data SDK.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds a fresh page 0 popup on each filter icon tap: inflate and bind, fill the grids,
     * configure, show it under llSearch, then wire the buttons to onClick.
     */
    @SuppressLint("WrongConstant")
    private void setDialogDefeat() {
        // 加载布局
        View outerView =
                LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.tel_manager_check_defeat_list_filter, null);
        // This must come before the popup exists, since it creates the grid adapters and the
        // button fields that initListenerPopDefeat uses at the end.
        popInitViewDefeat(outerView);
        // 创建对象
        popupWindowDefeat = new PopupWindow(outerView, -1, -1, true);
        popupWindowDefeat.setAnimationStyle(R.style.AnimationTopFade);
        // 设置点击弹窗外隐藏自身
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindowDefeat.setTouchable(true);
        popupWindowDefeat.setTouchInterceptor((v, event) -> false);
        popupWindowDefeat.setBackgroundDrawable(colorDrawable);
        popupWindowDefeat.setOutsideTouchable(true);
        // Runs on every dismissal, including an outside tap, and only updates the icon. The
        // listener learns of choices made before an outside tap at the next page change or button
        // press.
        popupWindowDefeat.setOnDismissListener(
                () -> {
                    if (TextUtils.isEmpty(threadHotIdDefeat)
                            && TextUtils.isEmpty(qualityIdDefeat)
                            && TextUtils.isEmpty(seriesIdDefeat)
                            && TextUtils.isEmpty(salesIdDefeat)) {
                        imgFilterDefeat.setImageDrawable(
                                getResources().getDrawable(R.mipmap.icon_line_screen));
                    } else {
                        imgFilterDefeat.setImageDrawable(
                                getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                    }
                });
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindowDefeat.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // On API 24 and above, the height is set to the space between llSearch's bottom and the
        // window bottom, leaving out the navigation bar when DeviceUtils reports one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            // Example: a decor height of 2000, a navigation bar of 120 and a rect.bottom of 300
            // give 2000 - 120 - 300 = 1580.
            int h = DeviceUtils.checkDeviceHasNavigationBar(this)
                    ? getWindow().getDecorView().getHeight()
                    - DeviceUtils.getNavigationBarHeight(this)
                    - rect.bottom
                    : getWindow().getDecorView().getHeight() - rect.bottom;
            popupWindowDefeat.setHeight(h);
            // Shows the popup below llSearch at the height just set; older platforms keep the
            // MATCH_PARENT size.
            popupWindowDefeat.showAsDropDown(llSearch);
        } else {
            popupWindowDefeat.showAsDropDown(llSearch);
        }
        initListenerPopDefeat();
    }

    /**
     * Sets the activity as click listener on the newest popup's buttons, routing them into the
     * Defeat cases of onClick.
     */
    private void initListenerPopDefeat() {
        tvDismissDefeat.setOnClickListener(this);
        btnResetDefeat.setOnClickListener(this);
        btnOkDefeat.setOnClickListener(this);
    }

    /**
     * Binds the new popup's views and gives each grid an adapter over its page 0 list plus a tap
     * handler. The four handlers differ only in which list, adapter and string they use.
     */
    private void popInitViewDefeat(View view) {
        tvDismissDefeat = view.findViewById(R.id.tv_dismiss_defeat);
        btnResetDefeat = view.findViewById(R.id.btn_reset_defeat);
        btnOkDefeat = view.findViewById(R.id.btn_ok_defeat);
        scrollViewDefeat = view.findViewById(R.id.scrollView_defeat);
        llInnerDefeat = view.findViewById(R.id.ll_inner_defeat);
        salesStatusDefeat = view.findViewById(R.id.sales_status_defeat);
        threadHotStatusDefeat = view.findViewById(R.id.thread_hot_status_defeat);
        qualityStatusDefeat = view.findViewById(R.id.quality_status_defeat);
        seriesStatusDefeat = view.findViewById(R.id.series_status_defeat);

        // Scrolls the popup's scroll view to the top on a later pass of the main loop, so it opens
        // at its start.
        scrollToBottomDefeat(scrollViewDefeat, llInnerDefeat);

        threadHotStatusDefeatAdapter =
                new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusListDefeat);
        threadHotStatusDefeat.setAdapter(threadHotStatusDefeatAdapter);
        threadHotStatusDefeat.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    // Each tap flips the tapped bean's flag, then the whole list is rescanned, so
                    // the result holds every chosen id in list order rather than tap order.
                    threadHotStatusListDefeat.get(i).setType(!threadHotStatusListDefeat.get(i).isType());
                    threadHotStatusDefeatAdapter.notifyDataSetChanged();
                    // A new builder on each tap, so ids from earlier taps never carry over.
                    sbThreadHotIdDefeat = new StringBuilder();
                    for (int j = 0; j < threadHotStatusListDefeat.size(); j++) {
                        if (threadHotStatusListDefeat.get(j).isType()) {
                            sbThreadHotIdDefeat
                                    .append(threadHotStatusListDefeat.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    // Each collected id is followed by a comma. With nothing chosen the text is
                    // "", which splits to length 1, so the result stays "". One id "7," splits to
                    // one element, and removing the comma gives "7". Two ids "7,9," split to two
                    // elements, and dropping the last character gives "7,9".
                    if (sbThreadHotIdDefeat.toString().split(",").length == 1) {
                        threadHotIdDefeat = sbThreadHotIdDefeat.toString().replace(",", "");
                        Log.e("followTypeDefeat111", threadHotIdDefeat + "");
                    } else {
                        threadHotIdDefeat =
                                sbThreadHotIdDefeat.substring(
                                        0, sbThreadHotIdDefeat.length() - 1);
                        Log.e("followTypeDefeat", threadHotIdDefeat + "");
                    }

                    // Reports the grid item tap to the Sensors Data SDK.
                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
        // Quality grid for page 0, over the beans read from the local dictionary.
        qualityStatusDefeatAdapter =
                new MultipleChoiceAdapter(getApplicationContext(), qualityStatusListDefeat);
        qualityStatusDefeat.setAdapter(qualityStatusDefeatAdapter);
        qualityStatusDefeat.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    qualityStatusListDefeat.get(i).setType(!qualityStatusListDefeat.get(i).isType());
                    qualityStatusDefeatAdapter.notifyDataSetChanged();
                    sbQualityIdDefeat = new StringBuilder();
                    for (int j = 0; j < qualityStatusListDefeat.size(); j++) {
                        if (qualityStatusListDefeat.get(j).isType()) {
                            sbQualityIdDefeat.append(qualityStatusListDefeat.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    if (sbQualityIdDefeat.toString().split(",").length == 1) {
                        qualityIdDefeat = sbQualityIdDefeat.toString().replace(",", "");
                        Log.e("qualityIdDefeat111", qualityIdDefeat + "");
                    } else {
                        qualityIdDefeat =
                                sbQualityIdDefeat.substring(0, sbQualityIdDefeat.length() - 1);
                        Log.e("qualityIdDefeat", qualityIdDefeat + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
        // Series grid for page 0; its ids are the String forms made in getAllSeries.
        seriesStatusDefeatAdapter =
                new MultipleChoiceAdapter(getApplicationContext(), seriesStatusListDefeat);
        seriesStatusDefeat.setAdapter(seriesStatusDefeatAdapter);
        seriesStatusDefeat.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    seriesStatusListDefeat.get(i).setType(!seriesStatusListDefeat.get(i).isType());
                    seriesStatusDefeatAdapter.notifyDataSetChanged();
                    sbSeriesIdDefeat = new StringBuilder();
                    for (int j = 0; j < seriesStatusListDefeat.size(); j++) {
                        if (seriesStatusListDefeat.get(j).isType()) {
                            sbSeriesIdDefeat.append(seriesStatusListDefeat.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    if (sbSeriesIdDefeat.toString().split(",").length == 1) {
                        seriesIdDefeat = sbSeriesIdDefeat.toString().replace(",", "");
                        Log.e("AllSeriesDefeat111", sbSeriesIdDefeat + "");
                    } else {
                        seriesIdDefeat =
                                sbSeriesIdDefeat.substring(0, sbSeriesIdDefeat.length() - 1);
                        Log.e("AllSeriesDefeat", sbSeriesIdDefeat + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
        // Sales grid for page 0, over the staff loaded by getDefeatSalesList.
        salesDefeatAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesListDefeat);
        salesStatusDefeat.setAdapter(salesDefeatAdapter);
        salesStatusDefeat.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    salesListDefeat.get(i).setType(!salesListDefeat.get(i).isType());
                    salesDefeatAdapter.notifyDataSetChanged();
                    sbSalesIdDefeat = new StringBuilder();
                    for (int j = 0; j < salesListDefeat.size(); j++) {
                        if (salesListDefeat.get(j).isType()) {
                            sbSalesIdDefeat.append(salesListDefeat.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    if (sbSalesIdDefeat.toString().split(",").length == 1) {
                        salesIdDefeat = sbSalesIdDefeat.toString().replace(",", "");
                        Log.e("sbSalesIdDefeat111", sbSalesIdDefeat + "");
                    } else {
                        salesIdDefeat = sbSalesIdDefeat.substring(0, sbSalesIdDefeat.length() - 1);
                        Log.e("sbSalesIdIdDefeat", sbSalesIdDefeat + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
    }

    /**
     * Posts to a Handler created on the calling thread's looper, so it has to be called from a
     * thread that has one, here the main thread. The null check returns early when the layout
     * lacks either view, and the scroll goes to position 0,0.
     */
    public static void scrollToBottomDefeat(final View scrollParent, final View innerLayout) {
        Handler handler = new Handler();
        handler.post(
                () -> {
                    if (null == scrollParent || null == innerLayout) {
                        return;
                    }
                    scrollParent.scrollTo(0, 0);
                });
    }

    /**
     * Resets page 0: empties the four strings, gives OK a white background with blue text and
     * Reset the reverse, then clears every bean's flag and refreshes each grid. It needs the
     * adapters built by popInitViewDefeat, and it is only reached from that popup's Reset button.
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
        for (PopListBean popListBean : salesListDefeat) {
            popListBean.setType(false);
        }
        salesDefeatAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : threadHotStatusListDefeat) {
            popListBean.setType(false);
        }
        threadHotStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : qualityStatusListDefeat) {
            popListBean.setType(false);
        }
        qualityStatusDefeatAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : seriesStatusListDefeat) {
            popListBean.setType(false);
        }
        seriesStatusDefeatAdapter.notifyDataSetChanged();
    }

    /**
     * Page 1 twin of setDialogDefeat; the one difference is that it inflates with the activity as
     * context instead of the application context.
     */
    @SuppressLint("WrongConstant")
    private void setDialog() {
        // 加载布局
        View outerView =
                LayoutInflater.from(this).inflate(R.layout.tel_manager_check_list_filter, null);
        // Binds the views before the popup is created, so initListenerPop can wire the buttons at
        // the end.
        popInitView(outerView);
        // 创建对象
        popupWindow = new PopupWindow(outerView, -1, -1, true);
        popupWindow.setAnimationStyle(R.style.AnimationTopFade);
        // 设置点击弹窗外隐藏自身
        ColorDrawable colorDrawable = new ColorDrawable(0x00000000);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true);
        // As on page 0, an outside tap only updates imgFilter; availDataChange hears of the
        // choices at the next button press or page change.
        popupWindow.setOnDismissListener(
                () -> {
                    if (TextUtils.isEmpty(threadHotId)
                            && TextUtils.isEmpty(qualityId)
                            && TextUtils.isEmpty(seriesId)
                            && TextUtils.isEmpty(salesId)) {
                        imgFilter.setImageDrawable(
                                getResources().getDrawable(R.mipmap.icon_line_screen));
                    } else {
                        imgFilter.setImageDrawable(
                                getResources().getDrawable(R.mipmap.icon_line_screen_selected));
                    }
                });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            llSearch.getGlobalVisibleRect(rect);
            // Same height rule as the page 0 popup: window height, less the navigation bar if
            // there is one, less llSearch's bottom.
            int h = DeviceUtils.checkDeviceHasNavigationBar(this)
                    ? getWindow().getDecorView().getHeight()
                    - DeviceUtils.getNavigationBarHeight(this)
                    - rect.bottom
                    : getWindow().getDecorView().getHeight() - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(llSearch);
        } else {
            popupWindow.showAsDropDown(llSearch);
        }
        initListenerPop();
    }

    /**
     * Routes this popup's buttons into the page 1 cases of onClick.
     */
    private void initListenerPop() {
        tvDismiss.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnOk.setOnClickListener(this);
    }

    /**
     * Page 1 version of popInitViewDefeat, working over the lists without the Defeat suffix.
     */
    private void popInitView(View view) {
        tvDismiss = view.findViewById(R.id.tv_dismiss);
        btnReset = view.findViewById(R.id.btn_reset);
        btnOk = view.findViewById(R.id.btn_ok);
        scrollView = view.findViewById(R.id.scrollView);
        llInner = view.findViewById(R.id.ll_inner);
        salesStatus = view.findViewById(R.id.sales_status);
        threadHotStatus = view.findViewById(R.id.thread_hot_status);
        qualityStatus = view.findViewById(R.id.quality_status);
        seriesStatus = view.findViewById(R.id.series_status);

        scrollToBottom(scrollView, llInner);

        threadHotStatusAdapter =
                new MultipleChoiceAdapter(getApplicationContext(), threadHotStatusList);
        threadHotStatus.setAdapter(threadHotStatusAdapter);
        threadHotStatus.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    // Flip and full rescan, so threadHotId lists every chosen heat id in list
                    // order.
                    threadHotStatusList.get(i).setType(!threadHotStatusList.get(i).isType());
                    threadHotStatusAdapter.notifyDataSetChanged();
                    sbThreadHotId = new StringBuilder();
                    for (int j = 0; j < threadHotStatusList.size(); j++) {
                        if (threadHotStatusList.get(j).isType()) {
                            sbThreadHotId
                                    .append(threadHotStatusList.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    // Same join rule as on page 0: "" stays "", "3," becomes "3", and "3,5,"
                    // becomes "3,5".
                    if (sbThreadHotId.toString().split(",").length == 1) {
                        threadHotId = sbThreadHotId.toString().replace(",", "");
                        Log.e("followType111", threadHotId + "");
                    } else {
                        threadHotId = sbThreadHotId.substring(0, sbThreadHotId.length() - 1);
                        Log.e("followType", threadHotId + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
        // Quality grid for page 1, over its own copy of the dictionary beans.
        qualityStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), qualityStatusList);
        qualityStatus.setAdapter(qualityStatusAdapter);
        qualityStatus.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    qualityStatusList.get(i).setType(!qualityStatusList.get(i).isType());
                    qualityStatusAdapter.notifyDataSetChanged();
                    sbQualityId = new StringBuilder();
                    for (int j = 0; j < qualityStatusList.size(); j++) {
                        if (qualityStatusList.get(j).isType()) {
                            sbQualityId.append(qualityStatusList.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    if (sbQualityId.toString().split(",").length == 1) {
                        qualityId = sbQualityId.toString().replace(",", "");
                        Log.e("qualityId111", qualityId + "");
                    } else {
                        qualityId = sbQualityId.substring(0, sbQualityId.length() - 1);
                        Log.e("qualityId", qualityId + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
        // Series grid for page 1, using the same String ids as page 0 but separate beans.
        seriesStatusAdapter = new MultipleChoiceAdapter(getApplicationContext(), seriesStatusList);
        seriesStatus.setAdapter(seriesStatusAdapter);
        seriesStatus.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    seriesStatusList.get(i).setType(!seriesStatusList.get(i).isType());
                    seriesStatusAdapter.notifyDataSetChanged();
                    sbSeriesId = new StringBuilder();
                    for (int j = 0; j < seriesStatusList.size(); j++) {
                        if (seriesStatusList.get(j).isType()) {
                            sbSeriesId.append(seriesStatusList.get(j).getEmployeeNo())
                                    .append(",");
                        }
                    }

                    if (sbSeriesId.toString().split(",").length == 1) {
                        seriesId = sbSeriesId.toString().replace(",", "");
                        Log.e("AllSeries111", sbSeriesId + "");
                    } else {
                        seriesId = sbSeriesId.substring(0, sbSeriesId.length() - 1);
                        Log.e("AllSeries", sbSeriesId + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
        salesAdapter = new MultipleChoiceAdapter(getApplicationContext(), salesList);
        salesStatus.setAdapter(salesAdapter);
        salesStatus.setOnItemClickListener(
                (adapterView, view1, i, l) -> {
                    // Same toggle, rescan and join as the other grids, producing salesId.
                    salesList.get(i).setType(!salesList.get(i).isType());
                    salesAdapter.notifyDataSetChanged();
                    sbSalesId = new StringBuilder();
                    for (int j = 0; j < salesList.size(); j++) {
                        if (salesList.get(j).isType()) {
                            sbSalesId.append(salesList.get(j).getEmployeeNo()).append(",");
                        }
                    }

                    if (sbSalesId.toString().split(",").length == 1) {
                        salesId = sbSalesId.toString().replace(",", "");
                        Log.e("sbSalesId111", sbSalesId + "");
                    } else {
                        salesId = sbSalesId.substring(0, sbSalesId.length() - 1);
                        Log.e("sbSalesIdId", sbSalesId + "");
                    }

                    SensorsDataAutoTrackHelper.trackListView(adapterView, view1, i);
                });
    }

    /**
     * The same deferred scroll to 0,0 as scrollToBottomDefeat, used by the page 1 popup.
     */
    public static void scrollToBottom(final View scrollParent, final View innerLayout) {
        Handler handler = new Handler();
        handler.post(
                () -> {
                    if (null == scrollParent || null == innerLayout) {
                        return;
                    }
                    scrollParent.scrollTo(0, 0);
                });
    }

    /**
     * Page 1 reset, mirroring setBtnCannotPressDefeat. Afterwards all four strings are empty, so
     * the dismiss listener shows the plain icon.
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
        for (PopListBean popListBean : salesList) {
            popListBean.setType(false);
        }
        salesAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : threadHotStatusList) {
            popListBean.setType(false);
        }
        threadHotStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : qualityStatusList) {
            popListBean.setType(false);
        }
        qualityStatusAdapter.notifyDataSetChanged();

        for (PopListBean popListBean : seriesStatusList) {
            popListBean.setType(false);
        }
        seriesStatusAdapter.notifyDataSetChanged();
    }

    /**
     * Receives page 0's four comma-joined filter strings, each empty when that group has no
     * choice.
     */
    public interface DataChange {
        void setFilterChange(String threadHotId, String qualityId, String seriesId, String salesId);
    }

    /**
     * Page 1 counterpart, with the same argument order: heat, quality, series, sales.
     */
    public interface AvailDataChange {
        void setAvailFilterChange(
                String threadHotId, String qualityId, String seriesId, String salesId);
    }
}
