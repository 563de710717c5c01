/*
 * Shows a three-level option picker dialog: period type (monthly, quarterly, yearly), then one of
 * the current and two previous years, then a month or quarter. initPickerData builds a tree of
 * beans. getPickerData flattens that tree into three index-aligned lists, which are the form the
 * picker takes. showDatePickerView rebuilds those lists, builds a bottom-anchored dialog with a
 * custom layout, and shows it. When OK is pressed, the chosen labels are turned into integers and
 * passed to the listener. Each getInstance call creates a new picker. The listener is read only at
 * selection time, so it can be set after showDatePickerView.
 */
package com.galnovex.cyximextendlib.ui.spread.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.galnovex.baselibrary.utils.Judge;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.ui.spread.bean.MarketingPickerBean;
import com.galnovex.cyximextendlib.utils.MarketingUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器
 */
public class MarketingDatePicker {
    /**
     * Level lists kept index-aligned: options2Items.get(i) holds the year names for type i, and
     * options3Items.get(i).get(j) holds the third-level labels for year j of type i.
     */
    private List<MarketingPickerBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * May be null, in which case a selection is simply dropped.
     */
    private MarketingDatePickerListener mListener;
    Context mContext;
    OptionsPickerView pvOptions;

    private MarketingDatePicker(Context context) {
        this.mContext = context;
    }

    public static MarketingDatePicker getInstance(Context context) {
        return new MarketingDatePicker(context);
    }

    //选择器的初始数据
    private List<MarketingPickerBean> initPickerData() {
        List<MarketingPickerBean> pickerBeans = new ArrayList<>();
        List<MarketingPickerBean.YearBean> monthYears = new ArrayList<>();
        List<MarketingPickerBean.YearBean> quarterYears = new ArrayList<>();
        List<MarketingPickerBean.YearBean> yearYears = new ArrayList<>();

        MarketingPickerBean monthPickerBean = new MarketingPickerBean("月度");
        MarketingPickerBean quarterPickerBean = new MarketingPickerBean("季度");
        MarketingPickerBean yearPickerBean = new MarketingPickerBean("年度");

        // Holds the current calendar year, despite its name.
        int month = Calendar.getInstance().get(Calendar.YEAR);
        // For a current year Y, iterations 0, 1 and 2 produce entries named Y, Y-1 and Y-2, in
        // that order.
        for (int i = 0; i < 3; i++) {
            MarketingPickerBean.YearBean yearBean = new MarketingPickerBean.YearBean();
            List<String> strings = new ArrayList<>();
            switch (i) {
                case 0:
                    yearBean.setYearName(month+"");
                    // The month labels come from MarketingUtils. onOptionsSelect later parses them
                    // as integers after removing "月", so their format must match.
                    List<String> monthArr = MarketingUtils.getYearMonths(month);
                    for (String str : monthArr)
                        strings.add(str);
                    yearBean.setMonths(strings);
                    break;
                case 1:
                    yearBean.setYearName((month-1)+"");
                    List<String> monthArr2 = MarketingUtils.getYearMonths(month-1);
                    for (String str : monthArr2)
                        strings.add(str);
                    yearBean.setMonths(strings);
                    break;
                case 2:
                    yearBean.setYearName((month-2)+"");
                    List<String> monthArr3 = MarketingUtils.getYearMonths(month-2);
                    for (String str : monthArr3)
                        strings.add(str);
                    yearBean.setMonths(strings);
                    break;
            }
            monthYears.add(yearBean);
        }

        for (int i = 0; i < 3; i++) {
            MarketingPickerBean.YearBean yearBean = new MarketingPickerBean.YearBean();
            List<String> strings = new ArrayList<>();
            switch (i) {
                case 0:
                    yearBean.setYearName(month+"");
                    // The quarter labels are later parsed as integers after removing "Q".
                    List<String> monthArr = MarketingUtils.getQuarters(month);
                    for (String str : monthArr)
                        strings.add(str);
                    yearBean.setMonths(strings);
                    break;
                case 1:
                    yearBean.setYearName((month-1)+"");
                    List<String> monthArr2 = MarketingUtils.getQuarters(month-1);
                    for (String str : monthArr2)
                        strings.add(str);
                    yearBean.setMonths(strings);
                    break;
                case 2:
                    yearBean.setYearName((month-2)+"");
                    List<String> monthArr3 = MarketingUtils.getQuarters(month-2);
                    for (String str : monthArr3)
                        strings.add(str);
                    yearBean.setMonths(strings);
                    break;
            }
            quarterYears.add(yearBean);
        }

        // Yearly entries get no month list, so getPickerData gives each of them a single empty
        // third-level item.
        for (int i = 0; i < 3; i++) {
            MarketingPickerBean.YearBean yearBean = new MarketingPickerBean.YearBean();
            switch (i) {
                case 0:
                    yearBean.setYearName(month+"");
                    break;
                case 1:
                    yearBean.setYearName((month-1)+"");
                    break;
                case 2:
                    yearBean.setYearName((month-2)+"");
                    break;
            }
            yearYears.add(yearBean);
        }

        monthPickerBean.setYears(monthYears);
        quarterPickerBean.setYears(quarterYears);
        yearPickerBean.setYears(yearYears);
        // This order (monthly, quarterly, yearly) fixes the type values 1, 2 and 3 computed in
        // onOptionsSelect.
        pickerBeans.add(monthPickerBean);
        pickerBeans.add(quarterPickerBean);
        pickerBeans.add(yearPickerBean);
        return pickerBeans;
    }

