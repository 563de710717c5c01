/*
 * Holds one car row for display: an id, a car name, the five intent part names and a remark.
 * Getters for the five names and the remark turn null into an empty string, while getCarId and
 * getCarName return the stored value as is.
 */
package com.galnovex.dms.cyx.bean;

public class CarTypelistBean {

    /**
     * carId has no null default, so callers must check it before use.
     */
    private String carId;
    private String carName;
    private String intentBrandName;
    private String intentSeriesName;
    private String intentModelName;
    private String intentPackageName;
    private String intentColorName;
    private String remark;

    /**
     * Same null-to-empty pattern as the other name getters, e.g. an unset brand name yields ""
     * rather than null.
     */
    public String getIntentBrandName() {
        return intentBrandName==null?"":intentBrandName;
    }

    public void setIntentBrandName(String intentBrandName) {
        this.intentBrandName = intentBrandName;
    }

    public String getIntentSeriesName() {
        return intentSeriesName==null?"":intentSeriesName;
    }

    public void setIntentSeriesName(String intentSeriesName) {
        this.intentSeriesName = intentSeriesName;
    }

    public String getIntentModelName() {
        return intentModelName==null?"":intentModelName;
    }

    public void setIntentModelName(String intentModelName) {
        this.intentModelName = intentModelName;
    }

    public String getIntentPackageName() {
        return intentPackageName==null?"":intentPackageName;
    }

    public void setIntentPackageName(String intentPackageName) {
        this.intentPackageName = intentPackageName;
    }

    public String getIntentColorName() {
        return intentColorName==null?"":intentColorName;
    }

    public void setIntentColorName(String intentColorName) {
        this.intentColorName = intentColorName;
    }

    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * No empty-string default here, unlike the name getters.
     */
    public String getCarName() {
        return carName ;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    /**
     * Reads the fields directly, so unset names print as null even though their getters return "";
     * remark is not included.
     */
    @Override
    public String toString() {
        return "{" +
                "carName='" + carName + '\'' +
                ", carId='" + carId + '\'' +
                ", intentBrandName='" + intentBrandName + '\'' +
                ", intentSeriesName='" + intentSeriesName + '\'' +
                ", intentModelName='" + intentModelName + '\'' +
                ", intentPackageName='" + intentPackageName + '\'' +
                ", intentColorName='" + intentColorName + '\'' +
                '}';
    }
}
