/*
 * Lists a customer's kept vehicles, one row each: brand, series and model form one line, and the
 * formatted buy date and mileage form the second. The constructor logs the list size and contents
 * at error level. Each row has a delete area and the row body, and both send clicks to the same
 * OnItemViewClickListener with the row position. The receiver tells the two apart by the clicked
 * view it is passed. Handlers are attached only when the listener was set before the row was
 * bound.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * 描述：已购车型
 */

public class KeepingVehiclesAdapter extends BaseAdapter {

    private Context context;
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList;
    private LayoutInflater inflater;


    public KeepingVehiclesAdapter(Context context, List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList) {
        this.context = context;
        this.keepingVehiclesDTOBeanList = keepingVehiclesDTOBeanList;
        inflater = LayoutInflater.from(context);
        // Size and toString are read at once, so a null list throws at construction rather than on
        // the first draw.
        Log.e("已购车型Adapter", keepingVehiclesDTOBeanList.size() + "" + "====" + keepingVehiclesDTOBeanList.toString());
    }

    @Override
    public int getCount() {
        return keepingVehiclesDTOBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return keepingVehiclesDTOBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.baoyou_cheliang_item, null);
            holder = new ViewHolder();
            holder.tv_car_name = convertView.findViewById(R.id.tv_car_name);
            holder.tv_mile = convertView.findViewById(R.id.tv_mile);
            holder.ll_delete = convertView.findViewById(R.id.ll_delete);
            holder.ll_item = convertView.findViewById(R.id.ll_item);
            holder.v_fenge = convertView.findViewById(R.id.v_fenge);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The three parts are joined with two spaces; a null part appears as the text "null"
        // through string concatenation.
        holder.tv_car_name.setText(keepingVehiclesDTOBeanList.get(position).getKeepVehiclesBrand() + "  " + keepingVehiclesDTOBeanList.get(position).getKeepVehiclesSeries() + "  " + keepingVehiclesDTOBeanList.get(position).getKeepVehiclesModel());
        // There are four cases. Date plus mileage "1200" gives the yyyy-MM-dd date, a middle dot,
        // then "1200km". Date alone gives just the date, and mileage alone gives "1200km". Neither
        // clears the text so a recycled row shows nothing stale.
        if (!TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getBuyDate()) && !TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getDrivingMileage())) {
            // The buy date is parsed with Long.parseLong before formatting; a non-numeric string
            // throws NumberFormatException.
            holder.tv_mile.setText(DateUtil.longToDateString(Long.parseLong(keepingVehiclesDTOBeanList.get(position).getBuyDate()), "yyyy-MM-dd") + "·" + keepingVehiclesDTOBeanList.get(position).getDrivingMileage() + "km");
        } else if (!TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getBuyDate()) && TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getDrivingMileage())) {
            holder.tv_mile.setText(DateUtil.longToDateString(Long.parseLong(keepingVehiclesDTOBeanList.get(position).getBuyDate()), "yyyy-MM-dd"));
        } else if (TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getBuyDate()) && !TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getDrivingMileage())) {
            holder.tv_mile.setText(keepingVehiclesDTOBeanList.get(position).getDrivingMileage() + "km");
        } else {
            holder.tv_mile.setText("");
        }

        //根据车型个数改变分割线的显示状态
        if (keepingVehiclesDTOBeanList.size() > 1) {
            holder.v_fenge.setVisibility(View.VISIBLE);
        } else {
            holder.v_fenge.setVisibility(View.GONE);
        }

        if (null != listener) {
            // The delete area and the row body get separate handlers reporting the same position;
            // the view argument is what distinguishes a delete click from an open click.
            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_car_name;
        TextView tv_mile;
        LinearLayout ll_delete;
        LinearLayout ll_item;
        View v_fenge;
    }

    /**
     * Stored by setOnItemViewClickListener; while it is null, rows bound get no click handlers at
     * all.
     */
    private OnItemViewClickListener listener;

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
