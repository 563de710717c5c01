// Stand-in for Android-PickerView (com.bigkoo.pickerview): only what this app calls.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Up to three linked option wheels: the second column lists options2.get(first index), the third
 * options3.get(first).get(second). An item shows getPickerViewText() if it is IPickerViewData,
 * else toString(). returnData() hands the three indexes to the OnOptionsSelectListener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = newWheel();
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    if (mPickerOptions.restoreItem) {
                        // A new parent choice starts its sub-columns at their first item.
                        for (int j = column + 1; j < selected.length; j++) {
                            selected[j] = 0;
                        }
                    }
                    refreshWheels();
                }
            });
        }
        refreshWheels();
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items != null ? options1Items : Collections.<T>emptyList();
        options2 = options2Items;
        options3 = options3Items;
        // All three columns restart at their first item here, whereas the library's setPicker
        // reapplies the selection preset on its builder through setSelectOptions.
        selected[0] = 0;
        selected[1] = 0;
        selected[2] = 0;
        refreshWheels();
    }

    private void refreshWheels() {
        selected[0] = clamp(selected[0], options1.size());
        fillWheel(wheels[0], texts(options1), selected[0]);

        List<T> column2 = options2 != null && selected[0] < options2.size() ? options2.get(selected[0]) : null;
        selected[1] = clamp(selected[1], column2 == null ? 0 : column2.size());
        fillWheel(wheels[1], texts(column2), selected[1]);

        List<T> column3 = null;
        if (options3 != null && selected[0] < options3.size()) {
            List<List<T>> group = options3.get(selected[0]);
            if (group != null && selected[1] < group.size()) {
                column3 = group.get(selected[1]);
            }
        }
        selected[2] = clamp(selected[2], column3 == null ? 0 : column3.size());
        fillWheel(wheels[2], texts(column3), selected[2]);
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private String[] texts(List<T> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }
}
