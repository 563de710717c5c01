/*
 * Cursor adapter for search-history rows. For each row it binds the "name" column into the history
 * text view. It also wires the clear icon so a tap reports that row's name to an optional delete
 * listener.
 */
package com.galnovex.cyximextendlib.ui.searchview.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.galnovex.cyximextendlib.R;

public class MyCursorListAdapter extends SimpleCursorAdapter {

    private LayoutInflater mInflater;
    private OnItemDelClickListener onItemDelClickListener = null;

    public MyCursorListAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);

    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if (view == null)
            view = mInflater.inflate(R.layout.search_view_item_history_record_list, null);
        TextView text = (TextView) view.findViewById(R.id.tv_history_item);
        // The cursor must carry a column named "name", as the records table does; getColumnIndex
        // gives -1 when it is missing.
        final String name = cursor.getString(cursor.getColumnIndex("name"));
        text.setText(name);
        ImageView iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
        // A fresh listener is set on every bind, replacing the one from the row's earlier
        // position, so a tap always reports the name currently shown.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be registered after rows are
                // bound; with none set, taps do nothing.
                if (onItemDelClickListener != null)
                    onItemDelClickListener.onItemClick(v, name);
            }
        });
    }

    public void setOnItemDelClickListener(OnItemDelClickListener onItemDelClickListener) {
        this.onItemDelClickListener = onItemDelClickListener;

    }

    /**
     * Receives the tapped clear icon and the history text of its row.
     */
    public interface OnItemDelClickListener {
        void onItemClick(View v, String text);
    }
}
