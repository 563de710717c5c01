/*
 * Feeds an AdapterView with contact rows showing each contact's name and mobile number, using a
 * view holder so inflated rows are reused.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerContactBean;

import java.util.List;

public class AddContactAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CustomerContactBean.DataBean> list;

    /**
     * The list is kept by reference, not copied, so later changes show after notifyDataSetChanged;
     * a null list throws at the size call in the log line.
     */
    public AddContactAdapter(Context context, List<CustomerContactBean.DataBean> list) {
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);
        Log.e("联系人adapter",list.size()+"==="+list.toString());
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row can be recycled, so one is inflated and its child views
        // are cached in the tag; recycled rows reuse that holder and skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.add_contact_item, null);
            viewHolder.ll_item=(LinearLayout) convertView.findViewById(R.id.ll_item);
            viewHolder.tv_name=(TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_phone=(TextView) convertView.findViewById(R.id.tv_phone);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are rebound on every call because a recycled row still shows the previous
        // contact.
        viewHolder.tv_name.setText(list.get(position).getContactName());
        viewHolder.tv_phone.setText(list.get(position).getContactorMobile());


        return convertView;
    }
    class ViewHolder {
        LinearLayout ll_item;
       TextView tv_name;
        TextView tv_phone;
    }
}
