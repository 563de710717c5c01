/*
 * Lists defeat (fail) entries from SelectFailModelDTOBean items in baoyou_cheliang_item_info rows.
 * Each row shows a text of the form brand, series, then the competitor names in brackets. Rows
 * with no brand, no series and no competitors hide their text and delete control. A divider is
 * shown when there is more than one entry, and the delete and item clicks both go to one
 * OnItemViewClickListener together with the row position.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.SelectFailModelDTOBean;

import java.util.ArrayList;
import java.util.List;

public class CompeteAdapter extends BaseAdapter {//战败车型
    private List<SelectFailModelDTOBean> keepingVehiclesDTOBeanList;
    /**
     * Working reference that getView replaces with the current item's competitor list on every
     * call, so it holds no state between rows.
     */
    private List<BuyCarReasonBeanNew.DataBean> competitorConcernsName = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnItemViewClickListener listener;

    public CompeteAdapter(Context context, List<SelectFailModelDTOBean> keepingVehiclesDTOBeanList) {
        this.context = context;
        this.keepingVehiclesDTOBeanList = keepingVehiclesDTOBeanList;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return this.keepingVehiclesDTOBeanList.size();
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.baoyou_cheliang_item_info, null);
            vh.tv_car_name = (TextView) view.findViewById(R.id.tv_car_name);
            vh.tv_mile = (TextView) view.findViewById(R.id.tv_mile);
            vh.ll_delete= (LinearLayout) view.findViewById(R.id.ll_delete);
            vh.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            vh.v_fenge = view.findViewById(R.id.v_fenge);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        competitorConcernsName = keepingVehiclesDTOBeanList.get(position).getCompetitorList();
        // Joins the non-null competitor names, each followed by three spaces. For example, names X
        // and Y give "X   Y   ".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < competitorConcernsName.size(); i++) {
            if(competitorConcernsName.get(i)!=null) {
                sb.append(competitorConcernsName.get(i).getBasedataName());
                sb.append("   ");
            }
        }
        if (keepingVehiclesDTOBeanList.size() > 0) {
            // A row counts as empty only when all three parts are empty; then its text and delete
            // control are hidden. Otherwise brand "A", series "B" and competitors X, Y show as "A
            // B(   X   Y   )".
            if( competitorConcernsName.size()==0 && TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getFailBrand()) && TextUtils.isEmpty(keepingVehiclesDTOBeanList.get(position).getFailSeries())){
                vh.ll_delete.setVisibility(View.GONE);
                vh.tv_car_name.setVisibility(View.GONE);
            }else{
                vh.ll_delete.setVisibility(View.VISIBLE);
                vh.tv_car_name.setVisibility(View.VISIBLE);
                vh.tv_car_name.setText((keepingVehiclesDTOBeanList.get(position).getFailBrand() + "  "
                        + keepingVehiclesDTOBeanList.get(position).getFailSeries() + "(   "
                        + sb.toString() + ")"));
            }
        }else{
            vh.ll_delete.setVisibility(View.GONE);
        }
        // The mileage field in this shared layout is always hidden for defeat entries.
        vh.tv_mile.setVisibility(View.GONE);
        // The divider depends on the list size, not on the position, so with two or more entries
        // every row shows it, including the last.
        if (keepingVehiclesDTOBeanList.size() > 1) {
            vh.v_fenge.setVisibility(View.VISIBLE);
        } else {
            vh.v_fenge.setVisibility(View.GONE);
        }
        // Delete and item taps share one callback with this row's position, and the receiver
        // separates them by view id. The handlers are reattached on each bind so that recycled
        // rows report the correct position.
        if(listener!=null){
            vh.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            vh.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return view;
    }

    /**
     * Cached child views of one row, kept in the view tag.
     */
    class ViewHolder {
        TextView tv_car_name;
        TextView tv_mile;
        LinearLayout ll_delete;
        LinearLayout ll_item;
        View v_fenge;

    }

    public interface OnItemViewClickListener{
        void onClick(View view, int position);
    }
}
