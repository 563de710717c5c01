/*
 * Carries the same competitor-loss fields as SelectFailModelDTOBeanNew, but its factor list holds
 * CustomerInfoDetailBean.DataBean.BuyCarFactorListBean entries. Because of that element type, the
 * two beans are separate types and are not interchangeable. Every String getter maps null to "",
 * and the list getter maps null to an empty list. Setters keep values unchanged and unchecked.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFailModelDTOBeanNewInfo implements Serializable {
    /**
     * Public, so direct field access bypasses the getter and may see null where
     * getBuyCarFactorList would give an empty list.
     */
    public List<CustomerInfoDetailBean.DataBean.BuyCarFactorListBean> buyCarFactorList;

    public List<CustomerInfoDetailBean.DataBean.BuyCarFactorListBean> getBuyCarFactorList() {
        // The empty list built for a null field is never assigned back, so additions to it vanish.
        // A list set through setBuyCarFactorList is returned as the same object and can be changed
        // in place.
        if (buyCarFactorList == null){
            return new ArrayList<>();
        }else {
            return buyCarFactorList;
        }

    }

    public void setBuyCarFactorList(List<CustomerInfoDetailBean.DataBean.BuyCarFactorListBean> buyCarFactorList) {
        // Stores the caller's list reference itself, so the caller and this bean share one list
        // afterwards.
        this.buyCarFactorList = buyCarFactorList;
    }

    private String competitorId;

    public String getCompetitorId() {
        return competitorId == null ? "" : competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    /**
     * 购买竞品车备注
     */
    private String competitorRemark;

    public String getCompetitorRemark() {
        return competitorRemark == null ? "" : competitorRemark;
    }

    public void setCompetitorRemark(String competitorRemark) {
        this.competitorRemark = competitorRemark;
    }

    /**
     * 客户基础信息IDCRM客户业务表ID 查询条件主键
     * */
    private String customerBusinessId;

    public String getCustomerBusinessId() {
        // A null id reads as "", so a caller that tests for a missing id must test for emptiness
        // rather than null.
        return customerBusinessId == null ? "" : customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    /**
     * 是否删除
     */
    private String deleted;

    public String getDeleted() {
        return deleted == null ? "" : deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    private String failBrand;

    public String getFailBrand() {
        return failBrand == null ? "" : failBrand;
    }

    public void setFailBrand(String failBrand) {
        this.failBrand = failBrand;
    }

    /**
     * 车辆型号_ID
     */
    private String failModelId;

    public String getFailModelId() {
        return failModelId == null ? "" : failModelId;
    }

    public void setFailModelId(String failModelId) {
        this.failModelId = failModelId;
    }

    private String failSeries;

    public String getFailSeries() {
        return failSeries == null ? "" : failSeries;
    }

    public void setFailSeries(String failSeries) {
        this.failSeries = failSeries;
    }

    private String isValid;

    public String getIsValid() {
        return isValid == null ? "" : isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    /**
     * 级别
     */
    private String level;

    public String getLevel() {
        return level == null ? "" : level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
    /**
     * 上级ID
     */
    private String parentId;

    public String getParentId() {
        return parentId == null ? "" : parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public String toString() {
        // Builds the text from the raw fields, so null values appear as 'null' here even though
        // the getters would return "".
        return "SelectFailModelDTOBeanNew{" +
                "buyCarFactorList=" + buyCarFactorList +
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
