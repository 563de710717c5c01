/*
 * Models a success flag plus a list of record rows, each exposing remark, date, consultant name,
 * creation time, task type, brand-series-model text and two int codes. All fields are private and
 * only read through getters, so values are set from outside or stay at their defaults.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/actioned/getArriveShopRecord (CustomerApi.getArriveShopRecord);
 * one more endpoint uses it.
 */
public class ArriveShopRecordBean {

    private boolean success;
    /**
     * Null, not empty, when the body lacks data; getData returns this same list rather than a
     * copy.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String remark;
        private String date;
        private String consultantName;
        private String createdAt;
        private String taskType;
        /**
         * Read as an int, so a missing value reads as 0 and cannot be told apart from a real 0.
         */
        private int taskKind;
        private String brandSeriesModel;
        /**
         * Same int default as taskKind: a missing value reads as 0.
         */
        private int passengerFlowType;

        public String getRemark() {
            return remark;
        }

        public String getDate() {
            return date;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getTaskType() {
            return taskType;
        }

        public int getTaskKind() {
            return taskKind;
        }

        public String getBrandSeriesModel() {
            return brandSeriesModel;
        }

        public int getPassengerFlowType() {
            return passengerFlowType;
        }
    }
}
