/*
 * Lists car series names for a single-choice picker: the row whose position equals the checked
 * index shows a right-side image and blue text, and every other row hides the image and uses dark
 * text.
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
import com.galnovex.dms.cyx.bean.CarSericsBean;

import java.util.List;

/**
 * 选择车系的adapter
 */
public class CarSericsAdapter extends BaseAdapter {

    private Context context;
    private List<CarSericsBean.Data> jsonList;
    /**
     * -1 means no row is chosen, since positions are never negative.
     */
    private int checked = -1;

    /**
     * Only stores the index; nothing is redrawn until the caller calls notifyDataSetChanged.
     * Example: setChecked(2) followed by a refresh marks row 2 and clears any earlier mark.
     */
    public void setChecked(int checked) {

        this.checked = checked;

    }

    public CarSericsAdapter(Context context, List<CarSericsBean.Data> jsonList) {
        this.context = context;
        this.jsonList = jsonList;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget requests no rows.
        return jsonList != null ? jsonList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return jsonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    ViewHolder vh = null;
    private OnItemViewClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int posion);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        vh = new ViewHolder();
        // The layout is inflated only when no recycled row is offered, and the tag holds the
        // looked-up child views for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.test_drive_cancel_reason_item,null);
            vh.popup_first_tv_key = (TextView) convertView.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right = (ImageView) convertView.findViewById(R.id.popup_first_img_right);
            vh.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.popup_first_tv_key.setText(jsonList.get(position).getSeriesName());

        // Both branches set image visibility and text colour so a recycled row never keeps an
        // earlier highlight.
        if (checked == position) {
            vh.popup_first_img_right.setVisibility(View.VISIBLE);
            vh.popup_first_tv_key.setTextColor(convertView.getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else {
            vh.popup_first_img_right.setVisibility(View.GONE);
            vh.popup_first_tv_key.setTextColor(convertView.getResources().getColor(R.color.zeplin_dark));
        }
        return convertView;
    }

    class ViewHolder {
       TextView popup_first_tv_key;
        LinearLayout ll_item;
        ImageView popup_first_img_right;

    }

}
