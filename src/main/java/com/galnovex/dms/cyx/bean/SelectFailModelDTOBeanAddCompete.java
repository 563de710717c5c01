/*
 * Holds the same shape as SelectFailModelDTOBean: a list of BuyCarReasonBeanNew.DataBean items
 * plus ten String fields, each getter replacing null with a non-null value. String getters return
 * "" for null, and getCompetitorList returns a new empty ArrayList when nothing is stored, while
 * toString prints the raw fields. It is a separate class, so an instance of one cannot be assigned
 * to a variable of the other.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so the stored list object and each BuyCarReasonBeanNew.DataBean in it
 * must also be serializable for default serialization to succeed.
 */
public class SelectFailModelDTOBeanAddCompete implements Serializable {
    //自己的集合
    private List<BuyCarReasonBeanNew.DataBean> competitorList;
    //查询接口返回的
    private String competitorId;
    private String competitorRemark;
    private String customerBusinessId;
    private String deleted;
    private String failBrand;
    private String failModelId;
    private String failSeries;
    private String isValid;
    private String level;
    private String parentId;

    /**
     * The empty list returned for a null field is new on every call and never stored, so adding to
     * it changes nothing here; call setCompetitorList first.
     */
    public List<BuyCarReasonBeanNew.DataBean> getCompetitorList() {
        if(competitorList == null){
            return new ArrayList<>();
        }
        return competitorList;
    }

    /**
     * Keeps the caller's list object itself, so outside changes to it show here.
     */
    public void setCompetitorList(List<BuyCarReasonBeanNew.DataBean> competitorList) {
        this.competitorList = competitorList;
    }

    /**
     * Maps null to ""; the field keeps null until set to something else.
     */
    public String getCompetitorId() {
        return competitorId==null?"":competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorRemark() {
        return competitorRemark==null?"":competitorRemark;
    }

    public void setCompetitorRemark(String competitorRemark) {
        this.competitorRemark = competitorRemark;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId==null?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    /**
     * An unset value and an empty one both read as "" here.
     */
    public String getDeleted() {
        return deleted==null?"":deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getFailBrand() {
        return failBrand==null?"":failBrand;
    }

    public void setFailBrand(String failBrand) {
        this.failBrand = failBrand;
    }

    public String getFailModelId() {
        return failModelId==null?"":failModelId;
    }

    public void setFailModelId(String failModelId) {
        this.failModelId = failModelId;
    }

    public String getFailSeries() {
        return failSeries==null?"":failSeries;
    }

    public void setFailSeries(String failSeries) {
        this.failSeries = failSeries;
    }

    public String getIsValid() {
        return isValid==null?"":isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getLevel() {
        return level==null?"":level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParentId() {
        return parentId==null?"":parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Prints raw field values, so null appears as 'null'. The label text is
     * SelectFailModelDTOBean{, so printed output alone does not show which of the two classes
     * produced it.
     */
    @Override
    public String toString() {
        return "SelectFailModelDTOBean{" +
                "competitorList=" + competitorList +
                ", competitorId='" + competitorId + '\'' +
                ", competitorRemark='" + competitorRemark + '\'' +
                ", customerBusinessId='" + customerBusinessId + '\'' +
                ", deleted='" + deleted + '\'' +
                ", failBrand='" + failBrand + '\'' +
                ", failModelId='" + failModelId + '\'' +
                ", failSeries='" + failSeries + '\'' +
                ", isValid='" + isValid + '\'' +
                ", level='" + level + '\'' +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
