/*
 * Holds one fail-model entry: a list of BuyCarReasonBeanNew.DataBean items plus ten String fields,
 * with every getter returning a non-null value. The String getters map null to "", and
 * getCompetitorList returns a new empty ArrayList when no list is stored. toString reads the raw
 * fields instead, so unset values print as null there.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so default serialization also requires the stored list object and its
 * BuyCarReasonBeanNew.DataBean elements to be serializable.
 */
public class SelectFailModelDTOBean implements Serializable {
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
     * When no list is stored, each call returns a different new list that is not kept, so
     * getCompetitorList().add(x) on a fresh bean is lost; store a list with setCompetitorList
     * first for additions to stick.
     */
    public List<BuyCarReasonBeanNew.DataBean> getCompetitorList() {
        if(competitorList == null){
            return new ArrayList<>();
        }
        return competitorList;
    }

    /**
     * Keeps the reference given, not a copy, so later changes to that list show through this bean;
     * passing null makes the getter fall back to a new empty list.
     */
    public void setCompetitorList(List<BuyCarReasonBeanNew.DataBean> competitorList) {
        this.competitorList = competitorList;
    }

    /**
     * Returns "" for both null and an empty value, so the getter cannot tell them apart.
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
     * Both deleted and isValid are Strings, not booleans; an unset value reads as "".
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
     * Reads the fields directly rather than through the getters, so an unset competitorId prints
     * as competitorId='null' while getCompetitorId() returns "". The list prints through its own
     * toString, which relies on each element's toString.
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
