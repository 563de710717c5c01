/*
 * Holds one vehicle model with its series and brand details, all flat on one object. Unlike the
 * reply beans, every field has both a getter and a setter, so any holder can change an item in
 * place. The class is Serializable, and all its fields are Strings or a long. Changing a shared
 * instance changes it for every list holding that reference.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

/**
 * One item of the list in the response of GET api/basedata/model/getModelBySeriesId
 * (CarApi.getModelsdict); one more endpoint uses it.
 */
public class ModelsdictBean implements Serializable {

    private String modelName;
    /**
     * The only primitive field, so a missing id reads as 0, while seriesId and brandId are Strings
     * and read as null.
     */
    private long modelId;
    /**
     * dealerCode, brandCode and the group fields are plain Strings with no checks, and setting one
     * does not touch the related name or id.
     */
    private String dealerCode;
    private String brandCode;
    private String modelGroupName;
    private String modelGroupCode;
    /**
     * The three DataSources fields each belong to one level (model, series or brand) and are set
     * separately.
     */
    private String modelDataSources;
    private String seriesId;
    private String seriesCode;
    private String seriesName;
    private String seriesDataSources;
    /**
     * isImport and isVehicleSalesBrand are Strings, not booleans, so compare their text instead of
     * testing truth.
     */
    private String isImport;
    private String brandId;
    private String brandName;
    private String brandDataSources;
    private String isVehicleSalesBrand;
    private String modelCode;

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public long getModelId() {
        return modelId;
    }

    /**
     * Takes a primitive long, so null cannot be stored here and 0 is left as the only value for
     * none.
     */
    public void setModelId(long modelId) {
        this.modelId = modelId;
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

    public String getModelGroupName() {
        return modelGroupName;
    }

    public void setModelGroupName(String modelGroupName) {
        this.modelGroupName = modelGroupName;
    }

    public String getModelGroupCode() {
        return modelGroupCode;
    }

    public void setModelGroupCode(String modelGroupCode) {
        this.modelGroupCode = modelGroupCode;
    }

    public String getModelDataSources() {
        return modelDataSources;
    }

    public void setModelDataSources(String modelDataSources) {
        this.modelDataSources = modelDataSources;
    }

    public String getSeriesId() {
        return seriesId;
    }

    /**
     * Updating seriesId alone leaves seriesCode and seriesName unchanged; keep the three in step
     * when moving a model to another series.
     */
    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesDataSources() {
        return seriesDataSources;
    }

    public void setSeriesDataSources(String seriesDataSources) {
        this.seriesDataSources = seriesDataSources;
    }

    public String getIsImport() {
        return isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDataSources() {
        return brandDataSources;
    }

    public void setBrandDataSources(String brandDataSources) {
        this.brandDataSources = brandDataSources;
    }

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }
}
