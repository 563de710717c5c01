/*
 * Lists intent-level entries as a single-choice list. Each row's text comes from
 * SqlLiteUtil.getTcNameByCode, which maps the entry's base-data code to a display name. The row
 * whose position equals checked is shown selected and bold. Callers move the highlight with
 * setChecked and then refresh the list, because setChecked only stores the index.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.IntentLevelBean;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * 描述：意向等级 adapter
 */

public class IntentLevelAdapter extends BaseAdapter {

    private Context context;
    private List<IntentLevelBean.DataBean> levelBeanList;
    private LayoutInflater inflater;
    /**
     * -1 matches no position, so no row is highlighted until setChecked is called.
     */
    private int checked = -1;//记录选中的条目

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public IntentLevelAdapter(List<IntentLevelBean.DataBean> levelBeanList, Context context) {
        this.levelBeanList = levelBeanList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The caller's list is kept as given, so items added or removed there show up only after
        // the adapter is told to refresh.
        return levelBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return levelBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_intent_level, null);
            holder = new ViewHolder();
            holder.tvLevel = view.findViewById(R.id.tv_level);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Both branches reset the selected state and the typeface, because a recycled view may
        // still carry another row's highlight.
        holder.tvLevel.setText(SqlLiteUtil.getTcNameByCode(context, levelBeanList.get(i).getBasedataCode()));
        if (i == checked) {
            holder.tvLevel.setSelected(true);
            holder.tvLevel.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvLevel.setSelected(false);
            holder.tvLevel.setTypeface(Typeface.DEFAULT);
        }

        return view;
    }

    class ViewHolder {
        TextView tvLevel;
    }
}
