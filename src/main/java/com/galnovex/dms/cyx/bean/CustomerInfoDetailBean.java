/*
 * Models the detail record of one potential customer: an outer wrapper with a success flag and one
 * DataBean. Inside the DataBean are scalar profile fields, boolean progress flags and six lists of
 * nested records, such as intents, competitors, kept vehicles, contacts, purchase factors and
 * order rows. The wrapper is filled either by field mapping or by the constructor, which only
 * stores an already built DataBean. DataBean and the five nested record classes it uses from this
 * file implement Serializable, so a DataBean can be written out as one object graph. Nearly every
 * member is a getter, and no method parses, validates or derives a value from another field.
 */
package com.galnovex.dms.cyx.bean;

import com.galnovex.dms.cyx.ss.bean.OrderVehicleListBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/potentialCustomerDetail
 * (CustomerApi.potentialCustomerDetail); also posted on EventBus to refresh the customer screens.
 */
public class CustomerInfoDetailBean {

    /**
     * Has no setter; besides field mapping, only the constructor assigns it. So getData() returns
     * null when the response lacks a data entry or the constructor was given null.
     */
    private DataBean data;
    /**
     * The constructor leaves this at its default false, so an instance built from a DataBean
     * reports isSuccess() as false even though it carries data; only field mapping can set it
     * true.
     */
    private boolean success;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so code creating the
     * wrapper directly must supply a DataBean. The passed reference is stored as is, not copied,
     * so later changes made through it show up here.
     */
    public CustomerInfoDetailBean(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored reference itself, so edits made through it also change this wrapper's
     * data.
     */
    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Serialization writes every field, including each list and its elements, so each element
     * class must itself be Serializable or writing fails with NotSerializableException. No
     * serialVersionUID is declared, so adding, removing or retyping any field changes the derived
     * one, and previously serialized DataBeans no longer load.
     */
    public static class DataBean implements Serializable {

        /**
         * Public as well as exposed by a getter, so callers can replace the list directly. Its
         * entries are id and name pairs of the same BuyCarFactorListBean type that
         * CompetitorsBean.competitorList uses.
         */
        public List<BuyCarFactorListBean> buyCarFactorList;
        private String taskName;
        private String markup;
        private String customerBusinessId;
        private String mobilePhone;
        /**
         * This field and the other fields named for dates or times, such as bookingDate, birthday,
         * expectedCarDate, shopTime, manufacturerIssueDate and planActionDate, are plain strings.
         * No format is enforced here, so sorting or comparing them needs parsing by the caller.
         */
        private String createdAt;
        private String potentialCustomersId;
        private String companyName;
        private String customerCode;
        private String purchaseCode;
        /**
         * orderPrice and carBudget, like the fields ending in Num or Number, are stored as text.
         * Any arithmetic needs parsing and must cope with null, empty or non-numeric values.
         */
        private String orderPrice;
        /**
         * One of only two DataBean fields with a setter. Changing it rewrites the value for every
         * holder of this same DataBean reference, including any wrapper built around it.
         */
        private String level;
        /**
         * Flag-like fields such as isTd, isArrived, canAction, isEdit and the nested isMain fields
         * are strings. They are null when absent, and checks must compare text, unlike the boolean
         * flags further down that default to false.
         */
        private String isTd;
        private String orderType;
        private String familyInCome;
        private String vMedia;
        private String vgroupaddress;
        private String vhabbydesc;
        private String vSalesPcFlag;
        private String bigCustomerType;
        private String bigCustomerClassify;
        private String customerType;
        private String vworkcompany;
        private String clueSourceName;
        private String buyType;
        private String province;
        private String city;
        private String area;
        private String address;
        private String remark;
        private String customerName;
        private String gender;
        private String temperatureName;
        private String intentLevel;
        private String bookingDate;
        private String boughtCars;
        private String boughtCarsAge;
        private String paymentMethod;
        private String clueEnterType;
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
        private String certificateNo;
        private String ctCode;
        private String eMail;
        private String qq;
        private String familyNum;
        private String businessClassify;
        private String currentConsultantName;
        private String expectedCarDate;
        private String carBudget;
        private String drivingNumber;
        private String liveType;
        private String workPlaceType;
        private String likeContactWay;
        private String introducCustomerName;
        private String introducCustomerPhone;
        private String buyNum;
        private String haveChildren;
        private String phone;
        private String createdByName;
        private String manufacturerIssue;
        private String manufacturerIssueDate;
        private String distributionConsultantName;
        /**
         * This field and the other primitive booleans (testDrive, price, driveing, subscription,
         * delivery, defeated) read false when the response omits them, so a false value cannot be
         * told apart from a missing one.
         */
        private boolean shop;
        private String shopTime;
        private String shopNumber;
        private boolean testDrive;
        private boolean price;
        private String wechart;
        private String openidName;
        private String businessAnaly;
        /**
         * Several intents can be listed, and the main one is marked by each entry's isMainIntent
         * text rather than by its position. Nothing here keeps the separate intentCar field below
         * in step with this list.
         */
        private List<ClueIntentDTOListBean> clueIntentDTOList;
        private String intentCar;
        private List<CompetitorsBean> competitors;
        /**
         * Entries carry their own deleted flag, and the getter returns the whole list unfiltered,
         * so entries marked deleted are included in what callers receive.
         */
        private List<KeepingVehiclesDTOBean> keepingVehiclesDTO;
        /**
         * Each entry's getters line up with setters of the same name and type on
         * CustomerContactBean.DataBean. The two classes are unrelated types, though, so moving a
         * contact between them means copying field by field.
         */
        private List<CustomerContactinfoDTOBean> customerContactinfoDTO;
        private String zhiHuiPhone;
        /**
         * The element type comes from another package, so writing this DataBean out with a
         * non-empty list succeeds only if OrderVehicleListBean is Serializable too.
         */
        private List<OrderVehicleListBean> potentialForOrderSubDTO;
        private String potentialCustomerNo;
        private String ownerCode;
        private String temperature;
        private String productCode;
        private String planActionDate;
        /**
         * Kept as text and passed through untouched; nothing in this class compares or increments
         * it.
         */
        private String recordVersion;
        private String clueType;
        private String clueStatus;
        private String actionId;
        /**
         * These intent identifiers are separate strings; nothing here checks them against each
         * other or against intentCar.
         */
        private String intentBrandId;
        private String intentColorId;
        private String intentModelId;
        private String intentPackageId;
        private String intentSeriesId;
        private String isArrived;
        private String canAction;
        private String isEdit;
        private String consultant;
        private String contactName;
        /**
         * driveing, the testDrive boolean and the isTd string are three separate fields. None is
         * derived from another, so they can disagree.
         */
        private boolean driveing;
        private String followSeries;
        private boolean subscription;
        private boolean delivery;
        private boolean defeated;
        private String consultantTeleName;
        private String customerGenre;

        /**
         * Returns the same list object that the public field holds, so reassigning the field
         * changes what later calls return.
         */
        public List<BuyCarFactorListBean> getBuyCarFactorList() {
            return buyCarFactorList;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getMarkup() {
            return markup;
        }

        public String getCustomerBusinessId() {
            return customerBusinessId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public String getPurchaseCode() {
            return purchaseCode;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getIsTd() {
            return isTd;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getFamilyInCome() {
            return familyInCome;
        }

        public String getvMedia() {
            return vMedia;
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

        public String getCustomerType() {
            return customerType;
        }

        public String getVworkcompany() {
            return vworkcompany;
        }

        public String getClueSourceName() {
            return clueSourceName;
        }

        public String getBuyType() {
            return buyType;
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

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getGender() {
            return gender;
        }

        public String getTemperatureName() {
            return temperatureName;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getBookingDate() {
            return bookingDate;
        }

        public String getBoughtCars() {
            return boughtCars;
        }

        public String getBoughtCarsAge() {
            return boughtCarsAge;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public String getClueEnterType() {
            return clueEnterType;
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

        public String getBusinessClassify() {
            return businessClassify;
        }

        public String getCurrentConsultantName() {
            return currentConsultantName;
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

        public String getIntroducCustomerName() {
            return introducCustomerName;
        }

        public String getIntroducCustomerPhone() {
            return introducCustomerPhone;
        }

        public String getBuyNum() {
            return buyNum;
        }

        public String getHaveChildren() {
            return haveChildren;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public String getManufacturerIssue() {
            return manufacturerIssue;
        }

        public String getManufacturerIssueDate() {
            return manufacturerIssueDate;
        }

        public String getDistributionConsultantName() {
            return distributionConsultantName;
        }

        public boolean isShop() {
            return shop;
        }

        public String getShopTime() {
            return shopTime;
        }

        public String getShopNumber() {
            return shopNumber;
        }

        public boolean isTestDrive() {
            return testDrive;
        }

        public boolean isPrice() {
            return price;
        }

        public String getWechart() {
            return wechart;
        }

        public String getOpenidName() {
            return openidName;
        }

        public String getBusinessAnaly() {
            return businessAnaly;
        }

        public List<ClueIntentDTOListBean> getClueIntentDTOList() {
            return clueIntentDTOList;
        }

        public String getIntentCar() {
            return intentCar;
        }

        /**
         * Returns the stored list unchanged; it is null, not empty, when the response omits
         * competitors.
         */
        public List<CompetitorsBean> getCompetitors() {
            return competitors;
        }

        public List<KeepingVehiclesDTOBean> getKeepingVehiclesDTO() {
            return keepingVehiclesDTO;
        }

        public List<CustomerContactinfoDTOBean> getCustomerContactinfoDTO() {
            return customerContactinfoDTO;
        }

        public void setzhiHuiPhone(String zhiHuiPhone) {
            this.zhiHuiPhone = zhiHuiPhone;
        }

        public List<OrderVehicleListBean> getPotentialForOrderSubDTO() {
            return potentialForOrderSubDTO;
        }

        public String getPotentialCustomerNo() {
            return potentialCustomerNo;
        }

        public String getOwnerCode() {
            return ownerCode;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getPlanActionDate() {
            return planActionDate;
        }

        public String getRecordVersion() {
            return recordVersion;
        }

        public String getClueType() {
            return clueType;
        }

        public String getClueStatus() {
            return clueStatus;
        }

        public String getActionId() {
            return actionId;
        }

        public String getIntentBrandId() {
            return intentBrandId;
        }

        public String getIntentColorId() {
            return intentColorId;
        }

        public String getIntentModelId() {
            return intentModelId;
        }

        public String getIntentPackageId() {
            return intentPackageId;
        }

        public String getIntentSeriesId() {
            return intentSeriesId;
        }

        public String getIsArrived() {
            return isArrived;
        }

        public String getCanAction() {
            return canAction;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public String getConsultant() {
            return consultant;
        }

        public String getContactName() {
            return contactName;
        }

        public boolean isDriveing() {
            return driveing;
        }

        public String getFollowSeries() {
            return followSeries;
        }

        public boolean isSubscription() {
            return subscription;
        }

        public boolean isDelivery() {
            return delivery;
        }

        public boolean isDefeated() {
            return defeated;
        }

        public String getConsultantTeleName() {
            return consultantTeleName;
        }

        public String getCustomerGenre() {
            return customerGenre;
        }

        /**
         * intentCar and isMainIntent have setters while remark does not, so an entry's intent and
         * main flag can be changed in place after loading.
         */
        public static class ClueIntentDTOListBean implements Serializable {

            private String isMainIntent;
            private String intentCar;
            private String remark;

            public String getIsMainIntent() {
                return isMainIntent;
            }

            public void setIsMainIntent(String isMainIntent) {
                this.isMainIntent = isMainIntent;
            }

            public String getIntentCar() {
                return intentCar;
            }

            public void setIntentCar(String intentCar) {
                this.intentCar = intentCar;
            }

            public String getRemark() {
                return remark;
            }
        }

        /**
         * Read-only entry for one kept vehicle. Its boughtCarsAge and customerBusinessId are
         * independent of the same-named DataBean fields, and drivingMileage stays as text.
         */
        public static class KeepingVehiclesDTOBean implements Serializable {

            private String boughtCarsAge;
            private String buyDate;
            private String customerBusinessId;
            /**
             * Boolean here, while CompetitorsBean.deleted is a String, so the two cannot be tested
             * the same way.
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

        /**
         * A minimal id and name pair used both for DataBean.buyCarFactorList and for
         * CompetitorsBean.competitorList, so changing this class affects both lists.
         */
        public static class BuyCarFactorListBean implements Serializable {

            private String basedataName;
            private String basedataId;

            public String getBasedataName() {
                return basedataName;
            }

            public String getBasedataId() {
                return basedataId;
            }
        }

        public static class ActionedRecordListBean {

        }

        /**
         * Read-only competitor entry. deleted and isValid are strings, so a missing value is null
         * rather than false.
         */
        public static class CompetitorsBean implements Serializable {

            private String failBrand;
            private String failSeries;
            private String level;
            private String failModelId;
            private String competitorId;
            private String competitorRemark;
            /**
             * Reuses BuyCarFactorListBean, so each nested competitor entry carries only basedataId
             * and basedataName.
             */
            private List<BuyCarFactorListBean> competitorList;
            private String isValid;
            private String parentId;
            private String deleted;
            private String customerBusinessId;

            public String getFailBrand() {
                return failBrand;
            }

            public String getFailSeries() {
                return failSeries;
            }

            public String getLevel() {
                return level;
            }

            public String getFailModelId() {
                return failModelId;
            }

            public String getCompetitorId() {
                return competitorId;
            }

            public String getCompetitorRemark() {
                return competitorRemark;
            }

            public List<BuyCarFactorListBean> getCompetitorList() {
                return competitorList;
            }

            public String getIsValid() {
                return isValid;
            }

            public String getParentId() {
                return parentId;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getCustomerBusinessId() {
                return customerBusinessId;
            }
        }

        /**
         * Read-only contact entry. It lacks the selected, vprovince, vcity, ncountry, vcertype and
         * vcertificateno fields of CustomerContactBean.DataBean, and its deleted flag is a boolean
         * that defaults to false when absent.
         */
        public static class CustomerContactinfoDTOBean implements Serializable {

            private String contactId;
            private String potentialCustomersId;
            private String contactName;
            private String gender;
            private String contactType;
            private String contactorPhone;
            private String contactorMobile;
            private String contactMethod;
            private String contactTime;
            private String contactRelation;
            private String contactRemark;
            /**
             * Kept as text; nothing here ensures that exactly one contact in the list is marked
             * main.
             */
            private String isMain;
            private boolean deleted;

            public String getContactId() {
                return contactId;
            }

            public String getPotentialCustomersId() {
                return potentialCustomersId;
            }

            public String getContactName() {
                return contactName;
            }

            public String getGender() {
                return gender;
            }

            public String getContactType() {
                return contactType;
            }

            public String getContactorPhone() {
                return contactorPhone;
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
        }
    }
}
