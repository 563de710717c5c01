/*
 * A callback that hands the clicked view and its list position to the caller.
 */
package com.galnovex.dms.cyx.adapters;

import android.view.View;

public interface OnItemViewClickListener {
    void onClick(View v, int position);
}
