/*
 * Binds each styled common-phrase string to a list row and shows a clickable settings icon only on
 * the first row.
 */
package com.galnovex.cyximextendlib.ui.im.adapter;

import android.text.SpannableString;

import com.galnovex.baselibrary.base.BaseRVAdapter;
import com.galnovex.baselibrary.base.BaseRVHolder;
import com.galnovex.cyximextendlib.R;

public class CommonLanguageAdapter extends BaseRVAdapter<SpannableString> {
    public CommonLanguageAdapter(int item) {
        super(item);
    }

    @Override
    public void onBindVH(BaseRVHolder holder, SpannableString item, int position) {
        holder.setText(R.id.tv_common, item);
        // Other rows must hide the icon explicitly, because a recycled holder may still show it
        // from row 0.
        if (position == 0) {
            holder.setVisible(R.id.img_setting, true);
            holder.addOnClickListener(R.id.img_setting);
        } else {
            holder.setVisible(R.id.img_setting, false);
        }
    }
}
