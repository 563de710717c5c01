/*
 * Lets the user pick a car series by brand and return it to the caller after confirming a share
 * dialog. On start the presenter is asked for brands. onBrandResult fills the dropdown, selects
 * the first brand and requests its series, which onCarSeriesResult loads into the list. Picking
 * another brand stores its id in selBrandId and requests again, and loadData reuses that id.
 * Tapping a series opens a share dialog; confirming it returns the series under result code 54.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.galnovex.baselibrary.base.activity.RefreshActivity;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StatusBarUtil;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.core.interfaces.DlgCallback;
import com.galnovex.cyximextendlib.ui.spread.adapter.CarTypeAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CarTypePresenter;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.DropdownButton;
import com.galnovex.dms.hq.R;

import java.util.ArrayList;
import java.util.List;

public class CarTypeActivity extends RefreshActivity<CarTypePresenter> implements CarTypeContract.View {

    @BindView(R.layout.activity_main2)
    TextView mTitleTv;
    @BindView(R.layout.activity_like_car_type)
    Toolbar mToolbar;
    @BindView(R.layout.item_option_group_layout_big)
    RecyclerView mRecyclerView;
    @BindView(R.layout.item_option_group_layout_small)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.layout.activity_need_to_do_recption_new)
    DropdownButton ctfDbBrandSelect;
    @BindView(R.layout.activity_option_list_dialog)
    LinearLayout ctfLlLayout;

    /**
     * Both values are read from the launching intent's extras and passed to the share dialog. They
     * stay null when the intent carries no extras.
     */
    String userName;
    String headImageUrl;
    private CarTypeAdapter mAdapter;

    /**
     * Dropdown entries: index 0 holds the placeholder with id "-1" and each brand follows it, so
     * brand i sits at index i + 1.
     */
    private List<DropBean> trains = new ArrayList<>();
    /**
     * This stays empty until the first brand result arrives, so a loadData call before then
     * requests series with an empty id.
     */
    private String selBrandId = "";

    /**
     * 请求分页数据
     */
    @Override
    public void loadData() {
        getPresenter().reqCarSeriesList(selBrandId);
    }

    @Override
    protected int getLayoutId() {
        return com.galnovex.cyximextendlib.R.layout.activity_car_type;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userName = bundle.getString("userName");
            headImageUrl = bundle.getString("headImageUrl");
        }
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.darkMode(getActivity(), true);
        mTitleTv.setText(StringUtils.getString(com.galnovex.cyximextendlib.R.string.str_spread_vehicle_model));
        mToolbar.setNavigationOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        // This must run after initRecyclerView, because it sets a click listener on mAdapter,
        // which is created there.
        initListener();
        //请求品牌数据
        getPresenter().reqBrandList();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initRefreshLayout();
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new CarTypeAdapter(com.galnovex.cyximextendlib.R.layout.item_car_type_layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        ctfDbBrandSelect.setOnDropItemSelectListener(position -> {
            // position indexes trains, placeholder included, so picking position 0 sets selBrandId
            // to "-1" and requests series with that id.
            selBrandId = trains.get(position).getId();
            ctfDbBrandSelect.setText(trains.get(position).getName());
            getPresenter().reqCarSeriesList(selBrandId);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarSeriesBean carSeriesBean = (CarSeriesBean) adapter.getItem(position);
                // Query parameters are joined by plain concatenation. For example, detail url "u",
                // token "t", series "7" and app "a" give "u?userToken=t&carserialId=7&appId=a".
                String jumpUrl = carSeriesBean.getTodetailUrl() + "?userToken=" + SPUtils.get("user_token") +
                        "&carserialId=" + carSeriesBean.getCarserialId() + "&appId=" + SPUtils.get("app_source");
                CustomDialogUtils.getInstance(mActivity).ShowCustomShareTopLineDialog(54
                        , carSeriesBean.getName(), headImageUrl, userName, jumpUrl, new DlgCallback() {
                            @Override
                            public void sure(Object tag) {
                                // The label the dropdown shows at the moment of confirming is
                                // copied into the series as its brand before it is returned.
                                carSeriesBean.setCarBrand(ctfDbBrandSelect.getText());
                                Intent intent = new Intent();
                                intent.putExtra("carTypeBean", carSeriesBean);
                                // Result code 54 matches the dialog type passed above, and the
                                // series travels under the extra key carTypeBean.
                                setResult(54, intent);
                                finish();
                            }

                            @Override
                            public void cancel(Object tag) {

                            }
                        });
            }
        });
    }

    /**
     * 品牌请求结果
     *
     * @param brandBeanList
     */
    @Override
    public void onBrandResult(List<BrandBean> brandBeanList) {
        // The placeholder is added first, so the dropdown list starts with it even though the
        // first real brand becomes the selection below.
        trains.add(new DropBean("-1", "品牌"));
        // With no brands the dropdown gets no data and no series is requested, which leaves the
        // list empty.
        if (!brandBeanList.isEmpty()) {
            for (BrandBean brandBean : brandBeanList) {
                trains.add(new DropBean(brandBean.getBrandId(), brandBean.getBrandName()));
            }
            //给DropdownButton添加数据
            ctfDbBrandSelect.setData(trains, ctfLlLayout);
            // brandBeanList index 0 is trains index 1, the first real brand, and it becomes the
            // initial selection.
            ctfDbBrandSelect.setText(brandBeanList.get(0).getBrandName());
            selBrandId = brandBeanList.get(0).getBrandId();

            getPresenter().reqCarSeriesList(selBrandId);
        }
    }

    /**
     * 车型请求结果
     *
     * @param carSeriesBeanList
     */
    @Override
    public void onCarSeriesResult(List<CarSeriesBean> carSeriesBeanList) {
        // The list goes to setLoadData, the helper used for first-page results rather than
        // appended pages.
        setLoadData(mAdapter, carSeriesBeanList);
    }
}
