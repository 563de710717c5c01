/*
 * Shows each option's name and marks a row with a checkbox image when the row view's own selected
 * flag is set.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.base.SelectedAdapter;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.OptionEntity;

/**
 * 选项选择列表.
 */
public class OptionSelectedAdapter extends SelectedAdapter<OptionEntity> implements BaseQuickAdapter.OnItemClickListener {

    public OptionSelectedAdapter(int layoutResId) {
        super(layoutResId);
        // Registers this adapter as its own item click handler.
        setOnItemClickListener(this);
    }

    @Override
    public void onBindVH(BaseRVHolder helper, OptionEntity item, int pos) {

        helper.setText(R.id.item_option_name, item.getName());
        if (helper.itemView.isSelected()) {
            helper.setImageResource(R.id.item_option_select, R.mipmap.checkbox_selected);
        } else {
            // Resource id 0 names no drawable, so the mark is removed and a recycled row does not
            // keep the previous item's check.
            helper.setImageResource(R.id.item_option_select, 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
