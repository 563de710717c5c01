/*
 * Holds one series record plus the brand fields it belongs to as plain mutable state. Each String
 * getter maps null to "", seriesId is a primitive long that reads 0 until set, and setters store
 * values without checks.
 */
package com.galnovex.cyximextendlib.core.bean.cartype;

/**
 * 描述:车型车系数据bean
 */
public class SeriessdictBean {

        /**
         * A long here, while ModelsdictBean and Carinfo_ConfigsdictBean keep seriesId as a String,
         * so passing it between them needs a conversion.
         */
        private long seriesId;
        private String dealerCode;
        private String seriesCode;
        private String seriesName;
        private String seriesDataSources;
        /**
         * Held as text; getIsImport returns what was stored, or "", and does not interpret it as a
         * flag.
         */
        private String isImport;
        /**
         * The brand fields mirror BrandsallBean, except that brandId is a String here and reads ""
         * when unset, not 0.
         */
        private String brandId;
        private String brandCode;
        private String brandName;
        private String brandDataSources;
        private String isVehicleSalesBrand;

    public long getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(long seriesId) {
        // Accepts any long, including 0 and negative values, with no range check.
        this.seriesId = seriesId;
    }

    public String getDealerCode() {
        return dealerCode==null?"":dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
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

    @Override
    public String toString() {
        // Reads the fields directly, so after setBrandName(null) the output shows brandName='null'
        // while getBrandName() returns "". The long seriesId is printed unquoted, and every other
        // field appears inside single quotes.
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
