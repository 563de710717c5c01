/*
 * Holds one competitor-loss entry for a customer business id: brand, series and model of the
 * competitor car, competitor id and remark, deleted and valid flags, a level, a parent id, and a
 * list of buy-car factor entries. Each String getter turns a null field into "", and the list
 * getter turns a null list into an empty one, so callers reading through getters need no null
 * checks. Setters store exactly what they are given, null included, and toString reads the raw
 * fields.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectFailModelDTOBeanNew implements Serializable {
    /**
     * Declared public, so code that reads the field directly skips the null guard in
     * getBuyCarFactorList and can still get null.
     */
    public List<CustomerByIdBean.DataBean.BuyCarFactorListBean> buyCarFactorList;

    public List<CustomerByIdBean.DataBean.BuyCarFactorListBean> getBuyCarFactorList() {
        // When the field is null, a new empty ArrayList is returned but not stored, so anything
        // added to it is lost and the next call returns another empty list. When the field is set,
        // the stored list itself is returned, so changes made to it stay on this object.
        if (buyCarFactorList == null){
            return new ArrayList<>();
        }else {
            return buyCarFactorList;
        }

    }

    public void setBuyCarFactorList(List<CustomerByIdBean.DataBean.BuyCarFactorListBean> buyCarFactorList) {
        // The reference is kept as passed, not copied, so later changes made through the caller's
        // list show up here too.
        this.buyCarFactorList = buyCarFactorList;
    }

    private String competitorId;

    public String getCompetitorId() {
        // The null-to-"" rule means a competitorId that was never set reads the same as one set to
        // an empty string.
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
        // Uses the fields rather than the getters, so an unset competitorId prints as
        // competitorId='null' and an unset list prints as buyCarFactorList=null, not [].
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
