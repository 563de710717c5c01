/*
 * Hosts the main screen: a bottom navigation bar over a pager, with the tab set and the pages both
 * chosen from the currentRole value in sp. onCreate starts IM and area data setup, fetches the
 * call mode, builds the tabs and pages, and sends the stored role to the server. The server's
 * reply starts a task-count fetch and then an appointment-count fetch, which together decide the
 * red dot on the 意向 tab. Tab taps and page changes both go through loadPager, which moves the
 * pager and styles the status bar for that page's fragment type. PointEvent messages also drive
 * the badge dots, and back must be pressed twice within a second to exit.
 */
package com.galnovex.dms.cyx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;

import cn.jpush.android.api.JPushInterface;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.umeng.analytics.MobclickAgent;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtil;
import com.galnovex.cyximextendlib.MainIMActivity;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.cyximextendlib.ui.dudu.manager.DuDuManager;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.SpreadFragment;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.Api.Login_Api;
import com.galnovex.dms.cyx.app.BaseApplcation;
import com.galnovex.dms.cyx.app.InitConfig;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.DetailNewListBean;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.bean.ParamOfDccBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.fragments.IntentionFragmentConsultant;
import com.galnovex.dms.cyx.fragments.IntentionFragmentConsultantTELNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentRecetionNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentSaleManagerNew;
import com.galnovex.dms.cyx.fragments.IntentionFragmentTelManager;
import com.galnovex.dms.cyx.fragments.MineFragment;
import com.galnovex.dms.cyx.ss.fragment.AcitivityFragment;
import com.galnovex.dms.cyx.ss.fragment.SaleOrderFragment;
import com.galnovex.dms.cyx.utils.BaseActivity;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.ExitAppUtils;
import com.galnovex.dms.cyx.utils.NetUtil;
import com.galnovex.dms.cyx.utils.PreferencesUtils;
import com.galnovex.dms.cyx.utils.RetrofitUtils;
import com.galnovex.dms.cyx.views.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityNew extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, ScreenAutoTracker {

    private CustomViewPager viewPager;
    /**
     * Pages in tab order. initFragment rebuilds this list, and the adapter, switchFragment and
     * setStatusBarMode read it, so its size and order must match tabText.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels set by iniPager for each role. normalIcon and selectIcon hold the inactive and
     * active icons at the same indexes, so all three must have equal length. They stay null if no
     * role branch matches.
     */
    private String[] tabText;
    private int[] normalIcon;
    private int[] selectIcon;
    private int mLastFgIndex;
    private int positions;
    private SaleOrderFragment orderFragment;
    private IntentionFragmentConsultantTELNew intentionFragmentConsultantTEL;
    private IntentionFragmentTelManager intentionFragmentTelManager;
    private IntentionFragmentConsultant intentionFragmentConsultant;
    private IntentionFragmentSaleManagerNew intentionFragmentSaleManagerNew;
    private IntentionFragmentRecetionNew intentionFragmentRecetion;
    private String strDate;
    BottomNavigationBar bottomNavigationBar;
    private AcitivityFragment acitivityFragment;
    private MineFragment mineFragment;

    /**
     * Red dot on the 意向 tab; mBadgeIM sits on the 活动 tab. Both start hidden and are shown or
     * hidden by the count fetches and by PointEvent.
     */
    ShapeBadgeItem mBadgeYX;
    ShapeBadgeItem mBadgeIM;

    /**
     * Today's counts are kept as strings from the server and start at "0". The 意向 dot is shown
     * only when neither count is "0".
     */
    private String todaySubscribeSum = "0";
    private String todayTaskSum = "0";
    /**
     * Starts at zero, so the first back press always shows the toast instead of exiting.
     */
    private long exitTimeMillis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity_new);

        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        viewPager.setCanScroll(false);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so with at
        // most five pages no page is destroyed when switching.
        viewPager.setOffscreenPageLimit(4);

        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setTabSelectedListener(this);

        InitConfig.getInstance(MainActivityNew.this).initIM(sp);//初始化IM
        InitConfig.getInstance(MainActivityNew.this).getAreaData();//获取省市区数据

        // Shows the loading dialog and requests the call mode; the reply only writes dccCall into
        // preferences.
        getCallPhone();

        getIntentData();

        // Must run before doSaveAppRoleNew: the badge callbacks that method chains to call show or
        // hide on mBadgeYX, which initBottomNavBar creates here.
        iniPager();

        doSaveAppRoleNew();


        StatusBarUtil.immersive(this.getWindow());

        BaseApplcation.addActivity(this);//全局管理activity


    }

    private void getIntentData() {
        positions = getIntent().getIntExtra("position", 0);
        strDate = PreferencesUtils.getString(getApplicationContext(), "IS_LOAD_DATA");
    }

    /**
     * Picks tab labels and icons from the role in sp, then builds the pages and the bar and
     * selects index 0. WXGW, QTJD and WXJL are matched with equals, while ZTJL and ZTGW are
     * matched with contains.
     */
    private void iniPager() {
        //判断当前角色

        if (sp.getString("currentRole", "").equals(Role.WXGW) || sp.getString("currentRole", "").equals(Role.QTJD)) {
            if (sp.getString("currentRole", "").equals(Role.WXGW)) {
//-----------------------------------------------------------------------咨询角色开启----------------------------------------//
                if ("bq".equals("hq") || "arcfox".equals("hq") || "beijing".equals("hq")) {
                    tabText = new String[]{"首页", "意向", "传播", "活动", "我的"};
                    normalIcon = new int[]{R.mipmap.icon_tab_first_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.intention_normal, R.mipmap.me_normal};
                    selectIcon = new int[]{R.mipmap.icon_tab_first_select, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.intention_selected, R.mipmap.me_selected};
                } else {
                    tabText = new String[]{"首页", "传播", "活动", "我的"};
                    normalIcon = new int[]{R.mipmap.icon_tab_first_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.me_normal};
                    selectIcon = new int[]{R.mipmap.icon_tab_first_select, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.me_selected};
                }

            } else {
//-----------------------------------------------------------------------接待角色开启----------------------------------------//
                tabText = new String[]{"首页", "传播", "活动", "我的"};
                // QTJD's four tabs line up with initFragment's pages: reception, spread, activity,
                // mine.
                normalIcon = new int[]{R.mipmap.icon_tab_first_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.me_normal};
                selectIcon = new int[]{R.mipmap.icon_tab_first_select, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.me_selected};
            }
        } else if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
            //-------------------------------------------------------------------------销售经理开启---------------------------------------------//

            tabText = new String[]{"首页", "传播", "活动", "我的"};
            // ZTJL's four tabs line up with the pages sale manager, spread, activity, mine.
            normalIcon = new int[]{R.mipmap.icon_tab_first_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.me_normal};
            selectIcon = new int[]{R.mipmap.icon_tab_first_select, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.me_selected};

        } else if (sp.getString("currentRole", "").contains(Role.ZTGW)) {//------------------------------------------------------销售顾问开启--------------------------------------------------------------//
            if ("bq".equals("hq") || "arcfox".equals("hq") || "beijing".equals("hq")) {
                tabText = new String[]{"首页", "意向", "传播", "活动", "我的"};
                normalIcon = new int[]{R.mipmap.icon_tab_first_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.intention_normal, R.mipmap.me_normal};
                selectIcon = new int[]{R.mipmap.icon_tab_first_select, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.intention_selected, R.mipmap.me_selected};
            } else {
                // ZTGW's five tabs line up with initFragment's pages: consultant, order, spread,
                // activity, mine.
                tabText = new String[]{"意向", "订单", "传播", "活动", "我的"};
                normalIcon = new int[]{R.mipmap.intention_normal, R.mipmap.order_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.me_normal};
                selectIcon = new int[]{R.mipmap.intention_selected, R.mipmap.order_selected, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.me_selected};
            }


        } else if (sp.getString("currentRole", "").equals(Role.WXJL)) {
            // WXJL's four tabs line up with the pages tel manager, spread, activity, mine.
            tabText = new String[]{"首页",  "传播", "活动", "我的"};
            normalIcon = new int[]{R.mipmap.icon_tab_first_normal, R.mipmap.first_normal, R.mipmap.im_normal, R.mipmap.me_normal};
            selectIcon = new int[]{R.mipmap.icon_tab_first_select, R.mipmap.first_selected, R.mipmap.im_selected, R.mipmap.me_selected};
        }

        // Pages are built before the bar, and both follow the same role checks. switchFragment(0)
        // then lines the pager up with the bar's first selection.
        initFragment();
        initBottomNavBar();
        switchFragment(0);
    }

    private void initBottomNavBar() {
        // Clearing first stops a second call from appending a duplicate set of items.
        bottomNavigationBar.clearAll();
        mBadgeYX = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.library_base_app_red)
                .setSizeInDp(MainActivityNew.this, 8, 8)
                .setHideOnSelect(false)
                .setGravity(Gravity.TOP | Gravity.END);

        mBadgeIM = new ShapeBadgeItem()
                .setShape(ShapeBadgeItem.SHAPE_OVAL)
                .setShapeColorResource(R.color.library_base_app_red)
                .setSizeInDp(MainActivityNew.this, 8, 8)
                .setHideOnSelect(false)
                .setGravity(Gravity.TOP | Gravity.END);

        // Dots start hidden until a count fetch or a PointEvent shows them.
        mBadgeYX.hide();
        mBadgeIM.hide();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC).setBarBackgroundColor(R.color.white);

        bottomNavigationBar.setActiveColor(R.color.zeplin_deep_sky_blue).setBarBackgroundColor(R.color.white);

        // Items are added in tabText order with the icons at the same index. The 意向 item gets
        // mBadgeYX, the 活动 item gets mBadgeIM, and the rest get no badge.
        if (!Judge.isEmpty(tabText)) {
            for (int i = 0; i < tabText.length; i++) {
                if ("意向".equals(tabText[i])) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]).setBadgeItem(mBadgeYX));
                } else if ("活动".equals(tabText[i])) {
                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]).setBadgeItem(mBadgeIM));
                } else {
                    bottomNavigationBar.addItem(new BottomNavigationItem(selectIcon[i], tabText[i]).setInactiveIconResource(normalIcon[i]));
                }
            }
            // initialise builds the bar from the added items, starting on index 0.
            bottomNavigationBar.setFirstSelectedPosition(0).initialise();


        }
    }


    @Override
    public void onTabSelected(int i) {
        // The tab index is used directly as a page index, which holds because tabs and pages are
        // built in the same order.
        loadPager(i);
    }

    @Override
    public void onTabUnselected(int i) {

    }

    @Override
    public void onTabReselected(int i) {
        // The 活动 tab carries the IM icon and unread dot: tapping it again opens the chat list.
        if ("活动".equals(tabText[i])) startActivity(new Intent(this, MainIMActivity.class));
    }


    /**
     * Builds the pages in the same order as the tabs from iniPager. mineFragment is always the last
     * page.
     */
    private void initFragment() {

        intentionFragmentSaleManagerNew = new IntentionFragmentSaleManagerNew();

        intentionFragmentConsultant = new IntentionFragmentConsultant();
        intentionFragmentRecetion = new IntentionFragmentRecetionNew();
        intentionFragmentConsultantTEL = new IntentionFragmentConsultantTELNew();
        intentionFragmentTelManager = new IntentionFragmentTelManager();
        orderFragment = new SaleOrderFragment();
        mineFragment = new MineFragment();
        acitivityFragment = new AcitivityFragment();
        fragments = new ArrayList<>();
        //判断当前角色


        if (sp.getString("currentRole", "").contains(Role.ZTGW)) {
            //--------------------------------------------------------------------------销售顾问开启----------------------------------------------//
            if ("bq".equals("hq") || "arcfox".equals("hq") || "beijing".equals("hq")) {
                fragments.add(intentionFragmentSaleManagerNew);
                fragments.add(intentionFragmentConsultant);
            } else {
                fragments.add(intentionFragmentConsultant);
                fragments.add(orderFragment);
            }
            fragments.add(SpreadFragment.newInstance(true));
            fragments.add(acitivityFragment);

        } else {
            if (sp.getString("currentRole", "").equals(Role.WXGW)) {
                //------------------------------------------------------------------------------------咨询顾问开启----------------------------------//
                if ("bq".equals("hq") || "arcfox".equals("hq") || "beijing".equals("hq")) {
                    fragments.add(intentionFragmentSaleManagerNew);
                    fragments.add(intentionFragmentConsultantTEL);
                } else {
                    fragments.add(intentionFragmentConsultantTEL);
                }
            } else if (sp.getString("currentRole", "").equals(Role.QTJD)) {
                //--------------------------------------------------------------------------------------接待前台开启-----------------------------//
                fragments.add(intentionFragmentRecetion);
            } else if (sp.getString("currentRole", "").equals(Role.WXJL)) {
                //---------------------------------------------------------------------------------------话务经理开启-------------------------------//
                fragments.add(intentionFragmentTelManager);
            } else if (sp.getString("currentRole", "").contains(Role.ZTJL)) {
                //销售经理
                fragments.add(intentionFragmentSaleManagerNew);
            }
            fragments.add(SpreadFragment.newInstance(true));
            fragments.add(acitivityFragment);
        }
        fragments.add(mineFragment);
        // The adapter reads the fragments field on every call, so it hands out the list assigned
        // just above.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes, including those caused by setCurrentItem, also come through
                // loadPager. When the page is already current, setCurrentItem leaves it in place.
                loadPager(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shared path for tab taps and page changes: it moves the pager first, then sets the status
     * bar for that page.
     */
    private void loadPager(int position) {
        switchFragment(position);
        setStatusBarMode(position);
    }

    private void switchFragment(int position) {
        // Indexes past the last page are ignored; for example, index 4 with four pages does
        // nothing.
        if (position >= fragments.size()) {
            return;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * On MIUI 6 and later the status bar is first colored white with 1f. Intention pages and
     * MineFragment get darkMode(false), while the spread, order, reception and activity pages get
     * darkMode(true).
     */
    private void setStatusBarMode(int position) {
        if (StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setStatusColor(getWindow(), ContextCompat.getColor(this, R.color.white), 1f);
        }
        if (fragments.get(position) instanceof IntentionFragmentTelManager || fragments.get(position) instanceof MineFragment
                || fragments.get(position) instanceof IntentionFragmentSaleManagerNew ||
                fragments.get(position) instanceof IntentionFragmentConsultantTELNew || fragments.get(position) instanceof IntentionFragmentConsultant) {
            StatusBarUtil.darkMode(MainActivityNew.this, false);
        } else {
            StatusBarUtil.darkMode(MainActivityNew.this, true);
        }
    }

    private void doSaveAppRoleNew() {

        // The role bean saved under currentRole in Hawk. With no bean, no role is sent and no
        // counts are fetched, so the 意向 dot is left to PointEvent.
        DetailNewListBean.DataBean.RolesBean rolesBean = Hawk.get("currentRole");
        if (rolesBean == null) return;

        Map<String, Object> map = new HashMap<>();

        // The request body is built field by field from the bean; dealerOrgId and orgId are both
        // filled from getOrgId.
        map.put("companyCode", rolesBean.getCompanyCode());
        map.put("companyId", rolesBean.getCompanyId());
        map.put("dataType", rolesBean.getDataType());
        map.put("dealerId", rolesBean.getDealerId());
        map.put("dealerName", rolesBean.getDealerName());
        map.put("dealerOrgId", rolesBean.getOrgId());
        map.put("userOrgId", rolesBean.getUserOrgId());

        map.put("dealerCode", rolesBean.getDealerCode());
        map.put("orgCode", rolesBean.getOrgCode());
        map.put("orgId", rolesBean.getOrgId());
        map.put("orgIds", rolesBean.getOrgIds());
        map.put("orgName", rolesBean.getOrgName());
        map.put("role", rolesBean.getRole());
        map.put("roleName", rolesBean.getRoleName());

        // The same loading dialog is handed to CommonSubscriber along with the request.
        loading.show();
        RetrofitUtils.getInstance(MainActivityNew.this).getRetrofit().create(Login_Api.class).setUserRole(NetUtil.mapToJsonBody(map))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<JsonObject>(loading, MainActivityNew.this) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // Count fetches start only after the role is saved. Each later step is
                        // started from its predecessor's onNext, so a failed step ends the chain.
                        getTaskNum();
                    }
                });

    }


    private void getAppointmentNum() {
        RetrofitUtils.getInstance(MainActivityNew.this).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentTabNum("").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubscriber<AppointmentSumBean>(loading, MainActivityNew.this) {
                    @Override
                    public void onNext(AppointmentSumBean bean) {
                        if (bean.isSuccess()) {
                            if (bean.getData() != null) {
                                todaySubscribeSum = bean.getData().getToday();
                                // Example: task "3" with appointments "0" hides the dot, while "2"
                                // with "1" shows it. A null count is not equal to "0", so it
                                // counts as non-zero. Only a role exactly equal to ZTGW is
                                // affected here, whereas onShowMessageEvent uses contains.
                                if ("0".equals(todayTaskSum) || "0".equals(todaySubscribeSum)) {
                                    if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
                                        mBadgeYX.hide();
                                    }
                                } else {
                                    if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
                                        mBadgeYX.show();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    private void getTaskNum() {
        RetrofitUtils.getInstance(MainActivityNew.this).getRetrofit().create(CustomerApi.class)
                .getMyWorkTabNum().compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MyWorkTabNum>(loading, MainActivityNew.this) {
                    @Override
                    public void onNext(MyWorkTabNum tabNum) {
                        if (tabNum.isSuccess()) {
                            if (tabNum.getData() != null) {
                                // Stored before getAppointmentNum runs, because that method
                                // compares both counts.
                                todayTaskSum = tabNum.getData().getToday();
                                getAppointmentNum();
                            }
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        // The static flag is true from resume to pause. It is set before super, so it already
        // holds while the base class's onResume runs.
        isForeground = true;
        super.onResume();
        // Umeng and JPush are told of the resume here and of the pause in onPause, which keeps
        // their sessions paired with this screen.
        MobclickAgent.onResume(MainActivityNew.this);
        JPushInterface.onResume(MainActivityNew.this);
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
        MobclickAgent.onPause(MainActivityNew.this);
        JPushInterface.onPause(MainActivityNew.this);
    }

    /**
     * Exits if the previous press was between 1 and 1000 ms ago. A gap of exactly 0 ms or over
     * 1000 ms shows the toast and restarts the window. Because of the start value, the first press
     * after creation always shows the toast.
     */
    @Override
    public void onBackPressed() {
        //一秒内再按一次返回键退出程序
        if (System.currentTimeMillis() - exitTimeMillis == 0 || (System.currentTimeMillis() - exitTimeMillis) > 1000) {
            exitTimeMillis = System.currentTimeMillis();
            ToastUtil.s("再按一次退出程序");
        } else {
            ExitAppUtils.getInstance().exit();
        }
    }

    /**
     * Runs on the main thread because it shows or hides badge views. For role "sale", the 意向 dot
     * follows isMessage, but only for roles containing ZTGW. For "imMsg", the 活动 dot shows when
     * the count is above zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PointEvent event) {
        if ("sale".equals(event.getRole())) {
            if (event.isMessage()) {
                if (sp.getString("currentRole", "").contains(Role.ZTGW)) {
                    mBadgeYX.show();
                }
            } else {
                if (sp.getString("currentRole", "").contains(Role.ZTGW)) {
                    mBadgeYX.hide();
                }
            }
        } else if ("telSale".equals(event.getRole())) {

        } else if ("imMsg".equals(event.getRole())) {
            if (event.getMsgCount() > 0) {
                mBadgeIM.show();
            } else {
                mBadgeIM.hide();
            }
        }
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {

        // Sensors Analytics properties for this screen: a fixed $title.
        JSONObject properties = new JSONObject();
        properties.put("$title", "APP主界面");
        return properties;
    }

    /**
     * 获取拨打电话状态并保存
     */

    private void getCallPhone() {

        DuDuManager.getCallPhoneModel();//拨打电话模式
        loading.show();
        RetrofitUtils.getInstance(this).getRetrofit()
                .create(Login_Api.class).getParamOfDcc().compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<ParamOfDccBean>(loading, MainActivityNew.this) {

                    @Override
                    public void onNext(ParamOfDccBean baseBean) {
                        // Stores the server's dccCall value under the dccCall key, then commits
                        // the editor.
                        userInfo_editor.putString("dccCall", baseBean.getData().getDccCall());
                        Log.e("Satan", baseBean.getData().getDccCall() + "获取拨打电话状态");
                        userInfo_editor.commit();
                    }
                });
    }


    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message : " + messge + "\n");
                showMsg.append("extras : " + extras + "\n");
            }
        }
    }

    /**
     * MessageReceiver matches the broadcast action against this string. KEY_MESSAGE and KEY_EXTRAS
     * name the extras it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.galnovex.dms.cyx.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    /**
     * Static, so every instance shares it; onResume and onPause set it.
     */
    public static boolean isForeground = false;

}
