/*
 * Wraps a list of fail-model records under data.records, each carrying only its failModelDesc
 * text. getData() and getRecords() return null when either level is missing, so callers check both
 * before iterating.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/basedata/failModels (CustomerApi.getDefeatCar).
 */
public class DefeatCarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String failModelDesc;

            public String getFailModelDesc() {
                return failModelDesc;
            }
        }
    }
}
