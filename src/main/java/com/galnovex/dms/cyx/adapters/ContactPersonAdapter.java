/*
 * Lists a customer's contacts, one row each, as name, type, relation and phone joined by
 * full-width bars. Type and relation codes are turned into display names with
 * SqlLiteUtil.getTcNameByCode. The remark view is shown only when the contact has a remark. The
 * main-contact badge is then placed based on that remark visibility, so the order of these steps
 * matters. Remark taps go to the listener with the row position and are then tracked.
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
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

public class ContactPersonAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backs getCount and getItem and is read on each bind.
     */
    private List<CustomerContactBean.DataBean> data;
    private LayoutInflater inflater;
    private String gender;
    private OnItemViewClickListener listener;

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public ContactPersonAdapter(Context context, List<CustomerContactBean.DataBean> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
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
        // The id is the position.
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
            // The holder caches the views, so findViewById runs only when a row is first inflated.
            holder.ll = (LinearLayout) view.findViewById(R.id.ll);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // This must run before the badge block below, which reads the remark's visibility.
        if (!TextUtils.isEmpty(data.get(position).getContactRemark())) {
            holder.tv_remark.setVisibility(View.VISIBLE);
        } else {
            holder.tv_remark.setVisibility(View.GONE);
        }
        // An empty isMain is treated like a contact that is not the main one.
        {
            // The literal goes first, so a null isMain reaches the else branch without throwing.
            if ("10041001".equals(data.get(position).getIsMain())) {
                holder.tv_first.setVisibility(View.VISIBLE);
                // The selected state is set in both branches because recycled rows carry the
                // previous row's state.
                holder.tv_first.setSelected(true);
            } else {
                // Not main with a remark: the badge is GONE and gives up its space. Not main
                // without a remark: it is INVISIBLE and keeps the slot, so the row layout stays
                // aligned.
                if (holder.tv_remark.getVisibility() == View.VISIBLE) {
                    holder.tv_first.setVisibility(View.GONE);
                } else {
                    holder.tv_first.setVisibility(View.INVISIBLE);
                }
                holder.tv_first.setSelected(false);
            }
        }
        // The handler is attached only while a listener is set.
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
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            if (data.get(position).getGender().equals("10021001")) {
                gender = "男";
            } else if (data.get(position).getGender().equals("10021001")) {
                gender = "女";
            }
        }

        // Fields are joined with plain string concatenation, so a null name or phone is shown as
        // "null". The layout is name｜type name｜relation name｜phone.
        holder.tv_name.setText(data.get(position).getContactName() + "｜" +
                SqlLiteUtil.getTcNameByCode(context, data.get(position).getContactType()) + "｜" +
                SqlLiteUtil.getTcNameByCode(context, data.get(position).getContactRelation()) + "｜" +
                data.get(position).getContactorPhone());
        return view;
    }

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    class ViewHolder {
        private LinearLayout ll;
        public TextView tv_name;
        public TextView tv_first;
        public TextView tv_remark;
    }
}
