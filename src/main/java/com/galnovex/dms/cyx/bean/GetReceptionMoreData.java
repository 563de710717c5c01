/*
 * Models one page of reception records nested as data, then receptionDTO, then records. Its doc
 * names the same endpoint as GetTaskMoreData, but this bean reads records only from receptionDTO,
 * so a reply that fills only clueReceptionDTO leaves receptionDTO null. Every class here has only
 * getters.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clue/queryClueTaskReceptionMore
 * (CustomerApi.queryReceptionMore).
 */
public class GetReceptionMoreData {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ReceptionDTOBean receptionDTO;

        public ReceptionDTOBean getReceptionDTO() {
            return receptionDTO;
        }

        public static class ReceptionDTOBean {

            private List<RecordsBean> records;
            /**
             * The total count is kept as a String; parse it before comparing it with
             * records.size().
             */
            private String total;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public String getTotal() {
                return total;
            }

            public static class RecordsBean {

                /**
                 * status, level and the two appointment fields are all raw Strings, and nothing
                 * here checks their values.
                 */
                private String status;
                private String customerName;
                private String mobilePhone;
                /**
                 * An int here, unlike the String gender in other beans, so an absent value reads
                 * as 0.
                 */
                private int gender;
                /**
                 * A String, whereas MyAppointmentBean keeps its date as a long; convert one before
                 * comparing the two.
                 */
                private String date;
                private String level;
                private String appointmentType;
                private String appointmentStatus;
                private String id;
                private String orgId;

                public String getStatus() {
                    return status;
                }

                public String getCustomerName() {
                    return customerName;
                }

                public String getMobilePhone() {
                    return mobilePhone;
                }

                public int getGender() {
                    return gender;
                }

                public String getDate() {
                    return date;
                }

                public String getLevel() {
                    return level;
                }

                public String getAppointmentType() {
                    return appointmentType;
                }

                public String getAppointmentStatus() {
                    return appointmentStatus;
                }

                public String getId() {
                    return id;
                }

                public String getOrgId() {
                    return orgId;
                }
            }
        }
    }
}
