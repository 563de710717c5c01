package com.galnovex.dms.cyx.ss.wheel;

import java.util.List;

/**
 * Wheel adapter over a list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Returns null for an index outside the list.
     */
    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T t) {
        return items.indexOf(t);
    }
}
