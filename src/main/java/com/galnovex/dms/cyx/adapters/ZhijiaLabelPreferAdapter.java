/*
 * Binds each preference of the label page to an item_zhijia_label row. BaseQuickAdapter inflates
 * that layout and calls convert for each bound row, which writes the config name into the first
 * text view and its score into the second.
 */
package com.galnovex.dms.cyx.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ZhijiaLabelBean;

import java.util.List;

/**
 * Configuration preferences of a customer's label page: one row per config with its score.
 */
public class ZhijiaLabelPreferAdapter extends BaseQuickAdapter<ZhijiaLabelBean.DataBean.PreferListBean, BaseViewHolder> {

    public ZhijiaLabelPreferAdapter(List<ZhijiaLabelBean.DataBean.PreferListBean> data) {
        super(R.layout.item_zhijia_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhijiaLabelBean.DataBean.PreferListBean item) {
        helper.setText(R.id.textView1, item.getPreferConfig());
        helper.setText(R.id.textView2, item.getPreferScore());
    }
}
