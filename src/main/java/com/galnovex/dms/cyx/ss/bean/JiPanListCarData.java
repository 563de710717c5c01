/*
 * Holds a success flag and a flat list of vehicle entries, each giving a product configuration, a
 * sales VIN and a soVinId. The list is returned as stored and is null when the payload omits it.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clueauditDisc/getPlateDistCarList (CustomerApi.getLoseCarData).
 */
public class JiPanListCarData {

    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String productConfig;
        private String salesVin;
        private String soVinId;

        public String getProductConfig() {
            return productConfig;
        }

        public String getSalesVin() {
            return salesVin;
        }

        public String getSoVinId() {
            return soVinId;
        }
    }
}
