/*
 * Wraps the two ids from the insert response in one nested data object; there are no setters.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of POST api/cyxdms.clue/potenCus/insertPotenCus (CustomerApi.inserPotentCus).
 */
public class AddClueBackBeanSearch {

    /**
     * Null when the body has no data object, so both id getters can only be reached after a null
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String potentialCustomersId;
        private String customerBusinessId;

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }
    }
}
