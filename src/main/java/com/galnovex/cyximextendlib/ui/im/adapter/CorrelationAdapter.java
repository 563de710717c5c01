/*
 * Binds potential-customer records into list rows, highlighting a search word in the name and
 * marking at most one row as selected. The host sets the highlight word with setWord and the
 * selection with setItemSelectPos. onBindVH reads both fields every time a row is bound, so a new
 * word appears only when rows are next bound, while a new selection redraws every row at once.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.support.v4.content.ContextCompat;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.correlation.PotentialUserBean;
import com.galnovex.cyximextendlib.utils.SpannableStringUtil;

/**
 * 关联界面适配
 **/
public class CorrelationAdapter extends BaseRVAdapter<PotentialUserBean.CustomerListBean.RecordsBean> {
    /**
     * 选中的位置
     **/
    int pos;
    /**
     * 标识是否被选中
     **/
    boolean isSelected;
    /**
     * 高亮显示字体
     **/
    String word;

    public CorrelationAdapter() {
        super(R.layout.item_correlation_layout);
    }

    /**
     * Each row's optional views follow its data: an empty sales name or intent level hides that
     * view, and the gender icon shows only for the two gender codes matched below.
     */
    @Override
    public void onBindVH(BaseRVHolder holder, PotentialUserBean.CustomerListBean.RecordsBean item, int position) {
        //如果有字体高亮就高亮显示否则正常显示
        if (!Judge.isEmpty(word)) {
            // SpannableStringUtil builds the highlighted name from word; when word is null or
            // empty, the plain name is set instead.
            holder.setText(R.id.tv_name, SpannableStringUtil.ToSpannable(item.getCustomerName(), word));
        } else {
            holder.setText(R.id.tv_name, item.getCustomerName());
        }
        holder.setText(R.id.tv_phone, item.getMobilePhone());
        holder.setText(R.id.tv_time, item.getCreatedStr());
        holder.setText(R.id.tv_car, item.getIntentStr());
        holder.setText(R.id.tv_clue_status, item.getClueStatusStr());
        //线索状态的颜色控制
        if ("邀约失败".equals(item.getClueStatusStr())) {
            // Only the exact status text "邀约失败" gets im_color_70767F; every other status, null
            // included, gets im_color_F57C40.
            holder.setTextColor(R.id.tv_clue_status, ContextCompat.getColor(mContext, R.color.im_color_70767F));
        } else {
            holder.setTextColor(R.id.tv_clue_status, ContextCompat.getColor(mContext, R.color.im_color_F57C40));
        }


        //销售团队被分配给谁
        if (Judge.isEmpty(item.getSalerName())) {
            holder.setGone(R.id.tv_personal, false);
        } else {
            holder.setGone(R.id.tv_personal, true);
            holder.setText(R.id.tv_personal, item.getSalerName());
        }
        //现在暂时用不上这个控件
        holder.setGone(R.id.tv_action, false);
        // The gender view is turned on first so that a recycled row that was hidden earlier shows
        // again; any gender code other than the two below hides it.
        holder.setGone(R.id.iv_gender, true);
        //判断性别
        if ("10021002".equals(item.getGender())) {
            holder.setImageDrawable(R.id.iv_gender, StringUtils.getDrawable(R.mipmap.icon_female));
        } else if ("10021001".equals(item.getGender())) {
            holder.setImageDrawable(R.id.iv_gender, StringUtils.getDrawable(R.mipmap.icon_male));
        } else {
            holder.setGone(R.id.iv_gender, false);
        }

        if (Judge.isEmpty(item.getIntentLevel())) {
            holder.setGone(R.id.tv_level, false);
        } else {
            holder.setGone(R.id.tv_level, true);
            holder.setText(R.id.tv_level, item.getIntentLevel());
        }
        //布局的选中状态
        if (isSelected && pos == position) {
            // A row shows the checked image only when isSelected is true and its position equals
            // pos, so at most one row is checked. When isSelected is false, every row shows
            // unchecked.
            holder.setImageDrawable(R.id.iv_selected, StringUtils.getDrawable(R.mipmap.im_corrleation_cb_selected));
        } else {
            holder.setImageDrawable(R.id.iv_selected, StringUtils.getDrawable(R.mipmap.im_corrleation_cb_uncheck));
        }
    }

    /***
     * 描述：记录选中的条目数据 刷新视图
     *
     * @param isSelect 是否选中
     * @param pos      选中的下标
     */
    public void setItemSelectPos(boolean isSelect, int pos) {
        // Both fields are stored before notifyDataSetChanged so every rebound row compares against
        // the new pos; e.g. setItemSelectPos(true, 3) checks row 3 and unchecks all others.
        this.isSelected = isSelect;
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * No refresh is triggered here, so the new highlight appears only when rows are next bound.
     */
    public void setWord(String word) {
        this.word = word;
    }
}
