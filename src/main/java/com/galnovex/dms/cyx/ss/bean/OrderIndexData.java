/*
 * Models one customer order as a success flag around a payload of customer, contract, payment and
 * address fields plus a list of vehicle lines, each carrying its own invoice data and service
 * entries. The types are read-only: nothing here writes a field, so values stay at Java defaults
 * (false, 0, 0.0 or null) unless filled reflectively. Callers go from getData to the order fields
 * and then iterate getVehicleList, null-checking each step.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.retail/ordermanage/customerOrders/{id}
 * (CustomerApi.getSaleOrderIndex).
 */
public class OrderIndexData {

    /**
     * Reads false both on a reported failure and when absent.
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
     * Most payload values are text, but soNoId and recordVersion are int and orderSum is double,
     * so those three read 0 rather than null when missing, and a missing value cannot be told from
     * a real zero.
     */
    public static class DataBean {

        private String applicationFactory;
        private String orderType;
        private String isTd;
        private String netOrderNo;
        private String vehicleUse;
        private String consultantId;
        private String soStatus;
        private String soNo;
        /**
         * soNoId is an int here while OrderVehicleListBean keeps soNoId as a String, so handing it
         * to that bean's constructor needs conversion, e.g. 42 becomes "42".
         */
        private int soNoId;
        private String customerNo;
        private int recordVersion;
        private String customerName;
        private String mobilePhone;
        private String ctCode;
        private String certificateNo;
        private String remark;
        private String contractNo;
        private String contractEarnest;
        private String customerId;
        private String customerBusinessId;
        private String payMode;
        private String deliveryMode;
        private String invoiceMode;
        /**
         * orderSum is a double while vehicleSum is text, so the two cannot be compared without
         * parsing vehicleSum; as a double, orderSum holds amounts such as 0.1 only approximately,
         * so round it when displaying or comparing.
         */
        private double orderSum;
        private String vehicleSum;
        /**
         * getVehicleList and getUrls return the stored lists, not copies; edits through them
         * change this payload, and either is null when absent.
         */
        private List<VehicleListBean> vehicleList;
        private List<String> urls;
        private String industryType;
        private String birthday;
        private String provinceId;
        private String cityId;
        private String districtId;
        private String sheetCreateDate;
        private String address;

        public String getApplicationFactory() {
            return applicationFactory;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getIsTd() {
            return isTd;
        }

        public String getNetOrderNo() {
            return netOrderNo;
        }

        public String getVehicleUse() {
            return vehicleUse;
        }

        public String getConsultantId() {
            return consultantId;
        }

        public String getSoStatus() {
            return soStatus;
        }

        public String getSoNo() {
            return soNo;
        }

        public int getSoNoId() {
            return soNoId;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCtCode() {
            return ctCode;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getRemark() {
            return remark;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getContractEarnest() {
            return contractEarnest;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public String getInvoiceMode() {
            return invoiceMode;
        }

        public double getOrderSum() {
            return orderSum;
        }

        public String getVehicleSum() {
            return vehicleSum;
        }

        public List<VehicleListBean> getVehicleList() {
            return vehicleList;
        }

        public List<String> getUrls() {
            return urls;
        }

        public String getIndustryType() {
            return industryType;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getSheetCreateDate() {
            return sheetCreateDate;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Vehicle line of this order. Its names overlap OrderVehicleListBean's (brandName,
         * seriesName, modelName, packageName, color, viNo, remark, productName, the invoice
         * fields, vdkbs, vdnxhdj, vzhbs, saleType, serviceItem), but vehiclePrice is a String here
         * and a double there, and the vehicle number is salesVin here but vin there.
         */
        public static class VehicleListBean {

            private String brandName;
            private String seriesName;
            private String modelName;
            private String packageName;
            private String color;
            /**
             * vehiclePrice is text; turning it into OrderVehicleListBean's double needs
             * Double.parseDouble, which throws on null or non-numeric text, e.g. "120000" becomes
             * 120000.0.
             */
            private String vehiclePrice;
            private String deliveringDate;
            private String brandId;
            private String salesVin;
            private String viNo;
            private String remark;
            private String productName;
            private String productId;
            private String invoiceName;
            private String invoiceMobile;
            private String invoiceLinkMan;
            private String invoiceAddress;
            private String vdkbs;
            private String vdnxhdj;
            private String vzhbs;
            private String seriesId;
            /**
             * Same element type as OrderVehicleListBean.serviceItem, so this list can be passed to
             * setServiceItem; sharing it that way means both beans see any later edit.
             */
            private List<MaintanaceBean.DataBean> serviceItem;
            private String saleType;
            private String soVinId;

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

            public String getColor() {
                return color;
            }

            public String getVehiclePrice() {
                return vehiclePrice;
            }

            public String getDeliveringDate() {
                return deliveringDate;
            }

            public String getBrandId() {
                return brandId;
            }

            public String getSalesVin() {
                return salesVin;
            }

            public String getViNo() {
                return viNo;
            }

            public String getRemark() {
                return remark;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductId() {
                return productId;
            }

            public String getInvoiceName() {
                return invoiceName;
            }

            public String getInvoiceMobile() {
                return invoiceMobile;
            }

            public String getInvoiceLinkMan() {
                return invoiceLinkMan;
            }

            public String getInvoiceAddress() {
                return invoiceAddress;
            }

            public String getVdkbs() {
                return vdkbs;
            }

            public String getVdnxhdj() {
                return vdnxhdj;
            }

            public String getVzhbs() {
                return vzhbs;
            }

            public String getSeriesId() {
                return seriesId;
            }

            public List<MaintanaceBean.DataBean> getServiceItem() {
                return serviceItem;
            }

            public String getSaleType() {
                return saleType;
            }

            public String getSoVinId() {
                return soVinId;
            }
        }
    }
}
