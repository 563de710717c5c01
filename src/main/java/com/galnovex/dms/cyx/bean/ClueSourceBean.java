/*
 * Carries a success flag and a list of clue sources, each a display name plus a String id. success
 * reads false when unset and data stays null.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clue/clueSource (CarApi.getClueSource).
 */
public class ClueSourceBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String clueName;
        private String id;

        public String getClueName() {
            return clueName;
        }

        public String getId() {
            return id;
        }
    }
}
