/*
 * Hosts a four-page ViewPager with a sliding tab strip, and keeps the selected tab's title larger
 * than the others. The static flag set by newInstance(boolean) is read in onViewCreated to decide
 * whether status-bar padding is added. initEventAndData builds the adapter, and onHiddenChanged
 * later reads it, so it must have run before the fragment is shown again. On each re-show the
 * first page (headlines) is refreshed, unless the click filter reports a fast repeat.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.utils.ClickFilterUtil;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.SpreadPageAdapter;

public class SpreadFragment extends BaseFragment {

    @BindView(R2.id.ll_main)
    LinearLayout ll_main;
    @BindView(R2.id.mTab)
    SlidingTabLayout mTab;
    @BindView(R2.id.mVp)
    ViewPager mVp;
    SpreadPageAdapter adapter;

    /**
     * Static, so it is shared by every instance: the last newInstance(boolean) call decides it,
     * and newInstance() leaves it unchanged.
     */
    static boolean mIsTopPadding;

    public static SpreadFragment newInstance() {
        return new SpreadFragment();
    }

    /**
     *
     * @param isTopPadding 是否增加顶部padding
     */
    public static SpreadFragment newInstance(boolean isTopPadding) {
        // The flag is kept statically, not in fragment arguments, so it also applies to every
        // SpreadFragment created afterwards.
        mIsTopPadding = isTopPadding;
        return new SpreadFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_spread;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A re-show that falls inside the click filter's window skips the refresh.
            if (ClickFilterUtil.isFastDoubleClick())
                return;
            // Index 0 holds the HeadlinesFragment because it is added first in initEventAndData,
            // and this cast depends on that order.
            HeadlinesFragment headlinesFragment = (HeadlinesFragment) adapter.getItem(0);
            headlinesFragment.onRefresh();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtil.darkMode(getActivity(), true);
        // Padding is added only when it was requested and StatusBarUtil reports the device is not
        // MIUI 6 or later.
        if (mIsTopPadding && !StatusBarUtil.isMIUI6Later()) {
            StatusBarUtil.setPadding(getContext(), getView());
        }
    }

    @Override
    protected void initEventAndData() {
        adapter = new SpreadPageAdapter(getActivity().getSupportFragmentManager())
                .addFragment(new HeadlinesFragment(),"头条")
                .addFragment(new PosterFragment(),"海报")
                .addFragment(new ActivityFragment(),"活动")
                .addFragment(new CarTypeFragment(),"车型");
        // A limit of 3 with four pages keeps every page alive, so switching tabs does not recreate
        // the fragments.
        mVp.setOffscreenPageLimit(3);
        mVp.setAdapter(adapter);
        mTab.setViewPager(mVp);

        initTabStyle();
    }

    private void initTabStyle() {
        // Enlarges the title of the initially current tab before any page change has happened.
        mTab.getTitleView(mVp.getCurrentItem()).setTextSize(18);
        //使用ViewPager.OnPageChangeListener监听页面切换
                mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Resets every title to 15 and then enlarges the selected one to 18, so
                        // exactly one title is large at a time.
                        for(int i = 0; i<mVp.getAdapter().getCount(); i++){
                            mTab.getTitleView(i).setTextSize(15);                        }
                        mTab.getTitleView(mVp.getCurrentItem()).setTextSize(18);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
    }

}
