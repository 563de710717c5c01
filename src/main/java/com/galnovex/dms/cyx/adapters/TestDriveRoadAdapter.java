/*
 * Shows test-drive routes as rows with a name and a picture loaded by Glide from the route's
 * picture reference. Whichever row's position matches checked shows a marker. The caller sets that
 * position with setChecked and refreshes the list.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.TestDriveWayAndInfoBean;

import java.util.List;

/**
 *      路线
 */
public class TestDriveRoadAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> list;
    /**
     * -1 means no route is marked, since no row has that position.
     */
    private int checked = -1;
    /**
     * The list must be non-null, because getCount reads its size directly.
     */
    public TestDriveRoadAdapter(List<TestDriveWayAndInfoBean.DataBean.TestDriveWayDTOListBean> list, Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    /**
     * Only records the position; nothing is redrawn until the adapter is notified.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;

        // A new row stores its holder in the view's tag, and recycled rows reuse it instead of
        // looking up the child views again.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.test_drive_road_item, null);
            holder.img_road_one = view.findViewById(R.id.img_road_one);
            holder.tv_road_item_checked = view.findViewById(R.id.tv_road_item_checked);
            holder.tv_road_one_name = view.findViewById(R.id.tv_road_one_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        holder.tv_road_one_name.setText(list.get(position).getWayName());
        // Glide loads the picture asynchronously. Loading into a recycled ImageView replaces that
        // view's earlier request, so a reused row does not end up showing another route's picture.
        Glide.with(context).load(list.get(position).getWayPicture()).into(holder.img_road_one);
        // Both branches set the marker's visibility, so a recycled row drops a marker left from
        // its earlier position.
        if(checked == position){
            holder.tv_road_item_checked.setVisibility(View.VISIBLE);
        }else{
            holder.tv_road_item_checked.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        ImageView img_road_one;
        TextView tv_road_item_checked;
        TextView tv_road_one_name;
    }
}
