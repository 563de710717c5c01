/*
 * Shows a ranking list for one period in a RecyclerView and lets the user choose which count the
 * server sorts by, in descending order. A manager flag is read from the fragment arguments in
 * onCreate and selects one of two endpoints. The fields mType, mYear, mMonth and mDescField hold
 * the current query. The public reqRoleRSpread overload replaces the period, and onViewClicked
 * replaces the sort field. Both then send a new request through the private overload, whose
 * success callback writes the rows into the adapter created in initEventAndData.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnovex.baselibrary.base.fragment.BaseFragment;
import com.galnovex.baselibrary.network.NetworkNoViewTransformer;
import com.galnovex.baselibrary.network.RxCallback;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.R2;
import com.galnovex.cyximextendlib.core.network.RetrofitClient;
import com.galnovex.cyximextendlib.ui.spread.adapter.ContentRankingAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 排行版，内容
 */
public class RankingContentFragment extends BaseFragment {

    @BindView(R2.id.rpf_tv_type)
    TextView rpfTvType;
    @BindView(R2.id.rpf_tv_fxl)
    TextView rpfTvFxl;
    @BindView(R2.id.rpf_tv_lll)
    TextView rpfTvLll;
    @BindView(R2.id.rpf_tv_fkl)
    TextView rpfTvFkl;
    @BindView(R2.id.rpf_tv_zxl)
    TextView rpfTvZxl;
    @BindView(R2.id.rpf_rv_recyclerView)
    RecyclerView rpfRvRecyclerView;

    /**
     * Bundle key that newInstance writes the manager flag under and onCreate reads it back from.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Picks the endpoint for requests started from onCreate and from header taps; it stays false
     * when the fragment has no arguments.
     */
    private boolean isManager;
    private ContentRankingAdapter mAdapter;
    private int mType;
    private int mYear;
    private int mMonth;
    /**
     * Sort key handed to commonParamBuild. It starts as "share", so the first request sorts by
     * share count, and onViewClicked sets it to one of the four values the switch knows.
     */
    private String mDescField = "share";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_page;
    }

    @Override
    protected void initEventAndData() {
        // Each request result replaces this adapter's whole data set; there is no paging beyond
        // the single 500-row page.
        mAdapter = new ContentRankingAdapter(R.layout.item_ranking_layout);
        mAdapter.setHasStableIds(true);
        rpfRvRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the fragment with the flag stored in its arguments rather than in a field, so
     * onCreate can read it back from the Bundle.
     */
    public static RankingContentFragment newInstance(boolean isManager) {
        RankingContentFragment fragment = new RankingContentFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isManager);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isManager = getArguments().getBoolean(ARG_PARAM1);
        }
        // Default query is type 1 for the current month, sorted by the default "share" field.
        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding 1 gives 1 to 12; for example March is 2 and
        // is sent as 3.
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        reqRoleRSpread(mDescField, mType, mYear, mMonth, isManager);
    }

    /**
     * Lets the host change the period. Type, year and month are stored, so later header taps keep
     * this period; the sort field stays as it was. The isManager argument applies only to this
     * request: it is not stored, and header taps keep using the flag from the arguments.
     */
    public void reqRoleRSpread(int type, int year, int month, boolean isManager) {
        mType = type;
        mYear = year;
        mMonth = month;
        reqRoleRSpread(mDescField, mType, year, month, isManager);
    }

    /**
     * Builds the parameters, picks the commissioner endpoint when isManager is true and the normal
     * one otherwise, and applies the network transformer and the lifecycle binding. On success the
     * adapter rows are replaced.
     */
    private void reqRoleRSpread(String desc, int type, int year, int month, boolean isManager) {
        HashMap<String, Object> map = commonParamBuild(desc, type, year, month);
        // managers query the commissioner ranking, others the normal one
        (isManager ? RetrofitClient.getApiService().reqCommissionerRSpread(map)
                : RetrofitClient.getApiService().reqRSpread(map))
                .compose(new NetworkNoViewTransformer<RSpreadBean>())
                .compose(bindToLifecycle())
                .subscribe(new RxCallback<RSpreadBean>() {
                    @Override
                    public void onSuccess(@Nullable RSpreadBean rSpreadBean) {
                        // A null bean or null row list leaves the current list on screen unchanged
                        // rather than clearing it.
                        if (rSpreadBean != null && rSpreadBean.getRows() != null) {
                            mAdapter.replaceData(rSpreadBean.getRows());
                        }
                    }
                });
    }

    @NotNull
    private HashMap<String, Object> commonParamBuild(String desc, int type, int year, int month) {
        HashMap<String, Object> map = new HashMap<>();
        switch (desc) {
            case "share":
                map.put("shareCountDesc", true);
                break;
            case "browse":
                map.put("browerCountDesc", true);
                break;
            case "consult":
                map.put("consultCountDesc", true);
                break;
            case "visit":
                map.put("visitCountDesc", true);
                break;
        }
        map.put("currentPage", 1);
        map.put("pageSize", 500);
        map.put("type", type);
        map.put("year", year);
        map.put("month", month);
        return map;
    }

    @OnClick({R2.id.rpf_tv_fxl, R2.id.rpf_tv_lll, R2.id.rpf_tv_fkl, R2.id.rpf_tv_zxl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rpf_tv_fxl) {
            mDescField = "share";
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));
            drawRight(rpfTvFxl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (id == R.id.rpf_tv_lll) {
            mDescField = "browse";
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));
            drawRight(rpfTvLll, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvFxl, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (id == R.id.rpf_tv_fkl) {
            mDescField = "visit";
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_70767F));
            drawRight(rpfTvFkl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFxl, 0);
            drawRight(rpfTvZxl, 0);
        } else if (id == R.id.rpf_tv_zxl) {
            mDescField = "consult";
            rpfTvZxl.setTextColor(getResources().getColor(R.color.color_1B75F7));
            rpfTvLll.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFkl.setTextColor(getResources().getColor(R.color.color_70767F));
            rpfTvFxl.setTextColor(getResources().getColor(R.color.color_70767F));
            drawRight(rpfTvZxl, R.mipmap.icon_spread_sort_desc);
            drawRight(rpfTvLll, 0);
            drawRight(rpfTvFkl, 0);
            drawRight(rpfTvFxl, 0);
        }
        // Runs after any branch and also when the id matches none. In that case it repeats the
        // last query unchanged.
        reqRoleRSpread(mDescField, mType, mYear, mMonth, isManager);
    }

    /**
     * Id 0 means no icon: all four compound drawables are cleared, not just the right one.
     */
    private void drawRight(TextView textView, int id) {
        if (id == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable right = getResources().getDrawable(id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without bounds the icon would not show.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        textView.setCompoundDrawables(null, null, right, null);
    }
}
