/*
 * Holds the content ranking as a list of rows. Each row is one material with an id, title, image,
 * detail URL and four counts. Every field is a String, the counts included, and every getter turns
 * null into "", so a row can be bound straight to text views. A caller that needs numbers must
 * parse them and handle "", which Integer.parseInt rejects with NumberFormatException.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * Content spread ranking.
 */
public class RSpreadBean {
    /**
     * May be null, since getRows returns the field unchanged with no empty-list fallback.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One material; type 20301001 news, 20301002 image, 20301003 activity, other car series.
     */
    public static class RowsBean {
        /**
         * Holds one of the codes listed above as text, so compare it with equals, for example
         * "20301001".equals(row.getType()), not with ==. A null type reads as "" and matches none
         * of the three codes.
         */
        private String type;
        private String materielId;
        private String materielType;
        private String materielTitle;
        private String materielImage;
        private String materielDetailUrl;
        /**
         * Counts arrive as text. A missing count reads as "" rather than "0", so anything that
         * shows or parses it must allow for the empty string.
         */
        private String shareCount;
        private String browerSingleCount;
        private String visitCount;
        private String consultCount;

        public String getType() {
            return type == null ? "" : type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMaterielId() {
            return materielId == null ? "" : materielId;
        }

        public void setMaterielId(String materielId) {
            this.materielId = materielId;
        }

        public String getMaterielType() {
            return materielType == null ? "" : materielType;
        }

        public void setMaterielType(String materielType) {
            this.materielType = materielType;
        }

        public String getMaterielTitle() {
            return materielTitle == null ? "" : materielTitle;
        }

        public void setMaterielTitle(String materielTitle) {
            this.materielTitle = materielTitle;
        }

        public String getMaterielImage() {
            return materielImage == null ? "" : materielImage;
        }

        public void setMaterielImage(String materielImage) {
            this.materielImage = materielImage;
        }

        public String getMaterielDetailUrl() {
            return materielDetailUrl == null ? "" : materielDetailUrl;
        }

        public void setMaterielDetailUrl(String materielDetailUrl) {
            this.materielDetailUrl = materielDetailUrl;
        }

        public String getShareCount() {
            return shareCount == null ? "" : shareCount;
        }

        public void setShareCount(String shareCount) {
            this.shareCount = shareCount;
        }

        public String getBrowerSingleCount() {
            return browerSingleCount == null ? "" : browerSingleCount;
        }

        public void setBrowerSingleCount(String browerSingleCount) {
            this.browerSingleCount = browerSingleCount;
        }

        public String getVisitCount() {
            return visitCount == null ? "" : visitCount;
        }

        public void setVisitCount(String visitCount) {
            this.visitCount = visitCount;
        }

        public String getConsultCount() {
            return consultCount == null ? "" : consultCount;
        }

        public void setConsultCount(String consultCount) {
            this.consultCount = consultCount;
        }
    }
}
