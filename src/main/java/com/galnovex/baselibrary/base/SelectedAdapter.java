package com.galnovex.baselibrary.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with selectable rows: a selected row's itemView is marked selected before onBindVH.
 * In select mode a tap selects the row (single) or toggles it (multi), then the item click
 * listener is told as usual. Row 0 is selected until setDefSelectedIndex says otherwise (-1 for
 * none).
 */
public abstract class SelectedAdapter<T> extends BaseRVAdapter<T> {

    private boolean mSelectEnable;
    private boolean mMultiSelect;
    private int mDefSelectedIndex;
    private int mSelectedIndex;
    private final List<Integer> mSelectedList = new ArrayList<>();

    public SelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * enable lets taps change the selection; isMultiSel picks several rows instead of one.
     */
    public void setSelectMode(boolean enable, boolean isMultiSel) {
        mSelectEnable = enable;
        if (isMultiSel && !mMultiSelect && mDefSelectedIndex >= 0 && !mSelectedList.contains(mDefSelectedIndex)) {
            mSelectedList.add(mDefSelectedIndex);
        }
        mMultiSelect = isMultiSel;
        notifyDataSetChanged();
    }

    public int getDefSelectedIndex() {
        return mDefSelectedIndex;
    }

    /**
     * Selects the row at index (the only one in single mode, added in multi mode); -1 for none.
     */
    public void setDefSelectedIndex(int index) {
        mDefSelectedIndex = index;
        mSelectedIndex = index;
        if (mMultiSelect && index >= 0 && !mSelectedList.contains(index)) {
            mSelectedList.add(index);
        }
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
        notifyDataSetChanged();
    }

    /**
     * The selected positions in multi mode, in the order they were picked.
     */
    public List<Integer> getSelectedList() {
        return mSelectedList;
    }

    private boolean isSelectedAt(int position) {
        return mMultiSelect ? mSelectedList.contains(position) : position == mSelectedIndex;
    }

    @Override
    protected void convert(final BaseRVHolder holder, T item) {
        holder.itemView.setSelected(isSelectedAt(holder.getLayoutPosition() - getHeaderLayoutCount()));
        if (mSelectEnable) {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (mMultiSelect) {
                    if (mSelectedList.contains(position)) {
                        mSelectedList.remove(Integer.valueOf(position));
                    } else {
                        mSelectedList.add(position);
                    }
                } else {
                    mSelectedIndex = position;
                }
                notifyDataSetChanged();
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(this, v, position);
                }
            });
        }
        super.convert(holder, item);
    }
}
