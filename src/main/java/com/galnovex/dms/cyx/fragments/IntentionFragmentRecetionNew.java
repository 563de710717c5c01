/*
 * Hosts a two-page ViewPager of ReceptionFragmenNew pages that differ only in their "fragmentType"
 * argument, "0" or "1", under a hand-built header of two clickable title rows whose color, size
 * and underline drawable mark the current page. onCreateView binds the views, hides the third tab
 * and the title layout, picks which entry control is shown, starts the tab-count request, then
 * builds the pages and attaches listeners. positionFragment follows the visible page from both
 * swipes and taps, so that when an activity started with REFRESH_DATA returns, onActivityResult
 * refreshes only that page. A local broadcast receiver, registered in onActivityCreated and
 * removed in onDestroyView, re-runs the count request when it is asked to refresh.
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.core.network.RxUtils;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.AddCustomerActivity;
import com.galnovex.dms.cyx.Api.CustomerApi;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.QitanTaiSearchActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.AppointmentSumBean;
import com.galnovex.dms.cyx.bean.MyWorkTabNum;
import com.galnovex.dms.cyx.kk.passenger.AddCustomerActivityK;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.utils.BottomUIUtils;
import com.galnovex.dms.cyx.ss.utils.UIUtils;
import com.galnovex.dms.cyx.utils.CommonSubscriber;
import com.galnovex.dms.cyx.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener: swipes on the ViewPager arrive at onPageSelected, and taps on the
 * header rows and buttons arrive at the single onClick below.
 */
