/*
 * Holds a success flag and one pair of inventory counts, salable and locked. Both counts are ints,
 * so a missing value reads as 0 rather than null.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * Response of GET api/cyxdms.vehicle/vsStock/getIsLockNum (CustomerApi.getIsLockNum).
 */
public class GetInventoryNumData {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int salableNum;
        private int lockNum;

        public int getSalableNum() {
            return salableNum;
        }

        public int getLockNum() {
            return lockNum;
        }
    }
}
