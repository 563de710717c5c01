/*
 * Carries one reception task's detail: an outer success flag and a DataBean of customer, adviser,
 * vehicle and appointment fields. Every field is a String, including ids, times, gender and
 * status, so callers parse or compare the text themselves. No constructor or setter assigns them,
 * so values come only from reflective filling such as JSON parsing, and any field that isn't
 * filled stays null.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * Response of GET api/cyxdms.clue/receptiontask/getDetails (CustomerApi.getAppointmentDetail).
 */
public class AppointmentDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only this inner class is Serializable, so the detail can go into an Intent or Bundle on its
     * own, while the outer wrapper cannot. All its fields are Strings, which are serializable as
     * well.
     */
    public static class DataBean implements Serializable {

        private String recordVersion;
        private String receptionType;
        private String taskId;
        private String customerName;
        private String receptionTime;
        private String mobilePhone;
        private String gender;
        private String adviserName;
        /**
         * brandId, seriesId and modelId sit beside the single brandSeriesModel String. Nothing
         * here joins them or checks them against each other.
         */
        private String brandId;
        private String seriesId;
        private String modelId;
        private String name;
        private String createTime;
        private String reservationtype;
        private String brandSeriesModel;
        private String level;
        private String potentialCustomersId;
        private String actionId;
        private String appointmentStatus;

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getReceptionType() {
            return receptionType;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getReceptionTime() {
            return receptionTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getGender() {
            return gender;
        }

        public String getAdviserName() {
            return adviserName;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getModelId() {
            return modelId;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReservationtype() {
            return reservationtype;
        }

        public String getBrandSeriesModel() {
            return brandSeriesModel;
        }

        public String getLevel() {
            return level;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getActionId() {
            return actionId;
        }

        public String getAppointmentStatus() {
            return appointmentStatus;
        }
    }
}
