/*
 * Wraps a DataBean whose only field is roles, held as one String.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryCustByPhone (CustomerApi.queryCustByPhone).
 */
public class QueryCustByPhoneBean {

    /**
     * No success flag is declared here, unlike most of the sibling response beans.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String roles;

        public String getRoles() {
            return roles;
        }
    }
}
