/*
 * Holds a success flag and a flat list of customer rows, each with a name, a phone, a car
 * description and separate brand, series, model, package and colour ids. No page wrapper exists
 * here, unlike the two other beans. Only getters are declared, so values come from whatever fills
 * the fields.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/receptionist/getClueInfomation (CustomerApi.getClueList).
 */
public class ThreadListBean {

    private boolean success;
    /**
     * A plain list with no page or total around it, so all rows arrive at once; it is null if
     * unfilled.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String customerName;
        private String mobilePhone;
        /**
         * A display string alongside the separate id fields, which callers need when they must
         * pass the car on by ids.
         */
        private String splicingCar;
        /**
         * An int, defaulting to 0 when the value is absent.
         */
        private int gender;
        private String colorId;
        private String packageId;
        private String modelId;
        private String seriesId;
        private String brandId;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getSplicingCar() {
            return splicingCar;
        }

        public int getGender() {
            return gender;
        }

        public String getColorId() {
            return colorId;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getModelId() {
            return modelId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getBrandId() {
            return brandId;
        }
    }
}
