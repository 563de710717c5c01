/*
 * Holds the team ranking as rows of a member name and four counts. The counts are Strings, and
 * each getter replaces null with "", so a row binds straight to text. A caller doing arithmetic
 * must parse the values and deal with "" itself.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * Team spread ranking.
 */
public class SelfCountBean {
    /**
     * Null until set, and returned as is.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One team member's counts.
     */
    public static class RowsBean {
        /**
         * Reads "" when null, so concatenating it into a label never produces the word null.
         */
        private String name;
        /**
         * All four counts here carry the Single suffix, whereas in RSpreadBean only the brower
         * count does. Keep both sets of names when mapping between the two beans.
         */
        private String shareSingleCount;
        private String browerSingleCount;
        private String visitSingleCount;
        private String consultSingleCount;

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShareSingleCount() {
            return shareSingleCount == null ? "" : shareSingleCount;
        }

        public void setShareSingleCount(String shareSingleCount) {
            this.shareSingleCount = shareSingleCount;
        }

        public String getBrowerSingleCount() {
            return browerSingleCount == null ? "" : browerSingleCount;
        }

        public void setBrowerSingleCount(String browerSingleCount) {
            this.browerSingleCount = browerSingleCount;
        }

        public String getVisitSingleCount() {
            return visitSingleCount == null ? "" : visitSingleCount;
        }

        public void setVisitSingleCount(String visitSingleCount) {
            this.visitSingleCount = visitSingleCount;
        }

        public String getConsultSingleCount() {
            return consultSingleCount == null ? "" : consultSingleCount;
        }

        public void setConsultSingleCount(String consultSingleCount) {
            this.consultSingleCount = consultSingleCount;
        }
    }
}
