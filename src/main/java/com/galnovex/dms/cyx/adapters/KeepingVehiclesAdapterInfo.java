/*
 * Shows kept vehicles in a display-only form. Brand, series and model are separated by three
 * spaces, and the second line uses the same date-and-mileage rules as the editable list. Row views
 * are recycled through a ViewHolder kept in the view tag. getView binds only text and divider
 * visibility and sets no click handlers, even though the row layout contains delete and item
 * views. The divider follows the total number of vehicles rather than each row's position.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.KeepingVehiclesDTOBean;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * 描述：已购车型
 */

public class KeepingVehiclesAdapterInfo extends BaseAdapter {

    private Context context;
    private List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList;
    private LayoutInflater inflater;

    public KeepingVehiclesAdapterInfo(Context context, List<KeepingVehiclesDTOBean> keepingVehiclesDTOBeanList) {
        this.context = context;
        this.keepingVehiclesDTOBeanList = keepingVehiclesDTOBeanList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is not checked for null, so a null list fails on the first count.
        return keepingVehiclesDTOBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return keepingVehiclesDTOBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.baoyou_cheliang_item_info, null);
            holder = new ViewHolder();
            holder.tv_car_name = view.findViewById(R.id.tv_car_name);
            holder.tv_mile = view.findViewById(R.id.tv_mile);
            holder.ll_delete = view.findViewById(R.id.ll_delete);
            holder.ll_item = view.findViewById(R.id.ll_item);
            holder.v_fenge = view.findViewById(R.id.v_fenge);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The three spaces here differ from the two used in the editable list.
        holder.tv_car_name.setText(keepingVehiclesDTOBeanList.get(i).getKeepVehiclesBrand() + "   " + keepingVehiclesDTOBeanList.get(i).getKeepVehiclesSeries() + "   " + keepingVehiclesDTOBeanList.get(i).getKeepVehiclesModel());
        // Example: a date with mileage "80" shows the formatted date, a middle dot and "80km";
        // mileage alone shows "80km"; a date alone shows only the date; neither leaves an empty
        // line.
        if (!TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(i).getBuyDate()) && !TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(i).getDrivingMileage())) {
            // getBuyDate must hold a numeric string, because Long.parseLong throws
            // NumberFormatException on anything else.
            holder.tv_mile.setText(DateUtil.longToDateString(Long.parseLong(keepingVehiclesDTOBeanList.get(i).getBuyDate()), "yyyy-MM-dd") + "·" + keepingVehiclesDTOBeanList.get(i).getDrivingMileage() + "km");
        } else if (!TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(i).getBuyDate()) && TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(i).getDrivingMileage())) {
            holder.tv_mile.setText(DateUtil.longToDateString(Long.parseLong(keepingVehiclesDTOBeanList.get(i).getBuyDate()), "yyyy-MM-dd"));
        } else if (TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(i).getBuyDate()) && !TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(i).getDrivingMileage())) {
            holder.tv_mile.setText(keepingVehiclesDTOBeanList.get(i).getDrivingMileage() + "km");
        } else {
            // Cleared explicitly so a recycled row does not keep the previous vehicle's date or
            // mileage.
            holder.tv_mile.setText("");
        }
        //根据车型个数改变分割线的显示状态
        if (keepingVehiclesDTOBeanList.size() > 1) {
            holder.v_fenge.setVisibility(View.VISIBLE);
        } else {
            holder.v_fenge.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_car_name;
        TextView tv_mile;
        LinearLayout ll_delete;
        LinearLayout ll_item;
        View v_fenge;
    }

    private OnItemViewClickListener listener;

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
