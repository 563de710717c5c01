/*
 * RecyclerView adapter that fills each dealer row with its address and dealer name. When a
 * listener has been set, it reports clicks on the row container with the row's position. The view
 * lookups live in DefeatCompanyHolder.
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
import com.galnovex.dms.cyx.bean.DefeatCompanyBean;

import java.util.List;

public class DefeatCompanyAdapter  extends RecyclerView.Adapter<DefeatCompanyHolder>{
    private List<DefeatCompanyBean.DataBean.RecordsBean> list;
    private Context context;
    private LayoutInflater inflater;

    public DefeatCompanyAdapter(List<DefeatCompanyBean.DataBean.RecordsBean> list, Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DefeatCompanyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row root are ignored.
        View view = inflater.inflate(R.layout.defeat_company_item,null);
        return new DefeatCompanyHolder(view);
    }
    /**
     * Read at bind time. Rows bound before it is set get no click handler until they are bound
     * again.
     */
    public OnItemViewClickListener listener;
    public void setOnItemClickListener(OnItemViewClickListener listener){
        this.listener=listener;
    }
    @Override
    public void onBindViewHolder(DefeatCompanyHolder holder, final int position) {
        holder.tv_address.setText(list.get(position).getAddress());
        holder.tv_company_name.setText(list.get(position).getDealerName());
        if (listener!=null){
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // position is the one captured when this holder was bound, not looked up at
                    // click time. It matches the list only until the data shifts without a rebind.
                    listener.onClick(v,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemViewClickListener{
        void onClick(View view, int position);
    }
}
