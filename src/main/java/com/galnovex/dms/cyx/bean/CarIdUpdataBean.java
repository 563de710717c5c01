/*
 * Carries one intended-car entry as a serializable value object. Its code fields (carName,
 * intentBrand, intentColor, intentModel, intentPackage, intentSeries, isMainIntent, remark) share
 * their names with the keys of the sample JSON above the class. Beside them are a parallel set of
 * *Id fields and a set of *Name fields for the same five parts. No method links the three sets:
 * each setter writes only its own field, so filling intentBrand leaves intentBrandId and
 * intentBrandName untouched. Only getRemark substitutes a default for null.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

//   {"carName":"A160","intentBrand":"1000000533","intentColor":"44","intentModel":"199","intentPackage":"1504","intentSeries":"763","isMainIntent":"10131001","remark":"\n"},

public class CarIdUpdataBean implements Serializable {
    private String carName;
    /**
     * intentBrand and intentBrandId are separate fields with separate accessors, even though both
     * are marked as the brand id, so a caller must set whichever one the receiving side reads.
     */
    private String intentBrand;                //意向品牌ID
    private String intentBrandId;              //意向品牌ID
    private String intentColor;
    private String intentColorId;              //意向颜色ID
    private String intentModel;
    private String intentModelId;              //意向款式ID
    private String intentPackage;
    private String intentPackageId;            //意向套餐ID
    private String intentSeries;
    private String intentSeriesId;             //意向车系ID
    /**
     * Holds the main-intent flag as a code string, in the same form as the sample JSON; nothing
     * here checks or interprets its value.
     */
    private String isMainIntent;
    private String remark;
    /**
     * The display names are only stored; nothing in this class derives them from the id or code
     * fields.
     */
    private String intentBrandName;
    private String intentSeriesName;
    private String intentModelName;
    private String intentPackageName;
    private String intentColorName;

    public String getIntentBrandName() {
        return intentBrandName;
    }

    public void setIntentBrandName(String intentBrandName) {
        this.intentBrandName = intentBrandName;
    }

    public String getIntentSeriesName() {
        return intentSeriesName;
    }

    public void setIntentSeriesName(String intentSeriesName) {
        this.intentSeriesName = intentSeriesName;
    }

    public String getIntentModelName() {
        return intentModelName;
    }

    public void setIntentModelName(String intentModelName) {
        this.intentModelName = intentModelName;
    }

    public String getIntentPackageName() {
        return intentPackageName;
    }

    public void setIntentPackageName(String intentPackageName) {
        this.intentPackageName = intentPackageName;
    }

    public String getIntentColorName() {
        return intentColorName;
    }

    public void setIntentColorName(String intentColorName) {
        this.intentColorName = intentColorName;
    }

    public String getIntentBrandId() {
        return intentBrandId;
    }

    public void setIntentBrandId(String intentBrandId) {
        this.intentBrandId = intentBrandId;
    }

    public String getIntentSeriesId() {
        return intentSeriesId;
    }

    public void setIntentSeriesId(String intentSeriesId) {
        this.intentSeriesId = intentSeriesId;
    }

    public String getIntentModelId() {
        return intentModelId;
    }

    public void setIntentModelId(String intentModelId) {
        this.intentModelId = intentModelId;
    }

    public String getIntentPackageId() {
        return intentPackageId;
    }

    public void setIntentPackageId(String intentPackageId) {
        this.intentPackageId = intentPackageId;
    }

    public String getIntentColorId() {
        return intentColorId;
    }

    public void setIntentColorId(String intentColorId) {
        this.intentColorId = intentColorId;
    }

    /**
     * Returns carName as stored, so it can be null, unlike getRemark.
     */
    public String getCarName() {
        return carName ;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    /**
     * Null becomes an empty string so callers can append or compare the remark without a null
     * check; any other value, such as the newline in the sample, is returned unchanged.
     */
    public String getRemark() {
        return remark==null?"":remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIntentBrand() {
        return intentBrand;
    }

    public void setIntentBrand(String intentBrand) {
        this.intentBrand = intentBrand;
    }

    public String getIntentColor() {
        return intentColor;
    }

    public void setIntentColor(String intentColor) {
        this.intentColor = intentColor;
    }

    public String getIntentModel() {
        return intentModel;
    }

    public void setIntentModel(String intentModel) {
        this.intentModel = intentModel;
    }

    public String getIntentPackage() {
        return intentPackage;
    }

    public void setIntentPackage(String intentPackage) {
        this.intentPackage = intentPackage;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getIsMainIntent() {
        return isMainIntent;
    }

    public void setIsMainIntent(String isMainIntent) {
        this.isMainIntent = isMainIntent;
    }

    /**
     * Prints only the code fields and carName, reading them directly, so a null remark shows as
     * null here even though getRemark returns an empty string; the *Id and *Name fields never
     * appear.
     */
    @Override
    public String toString() {
        return "CarIdUpdataBean{" +
                "intentBrand='" + intentBrand + '\'' +
                ", intentColor='" + intentColor + '\'' +
                ", intentModel='" + intentModel + '\'' +
                ", intentPackage='" + intentPackage + '\'' +
                ", intentSeries='" + intentSeries + '\'' +
                ", isMainIntent='" + isMainIntent + '\'' +
                ", remark='" + remark + '\'' +
                ", carName='" + carName + '\'' +
                '}';
    }
}
