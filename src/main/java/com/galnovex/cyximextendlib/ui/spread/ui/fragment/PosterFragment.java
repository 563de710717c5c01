/*
 * Shows posters in a swipeable pager under a three-tab header and keeps the two in step. Swiping
 * to a poster selects the tab that matches its template type, and selecting a tab jumps to the
 * first poster of that type. onPosterResult stores the list in mData, which these handlers read,
 * then builds the pager and picks an initial tab. The two buttons open the saved-poster screen or
 * start making a poster from the one being shown.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.PosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.PosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.PosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.PosterPresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.CreatePosterActivity;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.MyPosterActivity;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.List;

public class PosterFragment extends RefreshFragment<PosterPresenter> implements PosterContract.View{

    @BindView(R2.id.pf_stl_title)
    SegmentTabLayout pfStlTitle;
    @BindView(R2.id.pf_vp_viewPager)
    BannerViewPager<PosterBean,PosterPagerAdapter> pfVpViewPager;

    /**
     * Null until a non-empty poster list arrives. Every handler that reads it returns early while
     * it is empty.
     */
    private List<PosterBean> mData;

    private String[] mTabTitle = {"品牌","活动","节日"};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_poster;
    }

    @Override
    protected void initEventAndData() {
        initRefreshLayout();
        pfStlTitle.setTabData(mTabTitle);
        pfVpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if(Judge.isEmpty(mData)){
                    return;
                }
                // The template-type codes map in order to tabs 0, 1 and 2. A poster with any other
                // code leaves the tab unchanged.
                switch (mData.get(position).getTemplateType()){
                    case 20311001:/*品牌*/
                        pfStlTitle.setCurrentTab(0);
                        break;
                    case 20311002:/*活动*/
                        pfStlTitle.setCurrentTab(1);
                        break;
                    case 20311003:/*节日*/
                        pfStlTitle.setCurrentTab(2);
                        break;
                        default:break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pfStlTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions outside 0 to 2 keep this first code.
                int type = 20311001;
                switch (position){
                    case 0:
                        type = 20311001;
                        break;
                    case 1:
                        type = 20311002;
                        break;
                    case 2:
                        type = 20311003;
                        break;
                    default:break;
                }
                if(Judge.isEmpty(mData)){
                    return;
                }
                // Jumps without animation to the first poster of the chosen type. If no poster has
                // that type, the pager stays where it is.
                for(int i=0;i<mData.size();i++){
                    if(type==mData.get(i).getTemplateType()){
                        pfVpViewPager.setCurrentItem(i,false);
                        return;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if(getPresenter()!=null){
            getPresenter().reqPosterList();
        }
    }

    @Override
    public void onPosterResult(List<PosterBean> data) {
        // A null or empty result keeps the previous mData and pager content, but the tab is still
        // re-selected from the stored list.
        if(data!=null && !data.isEmpty()){
            mData = data;
            // The pager shows no indicator and does not auto-play, but it loops. The page margin
            // is 18 dp converted to pixels, and each page is drawn by a new PosterPagerAdapter.
            pfVpViewPager.setIndicatorVisibility(View.GONE)
                    .setAutoPlay(false)
                    .setCanLoop(true)
                    .setPageStyle(8)
                    .setPageMargin(BannerUtils.dp2px(18))
                    .setHolderCreator(() -> new PosterPagerAdapter(getActivity()))
                    .create(mData);
        }
        initStlPos();
    }

    /**
     * Picks the first tab, in tab order, whose type occurs anywhere in mData. For example, if the
     * posters are only of the second and third types, it selects tab 1, even when the first poster
     * is of the third type.
     */
    private void initStlPos(){
        int[] type = new int[]{20311001,20311002,20311003};
        if(Judge.isEmpty(mData)){
            return;
        }
        for(int i=0;i<type.length;i++){
            for(int j=0;j<mData.size();j++){
                if(type[i]==mData.get(j).getTemplateType()){
                    pfStlTitle.setCurrentTab(i);
                    return;
                }
            }
        }
    }

    @OnClick({R2.id.pf_ll_goto_myPoster, R2.id.pf_ll_created_myPoster})
    public void onViewClicked(View view) {
        int vId = view.getId();
        // The two branches are separate checks on the clicked id, and only the second one needs
        // poster data.
        if(vId ==R.id.pf_ll_goto_myPoster){
            /*我的海报*/
            startActivity(MyPosterActivity.class);
        }
        if(vId ==R.id.pf_ll_created_myPoster){
            /*制作海报*/
            if(Judge.isEmpty(mData)){
                return;
            }
            int currentIndex = mData.size()<pfVpViewPager.getCurrentItem()?0:pfVpViewPager.getCurrentItem();
            // The case URL of the poster being shown is passed to CreatePosterActivity as
            // "imageUrl".
            String filePath = mData.get(currentIndex).getCaseUrl();
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl",filePath);
            startActivity(CreatePosterActivity.class,bundle);
        }
    }
}
