/*
 * Wraps a success flag and a list of series, each with a name and an id, both as Strings.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/basedata/series/allSeries (CarApi.getAllSeries).
 */
public class AllSerisBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String seriesName;
        /**
         * The id is a String, not a number, so compare it with equals.
         */
        private String seriesId;

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesId() {
            return seriesId;
        }
    }
}
