/*
 * Shows order pictures from a list of URLs as rounded images, each with a delete icon that removes
 * the picture from the list. The status string selects the screen mode: on the client order
 * details screen the icon is hidden, on the add screen it is shown.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.dms.cyx.R;

import java.util.List;

/**
 * 订单详情图片适配
 */

public class OrderIndexPicAdapter extends BaseAdapter {
    private List<String> list;
    private Context context;
    private String status;
    private LayoutInflater inflater;

    public OrderIndexPicAdapter(Context context, List<String> list, String status) {
        this.list = list;
        this.context = context;
        this.status = status;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // getCount has no null check, so the list passed in must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.order_index_item_car_p, null);
            vh.img_url = (ImageView) view.findViewById(R.id.img_url);
            vh.img_url_delete = (ImageView) view.findViewById(R.id.img_url_delete);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        // Any other status leaves the icon's visibility as the layout or a previously recycled row
        // left it.
        if ("ClientOrderDetailsActivity".equals(status)) {
            vh.img_url_delete.setVisibility(View.GONE);
        } else if ("SaleOrderAddActivity".equals(status)) {
            vh.img_url_delete.setVisibility(View.VISIBLE);
        }
        // The listener is set on each bind so a recycled row deletes its current position; the
        // removal changes the same list object the caller passed in, and notifyDataSetChanged
        // redraws the rest.
        vh.img_url_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                list.remove(position);
                notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ImageLoader.getInstance().loadRoundImage(context, list.get(position), vh.img_url, 8);
        return view;
    }

    class ViewHolder {
        ImageView img_url;
        ImageView img_url_delete;
    }
}
