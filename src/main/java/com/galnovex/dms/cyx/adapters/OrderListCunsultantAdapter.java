/*
 * Creates one row per TimeData entry and sends the call button to the order edit screen.
 * onBindViewHolder writes nothing, so each row shows only what the layout itself defines.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.OrderEditActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.TimeData;
import com.galnovex.dms.cyx.holder.OrderListCunsultantHolder;

import java.util.List;

public class OrderListCunsultantAdapter extends RecyclerView.Adapter<OrderListCunsultantHolder> implements View.OnClickListener {
    private List<TimeData> data;
    private Context context;
    private Intent intent;
    private LayoutInflater inflater;
    private OrderListCunsultantHolder holder;
    private AdapterView.OnItemClickListener onItemClickListener;

    public OrderListCunsultantAdapter(Context context, List<TimeData> data) {
        this.data = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OrderListCunsultantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row root's layout_width and layout_height are not applied, and
        // RecyclerView gives the row default layout params.
        View view = inflater.inflate(R.layout.item_order_list_cunsultant, null);
        holder = new OrderListCunsultantHolder(view);
        // Both buttons share this adapter as their listener. onClick tells them apart by view id.
        holder.tv_im.setOnClickListener(this);
        holder.tv_call.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderListCunsultantHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tv_call has an action. A click on tv_im reaches the default branch and does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_call:
                // Opens the order edit screen with no extras, so it carries nothing about which
                // row was tapped.
                intent = new Intent(context, OrderEditActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;

        }
        // Runs after the switch, so every click is tracked, including those with no matching case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
