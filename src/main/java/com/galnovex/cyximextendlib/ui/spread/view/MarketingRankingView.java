/*
 * A ranking panel that inflates a layout holding a tab strip, a ViewPager and an adviser title.
 * initData creates the pages: content ranking always, and team ranking only for a sales manager,
 * who then sees tabs instead of the title. refreshData forwards the chosen period to the
 * fragments, so initData must be called first. The view's context must be a
 * MarketingReportActivity, because initData casts it to get the fragment manager.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.adapter.RankingPageAdapter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MarketingReportActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.RankingContentFragment;
import com.galnovex.cyximextendlib.ui.spread.ui.fragment.RankingTeamFragment;

/**
 * describe:营销数据 排名
 */
public class MarketingRankingView extends FrameLayout implements OnTabSelectListener{

    public static final String VISIT = "visit";
    public static final String BROWSE = "browse";
    public static final String SHARE = "share";
    public static final String CONSULT = "consult";

    private Context mContext;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mAdviserTitle;
    private RankingContentFragment contentFragment;
    private RankingTeamFragment teamFragment;

    public MarketingRankingView(@NonNull Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public MarketingRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent drops the root's XML layout attributes. addView then gives
        // the root this FrameLayout's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_marketing_ranking, null);
        mTabLayout = view.findViewById(R.id.mrv_tl_tabLayout);
        mViewPager = view.findViewById(R.id.mrv_vp_viewPager);
        mAdviserTitle = view.findViewById(R.id.tv_adviserTitle);
        // Tab taps are handled by onTabSelect, which moves the pager to the matching page.
        mTabLayout.setOnTabSelectListener(this);
        addView(view);
    }

    @Override
    public void onTabSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Remembered so refreshData knows whether a team fragment exists.
     */
    private boolean isSalesManager;
    public void initData(boolean isSalesManager) {
        this.isSalesManager = isSalesManager;
        // Throws ClassCastException if the context is not a MarketingReportActivity.
        FragmentManager supportFragmentManager = ((MarketingReportActivity)mContext).getSupportFragmentManager();
        RankingPageAdapter pageAdapter = new RankingPageAdapter(supportFragmentManager);
        contentFragment = RankingContentFragment.newInstance(isSalesManager);
        pageAdapter.addFragment(contentFragment,"内容排名");
        // Managers get two pages with visible tabs. Everyone else gets one page, shown under the
        // plain adviser title with the tabs hidden.
        if (isSalesManager) {
            teamFragment = new RankingTeamFragment();
            pageAdapter.addFragment(teamFragment,"团队排名");

            mAdviserTitle.setVisibility(GONE);
            mTabLayout.setVisibility(VISIBLE);
        } else {
            mAdviserTitle.setVisibility(VISIBLE);
            mTabLayout.setVisibility(GONE);
        }
        mViewPager.setAdapter(pageAdapter);
        // Linked after setAdapter so the tab strip can read the page titles from the adapter.
        mTabLayout.setViewPager(mViewPager);
    }

    public void refreshData(int type, int year, int month) {
        // teamFragment is set only when isSalesManager is true, and the same flag guards its use
        // on the next line.
        contentFragment.reqRoleRSpread(type,year,month,isSalesManager);
        if (isSalesManager)
            teamFragment.reqSelfCount(type,year,month);
    }

}
