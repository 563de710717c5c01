/*
 * Shows buy-car reasons as tappable rows, marking chosen rows with a visible check view and blue
 * text and reporting taps to a registered callback. The reasons supply the row text, while a
 * second list of ManagerAssign objects, read at the same index, supplies each row's chosen state.
 * The adapter only reads those flags, so a tap changes nothing on screen until the flags are
 * updated and notifyDataSetChanged is called.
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
import com.galnovex.dms.cyx.bean.BuyCarReasonBeanNew;
import com.galnovex.dms.cyx.bean.ManagerAssign;

import java.util.List;

public class BuyCarHobbyAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<BuyCarReasonBeanNew.DataBean> list;
    private OnItemViewClickListener listener;

    /**
     * Parallel to list: getView reads it at the same position, so it must hold at least as many
     * entries as list or binding a row throws.
     */
    private List<ManagerAssign> managerAssignsVerify;

    /**
     * Receives the tapped row view and that row's adapter position.
     */
    public interface OnItemViewClickListener {
        void onClick(View v, int posion);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;

    }

    public BuyCarHobbyAdapter(Context context, List<BuyCarReasonBeanNew.DataBean> list,List<ManagerAssign> managerAssignsVerify){
        this.context = context;
        this.list = list;
        this.managerAssignsVerify=managerAssignsVerify;
         inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return this.list.size();
    }
    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //重用的问题
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.buy_car_hobby_item,null);
            viewHolder.re_item=(LinearLayout) convertView.findViewById(R.id.re_item);
            viewHolder.checkBox=(TextView) convertView.findViewById(R.id.check_box);
            viewHolder.tvContent=(TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BuyCarHobbyAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.tvContent.setText(list.get(position).getBasedataName());

        // Both branches set visibility and colour so a recycled row drops the previous row's
        // state.
        if (managerAssignsVerify.get(position).isChoose()){
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            viewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.zeplin_deep_sky_blue));
            }else {
            viewHolder.checkBox.setVisibility(View.GONE);
            viewHolder.tvContent.setTextColor(context.getResources().getColor(R.color.zeplin_dark));
        }

        // A click handler is attached only if a listener was registered before the row was bound,
        // and it is rebuilt on every bind so the captured position matches the row's current item.
        // The callback runs first, then the analytics helper records the click.
        if (listener != null) {
            viewHolder.re_item.setOnClickListener(new View.OnClickListener() {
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


    class ViewHolder{
        TextView tvContent;
        TextView checkBox;
        LinearLayout re_item;
    }
}
