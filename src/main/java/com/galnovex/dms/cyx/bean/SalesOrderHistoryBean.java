/*
 * Models an order's contact-record history: a success flag and a list of DataBean entries, each
 * with creation time, order status, order id, intent level, customer id and creator, all as
 * Strings.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.retail/orderManageApp/customerorders/contactRecord/{id}
 * (CustomerApi.salesOrderHistory).
 */
public class SalesOrderHistoryBean {

    private boolean success;
    /**
     * Null, not an empty list, when no data was set; entries stay in the order received, because
     * nothing here sorts them.
     */
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String createdAt;
        private String soStatus;
        private String soNoId;
        private String intentLevel;
        private String customerId;
        private String createdBy;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getSoStatus() {
            return soStatus;
        }

        public String getSoNoId() {
            return soNoId;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCreatedBy() {
            return createdBy;
        }
    }
}
