/*
 * Shows a team ranking for one period and lets the user pick which count the server sorts by, in
 * descending order. initEventAndData sets the default period (type 1, current month), sends the
 * first request and then creates the adapter that the success callback fills. The public
 * reqSelfCount overload stores a new period, and onViewClicked stores a new sort field. Both
 * re-query the same endpoint through the private overload.
 */
package com.galnovex.cyximextendlib.ui.spread.ui.fragment;

import android.graphics.drawable.Drawable;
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
import com.galnovex.cyximextendlib.ui.spread.adapter.TeamRankingAdapter;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 排行版，团队
 */
public class RankingTeamFragment extends BaseFragment {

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
     * Receives the full row list from each successful request through setNewData.
     */
    private TeamRankingAdapter mAdapter;
    /**
     * Sort key for commonParamBuild; "share" until a header tap changes it to "browse", "visit" or
     * "consult".
     */
    private String mDescField = "share";
    private int mType;
    private int mYear;
    private int mMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_page;
    }

    @Override
    protected void initEventAndData() {
        // The first request uses type 1 and the current month. Calendar.MONTH is zero-based, so
        // January (0) is sent as 1.
        mType = 1;
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        reqSelfCount(mDescField, mType, mYear, mMonth);
        mAdapter = new TeamRankingAdapter(R.layout.item_ranking_layout);
        mAdapter.setHasStableIds(true);
        rpfRvRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Stores the new period so later header taps keep it, then re-queries with the current sort
     * field. The parameters shadow the fields, which is why the assignments use this.
     */
    public void reqSelfCount(int mType, int mYear, int mMonth) {
        this.mType = mType;
        this.mYear = mYear;
        this.mMonth = mMonth;
        reqSelfCount(mDescField, mType, mYear, mMonth);
    }

    /**
     * Builds the parameters and calls the self-count endpoint, with the lifecycle binding applied
     * before the network transformer. On success the adapter's data is replaced.
     */
    private void reqSelfCount(String desc, int type, int year, int month) {
        HashMap<String, Object> map = commonParamBuild(desc, type, year, month);
        RetrofitClient.getApiService().reqSelfCount(map)
                .compose(bindToLifecycle())
                .compose(new NetworkNoViewTransformer<SelfCountBean>())
                .subscribe(new RxCallback<SelfCountBean>() {
                    @Override
                    public void onSuccess(@Nullable SelfCountBean selfCountBean) {
                        // A null bean or null rows keep whatever the adapter already shows.
                        if (selfCountBean != null && selfCountBean.getRows() != null)
                            mAdapter.setNewData(selfCountBean.getRows());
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
        // Runs for every click, including an id none of the branches matches, which repeats the
        // last query.
        reqSelfCount(mDescField, mType, mYear, mMonth);
    }

    /**
     * Id 0 clears every compound drawable of the view; any other id is shown on the right at its
     * minimum size.
     */
    private void drawRight(TextView textView, int id) {
        if (id == 0) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable right = getResources().getDrawable(id);
        // Bounds must be set because setCompoundDrawables uses the drawable's existing bounds.
        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
        textView.setCompoundDrawables(null, null, right, null);
    }
}
