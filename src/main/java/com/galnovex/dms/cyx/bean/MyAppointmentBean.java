/*
 * Models one page of appointment records under data.records, with a total count. The records are
 * Serializable but the outer classes are not, so pass single records when Java serialization is
 * needed.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/receptiontask/getReceptionTask
 * (CustomerApi.getMyAppointmentList).
 */
public class MyAppointmentBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * The total is a String; parse it before comparing it with records.size().
         */
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public static class RecordsBean implements Serializable {

            /**
             * The id is a String; compare it with equals.
             */
            private String id;
            private String mobilePhone;
            /**
             * gender is a String here, while GetReceptionMoreData holds it as an int.
             */
            private String gender;
            private String customerName;
            private String adviserName;
            private String appointmentType;
            /**
             * The upper-case name carries into the getter getLEVEL.
             */
            private String LEVEL;
            /**
             * A primitive long, not a String as in GetReceptionMoreData, so a missing date reads
             * as 0.
             */
            private long date;
            private String activeshop;

            public String getId() {
                return id;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getGender() {
                return gender;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getAdviserName() {
                return adviserName;
            }

            public String getAppointmentType() {
                return appointmentType;
            }

            public String getLEVEL() {
                return LEVEL;
            }

            public long getDate() {
                return date;
            }

            public String getActiveshop() {
                return activeshop;
            }
        }
    }
}
