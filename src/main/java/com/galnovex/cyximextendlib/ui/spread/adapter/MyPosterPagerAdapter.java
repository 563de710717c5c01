/*
 * Shows a paged set of poster images held in mData, with an optional trailing page that asks the
 * listener to load more. setNewData and addMoreData append an empty RecordsBean whenever mTotal
 * exceeds the number of loaded items. instantiateItem renders any item without an image URL as
 * that load-more page.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @DUserDescription 自定义海报适配器
 */
public class MyPosterPagerAdapter extends PagerAdapter {

    private List<MyPosterBean.RecordsBean> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;
    private OnPageLoadMoreListener mLoadMoreListener;
    /**
     * Total count of posters reported by the caller. It is compared with mData.size() to decide
     * whether a load-more page is needed, and it is decremented on delete.
     */
    private int mTotal = 0;

    public interface OnPageLoadMoreListener{
       void onClickLoadMore();
    }

    public MyPosterPagerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent and added to the container by hand, because the pager expects
        // instantiateItem to attach its own view.
        View view = mInflater.inflate(R.layout.layout_poster_item, null);
        ImageView imageView = view.findViewById(R.id.iv_poster_image);
        TextView tv_loadMore = view.findViewById(R.id.iv_poster_loadMore);
        // Any item with an empty or null image URL becomes the load-more page, whatever its
        // position.
        if (!mData.isEmpty() && !TextUtils.isEmpty(mData.get(position).getImgUrl())) {
            ImageLoader.getInstance().loadImage(mContext,mData.get(position).getImgUrl(),imageView);
        }else {
            //添加最后一个点击加载更多条目
            tv_loadMore.setVisibility(View.VISIBLE);
            // The listener is optional; the SensorsData call records the click for analytics
            // either way.
            tv_loadMore.setOnClickListener(v -> {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onClickLoadMore();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        container.addView(view);
        return view;
    }

    //当添加的条目数量发生变化时，更新界面
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Because every page reports POSITION_NONE, notifyDataSetChanged destroys and rebuilds all
        // pages rather than keeping any of them.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Example: a total of 25 with 10 items gives 11 pages, the last being load more; a total of 10
     * with 10 items gives exactly 10.
     */
    public void setNewData(List<MyPosterBean.RecordsBean> data, int total) {
        mTotal = total;
        mData.clear();
        mData.addAll(data);
        if (mTotal > mData.size()){
            mData.add(new MyPosterBean.RecordsBean());
        }
        notifyDataSetChanged();
    }

    /**
     * pos should be the index of the placeholder, normally the last page, and new items are
     * appended after the others. Example: 10 items plus a placeholder, pos 10, 10 new items and a
     * total of 25 give 20 items plus a new placeholder.
     */
    public void addMoreData(List<MyPosterBean.RecordsBean> data,int pos){
        //移除最后一个条目，重新添加数据
        mData.remove(pos);
        mData.addAll(data);
        if (mTotal > mData.size()){
            mData.add(new MyPosterBean.RecordsBean());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, placeholder included; changes made through it do not trigger
     * notifyDataSetChanged.
     */
    public List<MyPosterBean.RecordsBean> getData() {
        return mData;
    }

    /**
     * Lowering mTotal keeps the later total-versus-size check in step after a removal; the
     * placeholder itself is not re-evaluated here.
     */
    public void deletePosterItem(int pos) {
        mData.remove(pos);
        //总数量--
        mTotal--;
        notifyDataSetChanged();
    }

    public void setOnPageLoadMoreListener(OnPageLoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
    }
}
