/*
 * Returns one purchase code nested in a data object beside a success flag; read it as
 * getData().getPurchaseCode() after checking both.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/vip-service/vip/ReceiveCustomer/getPurchaseCode
 * (CustomerApi.getZdzBuyCarCode).
 */
public class ZdzBuyCarCodeBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String purchaseCode;

        public String getPurchaseCode() {
            return purchaseCode;
        }
    }
}
