/*
 * Fills one conversation row per ChatListBean, using a layout id supplied by the caller. onBindVH
 * sets the unread marker, the avatar style, a shortened name, the label, the time, a channel icon,
 * the intent level and a message summary, deciding each from the bean's fields. The avatar style
 * also depends on the stored "app_source" value.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.widget.ImageView;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.baselibrary.utils.SPUtils;
import com.galnovex.baselibrary.utils.StringUtils;
import com.galnovex.baselibrary.utils.TimeUtils;
import com.galnovex.baselibrary.utils.glide.ImageLoader;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.ChatListBean;

/**
 *
 * Filename : MessageListAdapter
 */
public class MessageListAdapter extends BaseRVAdapter<ChatListBean> {


    public MessageListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onBindVH(BaseRVHolder baseRVHolder, ChatListBean bean, int position) {

        ImageView headView = (ImageView) baseRVHolder.getView(R.id.iv_head_portrait);
        //小红点
        baseRVHolder.setGone(R.id.iv_red_point, bean.getNum() != 0 ? true : false);
        // With app_source "hq" the avatar is loaded with rounded corners of radius 4. Any other
        // value, or none, gets a circular crop. Both calls pass the default head icon.
        if ("hq".equals(SPUtils.get("app_source"))){
            ImageLoader.getInstance().loadRoundImage(mContext,bean.getImg(),headView, R.mipmap.icon_user_head_potrait,4);
        }else {
            ImageLoader.getInstance().loadCircleImage(mContext,bean.getImg(),headView, R.mipmap.icon_user_head_potrait);
        }

        // Names longer than 15 characters keep their first 15 and gain "...", so a 20-character
        // name shows as 15 characters plus the ellipsis. getName must not return null here.
        baseRVHolder.setText(R.id.tv_nickName,bean.getName().length() > 15 ?  bean.getName().substring(0,15)+"...":bean.getName());

        baseRVHolder.setGone(R.id.tv_state,true).setText(R.id.tv_state,bean.getLabelName());
        //时间
        if (TimeUtils.isToday(bean.getTime())) {
            // getTime is already a long and goes straight into the today check and formatting,
            // unlike the string send time in the history adapter.
            baseRVHolder.setText(R.id.tv_time, TimeUtils.getDateToMinute(bean.getTime()));
        } else {
            baseRVHolder.setText(R.id.tv_time, TimeUtils.getDateToMinuteString(bean.getTime()));
        }
        //消息来源
        if ("wx".equals(bean.getImChanel())) {
            baseRVHolder.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_phone));
        } else if ("xcx".equals(bean.getImChanel())) {
            baseRVHolder.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_small_routline));
        } else if ("h5".equals(bean.getImChanel())) {
            baseRVHolder.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_erweima));
        } else if ("pc".equals(bean.getImChanel())) {
            baseRVHolder.setImageDrawable(R.id.iv_msg_from, StringUtils.getDrawable(R.mipmap.icon_msg_from_pc));
        } else {
            baseRVHolder.setImageDrawable(R.id.iv_msg_from, null);
        }

        //意向等级
        if (!Judge.isEmpty(bean.getIntentLevel()) ){
            // A non-empty intent level is written and passed true to setGone; an empty one only
            // passes false, leaving the old text in place.
            baseRVHolder.setText(R.id.tv_level,bean.getIntentLevel());
            baseRVHolder.setGone(R.id.tv_level,true);
        }else {
            baseRVHolder.setGone(R.id.tv_level,false);
        }

        if (!Judge.isEmpty(bean.getContent())) {
            String msgSummary = bean.getContent();
            // Content containing the fixed contact-established phrase passes false for the
            // summary, and all other content passes true. The content text is set in both cases.
            if (msgSummary.contains("已经与您建立联系")) {
                baseRVHolder.setGone(R.id.tv_msg_summary, false);
            }else {
                baseRVHolder.setGone(R.id.tv_msg_summary, true);
            }
            baseRVHolder.setText(R.id.tv_msg_summary, msgSummary);
        } else {//content为空
            // Empty content falls back to a stock summary chosen by link type: "2" picks the
            // picture text, "7" the voice text, and anything else the generic send text.
            baseRVHolder.setGone(R.id.tv_msg_summary, true);
            if ("2".equals(bean.getLinkType())) {
                baseRVHolder.setText(R.id.tv_msg_summary, StringUtils.getString(R.string.im_msg_summary_pic));
            } else  if ("7".equals(bean.getLinkType()))  {
                baseRVHolder.setText(R.id.tv_msg_summary, StringUtils.getString(R.string.im_msg_summary_voice));
            } else {
                baseRVHolder.setText(R.id.tv_msg_summary, StringUtils.getString(R.string.im_msg_summary_send));
            }
        }
    }
}
