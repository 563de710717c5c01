/*
 * Models a response whose single DataBean serves two roles. The outer one carries a records list,
 * and each item in that list is another DataBean with service name, prices, type, code and a
 * choose flag. Only actualSellPrice and choose have setters, so these are the two values callers
 * can change after loading.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.retail/ordermanage/salesServices/queryValidList
 * (CustomerApi.maintanaceProject).
 */
public class MaintanaceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String serviceName;
        private String actualSellPrice;
        private String directivePrice;
        private String actualIncurredAmount;
        private String serviceType;
        private String serviceCode;
        private boolean choose;
        /**
         * Self-referential list: serializing a DataBean also serializes every nested record, so
         * the list class and all its entries must be serializable.
         */
        private List<DataBean> records;

        public String getServiceName() {
            return serviceName;
        }

        public String getActualSellPrice() {
            return actualSellPrice;
        }

        public void setActualSellPrice(String actualSellPrice) {
            this.actualSellPrice = actualSellPrice;
        }

        public String getDirectivePrice() {
            return directivePrice;
        }

        public String getActualIncurredAmount() {
            return actualIncurredAmount;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        /**
         * Named getChoose rather than isChoose; it returns false when the flag was absent.
         */
        public boolean getChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public List<DataBean> getRecords() {
            return records;
        }
    }
}
