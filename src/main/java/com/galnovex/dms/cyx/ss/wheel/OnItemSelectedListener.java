/*
 * Notified with the index of the item the wheel selects.
 */
package com.galnovex.dms.cyx.ss.wheel;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
