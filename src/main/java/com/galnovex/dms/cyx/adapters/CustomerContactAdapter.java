/*
 * Drives an editable contact list with name, type, relation and phone per row, plus a main-contact
 * marker and a delete area. A row whose phone equals the potential customer's phone gets no delete
 * area. The marker comes from the contact's isMain code unless setChecked has turned on a manual
 * choice, which overrides it. The delete area, the item and the main area all report taps to one
 * listener with the tapped view and position, so the callback tells them apart by view.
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
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class CustomerContactAdapter extends BaseAdapter {
    private List<CustomerContactBean.DataBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 means no manual choice. It only has an effect while isClick is true.
     */
    public int checked = -1;
    public boolean isClick = false;
    private OnItemViewClickListener listener;
    /**
     * Compared against each row's phone. It must be non-null whenever a row has a non-empty phone,
     * since equals is called on it.
     */
    private String potentialCustomerPhone;

    public CustomerContactAdapter(Context context, List<CustomerContactBean.DataBean> list,String potentialCustomerPhone) {
        this.context = context;
        this.potentialCustomerPhone = potentialCustomerPhone;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.customer_contact_item, null);
            holder.ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
            holder.tv_main = (TextView) view.findViewById(R.id.tv_main);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_relation = (TextView) view.findViewById(R.id.tv_relation);
            holder.tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            holder.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            holder.ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(list.get(position).getContactName());
        // Type and relation are stored as codes and shown through SqlLiteUtil's name lookup.
        holder.tv_type.setText(SqlLiteUtil.getTcNameByCode(context, list.get(position).getContactType()));
        holder.tv_relation.setText(SqlLiteUtil.getTcNameByCode(context, list.get(position).getContactRelation()));
        holder.tv_phone.setText(list.get(position).getContactorPhone());
        // the customer's own phone number cannot be deleted
        if (!TextUtils.isEmpty(list.get(position).getContactorPhone())){
            if (potentialCustomerPhone.equals(list.get(position).getContactorPhone())){
                holder.ll_delete.setVisibility(View.GONE);
            }else {
                holder.ll_delete.setVisibility(View.VISIBLE);
            }
        }else {
            holder.ll_delete.setVisibility(View.VISIBLE);
        }
        // A null or empty isMain leaves the marker unselected, and every branch sets the state so
        // recycled rows are reset.
        if (!TextUtils.isEmpty(list.get(position).getIsMain())) {
            if (list.get(position).getIsMain().equals("10041001")) {
                holder.tv_main.setSelected(true);
            } else {
                holder.tv_main.setSelected(false);
            }
        }else {
            holder.tv_main.setSelected(false);
        }
        // All three handlers forward the same position, and the listener receives the clicked view
        // to know which area was tapped.
        if (listener != null) {
            holder.ll_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        // This runs last, so a manual choice wins over isMain. After setChecked(2, true), row 2 is
        // selected and every other row is unselected whatever its isMain.
        if (isClick) {
            if (checked == position) {
                holder.tv_main.setSelected(true);
            } else {
                holder.tv_main.setSelected(false);
            }
        }

        return view;
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    /**
     * Only stores the choice. The caller has to call notifyDataSetChanged() for rows to redraw.
     */
    public void setChecked(int position, boolean isClick) {
        this.checked = position;
        this.isClick = isClick;
    }

    class ViewHolder {
        LinearLayout ll_item;
        LinearLayout ll_main;
        TextView tv_main;
        TextView tv_name;
        TextView tv_type;
        TextView tv_relation;
        TextView tv_phone;
        LinearLayout ll_delete;
    }
}
