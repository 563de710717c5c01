package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

/**
 * Fills sales_name_item rows with PopListBean names for a single-choice pop-up list. The
 * highlighted row is decided by each bean's own isType flag, so the caller changes the highlight
 * by updating the beans and notifying the adapter. Rows are recycled through a holder kept in the
 * view tag.
 */
public class ClueSourceSingleAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<PopListBean> data;
    private int checked = -1;
    private String fragmentType,isCome;
    ViewHolder vh = null;

    public ClueSourceSingleAdapter(Context context, List<PopListBean> data, String fragmentType) {
        this.context = context;
        this.data = data;
        this.fragmentType = fragmentType;
        this.inflater = LayoutInflater.from(context);
    }

    public void setChecked(int checked) {
        this.checked = checked;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder vh;
        if (view == null) {
            vh = new ViewHolder();
            view = inflater.inflate(R.layout.sales_name_item, null);
            vh.tv_name = (TextView) view.findViewById(R.id.tv_name);
            vh.re= (RelativeLayout) view.findViewById(R.id.re);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.tv_name.setText(data.get(i).getName());
        // Selection follows the bean's isType flag, not the checked index. Both states are set
        // explicitly so a recycled row drops its old highlight.
        if (data.get(i).isType()) {
            vh.tv_name.setSelected(true);
        } else {
            vh.tv_name.setSelected(false);
        }
        return view;
    }

    /**
     * Cached views of one sales_name_item row.
     */
    class ViewHolder {
        TextView tv_name;
        RelativeLayout re;
    }
}
