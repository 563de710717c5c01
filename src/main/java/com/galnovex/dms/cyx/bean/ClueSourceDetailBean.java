/*
 * Unlike ClueSourceBean, data here is a single DataBean rather than a list, so getData may return
 * null instead of an empty collection. Both nested values are Strings.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/clue/clueSourceDetail (CustomerApi.clueSourceDetail).
 */
public class ClueSourceDetailBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String dataType;
        private String clueName;

        public String getDataType() {
            return dataType;
        }

        public String getClueName() {
            return clueName;
        }
    }
}
