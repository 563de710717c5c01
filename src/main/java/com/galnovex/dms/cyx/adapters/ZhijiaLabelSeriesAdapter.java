/*
 * Binds each series interest to an item_zhijia_label row, the same layout the preference list
 * uses. convert writes the series name into the first text view and its score into the second for
 * each bound row.
 */
package com.galnovex.dms.cyx.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ZhijiaLabelBean;

import java.util.List;

/**
 * Series interest of a customer's label page: one row per series with its score.
 */
public class ZhijiaLabelSeriesAdapter extends BaseQuickAdapter<ZhijiaLabelBean.DataBean.SeriesListBean, BaseViewHolder> {

    public ZhijiaLabelSeriesAdapter(List<ZhijiaLabelBean.DataBean.SeriesListBean> data) {
        super(R.layout.item_zhijia_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhijiaLabelBean.DataBean.SeriesListBean item) {
        helper.setText(R.id.textView1, item.getSeriesName());
        helper.setText(R.id.textView2, item.getScore());
    }
}
