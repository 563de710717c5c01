/*
 * Holds one page of poster records and a total. Each record pairs a numeric poster id with an
 * image URL whose getter returns "" for null.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import java.util.List;

/**
 * One page of the user's posters.
 */
public class MyPosterBean {
    private int total;
    /**
     * Null until set. The getter adds no empty-list fallback.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        /**
         * An int, so it reads 0 when unset.
         */
        private int postersId;
        private String imgUrl;

        public int getPostersId() {
            return postersId;
        }

        public void setPostersId(int postersId) {
            this.postersId = postersId;
        }

        public String getImgUrl() {
            return imgUrl == null ? "" : imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
