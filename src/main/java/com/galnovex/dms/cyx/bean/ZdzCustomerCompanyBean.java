/*
 * Returns one company record nested in a data object beside a success flag. The record carries
 * spcCusname, a customer code, a purchase code and a general application id, all Strings that stay
 * null when never set.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/vip-service/vip/ReceiveCustomer/getReceiveCustomerByTelPhone
 * (CustomerApi.getZdzInfo).
 */
public class ZdzCustomerCompanyBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String spcCusname;
        private String customerCode;
        private String purchaseCode;
        private String generalApplicationId;

        public String getSpcCusname() {
            return spcCusname;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public String getGeneralApplicationId() {
            return generalApplicationId;
        }
    }
}
