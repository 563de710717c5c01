/*
 * Holds one model record, with the series and brand fields it belongs to copied alongside it in
 * one flat mutable object. Each String getter returns "" instead of null, so reading an unset
 * field never yields null. modelId is a primitive long that reads 0 until setModelId is called.
 * Setters accept any value, null included, without checks, and toString prints the fields
 * directly, so it can show 'null' where the getter would return "".
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * 描述:车型车系车型数据bean
 */
public class ModelsdictBean {

        /**
         * A long here but a String in Carinfo_ConfigsdictBean, so copying between the two needs a
         * conversion; an unset value is 0 here and "" there.
         */
        private long modelId;
        private String dealerCode;
        private String modelCode;
        private String modelName;
        private String modelGroupName;
        private String modelGroupCode;
        private String modelDataSources;
        /**
         * seriesId is a String in this class while SeriessdictBean holds it as a long, so the same
         * series id has two types across these beans.
         */
        private String seriesId;
        private String seriesCode;
        private String seriesName;
        private String seriesDataSources;
        private String isImport;
        /**
         * The brand fields below repeat those of BrandsallBean, except that brandId is a String
         * here rather than an int.
         */
        private String brandId;
        private String brandCode;
        private String brandName;
        private String brandDataSources;
        private String isVehicleSalesBrand;


    public long getModelId() {
        // Returns the primitive directly with no empty-string substitution, since a long cannot be
        // null.
        return modelId;
    }

    @Override
    public String toString() {
        // Builds the text from the raw fields in declaration order; for example, a bean on which
        // only setModelId(7) was called prints modelId=7 followed by every String field as 'null'.
        return "ModelsdictBean{" +
                "modelId=" + modelId +
                ", dealerCode='" + dealerCode + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", modelName='" + modelName + '\'' +
                ", modelGroupName='" + modelGroupName + '\'' +
                ", modelGroupCode='" + modelGroupCode + '\'' +
                ", modelDataSources='" + modelDataSources + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", seriesCode='" + seriesCode + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", seriesDataSources='" + seriesDataSources + '\'' +
                ", isImport='" + isImport + '\'' +
                ", brandId='" + brandId + '\'' +
                ", brandCode='" + brandCode + '\'' +
                ", brandName='" + brandName + '\'' +
                ", brandDataSources='" + brandDataSources + '\'' +
                ", isVehicleSalesBrand='" + isVehicleSalesBrand + '\'' +
                '}';
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getDealerCode() {
        return dealerCode==null?"":dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        // setDealerCode(null) is accepted, and the value later reads back as "" from
        // getDealerCode.
        this.dealerCode = dealerCode;
    }

    public String getModelCode() {
        return modelCode==null?"":modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getModelName() {
        return modelName==null?"":modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelGroupName() {
        return modelGroupName==null?"":modelGroupName;
    }

    public void setModelGroupName(String modelGroupName) {
        this.modelGroupName = modelGroupName;
    }

    public String getModelGroupCode() {
        return modelGroupCode==null?"":modelGroupCode;
    }

    public void setModelGroupCode(String modelGroupCode) {
        this.modelGroupCode = modelGroupCode;
    }

    public String getModelDataSources() {
        return modelDataSources==null?"":modelDataSources;
    }

    public void setModelDataSources(String modelDataSources) {
        this.modelDataSources = modelDataSources;
    }

    public String getSeriesId() {
        return seriesId==null?"":seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesCode() {
        return seriesCode==null?"":seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSeriesName() {
        return seriesName==null?"":seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesDataSources() {
        return seriesDataSources==null?"":seriesDataSources;
    }

    public void setSeriesDataSources(String seriesDataSources) {
        this.seriesDataSources = seriesDataSources;
    }

    public String getIsImport() {
        return isImport==null?"":isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getBrandId() {
        // Returns "" both when brandId was never set and when it was set to null, so the two cases
        // cannot be told apart through the getter.
        return brandId==null?"":brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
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

    public String getBrandDataSources() {
        return brandDataSources==null?"":brandDataSources;
    }

    public void setBrandDataSources(String brandDataSources) {
        this.brandDataSources = brandDataSources;
    }

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand==null?"":isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }
}
