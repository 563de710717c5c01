/*
 * Holds the defeat reasons as a flat data list of description and id pairs. It has no records
 * wrapper, unlike DefeatCarBean and DefeatCompanyBean, and a missing data entry yields null from
 * getData().
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/defeatReason/listDefeatReason (CarApi.getDefeatReason).
 */
public class DefeatReasonBeanManager {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String drDesc;
        private String defeatReasonId;

        public String getDrDesc() {
            return drDesc;
        }

        public String getDefeatReasonId() {
            return defeatReasonId;
        }
    }
}
