/*
 * Holds one maintained-vehicle record as String fields plus a boolean deleted flag, and is
 * Serializable so it can be written with Java serialization. Each String getter turns a null field
 * into an empty string, so readers never see null from a getter, while setters store whatever they
 * receive, null included. toString reads the raw fields instead, so it can show null where a
 * getter returns empty text.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class KeepingVehiclesDTOBean  implements Serializable {

    private String boughtCarsAge;//购车年限
    private String buyDate;//购车时间
    private String customerBusinessId;
    /**
     * Primitive boolean, so it is false when never set and cannot signal a missing value.
     */
    private boolean deleted;//是否删除
    private String drivingMileage;//行驶里程
    private String keepVehiclesBrand;//养护车品牌
    private String keepVehiclesId;//主键
    private String keepVehiclesModel;//车型
    private String keepVehiclesSeries;//车系
    private String keepingRemark;//备注
    private String vin;//vin号

    /**
     * Null-to-empty pattern shared by every String getter here: after setBoughtCarsAge(null) this
     * returns an empty string, so a caller cannot tell an unset field from one set to empty text.
     */
    public String getBoughtCarsAge() {
        return boughtCarsAge==null?"":boughtCarsAge;
    }

    /**
     * Stores the argument unchanged; null is accepted and only the getter masks it.
     */
    public void setBoughtCarsAge(String boughtCarsAge) {
        this.boughtCarsAge = boughtCarsAge;
    }

    public String getBuyDate() {
        return buyDate==null?"":buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId==null?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getDrivingMileage() {
        return drivingMileage==null?"":drivingMileage;
    }

    public void setDrivingMileage(String drivingMileage) {
        this.drivingMileage = drivingMileage;
    }

    public String getKeepVehiclesBrand() {
        return keepVehiclesBrand==null?"":keepVehiclesBrand;
    }

    public void setKeepVehiclesBrand(String keepVehiclesBrand) {
        this.keepVehiclesBrand = keepVehiclesBrand;
    }

    public String getKeepVehiclesId() {
        return keepVehiclesId==null?"":keepVehiclesId;
    }

    public void setKeepVehiclesId(String keepVehiclesId) {
        this.keepVehiclesId = keepVehiclesId;
    }

    public String getKeepVehiclesModel() {
        return keepVehiclesModel==null?"":keepVehiclesModel;
    }

    public void setKeepVehiclesModel(String keepVehiclesModel) {
        this.keepVehiclesModel = keepVehiclesModel;
    }

    public String getKeepVehiclesSeries() {
        return keepVehiclesSeries==null?"":keepVehiclesSeries;
    }

    public void setKeepVehiclesSeries(String keepVehiclesSeries) {
        this.keepVehiclesSeries = keepVehiclesSeries;
    }

    public String getKeepingRemark() {
        return keepingRemark==null?"":keepingRemark;
    }

    public void setKeepingRemark(String keepingRemark) {
        this.keepingRemark = keepingRemark;
    }

    public String getVin() {
        return vin==null?"":vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Built from the raw fields rather than the getters, so a field set to null prints as
     * vin='null' while getVin returns an empty string; deleted prints without quotes as true or
     * false.
     */
    @Override
    public String toString() {
        return "KeepingVehiclesDTOBean{" +
                "boughtCarsAge='" + boughtCarsAge + '\'' +
                ", buyDate='" + buyDate + '\'' +
                ", customerBusinessId='" + customerBusinessId + '\'' +
                ", deleted=" + deleted +
                ", drivingMileage='" + drivingMileage + '\'' +
                ", keepVehiclesBrand='" + keepVehiclesBrand + '\'' +
                ", keepVehiclesId='" + keepVehiclesId + '\'' +
                ", keepVehiclesModel='" + keepVehiclesModel + '\'' +
                ", keepVehiclesSeries='" + keepVehiclesSeries + '\'' +
                ", keepingRemark='" + keepingRemark + '\'' +
                ", vin='" + vin + '\'' +
                '}';
    }
}
