/*
 * Holds the three text views and the row container of one message list item, each found once in
 * the constructor so that MessageListActivityAdapter can fill the row and make it clickable on
 * every bind.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

/**
 * ClassName: MessageListHolder
 * Description: 消息列表 RecyclerView 数据绑定对象,这里控制控件的声明和维护
 */

class MessageListHolder extends RecyclerViewHolder {
    public TextView tv_message_state;//消息类型
    public TextView tv_time;//消息发送时间
    public TextView tv_content;//消息内容
    /**
     * Receives the row click handler in MessageListActivityAdapter.
     */
    public LinearLayout ll;


    public MessageListHolder(View itemView) {
        super(itemView);
        tv_message_state = (TextView) itemView.findViewById(R.id.tv_message_state);//消息类型
        tv_time = (TextView) itemView.findViewById(R.id.tv_time);//消息发送时间
        tv_content = (TextView) itemView.findViewById(R.id.tv_content);//消息内容
        ll = (LinearLayout) itemView.findViewById(R.id.ll);

    }
}
