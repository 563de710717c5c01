/*
 * Hosts a three-page task list: a ViewPager of three NeedToDoFragmentTwoSales instances, tab
 * headers that restyle on swipe or tap, and a row of shortcut entries whose icons, labels and
 * targets depend on the stored currentRole string. When the view is created, it fetches today's
 * task count. Only after that succeeds does it fetch today's appointment count, then show badges
 * and post a PointEvent telling whether either count is non-zero. Search text from et_search goes
 * out as a local "inputRefresh" broadcast tagged with the visible tab. Any return from an activity
 * launched with REFRESH_DATA reloads the visible tab's fragment with the last search text, and a
 * local receiver reruns the count requests on a "refresh" message.
 */
package com.galnovex.dms.cyx.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.event.PointEvent;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.CustomerManagementGWActivityNew;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.kk.passenger.AddCustomerActivityK;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.activity.IntentionSearchActivity;
import com.galnovex.dms.cyx.ss.activity.InventoryQueryActivity;
import com.galnovex.dms.cyx.ss.activity.SearchClueActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for page changes, clicks and editor actions. positionFragment is the
 * shared state that ties the tab headers, the search broadcast and the reload after an activity
 * returns together.
 */
public class IntentionFragmentConsultant extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, ScreenAutoTracker {
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.img_line_three)
    ImageView imgLineThree;
    @BindView(R.id.vp_intention)
    ViewPager vpIntention;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;


    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_more)
    TextView tvMore;


    /**
     * Adapter over the fragments list, built once in initFragment and never replaced.
     */
    private BaseViewpagerAdapter adapter;
    private List<Fragment> fragments;
    private NeedToDoFragmentTwoSales fragmentOne;
    private NeedToDoFragmentTwoSales fragmentTwo;
    private NeedToDoFragmentTwoSales fragmentThree;
    /**
     * Last submitted search text, kept so onActivityResult can rerun the same query on the visible
     * tab; a reload before any search passes the empty string it starts with.
     */
    private String input = "";
    /**
     * Index of the visible tab, 0 to 2. It is written by onPageSelected and onClick and read by
     * onEditorAction and onActivityResult. It starts at 0, matching the pager's first page.
     */
    private int positionFragment;
    /**
     * Request code for every activity this fragment launches; onActivityResult reloads only when
     * it sees this value.
     */
    private static int REFRESH_DATA = 1;
    private Intent intent;
    private PopupWindow mPopupWindow;
    @BindView(R.id.ll_jump_one)
    LinearLayout llJumpOne;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.ll_jump_two)
    LinearLayout llJumpTwo;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.ll_jump_three)
    LinearLayout llJumpThree;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    private String receptionSum = "0";
    /**
     * Today's counts as strings from the server; a null or "0" value means no badge. todayTaskSum
     * must be filled by getTaskNum before getAppointmentNum reads it.
     */
    private String todaySubscribeSum = "0";
    private String todayTaskSum = "0";
    /**
     * Argument bundles carrying fragmentType "0", "1" and "2", one per page, so each child
     * fragment knows which list it shows.
     */
    private Bundle bundleToday;
    private Bundle bundleNext;
    private Bundle bundleOver;
    /**
     * Badge images found with findViewById in onCreateView instead of ButterKnife; the count
     * callbacks toggle imgOne and imgThree.
     */
    ImageView imgOne;
    ImageView imgTwo;

    ImageView imgThree;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    /**
     * Whether the task and appointment badges are shown; their OR decides the value posted in the
     * PointEvent.
     */
    private boolean isTaskSum, isReceptionSum, isSubscribeSum;
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can unregister the same instance that onActivityCreated registered.
     */
    private BroadcastReceiver pointReceiver;

    /**
     * Supplies a fixed page title property to the Sensors Data screen auto-tracking.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", "首页-意向-任务");
        return properties;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty: loading here starts from onCreateView and from the refresh receiver instead.
     */
    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    /**
     * onCreateView applies the transparent status bar only once, so it is applied again each time
     * the host shows this fragment after hiding it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            StatusBarUtil.immersive(getActivity());//令状态栏透明
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.activity_need_to_do_consultant, null);
        // Binding must come before any bound view is used below; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtil.immersive(getActivity());//令状态栏透明
        // Pads ll_main by the status bar height so content is not drawn under the now transparent
        // bar.
        StatusBarUtil.setPadding(getContext(), ll_main);
        // These lookups must come before getTaskNum, because its asynchronous callbacks change
        // imgOne and imgThree.
        imgOne = view.findViewById(R.id.img_one);
        imgTwo = view.findViewById(R.id.img_two);
        imgThree = view.findViewById(R.id.img_three);
        mPopupWindow = new PopupWindow(getActivity());
        // Sets up the shortcut row for the stored role before any data arrives; it depends only on
        // that role string.
        showPop();
        // Starts the count chain: getTaskNum first, then getAppointmentNum from its success path.
        getTaskNum();
        initFragment();
        initListener();
        return view;
    }

    /**
     * Second step of the count chain, called only after getTaskNum succeeds, so todayTaskSum is
     * already current. It sets both badges from the two counts and posts one PointEvent tagged
     * "sale", which is true when either badge shows. For example, a task count "3" with an
     * appointment count "0" leaves imgOne visible and imgThree gone and posts true; "0" and "0"
     * post false. An unsuccessful response changes nothing, so the earlier badges and flags stay.
     */
    private void getAppointmentNum() {
        // Sends an empty string as the request argument; RxUtils.rxSchedulerHelper sets the
        // threads for the request and the callback.
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class).getMyAppointmentTabNum("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppointmentSumBean>(loading, getActivity()) {
                    @Override
                    public void onNext(AppointmentSumBean tabNum) {
                        if (tabNum.isSuccess() && tabNum.getData() != null) {
                            Log.e("==预约==今日-", tabNum.getData().getToday() + "");
                            // A null task count hides the task badge, the same as "0".
                            if (todayTaskSum == null) {
                                imgOne.setVisibility(View.GONE);
                                isTaskSum = false;
                            } else {
                                if (!"0".equals(todayTaskSum)) {
                                    imgOne.setVisibility(View.VISIBLE);
                                    isTaskSum = true;
                                } else {
                                    imgOne.setVisibility(View.GONE);
                                    isTaskSum = false;
                                }
                            }
                            // Only the appointment count comes from this response; the task count
                            // came from the earlier request.
                            todaySubscribeSum = tabNum.getData().getToday();
                            if (todaySubscribeSum == null) {
                                imgThree.setVisibility(View.GONE);
                                isSubscribeSum = false;
                            } else {
                                if (!"0".equals(todaySubscribeSum)) {
                                    imgThree.setVisibility(View.VISIBLE);
                                    isSubscribeSum = true;
                                } else {
                                    imgThree.setVisibility(View.GONE);
                                    isSubscribeSum = false;
                                }
                            }
                            // Posted on every successful response, even if the value is unchanged,
                            // so listeners always get the latest state.
                            if (isSubscribeSum || isTaskSum) {
                                PointEvent event1 = new PointEvent(true, "sale");
                                EventBus.getDefault().post(event1);

                            } else {
                                PointEvent event1 = new PointEvent(false, "sale");
                                EventBus.getDefault().post(event1);

                            }
                        }
                    }
                });
    }


    /**
     * First step of the count chain, also rerun by the refresh receiver. It stores today's task
     * count and then requests the appointment count. The badges do not change until that second
     * response arrives, and nothing follows if this response has success false or no data.
     */
    private void getTaskNum() {
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class).getMyWorkTabNum()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MyWorkTabNum>(loading, getContext()) {
                    @Override
                    public void onNext(MyWorkTabNum tabNum) {
                        if (tabNum.isSuccess() && tabNum.getData() != null) {
                            todayTaskSum = tabNum.getData().getToday();
                            Log.e("==任务==今日-", todayTaskSum + "");
                            getAppointmentNum();
                        }
                    }
                });
    }

    /**
     * Builds the pages with fragmentType "0", "1" and "2" in that order. The list order must match
     * the tab indexes used by titleColorVisible, onEditorAction and onActivityResult. The fragment
     * fields are kept so onActivityResult can call them directly.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        bundleToday = new Bundle();
        bundleToday.putString("fragmentType", "0");
        fragmentOne = new NeedToDoFragmentTwoSales();
        fragmentOne.setArguments(bundleToday);
        bundleNext = new Bundle();
        bundleNext.putString("fragmentType", "1");
        fragmentTwo = new NeedToDoFragmentTwoSales();
        fragmentTwo.setArguments(bundleNext);
        bundleOver = new Bundle();
        bundleOver.putString("fragmentType", "2");
        fragmentThree = new NeedToDoFragmentTwoSales();
        fragmentThree.setArguments(bundleOver);
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
        // A limit of 3 covers both neighbours of any page in a three-page pager, so all pages stay
        // created while the user switches tabs.
        vpIntention.setOffscreenPageLimit(3);
    }

    /**
     * Routes the tab headers and the search view to this fragment's onClick, and the search
     * field's editor actions to onEditorAction.
     */
    private void initListener() {
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        etSearch.setOnEditorActionListener(this);

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Keeps positionFragment and the header styling in step with swipes; positions outside 0 to 2
     * are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            positionFragment = 0;
            titleColorVisible(0);
        } else if (position == 1) {
            positionFragment = 1;
            titleColorVisible(1);

        } else if (position == 2) {
            positionFragment = 2;
            titleColorVisible(2);
        }
    }

    /**
     * Styles the chosen header with dark 18sp text and the selected underline drawable, and the
     * other two with grey 15sp text and the normal drawable. For example, 1 makes tvTwo large and
     * dark and gives imgLineTwo the selected drawable. Any value other than 0 to 2 leaves every
     * header unchanged.
     */
    private void titleColorVisible(int firstTitleColor) {
        if (firstTitleColor == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == firstTitleColor) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (2 == firstTitleColor) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvThree.setTextSize(18);
            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    /**
     * Unregisters the receiver added in onActivityCreated, then releases the ButterKnife bindings
     * made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointReceiver);
        unbinder.unbind();
    }

    /**
     * A header tap restyles the headers and moves the pager. When the page actually changes,
     * setCurrentItem also fires onPageSelected, which sets the same values again. tv_search opens
     * the search screen with REFRESH_DATA, so the visible tab reloads on return.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                positionFragment = 0;
                break;
            case R.id.ll_two:
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                positionFragment = 1;
                break;
            case R.id.ll_three:
                titleColorVisible(2);
                vpIntention.setCurrentItem(2);
                positionFragment = 2;
                break;
            case R.id.tv_search:
                intent = new Intent(getContext(), IntentionSearchActivity.class);
                startActivityForResult(intent, REFRESH_DATA);
                break;

        }
    }

    /**
     * Chooses the shortcut row from the currentRole string. It checks, in order: an exact ZTGW
     * match; roles containing QTJD, WXGW and ZTGW; WXGW and ZTGW; then QTJD and ZTGW. The
     * three-role test must come first, because the later contains checks would also match such a
     * string. A role that matches no branch keeps the layout's own visibility and labels and gets
     * no shortcut listeners.
     */
    private void showPop() {
        Log.e("APPROLE", sp.getString("currentRole", ""));
        // Exact ZTGW: two shortcuts, customer management and then inventory query; the third slot
        // and its divider are hidden.
        if (Role.ZTGW.equals(sp.getString("currentRole", ""))) {
            if ("wsl".equals("hq")) {
                llJumpOne.setVisibility(View.GONE);
            } else {
                llJumpOne.setVisibility(View.VISIBLE);
            }
            viewLine1.setVisibility(View.VISIBLE);
            llJumpTwo.setVisibility(View.VISIBLE);

            viewLine2.setVisibility(View.GONE);

            llJumpThree.setVisibility(View.GONE);
            rlNext.setVisibility(View.GONE);
            tvIntention.setVisibility(View.GONE);
            iv1.setImageResource(R.mipmap.icon_intention_keliuguanli);
            tv1.setText("潜客管理");
            iv2.setImageResource(R.mipmap.icon_intention_kucunchaxun);
            tv2.setText("库存查询");
            // Each shortcut launches with REFRESH_DATA, so the return reloads the visible tab. The
            // launch is skipped whenever UIUtils.isFastClick returns true.
            llJumpOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                    }
                }
            });
            llJumpTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                    }
                }
            });
        } else if (sp.getString("currentRole", "").contains(Role.QTJD)
                && sp.getString("currentRole", "").contains(Role.WXGW)
                && sp.getString("currentRole", "").contains(Role.ZTGW)) {
            // All three roles: three shortcuts, clue search, customer management and inventory
            // query, with both dividers shown.
            llJumpOne.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            llJumpTwo.setVisibility(View.VISIBLE);

            viewLine2.setVisibility(View.VISIBLE);

            llJumpThree.setVisibility(View.VISIBLE);
            rlNext.setVisibility(View.GONE);
            tvIntention.setVisibility(View.GONE);
            iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);
            tv1.setText("线索查询");
            iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
            tv2.setText("潜客管理");
            iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
            tv3.setText("库存查询");
            llJumpOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        Log.e("rl_clue", "onClick: SearchClueActivity11111");
                        startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
                    }
                }
            });
            llJumpTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                    }
                }
            });
            llJumpThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                    }
                }
            });
            // Opens AddCustomerActivityK with an isFrom extra naming this fragment; returning from
            // it also triggers the REFRESH_DATA reload.
            tvIntention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        Intent intent = new Intent(getContext(), AddCustomerActivityK.class);
                        intent.putExtra("isFrom", "IntentionFragmentConsultant");
                        startActivityForResult(intent, REFRESH_DATA);
                    }
                }
            });
        } else if (sp.getString("currentRole", "").contains(Role.WXGW)
                && sp.getString("currentRole", "").contains(Role.ZTGW)) {
            if ("wsl".equals("hq")) {
                llJumpOne.setVisibility(View.GONE);
            } else {
                llJumpOne.setVisibility(View.VISIBLE);
            }
            // WXGW plus ZTGW: the same three shortcuts and targets as the three-role branch, but
            // without a tvIntention listener.
            viewLine1.setVisibility(View.VISIBLE);
            llJumpTwo.setVisibility(View.VISIBLE);

            viewLine2.setVisibility(View.VISIBLE);

            llJumpThree.setVisibility(View.VISIBLE);
            rlNext.setVisibility(View.GONE);
            tvIntention.setVisibility(View.GONE);
            iv1.setImageResource(R.mipmap.icon_intention_xiansuochaxun);
            tv1.setText("线索查询");
            iv2.setImageResource(R.mipmap.icon_intention_keliuguanli);
            tv2.setText("潜客管理");
            iv3.setImageResource(R.mipmap.icon_intention_kucunchaxun);
            tv3.setText("库存查询");


            llJumpOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getActivity(), SearchClueActivity.class), REFRESH_DATA);
                    }
                }
            });
            llJumpTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                    }
                }
            });
            llJumpThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                    }
                }
            });
        } else if (sp.getString("currentRole", "").contains(Role.QTJD)
                && sp.getString("currentRole", "").contains(Role.ZTGW)) {
            // QTJD plus ZTGW: the same two shortcuts as the exact ZTGW branch, plus the
            // tvIntention listener.
            llJumpOne.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            llJumpTwo.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);
            llJumpThree.setVisibility(View.GONE);
            rlNext.setVisibility(View.GONE);
            tvIntention.setVisibility(View.GONE);
            iv1.setImageResource(R.mipmap.icon_intention_keliuguanli);
            tv1.setText("潜客管理");
            iv2.setImageResource(R.mipmap.icon_intention_kucunchaxun);
            tv2.setText("库存查询");
            llJumpOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getContext(), CustomerManagementGWActivityNew.class), REFRESH_DATA);
                    }
                }
            });
            llJumpTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        startActivityForResult(new Intent(getActivity(), InventoryQueryActivity.class), REFRESH_DATA);
                    }
                }
            });
            tvIntention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!UIUtils.isFastClick()) {
                        Intent intent = new Intent(getContext(), AddCustomerActivityK.class);
                        intent.putExtra("isFrom", "IntentionFragmentConsultant");
                        startActivityForResult(intent, REFRESH_DATA);
                    }
                }
            });
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Acts only on the search action from et_search. It saves the text in input and sends a local
     * "inputRefresh" broadcast whose fragmentType matches the visible tab; for example,
     * positionFragment 1 sends "1". Returning false leaves the action unconsumed, so the default
     * editor handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.et_search && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (positionFragment == 0) {
                input = etSearch.getText().toString();
                Intent intent = new Intent("inputRefresh");
                intent.putExtra("input", input);
                intent.putExtra("fragmentType", "0");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            } else if (positionFragment == 1) {
                input = etSearch.getText().toString();
                Intent intent = new Intent("inputRefresh");
                intent.putExtra("input", input);
                intent.putExtra("fragmentType", "1");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            } else if (positionFragment == 2) {
                input = etSearch.getText().toString();
                Intent intent = new Intent("inputRefresh");
                intent.putExtra("input", input);
                intent.putExtra("fragmentType", "2");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }
        }
        return false;
    }

    /**
     * Registers the receiver once the activity exists; onDestroyView removes it again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getActivity());  // 获取实例
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.POINT_BROADCAST");
        broadcastManager.registerReceiver(pointReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a data extra equal to "refresh" reruns the count chain; any other message
                // is just logged.
                String msg = intent.getStringExtra("data");
                Log.e("==msg", msg);
                if ("refresh".equals(msg)) {
                    getTaskNum();
                }

            }
        }, intentFilter);
    }

    /**
     * Any result for REFRESH_DATA, whatever its resultCode, reloads the visible tab with the last
     * search text. For example, on tab 2 after searching "abc", returning calls
     * fragmentThree.inputRefreshReception("abc", "2").
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REFRESH_DATA) {
            if (positionFragment == 0) {
                fragmentOne.inputRefreshReception(input, "0");
            } else if (positionFragment == 1) {
                fragmentTwo.inputRefreshReception(input, "1");
            } else if (positionFragment == 2) {
                fragmentThree.inputRefreshReception(input, "2");
            }
        }

    }

    /**
     * Returns null, so no screen URL is given to the tracker.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }
}
