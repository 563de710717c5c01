/*
 * Feeds a ListView with order log rows, each showing a record's time and its status code
 * translated to a display name through SqlLiteUtil.getTcNameByCode. getView inflates a row only
 * when no recycled view is offered. Otherwise it reuses the ViewHolder stored in the view's tag.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerOrderRecordsBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;

/**
 * ClassName: MyCustomerOrderRecordsAdapter
 * Description: 我的客户 --> 客户详情 订单日志
 */

public class MyCustomerOrderRecordsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor argument; the list is held by reference, not copied.
     */
    private ArrayList<CustomerOrderRecordsBean> orderRecordsList = new ArrayList<>();
    private Context context;

    public MyCustomerOrderRecordsAdapter(Context context, ArrayList<CustomerOrderRecordsBean> orderRecordsList) {
        this.orderRecordsList = orderRecordsList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orderRecordsList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderRecordsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions themselves, so an id follows the slot, not the record, when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.customer_order_records_list, null);
            holder.tv_remark_one_content = (TextView) view.findViewById(R.id.tv_remark_one_content);
            holder.tv_remark_one_time = (TextView) view.findViewById(R.id.tv_remark_one_time);
            // The tag carries the found views, so a recycled convertView skips the findViewById
            // lookups in the else branch.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_remark_one_time.setText(orderRecordsList.get(position).getTime());

        holder.tv_remark_one_content.setText(SqlLiteUtil.getTcNameByCode(context,orderRecordsList.get(position).getStatus()));
        return view;
    }

    /**
     * Caches the two text views of a row between reuses.
     */
    class ViewHolder {
        public TextView tv_remark_one_time;//回访时间
        public TextView tv_remark_one_content;

    }
}
