/*
 * Models the list form of the customer-by-mobile lookup: a success flag and a list of DataBean
 * entries, each a match with names, contact, gender, order type, clue source and three flag
 * strings. DataBean is Parcelable, so a single entry can travel in an Android Bundle or Intent.
 * writeToParcel writes the twelve strings in a fixed order, and CREATOR rebuilds an entry through
 * the protected constructor, which reads them back in that same order. chooseFlg is the only field
 * with a setter, so it is the one value a caller can change after an entry exists.
 */
package com.galnovex.dms.cyx.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of GET api/cyxdms.clue/receptionist/getInformationByMobileList
 * (CustomerApi.getInformationByMobileList).
 */
public class RepeatPhoneListBean {

    private List<DataBean> data;
    private boolean success;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataBean implements Parcelable {

        private String customerType;
        private String potentialCustomersId;
        private String contantName;
        private String customerName;
        private String contant;
        private String GENDER;
        private String orderType;
        private String clueSourceId;
        private String clueSourceName;
        private String chooseFlg;
        private String isTd;
        private String isPre;

        /**
         * Reads in exactly the order writeToParcel writes; adding, removing or reordering a field
         * on one side without the other shifts every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            customerType = in.readString();
            potentialCustomersId = in.readString();
            contantName = in.readString();
            customerName = in.readString();
            contant = in.readString();
            GENDER = in.readString();
            orderType = in.readString();
            clueSourceId = in.readString();
            clueSourceName = in.readString();
            chooseFlg = in.readString();
            isTd = in.readString();
            isPre = in.readString();
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getPotentialCustomersId() {
            return potentialCustomersId;
        }

        public String getContantName() {
            return contantName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getContant() {
            return contant;
        }

        public String getGENDER() {
            return GENDER;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getClueSourceId() {
            return clueSourceId;
        }

        public String getClueSourceName() {
            return clueSourceName;
        }

        public String getChooseFlg() {
            return chooseFlg;
        }

        public void setChooseFlg(String chooseFlg) {
            this.chooseFlg = chooseFlg;
        }

        public String getIsTd() {
            return isTd;
        }

        public String getIsPre() {
            return isPre;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and the matching readString returns null, so unset fields
            // survive the round trip as null.
            dest.writeString(customerType);
            dest.writeString(potentialCustomersId);
            dest.writeString(contantName);
            dest.writeString(customerName);
            dest.writeString(contant);
            dest.writeString(GENDER);
            dest.writeString(orderType);
            dest.writeString(clueSourceId);
            dest.writeString(clueSourceName);
            dest.writeString(chooseFlg);
            dest.writeString(isTd);
            dest.writeString(isPre);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel carries no file descriptors.
            return 0;
        }

        /**
         * Android needs this public static CREATOR field to unmarshal a DataBean from a Parcel;
         * newArray sizes the arrays used for lists of entries.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
