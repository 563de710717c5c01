/*
 * Supplies wheel items by index, their count, and an item's index.
 */
package com.galnovex.dms.cyx.ss.wheel;

public interface WheelAdapter<T> {

    T getItem(int index);

    int getItemsCount();

    int indexOf(T t);
}
