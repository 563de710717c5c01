// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): only what this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Holds one content view. Pulling the content down past the header height (when it cannot
 * scroll up) starts a refresh; pulling it up past the footer height (when it cannot scroll
 * down) starts a load. Each stays running until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_NONE;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mIndicatorHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        // Header and footer are plain text views with fixed texts in this stub; the library takes
        // pluggable header and footer views instead.
        mHeader = makeIndicator(context, Gravity.TOP);
        mFooter = makeIndicator(context, Gravity.BOTTOM);
    }

    private TextView makeIndicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setVisibility(GONE);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mIndicatorHeight, gravity));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mHeader);
        addView(mFooter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built in code (not inflated): the indicators still need adding once.
        if (mHeader.getParent() == null) {
            addView(mHeader);
            addView(mFooter);
        }
    }

    /** The views this layout wraps (everything but its own header and footer). */
    private boolean isContent(View child) {
        return child != mHeader && child != mFooter;
    }

    private void translateContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                child.setTranslationY(y);
            }
        }
        mHeader.setTranslationY(y - mIndicatorHeight);
        mFooter.setTranslationY(y + mIndicatorHeight);
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != STATE_NONE) {
            // While a refresh or load runs, touches go to the content as usual.
            return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
        }
        return detectPull(ev);
    }

    /** Starts a pull when a move goes past the slop toward an edge the content cannot scroll past. */
    private boolean detectPull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
                    startPull(STATE_PULL_DOWN, ev.getY());
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadMore && !contentCanScroll(1)) {
                    startPull(STATE_PULL_UP, ev.getY());
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void startPull(int state, float y) {
        mState = state;
        mDownY = y;
        if (state == STATE_PULL_DOWN) {
            mHeader.setText("下拉刷新");
            mHeader.setVisibility(VISIBLE);
        } else {
            mFooter.setText(mNoMoreData ? "没有更多数据了" : "上拉加载更多");
            mFooter.setVisibility(VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState == STATE_NONE) {
            // Touches the content did not take (e.g. an empty list) can still start a pull.
            detectPull(ev);
            return true;
        }
        if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - mDownY) / 2;
                mOffset = mState == STATE_PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
                translateContent(mOffset);
                boolean past = Math.abs(mOffset) >= mIndicatorHeight;
                if (mState == STATE_PULL_DOWN) {
                    mHeader.setText(past ? "释放立即刷新" : "下拉刷新");
                } else if (!mNoMoreData) {
                    mFooter.setText(past ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(mOffset) >= mIndicatorHeight;
                if (mState == STATE_PULL_DOWN && release) {
                    mState = STATE_NONE;
                    autoRefresh();
                } else if (mState == STATE_PULL_UP && release && !mNoMoreData) {
                    mState = STATE_NONE;
                    autoLoadMore();
                } else {
                    mState = STATE_NONE;
                    settle();
                }
                return true;
            default:
                return true;
        }
    }

    /** Slides the content back and hides the indicators. */
    private void settle() {
        mOffset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                child.animate().translationY(0).setDuration(200).start();
            }
        }
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    /**
     * Shifts the content and calls the listener at once; the library first animates the header
     * open after a short delay.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        mState = STATE_REFRESHING;
        mHeader.setText("正在刷新...");
        mHeader.setVisibility(VISIBLE);
        translateContent(mIndicatorHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    /**
     * Like autoRefresh, this opens at once, without the library's animation.
     */
    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState == STATE_REFRESHING || mState == STATE_LOADING) {
            return false;
        }
        mState = STATE_LOADING;
        mFooter.setText("正在加载...");
        mFooter.setVisibility(VISIBLE);
        translateContent(-mIndicatorHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored and the header closes at once in this stub; in the library a
     * false flag shows a failure text, and closing waits briefly.
     */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * The success flag is ignored here too; the library's footer shows a failure text when it is
     * false.
     */
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            settle();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    public boolean isNoMoreData() {
        return mNoMoreData;
    }
}
