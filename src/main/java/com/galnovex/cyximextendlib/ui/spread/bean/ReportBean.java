/*
 * Holds five int totals with plain getters and setters: share, brower, consult, visit and convert
 * counts. Each reads 0 when unset, so a missing total cannot be told apart from a real zero.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

/**
 * Marketing report totals.
 */
public class ReportBean {
    /**
     * Unlike the ranking row beans, these counts are ints rather than strings, so they can be
     * summed or formatted without parsing.
     */
    private int shareCount;
    private int browerCount;
    private int consultCount;
    private int visitCount;
    private int convertCount;

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getBrowerCount() {
        return browerCount;
    }

    public void setBrowerCount(int browerCount) {
        this.browerCount = browerCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getConvertCount() {
        return convertCount;
    }

    public void setConvertCount(int convertCount) {
        this.convertCount = convertCount;
    }
}
