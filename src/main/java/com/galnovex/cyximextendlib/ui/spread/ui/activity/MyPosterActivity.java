/*
 * Shows the user's posters one per page in a swipeable pager and lets the user delete or share the
 * visible poster. Posters are requested from the presenter in pages of six. The first page
 * replaces the adapter data and attaches the adapter, and later pages are appended. The adapter
 * calls onClickLoadMore to ask for the next page, which is fetched only while the server total
 * exceeds the items held. A delete removes the item locally, then reloads from page one.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.BaseActivity;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.ToastUtils;
import com.galnovex.cyximextendlib.ui.spread.adapter.MyPosterPagerAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.MyPosterBean;
import com.galnovex.cyximextendlib.ui.spread.contract.MyPosterContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.MyPosterPresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.utils.RxClickUtil;
import com.galnovex.cyximextendlib.widget.banner.transformer.CustPagerTransformer;
import com.galnovex.dms.hq.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description: 我的海报
 */
public class MyPosterActivity extends BaseActivity<MyPosterPresenter> implements MyPosterContract.View, MyPosterPagerAdapter.OnPageLoadMoreListener {
    @BindView(R.id.common_toolbar_title_tv)
    TextView mTitle;
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.mpa_viewPager)
    ViewPager mpaViewPager;
    @BindView(R.id.mpa_ll_delete)
    LinearLayout mpaLlDelete;
    @BindView(R.id.mpa_ll_share)
    LinearLayout mpaLlShare;

    /**
     * Created in initEventAndData but attached to the pager only when a first page arrives.
     */
    private MyPosterPagerAdapter mAdapter;

    /**
     * Page size, current page number starting at 1, and the server-reported total that gates
     * onClickLoadMore.
     */
    private int mPageSize = 6;
    private int mPageNow = 1;
    private int mTotalSize = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_poster;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(this, true);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitle.setText("我的海报");
        mToolbar.setNavigationOnClickListener((View v) -> {
            MyPosterActivity.this.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new MyPosterPagerAdapter(this);
        mAdapter.setOnPageLoadMoreListener(this);
        // Converts a 28dp gap between pages into pixels for this device's density.
        mpaViewPager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics()));
        mpaViewPager.setPageTransformer(true, new CustPagerTransformer(this));
        // Keeps up to ten pages on each side of the current one alive, so loaded pages are not
        // rebuilt while swiping.
        mpaViewPager.setOffscreenPageLimit(10);
        getPresenter().reqMyPoster(mPageNow, mPageSize);
    }

    @OnClick({R.id.mpa_ll_delete, R.id.mpa_ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mpa_ll_delete:
                // The current pager position indexes the adapter data, so nothing is sent for an
                // empty list, and a postersId of 0 is skipped.
                if (!Judge.isEmpty(mAdapter.getData())) {
                    MyPosterBean.RecordsBean bean = mAdapter.getData().get(mpaViewPager.getCurrentItem());
                    int postersId = bean.getPostersId();
                    if (postersId != 0) {
                       getPresenter().reqDeletePoster(postersId);
                    }
                }
                break;
            case R.id.mpa_ll_share:
                Log.i(TAG, "分享");
                // The share tap goes through RxClickUtil; both onSubscribe and onNext call
                // sharePoster, and errors and completion are ignored.
                RxClickUtil.singleClicks(mpaLlShare, new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        sharePoster();
                    }

                    @Override
                    public void onNext(Object o) {
                        sharePoster();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
        }
    }

    private void sharePoster() {
        // An empty list does nothing; a poster without an image URL gets a centred toast instead
        // of the share dialog.
        if (!Judge.isEmpty(mAdapter.getData())) {
            MyPosterBean.RecordsBean bean = mAdapter.getData().get(mpaViewPager.getCurrentItem());
            String imgUrl = bean.getImgUrl();
            if (!Judge.isEmpty(imgUrl)) {
                CustomDialogUtils.getInstance(getContext()).ShowCustomeSharePicDialog("", "", "", imgUrl);
            } else {
                ToastUtils.showCenter(getContext(),"无法分享");
            }
        }
    }


    @Override
    public void onMyPosterResult(MyPosterBean bean) {
        mTotalSize = bean.getTotal();
        // Page 1 sets new data with the total and attaches the adapter; any later page is
        // appended, with the current pager index passed to the adapter.
        if (mPageNow > 1) {
            int currentItem = mpaViewPager.getCurrentItem();
            mAdapter.addMoreData(bean.getRecords(), currentItem);
        } else {
            mAdapter.setNewData(bean.getRecords(), mTotalSize);
            mpaViewPager.setAdapter(mAdapter);
        }
    }

    @Override
    public void onDeleteResult() {
        // Removes the visible poster from the adapter before the reload answers.
        mAdapter.deletePosterItem(mpaViewPager.getCurrentItem());
        // Server pages shift after a delete, so the list is reloaded from the first page.
        mPageNow = 1;
        getPresenter().reqMyPoster(mPageNow, mPageSize);
    }

    @Override
    public void onClickLoadMore() {
        // For example, with a total of 14 and 12 items held, page 3 is requested; once 14 are
        // held, further calls do nothing.
        if (mTotalSize > mAdapter.getCount()) {
            mPageNow++;
            getPresenter().reqMyPoster(mPageNow, mPageSize);
        }
    }
}
