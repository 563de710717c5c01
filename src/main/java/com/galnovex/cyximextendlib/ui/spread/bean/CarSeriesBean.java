/*
 * Holds one car series record as plain fields and lets it cross Android component or process
 * boundaries through the Parcelable contract. CREATOR rebuilds an instance by calling the Parcel
 * constructor, which reads the fields in exactly the order writeToParcel writes them: one int,
 * then eight strings. Getters return stored values unchanged, except getCarBrand, which turns null
 * into an empty string.
 */
package com.galnovex.cyximextendlib.ui.spread.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarSeriesBean implements Parcelable {

    private int carserialId;
    private String name;
    private String minPrice;
    private String maxPrice;
    private String carserialPic;
    private String shareUrl;
    private String introduction;
    private String todetailUrl;
    private String carBrand;

    /**
     * This is the only declared constructor. It must read the same types in the same sequence that
     * writeToParcel writes them. A Parcel carries no field names, so reordering either side alone
     * shifts every later value into the wrong field.
     */
    protected CarSeriesBean(Parcel in) {
        carserialId = in.readInt();
        name = in.readString();
        minPrice = in.readString();
        maxPrice = in.readString();
        carserialPic = in.readString();
        shareUrl = in.readString();
        introduction = in.readString();
        todetailUrl = in.readString();
        carBrand = in.readString();
    }

    /**
     * The Parcelable contract requires a static field with this exact name, which the framework
     * looks up to rebuild single instances and typed arrays.
     */
    public static final Creator<CarSeriesBean> CREATOR = new Creator<CarSeriesBean>() {
        @Override
        public CarSeriesBean createFromParcel(Parcel in) {
            return new CarSeriesBean(in);
        }

        @Override
        public CarSeriesBean[] newArray(int size) {
            return new CarSeriesBean[size];
        }
    };

    public int getCarserialId() {
        return carserialId;
    }

    public void setCarserialId(int carserialId) {
        this.carserialId = carserialId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getCarserialPic() {
        return carserialPic;
    }

    public void setCarserialPic(String carserialPic) {
        this.carserialPic = carserialPic;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTodetailUrl() {
        return todetailUrl;
    }

    public void setTodetailUrl(String todetailUrl) {
        this.todetailUrl = todetailUrl;
    }

    /**
     * Unlike the other getters, which can return null, this one yields "" when no brand was set or
     * when a null came back from a parcel.
     */
    public String getCarBrand() {
        return carBrand == null ? "" : carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }


    /**
     * Returning 0 tells the framework that none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. A null string is written as null and read back as null, so a
     * null carBrand survives the round trip and then reads as "" through its getter.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(carserialId);
        parcel.writeString(name);
        parcel.writeString(minPrice);
        parcel.writeString(maxPrice);
        parcel.writeString(carserialPic);
        parcel.writeString(shareUrl);
        parcel.writeString(introduction);
        parcel.writeString(todetailUrl);
        parcel.writeString(carBrand);
    }
}
