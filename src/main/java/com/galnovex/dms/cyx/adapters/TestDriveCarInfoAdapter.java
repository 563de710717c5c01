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
import com.galnovex.dms.cyx.bean.TestCarInfoBean;

import java.util.List;

/**
 *      试乘试驾车辆
 */
public class TestDriveCarInfoAdapter extends BaseAdapter {
    private Context context;
    private List<TestCarInfoBean.DataBean> jsonList;
    /**
     * -1 marks that no vehicle is chosen, since no row has that position.
     */
    private int checked = -1;
    /**
     * A field shared across calls, reassigned at the start of every getView call.
     */
    ViewHolder vh = null;

    /**
     * Shows a single-choice list of test-drive vehicle names, reusing the cancel-reason row
     * layout. Whichever row's position equals checked gets a visible tick and blue text, and all
     * others are dark with no tick. setChecked only records the choice, so the caller must refresh
     * the list for the change to show.
     */
    public TestDriveCarInfoAdapter(Context context, List<TestCarInfoBean.DataBean> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }

    /**
     * No notify happens here; call notifyDataSetChanged afterwards to redraw the rows.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        // A null list makes the adapter report zero rows.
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
        // The newly created holder is used only on the inflate path. Recycled rows take the holder
        // stored in their tag.
        vh = new ViewHolder();
        View view = null;
        if (convertView == null) {
            // Vehicle rows use the same item layout as the cancel reasons, so only the bound text
            // differs.
            view = LayoutInflater.from(context).inflate(R.layout.test_drive_cancel_reason_item, null);
            vh.popup_first_tv_key = view.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right =  view.findViewById(R.id.popup_first_img_right);
            vh.ll_item =  view.findViewById(R.id.ll_item);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        vh.popup_first_tv_key.setText(jsonList.get(position).getCarInfoName());

        // Each bind resets the tick and the color in both branches, so a reused row reflects the
        // current choice and not the previous one.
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
