// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Date/time picker: one wheel per field shown by the type flags (year, month, day, hour, minute,
 * second). The picked date stays within the range dates' days (the time of day is the listener's
 * to check); fields not shown keep the set date's (or now's) values. returnData() hands it to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    /** Field value at wheel index 0, per wheel. */
    private final int[] mins = new int[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = pickerOptions.startDate != null ? (Calendar) pickerOptions.startDate.clone() : defaultBound(1900, 0, 1, 0, 0, 0);
        end = pickerOptions.endDate != null ? (Calendar) pickerOptions.endDate.clone() : defaultBound(2100, 11, 31, 23, 59, 59);
        if (pickerOptions.date != null) {
            current.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        current.set(Calendar.MILLISECOND, 0);
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            wheels[i] = newWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(index, mins[index] + newVal);
                    refreshWheels();
                }
            });
        }
        refreshWheels();
    }

    private static Calendar defaultBound(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** Sets one field; a day past the new month's end becomes its last day. */
    private void setField(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
    }

    /** Narrows each wheel to the range left by the fields above it, clamping the current time. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = start.get(field);
                max = end.get(field);
            }
            int value = Math.max(min, Math.min(max, current.get(field)));
            if (value != current.get(field)) {
                setField(i, value);
            }
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                int shown = field == Calendar.MONTH ? v + 1 : v;
                String text = field == Calendar.YEAR ? String.valueOf(shown) : String.format("%02d", shown);
                texts[v - min] = text + mPickerOptions.labels[i];
            }
            mins[i] = min;
            fillWheel(wheels[i], texts, value - min);
            if (!mPickerOptions.type[i]) {
                wheels[i].setVisibility(android.view.View.GONE);
            }
            // as the library's wheels: the range bounds the date; the hour, minute and second wheels stay whole
            atStart = atStart && value == start.get(field) && field != Calendar.DAY_OF_MONTH;
            atEnd = atEnd && value == end.get(field) && field != Calendar.DAY_OF_MONTH;
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
