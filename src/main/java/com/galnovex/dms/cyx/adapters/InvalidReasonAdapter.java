/*
 * Shows invalid-reason records as a single-choice list, with each row showing getBasedataName. The
 * row at position checked shows the check image and blue text; every other row hides the image and
 * uses dark text. A null list gives zero rows. Selection is set from outside with setChecked, and
 * the list must then be refreshed for the new highlight to appear.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.InvalidReasonBean;

import java.util.List;

/**
 * 描述：无效原因 adapter
 */

public class InvalidReasonAdapter extends BaseAdapter {

    private Context context;
    private List<InvalidReasonBean.DataBean.RecordsBean> jsonList; // 无效原因数组json
    /**
     * A shared field that every getView call overwrites, so it only ever holds the holder of the
     * row bound most recently.
     */
    ViewHolder vh = null;
    private int checked = -1;//记录选中的条目

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public InvalidReasonAdapter(Context context, List<InvalidReasonBean.DataBean.RecordsBean> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return jsonList != null ? jsonList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return jsonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    // 条目点击回调接口
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }

    private OnItemViewClickListener onItemClickListener;    // 声明接口对象

    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener; // 打开属性入口
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // This new holder is used only when a view is inflated; for a recycled view it is replaced
        // by the holder from the tag.
        vh = new ViewHolder();
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.test_drive_cancel_reason_item, null);
            vh.popup_first_tv_key = view.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right = view.findViewById(R.id.popup_first_img_right);
            vh.ll_item = view.findViewById(R.id.ll_item);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }
        vh.popup_first_tv_key.setText(jsonList.get(position).getBasedataName());
        // Both branches set image visibility and text colour, so a recycled row never keeps
        // another row's checked look.
        if(checked == position) {    // 根据选中状态 改变字体颜色
            vh.popup_first_img_right.setVisibility(View.VISIBLE);
            vh.popup_first_tv_key.setTextColor(view.getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else {
            vh.popup_first_img_right.setVisibility(View.GONE);
            vh.popup_first_tv_key.setTextColor(view.getResources().getColor(R.color.zeplin_dark));
        }
        return view;
    }

    class ViewHolder{
        TextView popup_first_tv_key;
        ImageView popup_first_img_right;
        LinearLayout ll_item;
    }
}
