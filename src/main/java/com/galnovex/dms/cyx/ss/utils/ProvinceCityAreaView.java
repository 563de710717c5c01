/*
 * Wraps an area picker dialog filled with province, city and district data read from a local
 * database, and turns the indices the picker reports into ids and a display string. The
 * constructor loads the data and registers the picker callback; showStatus sets the mode that
 * decides how many levels that callback reads; the show variants preselect indices and open the
 * dialog; setDataCallBack registers the listener that receives indices and ids. The data list, the
 * picker and the last selected indices are static, so all instances share them and each new
 * instance replaces the picker of earlier ones. Until showStatus is called the mode is null, so a
 * selection reports empty ids and sets no text.
 */
package com.galnovex.dms.cyx.ss.utils;

import android.content.Context;
import android.widget.TextView;

import com.galnovex.dms.cyx.R;
import com.galnovex.dms.cyx.address_pickview.AddressBean;
import com.galnovex.dms.cyx.address_pickview.AreaPickerView;
import com.galnovex.dms.cyx.utils.SqlLiteUtil;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityAreaView {

    /**
     * Shared by all instances and replaced each time an instance is built.
     */
    public static List<AddressBean> areaBeanList = new ArrayList<>();
    public static AreaPickerView areaPickerView;
    /**
     * Last indices the picker reported, fed back to setSelect by the show variants that take no
     * indices so the dialog reopens on the prior choice; null until the first selection.
     */
    public static int[] selectedIndices;
    public TextView textView;
    /**
     * Set by showStatus to 0 for PCA and 1 for PC.
     */
    private int status = 0;//选中省-市-区

    /**
     * Null until showStatus is called; decides which branch of the picker callback runs.
     */
    private Type type;

    public enum Type {
        PCA,
        PC
    }

    public ProvinceCityAreaView(Context mContext, int selectPosition) {

        initProvince(mContext, selectPosition);

    }

    private void initProvince(Context mContext, int selectPosition) {

        areaBeanList = SqlLiteUtil.getAddressData(mContext);
        areaPickerView = new AreaPickerView(mContext, R.style.AreaPickerDialog, areaBeanList, selectPosition);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... args) {
                // Levels that are not chosen reach the listener as empty strings, not null.
                String provinceId = "";
                String cityId = "";
                String distId = "";

                selectedIndices = args;
                if (type == ProvinceCityAreaView.Type.PCA) {
                    // Each index is a position in the list at its level: args {2, 0, 5} takes
                    // province 2, that province's city 0 and that city's district 5, shown as
                    // "province-city-district".
                    if (args.length == 3) {
                        provinceId = areaBeanList.get(args[0]).getProvinceId();
                        cityId = areaBeanList.get(args[0]).getCity().get(args[1]).getCityId();
                        distId = areaBeanList.get(args[0]).getCity().get(args[1]).getDist().get(args[2]).getDistId();

                        // The text is written only when a show variant was given a TextView.
                        if (textView != null) {
                            textView.setText(areaBeanList.get(args[0]).getProvinceName()
                                    + "-" + areaBeanList.get(args[0]).getCity().get(args[1]).getCityName()
                                    + "-" + areaBeanList.get(args[0]).getCity().get(args[1]).getDist().get(args[2]).getDistName());
                        }
                    } else if (args.length == 2) {
                        provinceId = areaBeanList.get(args[0]).getProvinceId();
                        cityId = areaBeanList.get(args[0]).getCity().get(args[1]).getCityId();

                        if (textView != null) {
                            textView.setText(areaBeanList.get(args[0]).getProvinceName()
                                    + "-" + areaBeanList.get(args[0]).getCity().get(args[1]).getCityName());
                        }
                    } else if (args.length == 1) {
                        provinceId = areaBeanList.get(args[0]).getProvinceId();

                        if (textView != null) {
                            textView.setText(areaBeanList.get(args[0]).getProvinceName());
                        }
                    }
                } else if (type == ProvinceCityAreaView.Type.PC) {
                    // In PC mode three indices match no branch, so all ids stay empty and no text
                    // is set.
                    if (args.length == 2) {
                        provinceId = areaBeanList.get(args[0]).getProvinceId();
                        cityId = areaBeanList.get(args[0]).getCity().get(args[1]).getCityId();

                        if (textView != null) {
                            textView.setText(areaBeanList.get(args[0]).getProvinceName()
                                    + "-" + areaBeanList.get(args[0]).getCity().get(args[1]).getCityName());
                        }
                    } else if (args.length == 1) {
                        provinceId = areaBeanList.get(args[0]).getProvinceId();

                        if (textView != null) {
                            textView.setText(areaBeanList.get(args[0]).getProvinceName());
                        }
                    }
                }

                // The listener is called after every selection, even when no branch matched.
                if (onProvinceCityAreaBackData != null) {
                    onProvinceCityAreaBackData.onBackData(selectedIndices, provinceId, cityId, distId);
                }
            }
        });
    }

    /**
     * Reopens on the indices from the last selection and writes later selections into the given
     * view.
     */
    public ProvinceCityAreaView show(TextView textView) {

        this.textView = textView;
        areaPickerView.setSelect(selectedIndices);
        areaPickerView.show();
        return this;
    }

    public ProvinceCityAreaView show() {
        areaPickerView.setSelect(selectedIndices);
        areaPickerView.show();
        return this;
    }

    /**
     * Preselects the given indices without changing selectedIndices, which is updated only by the
     * next selection.
     */
    public ProvinceCityAreaView show(TextView textView, int[] status) {
        this.textView = textView;
        areaPickerView.setSelect(status);
        areaPickerView.show();
        return this;
    }

    /**
     * Returns this so it can be chained with show and setDataCallBack.
     */
    public ProvinceCityAreaView showStatus(Type type) {
        this.type = type;
        if (this.type == ProvinceCityAreaView.Type.PCA)
            this.status = 0;
        if (this.type == ProvinceCityAreaView.Type.PC)
            this.status = 1;
        return this;
    }

    public OnProvinceCityAreaBackData onProvinceCityAreaBackData;

    public interface OnProvinceCityAreaBackData {
        void onBackData(int[] selectedIndices, String provinceId, String cityId, String distId);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public ProvinceCityAreaView setDataCallBack(OnProvinceCityAreaBackData onProvinceCityAreaBackData) {
        this.onProvinceCityAreaBackData = onProvinceCityAreaBackData;
        return this;
    }

}
