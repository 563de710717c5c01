/*
 * Fills each audit row from a ManagerVerifyBean record, reusing the clue row layout for other
 * content. The status slot carries the application type, looked up by code in the local dictionary
 * through the stored context; the call slot carries the consultant's name and the leave slot the
 * reason. The caller's managerAssignsVerify list object is kept, so ticks the screen changes there
 * show on the next bind; getItemCount follows data only.
 */
package com.galnovex.dms.cyx.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.bean.ManagerAssign;
import com.galnovex.dms.cyx.bean.ManagerVerifyBean;
import com.galnovex.dms.cyx.holder.NeedToDoHolder;
import com.galnovex.dms.cyx.utils.DateUtil;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.List;

/**
 * Sales manager's defeat/invalid audit list (need_to_do_item rows with a checkbox): customer,
 * application type, consultant, intended car, reason and application time. The tick of row i is
 * managerAssignsVerify.get(i); row and checkbox taps go to the one listener.
 */
public class NeedToDoFragmentManagerVerifyAdapter extends RecyclerView.Adapter<NeedToDoHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ManagerVerifyBean.DataBean.RecordsBean> data;
    private String fragmentType;
    private List<ManagerAssign> managerAssignsVerify;
    private OnItemViewClickListener onItemClickListener;
    /**
     * Whether "select all" is on; the rows follow managerAssignsVerify, which the screen updates.
     */
    private boolean checkBoxState;

    public NeedToDoFragmentManagerVerifyAdapter(Context context, List<ManagerVerifyBean.DataBean.RecordsBean> data,
                                                String fragmentType, List<ManagerAssign> managerAssignsVerify) {
        this.context = context;
        this.data = data;
        this.fragmentType = fragmentType;
        this.managerAssignsVerify = managerAssignsVerify;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Set this before binding; handlers are attached only to rows bound while a listener is
     * present.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCheckBoxState(boolean checkBoxState) {
        this.checkBoxState = checkBoxState;
    }

    @Override
    public NeedToDoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same need_to_do_item layout as the clue list; each bind sets the visibility of the parts
        // it uses or hides.
        View view = inflater.inflate(R.layout.need_to_do_item, parent, false);
        return new NeedToDoHolder(view);
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolder holder, final int position) {
        ManagerVerifyBean.DataBean.RecordsBean bean = data.get(position);
        holder.checkBox.setVisibility(View.VISIBLE);
        // Written on every bind because holders are recycled; positions past the end of
        // managerAssignsVerify show unchecked.
        holder.checkBox.setChecked(position < managerAssignsVerify.size() && managerAssignsVerify.get(position).isChoose());
        holder.tvUserName.setText(TextUtils.isEmpty(bean.getCustomerName()) ? "暂无" : bean.getCustomerName());
        // Any returned value becomes text; only the two gender codes below show an icon, so null,
        // which becomes 'null', hides it.
        String gender = String.valueOf(bean.getGender());
        if ("10021001".equals(gender)) {
            holder.tvUserSex.setVisibility(View.VISIBLE);
            holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(gender)) {
            holder.tvUserSex.setVisibility(View.VISIBLE);
            holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
        } else {
            holder.tvUserSex.setVisibility(View.GONE);
        }
        // The application type (defeat or invalid) by its dictionary name.
        String defeatType = String.valueOf(bean.getDefeatType());
        holder.tvUserState.setText(SqlLiteUtil.getTcNameByCode(context, defeatType));
        // This list never shows an intent level.
        holder.tvUserLevel.setVisibility(View.GONE);
        holder.tvLikeCar.setText("意向车型");
        holder.tvLikeCarName.setText(TextUtils.isEmpty(bean.getInteCarType()) ? "暂无" : bean.getInteCarType());
        holder.tv_time_sign.setText("申请时间");
        // applyDate holds epoch milliseconds as text; a non-empty value that is not all digits
        // makes Long.parseLong throw NumberFormatException while binding.
        if (TextUtils.isEmpty(bean.getApplyDate())) {
            holder.tvTimeCome.setText("暂无");
        } else {
            holder.tvTimeCome.setText(DateUtil.longToDateString(Long.parseLong(bean.getApplyDate()), "yyyy-MM-dd HH:mm"));
        }
        // The consultant who applied, in the call column as on the reception rows.
        holder.ll_call.setVisibility(View.VISIBLE);
        // Only the call text is used: the IM button is hidden.
        holder.tvIm.setVisibility(View.GONE);
        holder.tvCall.setVisibility(View.VISIBLE);
        holder.tvCall.setText(TextUtils.isEmpty(bean.getConsult()) ? "" : bean.getConsult());
        // Resource id 0 removes the view's background, so the name reads as plain text rather than
        // as a call button.
        holder.tvCall.setBackgroundResource(0);
        holder.tvTestDrive.setVisibility(View.GONE);
        // The leave row carries the reason.
        if (TextUtils.isEmpty(bean.getReason())) {
            holder.ll_leave.setVisibility(View.GONE);
        } else {
            holder.ll_leave.setVisibility(View.VISIBLE);
            holder.tv_leave_sign.setText("原因");
            holder.tv_leave_time.setText(bean.getReason());
        }

        if (onItemClickListener != null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The position is fixed at bind time, so rows must be rebound after the data
                    // changes.
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            holder.linearLayout.setOnClickListener(listener);
            holder.checkBox.setOnClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the tapped view (row layout or checkbox) and the row's bind-time position.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }
}
