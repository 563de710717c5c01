/*
 * Supplies rows to a list widget from a list of PopListBean entries. Each row shows the entry's
 * name and is highlighted when the entry's isType flag is true. getView reuses recycled row views
 * by keeping a ViewHolder in each view's tag, so the findViewById lookups run only when a new row
 * is inflated. Highlighting lives in the beans themselves: to change it, update isType on the
 * entries and refresh the adapter.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.PopListBean;

import java.util.List;

public class CustomerManagementLevelsAdapterNew extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<PopListBean> data;
    ViewHolder vh = null;
    private int checked=-1;

    public void setChecked(int checked) {this.checked = checked;
    }

    public CustomerManagementLevelsAdapterNew(Context context, List<PopListBean> data, String fragmentType) {
        this.context = context;
        this.data = data;
        this.fragmentType=fragmentType;
        inflater = LayoutInflater.from(context);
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

        // The position doubles as the id, so an id is not stable when entries are inserted or
        // removed.
        return position;

    }
    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // A null convertView means no recycled view is available. The new view stores its holder
        // as a tag so that the else branch can cast it back on reuse.
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.sales_name_item, null);
            vh.tv_name = convertView.findViewById(R.id.tv_name);
            vh.re = convertView.findViewById(R.id.re);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.tv_name.setText(data.get(position).getName());
        // A highlighted row is both selected, which lets selector drawables and colours react, and
        // bold. The else branch resets both so a recycled view does not keep the highlight.
        if (data.get(position).isType()){
            vh.tv_name.setSelected(true);
            vh.tv_name.setTypeface(Typeface.DEFAULT_BOLD);
        }else {
            vh.tv_name.setSelected(false);
            vh.tv_name.setTypeface(Typeface.DEFAULT);
        }
        return convertView;
    }
    class ViewHolder {
        TextView tv_name;
        RelativeLayout re;
    }
    private String fragmentType;
    private String isCome;

}
