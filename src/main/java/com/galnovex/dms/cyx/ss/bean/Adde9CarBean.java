/*
 * Holds a paged result: the outer object carries an int code, a message, an elapsed-time count, a
 * success flag and one Data object. That Data object holds page counters beside a list of Records
 * rows. Each Records row has about fifty fields covering identifiers, prices, colours, model names
 * and audit stamps. Data and Records are both non-static inner classes of the outer type, so every
 * instance needs an enclosing Adde9CarBean. Every field has a plain setter and getter that store
 * and return values unchanged, with no checks, copies or defaults beyond Java's zero, false and
 * null.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

public class Adde9CarBean {
    /**
     * resultCode and elapsedMilliseconds are ints here, while CityListBean keeps the same names as
     * strings, so code shared between the two cannot read them the same way.
     */
    private int resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    /**
     * Reads false until assigned, so a never-set flag cannot be told apart from an explicit false.
     */
    private boolean success;
    /**
     * A single page object rather than a list: the rows sit one level deeper, in data.records.
     */
    private Data data;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    /**
     * Page wrapper whose list holds Adde9CarBean.Records. Records is nested in the outer class,
     * not in Data, so a row is created from an Adde9CarBean instance and not from a Data.
     */
    public class Data {

        /**
         * The four counters are stored independently, and nothing keeps them consistent. For
         * example, total 45 with size 20 would need pages 3 (45 divided by 20, rounded up), but
         * whatever value is set is returned unchanged.
         */
        private int total;
        private int size;
        /**
         * Holds whatever page number was set; whether counting starts at 0 or 1 is not fixed by
         * this class.
         */
        private int current;
        private int pages;
        /**
         * May be null or shorter than size. The last page of 45 rows at size 20 would hold only 5.
         */
        private List<Records> records;

        /**
         * Stores the list reference itself, so later changes to the caller's list show through
         * getRecords.
         */
        public void setRecords(List<Records> records) {
            this.records = records;
        }

        public List<Records> getRecords() {
            return records;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getTotal() {
            return total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public int getCurrent() {
            return current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getPages() {
            return pages;
        }

    }

    /**
     * One product row with mixed field types: prices appear as int, double and String, and flags
     * appear as long and String. Callers have to convert each field by its own type before
     * comparing or adding values.
     */
    public class Records {

        /**
         * The identifier fields here are strings with no presence check, so any of them may be
         * null.
         */
        private String appId;
        private String organizationId;
        private String productId;
        private String dealerCode;
        private String productCode;
        private String productName;
        /**
         * dataSources, productStatus, isValid and vehicleSources are longs that read 0 when never
         * set, which cannot be told apart from an explicit 0.
         */
        private long dataSources;
        private String packageId;
        private String color;
        /**
         * colorId is an int while color is text, and nothing here keeps the two in step. An unset
         * colorId reads 0.
         */
        private int colorId;
        private String trimColor;
        /**
         * isPurchase, isSales and isSend are strings rather than booleans, so callers compare them
         * as text, and nothing here limits their values.
         */
        private String isPurchase;
        private String isSales;
        private String modelYear;
        /**
         * boxType and volume are free text; a numeric volume needs parsing by the caller.
         */
        private String boxType;
        private String volume;
        private String isSend;
        private String productType;
        private long productStatus;
        private long isValid;
        /**
         * oemDirectivePrice is an int and directivePrice is a String, so comparing the two needs a
         * parse of the string. The int cannot hold a fractional amount.
         */
        private int oemDirectivePrice;
        private String directivePrice;
        /**
         * The dates and timestamps from here through sourceChangedAt are raw strings, with no
         * parsing and no check on their order.
         */
        private String enterDate;
        private String exeuntDate;
        private String remark;
        private long vehicleSources;
        /**
         * A plain int that nothing in this class increments or compares.
         */
        private int recordVersion;
        private String createdBy;
        private String createdAt;
        private String updatedBy;
        private String updatedAt;
        private String sourceId;
        private String sourceChangedAt;
        private String productPriceId;
        private String baseCode;
        private String baseName;
        private String salesBasePrice;
        /**
         * purchasePrice is an int, while salesBasePrice, vehicleMarkupRate, minReserve and
         * maxReserve are strings. Nothing checks that minReserve is not above maxReserve.
         */
        private int purchasePrice;
        private String vehicleMarkupRate;
        private String minReserve;
        private String maxReserve;
        /**
         * The only double among the prices, so it can hold fractions but carries binary rounding;
         * for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double vehiclePrice;
        private String packageName;
        /**
         * configCode, mtocType and interiorColor are free text; nothing here ties interiorColor to
         * trimColor or color.
         */
        private String configCode;
        private String modelName;
        private String seriesName;
        private String brandName;
        private String mtocType;
        private String interiorColor;
        /**
         * The series, brand, model and base ids are strings held apart from their name fields, and
         * nothing links an id to its name.
         */
        private String seriesId;
        private String brandId;
        private String modelId;
        private String baseId;

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setDataSources(long dataSources) {
            this.dataSources = dataSources;
        }

        public long getDataSources() {
            return dataSources;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public String getPackageId() {
            return packageId;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }

        public void setColorId(int colorId) {
            this.colorId = colorId;
        }

        public int getColorId() {
            return colorId;
        }

        public void setTrimColor(String trimColor) {
            this.trimColor = trimColor;
        }

        public String getTrimColor() {
            return trimColor;
        }

        public void setIsPurchase(String isPurchase) {
            this.isPurchase = isPurchase;
        }

        public String getIsPurchase() {
            return isPurchase;
        }

        public void setIsSales(String isSales) {
            this.isSales = isSales;
        }

        public String getIsSales() {
            return isSales;
        }

        public void setModelYear(String modelYear) {
            this.modelYear = modelYear;
        }

        public String getModelYear() {
            return modelYear;
        }

        public void setBoxType(String boxType) {
            this.boxType = boxType;
        }

        public String getBoxType() {
            return boxType;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getVolume() {
            return volume;
        }

        public void setIsSend(String isSend) {
            this.isSend = isSend;
        }

        public String getIsSend() {
            return isSend;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductStatus(long productStatus) {
            this.productStatus = productStatus;
        }

        public long getProductStatus() {
            return productStatus;
        }

        public void setIsValid(long isValid) {
            this.isValid = isValid;
        }

        public long getIsValid() {
            return isValid;
        }

        public void setOemDirectivePrice(int oemDirectivePrice) {
            this.oemDirectivePrice = oemDirectivePrice;
        }

        public int getOemDirectivePrice() {
            return oemDirectivePrice;
        }

        public void setDirectivePrice(String directivePrice) {
            this.directivePrice = directivePrice;
        }

        public String getDirectivePrice() {
            return directivePrice;
        }

        public void setEnterDate(String enterDate) {
            this.enterDate = enterDate;
        }

        public String getEnterDate() {
            return enterDate;
        }

        public void setExeuntDate(String exeuntDate) {
            this.exeuntDate = exeuntDate;
        }

        public String getExeuntDate() {
            return exeuntDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setVehicleSources(long vehicleSources) {
            this.vehicleSources = vehicleSources;
        }

        public long getVehicleSources() {
            return vehicleSources;
        }

        public void setRecordVersion(int recordVersion) {
            this.recordVersion = recordVersion;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setOrganizationId(String organizationId) {
            this.organizationId = organizationId;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceChangedAt(String sourceChangedAt) {
            this.sourceChangedAt = sourceChangedAt;
        }

        public String getSourceChangedAt() {
            return sourceChangedAt;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelId() {
            return modelId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setInteriorColor(String interiorColor) {
            this.interiorColor = interiorColor;
        }

        public String getInteriorColor() {
            return interiorColor;
        }

        public void setMtocType(String mtocType) {
            this.mtocType = mtocType;
        }

        public String getMtocType() {
            return mtocType;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setSeriesName(String seriesName) {
            this.seriesName = seriesName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setConfigCode(String configCode) {
            this.configCode = configCode;
        }

        public String getConfigCode() {
            return configCode;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPackageName() {
            return packageName;
        }

        /**
         * Accepts any double, including negatives and NaN; no range check is made on the price.
         */
        public void setVehiclePrice(double vehiclePrice) {
            this.vehiclePrice = vehiclePrice;
        }

        public double getVehiclePrice() {
            return vehiclePrice;
        }

        public void setMaxReserve(String maxReserve) {
            this.maxReserve = maxReserve;
        }

        public String getMaxReserve() {
            return maxReserve;
        }

        public void setMinReserve(String minReserve) {
            this.minReserve = minReserve;
        }

        public String getMinReserve() {
            return minReserve;
        }

        public void setPurchasePrice(int purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public int getPurchasePrice() {
            return purchasePrice;
        }

        public void setSalesBasePrice(String salesBasePrice) {
            this.salesBasePrice = salesBasePrice;
        }

        public String getSalesBasePrice() {
            return salesBasePrice;
        }

        public void setVehicleMarkupRate(String vehicleMarkupRate) {
            this.vehicleMarkupRate = vehicleMarkupRate;
        }

        public String getVehicleMarkupRate() {
            return vehicleMarkupRate;
        }

        public void setBaseName(String baseName) {
            this.baseName = baseName;
        }

        public String getBaseName() {
            return baseName;
        }

        public void setBaseCode(String baseCode) {
            this.baseCode = baseCode;
        }

        public String getBaseCode() {
            return baseCode;
        }

        public void setProductPriceId(String productPriceId) {
            this.productPriceId = productPriceId;
        }

        public String getProductPriceId() {
            return productPriceId;
        }

        public void setBaseId(String baseId) {
            this.baseId = baseId;
        }

        public String getBaseId() {
            return baseId;
        }

    }

}
