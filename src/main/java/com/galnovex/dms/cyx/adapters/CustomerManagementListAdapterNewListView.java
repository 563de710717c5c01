/*
 * Binds customer records to the rows of a ListView, one row per record. getView reuses a row view
 * and the holder stored in its tag, then calls setDataToView. setDataToView fills the name, gender
 * icon, intent car, level badge, creation time, phone, clue status and check box state. Level and
 * clue-status codes are turned into display names through SqlLiteUtil, and setLevelBG colors the
 * badge. The record list and the managerAssignsVerify list are both read by the same position, so
 * they must be in the same order and managerAssignsVerify must be at least as long. Row taps and
 * check box taps both go to one OnItemViewClickListener.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.galnovex.dms.cyx.bean.CustomerManagementBean;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.Calendar;
import java.util.List;

public class CustomerManagementListAdapterNewListView extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied. getCount and every bind read it directly, so after the caller
     * changes the list it must refresh the adapter for the rows to follow.
     */
    private List<CustomerManagementBean.DataBean.RecordsBean> data;
    private LayoutInflater inflater;
    private OnItemViewClickListener listener;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Read on every bind, so a change takes effect only on rows bound afterwards.
     */
    private boolean checkBoxIsVisible;
    /**
     * Selection flags indexed like data. The isChoose value at a row's position drives that row's
     * check box selected state.
     */
    private List<ManagerAssign> managerAssignsVerify;

    /**
     * Must be called before rows are bound, because getView attaches click handlers only while a
     * listener is present.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    public CustomerManagementListAdapterNewListView(Context context, List<CustomerManagementBean.DataBean.RecordsBean> data, List<ManagerAssign> managerAssignsVerify){
        this.context = context;
        this.data = data;//数据
        this.managerAssignsVerify = managerAssignsVerify;
        inflater = LayoutInflater.from(context);
        sp = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = sp.edit();
    }


    /**
     * Most fields are written in both the present branch and the empty branch. This keeps a
     * recycled row from showing the previous record's text.
     */
    private void setDataToView(final int position, CustomerManagementHolder holder) {
        holder.tv_user_name.setText(data.get(position).getCustomerName());
        // The two codes paired with icon_male and icon_female show the icon. "10021003", "0" or an
        // empty value hide the view.
        if (!TextUtils.isEmpty(data.get(position).getGender())) {
            if (data.get(position).getGender().equals("10021001")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_male);
            } else if (data.get(position).getGender().equals("10021002")) {
                holder.tv_user_sex.setVisibility(View.VISIBLE);
                holder.tv_user_sex.setBackgroundResource(R.mipmap.icon_female);
            } else if (data.get(position).getGender().equals("10021003") || TextUtils.isEmpty(data.get(position).getGender()) || data.get(position).getGender().equals("0")) {
                holder.tv_user_sex.setVisibility(View.GONE);
            }
        } else {
            holder.tv_user_sex.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.get(position).getIntentCarName())) {
            holder.tv_like_car_name.setText(data.get(position).getIntentCarName());
        }else {
            holder.tv_like_car_name.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getIntentLevel())) {
            // The "级" is removed from the displayed text. setLevelBG looks the code up again
            // and strips it too before matching.
            holder.tv_user_level.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getIntentLevel()).replace("级", ""));
            setLevelBG(holder.tv_user_level, holder.tv_user_level, data.get(position).getIntentLevel());
        } else {
            // With no intent level, the badge goes back to the plain shape and level text color.
            // This clears any H, A or B styling left on a reused row.
            holder.tv_user_level.setText("");
            holder.tv_user_level.setBackgroundResource(R.drawable.quality_shape);
            holder.tv_user_level.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }

        if (!TextUtils.isEmpty(data.get(position).getLevel())) {
            holder.tv_level.setText(data.get(position).getLevel());
        }else {
            holder.tv_level.setText("");
        }


        // createdAt is read as epoch milliseconds by Long.parseLong. A non-numeric value throws
        // NumberFormatException and the row cannot be bound.
        if (!TextUtils.isEmpty(data.get(position).getCreatedAt())) {

            Calendar calendar = Calendar.getInstance();
            String createdDay = DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd");

            // created today: time only; this year: month, day and time; otherwise the full date
            if (createdDay.equals(DateUtil.longToDateString(calendar.getTimeInMillis(), "yyyy-MM-dd"))) {
                holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "HH:mm"));
            } else {
                // Despite the variable name, only the four-digit year string is parsed here. It is
                // then compared with the current year taken from the same Calendar.
                int yyyyMM = Integer.parseInt(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy"));
                if(calendar.get(Calendar.YEAR) == yyyyMM){
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "MM-dd HH:mm"));
                }else {
                    holder.tv_test_drive.setText(DateUtil.longToDateString(Long.parseLong(data.get(position).getCreatedAt()), "yyyy-MM-dd HH:mm"));
                }
            }
        } else {
            holder.tv_test_drive.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getMobilePhone())) {
            holder.tv_phone.setText(data.get(position).getMobilePhone());
        }else {
            holder.tv_phone.setText("");
        }

        // The adviser section is hidden on every row of this list.
        holder.ll_adviser_name_layout.setVisibility(View.GONE);
        if (checkBoxIsVisible) {
            holder.check_box.setVisibility(View.VISIBLE);
        } else {
            holder.check_box.setVisibility(View.GONE);
        }
        // The selected state comes from managerAssignsVerify at the same index. If that list is
        // shorter than data, this throws IndexOutOfBoundsException.
        if (managerAssignsVerify.get(position).isChoose()) {
            holder.check_box.setSelected(true);
        } else {
            holder.check_box.setSelected(false);
        }
        // The status is stored as a code and shown by the name that SqlLiteUtil returns for it.
        if (!TextUtils.isEmpty(data.get(position).getClueStatus())) {
            holder.tv_clue_state.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getClueStatus()));
        }else {
            holder.tv_clue_state.setText("");
        }
    }

    // background and text color by intent level name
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
     * Only stores the flag. The caller must refresh the list before the check boxes appear or
     * disappear.
     */
    public void setCheckBoxIsVisible(boolean checkBoxIsVisible) {
        this.checkBoxIsVisible = checkBoxIsVisible;
    }

    @Override
    public int getCount() {
        // The row count follows data alone, not managerAssignsVerify.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View mView = view;
        CustomerManagementHolder holder;
        // A new row inflates the layout and caches its child views in a holder stored as the
        // view's tag. A reused row gets the holder back from the tag and skips the findViewById
        // lookups.
        if (mView == null) {
            holder = new CustomerManagementHolder();
            // Inflated with a null parent, so the root layout params in the XML are not applied
            // against the ListView.
            mView = inflater.inflate(R.layout.item_customer_management_new, null);
            holder.tv_user_name = (TextView) mView.findViewById(R.id.tv_user_name);
            holder.tv_user_sex = (TextView) mView.findViewById(R.id.tv_user_sex);
            holder.tv_user_level = (TextView) mView.findViewById(R.id.tv_user_level);
            holder.tv_level = (TextView) mView.findViewById(R.id.tv_level);
            holder.tv_like_car = (TextView) mView.findViewById(R.id.tv_like_car);
            holder.tv_like_car_name = (TextView) mView.findViewById(R.id.tv_like_car_name);
            holder.tv_test_drive = (TextView) mView.findViewById(R.id.tv_test_drive);
            holder.tv_adviser_name = (TextView) mView.findViewById(R.id.tv_adviser_name);
            holder.linearLayout = (LinearLayout) mView.findViewById(R.id.linear);
            holder.check_box = (TextView) mView.findViewById(R.id.check_box);
            holder.tv_phone = (TextView) mView.findViewById(R.id.tv_phone);
            holder.tv_clue_state = (TextView) mView.findViewById(R.id.tv_clue_state);
            holder.ll_adviser_name_layout = (LinearLayout) mView.findViewById(R.id.ll_adviser_name_layout);

            mView.setTag(holder);
        } else {
            holder = (CustomerManagementHolder) mView.getTag();
        }
        //拿到的数据
        setDataToView(position, holder);

        //数据点击
        if (listener != null) {
            // Handlers are created on each bind so they capture the position now shown. The
            // handler a reused row had from its earlier record is replaced.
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
            //线索分配选择框
            holder.check_box.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Sends the same position through the same callback as a row tap. The listener
                    // must tell the two apart by the view it receives.
                    listener.onClick(view, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        return mView;
    }

    /**
     * Cached child views of one row, stored as the row view's tag so rebinding needs no lookups.
     */
    class CustomerManagementHolder {

        public LinearLayout linearLayout;
        //客户姓名
        public TextView tv_user_name;
        //性别
        public TextView tv_user_sex;
        //客户等级
        public TextView tv_user_level;

        public TextView tv_level;
        //意向车型
        public TextView tv_like_car;
        //意向车型-具体
        public TextView tv_like_car_name;
        //试驾
        public TextView tv_test_drive;
        //顾问名称
        public TextView tv_adviser_name;

        public TextView tv_phone;

        public TextView check_box;

        public TextView tv_clue_state;

        public LinearLayout ll_adviser_name_layout;

    }

    //定义一个接口
    public interface OnItemViewClickListener {
        /**
         * Receives the tapped view, either the row layout or the check box, and the position of
         * its record in data.
         */
        void onClick(View view, int position);
    }
}
