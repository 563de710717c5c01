/*
 * Supplies picker rows. Each instance is one first-column entry whose getPickerViewText shows its
 * name, and years holds the data for the later columns, each year with its own list of month or
 * quarter labels.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * First column of the marketing date picker (月度/季度/年度) with its years.
 */
public class MarketingPickerBean implements IPickerViewData {
    private String name;
    private List<YearBean> years;

    public MarketingPickerBean() {
    }

    public MarketingPickerBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned as set, so it is null unless setYears was called. Code that builds the picker
     * columns must handle that.
     */
    public List<YearBean> getYears() {
        return years;
    }

    public void setYears(List<YearBean> years) {
        this.years = years;
    }

    @Override
    public String getPickerViewText() {
        // Goes through getName, so an unnamed entry shows as an empty row rather than null.
        return getName();
    }

    /**
     * One year and its months or quarters (none for the yearly type).
     */
    public static class YearBean {
        private String yearName;
        private List<String> months;

        public String getYearName() {
            return yearName == null ? "" : yearName;
        }

        public void setYearName(String yearName) {
            this.yearName = yearName;
        }

        public List<String> getMonths() {
            return months;
        }

        public void setMonths(List<String> months) {
            this.months = months;
        }
    }
}
