/*
 * Wraps a success flag and a list of track-record rows. Every row field, including status,
 * intentLevel, taskKind and passengerFlowType, is a String read through a getter, so any absent
 * value reads as null.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/actioned/getAllTrackRecord (CustomerApi.getAllTrackRecord).
 */
public class GetAllRecordBean {

    /**
     * false both when the call failed and when the flag is missing.
     */
    private boolean success;
    /**
     * Null when absent; getData returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String dataype;
        private String remark;
        private String status;
        private String intentLevel;
        private String trackAt;
        private String saleManName;
        private String taskType;
        /**
         * taskKind and passengerFlowType are Strings here, while ArriveShopRecordBean reads fields
         * of the same names as int, so values from the two beans need conversion before they can
         * be compared.
         */
        private String taskKind;
        private String brandSeriesModel;
        private String passengerFlowType;

        public String getDataype() {
            return dataype;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getTrackAt() {
            return trackAt;
        }

        public String getSaleManName() {
            return saleManName;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskKind() {
            return taskKind;
        }

        public String getBrandSeriesModel() {
            return brandSeriesModel;
        }

        public String getPassengerFlowType() {
            return passengerFlowType;
        }
    }
}
