/*
 * ListView adapter for a list of names, where a chosen name is drawn selected and bold. With
 * fragmentType "2" the choice comes from a Boolean vector that holds one flag per item and is
 * flipped through changeState. Otherwise it comes from each bean's isType flag. Clicks on a row go
 * to an OnItemViewClickListener with the row position.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;
import java.util.Vector;

public class SalesNameAdapter extends BaseAdapter {

    private List<PopListBean> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the row last toggled by changeState. It starts at 0, and changeState clears that
     * row's flag before toggling the new one.
     */
    private int selectorPosition;
    /**
     * Parallel to data: position i holds the chosen state of item i in mode "2".
     */
    private Vector<Boolean> vector = new Vector<>();
    private OnItemViewClickListener listener;


    private String fragmentType;
    private SharedPreferences sp;

    public SalesNameAdapter(List<PopListBean> data, Context context, String fragmentType){

        this.data = data;
        this.context = context;
        this.fragmentType = fragmentType;
        inflater = LayoutInflater.from(context);

        // The flags are created once here, so the vector must keep one entry per data item for
        // getView's elementAt to stay in range.
        for (int i = 0; i < data.size(); i++) {
            vector.add(false);
        }

        sp=context.getSharedPreferences("userinfo",Context.MODE_PRIVATE);


    }
    public void setOnItemViewClickListener(OnItemViewClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;

        // Standard view recycling: a new row finds its views once and stores them in the tag, and
        // a reused row reads them back.
        if(view == null){
            holder = new ViewHolder();
            // Inflated without a parent, so the root's layout_* attributes are dropped.
            view = inflater.inflate(R.layout.sales_name_item,null);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.re = (RelativeLayout) view.findViewById(R.id.re);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }

        holder.tv_name.setText(data.get(position).getName());

        // Mode "2" reads the vector. Every other mode reads the bean's own isType flag.
        if(fragmentType.equals("2")){
            if (vector.elementAt(position)) {
                holder.tv_name.setSelected(true);
                holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);

            } else {
                holder.tv_name.setSelected(false);
                holder.tv_name.setTypeface(Typeface.DEFAULT);

            }

        }else{
            if(data.get(position).isType()){
                holder.tv_name.setSelected(true);
                holder.tv_name.setTypeface(Typeface.DEFAULT_BOLD);

            }else{
                holder.tv_name.setSelected(false);
                holder.tv_name.setTypeface(Typeface.DEFAULT);

            }
            
        }
        
       
        // Handlers are attached only when a listener is already set, reporting the position
        // captured at this bind.
        if(listener != null){

            holder.re.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }



        return view;
    }

    /**
     * Example: selectorPosition is 0 and pos is 3. Flag 0 is cleared, flag 3 flips to true,
     * selectorPosition becomes 3, and the list redraws. Tapping 3 again first clears flag 3, then
     * flips it back to true, so the row stays chosen.
     */
    public void changeState(int pos) {
        if (selectorPosition != -1) {
            vector.setElementAt(false, selectorPosition);
        }
        boolean state = !vector.elementAt(pos);
        vector.setElementAt(state, pos);
        selectorPosition = pos;
        this.notifyDataSetChanged();
    }

    class ViewHolder{
        RelativeLayout re;
        TextView tv_name;

    }



    public interface OnItemViewClickListener{
        void onClick(View v, int position);
    }
}
