/*
 * Lists defeat reasons by their description in a popup list, showing a right-hand icon for some
 * kinds of reason and colouring the row at the checked position. setChecked only stores the
 * position; the caller has to refresh the adapter for the new colour to appear.
 */
package com.galnovex.dms.cyx.ss.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.ss.bean.DefeatReasonBean;

import java.util.List;

public class PopupFirstAdapter extends BaseAdapter {
    private Context context;
    private List<DefeatReasonBean> jsonList;
    private int checked = -1;

    public PopupFirstAdapter(Context context, List<DefeatReasonBean> jsonList) {
        this.context = context;
        this.jsonList = jsonList;
    }

    /**
     * Shared by every getView call and overwritten each time, so it only holds the row being bound
     * at that moment.
     */
    ViewHolder vh = null;

    public void setChecked(int position) {
        this.checked = position;
    }

    @Override
    public int getCount() {
        return jsonList != null ? jsonList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return jsonList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        // A new holder is built on every call, but for a recycled row it is replaced by the one
        // kept in the tag.
        vh = new ViewHolder();
        View view = convertView;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.popup_first, null);
            vh.popup_first_tv_key = (TextView) view.findViewById(R.id.popup_first_tv_key);
            vh.popup_first_img_right = (ImageView) view.findViewById(R.id.popup_first_img_right);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.popup_first_tv_key.setText(jsonList.get(i).getDrDesc());
        int grade = jsonList.get(i).getKind();
        // Kinds 1 and 3 show the icon and kinds 0, 2 and 10 hide it; any other kind keeps whatever
        // visibility the recycled row had.
        if (grade == 0) {
            vh.popup_first_img_right.setVisibility(View.GONE);
        } else if (1 == grade) {
            vh.popup_first_img_right.setVisibility(View.VISIBLE);
        } else if (2 == grade) {
            vh.popup_first_img_right.setVisibility(View.GONE);
        } else if (3 == grade) {
            vh.popup_first_img_right.setVisibility(View.VISIBLE);
        } else if (10 == grade) {
            vh.popup_first_img_right.setVisibility(View.GONE);
        }

        // With checked at its initial -1 no row matches, so every row uses the normal colour.
        if (checked == i) {
            vh.popup_first_tv_key.setTextColor(context.getResources().getColor(R.color.zeplin_deep_sky_blue));
        } else {
            vh.popup_first_tv_key.setTextColor(context.getResources().getColor(R.color.popup_first_text));
        }


        return view;
    }

    class ViewHolder {
        TextView popup_first_tv_key;
        ImageView popup_first_img_right;
    }
}
