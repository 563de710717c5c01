/*
 * Feeds a ListView from the given list: count and items come straight from it, the id is the
 * position, and each row is a bare TextView with the item's string form.
 */
package com.galnovex.dms.cyx.ss.listviewtolistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Outer list of the nested-list demo: one text row per order.
 */
public class ParentAdapter extends BaseAdapter {

    /**
     * Held by reference and never copied, so changes to it need notifyDataSetChanged; it must not
     * be null, since getCount calls size().
     */
    private final ArrayList<PurOrderBean> list;
    private final Context context;

    public ParentAdapter(ArrayList<PurOrderBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; any other view is replaced by a new
        // one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // String.valueOf shows the item's toString(), or "null" for a null element.
        textView.setText(String.valueOf(list.get(position)));
        return textView;
    }
}
