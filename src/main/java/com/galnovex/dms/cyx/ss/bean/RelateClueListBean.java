/*
 * Models related clue records as a bare data list with no success flag, each element a flat row of
 * contact, intended-vehicle and state text fields. Nothing here writes a field, so values stay
 * null unless filled reflectively.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryRelateClueList (CustomerApi.queryRelateClueList).
 */
public class RelateClueListBean {

    /**
     * With no success flag, a failed or empty response shows only as a null or empty list here, so
     * callers must check for both before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is text, gender included, whereas other beans here hold gender as an int, so
     * code comparing gender across them needs conversion.
     */
    public static class DataBean {

        private String contactName;
        private String mobilePhone;
        private String consultantTele;
        private String inteBrandName;
        private String inteCarSeriesName;
        private String inteCarTypeName;
        private String inteYearStyleName;
        private String inteColourName;
        private String gender;
        private String intentLevel;
        private String temperature;
        private String createdAt;
        private String id;

        public String getContactName() {
            return contactName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getConsultantTele() {
            return consultantTele;
        }

        public String getInteBrandName() {
            return inteBrandName;
        }

        public String getInteCarSeriesName() {
            return inteCarSeriesName;
        }

        public String getInteCarTypeName() {
            return inteCarTypeName;
        }

        public String getInteYearStyleName() {
            return inteYearStyleName;
        }

        public String getInteColourName() {
            return inteColourName;
        }

        public String getGender() {
            return gender;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getId() {
            return id;
        }
    }
}
