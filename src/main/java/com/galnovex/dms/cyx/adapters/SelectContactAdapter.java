/*
 * Backs a contact-picking list in which each row shows a contact's name and phone, its type and
 * relation codes turned into text by SqlLiteUtil.getTcNameByCode, and a checkbox whose state lives
 * in a separate ManagerAssign list. The filter narrows the visible list to contacts whose
 * lower-cased name or whose phone contains the typed text. On its first run it snapshots the full
 * list into mOriginalValues. From then on getView maps each visible row back to its index in that
 * snapshot, so the checkbox state and the index sent to the click listener both refer to the full
 * list. The adapter only reads the isChoose flags, so changes to them come from outside and appear
 * when rows are rebound.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.SelectContactActivity;
import com.galnovex.dms.cyx.bean.CustomerContactBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *      选择联系人适配器
 */
public class SelectContactAdapter extends BaseAdapter implements Filterable {
    /**
     * Rows currently shown; publishResults replaces it with each filter result, so after filtering
     * it is no longer the list passed to the constructor.
     */
    private List<CustomerContactBean.DataBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until the first filter pass and never replaced after that, so contacts added to the
     * caller's list later are not part of any filter result.
     */
    private ArrayList<CustomerContactBean.DataBean> mOriginalValues;// 所有的Item
    /**
     * Guards creating and copying the snapshot, which performFiltering does on the Filter's worker
     * thread rather than the UI thread.
     */
    private final Object mLock = new Object();
    /**
     * Checked state is read by the row's index in the full list, so this list must hold at least
     * as many entries as the full list.
     */
    private List<ManagerAssign> managerAssignsVerify;
    public SelectContactActivity.AllCheckListener allCheckListener;

    /**
     * The list must be non-null, because the constructor reads its size and contents for the log
     * line.
     */
    public SelectContactAdapter(Context context,
                                List<CustomerContactBean.DataBean> list,
                                List<ManagerAssign> managerAssignsVerify,
                                SelectContactActivity.AllCheckListener allCheckListener) {
        this.context = context;
        this.list = list;
        this.allCheckListener = allCheckListener;
        this.managerAssignsVerify = managerAssignsVerify;
        inflater = LayoutInflater.from(context);

        Log.e("联系人数据Adpter", list.size()+"==="+list.toString());
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, not in the full list, so it changes
        // whenever the filter changes.
        return position;
    }

    /**
     * 创建点击的接口
     *
     * @ClassName: OnItemViewClickListener
     */
    public interface OnItemViewClickListener {
        public void onClick(View v, int position);

    }

    // 绑定一个点击的点击事件的对象
    private OnItemViewClickListener listener;

    public void setListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps a visible row to its index in the full list. Before any filtering the two lists are the
     * same, so the position is returned unchanged.
     */
    private int originalIndex(int position) {
        if (mOriginalValues == null) {
            return position;
        }
        CustomerContactBean.DataBean bean = list.get(position);
        for (int i = 0; i < mOriginalValues.size(); i++) {
            // The match is by identity, not equals. The snapshot holds the same bean objects as
            // the filtered lists, so a search on [A, B, C] that leaves only [C] maps position 0 to
            // index 2.
            if (mOriginalValues.get(i) == bean) {
                return i;
            }
        }
        // If the bean is not in the snapshot, this falls back to the visible position, which may
        // then point at a different contact's state.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // 某 Item 的View
        View view = null;

        // A new row gets its holder stored as the view's tag, and recycled rows reuse that holder
        // instead of looking up the child views again.
        if (convertView == null) {
            vh = new ViewHolder();

            // Inflating with a null parent means the layout parameters on the item layout's root
            // element are not applied.
            view = inflater.inflate(R.layout.select_contact_item, null);
            vh.ll_item = view.findViewById(R.id.ll_item);
            vh.tv_check_box = view.findViewById(R.id.tv_check_box);
            vh.tv_type = view.findViewById(R.id.tv_type);
            vh.tv_relation = view.findViewById(R.id.tv_relation);
            vh.tv_name = view.findViewById(R.id.tv_name);
            vh.tv_phone = view.findViewById(R.id.tv_phone);

            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // 设置对应的值操作

            vh.tv_name.setText(list.get(position).getContactName());
            // Type and relation are stored as codes, and each row runs one lookup per code every
            // time it is bound.
            vh.tv_type.setText(SqlLiteUtil.getTcNameByCode(context, list.get(position).getContactType()));
            vh.tv_relation.setText(SqlLiteUtil.getTcNameByCode(context, list.get(position).getContactRelation()));
            vh.tv_phone.setText(list.get(position).getContactorPhone());
            // The checkbox look comes from the managerAssignsVerify entry at the contact's index
            // in the full list, not from the contact bean. Both branches set the state and the
            // background so a recycled row does not keep the previous look.
            final int index = originalIndex(position);
            if (managerAssignsVerify.get(index).isChoose()) {
                vh.tv_check_box.setSelected(true);
                vh.tv_check_box.setBackgroundResource(R.mipmap.checkbox_selected);
            } else {
                vh.tv_check_box.setSelected(false);
                vh.tv_check_box.setBackgroundResource(R.mipmap.checkbox_normal);
            }

        // The click handler is only attached if a listener was set before this row is bound. It
        // reports the contact's index in the full list, captured at bind time.
        if (listener != null) {
            vh.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The index in the full list is captured when the row is bound, so the
                    // listener receives the full-list index even while a filter is active.
                    listener.onClick(v, index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        // One Filter instance is created lazily and reused for every later call.
        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }
        return nameFilter;
    }

    private NameFilter nameFilter;

    class ViewHolder {
        LinearLayout ll_item;
        TextView tv_check_box;

        TextView tv_type;
        TextView tv_relation;

        TextView tv_name;
        TextView tv_phone;

    }

    class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // The snapshot is taken from whatever list is showing at the first search, which
            // before any filtering is the constructor's list.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<CustomerContactBean.DataBean>(list);
                }
            }

            // A null or empty query restores every contact, as a fresh copy so that later
            // filtering never changes the snapshot itself.
            if (prefix == null || prefix.length() == 0 || prefix.equals("") || TextUtils.isEmpty(prefix)) {
                //  prefix 为 null 的时候还原 list
                synchronized (mLock) {
                    ArrayList<CustomerContactBean.DataBean> list = new ArrayList<CustomerContactBean.DataBean>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                }
            } else {
                // Only the query and the name are lower-cased. The phone is compared as it is, so
                // for example "138" matches any phone that contains those digits.
                String prefixString = prefix.toString().toLowerCase();

                // 根据listView 里面的内容数据
                ArrayList<CustomerContactBean.DataBean> list = mOriginalValues;
                int count = list.size();

                final ArrayList<CustomerContactBean.DataBean> nlist = new ArrayList<CustomerContactBean.DataBean>(count);

                for (int i = 0; i < count; i++) {
                    CustomerContactBean.DataBean bean = list.get(i);
                    // A contact is kept if either field contains the query anywhere, not only at
                    // its start.
                    if (bean.getContactName().toLowerCase().contains(prefixString)||bean.getContactorPhone().contains(prefixString)) {
                        nlist.add(bean);
                    }
                }

                results.values = nlist;
                results.count = nlist.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swapping the list and notifying happen together here on the UI thread, so getView
            // never sees a half-built result.
            list = (List<CustomerContactBean.DataBean>) results.values;

            notifyDataSetChanged();
        }
    }

}
