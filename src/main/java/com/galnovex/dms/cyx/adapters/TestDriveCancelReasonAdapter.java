/*
 * Shows a single-choice list of test-drive cancel reasons. The one row whose position equals the
 * checked field shows a tick and blue text, and every other row is plain. The caller sets the
 * choice through setChecked and has to refresh the list itself, because setChecked does not notify
 * the adapter.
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
import com.galnovex.dms.cyx.bean.TestDriveCancelBean;

import java.util.List;

/**
 *      试乘试驾取消原因
 */
public class TestDriveCancelReasonAdapter extends BaseAdapter {
    private Context context;
    private List<TestDriveCancelBean.DataBean> jsonList;
    /**
     * The position of the highlighted row; -1 is never a valid position, so it means no row is
     * chosen.
     */
    private int checked = -1;
    /**
     * A shared field rather than a local variable, overwritten on every getView call.
     */
    ViewHolder vh = null;

    public TestDriveCancelReasonAdapter(Context context, List<TestDriveCancelBean.DataBean> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }

    /**
     * This only stores the value, so the rows change after notifyDataSetChanged or a later rebind.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the list shows no rows instead of failing.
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

    public interface OnItemViewClickListener {
        public void onClick(View v, int position);
    }

    private OnItemViewClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder is allocated on every call but kept only when a new row is inflated. For
        // a recycled row it is replaced by the holder tagged on that view.
        vh = new ViewHolder();
        View view = null;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.test_drive_cancel_reason_item, null);
            vh.popup_first_tv_key = view.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right =  view.findViewById(R.id.popup_first_img_right);
            vh.ll_item =  view.findViewById(R.id.ll_item);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        vh.popup_first_tv_key.setText(jsonList.get(position).getCancelExplain());

        // Both branches set the tick's visibility and the text color, so a recycled row that was
        // once chosen does not keep its highlight.
        if(checked == position){
            vh.popup_first_img_right.setVisibility(View.VISIBLE);
            vh.popup_first_tv_key.setTextColor(context.getResources().getColor(R.color.zeplin_deep_sky_blue));//蓝色
        }else{
            vh.popup_first_img_right.setVisibility(View.GONE);
            vh.popup_first_tv_key.setTextColor(context.getResources().getColor(R.color.zeplin_dark));//黑色
        }
        return view;
    }

    class ViewHolder {
        LinearLayout ll_item;
        TextView popup_first_tv_key;
        ImageView popup_first_img_right;
    }
}
