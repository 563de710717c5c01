/*
 * Lists a customer's intended cars (ClueIntentDTOListBean items) in car_type_item_custome_info
 * rows. Each row shows the intended car text, a badge on the main intended car, and a remark link
 * only when the item has a remark. Only the remark link reports clicks to the
 * OnItemViewClickListener, together with the row position. Views are recycled through a holder
 * kept in each row's tag.
 */
package com.galnovex.dms.cyx.adapters;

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
import com.galnovex.dms.cyx.bean.CustomerInfoDetailBean;

import java.util.List;

public class CarTypeListAdapterCustomerInfo extends BaseAdapter {// 车型列表
    private List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> data;
    private Context context;
    private LayoutInflater inflater;


    private OnItemViewClickListener onItemClickListener;

    public CarTypeListAdapterCustomerInfo(List<CustomerInfoDetailBean.DataBean.ClueIntentDTOListBean> data, Context context) {

        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates and caches child views only for a new row; a recycled row reuses its tag
        // holder.
        final CarTypeListHolder vh;
        if (view == null) {
            vh = new CarTypeListHolder();
            view = inflater.inflate(R.layout.car_type_item_custome_info, null);
            vh.tv_first = (TextView) view.findViewById(R.id.tv_first);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_remark = (TextView) view.findViewById(R.id.tv_remark);//备注
            vh.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(vh);
        } else {
            vh = (CarTypeListHolder) view.getTag();
        }
        // "10041001" marks the main intended car
        if (data.get(position).getIsMainIntent().equals("10041001")) {
            vh.tv_first.setVisibility(View.VISIBLE);
            vh.tv_first.setSelected(true);
        } else {
            vh.tv_first.setVisibility(View.GONE);
            vh.tv_first.setSelected(false);
        }
        vh.tv_name.setText(data.get(position).getIntentCar());
        // The remark link appears only for a non-empty remark; null and "" both hide it.
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            vh.tv_remark.setVisibility(View.VISIBLE);
        } else {
            vh.tv_remark.setVisibility(View.GONE);
        }
        // Only tv_remark gets a click handler, so row taps are not reported. The position is
        // captured again on every bind.
        if (onItemClickListener != null) {
            vh.tv_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return view;
    }


    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    /**
     * Cached child views of one row; ll is looked up in the layout but not changed here.
     */
    class CarTypeListHolder {
        public TextView tv_first;
        public TextView tv_name;
        public TextView tv_remark;
        private LinearLayout ll;
    }
}
