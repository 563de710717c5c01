/*
 * Binds competitor rows like the other competitor adapter, but for the detail-bean types. It shows
 * brand, series and the factor names in brackets, and shows the remark view only when a remark
 * exists. Views are recycled through a ViewHolder in the tag. When a listener is set, taps on the
 * remark view are sent to CompeteAdapter.OnItemViewClickListener with the row position and then
 * tracked.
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
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBeanNewInfo;

import java.util.ArrayList;
import java.util.List;

public class CompeteAdapterNewInfo extends BaseAdapter {

    private Context context;
    /**
     * The list is held by reference and backs getCount and getItem.
     */
    private List<SelectFailModelDTOBeanNewInfo> keepingVehiclesDTOBeanList;
    private LayoutInflater inflater;
    private CompeteAdapter.OnItemViewClickListener listener;
    /**
     * Scratch field, reassigned for each bound row.
     */
    private List<CustomerInfoDetailBean.DataBean.BuyCarFactorListBean> competitorConcernsName = new ArrayList<>();

    public CompeteAdapterNewInfo(Context context, List<SelectFailModelDTOBeanNewInfo> keepingVehiclesDTOBeanList) {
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
        // The id equals the position.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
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
        competitorConcernsName = keepingVehiclesDTOBeanList.get(position).getBuyCarFactorList();
        //展示
        StringBuffer buffer = new StringBuffer();
        for (int i=0;i<competitorConcernsName.size();i++){
            // Null entries inside the list are skipped. For [A, null, B] the buffer becomes "A   B
            // ".
            if (competitorConcernsName.get(i) != null){
                buffer.append(competitorConcernsName.get(i).getBasedataName());
                buffer.append("   ");
            }
        }
        // The bracket opens with three spaces. For brand X, series Y and factor A the text is "X
        // Y(   A   )", and with no factors it is "X  Y(   )".
        holder.tv_name.setText(keepingVehiclesDTOBeanList.get(position).getFailBrand() + "  " +
                keepingVehiclesDTOBeanList.get(position).getFailSeries() + "(   "+buffer.toString()+")");
        // The shared layout's first-contact badge is always hidden here.
        holder.tv_first.setVisibility(View.GONE);
        // Both branches set visibility, which clears state left over from a recycled row.
        if (!TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getCompetitorRemark())) {
            holder.tv_remark.setVisibility(View.VISIBLE);
        } else {
            holder.tv_remark.setVisibility(View.GONE);
        }

        // The captured final position makes each handler report the row it was bound for.
        if (listener != null) {
            holder.tv_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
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
