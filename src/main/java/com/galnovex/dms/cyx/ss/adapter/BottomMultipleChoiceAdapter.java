/*
 * ListView adapter that shows each LoseCarListBean as a row with its VIN, its car name and a check
 * image. The check image comes from that bean's own isSelect flag. Rows reuse convertView with a
 * ViewHolder stored in the view's tag, so each inflated row does its findViewById lookups only
 * once.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.LoseCarListBean;

import java.util.List;

public class BottomMultipleChoiceAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<LoseCarListBean> mList;
    private int checked = -1;

    public BottomMultipleChoiceAdapter(Context context, List<LoseCarListBean> list) {
        mList = list;
        inflater = LayoutInflater.from(context);
    }

    public void setChecked(int checked) {
        this.checked = checked;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it, find its three views once and keep them
        // in the tag; a reused row takes its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.popup_item_lose_car, null);
            holder.tvVin = convertView.findViewById(R.id.tv_vin);
            holder.tvCarIndex = convertView.findViewById(R.id.tv_car_index);
            holder.mCheckBox = convertView.findViewById(R.id.check_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String cartype = mList.get(position).getVin();
        holder.tvVin.setText(cartype);
        String bulk = mList.get(position).getCarName();
        holder.tvCarIndex.setText(bulk);
        holder.tvVin.setText(mList.get(position).getVin());
        // Selection is read from the bean on every getView, so after isSelect changes the list
        // must be notified (notifyDataSetChanged) for the row to redraw.
        if (mList.get(position).isSelect()) {
            holder.mCheckBox.setImageResource(R.mipmap.checkbox_selected);
        } else {
            holder.mCheckBox.setImageResource(R.drawable.icon_sex_empty);
        }
        return convertView;
    }


    class ViewHolder {
        TextView tvVin;
        TextView tvCarIndex;
        ImageView mCheckBox;
    }


}
