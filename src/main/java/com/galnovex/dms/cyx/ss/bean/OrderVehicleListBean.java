/*
 * Holds one vehicle line as mutable state, filled either in one go through the 19-argument
 * constructor or field by field through setters, and read back through getters. Being
 * Serializable, it is written out with all its non-transient fields, the service list included.
 * Some fields cannot be changed after construction and some have no writer at all, as noted below.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One vehicle line of a sales order, built on the order screens and sent with the order.
 */
public class OrderVehicleListBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing
     * or retyping fields changes it, and instances serialized before such a change then fail to
     * read with InvalidClassException.
     */
    private String deliveringDate;
    private String invoiceAddress;
    private String invoiceLinkMan;
    private String invoiceMobile;
    private String invoiceName;
    private String modelId;
    private String packageId;
    private String price;
    private String productId;
    private String productName;
    private String remark;
    private String salesOederDetailId;
    private String seriesId;
    private String soNoId;
    /**
     * price is text while vehiclePrice is a double; the class keeps them independent, so setting
     * one never updates the other, and vehiclePrice starts at 0.0 under the no-argument
     * constructor, so an unset price and a real zero look alike.
     */
    private double vehiclePrice;
    private String viNo;
    private String vin;
    private String carIndexName;
    private String brandId;
    private String saleType;
    private String vdkbs;
    private String vdnxhdj;
    private String vzhbs;
    /**
     * Serializing this bean writes the list too, so the list implementation and every
     * MaintanaceBean.DataBean in it must be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<MaintanaceBean.DataBean> serviceItem;
    private String brandName;
    private String seriesName;
    private String modelName;
    private String packageName;
    private String color;
    private String directivePrice;

    /**
     * Leaves every field at its default, null for text and lists and 0.0 for vehiclePrice, to be
     * filled through the setters.
     */
    public OrderVehicleListBean() {
    }

    /**
     * Arguments are positional and all but vehiclePrice are String, so swapping two of them
     * compiles silently and stores values in the wrong fields; the eleven fields declared after
     * brandId are not set here and stay null until written.
     */
    public OrderVehicleListBean(String deliveringDate, String invoiceAddress, String invoiceLinkMan,
            String invoiceMobile, String invoiceName, String modelId, String packageId,
            String price, String productId, String productName, String remark,
            String salesOederDetailId, String seriesId, String soNoId, double vehiclePrice,
            String viNo, String vin, String carIndexName, String brandId) {
        this.deliveringDate = deliveringDate;
        this.invoiceAddress = invoiceAddress;
        this.invoiceLinkMan = invoiceLinkMan;
        this.invoiceMobile = invoiceMobile;
        this.invoiceName = invoiceName;
        this.modelId = modelId;
        this.packageId = packageId;
        this.price = price;
        this.productId = productId;
        this.productName = productName;
        this.remark = remark;
        this.salesOederDetailId = salesOederDetailId;
        this.seriesId = seriesId;
        this.soNoId = soNoId;
        this.vehiclePrice = vehiclePrice;
        this.viNo = viNo;
        this.vin = vin;
        this.carIndexName = carIndexName;
        this.brandId = brandId;
    }

    public String getDeliveringDate() {
        return deliveringDate;
    }

    public void setDeliveringDate(String deliveringDate) {
        this.deliveringDate = deliveringDate;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceLinkMan() {
        return invoiceLinkMan;
    }

    public void setInvoiceLinkMan(String invoiceLinkMan) {
        this.invoiceLinkMan = invoiceLinkMan;
    }

    public String getInvoiceMobile() {
        return invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * salesOederDetailId has no setter, so only the 19-argument constructor sets it and it stays
     * null on beans made with the no-argument constructor; soNoId and vin follow the same rule.
     */
    public String getSalesOederDetailId() {
        return salesOederDetailId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSoNoId() {
        return soNoId;
    }

    public double getVehiclePrice() {
        return vehiclePrice;
    }

    public void setVehiclePrice(double vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    }

    public String getViNo() {
        return viNo;
    }

    public void setViNo(String viNo) {
        this.viNo = viNo;
    }

    public String getVin() {
        return vin;
    }

    public String getCarIndexName() {
        return carIndexName;
    }

    public void setCarIndexName(String carIndexName) {
        this.carIndexName = carIndexName;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getVdkbs() {
        return vdkbs;
    }

    public void setVdkbs(String vdkbs) {
        this.vdkbs = vdkbs;
    }

    public String getVdnxhdj() {
        return vdnxhdj;
    }

    public void setVdnxhdj(String vdnxhdj) {
        this.vdnxhdj = vdnxhdj;
    }

    public String getVzhbs() {
        return vzhbs;
    }

    public void setVzhbs(String vzhbs) {
        this.vzhbs = vzhbs;
    }

    public List<MaintanaceBean.DataBean> getServiceItem() {
        return serviceItem;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here and
     * in anything else holding it.
     */
    public void setServiceItem(List<MaintanaceBean.DataBean> serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    /**
     * modelName, packageName, color and directivePrice have getters only, with no constructor
     * argument or setter, so beans built through either constructor return null from them unless
     * written reflectively.
     */
    public String getModelName() {
        return modelName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getColor() {
        return color;
    }

    public String getDirectivePrice() {
        return directivePrice;
    }
}
