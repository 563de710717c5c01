/*
 * Nests the server time inside a data object; read it as getData().getTimeNow(), where either step
 * yields null if never set.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/vehiclesales-service/discountOrder/discountInfo/getTime
 * (CustomerApi.getServiceDate).
 */
public class ServiceDateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String timeNow;

        public String getTimeNow() {
            return timeNow;
        }
    }
}
