/*
 * Binds each history message record into a row from item_history_msg_records, showing a circular
 * avatar, the account name, the content and a send time. The send time string is parsed to a long
 * and then shown in one of two time formats, depending on whether it falls on today.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.MsgRecordBean;

/**
 *
 * Filename : HistoryMsgRecordsAdapter
 */
public class HistoryMsgRecordsAdapter extends  BaseRVAdapter<MsgRecordBean.RecordsBean> {

    public HistoryMsgRecordsAdapter() {
        super(R.layout.item_history_msg_records);
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, MsgRecordBean.RecordsBean bean, int position) {

        ImageLoader.getInstance().loadCircleImage(mContext,bean.getPhotoUrl(),(ImageView) baseRVHolder.getView(R.id.iv_head_portrait));
        baseRVHolder.setText(R.id.tv_msg_title,bean.getDasAccountName());
        baseRVHolder.setText(R.id.tv_msg_content,bean.getContent());
        // The record carries its send time as a string, so it is converted to a long before the
        // today check and the formatting that follow.
        long d = TimeUtils.getStringToDate(bean.getSendTime());
        if (TimeUtils.isToday(d)) {
            baseRVHolder.setText(R.id.tv_time, TimeUtils.getDateToMinute(d));
        } else {
            baseRVHolder.setText(R.id.tv_time, TimeUtils.getDateToMinuteString(d));
        }
    }
}
