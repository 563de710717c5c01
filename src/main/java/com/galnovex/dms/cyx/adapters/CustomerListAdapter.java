/*
 * Shows customers one per row, with the customer name and a display name for the customer type
 * looked up through SqlLiteUtil. Rows are recycled through a ListHolder in the view tag. The list
 * can be replaced at runtime with setData, which also refreshes the view.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.RepeatPhoneListBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class CustomerListAdapter extends BaseAdapter {
    private List<RepeatPhoneListBean.DataBean> data;

    private OnItemViewClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CustomerListAdapter(List<RepeatPhoneListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Swaps in the new list and then notifies observers, so an attached list view redraws with it.
     */
    public void setData(List<RepeatPhoneListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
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
        // The id is the position.
        return i;
    }

    @Override
    public View getView(final int position,View view, ViewGroup viewGroup) {
        ListHolder holder;
        if (view == null){
            holder = new ListHolder();
            // No Context is stored, so the inflater and the lookup both use the parent's context.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.customer_info_item,null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            view.setTag(holder);
        }else{
            holder = (ListHolder) view.getTag();
        }
        holder.tv_name.setText(data.get(position).getCustomerName());
        // The customer type is a code, turned into a readable name for display.
        holder.tv_type.setText(SqlLiteUtil.getTcNameByCode(viewGroup.getContext(), data.get(position).getCustomerType()));
        return view;
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    public class ListHolder{
        public TextView tv_name;
        public TextView tv_type;
    }
}
