/*
 * Fills each clue row from a RecordsBean. onBindViewHolder writes the name, gender icon, intent
 * level, clue source, intended car and creation time, hides the test-drive, call and leave parts
 * these rows don't use, and then hooks the click listener. The adapter keeps the caller's
 * managerAssigns list object itself, so ticks the screen changes there appear on the next bind;
 * the item count comes from data alone.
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
import com.galnovex.dms.cyx.bean.ManagerClueListBean;
import com.galnovex.dms.cyx.holder.NeedToDoHolder;
import com.galnovex.dms.cyx.utils.DateUtil;

import java.util.List;

/**
 * Sales manager's clue-assignment list (need_to_do_item rows with a checkbox). The tick of row i
 * is managerAssigns.get(i); the screen flips it when the checkbox reports a click. Row and
 * checkbox taps both go to the one listener, told apart by the view's id.
 */
public class NeedToDoFragmentManagerAdapter extends RecyclerView.Adapter<NeedToDoHolder> {
    private LayoutInflater inflater;
    /**
     * Row source; getItemCount follows its size, not the size of managerAssigns.
     */
    private List<ManagerClueListBean.DataBean.RecordsBean> data;
    private String fragmentType;
    private List<ManagerAssign> managerAssigns;
    private OnItemViewClickListener onItemClickListener;
    /**
     * Whether "select all" is on; the rows follow managerAssigns, which the screen updates too.
     */
    private boolean checkBoxState;

    public NeedToDoFragmentManagerAdapter(Context context, List<ManagerClueListBean.DataBean.RecordsBean> data,
                                          String fragmentType, List<ManagerAssign> managerAssigns) {
        this.data = data;
        this.fragmentType = fragmentType;
        this.managerAssigns = managerAssigns;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Set this before rows are bound: handlers are attached only during binding, so rows bound
     * earlier get no clicks until they are rebound.
     */
    public void setOnItemClickListener(OnItemViewClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setCheckBoxState(boolean checkBoxState) {
        this.checkBoxState = checkBoxState;
    }

    @Override
    public NeedToDoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself while the parent still supplies
        // its layout params.
        View view = inflater.inflate(R.layout.need_to_do_item, parent, false);
        return new NeedToDoHolder(view);
    }

    @Override
    public void onBindViewHolder(final NeedToDoHolder holder, final int position) {
        ManagerClueListBean.DataBean.RecordsBean bean = data.get(position);
        holder.checkBox.setVisibility(View.VISIBLE);
        // The checked state is written on every bind because holders are recycled; a position past
        // the end of managerAssigns shows unchecked, e.g. row 4 when there are only 3 entries.
        holder.checkBox.setChecked(position < managerAssigns.size() && managerAssigns.get(position).isChoose());
        holder.tvUserName.setText(TextUtils.isEmpty(bean.getCustomerName()) ? "暂无" : bean.getCustomerName());
        // Turns whatever getGender returns into text for setGender's code comparison.
        setGender(holder, String.valueOf(bean.getGender()));
        // Both branches set the level tag's visibility, so a recycled row never keeps another
        // customer's level.
        if (TextUtils.isEmpty(bean.getIntentLevelName())) {
            holder.tvUserLevel.setVisibility(View.GONE);
        } else {
            holder.tvUserLevel.setVisibility(View.VISIBLE);
            holder.tvUserLevel.setText(bean.getIntentLevelName());
        }
        holder.tvUserState.setText(TextUtils.isEmpty(bean.getClueSourceName()) ? "" : bean.getClueSourceName());
        holder.tvLikeCar.setText("意向车型");
        holder.tvLikeCarName.setText(TextUtils.isEmpty(bean.getIntentCarName()) ? "暂无" : bean.getIntentCarName());
        holder.tv_time_sign.setText("创建时间");
        // A creation time of zero or below counts as missing and shows the placeholder.
        holder.tvTimeCome.setText(bean.getCreatedAt() > 0 ? DateUtil.longToDateString(bean.getCreatedAt(), "yyyy-MM-dd HH:mm") : "暂无");
        holder.tvTestDrive.setVisibility(View.GONE);
        holder.ll_call.setVisibility(View.GONE);
        holder.ll_leave.setVisibility(View.GONE);

        if (onItemClickListener != null) {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Passes the position captured at this bind; after the data changes, the rows
                    // must be rebound for the indexes to match.
                    onItemClickListener.onClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            holder.linearLayout.setOnClickListener(listener);
            holder.checkBox.setOnClickListener(listener);
        }
    }

    /**
     * Shows the male or female icon for the two known gender codes; any other text, including
     * 'null', hides the icon.
     */
    private void setGender(NeedToDoHolder holder, String gender) {
        if ("10021001".equals(gender)) {
            holder.tvUserSex.setVisibility(View.VISIBLE);
            holder.tvUserSex.setBackgroundResource(R.mipmap.icon_male);
        } else if ("10021002".equals(gender)) {
            holder.tvUserSex.setVisibility(View.VISIBLE);
            holder.tvUserSex.setBackgroundResource(R.mipmap.icon_female);
        } else {
            holder.tvUserSex.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Gets the tapped view (row layout or checkbox) and the row's bind-time position.
     */
    public interface OnItemViewClickListener {
        void onClick(View view, int position);
    }
}
