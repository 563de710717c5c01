/*
 * Holds one brand record as plain mutable fields that are set through setters and read through
 * getters. Every String getter replaces an unset or null value with an empty string, while the int
 * id stays 0 until it is set.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * @Name 车型品牌数据bean
 **/
public class BrandsallBean {

        /**
         * Primitive int, so an unset id reads as 0 rather than null; the other beans in this
         * package hold brandId as a String instead.
         */
        private int brandId;
        private String dealerCode;
        private String brandCode;
        private String brandName;
        private String dataSources;
        /**
         * Kept as text, not as a boolean; the getter hands back whatever string was set, or ""
         * when none was.
         */
        private String isValid;
        private String isVehicleSalesBrand;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getDealerCode() {
        return dealerCode==null?"":dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getBrandCode() {
        return brandCode==null?"":brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
            return brandName==null?"":brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDataSources() {
        return dataSources==null?"":dataSources;
    }

    public void setDataSources(String dataSources) {
        this.dataSources = dataSources;
    }

    public String getIsValid() {
        return isValid==null?"":isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand==null?"":isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }

    @Override
    public String toString() {
        // Concatenates the raw fields rather than calling the getters, so a null field prints as
        // 'null' here while its getter returns "".
        return "BrandsallBean{" +
                "brandId=" + brandId +
                ", dealerCode='" + dealerCode + '\'' +
                ", brandCode='" + brandCode + '\'' +
                ", brandName='" + brandName + '\'' +
                ", dataSources='" + dataSources + '\'' +
                ", isValid='" + isValid + '\'' +
                ", isVehicleSalesBrand='" + isVehicleSalesBrand + '\'' +
                '}';
    }
}
