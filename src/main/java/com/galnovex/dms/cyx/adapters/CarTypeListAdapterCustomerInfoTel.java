/*
 * Shows a list of plain strings in the same row layout as the customer intended-car list. Only the
 * first row's badge (tv_first) is visible and selected. Rows are recycled through a holder in the
 * view tag, and the adapter sets no click handling.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

import java.util.List;

public class CarTypeListAdapterCustomerInfoTel extends BaseAdapter {
    private List<String> data;
    private Context context;
    private LayoutInflater inflater;


    public CarTypeListAdapterCustomerInfoTel(List<String> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final CarTypeListHolder vh;
        if (view == null) {
            vh = new CarTypeListHolder();
            view = inflater.inflate(R.layout.car_type_item_custome_info, null);
            vh.tv_first = (TextView) view.findViewById(R.id.tv_first);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(vh);
        } else {
            vh = (CarTypeListHolder) view.getTag();
        }
        // The badge depends only on the index, so whatever string is at position 0 gets it. Both
        // branches reset visibility and selection for recycled rows.
        if (position == 0) {
            vh.tv_first.setVisibility(View.VISIBLE);
            vh.tv_first.setSelected(true);
        } else {
            vh.tv_first.setVisibility(View.GONE);
            vh.tv_first.setSelected(false);
        }
        // Each string is shown as given.
        vh.tv_name.setText(data.get(position));

        return view;
    }


    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    class CarTypeListHolder {
        public TextView tv_first;
        public TextView tv_name;
        private LinearLayout ll;
    }
}
