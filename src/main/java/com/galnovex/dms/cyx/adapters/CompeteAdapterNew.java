/*
 * Binds one list row per competitor entry, showing brand, series and the names of its buy-car
 * factors in brackets. Rows are recycled through a ViewHolder kept in each view's tag. The remark
 * view is shown only when the entry has a remark text. When a listener has been set, tapping it
 * reports the row position to that listener and then to Sensors Data click tracking.
 */
package com.galnovex.dms.cyx.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.CustomerByIdBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBeanNew;

import java.util.ArrayList;
import java.util.List;

public class CompeteAdapterNew extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is stored as given and read on every call, so edits to it appear after
     * notifyDataSetChanged().
     */
    private List<SelectFailModelDTOBeanNew> keepingVehiclesDTOBeanList;
    private LayoutInflater inflater;
    private CompeteAdapter.OnItemViewClickListener listener;
    /**
     * Scratch holder, overwritten in every getView call, so it only ever holds the factor list of
     * the row bound last.
     */
    private List<CustomerByIdBean.DataBean.BuyCarFactorListBean> competitorConcernsName = new ArrayList<>();

    public CompeteAdapterNew(Context context, List<SelectFailModelDTOBeanNew> keepingVehiclesDTOBeanList) {
        this.context = context;
        this.keepingVehiclesDTOBeanList = keepingVehiclesDTOBeanList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemViewClickListener(CompeteAdapter.OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return keepingVehiclesDTOBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return keepingVehiclesDTOBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids shift when items are inserted or removed.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflation and findViewById run only for a new row; a recycled view brings its cached
        // holder.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.car_type_item_custome_info, null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_first = (TextView) view.findViewById(R.id.tv_first);
            holder.tv_remark = (TextView) view.findViewById(R.id.tv_remark);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 竞品信息关注点
        if (keepingVehiclesDTOBeanList.get(position).getBuyCarFactorList()!=null){
            competitorConcernsName = keepingVehiclesDTOBeanList.get(position).getBuyCarFactorList();
        } else {
            competitorConcernsName = new ArrayList<>();
        }
        //展示
        StringBuffer buffer = new StringBuffer();
        // Each factor name is followed by three spaces. For factors A and B, brand X and series Y,
        // the row reads "X  Y(A   B   )", trailing spaces included.
        for (int i=0;i<competitorConcernsName.size();i++){
            buffer.append(competitorConcernsName.get(i).getBasedataName());
            buffer.append("   ");
        }
        holder.tv_name.setText(keepingVehiclesDTOBeanList.get(position).getFailBrand() + "  " +
                keepingVehiclesDTOBeanList.get(position).getFailSeries() + "("+buffer.toString()+")");
        // The first-contact badge from the shared layout is never used here.
        holder.tv_first.setVisibility(View.GONE);
        // Visibility is set in both branches because a recycled row may still have the previous
        // row's state.
        if (!TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getCompetitorRemark())) {
            holder.tv_remark.setVisibility(View.VISIBLE);
        } else {
            holder.tv_remark.setVisibility(View.GONE);
        }

        // With no listener set, no handler is attached here, and a recycled row keeps whatever
        // handler it had before.
        if (listener != null) {
            holder.tv_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    // The tracking call runs after the app's callback.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        return view;
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    class ViewHolder {
        public TextView tv_name;
        public TextView tv_first;
        public TextView tv_remark;
    }
}
