/*
 * List adapter that shows PopListBean names and marks a row through the selected state of its text
 * view when the bean's isType is true, so the layout's selectors draw the highlight. Views are
 * recycled through a holder kept in the view tag.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

public class DefeatReasonManagerAdapter extends BaseAdapter {
    private List<PopListBean> data;
    private Context context;
    private LayoutInflater inflater;
    private int checked = -1;
    private String fragmentType;
    private String isCome;
    public DefeatReasonManagerAdapter( Context context, List<PopListBean> data,String fragmentType){
        this.context = context;
        this.data = data;
        this.fragmentType = fragmentType;
        inflater = LayoutInflater.from(context);
    }

    public void setChecked(int checked) {
        this.checked = checked;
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
    /**
     * Shared field that ends up holding the holder of the row bound last.
     */
    ViewHolder vh = null;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            // The holder is created only with a new view, so recycled views bring back their own
            // holder from the tag.
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.sales_name_item,null);
            vh.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            vh.re = (RelativeLayout) convertView.findViewById(R.id.re);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_name.setText(data.get(position).getName());
        // Selected is set in both branches, so a recycled text view drops the previous row's
        // state.
        if (data.get(position).isType()){
            vh.tv_name.setSelected(true);
        }else {
            vh.tv_name.setSelected(false);
        }
        return convertView;
    }
    class ViewHolder{
        TextView tv_name;
        RelativeLayout re;
    }
}
