/*
 * Lists selectable options from PopListBean items, showing each name and marking chosen items from
 * a flag on the bean itself.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

public class AppointmentTypeAdapter extends BaseAdapter {

    private Context context;
    private List<PopListBean> data;
    private LayoutInflater inflater;
    private int checked = -1;
    private String fragmentType;
    private String isCome;

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Keeps the caller's list itself, so changing a bean's type flag and calling
     * notifyDataSetChanged is enough to move the highlight.
     */
    public AppointmentTypeAdapter(Context context, List<PopListBean> data, String fragmentType) {
        this.context = context;
        this.data = data;
        this.fragmentType = fragmentType;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder vh = null;


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //重用的问题
        ViewHolder viewHolder = null;
        // Rows are inflated only when no recycled view is offered; the holder stored in the tag
        // spares later findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sales_name_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.re = (RelativeLayout) convertView.findViewById(R.id.re);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(data.get(position).getName());

        // A true isType flag sets the text view's selected state, which selector drawables or
        // colour lists in the layout can react to, and makes the text bold. Both branches set both
        // properties, so a recycled row never keeps an earlier row's highlight.
        if (data.get(position).isType()) {
            viewHolder.tv_name.setSelected(true);
            viewHolder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            viewHolder.tv_name.setSelected(false);
            viewHolder.tv_name.setTypeface(Typeface.DEFAULT);
        }
        return convertView;
    }


    class ViewHolder {
       TextView tv_name;
        RelativeLayout re;
    }


}
