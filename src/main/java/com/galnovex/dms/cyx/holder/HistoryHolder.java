/*
 * Caches a history row's name, time and reason text views so an adapter can fill each row without
 * repeated view lookups.
 */
package com.galnovex.dms.cyx.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;

public class HistoryHolder extends RecyclerView.ViewHolder {
    public TextView tv_history_name;
    public TextView tv_history_time;
    public TextView tv_reason;

    public HistoryHolder(View itemView) {
        super(itemView);
            // A missing id leaves its field null, and the failure only shows up when the adapter
            // sets text.
            tv_reason=(TextView) itemView.findViewById(R.id.tv_reason);
        tv_history_time=(TextView) itemView.findViewById(R.id.tv_history_time);
        tv_history_name=(TextView) itemView.findViewById(R.id.tv_history_name);
    }
}
