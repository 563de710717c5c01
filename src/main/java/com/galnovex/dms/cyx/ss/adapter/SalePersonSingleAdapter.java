/*
 * Lists sales consultants for a single choice: only the row whose index equals checked shows a
 * ticked checkbox and a highlighted name. The isCome mode passed to the constructor decides
 * whether the clue and potential-customer counts are shown. setChecked only records the index, so
 * the caller refreshes the adapter afterwards.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.SaleItemBean;

import java.util.ArrayList;

/**
 * 销售顾问 适配器   单选的adapter
 */

public class SalePersonSingleAdapter extends BaseAdapter {
    private Context context;
    ViewHolder vh = null;
    private ArrayList<SaleItemBean> data;
    private String isCome;

    /**
     * -1 means nothing is chosen, so no row starts ticked.
     */
    private int checked = -1;

    public SalePersonSingleAdapter(Context context, ArrayList<SaleItemBean> data,String isCome) {
        this.context = context;
        this.data = data;
        this.isCome =isCome;
    }
    public void setChecked(int position){
        this.checked =position;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        View view =convertView;
        if (convertView==null){
            vh = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_main_item, null);
            vh.item_cb = (CheckBox) view.findViewById(R.id.item_cb);
            vh.item_tv = (TextView) view.findViewById(R.id.item_tv);
            vh.sale_item_thread_no = (TextView) view.findViewById(R.id.sale_item_thread_no);
            vh.sale_item_client_no = (TextView) view.findViewById(R.id.sale_item_client_no);
            vh.ll =(LinearLayout) view.findViewById(R.id.ll);
            view.setTag(vh);
        }else {
            vh = (ViewHolder) view.getTag();
        }
        vh.item_tv.setText(data.get(i).getEmployeeName());
        // Mode "1" shows the count row and fills both counts; mode "2" hides it and leaves the
        // counts unset; any other value leaves the row as the layout or a recycled view left it.
        if ("1".equals(isCome)){
            vh.ll.setVisibility(View.VISIBLE);
            vh.sale_item_thread_no.setText("" + data.get(i).clueCount);
            vh.sale_item_client_no.setText("" + data.get(i).potentialCustomerCount);
        }else if ("2".equals(isCome)){
            vh.ll.setVisibility(View.GONE);
        }

        // With checked set to 2, say, row 2 is ticked and highlighted while rows 0, 1 and 3 are
        // cleared, since a recycled row may still be ticked from an earlier bind.
        if (checked==i){
            vh.item_cb.setChecked(true);
            vh.item_tv.setTextColor(context.getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else {
            vh.item_cb.setChecked(false);
            vh.item_tv.setTextColor(context.getResources().getColor(R.color.sale_item_tv));
        }
        return view;
    }

    class ViewHolder{
        TextView item_tv;
        CheckBox item_cb;
        TextView sale_item_thread_no;
        TextView sale_item_client_no;
        LinearLayout ll;
    }
}
