/*
 * Holds one page of appointments. DataBean has the records list, total and pages, and each
 * RecordsBean is one appointment with customer, consultant, intent level, date and arrival fields,
 * all Strings. No setter exists, so only reflective filling gives them values.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/appoint/getAppoints (CustomerApi.getAppoints); one more endpoint
 * uses it.
 */
public class AppointmentListBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * records stays null if no list was filled, so check it before iterating.
         */
        private List<RecordsBean> records;
        /**
         * total is a String while pages is an int. A page counter can be compared with pages
         * directly, but total must be parsed before any arithmetic.
         */
        private String total;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {

            private String actionId;
            private String mobilePhone;
            private String remark;
            private String orgId;
            private String gender;
            private String customerName;
            private String consultantName;
            private String intentLevel;
            private String invitationsDate;
            /**
             * isArrived is a String, not a boolean, so a caller compares its text rather than
             * testing it directly.
             */
            private String isArrived;
            private String appointmentType;

            public String getActionId() {
                return actionId;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getRemark() {
                return remark;
            }

            public String getOrgId() {
                return orgId;
            }

            public String getGender() {
                return gender;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getInvitationsDate() {
                return invitationsDate;
            }

            public String getIsArrived() {
                return isArrived;
            }

            public String getAppointmentType() {
                return appointmentType;
            }
        }
    }
}
