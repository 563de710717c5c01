/*
 * Maps one customer record: a success flag plus a DataBean. Its flat String fields cover identity,
 * contact, intent, purchase and profile details, and its lists hold intents, competitors, kept
 * vehicles, contacts and buy-car factors. Every nested type except IntentDTOListBean has getters
 * and no setters. Strings and lists stay null when nothing fills them and the boolean fields stay
 * false, so callers must treat null as absent. No id here is a long, unlike the long ids in
 * BrandsallBean and ColorsallBean.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/selectPotenInfoById/{potentialCustomersId}
 * (CustomerApi.getCustomerById).
 */
public class CustomerByIdBean {

    /**
     * Primitive, so it reads false when the response leaves it out, the same as an explicit false.
     */
    private boolean success;
    /**
     * A single record, not a list. It is null when nothing sets it, so chains like
     * getData().getCustomerName() need a null check first.
     */
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every scalar value here is a String, including dates, counts and amounts such as
     * bookingDate, birthday, familyNum, carBudget and buyNum. Callers must therefore parse them
     * and handle null, empty or malformed text. For example, Integer.parseInt("3") gives 3, but
     * Integer.parseInt("") throws NumberFormatException.
     */
    public static class DataBean {

        /**
         * Kept as text, so comparing versions as strings orders "10" before "9". Parse to a number
         * first if order matters.
         */
        private String recordVersion;
        private String costomerBusinessId;
        private String businessAnalyStr;
        private String consultant;
        private String vworkcompany;
        private String vgroupaddress;
        private String vhabbydesc;
        private String vSalesPcFlag;
        private String bigCustomerType;
        private String bigCustomerClassify;
        private String vMedia;
        private String customerName;
        private String mobilePhone;
        private String gender;
        private String clueSourceName;
        /**
         * clueSourceId and ClueSourceBean.DataBean.getId are both Strings, so the matching clue
         * source can be found with equals and no conversion.
         */
        private String clueSourceId;
        private String intentLevel;
        private String buyType;
        private String paymentMethod;
        private String failModelDesc;
        private String remark;
        /**
         * The five intent ids are Strings, so matching a BrandsallBean or ColorsallBean entry,
         * whose ids are long, needs a conversion first. For example, Long.parseLong("12") selects
         * brandId 12, while null or non-numeric text throws NumberFormatException. intentSeriesId
         * compares directly with CarSericsBean.Data.getSeriesId, since both are Strings.
         */
        private String intentBrandId;
        private String intentSeriesId;
        private String intentPackageId;
        private String intentModelId;
        private String intentColorId;
        /**
         * Location is three independent Strings with no link enforced between them, so a city may
         * be set while province is null.
         */
        private String province;
        private String city;
        private String area;
        private String customerType;
        /**
         * bookingDate and expectedCarDate are text, so comparing them with a date or with each
         * other means parsing them with the format the response uses. Plain string order is right
         * only when that format puts the year first with fixed-width parts.
         */
        private String bookingDate;
        private String boughtCarsAge;
        private String boughtCars;
        private String buyCarUse;
        private String maritalStatus;
        private String smokingOrNot;
        private String favoriteDrinks;
        private String postName;
        private String avocation;
        private String birthday;
        private String educationalLevel;
        private String enterpriseType;
        private String industry;
        private String waysToRoadName;
        private String waysToRoad;
        /**
         * The element type is CustomerInfoDetailBean.DataBean.BuyCarFactorListBean, not the
         * BuyCarFactorListBean nested below. Instances of the local class therefore can't go into
         * this list without conversion. The list is null when nothing fills it.
         */
        private List<CustomerInfoDetailBean.DataBean.BuyCarFactorListBean> buyCarFactorList;
        private String certificateNo;
        private String ctCode;
        private String eMail;
        private String qq;
        private String familyNum;
        private String familyInCome;
        private String contactName;
        private String wechart;
        private String openId;
        private String wechat;
        private String address;
        private String phone;
        private String businessClassify;
        private String expectedCarDate;
        private String carBudget;
        private String drivingNumber;
        private String liveType;
        private String workPlaceType;
        private String likeContactWay;
        private String buyNum;
        private String haveChildren;
        private String clueSourceRemark;
        /**
         * The introducing customer is given by name, phone and id as three separate Strings, and
         * nothing here checks that they agree.
         */
        private String introducCustomerName;
        private String introducCustomerPhone;
        private String introducCustomerId;
        /**
         * These four lists come back from their getters as the stored references, so a caller that
         * adds or removes entries changes this bean. Each stays null, not empty, when nothing
         * fills it.
         */
        private List<CompetitorDTOListBean> competitorDTOList;
        private List<KeepingVehiclesDTOListBean> keepingVehiclesDTOList;
        private List<CustomerContactinfoDTOListBean> customerContactinfoDTOList;
        private List<IntentDTOListBean> intentDTOList;

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getCostomerBusinessId() {
            return costomerBusinessId;
        }

