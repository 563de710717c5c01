/*
 * Models a paged response as three nested read-only layers: an outer success flag and payload, a
 * page holding records, total and page count, and one flat row per customer that also carries its
 * vehicle lines. No code here assigns a field, so each value keeps its Java default (false, 0 or
 * null) unless written reflectively. Callers read top-down through the getters and must null-check
 * each level before going deeper.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryPotentialForOrder
 * (CustomerApi.queryPotentialForOrder).
 */
public class OrderAddListData {

    /**
     * Defaults to false when nothing fills it, so an absent flag reads the same as a reported
     * failure.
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
     * getRecords returns the stored list itself, not a copy, so a caller that sorts or filters it
     * in place changes this bean; it is null when nothing filled it.
     */
    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * The total is kept as text while pages is an int, so counting with total needs
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text; pages
         * reads 0 when absent, the same as an empty result.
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

        /**
         * gender is an int here (0 when unset) while the other fields are text, orderPrice
         * included, so price arithmetic needs parsing first.
         */
        public static class RecordsBean {

            private String customerName;
            private String mobilePhone;
            private String createdAt;
            private int gender;
            private String ctCode;
            private String vehicularApplication;
            private String potentialCustomersId;
            private String consultant;
            private String certificateNo;
            private String address;
            private String birthday;
            private String industry;
            private String orderType;
            private String customerBussinessId;
            private String potentialCustomerNo;
            private String orderPrice;
            private String netOrderNo;
            private String isTd;
            /**
             * Each record embeds its vehicle lines as OrderVehicleListBean, so they already have
             * the type the other order beans here use; the list may be null and is returned
             * without copying.
             */
            private List<OrderVehicleListBean> potentialForOrderSubDTO;
            private String productCode;

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getGender() {
                return gender;
            }

            public String getCtCode() {
                return ctCode;
            }

            public String getVehicularApplication() {
                return vehicularApplication;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getConsultant() {
                return consultant;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public String getAddress() {
                return address;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getIndustry() {
                return industry;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getCustomerBussinessId() {
                return customerBussinessId;
            }

            public String getPotentialCustomerNo() {
                return potentialCustomerNo;
            }

            public String getOrderPrice() {
                return orderPrice;
            }

            public String getNetOrderNo() {
                return netOrderNo;
            }

            public String getIsTd() {
                return isTd;
            }

            public List<OrderVehicleListBean> getPotentialForOrderSubDTO() {
                return potentialForOrderSubDTO;
            }

            public String getProductCode() {
                return productCode;
            }
        }
    }
}
