/*
 * Shows intended car models from a CarTypelistBean list in car_type_item rows. Each row highlights
 * the checked position and switches between an edit action and a remark (shuoming) action
 * depending on whether the item has a remark. A readonly mode hides every action and disables the
 * row. All row actions report to one OnItemViewClickListener with the row position. setData swaps
 * the list and redraws, but setChecked and setReadonly only store a value, so the caller must
 * trigger a redraw after them.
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
import com.galnovex.dms.cyx.bean.CarTypelistBean;

import java.util.List;

public class CarTypeListAdapter extends BaseAdapter {//车型列表
    private List<CarTypelistBean> data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Index of the highlighted row. The default 0 highlights the first row until setChecked
     * changes it.
     */
    public int checked = 0;

    private OnItemViewClickListener onItemClickListener;
    /**
     * When true, getView hides the delete, remark and edit actions and disables the row container.
     */
    private boolean readonly;

    public CarTypeListAdapter(List<CarTypelistBean> data, Context context) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public List<CarTypelistBean> getData() {
        return data;
    }

    public void setData(List<CarTypelistBean> data) {
        // notifyDataSetChanged makes the list view call getCount and getView again against the new
        // list.
        this.data = data;
        notifyDataSetChanged();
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
        final CarTypeListHolder vh;
        if (view == null) {
            vh = new CarTypeListHolder();
            view = inflater.inflate(R.layout.car_type_item, null);
            vh.tv_first = (TextView) view.findViewById(R.id.tv_first);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            vh.tv_shuoming = (TextView) view.findViewById(R.id.tv_shuoming);
            vh.tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            vh.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(vh);
        } else {
            vh = (CarTypeListHolder) view.getTag();
        }
        // Both branches set visibility and enabled state, because a recycled row may still carry
        // the opposite readonly state from an earlier bind.
        if (readonly) {
            vh.tv_delete.setVisibility(View.INVISIBLE);
            vh.ll.setEnabled(false);
        } else {
            vh.ll.setEnabled(true);
            vh.tv_delete.setVisibility(View.VISIBLE);
        }
        // tv_first and tv_name are both selected only on the checked row, so a selector drawable
        // or colour can mark it. Every other row is explicitly cleared.
        if (position == checked) {
            vh.tv_first.setSelected(true);
            vh.tv_name.setSelected(true);
        } else {
            vh.tv_first.setSelected(false);
            vh.tv_name.setSelected(false);
        }
        // The three cases are mutually exclusive. Readonly hides both actions but keeps their
        // space (INVISIBLE). Otherwise an empty remark shows only edit, and a non-empty remark
        // shows only shuoming. For example, remark "" gives edit VISIBLE and shuoming GONE.
        if (readonly) {
            vh.tv_shuoming.setVisibility(View.INVISIBLE);
            vh.tv_edit.setVisibility(View.INVISIBLE);
        } else if (TextUtils.isEmpty(data.get(position).getRemark())) {
            vh.tv_shuoming.setVisibility(View.GONE);
            vh.tv_edit.setVisibility(View.VISIBLE);
        } else {
            vh.tv_edit.setVisibility(View.GONE);
            vh.tv_shuoming.setVisibility(View.VISIBLE);
        }

        // Prefers the bean's own car name. When that is empty, the name is built by joining brand,
        // series, model, package and colour names with no separator, e.g. "A"+"B"+"C"+"D"+"E"
        // gives "ABCDE".
        String carName = "";//车型
        if (data.get(position).getCarName() != null && !TextUtils.isEmpty(data.get(position).getCarName())) {
            carName = data.get(position).getCarName();
        } else {
            carName = data.get(position).getIntentBrandName() + data.get(position).getIntentSeriesName() +
                    data.get(position).getIntentModelName() + data.get(position).getIntentPackageName() +
                    data.get(position).getIntentColorName();
        }
        vh.tv_name.setText(carName);
        // All four actions send the same callback with this row's position, so the receiver must
        // switch on view.getId(). They are registered only when a listener is set.
        if (onItemClickListener != null) {
            vh.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            vh.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            vh.tv_shuoming.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onItemClickListener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            vh.tv_edit.setOnClickListener(new View.OnClickListener() {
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

    public void setChecked(int checked) {
        this.checked = checked;
    }

    /**
     * Holds the looked-up child views of one car_type_item row, stored in the row's tag for reuse.
     */
    public class CarTypeListHolder {
        public TextView tv_first;
        public TextView tv_name;
        public TextView tv_delete;
        public TextView tv_shuoming;
        public TextView tv_edit;
        private LinearLayout ll;
    }

    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }
}
