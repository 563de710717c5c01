/*
 * Holds one configuration record together with the model, series and brand fields that describe
 * it, flattened into a single mutable object. Every String getter turns a null field into an empty
 * string, so a caller never gets null from a getter. packageId is a primitive long that reads 0
 * until it is set. Setters store their argument as given with no checks, nothing keeps the model,
 * series and brand fields consistent with each other, and toString reads the fields directly.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * 描述:车型数据bean
 */
public class Carinfo_ConfigsdictBean {

        /**
         * The only numeric field of the class; unlike the model, series and brand ids further
         * down, which are Strings, it has no null state and defaults to 0.
         */
        private long packageId;
        private String dealerCode;
        private String configCode;
        private String configName;
        /**
         * Stored as text, so no parsing or rounding happens here; a caller that needs a number
         * must convert it and must handle the "" the getter returns when no price was set.
         */
        private String taxPurchasePrice;
        /**
         * This and the fields below match ModelsdictBean's fields of the same names and String
         * types, apart from modelId itself, which is a long there.
         */
        private String modelId;
        private String modelCode;
        private String modelName;
        private String modelGroupName;
        private String modelGroupCode;
        private String modelDataSources;
        private String seriesId;
        private String seriesCode;
        private String seriesName;
        private String seriesDataSources;
        /**
         * Import flag held as a String; the getter returns the stored text or "" and does not
         * interpret it.
         */
        private String isImport;
        private String brandId;
        private String brandCode;
        private String brandName;
        private String brandDataSources;
        private String isVehicleSalesBrand;

    @Override
    public String toString() {
        // Uses the raw fields, so after setTaxPurchasePrice(null) the string shows
        // taxPurchasePrice='null' while getTaxPurchasePrice() returns "". Ids held as Strings are
        // printed in quotes, but packageId is not.
        return "Carinfo_ConfigsdictBean{" +
                "packageId=" + packageId +
                ", dealerCode='" + dealerCode + '\'' +
                ", configCode='" + configCode + '\'' +
                ", configName='" + configName + '\'' +
                ", taxPurchasePrice='" + taxPurchasePrice + '\'' +
                ", modelId='" + modelId + '\'' +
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

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public String getDealerCode() {
        return dealerCode==null?"":dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getConfigCode() {
        return configCode==null?"":configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getConfigName() {
        return configName==null?"":configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getTaxPurchasePrice() {
        // Returns the stored text unchanged, or "" when it is null; for example, a stored "123.45"
        // comes back as "123.45", with no trimming or formatting.
        return taxPurchasePrice==null?"":taxPurchasePrice;
    }

    public void setTaxPurchasePrice(String taxPurchasePrice) {
        this.taxPurchasePrice = taxPurchasePrice;
    }

    public String getModelId() {
        return modelId==null?"":modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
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
        // brandId is a String in this class, so a missing brand reads as "" rather than the 0 that
        // BrandsallBean.getBrandId returns for an unset int.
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
