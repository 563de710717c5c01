/*
 * Supplies two pages, each holding a RecyclerView: page 0 lists content rankings and page 1 lists
 * team rankings. Their lists come from the map given to setPageData, under the keys PAGE_CONTENT
 * and PAGE_TEAM. getCount is the map's size, so it is 0 until data arrives.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnovex.cyximextendlib.R;

import java.util.List;
import java.util.Map;

public class RankingPagerAdapter extends PagerAdapter {

    public static final int PAGE_CONTENT = 0;
    public static final int PAGE_TEAM = 1;

    private Context mContext;
    /**
     * Keys are PAGE_CONTENT and PAGE_TEAM. Values must be Lists, since instantiateItem casts them
     * to a raw List for setNewData.
     */
    private Map<Integer, Object> mData;
    private boolean refreshTag = true;//第一次加载页面时刷新
    private LayoutInflater mInflater;

    public RankingPagerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.layout_ranking_pege, null);
        RecyclerView recyclerView = view.findViewById(R.id.lrp_rv_recyclerView);
        // A new adapter is built each time a page is instantiated. Positions other than 0 and 1
        // get an empty RecyclerView with no adapter.
        if (position == 0) {
            ContentRankingAdapter contentRankingAdapter = new ContentRankingAdapter(R.layout.item_ranking_layout);
            contentRankingAdapter.setNewData((List) mData.get(PAGE_CONTENT));
            recyclerView.setAdapter(contentRankingAdapter);
        }
        if (position == 1) {
            TeamRankingAdapter teamRankingAdapter = new TeamRankingAdapter(R.layout.item_ranking_layout);
            teamRankingAdapter.setNewData((List) mData.get(PAGE_TEAM));
            recyclerView.setAdapter(teamRankingAdapter);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Notifies at once, and on the first call only notifies again after 500 ms. That delay runs
     * through a Handler bound to the calling thread's Looper, so the first call must come from a
     * thread that has one, such as the main thread.
     */
    public void setPageData(Map<Integer, Object> data) {
        mData = data;
        notifyDataSetChanged();
        if (refreshTag){
            refreshTag = false;
            new Handler().postDelayed(this::notifyDataSetChanged,500);
        }
    }
}