public class IntentionFragmentRecetionNew extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    Unbinder unbinder;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.re_search)
    LinearLayout reSearch;
    @BindView(R.id.ll_title_layout)
    LinearLayout llTitleLayout;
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
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.rb_base)
    LinearLayout rbBase;
    @BindView(R.id.img_line_one)
    ImageView imgLineOne;
    @BindView(R.id.img_line_two)
    ImageView imgLineTwo;
    @BindView(R.id.img_line_three)
    ImageView imgLineThree;
    @BindView(R.id.vp_intention)
    ViewPager vpIntention;
    @BindView(R.id.ll_line_three)
    LinearLayout llLineThree;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_intention)
    TextView tvIntention;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Holds exactly the two pages built in initFragment, in order. A ViewPager index therefore
     * equals a list index, and positionFragment relies on this.
     */
    private List<Fragment> fragments;
    private BaseViewpagerAdapter adapter;
    private Bundle bundleToday;
    private Bundle bundleNext;
    /**
     * Kept alongside the list so that onActivityResult can call inputRefreshReception directly on
     * page 0 or page 1 without looking it up in the adapter.
     */
    private ReceptionFragmenNew fragmentOne;
    private ReceptionFragmenNew fragmentTwo;

    private String todayTaskSum;
    /**
     * Request code shared by every startActivityForResult in this class. Any activity that returns
     * with this code triggers a refresh of the current page.
     */
    private static int REFRESH_DATA = 11;
    private Intent intent;
    /**
     * Index of the page last shown, 0 or 1. It starts at 0 to match the ViewPager's initial item
     * before any swipe or tap.
     */
    private int positionFragment = 0;
    /**
     * The same instance is kept so onDestroyView can unregister exactly what was registered. It is
     * set back to null afterwards, so a repeated teardown skips the unregister.
     */
    private BroadcastReceiver pointReceiver;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_need_to_do_recption_new, null);
        // Binding must run before any bound field is used below. ButterKnife fills tvOne, llThree
        // and the other fields here and throws if a required id is missing from the inflated
        // layout.
        unbinder = ButterKnife.bind(this, view);
        //沉浸式状态栏
        if (!StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setPadding(getContext(), view);
        }

        imgOne = view.findViewById(R.id.img_one);
        imgTwo = view.findViewById(R.id.img_two);
        imgThree = view.findViewById(R.id.img_three);
        // Only two tabs are used. The third tab, its underline and its container are hidden to
        // match the two pages built in initFragment.
        llThree.setVisibility(View.GONE);
        tvOne.setText("接待");
        tvTwo.setText("预约");
        imgThree.setVisibility(View.GONE);
        imgLineThree.setVisibility(View.GONE);
        llLineThree.setVisibility(View.GONE);
        llTitleLayout.setVisibility(View.GONE);
        //弹框是否显示
        showPop();
        // getTaskNum only starts an asynchronous request, so its result arrives after the view has
        // been returned. initFragment runs before initListener so the ViewPager already has its
        // adapter when the page listener is attached.
        getTaskNum();
        initFragment();
        initListener();
        return view;
    }


    /**
     * 获取今日预约和未来预约的tab总数
     */
    private void getAppointmentNum() {
        RetrofitUtils.getInstance(getActivity()).getRetrofit().create(CustomerApi.class)
                .getMyAppointmentTabNum("")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<AppointmentSumBean>(loading, getActivity()) {
                    @Override
                    public void onNext(AppointmentSumBean numBeen) {
                    }
                });



    }
    /**
     * 获取我的工作重点全部数据
     * 1.获取tab数量信息
     */
    private void getTaskNum() {

        //获取我的工作重点总数
        RetrofitUtils.getInstance(getContext()).getRetrofit().create(CustomerApi.class)
                .getMyWorkTabNum()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new CommonSubscriber<MyWorkTabNum>(loading, getContext()) {
                    @Override
                    public void onNext(MyWorkTabNum tab) {
                        // Nothing happens when isSuccess is false or the data is null. Only a
                        // successful response with data stores today's count and then starts the
                        // appointment-count request, so the two requests run one after the other,
                        // never in parallel.
                        if (tab.isSuccess()) {
                            if (tab.getData() == null)
                                return;
                            todayTaskSum = tab.getData().getToday();
                            getAppointmentNum();
                        }
                    }
                });

    }

    /**
     * Both pages are the same class. bundleToday and bundleNext differ only in fragmentType, "0"
     * and "1", and onActivityResult passes the same strings back as the second argument of
     * inputRefreshReception.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        bundleToday = new Bundle();
        bundleToday.putString("fragmentType", "0");
        fragmentOne = new ReceptionFragmenNew();
        fragmentOne.setArguments(bundleToday);
        bundleNext = new Bundle();
        bundleNext.putString("fragmentType", "1");
        fragmentTwo = new ReceptionFragmenNew();
        fragmentTwo.setArguments(bundleNext);

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        // The child fragment manager ties both pages to this fragment's lifecycle rather than to
        // the hosting activity's.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);
    }

    private void initListener() {
        //监听
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llThree.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvIntention.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //页面左右滑动时的监听
    }

    /**
     * Keeps positionFragment and the header styling in step with swipes. Only positions 0 and 1
     * are handled because the adapter holds two pages.
     */
    @Override
    public void onPageSelected(int position) {
        //改变标题颜色
        if (position == 0) {
            positionFragment = 0;
            titleColorVisible(0);
        } else if (position == 1) {
            positionFragment = 1;
            titleColorVisible(1);
        }
    }

    /**
     * Search text passed to inputRefreshReception when a started activity returns.
     */
    private String input = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only the page currently shown. For example, after tapping tv_search while page
        // 1 is visible, positionFragment is 1, so fragmentTwo reloads with type "1" and
        // fragmentOne is left as it was. resultCode and data are not checked.
        if (requestCode == REFRESH_DATA) {
            if (positionFragment == 0)
                fragmentOne.inputRefreshReception(input, "0");
            else if (positionFragment == 1)
                fragmentTwo.inputRefreshReception(input, "1");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Highlights one header tab. The selected title becomes color_2f2f2f at 18sp with the "select"
     * underline, and the others become grey at 15sp with the "normal" underline. Position 2 styles
     * the third tab, which onCreateView keeps hidden, and any other value changes nothing.
     */
    private void titleColorVisible(int position) {
        if (position == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15);

            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == position) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18);
            tvThree.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvThree.setTextSize(15);

            imgLineOne.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
            imgLineThree.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (2 == position) {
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

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A tap on a header row sets the style, the pager item and positionFragment directly.
        // setCurrentItem also fires onPageSelected when the page actually changes, which applies
        // the same styling a second time.
        switch (view.getId()) {
            case R.id.ll_one: {
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                positionFragment = 0;
                break;
            }
            case R.id.ll_two: {
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                positionFragment = 1;
                break;
            }
            // Both entry points use REFRESH_DATA, so returning from either refreshes the visible
            // page through onActivityResult.
            case R.id.tv_intention:
                startActivityForResult(new Intent(getContext(), AddCustomerActivityK.class), REFRESH_DATA);
                break;
            case R.id.tv_search:
                intent = new Intent(getContext(), QitanTaiSearchActivity.class);
                startActivityForResult(intent, REFRESH_DATA);
                break;
            default:
                break;
        }
        // Reports the click to the analytics SDK for every view id, including ids that fall to the
        // default case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Chooses which entry control the header shows. One branch shows rlNext with its icon and
     * gives tvIntention its own click handler. The other branch hides rlNext and shows
     * tvIntention, whose taps are then routed to onClick by initListener.
     */
    private void showPop() {
        if ("wsl".equals("hq")) {
            rlNext.setVisibility(View.VISIBLE);
            tvIntention.setVisibility(View.GONE);
            ivNext.setBackgroundResource(R.mipmap.icon_intention_keliudengji);
            final String finalContent = "wsl".equals("hq") ? "潜客录入" : "客流登记";
            tvIntention.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if ("客流登记".equals(finalContent)) {
                        if (!UIUtils.isFastClick())
                            IntentionFragmentRecetionNew.this.startActivityForResult(new Intent(getContext(), AddCustomerActivity.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                    } else if ("潜客录入".equals(finalContent)) {
                        // The bottom selection passes 1 or 2 to its callback. A value of 1 opens
                        // AddCustomerActivity for a result; 2 opens AddArchievActivity with plain
                        // startActivity. As a result, only choice 1 causes a refresh in
                        // onActivityResult on return.
                        BottomUIUtils.wslSelectView(getActivity(), new BottomUIUtils.OnWSLSelectViewClick() {
                            @Override
                            public void onClick(int not) {
                                if (1 == not) {
                                    if (!UIUtils.isFastClick())
                                        IntentionFragmentRecetionNew.this.startActivityForResult(new Intent(getContext(), AddCustomerActivity.class).putExtra("isFrom", "IntentionFragmentRecetionNew"), REFRESH_DATA);
                                } else if (2 == not) {
                                    if (!UIUtils.isFastClick())
                                        IntentionFragmentRecetionNew.this.startActivity(new Intent(getContext(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentRecetionNew"));
                                }
                            }
                        });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            rlNext.setVisibility(View.GONE);
            tvIntention.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        textView.getId();

        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered with LocalBroadcastManager, so only in-process broadcasts sent through it
        // with this action arrive. A broadcast whose "data" extra equals "refresh" re-runs
        // getTaskNum. Any other or missing value is ignored, because equals is called on the
        // literal and a null extra simply fails the comparison.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.POINT_BROADCAST");
        instance.registerReceiver(pointReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("refresh".equals(intent.getStringExtra("data")))
                    getTaskNum();
            }
        }, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super and before unbinding, which pairs this view teardown with the
        // registration in onActivityCreated and stops refresh broadcasts from reaching a fragment
        // whose view is gone.
        if (pointReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointReceiver);
            pointReceiver = null;
        }
        super.onDestroyView();
        // Nulls all bound view fields. The binding throws if unbind is called twice, so this must
        // run exactly once per onCreateView.
        unbinder.unbind();
    }
}
