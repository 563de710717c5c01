/*
 * Lays out a label and a small arrow in a horizontal row. A tap on the row builds a fresh list
 * popup from the names of the set entries and shows it under the anchor given with setData, or
 * under the row itself when there is none. Choosing an item closes the popup and passes its index,
 * which is also its index in the data list, to the listener. When the popup is still showing, a
 * tap closes it instead of building a new one.
 */
package com.galnovex.cyximextendlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnovex.cyximextendlib.ui.spread.bean.DropBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A label with a "▼" mark; a tap drops down the list of entries under the given bar, and picking
 * one reports its position to the OnDropItemSelectListener.
 */
public class DropdownButton extends LinearLayout {

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    private final TextView mTextView;
    /**
     * Starts empty, so a tap before setData does nothing. setData may set it to null, which
     * showDropdown treats the same as empty.
     */
    private List<DropBean> mData = new ArrayList<>();
    private View mAnchor;
    private PopupWindow mPopupWindow;
    private OnDropItemSelectListener mListener;

    public DropdownButton(Context context) {
        this(context, null);
    }

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTextView.setSingleLine(true);
        TextView arrow = new TextView(context);
        arrow.setText(" ▼");
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        addView(mTextView);
        addView(arrow);
        setOnClickListener(v -> showDropdown());
    }

    /**
     * Entries of the list; the list drops down under anchor, as wide as it.
     */
    public void setData(List<DropBean> data, View anchor) {
        // The caller's list is kept by reference, so changes made to it show up at the next tap.
        mData = data;
        mAnchor = anchor;
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public String getText() {
        return mTextView.getText().toString();
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener listener) {
        mListener = listener;
    }

    private void showDropdown() {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return;
        }
        List<String> names = new ArrayList<>();
        for (DropBean bean : mData) {
            names.add(bean.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        // Without an anchor the popup drops under the button itself. Its width is the anchor's
        // current width, so the anchor must already be laid out, or the popup is 0 wide.
        View anchor = mAnchor != null ? mAnchor : this;
        mPopupWindow = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        // The position indexes mData directly, because the names were built from it in the same
        // order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            mPopupWindow.dismiss();
            if (mListener != null) {
                mListener.onDropItemSelect(position);
            }
        });
        mPopupWindow.showAsDropDown(anchor);
    }
}
