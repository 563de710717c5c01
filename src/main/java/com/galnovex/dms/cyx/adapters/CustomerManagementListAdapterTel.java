/*
 * Binds telephone-manager clue records to the rows of a ListView. getView reuses rows through a
 * holder stored in the view tag, then calls setDataToView. setDataToView fills the name, gender
 * icon, intent car, level badge, creation time, consultant name, phone, clue status and check box
 * state. The level badge falls back to the temperature name. Whether the consultant is shown
 * depends on the role stored in "userinfo" preferences. Name and phone are finally rewritten with
 * searchContent highlighted through KeyWordUtil. The records and managerAssignsVerify are read by
 * the same position, and only row taps reach the click listener.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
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
import com.galnovex.dms.cyx.TelManagerCustomerManagementActivity;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.TelManagerClueListBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyWordUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerManagementListAdapterTel extends BaseAdapter {

    private Context context;
    /**
     * Held by reference. The caller must refresh the adapter after changing it, because getCount
     * and every bind read it directly.
     */
    private List<TelManagerClueListBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    private OnItemViewClickListener listener;
    /**
     * Read on every bind for "currentRole", which decides whether the consultant name is shown.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private boolean checkBoxIsVisible;
    /**
     * Set in the constructor and passed to KeyWordUtil for both name and phone on every bind.
     */
    private String searchContent;
    /**
     * Selection flags indexed like data. It must be at least as long as data, or binding the row
     * throws IndexOutOfBoundsException.
     */
    private List<ManagerAssign> managerAssignsVerify;
    public TelManagerCustomerManagementActivity.AllCheckListener allCheckListener;

    /**
     * Must be set before rows are bound, since getView attaches the row handler only while a
     * listener is present.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public CustomerManagementListAdapterTel(Context context, List<TelManagerClueListBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify, String searchContent,TelManagerCustomerManagementActivity.AllCheckListener allCheckListener) {
        this.context = context;
        this.data = data;//数据
        this.managerAssignsVerify = managerAssignsVerify;
        this.allCheckListener = allCheckListener;
        this.searchContent = searchContent;
        inflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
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
    public long getItemId(int position) {
        // Ids are positions, not stable record keys.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View mView = view;
        CustomerManagementHolder holder;
        // A new row inflates the tel layout and caches its views in a holder set as the tag. A
        // reused row takes the holder back from the tag.
        if (mView == null) {
            holder = new CustomerManagementHolder();
            // Inflated with a null parent, so the root layout params from the XML are not applied
            // against the ListView.
            mView = inflater.inflate(R.layout.item_customer_management_new_tel, null);
            holder.tv_user_name = (TextView) mView.findViewById(R.id.tv_user_name);
            holder.tv_user_sex = (TextView) mView.findViewById(R.id.tv_user_sex);
            holder.tv_user_level = (TextView) mView.findViewById(R.id.tv_user_level);
            holder.tv_like_car = (TextView) mView.findViewById(R.id.tv_like_car);
            holder.tv_like_car_name = (TextView) mView.findViewById(R.id.tv_like_car_name);
            holder.tv_test_drive = (TextView) mView.findViewById(R.id.tv_test_drive);
            holder.tv_adviser_name = (TextView) mView.findViewById(R.id.tv_adviser_name);
            holder.linearLayout = (LinearLayout) mView.findViewById(R.id.linear);
            holder.check_box = (TextView) mView.findViewById(R.id.check_box);
            holder.tv_phone = (TextView) mView.findViewById(R.id.tv_phone);
            holder.tv_clue_state = (TextView) mView.findViewById(R.id.tv_clue_state);

            mView.setTag(holder);
        } else {
            holder = (CustomerManagementHolder) mView.getTag();
        }

        setDataToView(position, holder);

        if (listener != null) {
            // A new handler is built on each bind so the captured position matches the record now
            // shown. Only the row layout is wired; the check box gets no handler here.
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onClick(v, position);
                    // After the listener runs, the click is reported to the Sensors Data analytics
                    // SDK.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        return mView;
    }

    /**
     * The steps run in a fixed order. Name and phone are first set as plain text and are
     * overwritten with highlighted text at the end, so the highlighting must stay after the plain
     * assignments.
     */
    private void setDataToView(final int position, CustomerManagementHolder holder) {
        holder.tv_user_name.setText(data.get(position).getCustomerName());
        // The codes paired with icon_male and icon_female show the icon. "10021003" or an empty
        // value hide the view.
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            if (data.get(position).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(position).getGender().equals("10021003") || TextUtils.isEmpty(data.get(position).getGender())) {
                holder.tv_user_sex.setVisibility(View.GONE);
            }
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(position).getIntentCarName());
        } else {
            holder.tv_like_car_name.setText("");
        }

        // The intent level has priority. Without it, the temperature code's name is shown as
        // returned, with no "级" removed, on the plain shape. With neither, the text is cleared and
        // the plain style is restored.
        if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("级", ""));
            setLevelBG(holder.tv_user_level, holder.tv_user_level, data.get(position).getIntentLevel());
        } else if (!TextUtils.isEmpty(data.get(position).getTemperature())) {
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getTemperature()));
            holder.tv_user_level.setBackgroundResource(R.drawable.quality_shape);
            holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            holder.tv_user_level.setText("");
            holder.tv_user_level.setBackgroundResource(R.drawable.quality_shape);
            holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }

        // createdAt is parsed as epoch milliseconds. A non-numeric value makes Long.parseLong
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {
            Calendar calendar = Calendar.getInstance();
            String createdDay = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd");
            // created today: time only; this year: month, day and time; otherwise the full date
            if (createdDay.equals(DateUtil.longToDateString(calendar.getTimeInMillis(), "yyyy-MM-dd"))) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "HH:mm"));
            } else {
                // Despite its name, yyyyMM holds only the parsed year. It is compared with the
                // current calendar year to choose between the month-day format and the full-date
                // format.
                int yyyyMM = Integer.parseInt(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy"));
                if (calendar.get(Calendar.YEAR) == yyyyMM) {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "MM-dd HH:mm"));
                } else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
                }
            }
        } else {
            holder.tv_test_drive.setText("");
        }


        // When the stored role equals Role.ZTGW, the consultant view is INVISIBLE, so it still
        // takes its space in the layout. Otherwise it shows the consultant name or empty text.
        if (sp.getString("currentRole", "").equals(Role.ZTGW)) {
            holder.tv_adviser_name.setVisibility(View.INVISIBLE);
            holder.tv_adviser_name.setText("");
        } else {
            holder.tv_adviser_name.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getCurrentConsultantName())) {
                holder.tv_adviser_name.setText(data.get(position).getCurrentConsultantName());
            } else {
                holder.tv_adviser_name.setText("");
            }
        }

        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            holder.tv_phone.setText(data.get(position).getMobilePhone());
        } else {
            holder.tv_phone.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getClueStatus())) {
            // The status code is shown by the name SqlLiteUtil returns for it, in orange.
            holder.tv_clue_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getClueStatus()));
            holder.tv_clue_state.setTextColor(context.getResources().getColor(R.color.orange_F57C40));
        } else {
            holder.tv_clue_state.setText("");
        }


        // Visibility follows the shared flag, which setCheckBoxIsVisible sets. The selected state
        // below follows the matching managerAssignsVerify entry.
        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        if (managerAssignsVerify.get(position).isChoose()) {
            holder.check_box.setSelected(true);
        } else {
            holder.check_box.setSelected(false);
        }

        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())){
            if (data.get(position).getMobilePhone().length()>0){
                // Passes the deep-sky-blue color, the phone, searchContent and true to
                // KeyWordUtil.matcherSearchTitle. The returned SpannableString replaces the plain
                // phone text set earlier.
                SpannableString matcherSearchTitle = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(position).getMobilePhone(), searchContent, true);
                holder.tv_phone.setText(matcherSearchTitle);
            }
        }

        if (!TextUtils.isEmpty(data.get(position).getCustomerName())){
            if (data.get(position).getCustomerName().length()>0){
                // Same as for the phone: the returned SpannableString replaces the plain customer
                // name set at the start of this method.
                SpannableString matcherSearchTitle = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(position).getCustomerName(), searchContent, true);
                holder.tv_user_name.setText(matcherSearchTitle);
            }
        }
    }

    /**
     * Takes two views, one for the background and one for the text color. The only caller here
     * passes the same badge view for both.
     */
    public void setLevelBG(TextView textView, TextView tvT, String code) {
        // Matching is on the name returned for the code, with "级" dropped. H, A and B get white
        // text, C and D get the level color, and anything else, including null, gets the plain shape.
        String tcNameByCode = SqlLiteUtil.getTcNameByCode(context, code).replace("级", "");
        if ("H".equals(tcNameByCode)) {
            textView.setBackgroundResource(R.drawable.quality_shape_h);
            tvT.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(tcNameByCode)) {
            textView.setBackgroundResource(R.drawable.quality_shape_a);
            tvT.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(tcNameByCode)) {
            textView.setBackgroundResource(R.drawable.quality_shape_b);
            tvT.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(tcNameByCode)) {
            textView.setBackgroundResource(R.drawable.quality_shape_c);
            tvT.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(tcNameByCode)) {
            textView.setBackgroundResource(R.drawable.quality_shape_d);
            tvT.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            textView.setBackgroundResource(R.drawable.quality_shape);
            tvT.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }

    }

    /**
     * Only stores the flag. Rows change when they are next bound, for example after the caller
     * refreshes the adapter.
     */
    public void setCheckBoxIsVisible(boolean checkBoxIsVisible) {
        this.checkBoxIsVisible = checkBoxIsVisible;
    }

    /**
     * Cached child views of one row. Its private fields are still reachable from the enclosing
     * adapter, because this is an inner class.
     */
    class CustomerManagementHolder {

        public LinearLayout linearLayout;
        public TextView check_box;
        //客户姓名
        public TextView tv_user_name;
        //性别
        public TextView tv_user_sex;
        //客户等级
        public TextView tv_user_level;

        //意向车型
        public TextView tv_like_car;
        //意向车型-具体
        public TextView tv_like_car_name;
        //试驾
        public TextView tv_test_drive;
        //顾问名称
        private TextView tv_adviser_name;

        private TextView tv_phone;

        private TextView tv_clue_state;


    }

    //定义一个接口
    public interface OnItemViewClickListener {
        /**
         * Receives the tapped row layout and the position of its record in data.
         */
        void onClick(View view, int position);
    }
}
