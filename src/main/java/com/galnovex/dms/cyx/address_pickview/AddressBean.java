/*
 * Holds the three-level area tree that AreaPickerView walks: a province owns its city list and a
 * city its district list, and the picker reports a pick as indexes into these lists. Values come
 * in through the constructors; only the two district setters change anything afterwards, and the
 * lists are kept as passed.
 */
package com.galnovex.dms.cyx.address_pickview;

import java.util.List;

/**
 * Province with its cities and districts, read from the local area table for the area picker.
 */
public class AddressBean {

    private String provinceCode;
    private String provinceName;
    private String provinceId;
    private boolean selected;
    /**
     * May be null; the picker then treats the province as having no cities.
     */
    private List<CityBean> city;

    public AddressBean(String provinceCode, String provinceName, String provinceId,
            boolean selected, List<CityBean> city) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.provinceId = provinceId;
        this.selected = selected;
        this.city = city;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * Cities are found by index in the province's list, so list order is the order the picker
     * shows and reports.
     */
    public static class CityBean {

        private String cityName;
        private String cityCode;
        private String cityId;
        private boolean selected;
        /**
         * May be null; the picker treats that as no districts and ends the pick at the city.
         */
        private List<DistBean> dist;

        public CityBean(String cityName, String cityCode, String cityId, boolean selected,
                List<DistBean> dist) {
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.cityId = cityId;
            this.selected = selected;
            this.dist = dist;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityId() {
            return cityId;
        }

        public List<DistBean> getDist() {
            return dist;
        }

        public static class DistBean {

            private String distCode;
            private String distId;
            private String distName;
            private boolean selected;

            public DistBean(String distCode, String distId, String distName, boolean selected) {
                this.distCode = distCode;
                this.distId = distId;
                this.distName = distName;
                this.selected = selected;
            }

            /**
             * Rewrites a district after construction; the picker reads only the district name.
             */
            public void setDistCode(String distCode) {
                this.distCode = distCode;
            }

            public String getDistId() {
                return distId;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }
        }
    }
}
