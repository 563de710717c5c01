/*
 * Holds a success flag and a list of entries, each a name paired with a code; the list is null,
 * not empty, when it was never set.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/vip-service/vip/ReceiveCustomer/getReceiveCustomerAll
 * (CustomerApi.getZdzCompanyName); one more endpoint uses it.
 */
public class ZdzCustomerBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
