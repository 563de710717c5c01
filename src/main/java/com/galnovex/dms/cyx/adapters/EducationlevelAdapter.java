/*
 * List adapter over dictionary code entries that shows each entry's description. The row at
 * position checked is drawn larger and darker, while the rest stay smaller and grey. setChecked
 * moves that emphasis, and the list must be refreshed for the change to show.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.Dictdata_TCCodeBean;

import java.util.List;

public class EducationlevelAdapter extends BaseAdapter {
    private List<Dictdata_TCCodeBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts at 2, so before any setChecked call the third row is the emphasized one.
     */
    private int checked = 2;
    public void setChecked(int checked){
        this.checked = checked;
    };
    public EducationlevelAdapter( Context context, List<Dictdata_TCCodeBean> list){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

       // The holder is made only with a new view. Recycled views bring theirs back from the tag.
       if (convertView == null){
           vh = new ViewHolder();
           convertView = inflater.inflate(R.layout.education_level_item,null);
           vh.tv_txt = (TextView)convertView.findViewById(R.id.tv_txt);
           convertView.setTag(vh);
       }else {
           vh = (ViewHolder) convertView.getTag();
       }
        vh.tv_txt.setText(list.get(position).getCodeCnDesc());

        // Color and size are both set on every bind. setTextSize with a bare number uses sp, so
        // the checked row is 17sp and the others are 15sp.
        if (checked==position){
            vh.tv_txt.setTextColor(context.getResources().getColor(R.color.zeplin_dark));
            vh.tv_txt.setTextSize(17);
        }else {
            vh.tv_txt.setTextColor(context.getResources().getColor(R.color.color_C3C3C3));
            vh.tv_txt.setTextSize(15);
        }
        return convertView;
    }
private ViewHolder vh;
    class ViewHolder{
        TextView tv_txt;
    }
    public interface OnItemViewClickListener{
        void onClick(View view,int position);
    }
    private OnItemViewClickListener listener;
    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }
}
