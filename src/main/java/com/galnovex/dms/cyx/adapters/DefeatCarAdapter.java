/*
 * List adapter that shows the failure description of each record in a single text row, reusing
 * recycled views through a holder stored in the view tag.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.DefeatCarBean;

import java.util.List;

public class DefeatCarAdapter extends BaseAdapter {
    private List<DefeatCarBean.DataBean.RecordsBean> list;
    private Context context;
    private LayoutInflater inflater;
    public DefeatCarAdapter(List<DefeatCarBean.DataBean.RecordsBean> list, Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    public interface OnItemViewClickListener{
        void onClick(View view,int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh holder is built on every call. When convertView is reused, that holder is
        // discarded and replaced by the one from the tag, so the text view set below always
        // belongs to the returned view.
        vh = new ViewHolder();
        if (convertView==null){
            convertView = inflater.inflate(R.layout.test_drive_cancel_reason_item,null);
            vh.popup_first_tv_key = (TextView)convertView.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right = (ImageView)convertView.findViewById(R.id.popup_first_img_right);
            vh.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Only the text is bound here. The image and container found at inflation keep the state
        // the layout gives them.
        vh.popup_first_tv_key.setText(list.get(position).getFailModelDesc());

        return convertView;
    }
    /**
     * Shared across getView calls and left pointing at the holder of the last row bound.
     */
    private ViewHolder vh;
    class ViewHolder{
        TextView popup_first_tv_key;
        ImageView popup_first_img_right;
        LinearLayout ll_item;
    }
}
