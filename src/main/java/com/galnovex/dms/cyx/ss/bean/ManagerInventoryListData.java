/*
 * Models a paged stock response: a success flag wrapping one page of vehicle records and a total
 * count kept as a String. Each record gives car name, VIN, stock age and a directive price as
 * text, plus two int status fields.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.vehicle/vsStock/qryAppVsStockPage (CustomerApi.getInventoryList).
 */
public class ManagerInventoryListData {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public static class RecordsBean {

            private String carName;
            private String vin;
            private String stockAge;
            private String directivePrice;
            /**
             * isLock and ownStockStatus are ints, so an absent value reads as 0 and cannot be told
             * apart from a value sent as 0.
             */
            private int isLock;
            private int ownStockStatus;

            public String getCarName() {
                return carName;
            }

            public String getVin() {
                return vin;
            }

            public String getStockAge() {
                return stockAge;
            }

            public String getDirectivePrice() {
                return directivePrice;
            }

            public int getIsLock() {
                return isLock;
            }

            public int getOwnStockStatus() {
                return ownStockStatus;
            }
        }
    }
}
