/*
 * Wraps a success flag and a list of competing entries, each a brand, series and model id held as
 * Strings. Only the nested DataBean is Serializable, so entries can be serialized on their own
 * while the wrapper can't.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One item of the list in the response of POST api/cyxdms.clue/failModel/queryCompetingProducts
 * (CustomerApi.getCompetionProducts); 2 more endpoints use it.
 */
public class CompetBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String failBrand;
        private String failSeries;
        private String failModelId;

        public String getFailBrand() {
            return failBrand;
        }

        public String getFailSeries() {
            return failSeries;
        }

        public String getFailModelId() {
            return failModelId;
        }
    }
}
