/*
 * Plain serializable holder with an id, clueName, clueLevel, upClueId, isEnable and dealerCode,
 * each behind a getter and setter that store and return the value unchanged.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;

public class ThreadSourceBean implements Serializable {

    /**
     * With no declared constructor, the int fields read 0 and the String fields null until their
     * setters run.
     */
    private int id;
    private String clueName;
    private int clueLevel;
    private int upClueId;
    private int isEnable;
    private String dealerCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClueName() {
        return clueName;
    }

    public void setClueName(String clueName) {
        this.clueName = clueName;
    }

    public int getClueLevel() {
        return clueLevel;
    }

    public void setClueLevel(int clueLevel) {
        this.clueLevel = clueLevel;
    }

    public int getUpClueId() {
        return upClueId;
    }

    public void setUpClueId(int upClueId) {
        this.upClueId = upClueId;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

}
