/*
 * Carries a list of the customer's car plates inside a data object. Each plate entry holds a vin,
 * a car name, a plate number, a mileage and a province short name; the plate number, mileage and
 * province have setters and can be changed after loading, while vin and inteCarName can only be
 * read.
 */
package com.galnovex.dms.cyx.kk.follow;

import java.util.ArrayList;

/**
 * Response of GET api/cyxdms.clue/actioned/getReturnActionDetailId
 * (CustomerApi.getReturnActionDetailId).
 */
public class JipanCarInfoBeanK {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class Bean {

        private String vin;
        private String inteCarName;
        private String carNo;
        private String mileage;
        private String provinceShortName;

        public String getVin() {
            return vin;
        }

        public String getInteCarName() {
            return inteCarName;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getProvinceShortName() {
            return provinceShortName;
        }

        public void setProvinceShortName(String provinceShortName) {
            this.provinceShortName = provinceShortName;
        }
    }

    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, so callers get the concrete type; null when
         * never set.
         */
        private ArrayList<Bean> carPlateDTOS;

        public ArrayList<Bean> getCarPlateDTOS() {
            return carPlateDTOS;
        }
    }
}
