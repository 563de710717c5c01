/*
 * Feeds a list of PopListBean names into a list view, reusing each row's views through a holder
 * stored in the view tag. A row looks chosen, selected and bold, when its bean's isType() is true,
 * so the caller marks choices in the beans and then refreshes the adapter.
 */
package com.galnovex.dms.cyx.ss.adapter;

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

public class MultipleChoiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<PopListBean> data;
    private int checked = -1;

    public MultipleChoiceAdapter(Context context, List<PopListBean> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setChecked(int position) {
        this.checked = position;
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

    class ViewHolder {
        TextView tv_name;
        RelativeLayout re;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated with no parent and its two child views are cached in the tag; a
        // recycled row reads them back, so findViewById runs once per row.
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.multiple_choice_item, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.re = (RelativeLayout) view.findViewById(R.id.re);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(data.get(position).getName());
        // Both branches set selection and typeface, since a recycled row may still carry the other
        // state.
        if (data.get(position).isType() == true) {
            holder.tv_name.setSelected(true);
            holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);   //加粗
        } else {
            holder.tv_name.setSelected(false);

            holder.tv_name.setTypeface(Typeface.DEFAULT);//取消加粗
        }


        return view;
    }
}
