/*
 * Shows a year-month-day picker dialog and passes the confirmed date to a listener. getInstance
 * makes a new picker on every call. showPickerView builds and shows the dialog, then returns this
 * so setOnItemPickerListener can be chained after it.
 */
package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

/**
 * Date picker (year, month, day).
 */
public class YearMonthDayPicker {

    /**
     * Receives the Date the user confirmed. Only year, month and day were offered for choice.
     */
    public interface OnItemPickerListener {
        void onItemPicker(Date date);
    }

    private final Context mContext;
    private OnItemPickerListener mListener;

    private YearMonthDayPicker(Context context) {
        mContext = context;
    }

    public static YearMonthDayPicker getInstance(Context context) {
        return new YearMonthDayPicker(context);
    }

    public YearMonthDayPicker showPickerView() {
        // setType flags the year, month, day, hour, minute and second columns in that order, and
        // only the first three are switched on.
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // If no listener is set, the confirmed date is dropped without any error.
                if (mListener != null) {
                    mListener.onItemPicker(date);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
        return this;
    }

    /**
     * The listener is read when the user confirms, so it may be set after showPickerView.
     */
    public void setOnItemPickerListener(OnItemPickerListener listener) {
        mListener = listener;
    }
}
