/*
 * Models a paged clue search result: a success flag and a DataBean with a records list plus a
 * total count string. Each RecordsBean is one clue with customer, phone, gender, intent level,
 * temperature, status, car and colour choices, consultant and source. It also carries region,
 * remark and three arrived, test-drive and quote markers. Readers go through getData(), then
 * getRecords() for the rows and getTotal() for the count the server reports. Nothing here ties the
 * two together, so total need not equal records.size().
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/clue/queryClueListByCustomerOrPhone
 * (CustomerApi.queryClueListByCustomerOrPhone); one more endpoint uses it.
 */
public class SearchClueDataBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null rather than empty when the response had no records field; check it before
         * iterating.
         */
        private List<RecordsBean> records;
        /**
         * Kept as a String, so any paging logic must parse it and handle null.
         */
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public static class RecordsBean {

            /**
             * Spelled caeateAt and read through getCaeateAt(); renaming the field changes the
             * getter that callers use.
             */
            private String caeateAt;
            private String customerName;
            private String mobilePhone;
            /**
             * A primitive int, so a record without a gender reads 0, which cannot be told apart
             * from a 0 that was actually sent.
             */
            private int gender;
            private String intentLevel;
            private String temperature;
            private String clueStatus;
            private String brandSeriesColor;
            private String customerBusinessId;
            private String orderType;
            private String customerType;
            /**
             * bookingDate, like manufacturerIssueDate below, is a String; no date parsing happens
             * in this class.
             */
            private String bookingDate;
            private String inteYearStyleName;
            private String interiorColor;
            private String consultantName;
            /**
             * clueCountNum is a String, not an int, so any counting code must parse it first.
             */
            private String clueCountNum;
            private String inteColourName;
            private String manufacturerIssueDate;
            private String clueType;
            private String clueSourceName;
            /**
             * Province, city and district are separate Strings; joining them for display is left
             * to the caller.
             */
            private String provinceName;
            private String cityName;
            private String districtName;
            private String remark;
            /**
             * The three markers are Strings, not booleans, so callers compare their text and must
             * allow null.
             */
            private String isArrived;
            private String isTestDrive;
            private String isQuote;

            public String getCaeateAt() {
                return caeateAt;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public int getGender() {
                return gender;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getClueStatus() {
                return clueStatus;
            }

            public String getBrandSeriesColor() {
                return brandSeriesColor;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public String getOrderType() {
                return orderType;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getBookingDate() {
                return bookingDate;
            }

            public String getInteYearStyleName() {
                return inteYearStyleName;
            }

            public String getInteriorColor() {
                return interiorColor;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getClueCountNum() {
                return clueCountNum;
            }

            public String getInteColourName() {
                return inteColourName;
            }

            public String getManufacturerIssueDate() {
                return manufacturerIssueDate;
            }

            public String getClueType() {
                return clueType;
            }

            public String getClueSourceName() {
                return clueSourceName;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getRemark() {
                return remark;
            }

            public String getIsArrived() {
                return isArrived;
            }

            public String getIsTestDrive() {
                return isTestDrive;
            }

            public String getIsQuote() {
                return isQuote;
            }
        }
    }
}
