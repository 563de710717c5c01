/*
 * Describes one car series together with its brand: series and brand ids, codes and names,
 * data-source markers for each, a dealer code and two flag strings. Only getSeriesName maps null
 * to "". Every other String getter returns the field as is, so callers must handle null for those.
 * Values are set and read back with no checks or conversion.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class SeriessdictBean implements Serializable {
    /**
     * A primitive long, unlike the String brandId, so it can never be null: unset it reads 0, and
     * toString prints it without quotes.
     */
    private long seriesId;

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        this.seriesId = seriesId;
    }

    private String dealerCode;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    private String seriesCode;

    public String getSeriesCode() {
        return seriesCode;
    }

    public void setSeriesCode(String seriesCode) {
        this.seriesCode = seriesCode;
    }

    private String seriesName;

    public String getSeriesName() {
        // The one null-guarded getter in this bean, so an unset series name reads as empty text
        // while an unset brand name from getBrandName is still null.
        return seriesName == null ? "" : seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    private String seriesDataSources;

    public String getSeriesDataSources() {
        return seriesDataSources;
    }

    public void setSeriesDataSources(String seriesDataSources) {
        this.seriesDataSources = seriesDataSources;
    }

    private String isImport;

    public String getIsImport() {
        return isImport;
    }

    public void setIsImport(String isImport) {
        this.isImport = isImport;
    }

    private String brandId;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    private String brandCode;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    private String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    private String brandDataSources;

    public String getBrandDataSources() {
        return brandDataSources;
    }

    public void setBrandDataSources(String brandDataSources) {
        this.brandDataSources = brandDataSources;
    }

    private String isVehicleSalesBrand;

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset series name shows as seriesName='null' here even
        // though getSeriesName would give "".
        return "SeriessdictBean{" +
                "seriesId=" + seriesId +
                ", dealerCode='" + dealerCode + '\'' +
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
}
