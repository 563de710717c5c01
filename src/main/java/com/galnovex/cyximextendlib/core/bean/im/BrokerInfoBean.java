package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Business card of the logged-in sales person (broker).
 */
public class BrokerInfoBean implements Parcelable {
    private String userName;
    private String headImg;
    private String phone;
    private String weChat;
    private String dealerName;
    private String address;
    private String longitude;
    private String latitude;

    public BrokerInfoBean() {
    }

    protected BrokerInfoBean(Parcel in) {
        userName = in.readString();
        headImg = in.readString();
        phone = in.readString();
        weChat = in.readString();
        dealerName = in.readString();
        address = in.readString();
        longitude = in.readString();
        latitude = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
        dest.writeString(headImg);
        dest.writeString(phone);
        dest.writeString(weChat);
        dest.writeString(dealerName);
        dest.writeString(address);
        dest.writeString(longitude);
        dest.writeString(latitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrokerInfoBean> CREATOR = new Creator<BrokerInfoBean>() {
        @Override
        public BrokerInfoBean createFromParcel(Parcel in) {
            return new BrokerInfoBean(in);
        }

        @Override
        public BrokerInfoBean[] newArray(int size) {
            return new BrokerInfoBean[size];
        }
    };

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeChat() {
        return weChat == null ? "" : weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDealerName() {
        return dealerName == null ? "" : dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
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
}
