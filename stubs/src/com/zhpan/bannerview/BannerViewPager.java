// Stand-in for BannerViewPager (com.zhpan.bannerview): only what this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages made by the holder creator, with a row of dots. Set up with the chained
 * setters, then create(data). With looping, paging past the last page comes back to the first;
 * positions reported to the page listener and by getCurrentItem are data positions.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {

    /** Pages offered in loop mode per data item, so swiping either way lasts a long time. */
    private static final int LOOP_FACTOR = 500;
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<T> mData = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private boolean mCanLoop = true;
    private boolean mAutoPlay = true;
    private int mPageStyle;
    private int mPageMargin;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mAutoPlay && mData.size() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                mViewPager.setCurrentItem(next < mViewPager.getAdapter().getCount() ? next : 0);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = BannerUtils.dp2px(10);
        addView(mIndicator, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null && !mData.isEmpty()) {
                    mOnPageChangeListener.onPageScrolled(position % mData.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mData.isEmpty()) {
                    return;
                }
                updateIndicator(position % mData.size());
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position % mData.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    /** 0: one page across; any other style also shows the edges of the neighbouring pages. */
    public BannerViewPager<T, VH> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    /** Gap between pages, in pixels. */
    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    /** Shows these items, starting at the first. */
    public void create(List<T> data) {
        removeCallbacks(mAutoPlayTask);
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mViewPager.setPageMargin(mPageMargin);
        if (mPageStyle != 0) {
            int side = mPageMargin * 2;
            mViewPager.setClipToPadding(false);
            mViewPager.setPadding(side, 0, side, 0);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.setCurrentItem(isLooping() ? mData.size() * (LOOP_FACTOR / 2) : 0, false);
        buildIndicator();
        if (mAutoPlay && mData.size() > 1) {
            postDelayed(mAutoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private boolean isLooping() {
        return mCanLoop && mData.size() > 1;
    }

    /** Data position of the page shown. */
    public int getCurrentItem() {
        return mData.isEmpty() ? 0 : mViewPager.getCurrentItem() % mData.size();
    }

    /** Moves to the page of this data position (the nearest copy of it when looping). */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = mViewPager.getCurrentItem();
        int target = isLooping() ? current - getCurrentItem() + item : item;
        mViewPager.setCurrentItem(target, smoothScroll);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        if (mData.size() < 2) {
            return;
        }
        int size = BannerUtils.dp2px(6);
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            mIndicator.addView(dot, params);
        }
        updateIndicator(getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Auto-play stops here, and in this stub only the next create starts it again, whereas the
        // library's BannerViewPager resumes auto-play when the view is attached to a window again.
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? mData.size() * LOOP_FACTOR : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int realPosition = position % mData.size();
            VH holder = mHolderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, mData.get(realPosition), realPosition, mData.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
