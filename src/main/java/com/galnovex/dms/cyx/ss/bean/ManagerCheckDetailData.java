/*
 * Holds a list of history entries for one order, each with a creation time, order status, creator
 * name, operation role and remark, all as Strings. The outer class has no success flag, so a null
 * getData() is the only sign of a missing payload. The entry type implements Serializable.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.retail/orderManageApp/customerorders/history/{id}
 * (CustomerApi.getSoAudit).
 */
public class ManagerCheckDetailData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String createdAt;
        private String orderStatus;
        private String createdName;
        private String operationRole;
        private String remark;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getCreatedName() {
            return createdName;
        }

        public String getOperationRole() {
            return operationRole;
        }

        public String getRemark() {
            return remark;
        }
    }
}