        public String getBusinessAnalyStr() {
            return businessAnalyStr;
        }

        public String getConsultant() {
            return consultant;
        }

        public String getVworkcompany() {
            return vworkcompany;
        }

        public String getVgroupaddress() {
            return vgroupaddress;
        }

        public String getVhabbydesc() {
            return vhabbydesc;
        }

        public String getvSalesPcFlag() {
            return vSalesPcFlag;
        }

        public String getBigCustomerType() {
            return bigCustomerType;
        }

        public String getBigCustomerClassify() {
            return bigCustomerClassify;
        }

        public String getvMedia() {
            return vMedia;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getGender() {
            return gender;
        }

        public String getClueSourceName() {
            return clueSourceName;
        }

        public String getClueSourceId() {
            return clueSourceId;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getFailModelDesc() {
            return failModelDesc;
        }

        public String getRemark() {
            return remark;
        }

        public String getIntentBrandId() {
            return intentBrandId;
        }

        public String getIntentSeriesId() {
            return intentSeriesId;
        }

        public String getIntentPackageId() {
            return intentPackageId;
        }

        public String getIntentModelId() {
            return intentModelId;
        }

        public String getIntentColorId() {
            return intentColorId;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public String getBoughtCarsAge() {
            return boughtCarsAge;
        }

        public String getBoughtCars() {
            return boughtCars;
        }

        public String getBuyCarUse() {
            return buyCarUse;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getSmokingOrNot() {
            return smokingOrNot;
        }

        public String getFavoriteDrinks() {
            return favoriteDrinks;
        }

        public String getPostName() {
            return postName;
        }

        public String getAvocation() {
            return avocation;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getEducationalLevel() {
            return educationalLevel;
        }

        public String getEnterpriseType() {
            return enterpriseType;
        }

        public String getIndustry() {
            return industry;
        }

        public String getWaysToRoadName() {
            return waysToRoadName;
        }

        public String getWaysToRoad() {
            return waysToRoad;
        }

        public List<CustomerInfoDetailBean.DataBean.BuyCarFactorListBean> getBuyCarFactorList() {
            return buyCarFactorList;
        }

        public String getCertificateNo() {
            return certificateNo;
        }

        public String getCtCode() {
            return ctCode;
        }

        public String getEMail() {
            return eMail;
        }

        public String getQq() {
            return qq;
        }

        public String getFamilyNum() {
            return familyNum;
        }

        public String getFamilyInCome() {
            return familyInCome;
        }

        public String getContactName() {
            return contactName;
        }

        public String getWechart() {
            return wechart;
        }

        public String getOpenId() {
            return openId;
        }

        public String getWechat() {
            return wechat;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getBusinessClassify() {
            return businessClassify;
        }

        public String getExpectedCarDate() {
            return expectedCarDate;
        }

        public String getCarBudget() {
            return carBudget;
        }

        public String getDrivingNumber() {
            return drivingNumber;
        }

        public String getLiveType() {
            return liveType;
        }

        public String getWorkPlaceType() {
            return workPlaceType;
        }

        public String getLikeContactWay() {
            return likeContactWay;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public String getHaveChildren() {
            return haveChildren;
        }

        public String getClueSourceRemark() {
            return clueSourceRemark;
        }

        public String getIntroducCustomerName() {
            return introducCustomerName;
        }

        public String getIntroducCustomerPhone() {
            return introducCustomerPhone;
        }

        public String getIntroducCustomerId() {
            return introducCustomerId;
        }

        public List<CompetitorDTOListBean> getCompetitorDTOList() {
            return competitorDTOList;
        }

        public List<KeepingVehiclesDTOListBean> getKeepingVehiclesDTOList() {
            return keepingVehiclesDTOList;
        }

        public List<CustomerContactinfoDTOListBean> getCustomerContactinfoDTOList() {
            return customerContactinfoDTOList;
        }

        public List<IntentDTOListBean> getIntentDTOList() {
            return intentDTOList;
        }

        /**
         * The only nested type here with setters, so callers can build or edit intent entries
         * themselves. It holds intentBrand through intentColor alongside separate name fields for
         * each, plus a remark and the isMainIntent marker.
         */
        public static class IntentDTOListBean {

            private String fullName;
            private String intentBrand;
            private String intentSeries;
            private String intentModel;
            private String intentPackage;
            private String intentColor;
            private String remark;
            /**
             * Text, not a boolean, so finding the main intent means scanning the list and
             * comparing against the exact marker value. Boolean.parseBoolean would turn anything
             * but "true" into false, for instance "1".
             */
            private String isMainIntent;
            private String intentBrandName;
            private String intentColorName;
            private String intentModelName;
            private String intentPackageName;
            private String intentSeriesName;

            public String getFullName() {
                return fullName;
            }

            /**
             * Each setter stores the value as given, with no trimming or validation, so an empty
             * string stays distinct from null.
             */
            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public String getIntentBrand() {
                return intentBrand;
            }

            public void setIntentBrand(String intentBrand) {
                this.intentBrand = intentBrand;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public void setIntentSeries(String intentSeries) {
                this.intentSeries = intentSeries;
            }

            public String getIntentModel() {
                return intentModel;
            }

            public void setIntentModel(String intentModel) {
                this.intentModel = intentModel;
            }

            public String getIntentPackage() {
                return intentPackage;
            }

            public void setIntentPackage(String intentPackage) {
                this.intentPackage = intentPackage;
            }

            public String getIntentColor() {
                return intentColor;
            }

            public void setIntentColor(String intentColor) {
                this.intentColor = intentColor;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getIsMainIntent() {
                return isMainIntent;
            }

            public void setIsMainIntent(String isMainIntent) {
                this.isMainIntent = isMainIntent;
            }

            public void setIntentBrandName(String intentBrandName) {
                this.intentBrandName = intentBrandName;
            }

            public void setIntentColorName(String intentColorName) {
                this.intentColorName = intentColorName;
            }

            public void setIntentModelName(String intentModelName) {
                this.intentModelName = intentModelName;
            }

            public void setIntentPackageName(String intentPackageName) {
                this.intentPackageName = intentPackageName;
            }

            public void setIntentSeriesName(String intentSeriesName) {
                this.intentSeriesName = intentSeriesName;
            }
        }

        /**
         * Serializable although DataBean isn't, so these entries can be serialized on their own
         * but a whole DataBean can't. Each entry carries only a name.
         */
        public static class BuyCarFactorListBean implements Serializable {

            private String basedataName;

            public String getBasedataName() {
                return basedataName;
            }
        }

        /**
         * One competing-car entry. Its failBrand, failSeries and failModelId Strings match the
         * three fields of CompetBean.DataBean, and it adds level, remark, parentId and isValid.
         */
        public static class CompetitorDTOListBean {

            private String failBrand;
            private String failSeries;
            private String level;
            private String competitorRemark;
            /**
             * Items are BuyCarReasonBeanNew.DataBean, the same item type the buying-factor list
             * returns, so each holds a basedataName and a basedataId. Null when nothing fills it.
             */
            private List<BuyCarReasonBeanNew.DataBean> competitorList;
            private String parentId;
            private String failModelId;
            /**
             * Text flag with no default, so null means unset rather than false, and it must be
             * compared with equals against the exact value the response uses.
             */
            private String isValid;

            public String getFailBrand() {
                return failBrand;
            }

            public String getFailSeries() {
                return failSeries;
            }

            public String getLevel() {
                return level;
            }

            public String getCompetitorRemark() {
                return competitorRemark;
            }

            public List<BuyCarReasonBeanNew.DataBean> getCompetitorList() {
                return competitorList;
            }

            public String getParentId() {
                return parentId;
            }

            public String getFailModelId() {
                return failModelId;
            }

            public String getIsValid() {
                return isValid;
            }
        }

        /**
         * One kept-vehicle entry, with brand, series, model, VIN, mileage and buy date all as
         * Strings. Mileage and buyDate need parsing before arithmetic or ordering; as text, "9000"
         * sorts after "10000".
         */
        public static class KeepingVehiclesDTOListBean {

            private String boughtCarsAge;
            private String buyDate;
            private String customerBusinessId;
            /**
             * Primitive, so an entry whose flag wasn't set reads as not deleted, and filtering on
             * !isDeleted() keeps it.
             */
            private boolean deleted;
            private String drivingMileage;
            private String keepVehiclesBrand;
            private String keepVehiclesId;
            private String keepVehiclesModel;
            private String keepVehiclesSeries;
            private String keepingRemark;
            private String vin;

            public String getBoughtCarsAge() {
                return boughtCarsAge;
            }

            public String getBuyDate() {
                return buyDate;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public String getDrivingMileage() {
                return drivingMileage;
            }

            public String getKeepVehiclesBrand() {
                return keepVehiclesBrand;
            }

            public String getKeepVehiclesId() {
                return keepVehiclesId;
            }

            public String getKeepVehiclesModel() {
                return keepVehiclesModel;
            }

            public String getKeepVehiclesSeries() {
                return keepVehiclesSeries;
            }

            public String getKeepingRemark() {
                return keepingRemark;
            }

            public String getVin() {
                return vin;
            }
        }
    }

    /**
     * Declared on CustomerByIdBean itself, not inside DataBean like the other list types, so
     * outside code names it CustomerByIdBean.CustomerContactinfoDTOListBean. DataBean reaches it
     * by its simple name because a nested class sees the members of its enclosing class.
     */
    public static class CustomerContactinfoDTOListBean {

        /**
         * contactorPhone and contactorMobile are separate Strings, and this class marks neither as
         * primary, so callers choose which to show and fall back when one is null.
         */
        private String contactorPhone;
        private String vcertificateno;
        private String gender;
        private String contactName;
        private String contactId;
        private String potentialCustomersId;
        private String contactType;
        private String contactorMobile;
        private String contactMethod;
        /**
         * Contact time kept as text, so ordering contacts by it needs parsing into a date type
         * first; plain string order can differ from time order.
         */
        private String contactTime;
        private String contactRelation;
        private String contactRemark;
        /**
         * Text, not boolean. Nothing here enforces uniqueness, so a list may hold several entries
         * marked main, or none.
         */
        private String isMain;
        /**
         * Primitive, false by default, so an entry without the flag counts as not deleted.
         */
        private boolean deleted;
        private String vprovince;
        private String vcertype;
        private String vcity;
        private String ncountry;

        public String getContactorPhone() {
            return contactorPhone;
        }

        public String getVcertificateno() {
            return vcertificateno;
        }

        public String getGender() {
            return gender;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactId() {
            return contactId;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getContactType() {
            return contactType;
        }

        public String getContactorMobile() {
            return contactorMobile;
        }

        public String getContactMethod() {
            return contactMethod;
        }

        public String getContactTime() {
            return contactTime;
        }

        public String getContactRelation() {
            return contactRelation;
        }

        public String getContactRemark() {
            return contactRemark;
        }

        public String getIsMain() {
            return isMain;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public String getVprovince() {
            return vprovince;
        }

        public String getVcertype() {
            return vcertype;
        }

        public String getVcity() {
            return vcity;
        }

        public String getNcountry() {
            return ncountry;
        }
    }
}
