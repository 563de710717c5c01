/*
 * List adapter over reason records that shows each record's name and highlights the one row whose
 * position equals checked. The highlighted row shows its right-hand image and switches its text
 * color. The caller moves the highlight with setChecked and must then refresh the list so that
 * getView runs again.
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
import com.galnovex.dms.cyx.bean.DetermineReasonBean;

import java.util.List;

public class DetermineReasonAdapter extends BaseAdapter {
    private List<DetermineReasonBean.Data.Records> jsonList;
    private Context context;
    /**
     * -1 matches no position, so no row is highlighted until setChecked is called.
     */
    private int checked = -1;
    public void setChecked(int checked) {
        this.checked = checked;
    }
    public DetermineReasonAdapter(Context context, List<DetermineReasonBean.Data.Records> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }
    @Override
    public int getCount() {
        return (jsonList != null) ? jsonList.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no null check, so it needs a non-null list.
        return jsonList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public interface OnItemViewClickListener{
        void onClick(View view,int position);
    }
    private OnItemViewClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    ViewHolder vh = null;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder is built on every call and thrown away when a recycled view supplies its
        // own from the tag.
        vh = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.test_drive_cancel_reason_item, null);
            vh.popup_first_tv_key = (TextView) convertView.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right = (ImageView) convertView.findViewById(R.id.popup_first_img_right);
            vh.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.popup_first_tv_key.setText(jsonList.get(position).getBasedataName());
        // Both branches set visibility and color, so a recycled row never carries the previous
        // highlight. For example, with checked = 3 only the fourth row shows the image and the
        // blue text.
        if(checked == position){
            vh.popup_first_img_right.setVisibility(View.VISIBLE);
            vh.popup_first_tv_key.setTextColor(convertView.getResources().getColor(R.color.zeplin_deep_sky_blue));
        }else {
            vh.popup_first_img_right.setVisibility(View.GONE);
            vh.popup_first_tv_key.setTextColor(convertView.getResources().getColor(R.color.zeplin_dark));
        }
        return convertView;
    }
    class ViewHolder{
        TextView popup_first_tv_key;
        LinearLayout ll_item;
        ImageView popup_first_img_right;
    }
}
