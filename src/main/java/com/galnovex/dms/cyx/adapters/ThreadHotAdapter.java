package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

/**
 * Grid of clue-heat filter tags (sales_name_item rows). A tag whose type flag is set is shown
 * selected and bold; the screen flips the flag on tap and notifies.
 */
public class ThreadHotAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PopListBean> data;
    private String fragmentType;

    public ThreadHotAdapter(Context context, List<PopListBean> data, String fragmentType) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.sales_name_item, null);
            vh.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_name.setText(data.get(position).getName());
        // Both branches write the state so a reused cell never keeps another tag's selection.
        if (data.get(position).isType()) {
            vh.tv_name.setSelected(true);
            vh.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            vh.tv_name.setSelected(false);
            vh.tv_name.setTypeface(Typeface.DEFAULT);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
