/*
 * Shows appointment records found by a front-desk search in a RecyclerView, and narrows them by
 * customer name or phone number through a Filter. The constructor opens the "userinfo"
 * preferences. Each bind reads the stored currentRole from them, and only the Role.QTJD role with
 * fragmentType "0" fills a row, highlighting searchContent in the name and the phone. getFilter
 * lazily builds one NameFilter, which snapshots the list it first sees into mOriginalValues. On
 * publish it swaps data and refreshes, so getItemCount and binding follow the filtered list. Row
 * and confirm-button clicks go to one OnItemViewClickListener together with the bound position.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.MyAppointmentBean;
import com.galnovex.dms.cyx.constant.Role;
import com.galnovex.dms.cyx.utils.AppUtil;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.KeyWordUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;
import com.galnovex.dms.cyx.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class QiantaiSearchAdapter extends RecyclerView.Adapter<NeedToDoHolderTwo> implements View.OnClickListener, Filterable {

    private Context context;
    private LayoutInflater inflater;
    private List<MyAppointmentBean.DataBean.RecordsBean> data;
    private OnItemViewClickListener onItemClickListener;
    private String fragmentType;
    /**
     * Number passed to the dial and message actions in onClick for the tv_call and tv_im views.
     */
    private String phone;
    private SharedPreferences sp;
    private SharedPreferences.Editor  editor;
    private NameFilter nameFilter;   //自定义过滤器
    /**
     * Null until the first filtering pass. After that it holds the full list every later pass
     * searches, so a new prefix is matched against all records rather than the last result.
     */
    private ArrayList<MyAppointmentBean.DataBean.RecordsBean> mOriginalValues; // 原始数据集合
    /**
     * Guards the copies into and out of mOriginalValues, since performFiltering runs on the
     * Filter's worker thread while publishResults runs on the UI thread.
     */
    private final Object mLock = new Object();                                 // 加同步锁
    private long id;
    /**
     * Keyword highlighted in names and phones. It is fixed at construction and does not follow the
     * filter prefix.
     */
    private String searchContent;

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches click handlers only
     * when this listener is non-null.
     */
    public void setOnItemClickListener( OnItemViewClickListener onItemClickListener){

        this.onItemClickListener =onItemClickListener;


    }

    /**
     * The list is stored by reference, not copied, until publishResults replaces it with a
     * filtered list.
     */
    public QiantaiSearchAdapter(Context context, List<MyAppointmentBean.DataBean.RecordsBean> data, String fragmentType,String
                                searchContent) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.fragmentType=fragmentType;
        this.searchContent=searchContent;
        sp = context.getSharedPreferences("userinfo",
                Context.MODE_PRIVATE);
        editor = sp.edit();

    }

    @Override
    public NeedToDoHolderTwo onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes from the XML are not
        // applied to the row.
        View view = inflater.inflate(R.layout.need_to_do_item_qiantai, null);
        NeedToDoHolderTwo holder = new NeedToDoHolderTwo(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolderTwo holder, final int position) {

        // Content is set first and handlers second. A recycled holder keeps its old handlers
        // whenever the listener is null.
        setItemIsVisible(position,holder);

        if(onItemClickListener!=null){

          // position is captured at bind time and indexes the data list that is current at that
          // moment.
          holder.linearLayout.setOnClickListener(new View.OnClickListener() {
              @Override
              @SensorsDataInstrumented
              public void onClick(View v) {

                  // The row and the confirm button report to the same callback, so the receiver
                  // tells them apart by v.getId().
                  onItemClickListener.onClick(v,position);
                  SensorsDataAutoTrackHelper.trackViewOnClick(v);

              }
          });

            holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    onItemClickListener.onClick(v,position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // After filtering, this counts the filtered list, not the original records.
        return data.size();
    }

    /**
     * 设置是否可见
     * @param position
     * @param holder
     */
    private void setItemIsVisible(int position,NeedToDoHolderTwo holder){
        // Read on every bind with "" as the default. Any role other than Role.QTJD leaves the
        // holder's views as they were.
        String currentRole = sp.getString("currentRole", "");
        if (currentRole.equals(Role.QTJD)) {
            //前台接待
            holder.checkBox.setVisibility(View.GONE);
            setReceptItemState(position,holder);

        }

    }




    /**
     * Only fragmentType "0" fills the row. Every other type just hides tvTestDrive. fragmentType
     * must be non-null for the equals call.
     */
    private void setReceptItemState(int position,NeedToDoHolderTwo holder){

        holder.tvTestDrive.setVisibility(View.GONE);

        if(fragmentType.equals("0")) {
          // 新来宾  新增内容
            if (TextUtils.isEmpty(data.get(position).getGender())||data.get(position).getGender().equals("10021003")) {

                //性别
                holder.tvUserSex.setVisibility(View.GONE);

            } else if(data.get(position).getGender().equals("10021001")){
                //如果是男，显示男
                holder.tvUserSex.setVisibility(View.VISIBLE);
                // An empty gender or "10021003" hides the sex icon, and "10021001" or "10021002"
                // picks the male or female icon. Any other value leaves the icon's previous
                // visibility and background.
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);

            }else if (data.get(position).getGender().equals("10021002")){
                //如果是女，显示女
                holder.tvUserSex.setVisibility(View.VISIBLE);
                holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
            }
            // Only null gets the "暂无" placeholder. An empty name still goes through
            // toValidateString.
            if (data.get(position).getCustomerName() == null) {
                holder.tvUserName.setText("暂无");
            } else {
                //用户
                holder.tvUserName.setText(StringUtil.toValidateString(data.get(position).getCustomerName()));
            }

            // tvLikeCar and tv_time_sign serve as icon-only labels next to the phone number and
            // the adviser name.
            holder.tvLikeCar.setBackgroundResource(R.mipmap.icon_cell_telephone);

            holder.tvLikeCar.setText("");

            // Plain phone number. It is replaced by a highlighted span further down when the
            // number is non-empty.
            holder.tvLikeCarName.setText(data.get(position).getMobilePhone());

            holder.tv_time_sign.setText("");

            holder.tv_time_sign.setBackgroundResource(R.mipmap.icon_face_personal);

            //顾问
            if (!TextUtils.isEmpty(data.get(position).getAdviserName())) {
                holder.tvTimeCome.setText(data.get(position).getAdviserName());
            } else {
                holder.tvTimeCome.setText("");
            }



            //预约类型
            if(!TextUtils.isEmpty(data.get(position).getAppointmentType())){
                holder.tvUserState.setVisibility(View.VISIBLE);
                // Stored codes are turned into display names by a SqlLiteUtil lookup.
                holder.tvUserState.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getAppointmentType()));
            }else{
                holder.tvUserState.setVisibility(View.GONE);
            }

            //客户等级
            if (!TextUtils.isEmpty(data.get(position).getLEVEL())) {
                holder.tvUserLevel.setVisibility(View.VISIBLE);
                holder.tvUserLevel.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getLEVEL()));
                // The same view is passed as both background and text target, so one label gets
                // both its shape and its text colour.
                setLevelBG(holder.tvUserLevel,holder.tvUserLevel,data.get(position).getLEVEL());
            } else {
                holder.tvUserLevel.setVisibility(View.GONE);
            }

            holder.tv_insert_customer.setVisibility(View.GONE);//插入客户按钮
            holder.tv_leave_fenge.setVisibility(View.GONE);
            holder.ll_leave_time.setVisibility(View.GONE);
            holder.tv_item_state.setVisibility(View.GONE);
            // Made visible here first so the active-shop check below can either turn it into a
            // disabled label or hide it again.
            holder.tv_confirm.setVisibility(View.VISIBLE);
            holder.ll_time.setVisibility(View.VISIBLE);



            //到店时间
            if(!TextUtils.isEmpty(String.valueOf(data.get(position).getDate()))) {
                // The long timestamp is formatted as "yyyy-MM-dd HH:mm".
                holder.tv_arrive_time.setText(DateUtil.longToDateString(data.get(position).getDate(), "yyyy-MM-dd HH:mm"));
            }

            // When an active-shop code exists, the confirm button shows its name, unselected and
            // disabled. Without one the button is hidden.
            if(!TextUtils.isEmpty(data.get(position).getActiveshop())){
                holder.tv_confirm.setSelected(false);
                holder.tv_confirm.setText(SqlLiteUtil.getTcNameByCode(context, data.get(position).getActiveshop()));
                holder.tv_confirm.setEnabled(false);
            }else{
                holder.tv_confirm.setVisibility(View.GONE);
            }

            // Replaces the plain phone text with a span that colours the searchContent match in
            // zeplin_deep_sky_blue.
            if (!TextUtils.isEmpty(data.get(position).getMobilePhone()) && data.get(position).getMobilePhone().length() > 0) {
                //高亮显示的内容
                SpannableString spannableString = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(position).getMobilePhone(), searchContent, true);
                holder.tvLikeCarName.setText(spannableString);
            }

            // Overrides the name set above, whenever a non-empty name exists, with the highlighted
            // version.
            if (!TextUtils.isEmpty(data.get(position).getCustomerName()) && data.get(position).getCustomerName().length() > 0) {
                //高亮显示的内容
                SpannableString spannableString = KeyWordUtil.matcherSearchTitle(context.getResources().getColor(R.color.zeplin_deep_sky_blue), data.get(position).getCustomerName(), searchContent, true);
                holder.tvUserName.setText(spannableString);
            }

        }


    }

    /**
     * 等级背景
     * @param bg
     * @param txt
     * @param code
     */

    public void setLevelBG(TextView bg, TextView txt, String code) {
        // The code is translated to a level name first. "H", "A" and "B" get white text on their
        // own shape, "C" and "D" get color_level_tv, and anything else, including a null lookup,
        // gets the default shape. The literal-first equals keeps a null name from throwing.
        String level = SqlLiteUtil.getTcNameByCode(context, code);
        if ("H".equals(level)) {
            bg.setBackgroundResource(R.drawable.quality_shape_h);
            txt.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("A".equals(level)) {
            bg.setBackgroundResource(R.drawable.quality_shape_a);
            txt.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("B".equals(level)) {
            bg.setBackgroundResource(R.drawable.quality_shape_b);
            txt.setTextColor(context.getResources().getColor(R.color.white));
        } else if ("C".equals(level)) {
            bg.setBackgroundResource(R.drawable.quality_shape_c);
            txt.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else if ("D".equals(level)) {
            bg.setBackgroundResource(R.drawable.quality_shape_d);
            txt.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        } else {
            bg.setBackgroundResource(R.drawable.quality_shape);
            txt.setTextColor(context.getResources().getColor(R.color.color_level_tv));
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only tv_call and tv_im trigger an action. Any other id just falls through to tracking.
        switch (v.getId()){

            case R.id.tv_call :
                AppUtil.callDial(context,phone);
                break;
            case R.id.tv_im:

                AppUtil.sendMessageNoContent(context,phone);
                break;
        }

        // Runs after the switch, so every click is tracked whether or not it matched an id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface  OnItemViewClickListener{

        void onClick(View view, int position);
    }




    //-------- 查询--------
    @Override
    public Filter getFilter() {
        // Built on first request and reused, so mOriginalValues is shared across all filter runs.
        if (nameFilter == null) {
            nameFilter = new NameFilter();
        }
        return nameFilter;
    }

    /**
     * 自定义过滤器
     *
     */
    class NameFilter extends Filter {
        // 执行刷选
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            // 创建FilterResults对象
            FilterResults results = new FilterResults();
            // 若原始数据为空，则将当前数据拷贝给原始数据
            if (mOriginalValues == null) {
                // Snapshot of whatever data holds on the first filtering pass.
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<MyAppointmentBean.DataBean.RecordsBean>(data);
                }
            }
            // 若前缀为空，则返回原始数据
            if (prefix == null || prefix.length() == 0 || prefix.equals("") || TextUtils.isEmpty(prefix)) {
                ArrayList<MyAppointmentBean.DataBean.RecordsBean> list;
                synchronized (mLock) {
                    // An empty prefix returns a fresh copy of all originals, so publishing it
                    // never hands the adapter the snapshot list itself.
                    list = new ArrayList<MyAppointmentBean.DataBean.RecordsBean>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // 搜索前缀转小写
                String prefixString = prefix.toString().toLowerCase();
                // 获取原始数据集合
                ArrayList<MyAppointmentBean.DataBean.RecordsBean> values = mOriginalValues;
                // Sized to the full count because at most every record can match.
                int count = values.size();
                ArrayList<MyAppointmentBean.DataBean.RecordsBean> newValues = new ArrayList<MyAppointmentBean.DataBean.RecordsBean>(count);
                // 循环遍历原始数据集合找到过滤数据
                for (int i = 0; i < count; i++) {
                    MyAppointmentBean.DataBean.RecordsBean bean = values.get(i);
                    String filterResultCustomer=bean.getCustomerName();
                    String filterResultMoblie=bean.getMobilePhone();



                    // The name is matched case-insensitively and the mobile number as typed. For
                    // example, prefix "Li" becomes "li" and matches "Lily", while "138" matches
                    // any phone containing "138". A null field simply does not match.
                    if ((filterResultCustomer != null && filterResultCustomer.toLowerCase().contains(prefixString))
                            || (filterResultMoblie != null && filterResultMoblie.contains(prefixString))) {
                        newValues.add(bean);
                    }
                }
                // 重新赋值过滤后的数据
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            // Replaces data with the result list on the UI thread. The list given to the
            // constructor is no longer used for binding.
            data = (List<MyAppointmentBean.DataBean.RecordsBean>) results.values; // 赋值过滤后的数据
            notifyDataSetChanged(); // 刷新适配器
        }
    }

}
