/*
 * Wraps a flat, unpaged list of task rows under a success flag; each row holds customer contact
 * text, a numeric date and gender, and vehicle selection ids. Nothing here writes a field, so
 * unset values read as null, 0 or false.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/receptionist/getReceptionTask (CustomerApi.getTaskList).
 */
public class TaskListBean {

    private boolean success;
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
         * date is a long and gender an int, so both read 0 when absent; this class does not fix
         * the unit of date.
         */
        private long date;
        private int gender;
        private String colorId;
        private String packageId;
        private String modelId;
        private String seriesId;
        private String brandId;
        /**
         * taskId and the brand, series, model, package and color ids match parameters of
         * SearchClientBean's constructor by name, though no conversion between the two types lives
         * in this class.
         */
        private String taskId;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public long getDate() {
            return date;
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

        public String getTaskId() {
            return taskId;
        }
    }
}
