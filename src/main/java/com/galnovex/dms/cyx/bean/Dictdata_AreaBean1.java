/*
 * Models a region tree of provinces, each holding cities, each holding districts, so a lookup
 * walks getData, then getCity, then getDist. For example, the third district of province p's
 * second city is getData().get(p).getCity().get(1).getDist().get(2). Each level's list is null
 * when absent, so check before every step.
 */
package com.galnovex.dms.cyx.bean;

import java.util.List;

/**
 * Response of GET api/basedata/region/listAllRegionData (PublicsApi.getProvinceCityDist).
 */
public class Dictdata_AreaBean1 {

    /**
     * There is no setter or constructor for this field, so it stays null unless written
     * reflectively.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String provinceCode;
        private String provinceName;
        private String provinceId;
        private List<CityBean> city;

        /**
         * Stores the city list reference as passed, without copying, so later changes to that list
         * show through getCity.
         */
        public DataBean(String provinceCode, String provinceName, String provinceId,
                List<CityBean> city) {
            this.provinceCode = provinceCode;
            this.provinceName = provinceName;
            this.provinceId = provinceId;
            this.city = city;
        }

        public String getProvinceCode() {
            return provinceCode;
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

        public static class CityBean {

            private String cityName;
            private String cityCode;
            private String cityId;
            private List<DistBean> dist;

            /**
             * Follows the same rule as the province constructor: the district list is kept by
             * reference.
             */
            public CityBean(String cityName, String cityCode, String cityId, List<DistBean> dist) {
                this.cityName = cityName;
                this.cityCode = cityCode;
                this.cityId = cityId;
                this.dist = dist;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCityCode() {
                return cityCode;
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

                /**
                 * Province and city values are fixed once built, but districts also expose setters
                 * for code and name; distId has none.
                 */
                public DistBean(String distCode, String distId, String distName) {
                    this.distCode = distCode;
                    this.distId = distId;
                    this.distName = distName;
                }

                public String getDistCode() {
                    return distCode;
                }

                /**
                 * Changes this district in place, so every list holding the same object sees the
                 * new code.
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
}
