/*
 * Holds a set of personal and dealer contact fields and makes them Parcelable so the whole set can
 * be passed between Android components. Every String getter returns "" instead of null, so readers
 * never see null text, while dealerId is an int that defaults to 0. The Parcel constructor and
 * writeToParcel move the fourteen fields in declaration order. dealerId is the only int, sixth in
 * line.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCardInfoBean implements Parcelable {

    private String avatar;
    private String brokerRuleCode;
    private String brokerRule;
    private String name;
    private String phone;
    private int dealerId;
    private String weChat;
    private String dealerContactAddress;
    private String dealerShortName;
    private String dealerName;
    /**
     * Coordinates are kept as text, and their getters return "" when the value is unset. A numeric
     * parse such as Double.parseDouble rejects "", so check for empty text before parsing.
     */
    private String longitude;
    private String latitude;
    private String typeName;
    private String driveAddress;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBrokerRuleCode() {
        return brokerRuleCode == null ? "" : brokerRuleCode;
    }

    public void setBrokerRuleCode(String brokerRuleCode) {
        this.brokerRuleCode = brokerRuleCode;
    }

    public String getBrokerRule() {
        return brokerRule == null ? "" : brokerRule;
    }

    public void setBrokerRule(String brokerRule) {
        this.brokerRule = brokerRule;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * No null default applies here; an unset dealerId reads as 0.
     */
    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getWeChat() {
        return weChat == null ? "" : weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDealerContactAddress() {
        return dealerContactAddress == null ? "" : dealerContactAddress;
    }

    public void setDealerContactAddress(String dealerContactAddress) {
        this.dealerContactAddress = dealerContactAddress;
    }

    public String getDealerShortName() {
        return dealerShortName == null ? "" : dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getDealerName() {
        return dealerName == null ? "" : dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * The getters are listed in a different order from the fields. The parcel order follows the
     * fields, so typeName is written and read before driveAddress.
     */
    public String getDriveAddress() {
        return driveAddress == null ? "" : driveAddress;
    }

    public void setDriveAddress(String driveAddress) {
        this.driveAddress = driveAddress;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Reads values in the same order that writeToParcel writes them. A Parcel has no keys, so
     * reordering either side alone misaligns every later field. Keeping dealerId as a readInt in
     * sixth place is what keeps weChat and the fields after it aligned.
     */
    protected MyCardInfoBean(Parcel in) {
        avatar = in.readString();
        brokerRuleCode = in.readString();
        brokerRule = in.readString();
        name = in.readString();
        phone = in.readString();
        dealerId = in.readInt();
        weChat = in.readString();
        dealerContactAddress = in.readString();
        dealerShortName = in.readString();
        dealerName = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        typeName = in.readString();
        driveAddress = in.readString();
    }

    /**
     * The framework looks up this field by its required name to recreate instances and arrays from
     * a Parcel.
     */
    public static final Creator<MyCardInfoBean> CREATOR = new Creator<MyCardInfoBean>() {
        @Override
        public MyCardInfoBean createFromParcel(Parcel in) {
            return new MyCardInfoBean(in);
        }

        @Override
        public MyCardInfoBean[] newArray(int size) {
            return new MyCardInfoBean[size];
        }
    };

    /**
     * Returning 0 means none of the parcelled values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is unused. A null string is written as null and read back as null, and
     * the getters then turn it into "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(brokerRuleCode);
        dest.writeString(brokerRule);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeInt(dealerId);
        dest.writeString(weChat);
        dest.writeString(dealerContactAddress);
        dest.writeString(dealerShortName);
        dest.writeString(dealerName);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(typeName);
        dest.writeString(driveAddress);
    }
}
