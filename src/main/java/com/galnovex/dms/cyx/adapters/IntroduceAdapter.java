/*
 * Renders customer rows showing name, phone, gender icon, birthday and certificate number. The
 * search keyword is highlighted inside the phone and certificate-number texts through KeyWordUtil.
 * Row views are recycled, with a ViewHolder stored in each view's tag so the child lookups run
 * only when a view is first inflated. A click on a row's container goes to the
 * OnItemViewClickListener with the row position and is then reported to Sensors Data
 * auto-tracking. getView attaches that handler only when a listener is already set, so the
 * listener should be set before the list is shown.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.IndroduceBean;
import com.galnovex.dms.cyx.utils.KeyWordUtil;

import java.util.List;

public class IntroduceAdapter extends BaseAdapter {
    private Context context;
    private List<IndroduceBean.DataBean> list;
    /**
     * Fixed at construction with no setter, so highlighting a different search term needs a new
     * adapter.
     */
    private String keyword;
    private LayoutInflater inflater;

    public IntroduceAdapter(Context context, List<IndroduceBean.DataBean> list, String keyword) {
        this.context = context;
        this.list = list;
        this.keyword = keyword;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.introduce_item, null);
            holder = new ViewHolder();
            holder.tv_user_name = convertView.findViewById(R.id.tv_user_name);
            holder.tv_phone = convertView.findViewById(R.id.tv_phone);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.img_sex = convertView.findViewById(R.id.img_sex);
            holder.tv_id_introduce = convertView.findViewById(R.id.tv_id_introduce);
            holder.ll_item_introduce = convertView.findViewById(R.id.ll_item_introduce);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Plain phone text is set first; when the number is non-empty, the highlighted version set
        // further down replaces it.
        holder.tv_user_name.setText(list.get(position).getCustomerName());
        holder.tv_phone.setText(list.get(position).getMobilePhone());
        // Only these two fixed gender codes change the icon background; any other value leaves the
        // icon as it is.
        if (list.get(position).getGender().equals("10021001")) {
            holder.img_sex.setBackgroundResource(R.mipmap.icon_male);
        } else if (list.get(position).getGender().equals("10021002")) {
            holder.img_sex.setBackgroundResource(R.mipmap.icon_female);
        }
        if (!TextUtils.isEmpty(list.get(position).getBirthday())) {
            holder.tv_date.setText(list.get(position).getBirthday());
        } else {
            // Cleared explicitly, because a recycled view would otherwise keep the previous
            // customer's birthday.
            holder.tv_date.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getCertificateNo())) {
            holder.tv_id_introduce.setText(list.get(position).getCertificateNo());
        } else {
            holder.tv_id_introduce.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getMobilePhone())) {
            if (list.get(position).getMobilePhone().length() > 0) {
                // The highlight colour is read from resources on every bind, and the
                // SpannableString that KeyWordUtil returns overwrites the plain phone text.
                SpannableString orange = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), list.get(position).getMobilePhone(),
                        keyword, true);
                holder.tv_phone.setText(orange);
            }
        }
        if (!TextUtils.isEmpty(list.get(position).getCertificateNo())) {
            if (list.get(position).getCertificateNo().length() > 0) {
                // The certificate number gets the same treatment as the phone: its highlighted
                // span replaces the plain text set above.
                SpannableString orange = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), list.get(position).getCertificateNo(),
                        keyword, true);
                holder.tv_id_introduce.setText(orange);
            }
        }
        // A fresh handler is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        if (null != listener) {
            holder.ll_item_introduce.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    // Tracking runs after the callback, so the listener's own work happens before
                    // the click is recorded.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_user_name;
        TextView tv_phone;
        ImageView img_sex;
        TextView tv_date;
        TextView tv_id_introduce;
        LinearLayout ll_item_introduce;
    }

    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handler.
     */
    private OnItemViewClickListener listener;

    public interface OnItemViewClickListener {
        void onClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

}
