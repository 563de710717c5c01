/*
 * Pairs a success flag with a list of series rows, each holding only an id and a name, both read
 * through getters.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/basedata/series/allSeries (CustomerApi.getAllSeries).
 */
public class AllSeriesBean {

    /**
     * Reads false both for a failed call and for a body that omits the flag, since false is the
     * boolean default.
     */
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String seriesId;
        private String seriesName;

        public String getSeriesId() {
            return seriesId;
        }

        public String getSeriesName() {
            return seriesName;
        }
    }
}
