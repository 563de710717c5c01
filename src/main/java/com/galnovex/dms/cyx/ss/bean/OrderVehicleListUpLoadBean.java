/*
 * Holds one vehicle line of an order, filled through a 17-argument constructor and setters and
 * read back through getters. Most String getters turn a null field into an empty string, so
 * callers get "" rather than null. getVzhbs, getVdkbs, getVdnxhdj and getSaleType return the raw
 * field. toString reads the fields directly, so it prints null where a getter would give "". The
 * class is Serializable, so instances can go through Java serialization, which then also walks the
 * serviceItem list and its elements.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新增订单---选择车辆后返回的数据要上传的数据
 */
public class OrderVehicleListUpLoadBean implements Serializable {

    /**
     * Builds the text form from the raw fields, not the getters. A null String shows as 'null'
     * here even though its getter would return "". vehiclePrice, a double, is printed without
     * quotes, so an unset price reads vehiclePrice=0.0.
     */
    @Override
    public String toString() {
        return "OrderVehicleListUpLoadBean{" +
                "deliveringDate='" + deliveringDate + '\'' +
                ", invoiceAddress='" + invoiceAddress + '\'' +
                ", invoiceLinkMan='" + invoiceLinkMan + '\'' +
                ", invoiceMobile='" + invoiceMobile + '\'' +
                ", invoiceName='" + invoiceName + '\'' +
                ", modelId='" + modelId + '\'' +
                ", packageId='" + packageId + '\'' +
                ", price='" + price + '\'' +
                ", productId='" + productId + '\'' +
                ", remark='" + remark + '\'' +
                ", salesOederDetailId='" + salesOederDetailId + '\'' +
                ", seriesId='" + seriesId + '\'' +
                ", soNoId='" + soNoId + '\'' +
                ", vehiclePrice=" + vehiclePrice +
                ", viNo='" + viNo + '\'' +
                ", vin='" + vin + '\'' +
                ", brandId='" + brandId + '\'' +
                ", vzhbs='" + vzhbs + '\'' +
                ", vdkbs='" + vdkbs + '\'' +
                ", vdnxhdj='" + vdnxhdj + '\'' +
                ", saleType='" + saleType + '\'' +
                ", serviceItem=" + serviceItem +
                '}';
    }

    /**
     * Returns the stored list reference itself, so changes made through it show in the bean. It is
     * null until setServiceItem runs, because the constructor never sets it.
     */
    public List<MaintanaceBean.DataBean> getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(List<MaintanaceBean.DataBean> serviceItem) {
        this.serviceItem = serviceItem;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * Unlike most getters here, this one and the next two return the raw field. They give null
     * when no setter has run, because the constructor leaves all three unset.
     */
    public String getVzhbs() {
        return vzhbs;
    }

    public void setVzhbs(String vzhbs) {
        this.vzhbs = vzhbs;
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

    /**
     * Maps null to "". The same pattern runs from getDeliveringDate through getVin below. A field
     * built from a null argument therefore reads back exactly like one set to "", and callers
     * cannot tell the two apart.
     */
    public String getBrandId() {
        return brandId==null?"":brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getDeliveringDate() {
        return deliveringDate ==null? "":deliveringDate;
    }
    public void setDeliveringDate(String deliveringDate) {
        this.deliveringDate = deliveringDate;
    } public String getInvoiceAddress() {
        return invoiceAddress ==null?"": invoiceAddress;
    }
    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    } public String getInvoiceLinkMan() {
        return invoiceLinkMan ==null?"": invoiceLinkMan;
    }
    public void setInvoiceLinkMan(String invoiceLinkMan) {
        this.invoiceLinkMan = invoiceLinkMan;
    } public String getInvoiceMobile() {
        return invoiceMobile ==null?"":invoiceMobile;
    }
    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    } public String getInvoiceName() {
        return invoiceName ==null?"": invoiceName;
    }
    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    } public String getModelId() {
        return modelId ==null?"":modelId;
    }
    public void setModelId(String modelId) {
        this.modelId = modelId;
    } public String getPackageId() {
        return packageId ==null?"":packageId;
    }
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    } public String getPrice() {
        return price ==null?"":price;
    }
    public void setPrice(String price) {
        this.price = price;
    } public String getProductId() {
        return productId ==null?"":productId;
    }
    public void setProductId(String productId) {
        this.productId = productId;
    } public String getRemark() {
        return remark ==null?"":remark;
    }
    public void setRemark(String remark) {
        this.remark = remark;
    } public String getSalesOederDetailId() {
        return salesOederDetailId ==null?"": salesOederDetailId;
    }
    public void setSalesOederDetailId(String salesOederDetailId) {
        this.salesOederDetailId = salesOederDetailId;
    } public String getSeriesId() {
        return seriesId ==null?"": seriesId;
    }
    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    } public String getSoNoId() {
        return soNoId ==null? "":soNoId;
    }
    public void setSoNoId(String soNoId) {
        this.soNoId = soNoId;
    } public double getVehiclePrice() { return vehiclePrice; }
    public void setVehiclePrice(double vehiclePrice) {
        this.vehiclePrice = vehiclePrice;
    } public String getViNo() { return viNo ==null?"": viNo; }
    public void setViNo(String viNo) {
        this.viNo = viNo;
    } public String getVin() { return vin ==null? "":vin; }
    public void setVin(String vin) {
        this.vin = vin;
    }


    /**
     * The only constructor, so there is no no-argument form. It takes the first 17 fields in their
     * declaration order, with vehiclePrice as a double, and stores them as given, nulls included.
     * vzhbs, vdkbs, vdnxhdj, saleType and serviceItem stay null until their setters are called.
     */
    public OrderVehicleListUpLoadBean(String deliveringDate, String invoiceAddress, String invoiceLinkMan, String invoiceMobile, String invoiceName, String modelId, String packageId, String price, String productId, String remark, String salesOederDetailId, String seriesId, String soNoId, double vehiclePrice, String viNo, String vin, String brandId) {
        this.deliveringDate = deliveringDate;
        this.invoiceAddress = invoiceAddress;
        this.invoiceLinkMan = invoiceLinkMan;
        this.invoiceMobile = invoiceMobile;
        this.invoiceName = invoiceName;
        this.modelId = modelId;
        this.packageId = packageId;
        this.price = price;
        this.productId = productId;
        this.remark = remark;
        this.salesOederDetailId = salesOederDetailId;
        this.seriesId = seriesId;
        this.soNoId = soNoId;

        this.vehiclePrice = vehiclePrice;
        this.viNo = viNo;
        this.vin = vin;
        this.brandId = brandId;
    }
    /**
     * These fields may hold null exactly as passed in. Only the getters that test for null hide
     * that from callers.
     */
    private String deliveringDate;
    private String invoiceAddress;
    private String invoiceLinkMan;
    private String invoiceMobile;
    private String invoiceName;
    private String modelId;
    private String packageId;//整车包ID
    private String price;//vehicle price
    private String productId;//整车配置产品ID
    private String remark;//信息备注
    private String salesOederDetailId;//''   ''为空说明是新增，如果订单修改此处不为空
    private String seriesId;
    private String soNoId;

    private double vehiclePrice;
    private String viNo;
    private String vin;

    private String brandId;
    private String vzhbs;
    private String vdkbs;
    private String vdnxhdj;

    private String saleType;

    /**
     * Stored as given by setServiceItem. toString prints it through the list's own toString, so a
     * null list shows as serviceItem=null.
     */
    private List<MaintanaceBean.DataBean> serviceItem;

}
