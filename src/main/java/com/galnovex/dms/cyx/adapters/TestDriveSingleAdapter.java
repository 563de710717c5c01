/*
 * Shows a list of names from PopListBean items, drawing the row text bold and selected whenever
 * the item's isType flag is true. The selected look comes from the data itself, so changing the
 * choice means updating the beans and refreshing the list.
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

/**
 *      试乘试驾
 */
public class TestDriveSingleAdapter extends BaseAdapter {
    private String isCome;


    private int checked = -1;
    ViewHolder vh = null;
    private List<PopListBean> data;
    private String fragmentType;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The data list must be non-null, because getCount reads its size directly.
     */
    public TestDriveSingleAdapter(Context context, List<PopListBean> data,String fragmentType) {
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
        return this.data.size();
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
        ViewHolder vh;
        // 某 Item 的View
        View view = null;

        // New rows get their holder stored as the view's tag, and recycled rows reuse it.
        if (convertView == null) {
            vh = new ViewHolder();

            view = inflater.inflate(R.layout.sales_name_item, null);
            vh.tv_name = view.findViewById(R.id.tv_name);
            vh.re = view.findViewById(R.id.re);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // 设置对应的值操作

        vh.tv_name.setText(data.get(position).getName());

            // The look comes from each bean's isType flag, not from the checked field, so several
            // rows can be selected at once.
            if(data.get(position).isType()){
                // Both branches set the selected state and the typeface, so a recycled row does
                // not keep bold text from an earlier item.
                vh.tv_name.setSelected(true);
                vh.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                vh.tv_name.setSelected(false);
                vh.tv_name.setTypeface(Typeface.DEFAULT);
            }




        return view;
    }

    class ViewHolder {
        RelativeLayout re;

        TextView tv_name;

    }

    }
