/*
 * Holds a success flag and a list of entries, each pairing an intent level with an interval in
 * days, both kept as Strings. There are no setters or constructors, so fields stay at Java
 * defaults (null, false) unless filled reflectively.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clueauditDisc/queryInvalidClues (CustomerApi.queryInvalidClues).
 */
public class GetInvalidClueDate {

    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private String intentLevel;
        private String intervalDays;

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getIntervalDays() {
            return intervalDays;
        }
    }
}
