/*
 * Holds the IM session state behind a success flag: a useful marker, a channel and an openId.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/im/getImSessionStatus (CustomerApi.getImState).
 */
public class IMStateBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String, not a boolean, so check its text; it is null if absent.
         */
        private String useful;
        private String imChannel;
        private String openId;

        public String getUseful() {
            return useful;
        }

        public String getImChannel() {
            return imChannel;
        }

        public String getOpenId() {
            return openId;
        }
    }
}
