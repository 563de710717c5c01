/*
 * Shows a single-choice list of test-drive route names, using the cancel-reason row layout.
 * Whichever row's position equals checked gets a tick and blue text. setChecked only records the
 * position, so the caller refreshes the list to show it.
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
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;

import java.util.List;

/**
 *      试乘试驾路线
 */
public class TestDriveCarInfoAdapterRode extends BaseAdapter {
    private Context context;
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> jsonList;
    /**
     * -1 means no route is chosen, because it matches no row's position.
     */
    private int checked = -1;
    /**
     * Shared holder field that getView overwrites on every call.
     */
    ViewHolder vh = null;

    public TestDriveCarInfoAdapterRode(Context context, List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }

    /**
     * Stores the choice only; the rows update on the next notifyDataSetChanged or rebind.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception.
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

    /**
     * The field is typed with TestDriveCarInfoAdapter's listener interface, not the interface
     * nested in this class.
     */
    private TestDriveCarInfoAdapter.OnItemViewClickListener onItemClickListener;

    /**
     * Callers must pass a TestDriveCarInfoAdapter.OnItemViewClickListener; the interface declared
     * in this class is not the type this setter takes.
     */
    public void setOnItemClickListener(TestDriveCarInfoAdapter.OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The new holder survives only when a row is inflated. Otherwise it is replaced by the
        // recycled view's tag.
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

        vh.popup_first_tv_key.setText(jsonList.get(position).getWayName());

        // Both branches set the tick and the color, so a recycled row loses any earlier highlight.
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
