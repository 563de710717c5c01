/*
 * A screen with two tabs built on a ViewPager. onCreateView runs these steps in order: it inflates
 * the layout, binds iv1 through ButterKnife, looks up the other views by id, applies the immersive
 * status bar, fills the pager and wires the listeners. Page swipes and taps on the two tab headers
 * both end in titleColorVisible, which keeps the header styling matched to the page being shown.
 * Other taps open search, clue, flow-list or archive screens; most of these launches are skipped
 * when UIUtils.isFastClick() returns true. A local broadcast receiver is registered in
 * onActivityCreated and released, together with the ButterKnife binding, in onDestroyView.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.dms.cyx.AddArchievActivity;
import com.galnovex.dms.cyx.BaseFragment;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.net.base.BaseViewpagerAdapter;
import com.galnovex.dms.cyx.ss.activity.SearchAllActivity;
import com.galnovex.dms.cyx.ss.activity.SearchClueActivity;
import com.galnovex.dms.cyx.ss.activity.TelFlowListActivity;
import com.galnovex.dms.cyx.ss.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own ViewPager.OnPageChangeListener and the one click listener for every view
 * wired in initListener, and onClick tells those views apart by view id.
 */
public class IntentionFragmentConsultantTELNew extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener{


    private ViewPager vpIntention;
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgLineOne;
    private ImageView imgLineTwo;
    private TextView tvOne;
    private TextView tvTwo;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private TextView tvSearch;
    /**
     * Adapter over the fragments list, created anew in initFragment each time the view is built.
     */
    private BaseViewpagerAdapter adapter;
    private View view;
    /**
     * Pages in pager order, with myWork at index 0 and myAppointment at index 1, or an empty list
     * when the role check in initFragment fails.
     */
    private List<Fragment> fragments;
    private TelTaskFragment myWork;
    private TelSubscribeFragment myAppointment;
    private LinearLayout ll_main;
    private LinearLayout tvMore;
    private LinearLayout llJumpOne;
    private LinearLayout llJumpThree;
    private TextView tv3;
    private TextView tvIntention;
    /**
     * Set by the generated ButterKnife binding rather than by initView, so it is package-private
     * and is non-null only between bind and unbind.
     */
    @BindView(R.id.iv_1)
    ImageView iv1;
    Unbinder unbinder;
    /**
     * Registered in onActivityCreated and set to null in onDestroyView after it is unregistered,
     * so null means no registration is active.
     */
    private BroadcastReceiver pointReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the immersive status bar each time the fragment is shown again, because a
        // fragment that was only hidden does not run onCreateView again.
        if (!hidden){
            StatusBarUtil.immersive(getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so this method does not attach the view; the fragment manager
        // attaches the returned view.
        view = inflater.inflate(R.layout.fragment_intention_tel    , null);
        // Binding must happen before initView, which sets a background on iv1 and would fail on a
        // null field.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        StatusBarUtil.immersive(getActivity());
        // ll_main is looked up in initView, so padding can only be applied after it; initFragment
        // needs vpIntention, and initListener needs every looked-up view, which fixes the order of
        // the remaining steps.
        StatusBarUtil.setPadding (getActivity(), ll_main);
        initFragment();
        initListener();
        return view;
    }

    private void initView(View view) {
        vpIntention = view.findViewById(R.id.vp_intention);
        imgOne = view.findViewById(R.id.img_one);
        imgTwo = view.findViewById(R.id.img_two);
        imgLineOne = view.findViewById(R.id.img_line_one);
        imgLineTwo = view.findViewById(R.id.img_line_two);
        tvOne = view.findViewById(R.id.tv_one);
        tvTwo = view.findViewById(R.id.tv_two);
        llOne = view.findViewById(R.id.ll_one);
        llTwo = view.findViewById(R.id.ll_two);
        tvSearch =  view.findViewById(R.id.tv_search);
        ll_main = view.findViewById(R.id.ll_main);
        tvMore = view.findViewById(R.id.tv_more);
        llJumpOne = view.findViewById(R.id.ll_jump_one);
        llJumpThree = view.findViewById(R.id.ll_jump_three);
        tv3 =  view.findViewById(R.id.tv_3);
        tvIntention =  view.findViewById(R.id.tv_intention);
        if ("wsl".equals("hq")){
            llJumpOne.setVisibility(View.VISIBLE);
            iv1.setBackgroundResource(R.mipmap.icon_intention_keliudengji);
        }else {
            llJumpOne.setVisibility(View.VISIBLE);
            iv1.setBackgroundResource(R.mipmap.icon_intention_xiansuochaxun);
        }
        showPop();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // Pages are created only when the stored currentRole equals Role.WXGW; for any other role
        // the list stays empty and the pager gets an adapter with no pages.
        if (sp.getString("currentRole", "").equals(Role.WXGW)) {

            Bundle bundle = new Bundle();
            // The fragmentType argument is "0" for the task page and "1" for the subscribe page,
            // which matches the order in which they are added to the list.
            bundle.putString("fragmentType", "0");
            myWork = new TelTaskFragment();
            myWork.setArguments(bundle);

            Bundle bundle1 = new Bundle();
            bundle1.putString("fragmentType", "1");
            myAppointment = new TelSubscribeFragment();
            myAppointment.setArguments(bundle1);
            fragments.add(myWork);
            fragments.add(myAppointment);
        }
        // The child fragment manager scopes the page fragments to this fragment's lifecycle
        // instead of the activity's.
        adapter = new BaseViewpagerAdapter(getChildFragmentManager(), fragments);
        vpIntention.setAdapter(adapter);

    }

    private void initListener() {
        vpIntention.setOnPageChangeListener(this);
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        llJumpOne.setOnClickListener(this);
        llJumpThree.setOnClickListener(this);
        tvIntention.setOnClickListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 restyle the headers; any other position leaves them unchanged.
        if (position == 0) {
            titleColorVisible(0);
        } else if (position == 1) {
            titleColorVisible(1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //设置颜色显示
    private void titleColorVisible(int i) {
        // The selected header gets color_2f2f2f at 18sp and the select underline, and the other
        // header gets the grey at 15sp and the normal underline; for example, i = 1 makes tvTwo
        // 18sp and tvOne 15sp. Values other than 0 and 1 change nothing.
        if (i == 0) {
            tvOne.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvOne.setTextSize(18);
            tvTwo.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvTwo.setTextSize(15);
            imgLineOne.setImageDrawable((getResources().getDrawable(R.drawable.rbt_base_shape_select)));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_normal));
        } else if (1 == i) {
            tvOne.setTextColor(getResources().getColor(R.color.zeplin_battle_ship_grey));
            tvOne.setTextSize(15);
            tvTwo.setTextColor(getResources().getColor(R.color.color_2f2f2f));
            tvTwo.setTextSize(18);
            imgLineOne.setImageDrawable((getResources().getDrawable(R.drawable.rbt_base_shape_normal)));
            imgLineTwo.setImageDrawable(getResources().getDrawable(R.drawable.rbt_base_shape_select));
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean b) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears iv1. The receiver is released here to pair with its registration in
        // onActivityCreated, and the field is set to null so that a repeated call skips the
        // unregister.
        unbinder.unbind();
        if (pointReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pointReceiver);
            pointReceiver = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one:
                // The styling is applied here directly as well as through onPageSelected, so the
                // headers update even when the tapped page is already the current one.
                titleColorVisible(0);
                vpIntention.setCurrentItem(0);
                break;
            case R.id.ll_two:
                titleColorVisible(1);
                vpIntention.setCurrentItem(1);
                break;
            case R.id.tv_search:
                // The launch is tagged with this class name under the isCome key; unlike the jump
                // targets, this tap has no fast-click check.
                startActivity(new Intent(getActivity(), SearchAllActivity.class).putExtra("isCome","IntentionFragmentConsultantTELNew"));
                break;
            case R.id.ll_jump_one:
                // The tap is ignored when UIUtils.isFastClick() returns true.
                if (!UIUtils.isFastClick()) {
                    if ("wsl".equals("hq")){
                        startActivity(new Intent(getActivity(), AddArchievActivity.class).putExtra("isFrom","IntentionFragmentConsultantTELNew"));
                    }else {
                        startActivity(new Intent(getContext(), SearchClueActivity.class));
                    }
                }
                break;
            case R.id.ll_jump_three:
                if (!UIUtils.isFastClick()) {

                    // The same fast-click check applies before opening the flow list.
                    startActivity(new Intent(getContext(), TelFlowListActivity.class));
                }
                break;
            case R.id.tv_intention:
                if (!UIUtils.isFastClick()) {

                    startActivity(new Intent(getActivity(), AddArchievActivity.class).putExtra("isFrom", "IntentionFragmentConsultantTELNew"));
                }
                break;

        }
        // This runs after the switch for every click, including ignored fast clicks and ids with
        // no case such as tv_more, so every tap is reported to trackViewOnClick.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //根据主机厂代码显示配置信息
    private void showPop() {
        if ("arcfox".equals("hq") || "beijing".equals("hq")|| "bq".equals("hq")) {//该主机厂 固定值为 客档管理
            tv3.setText("客档管理");
        } else {
            tv3.setText("潜客管理");
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter intentFilter = new IntentFilter();
        // Listens on the in-process LocalBroadcastManager for the POINT_BROADCAST action; the
        // message arrives in the "data" string extra and is logged.
        intentFilter.addAction("android.intent.action.POINT_BROADCAST");
        pointReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("data");
                Log.e("==msg" , msg);
                "fresh".equals(msg);
            }
        };
        // This registration is undone in onDestroyView; getActivity() is non-null here because the
        // activity has already been created.
        localBroadcastManager.registerReceiver(pointReceiver, intentFilter);
    }
}
