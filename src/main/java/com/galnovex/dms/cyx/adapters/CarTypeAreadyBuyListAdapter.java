/*
 * Binds a list of CarTypelistBean items to rows of the car_type_aready_buy_item layout and shows
 * each item's car name. Clicks on the whole row or on its delete text go to one
 * OnItemViewClickListener, together with the row position. Rows are reused through a holder stored
 * in the view tag, so findViewById runs only when a row is first inflated. The list is kept as the
 * caller's own reference, so the caller changes it and then notifies the adapter.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CarTypelistBean;

import java.util.List;

public class CarTypeAreadyBuyListAdapter extends BaseAdapter {
    private List<CarTypelistBean> data;
    private Context context;
    private LayoutInflater inflater;

    public int checked = 0;

    private OnItemViewClickListener onItemClickListener;

    public CarTypeAreadyBuyListAdapter(List<CarTypelistBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }
    @Override
    public long getItemId(int i) {
        return i;
    }
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final CarTypeListHolder vh;
        if (view == null) {
            vh = new CarTypeListHolder();
            view = inflater.inflate(R.layout.car_type_aready_buy_item, null);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            vh.tv_mile = (TextView) view.findViewById(R.id.tv_mile);
            vh.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(vh);
        } else {
            vh = (CarTypeListHolder) view.getTag();
        }
        // Rebinding the text on every call matters because a recycled row still shows the name
        // from its previous position.
        vh.tv_name.setText(data.get(position).getCarName());
        // Both listeners are created again on every bind, so each one captures the current
        // position rather than the position the recycled row had before. The row and the delete
        // text share one callback, and the receiver tells them apart by the clicked view's id.
        if (onItemClickListener != null) {
            vh.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            vh.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

        }
        return view;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    class CarTypeListHolder {
        public TextView tv_name;
        public TextView tv_delete;
        public TextView tv_mile;
        private LinearLayout ll;
    }

    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }
}
