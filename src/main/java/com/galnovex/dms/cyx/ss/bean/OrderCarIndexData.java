/*
 * Models one sales order's vehicle detail as a success flag around a flat payload of order,
 * invoice, vehicle and price fields plus a list of service entries. Nothing here assigns a field,
 * so values keep Java defaults (false or null) unless written reflectively, and callers reach
 * everything through getData, which is null in that case.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.retail/ordermanage/salesOrders/{id}
 * (CustomerApi.getSaleOrderCarIndex).
 */
public class OrderCarIndexData {

    /**
     * False both for a reported failure and when nothing set it; check it before trusting getData.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every payload field is text, dates and prices included, so callers format or parse them
     * themselves; an unset field reads as null.
     */
    public static class DataBean {

        /**
         * Service entries reuse MaintanaceBean.DataBean; the getter hands back the stored list
         * itself, so changes through it alter this bean, and it is null when absent.
         */
        private List<MaintanaceBean.DataBean> soServiceVOList;
        private String saleType;
        private String vzhbs;
        private String vdkbs;
        private String vdnxhdj;
        private String soNo;
        private String viNo;
        private String soStatus;
        private String invoiceName;
        private String invoiceLinkMan;
        private String invoiceMobile;
        private String invoiceAddress;
        private String deliveringDate;
        private String brandName;
        private String seriesName;
        private String modelName;
        private String packageName;
        private String colorName;
        private String productName;
        private String salesVin;
        /**
         * directivePrice and vehiclePrice are separate text values; neither is derived from the
         * other here, so each must be read and parsed on its own.
         */
        private String directivePrice;
        private String vehiclePrice;
        private String remark;

        public List<MaintanaceBean.DataBean> getSoServiceVOList() {
            return soServiceVOList;
        }

        public String getSaleType() {
            return saleType;
        }

        public String getVzhbs() {
            return vzhbs;
        }

        public String getVdkbs() {
            return vdkbs;
        }

        public String getVdnxhdj() {
            return vdnxhdj;
        }

        public String getSoNo() {
            return soNo;
        }

        public String getViNo() {
            return viNo;
        }

        public String getSoStatus() {
            return soStatus;
        }

        public String getInvoiceName() {
            return invoiceName;
        }

        public String getInvoiceLinkMan() {
            return invoiceLinkMan;
        }

        public String getInvoiceMobile() {
            return invoiceMobile;
        }

        public String getInvoiceAddress() {
            return invoiceAddress;
        }

        public String getDeliveringDate() {
            return deliveringDate;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getColorName() {
            return colorName;
        }

        public String getProductName() {
            return productName;
        }

        public String getSalesVin() {
            return salesVin;
        }

        public String getDirectivePrice() {
            return directivePrice;
        }

        public String getVehiclePrice() {
            return vehiclePrice;
        }

        public String getRemark() {
            return remark;
        }
    }
}
