/*
 * Binds each PopListBean to a picker row. The name goes into tv_address, and the isType flag sets
 * both the text colour and whether the img_check tick shows. BaseQuickAdapter calls convert for
 * every row it binds.
 */
package com.galnovex.dms.cyx.address_pickview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

/**
 * Picker list row (item_address): the name, shown in blue with a tick while the item's type flag
 * marks it as chosen.
 */
public class BrandAdapter extends BaseQuickAdapter<PopListBean, BaseViewHolder> {

    public BrandAdapter(int layoutResId, List<PopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopListBean item) {
        helper.setText(R.id.tv_address, item.getName());
        // Both branches set colour and visibility. A recycled row would otherwise keep the blue
        // text or the tick of the item it showed before.
        if (item.isType()) {
            helper.setTextColor(R.id.tv_address, mContext.getResources().getColor(R.color.zeplin_deep_sky_blue));
            helper.getView(R.id.img_check).setVisibility(View.VISIBLE);
        } else {
            helper.setTextColor(R.id.tv_address, mContext.getResources().getColor(R.color.zeplin_dark));
            helper.getView(R.id.img_check).setVisibility(View.GONE);
        }
    }
}