    //选择器的最终数据
    private void getPickerData() {
        if (Judge.isEmpty(initPickerData())) return;
        // Clearing matters because showDatePickerView can run again on the same instance, and
        // options2Items and options3Items would otherwise keep growing.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        options1Items = initPickerData();

        for (int i = 0; i < options1Items.size(); i++) {//遍历类型项
            ArrayList<String> yearStrings = new ArrayList<>();
            ArrayList<ArrayList<String>> monthStringLists = new ArrayList<>();
            for (int j = 0; j < options1Items.get(i).getYears().size(); j++) {
                yearStrings.add(options1Items.get(i).getYears().get(j).getYearName());
                ArrayList<String> monthStrings = new ArrayList<>();
                // A year with no months still gets one empty string, which keeps the three levels
                // aligned for the picker.
                if (Judge.isEmpty(options1Items.get(i).getYears().get(j).getMonths())) {
                    monthStrings.add("");
                } else {
                    monthStrings.addAll(options1Items.get(i).getYears().get(j).getMonths());
                }
                monthStringLists.add(monthStrings);
            }
            options2Items.add(yearStrings);
            options3Items.add(monthStringLists);
        }
    }

    //选择器
    public MarketingDatePicker showDatePickerView() {
        // The lists are rebuilt on every show, so the years follow the current date.
        getPickerData();
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String monthType = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                String year = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";
                String month = options2Items.size() > 0 &&
                        options3Items.get(options1).size() > 0 &&
                        options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                // options1 0, 1 and 2 map to type 1 (monthly), 2 (quarterly) and 3 (yearly).
                int type = options1 + 1;
                int y = Integer.parseInt(year);

                // m stays 0 for the yearly type. Examples: "3月" becomes 3, and "Q2" becomes 2.
                int m = 0;
                if (options1 == 0) {
                    m = Integer.parseInt(month.replace("月",""));
                } else if (options1 == 1) {
                    m = Integer.parseInt(month.replace("Q",""));
                }

                // The listener receives type, year and month-or-quarter index, for example (2, Y,
                // 2) for Q2 of year Y.
                if (mListener != null)
                    mListener.item(type,y,m);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_marketing_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the picker's default buttons, so OK and close
                        // must be wired here.
                        ImageView iv_close = v.findViewById(R.id.iv_close);
                        Button btn_ok = (Button) v.findViewById(R.id.btn_ok);
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // returnData triggers the OnOptionsSelectListener above with the
                                // current wheel positions. This is the only path that delivers a
                                // selection, and it runs before the dialog is dismissed.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                // Reports the click to the Sensors Data analytics SDK.
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                // Close dismisses without calling returnData, so the listener is
                                // not called.
                                pvOptions.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.1f)
                .setSubCalSize(3)
                .setDividerColor(0xffd5d5d5)
                .isRestoreItem(true)
                .isDialog(true)
                .build();

        // The dialog exists because the builder used isDialog(true). It is still checked for null
        // before it is restyled.
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            // Makes the picker container full width with no side margins, anchored at the bottom
            // of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim of 0.1 leaves the content behind the dialog mostly visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }

        // The three aligned lists are handed over after build and before show, so the wheels have
        // data when they appear.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
        // Returns this so a caller can chain setOnItemPickerListener after showing.
        return this;
    }

    public void setOnItemPickerListener(MarketingDatePickerListener listener) {
        this.mListener = listener;
    }

    public interface MarketingDatePickerListener {
        /**
         * type is 1, 2 or 3; year is the four-digit year parsed from the year label; month is a
         * month number, a quarter number, or 0 for yearly.
         */
        void item(int type, int year, int month);
    }

}
