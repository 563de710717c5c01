/*
 * Holds system parameters as code and value pairs behind a success flag. Finding one value means
 * scanning data for a matching paramCode.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/basedata/assignsetting/querySystemParaList
 * (CustomerApi.querySystemParaList).
 */
public class MaxMileBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String paramCode;
        /**
         * Held as text; convert it to a number before any numeric use.
         */
        private String paramValue;

        public String getParamCode() {
            return paramCode;
        }

        public String getParamValue() {
            return paramValue;
        }
    }
}
