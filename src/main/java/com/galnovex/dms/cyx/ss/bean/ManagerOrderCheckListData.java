/*
 * Models a paged order list: a success flag wrapping one page of order records, a total kept as a
 * String and a page count kept as an int. Each record gives order number, consultant and customer
 * names, gender, product configuration and quantity, and sheet creation date as text, plus a
 * numeric soNoId.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.retail/ordermanage/customerOrders/screenCustomerOrders
 * (CustomerApi.getSaleManagerCheckOrderList).
 */
public class ManagerOrderCheckListData {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * total and pages use different types: total must be parsed from text, while pages is
         * already an int that reads as 0 when absent.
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
            private String consultantName;
            private String customerName;
            private String customerGender;
            private String productConfig;
            private String productNum;
            private String sheetCreateDate;
            /**
             * soNoId is an int while soNo is a String; they are separate fields and nothing here
             * derives one from the other.
             */
            private int soNoId;

            public String getSoNo() {
                return soNo;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerGender() {
                return customerGender;
            }

            public String getProductConfig() {
                return productConfig;
            }

            public String getProductNum() {
                return productNum;
            }

            public String getSheetCreateDate() {
                return sheetCreateDate;
            }

            public int getSoNoId() {
                return soNoId;
            }
        }
    }
}
