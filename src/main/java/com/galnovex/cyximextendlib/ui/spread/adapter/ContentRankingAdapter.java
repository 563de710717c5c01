/*
 * Binds a content ranking list in which a row's position is its rank: ranks 1 to 3 get medal
 * images, later ranks a number, then the material name and four counts. A row tap builds a detail
 * URL whose query depends on the item's type code and opens it in WebViewActivity. Child clicks
 * are accepted but ignored.
 */
package com.galnovex.cyximextendlib.ui.spread.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.RSpreadBean;
import com.galnovex.cyximextendlib.ui.spread.ui.activity.WebViewActivity;

/**
 * 内容榜单
 */
public class ContentRankingAdapter extends BaseRVAdapter<RSpreadBean.RowsBean> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    public ContentRankingAdapter(int layoutResId) {
        super(layoutResId);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    /**
     * Ids equal positions, so an item's id changes whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position keeps rows from being reused at other positions, so a medal image
     * or rank number set for one position never shows up at another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindVH(BaseRVHolder helper, RSpreadBean.RowsBean item, int position) {
        // Rank is position + 1: position 0 shows the first medal, position 3 shows the text "4".
        switch (position + 1) {
            case 1:
                helper.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_1);
                break;
            case 2:
                helper.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_2);
                break;
            case 3:
                helper.setImageResource(R.id.item_iv_ranking, R.mipmap.icon_spread_ranking_3);
                break;
            default:
                helper.setText(R.id.item_tv_ranking, String.valueOf(position + 1));
        }

        // Type and title are joined with no separator.
        helper.setText(R.id.item_tv_name, item.getMaterielType()+item.getMaterielTitle());
        helper.setText(R.id.item_tv_fxl, item.getShareCount());
        helper.setText(R.id.item_tv_lll, item.getBrowerSingleCount());
        helper.setText(R.id.item_tv_fkl, item.getVisitCount());
        helper.setText(R.id.item_tv_zxl, item.getConsultCount());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RSpreadBean.RowsBean rowsBean = (RSpreadBean.RowsBean) adapter.getItem(position);
        String url = "";
        // Type "20301001" adds newsId, "20301002" opens the image URL as is, "20301003" adds
        // activeId, and any other type adds carserialId; token and app source come from SPUtils
        // each time.
        if ("20301001".equals(rowsBean.getType())){
            url = rowsBean.getMaterielDetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&newsId=" + rowsBean.getMaterielId() + "&appId=" + SPUtils.get("app_source");
        }else if ("20301002".equals(rowsBean.getType())){
            url = rowsBean.getMaterielImage();
        }else if ("20301003".equals(rowsBean.getType())){
            url = rowsBean.getMaterielDetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&activeId=" + rowsBean.getMaterielId() + "&appId=" + SPUtils.get("app_source");
        }else {
            url = rowsBean.getMaterielDetailUrl() + "?userToken=" + SPUtils.get("user_token") + "&carserialId=" + rowsBean.getMaterielId() + "&appId=" + SPUtils.get("app_source");
        }
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("platDataUrl", url);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
