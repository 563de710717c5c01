/*
 * Shows sales people with a lead count and a checkbox, filters them by a name query, and maps each
 * visible row back to its unfiltered index to read and report check state. The constructor's list
 * backs the rows until the first filter run. NameFilter then snapshots that list into
 * mOriginalValues, and publishResults swaps salesName for each result list. Once the snapshot
 * exists, onBindViewHolder finds a row's unfiltered index with indexOf and uses it both for
 * managerAssignsVerify and for the click callback. managerAssignsVerify must therefore line up
 * index for index with the unfiltered list.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.CustomerManagerSalesActivity;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.ss.bean.SelectSalesListBean;
import com.galnovex.dms.cyx.utils.KeyWordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over sales people, filterable by name. The checkbox state for a row comes
 * from managerAssignsVerify at the row's position in the unfiltered list.
 */
public class CustomerSalesAdapter extends RecyclerView.Adapter<CustomerSalesHolder> implements  Filterable {
    private LayoutInflater inflater;
    private List<SelectSalesListBean> salesName;
    private Context context;
    public CustomerManagerSalesActivity.AllCheckListener allCheckListener;
    private OnItemViewClickListener listener;
    public  void setOnItemClickListener(OnItemViewClickListener listener){
        this.listener = listener;
    }
    private List<ManagerAssign> managerAssignsVerify;
    private String search;
    private boolean checkBoxIsVisible;
    public CustomerSalesAdapter(List<SelectSalesListBean> salesName, Context context, List<ManagerAssign> managerAssignsVerify, String search, CustomerManagerSalesActivity.AllCheckListener allCheckListener){
        this.salesName=salesName;
        this.context=context;
        this.managerAssignsVerify = managerAssignsVerify;
        this.search = search;
        this.allCheckListener = allCheckListener;
        inflater = LayoutInflater.from(context);

    }
    @Override
    public CustomerSalesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row root in the XML are not applied.
        View view=inflater.inflate(R.layout.item_customer_sales,null);
        return new CustomerSalesHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerSalesHolder holder, final int position) {
        holder.tvName.setText(salesName.get(position).getName());
        holder.tvNum.setText(salesName.get(position).getClueNum());
        // Before any filtering, mOriginalValues is null and the adapter position already is the
        // unfiltered index. After filtering, indexOf finds the first element equal to the row's
        // bean. For example, with unfiltered [A, B, C] and a filter leaving [C], row 0 yields
        // indexOf(C) = 2, so managerAssignsVerify.get(2) is read.
        int verifyIndex = mOriginalValues == null ? position : mOriginalValues.indexOf(salesName.get(position));
        // Both branches set the box, so a recycled holder never keeps a previous row's check
        // state.
        if (managerAssignsVerify.get(verifyIndex).isChoose()){
            holder.check_box.setChecked(true);
        }else {
            holder.check_box.setChecked(false);
        }
        // When the name is present, the plain text set above is replaced by a span that
        // KeyWordUtil builds from the name, the search string given at construction and the
        // highlight color.
        if (!TextUtils.isEmpty(salesName.get(position).getName())&& salesName.get(position).getName().length()>0){
            SpannableString spannableString = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), salesName.get(position).getName(), search, true);
            holder.tvName.setText(spannableString);
        }
        // A row bound while no listener is set gets no click handler. The position passed is the
        // row's position in the unfiltered list, captured at bind time.
        if (listener != null) {
            holder.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v,verifyIndex);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public void setCheckBoxIsVisible(boolean checkBoxIsVisible) {
        this.checkBoxIsVisible = checkBoxIsVisible;
    }

    @Override
    public int getItemCount() {
        return salesName.size();
    }

    /**
     * Created on the first getFilter call and reused afterwards, so every query goes through the
     * same NameFilter.
     */
    private NameFilter nameFilter;
    /**
     * Null until the first filter run. Afterwards it is the full list that every query filters and
     * that onBindViewHolder maps rows into.
     */
    private ArrayList<SelectSalesListBean> mOriginalValues;
    private final Object mLock = new Object();

    @Override
    public Filter getFilter() {
        if (nameFilter ==null){
            nameFilter=new NameFilter();
        }
        return nameFilter;
    }
    public interface OnItemViewClickListener{
        void onClick(View view, int position);
    }

    /**
     * Ids equal positions, so a bean's id changes when a filter moves it to another row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // Filter runs performFiltering on a worker thread, so the snapshot is taken under
            // mLock. It is taken only once, so later changes to the constructor's list are not
            // seen by filtering.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(salesName);
                }
            }

            // An empty or null query publishes a fresh copy of the whole snapshot, which restores
            // every row.
            if (prefix == null || prefix.length() == 0  || prefix .equals("") || TextUtils.isEmpty(prefix)) {
                ArrayList<SelectSalesListBean> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // The query is lowercased, then matched with contains against the lowercased
                // name.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<SelectSalesListBean> values = mOriginalValues;
                int count = values.size();

                ArrayList<SelectSalesListBean> newValues = new ArrayList<>(count);

                for (int i = 0; i < count; i++) {
                    SelectSalesListBean value = values.get(i);
                    String valueText = value.getName();

                    // First match against the whole, non-splitted value
                    if (valueText.toLowerCase().contains(prefixString)) {
                        newValues.add(value);
                    } else {
                        if (valueText.contains(prefixString)) {
                            newValues.add(value);
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. From here on, salesName is the filtered list, and
            // getItemCount and binding follow it.
            salesName = (List<SelectSalesListBean>) results.values;
            notifyDataSetChanged();
        }

    }
}
