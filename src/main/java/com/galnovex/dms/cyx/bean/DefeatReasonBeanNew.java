/*
 * Holds defeat reasons as id and description pairs. No setter or constructor exists, so each field
 * stays null until written reflectively, and a missing data key leaves getData null.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/defeatReason/listDefeatReason (CustomerApi.getDefeatReasonNew).
 */
public class DefeatReasonBeanNew {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String defeatReasonId;
        private String drDesc;

        public String getDefeatReasonId() {
            return defeatReasonId;
        }

        public String getDrDesc() {
            return drDesc;
        }
    }
}
