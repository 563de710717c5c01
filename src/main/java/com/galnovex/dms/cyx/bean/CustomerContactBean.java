/*
 * Holds the list of contact records returned for a phone lookup. The outer object only exposes
 * that list. Each DataBean entry is a mutable, Serializable record of one contact, and its setters
 * allow changing it in place. Every DataBean field is a String or boolean, so nothing here parses,
 * validates or converts values, and flags such as isMain stay as text.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of GET api/cyxdms.clue/potenCus/queryContactinfoByPhone
 * (CustomerApi.queryContactinfoByPhone).
 */
public class CustomerContactBean {

    /**
     * No setter or constructor assigns this, so it stays null until field mapping fills it. When
     * the response has no data entry, getData() returns null rather than an empty list, and
     * callers must check for that before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable with only String and boolean fields, so a whole entry can be written out and
     * read back. No serialVersionUID is declared, so Java derives one from the class shape;
     * adding, removing or retyping a field makes previously serialized entries fail to load with
     * InvalidClassException.
     */
    public static class DataBean implements Serializable {

        private String contactRemark;
        /**
         * Kept as text, not a boolean, so tests must compare strings and handle null when the
         * field is absent.
         */
        private String isMain;
        private String gender;
        private String contactName;
        private String contactType;
        private String contactRelation;
        /**
         * Phone and mobile are two independent fields; nothing in this class picks one or falls
         * back to the other when one is null or empty.
         */
        private String contactorPhone;
        private boolean selected;
        private String contactorMobile;
        private String contactId;
        /**
         * vprovince, vcity, ncountry, vcertype and vcertificateno have no counterpart in
         * CustomerInfoDetailBean's CustomerContactinfoDTOBean, so a new entry filled by copying
         * from there leaves these five null.
         */
        private String vprovince;
        private String vcity;
        private String ncountry;
        private String vcertype;
        private String vcertificateno;
        private String potentialCustomersId;
        private String contactMethod;
        private String contactTime;
        private boolean deleted;

        public String getContactRemark() {
            return contactRemark;
        }

        public void setContactRemark(String contactRemark) {
            this.contactRemark = contactRemark;
        }

        public String getIsMain() {
            return isMain;
        }

        public void setIsMain(String isMain) {
            this.isMain = isMain;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactType() {
            return contactType;
        }

        public void setContactType(String contactType) {
            this.contactType = contactType;
        }

        public String getContactRelation() {
            return contactRelation;
        }

        public void setContactRelation(String contactRelation) {
            this.contactRelation = contactRelation;
        }

        public String getContactorPhone() {
            return contactorPhone;
        }

        public void setContactorPhone(String contactorPhone) {
            this.contactorPhone = contactorPhone;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getContactorMobile() {
            return contactorMobile;
        }

        public void setContactorMobile(String contactorMobile) {
            this.contactorMobile = contactorMobile;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getVprovince() {
            return vprovince;
        }

        public void setVprovince(String vprovince) {
            this.vprovince = vprovince;
        }

        public String getVcity() {
            return vcity;
        }

        public void setVcity(String vcity) {
            this.vcity = vcity;
        }

        public String getNcountry() {
            return ncountry;
        }

        public void setNcountry(String ncountry) {
            this.ncountry = ncountry;
        }

        public String getVcertype() {
            return vcertype;
        }

        public void setVcertype(String vcertype) {
            this.vcertype = vcertype;
        }

        public String getVcertificateno() {
            return vcertificateno;
        }

        public void setVcertificateno(String vcertificateno) {
            this.vcertificateno = vcertificateno;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public void setPotentialCustomersId(String potentialCustomersId) {
            this.potentialCustomersId = potentialCustomersId;
        }

        public void setContactMethod(String contactMethod) {
            this.contactMethod = contactMethod;
        }

        public void setContactTime(String contactTime) {
            this.contactTime = contactTime;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }
}
