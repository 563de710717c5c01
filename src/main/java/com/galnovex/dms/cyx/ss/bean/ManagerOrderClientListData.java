/*
 * Models a paged list of customer orders: a DataBean holding one page of records, a total as a
 * String and a page count as an int, alongside a success flag. Each record carries order number
 * and status, customer and consultant details, product text and code, vehicle count, creation date
 * and several String flags; only soNoId is numeric. Fields can only be filled from outside, since
 * the class has no setters or constructors.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.retail/orderManageApp/customerorders
 * (CustomerApi.getSaleManagerClientOrderList).
 */
public class ManagerOrderClientListData {

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * total needs parsing before use and may be null. pages is an int, so an absent value
         * reads as 0.
         */
        private String total;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {

            private String soNo;
            private String soStatus;
            private String customerName;
            private String gender;
            private String productStr;
            private String vehicleSum;
            private String sheetCreateDate;
            private String customerPhone;
            /**
             * consultantID and consultant are two separate fields, and nothing here keeps them
             * consistent. consultantID also differs in capitalization from customerId.
             */
            private String consultantID;
            private String customerId;
            private int soNoId;
            /**
             * netOrder, orderType and uploadToCluecenter are Strings rather than booleans or
             * enums, so their values are compared as text.
             */
            private String netOrder;
            private String orderType;
            private String productCode;
            private String uploadToCluecenter;
            private String consultant;

            public String getSoNo() {
                return soNo;
            }

            public String getSoStatus() {
                return soStatus;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getProductStr() {
                return productStr;
            }

            public String getVehicleSum() {
                return vehicleSum;
            }

            public String getSheetCreateDate() {
                return sheetCreateDate;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public String getConsultantID() {
                return consultantID;
            }

            public String getCustomerId() {
                return customerId;
            }

            public int getSoNoId() {
                return soNoId;
            }

            public String getNetOrder() {
                return netOrder;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getUploadToCluecenter() {
                return uploadToCluecenter;
            }

            public String getConsultant() {
                return consultant;
            }
        }
    }
}
