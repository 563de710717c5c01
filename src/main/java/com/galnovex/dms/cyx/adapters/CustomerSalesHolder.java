package com.galnovex.dms.cyx.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * Row of item_customer_sales: a sales person's name, their clue count and a choice checkbox.
 */
public class CustomerSalesHolder extends RecyclerView.ViewHolder {
    public TextView tvName;
    public TextView tvNum;
    public CheckBox check_box;

    public CustomerSalesHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvNum = itemView.findViewById(R.id.tv_num);
        check_box = itemView.findViewById(R.id.check_box);
    }
}
