package com.galnovex.cyximextendlib.ui.im.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovex.cyximextendlib.core.bean.im.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column picker of province, city and area from the region tree.
 */
public class ProvinceCityAreaPicker {

    public interface OnItemPickerListener {
        void onItemPicker(String province, String city, String area);
    }

    private final Context mContext;
    private final List<ProvinceBean> mData;
    private OnItemPickerListener mListener;

    private ProvinceCityAreaPicker(Context context, List<ProvinceBean> data) {
        mContext = context;
        mData = data;
    }

    public static ProvinceCityAreaPicker getInstance(Context context, List<ProvinceBean> data) {
        return new ProvinceCityAreaPicker(context, data);
    }

    /**
     * A region without sub-regions gets one empty entry, so every column has a valid index.
     */
    public ProvinceCityAreaPicker showPickerView() {
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> areas = new ArrayList<>();
        for (ProvinceBean province : mData) {
            provinces.add(province.getRegionName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            List<ProvinceBean> cityList = province.getChildren();
            if (cityList == null || cityList.isEmpty()) {
                cityNames.add("");
                cityAreas.add(emptyColumn());
            } else {
                for (ProvinceBean city : cityList) {
                    cityNames.add(city.getRegionName());
                    List<String> areaNames = new ArrayList<>();
                    if (city.getChildren() != null) {
                        for (ProvinceBean area : city.getChildren()) {
                            areaNames.add(area.getRegionName());
                        }
                    }
                    cityAreas.add(areaNames.isEmpty() ? emptyColumn() : areaNames);
                }
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mListener != null && !provinces.isEmpty()) {
                    mListener.onItemPicker(provinces.get(options1), cities.get(options1).get(options2),
                            areas.get(options1).get(options2).get(options3));
                }
            }
        }).build();
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
        return this;
    }

    /**
     * The listener is read when the user confirms, so it may be set after showPickerView.
     */
    public void setOnItemPickerListener(OnItemPickerListener listener) {
        mListener = listener;
    }

    private static List<String> emptyColumn() {
        List<String> column = new ArrayList<>();
        column.add("");
        return column;
    }
}
