/*
 * Holds a dealer-list result: an envelope of result code, error message and elapsed time, all kept
 * as Strings, around a list of Data records, each a flat set of String fields about one dealer and
 * its organization. All members are private fields with plain get/set pairs, so no value is
 * checked, converted or defaulted.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class DealerListBean {
    /**
     * All three envelope fields are Strings here, whereas ClueTaskReceptionListData keeps
     * resultCode and elapsedMilliseconds as int, so comparing codes across the two needs parsing,
     * e.g. Integer.parseInt("0").
     */
    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    /**
     * Null until setData is called; getData returns this same list object, not a copy.
     */
    private List<Data> data;

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * An inner, non-static class, so each Data instance is tied to an enclosing DealerListBean;
     * outside code must create it with outerInstance.new Data(), and a bare new Data() compiles
     * only in an instance context of DealerListBean.
     */
    public class Data {

        private String dealerId;

        private String dealerCode;

        private String dealerName;

        private String saleArea;

        private String saleAreaName;

        /**
         * orgId, orgCode and the parentOrg* fields are independent strings; nothing here links a
         * record to another record in the list.
         */
        private String orgId;

        private String orgCode;

        private String provinceId;

        private String cityId;

        private String countyId;

        private String address;

        private String parentOrgId;

        private String parentOrgName;

        private String parentOrgCode;

        /**
         * Kept as free text; no code here restricts it to a set of values.
         */
        private String dealerType;

        /**
         * Each setter stores its argument unchanged, null included, and the matching getter
         * returns it as-is.
         */
        public void setDealerId(String dealerId) {
             this.dealerId = dealerId;
         }
         public String getDealerId() {
             return dealerId;
         }

        public void setDealerCode(String dealerCode) {
             this.dealerCode = dealerCode;
         }
         public String getDealerCode() {
             return dealerCode;
         }

        public void setDealerName(String dealerName) {
             this.dealerName = dealerName;
         }
         public String getDealerName() {
             return dealerName;
         }

        public void setSaleArea(String saleArea) {
             this.saleArea = saleArea;
         }
         public String getSaleArea() {
             return saleArea;
         }

        public void setSaleAreaName(String saleAreaName) {
             this.saleAreaName = saleAreaName;
         }
         public String getSaleAreaName() {
             return saleAreaName;
         }

        public void setOrgId(String orgId) {
             this.orgId = orgId;
         }
         public String getOrgId() {
             return orgId;
         }

        public void setOrgCode(String orgCode) {
             this.orgCode = orgCode;
         }
         public String getOrgCode() {
             return orgCode;
         }

        public void setProvinceId(String provinceId) {
             this.provinceId = provinceId;
         }
         public String getProvinceId() {
             return provinceId;
         }

        public void setCityId(String cityId) {
             this.cityId = cityId;
         }
         public String getCityId() {
             return cityId;
         }

        public void setCountyId(String countyId) {
             this.countyId = countyId;
         }
         public String getCountyId() {
             return countyId;
         }

        public void setAddress(String address) {
             this.address = address;
         }
         public String getAddress() {
             return address;
         }

        public void setParentOrgId(String parentOrgId) {
             this.parentOrgId = parentOrgId;
         }
         public String getParentOrgId() {
             return parentOrgId;
         }

        public void setParentOrgName(String parentOrgName) {
             this.parentOrgName = parentOrgName;
         }
         public String getParentOrgName() {
             return parentOrgName;
         }

        public void setParentOrgCode(String parentOrgCode) {
             this.parentOrgCode = parentOrgCode;
         }
         public String getParentOrgCode() {
             return parentOrgCode;
         }

        public void setDealerType(String dealerType) {
             this.dealerType = dealerType;
         }
         public String getDealerType() {
             return dealerType;
         }

    }

}
