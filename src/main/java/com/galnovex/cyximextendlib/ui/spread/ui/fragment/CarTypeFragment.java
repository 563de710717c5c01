/*
 * Lists car series for a chosen brand and lets the user open a series' detail page or share it.
 * initEventAndData sets up the list and listeners and asks the presenter for brands. onBrandResult
 * fills the brand dropdown, picks the first brand and requests its series, and onCarSeriesResult
 * replaces the list contents. The dropdown listener and lazyLoad both request series for
 * selBrandId, the brand id shared across these callbacks.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovex.baselibrary.base.fragment.RefreshFragment;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.ui.spread.adapter.CarTypeAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.BrandBean;
import com.galnovex.cyximextendlib.ui.spread.bean.CarSeriesBean;
import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;
import com.galnovex.cyximextendlib.ui.spread.contract.CarTypeContract;
import com.galnovex.cyximextendlib.ui.spread.presenter.CarTypePresenter;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;
import com.galnovex.cyximextendlib.utils.CustomDialogUtils;
import com.galnovex.cyximextendlib.widget.DropdownButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 汽车车型-界面
 *
 */

public class CarTypeFragment extends RefreshFragment<CarTypePresenter> implements CarTypeContract.View {

    @BindView(R2.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R2.id.ctf_db_brand_select)
    DropdownButton ctfDbBrandSelect;

    @BindView(R2.id.ctf_ll_layout)
    LinearLayout ctfLlLayout;

    private CarTypeAdapter mAdapter;

    /**
     * Dropdown entries. Index 0 is a placeholder added in onBrandResult, so entry i, for i of 1 or
     * more, is brand i−1 of the presenter's list.
     */
    private List<DropBean> trains = new ArrayList<>();

    /**
     * Stays empty until a brand is chosen or the brand list arrives, so an earlier lazyLoad
     * requests series with an empty id.
     */
    private String selBrandId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_type;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initListener();
        getPresenter().reqBrandList();
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        initRefreshLayout();
        // Pull-to-refresh is turned off, so the list changes only when a brand is selected or
        // lazyLoad runs.
        mRefreshLayout.setEnableRefresh(false);
        mAdapter = new CarTypeAdapter(R.layout.item_car_type_layout);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        ctfDbBrandSelect.setOnDropItemSelectListener(index -> {
            // The index comes from the dropdown over trains, so choosing the placeholder at index
            // 0 sets selBrandId to "-1".
            selBrandId = trains.get(index).getId();
            ctfDbBrandSelect.setText(trains.get(index).getName());
            getPresenter().reqCarSeriesList(selBrandId);
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CarSeriesBean item = (CarSeriesBean) adapter.getData().get(position);
                // The detail link is the series' URL with query parameters for the stored user
                // token, the series id and the app source. It opens in WebViewActivity under the
                // "platDataUrl" key.
                String url = item.getTodetailUrl()+"?userToken="+SPUtils.get("user_token")+"&carserialId="+item.getCarserialId()+"&appId="+SPUtils.get("app_source");
                Intent agentUrl = new Intent(mContext, WebViewActivity.class);
                Bundle args = new Bundle();
                args.putString("platDataUrl", url);
                args.putInt("fromType", 54);
                agentUrl.putExtras(args);
                mContext.startActivity(agentUrl);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int vId = view.getId();
                // Only the share icon reacts, and taps on other child views in the row are
                // ignored.
                if(vId ==R.id.iv_carType_share){
                    CarSeriesBean carSeriesBean = (CarSeriesBean) adapter.getItem(position);
                    SharedPreferences preferences =
                            mContext.getSharedPreferences("GalnoVexCarOwner", Context.MODE_PRIVATE);
                    // Role code and name fall back to empty strings when absent from the
                    // "GalnoVexCarOwner" preferences. Each link is stamped with the current time in
                    // milliseconds.
                    String shareUrl = carSeriesBean.getShareUrl()+"?carserialId="+carSeriesBean.getCarserialId()+"&appId="+SPUtils.get("app_source")+"&roleCode="
                            + preferences.getString("sp_key_user_role_code", "")
                            +"&roleName="+preferences.getString("sp_key_user_roleName", "")
                            +"&imChannel=Client"+"&shareTime="+System.currentTimeMillis();
                    // Opens the share dialog with the series name, picture, introduction and the
                    // link built above.
                    CustomDialogUtils.getInstance(mContext).ShowCustomeShareDialog(false,"","",carSeriesBean.getName()
                            ,carSeriesBean.getCarserialPic(),carSeriesBean.getIntroduction(), shareUrl);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        if(getPresenter()!=null){
            getPresenter().reqCarSeriesList(selBrandId);
        }
    }

    @Override
    public void onBrandResult(List<BrandBean> brandBeans) {
        // The placeholder is appended first even when brandBeans is empty. In that case the
        // dropdown receives no data and no series request is made.
        trains.add(new DropBean("-1","品牌"));
        if(!brandBeans.isEmpty()){
            for (BrandBean brand:brandBeans) {
                trains.add(new DropBean(brand.getBrandId(),brand.getBrandName()));
            }
            ctfDbBrandSelect.setData(trains,ctfLlLayout);
            /*默认第一项*/
            ctfDbBrandSelect.setText(brandBeans.get(0).getBrandName());
            // brandBeans.get(0) is the same brand as trains index 1, so the default matches the
            // dropdown's first real entry.
            selBrandId = brandBeans.get(0).getBrandId();
            getPresenter().reqCarSeriesList(selBrandId);
        }
    }

    @Override
    public void onCarSeriesResult(List<CarSeriesBean> data) {
        // Series results are not paged: each result replaces the whole list.
        setLoadData(mAdapter,data);
    }
}
