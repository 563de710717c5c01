/*
 * Lists brand names from PopListBean items and highlights them in one of two modes chosen by
 * fragmentType. When it equals "2" the adapter keeps its own single-choice flags, changed through
 * changeState; otherwise each bean's isType flag decides.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;
import java.util.Vector;

public class BrandNameAdapter extends BaseAdapter {

    private Context context;
    private List<PopListBean> data;
    private LayoutInflater inflater;
    private String fragmentType;
    private int selectorPosition;
    private AdapterView.OnItemClickListener listener;
    /**
     * One flag per item, filled with false in the constructor; its length is fixed there, so items
     * added to data later have no flag and elementAt throws for them in the "2" mode.
     */
    private Vector<Boolean> vector = new Vector<>();


    /**
     * fragmentType must be non-null, since getView calls equals on it.
     */
    public BrandNameAdapter(List<PopListBean> data, Context context, String fragmentType) {
        this.data = data;
        this.context = context;
        this.fragmentType = fragmentType;
        inflater = LayoutInflater.from(context);
        for (int i = 0; i < data.size(); i++) {
            vector.add(false);
        }
    }

    public void setOnItemViewClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        //重用的问题
        ViewHolder viewHolder = null;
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
        if (fragmentType.equals("2")) {
            if (vector.elementAt(position)) {
                viewHolder.tv_name.setSelected(true);
            } else {
                viewHolder.tv_name.setSelected(false);
            }
        } else {
            if (data.get(position).isType()) {
                viewHolder.tv_name.setSelected(true);
            } else {
                viewHolder.tv_name.setSelected(false);
            }
        }

        return convertView;
    }

    /**
     * Clears the last chosen flag, then inverts the flag at position and records it, so at most
     * one flag is true. selectorPosition starts at 0, so the first call clears index 0 and needs a
     * non-empty list. Example: changeState(2) sets flag 2; changeState(4) clears 2 and sets 4;
     * changeState(4) again clears 4, then inverts it back to true, so re-tapping keeps the row
     * chosen.
     */
    public void changeState(int position) {
        if (selectorPosition != -1) {
            vector.setElementAt(false, selectorPosition);
        }
        vector.setElementAt(!vector.elementAt(position), position);
        selectorPosition = position;
        notifyDataSetChanged();

    }


    class ViewHolder {
       TextView tv_name;
        RelativeLayout re;
    }


}
