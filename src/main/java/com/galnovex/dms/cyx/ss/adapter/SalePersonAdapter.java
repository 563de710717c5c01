/*
 * Lists sales consultants with a checkbox, name, clue count and potential-customer count per row.
 * Checked state comes only from each SaleItemBean's status flag, so several rows can be checked at
 * once, and toggling is done by changing the beans and refreshing.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SaleItemBean;

import java.util.ArrayList;

/**
 * 销售顾问 适配器   用复选框 做参照的adapter
 */

public class SalePersonAdapter extends BaseAdapter {
    private Context context;
    /**
     * Reused across calls; it refers to the holder of the row bound last.
     */
    ViewHolder vh = null;
    private String isCome;
    private ArrayList<SaleItemBean> saleList;

    public SalePersonAdapter(Context context, ArrayList<SaleItemBean> saleList) {
        this.context = context;
        this.saleList = saleList;
    }

    @Override
    public int getCount() {
        // saleList must not be null, as its size is read without a check.
        return saleList.size();
    }

    @Override
    public Object getItem(int i) {
        return saleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View view = convertView;
        if (convertView == null) {
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_main_item, null);
            vh.item_cb = (CheckBox) view.findViewById(R.id.item_cb);
            vh.item_tv = (TextView) view.findViewById(R.id.item_tv);
            vh.sale_item_thread_no = (TextView) view.findViewById(R.id.sale_item_thread_no);
            vh.sale_item_client_no = (TextView) view.findViewById(R.id.sale_item_client_no);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.item_tv.setText(saleList.get(i).getEmployeeName());
        // Concatenating with an empty string turns the counts into text; if they are ints, this
        // also avoids the setText overload that takes a resource id.
        vh.sale_item_thread_no.setText("" + saleList.get(i).clueCount);
        vh.sale_item_client_no.setText("" + saleList.get(i).potentialCustomerCount);
        // Both states set the checkbox and the name colour, because a recycled row may carry the
        // opposite state.
        if (saleList.get(i).status == true) {
            vh.item_cb.setChecked(true);
            vh.item_tv.setTextColor(context.getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else {
            vh.item_cb.setChecked(false);
            vh.item_tv.setTextColor(context.getResources().getColor(R.color.sale_item_tv));
        }
        return view;
    }

    class ViewHolder {
        TextView item_tv;
        CheckBox item_cb;
        TextView sale_item_thread_no;
        TextView sale_item_client_no;
    }

}
