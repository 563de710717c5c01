/*
 * Holds the fields entered when registering a chat user, with the car interest nested as
 * CarModelDTO. Every String getter, in this class and in CarModelDTO, turns null into an empty
 * string. getCarModelDTO returns the nested object as stored, so it is null until set.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * Stored registration of a chat user as a prospect. expectTime is epoch milliseconds as text.
 */
public class SneakRegisterBean {
    private String name;
    private String sex;
    private String phone;
    private String remark;
    private String region;
    /**
     * The getter returns "" when unset, so code that parses the result as a long has to allow for
     * an empty value.
     */
    private String expectTime;
    /**
     * Not created by default; callers must null-check it before reading the nested getters.
     */
    private CarModelDTO carModelDTO;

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

    public String getRegion() {
        return region == null ? "" : region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getExpectTime() {
        return expectTime == null ? "" : expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    public CarModelDTO getCarModelDTO() {
        return carModelDTO;
    }

    public void setCarModelDTO(CarModelDTO carModelDTO) {
        this.carModelDTO = carModelDTO;
    }

    /**
     * Car interest of the prospect. Each getter returns "" for an unset field, so an empty value
     * cannot be told apart from an unset one.
     */
    public static class CarModelDTO {
        private String carName;
        private String interestedSeries;
        private String interestedModels;
        private String interestedInColor;
        private String interestedColor;

        public String getCarName() {
            return carName == null ? "" : carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getInterestedSeries() {
            return interestedSeries == null ? "" : interestedSeries;
        }

        public void setInterestedSeries(String interestedSeries) {
            this.interestedSeries = interestedSeries;
        }

        public String getInterestedModels() {
            return interestedModels == null ? "" : interestedModels;
        }

        public void setInterestedModels(String interestedModels) {
            this.interestedModels = interestedModels;
        }

        public String getInterestedInColor() {
            return interestedInColor == null ? "" : interestedInColor;
        }

        public void setInterestedInColor(String interestedInColor) {
            this.interestedInColor = interestedInColor;
        }

        public String getInterestedColor() {
            return interestedColor == null ? "" : interestedColor;
        }

        public void setInterestedColor(String interestedColor) {
            this.interestedColor = interestedColor;
        }
    }
}
