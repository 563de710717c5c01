/*
 * Holds one list of consultant rows, each with count, user id, user name, mobile phone and org id.
 * Nothing in either class assigns a field, so every value is either set from outside by reflection
 * or stays at its Java default.
 */
package com.galnovex.dms.cyx.ss.base;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clueaudit/queryConsultant (CustomerApi.queryConsultant).
 */
public class QueryConsultantBean {

    /**
     * Stays null when the response carries no data, so check it before iterating; getData hands
     * back this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * count is kept as a String, so it must be parsed before any arithmetic, and it is null
         * when absent.
         */
        private String count;
        private String userId;
        private String userName;
        private String mobilePhone;
        private String orgId;

        public String getCount() {
            return count;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOrgId() {
            return orgId;
        }
    }
}
