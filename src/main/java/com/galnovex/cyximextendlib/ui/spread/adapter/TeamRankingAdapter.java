/*
 * Binds team ranking rows: ranks 1 to 3 show medal images and lower ranks show the rank number.
 * Each row also shows the member's name and four counts: share, browse, visit and consult. The
 * adapter registers itself as item and child click listener, but both handlers are empty.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.SelfCountBean;

public class TeamRankingAdapter extends BaseRVAdapter<SelfCountBean.RowsBean>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    public TeamRankingAdapter(int layout) {
        super(layout);
        this.setOnItemChildClickListener(this);
        this.setOnItemClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SelfCountBean.RowsBean item, int position) {
        // Rank is position plus one. The top three set only the image and the rest set only the
        // text, so the view not set keeps whatever the layout defines.
        switch (position + 1) {
            case 1:
                holder.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_1);
                break;
            case 2:
                holder.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_2);
                break;
            case 3:
                holder.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_3);
                break;
            default:
                holder.setText(R.id.item_tv_ranking, String.valueOf(position+1));
                break;
        }
        holder.setText(R.id.item_tv_name, item.getName());
        holder.setText(R.id.item_tv_fxl, item.getShareSingleCount());
        holder.setText(R.id.item_tv_lll, item.getBrowerSingleCount());
        holder.setText(R.id.item_tv_fkl, item.getVisitSingleCount());
        holder.setText(R.id.item_tv_zxl, item.getConsultSingleCount());

    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so an id says nothing about which member a row holds.
        return position;
    }

    /**
     * Returning the position as the view type gives every row its own type. A row's view is
     * therefore only reused for the same position, and a medal image or rank number never carries
     * over to a different rank.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
