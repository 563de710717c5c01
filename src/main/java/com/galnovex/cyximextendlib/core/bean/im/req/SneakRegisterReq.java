/*
 * Holds the fields of a customer registration request, plus an optional nested block of
 * car-interest fields, as a plain mutable object. It can be built in one step through the
 * all-fields constructor, or built empty and filled through the setters. Each String getter
 * returns an empty string when its field is null, so callers reading text never get null. The
 * nested-object getter is the exception and hands back the raw reference, which may be null.
 */
package com.galnovex.cyximextendlib.core.bean.im.req;

public class SneakRegisterReq {

    private String deviceOpenId;
    private String expectTime;
    private String unionid;
    private String name;
    private String sex;
    private String phone;
    private String remark;
    private String sourceChannel;
    private String region;
    private String userToken;
    private CarModelDTO carModelDTO;

    /**
     * Arguments are assigned by position. The first ten parameters are all String, so swapping two
     * of them still compiles and silently stores the values in the wrong fields. Callers must
     * follow the declared order exactly.
     */
    public SneakRegisterReq(String deviceOpenId, String expectTime, String unionid, String name, String sex, String phone, String remark, String sourceChannel, String region, String userToken, CarModelDTO carModelDTO) {
        this.deviceOpenId = deviceOpenId;
        this.expectTime = expectTime;
        this.unionid = unionid;
        this.name = name;
        this.sex = sex;
        this.phone = phone;
        this.remark = remark;
        this.sourceChannel = sourceChannel;
        this.region = region;
        this.userToken = userToken;
        this.carModelDTO = carModelDTO;
    }

    /**
     * Leaves every field null, but the String getters still return "" until the matching setter
     * runs.
     */
    public SneakRegisterReq() {
    }

    public String getDeviceOpenId() {
        // Only the returned value is substituted: the field itself stays null. For example, after
        // setDeviceOpenId(null) this returns "" and the field is still null.
        return deviceOpenId == null ? "" : deviceOpenId;
    }

    public void setDeviceOpenId(String deviceOpenId) {
        this.deviceOpenId = deviceOpenId;
    }

    public String getExpectTime() {
        return expectTime == null ? "" : expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public String getUnionid() {
        return unionid == null ? "" : unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSourceChannel() {
        return sourceChannel == null ? "" : sourceChannel;
    }

    public void setSourceChannel(String sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public String getUserToken() {
        return userToken == null ? "" : userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getRegion() {
        return region == null ? "" : region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Unlike the text getters, this returns the stored reference without substitution, so callers
     * must null-check it before reading the nested fields.
     */
    public CarModelDTO getCarModelDTO() {
        return carModelDTO;
    }

    /**
     * Stores the given instance itself, so later changes made through that instance show up in
     * this request.
     */
    public void setCarModelDTO(CarModelDTO carModelDTO) {
        this.carModelDTO = carModelDTO;
    }

    /**
     * A static nested type, so it can be created without an outer request instance. Its getters
     * follow the same null-to-empty rule as the outer class.
     */
    public static class CarModelDTO {

        private String interestedColor;
        private String interestedInColor;
        private String interestedModels;
        private String interestedPackage;
        private String interestedSeries;

        /**
         * The five String parameters are assigned by position, so argument order decides which
         * interest field each value lands in.
         */
        public CarModelDTO(String interestedColor, String interestedInColor, String interestedModels, String interestedPackage, String interestedSeries) {
            this.interestedColor = interestedColor;
            this.interestedInColor = interestedInColor;
            this.interestedModels = interestedModels;
            this.interestedPackage = interestedPackage;
            this.interestedSeries = interestedSeries;
        }

        public CarModelDTO() {
        }

        public String getInterestedColor() {
            return interestedColor == null ? "" : interestedColor;
        }

        public void setInterestedColor(String interestedColor) {
            this.interestedColor = interestedColor;
        }

        public String getInterestedModels() {
            return interestedModels == null ? "" : interestedModels;
        }

        public void setInterestedModels(String interestedModels) {
            this.interestedModels = interestedModels;
        }

        public String getInterestedPackage() {
            return interestedPackage == null ? "" : interestedPackage;
        }

        public void setInterestedPackage(String interestedPackage) {
            this.interestedPackage = interestedPackage;
        }

        public String getInterestedSeries() {
            return interestedSeries == null ? "" : interestedSeries;
        }

        public void setInterestedSeries(String interestedSeries) {
            this.interestedSeries = interestedSeries;
        }
    }
}
