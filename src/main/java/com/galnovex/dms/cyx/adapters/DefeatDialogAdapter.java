/*
 * RecyclerView adapter for a selectable list. Each row shows a PopListBean name and a selected or
 * normal icon chosen by isType, and clicks on the row container go to the listener with the row
 * position. Selection state lives in the beans, so the caller changes isType and notifies the
 * adapter to redraw the icons.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;
import com.galnovex.dms.cyx.holder.DefeatDialogHolder;

import java.util.List;

public class DefeatDialogAdapter extends RecyclerView.Adapter<DefeatDialogHolder> {
    private List<PopListBean> data;
    private Context context;
    private LayoutInflater inflater;
    private OnItemViewClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public DefeatDialogAdapter(List<PopListBean> data, Context context){
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DefeatDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.defeat_dialog_item,null);
        return new DefeatDialogHolder(view);
    }

    @Override
    public void onBindViewHolder(DefeatDialogHolder holder, final int position) {
        holder.tv_name.setText(data.get(position).getName());
        // Both branches set an image, so a recycled holder never shows the previous row's icon.
        if (data.get(position).isType()){
            holder.ck.setImageResource(R.mipmap.drop_down_selected_icon);
        }else {
            holder.ck.setImageResource(R.drawable.pop_ck_normal);
        }
        // The listener is read at bind time, so one set after binding reaches only rows bound
        // later. The position captured here is the bind-time position.
        if (onItemClickListener!=null){
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemViewClickListener{
        void onClick(View view,int position);
    }
}
