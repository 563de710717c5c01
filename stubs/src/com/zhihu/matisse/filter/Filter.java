// Stand-in for Matisse (com.zhihu.matisse): only what this app calls.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/** A check on each picked item of the constraint types; refused items are dropped from the result. */
public abstract class Filter {

    /** The types this filter checks; items of other types pass. */
    protected abstract Set<MimeType> constraintTypes();

    /** null accepts the item; otherwise the cause (shown to the user) of refusing it. */
    public abstract IncapableCause filter(Context context, Item item);

    /** Whether this filter checks the item (its type is one of the constraint types). */
    public boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
