/*
 * Looks up the views of one notification row once, when the holder is built, so the notification
 * adapter can set them by field on every bind. It extends RecyclerViewHolder rather than
 * RecyclerView.ViewHolder directly.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class NotificationViewHolder extends RecyclerViewHolder {
    public TextView tv_time ;
    public TextView tv_message_state ;
    public TextView tv_title ;
    public TextView tv_new ;
    public TextView tv_source ;
    public TextView tv_level ;
    public TextView tv_content ;
    public LinearLayout ll ;
    public NotificationViewHolder(View itemView) {
        super(itemView);

        tv_message_state = itemView.findViewById(R.id.tv_message_state);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_new = itemView.findViewById(R.id.tv_new);
        tv_level = itemView.findViewById(R.id.tv_level);
        tv_source = itemView.findViewById(R.id.tv_source);
        // ll is the row container that the notification adapter attaches its click handler to.
        ll = itemView.findViewById(R.id.ll);
    }



}
