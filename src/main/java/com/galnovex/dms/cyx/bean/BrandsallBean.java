/*
 * Holds one brand record as plain fields, each with a getter and a setter, so it can be filled by
 * a mapper or by caller code and written with Java serialization. No serialVersionUID is declared,
 * so the JVM derives one from the class shape. Adding or removing a field then stops objects
 * serialized before the change from being read back.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One item of the list in the response of GET api/basedata/brand/getBrand (CarApi.getBrandsall);
 * one more endpoint uses it.
 */
public class BrandsallBean implements Serializable {

    /**
     * Primitive, so it can't be null. A record whose id was never set reads back as 0, so it can't
     * be told apart from a real id of 0, unlike the six String fields, which read null.
     */
    private long brandId;
    private String brandName;
    private String dealerCode;
    private String brandCode;
    private String dataSources;
    private String isValid;
    private String isVehicleSalesBrand;

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getDataSources() {
        return dataSources;
    }

    public void setDataSources(String dataSources) {
        this.dataSources = dataSources;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }
}
