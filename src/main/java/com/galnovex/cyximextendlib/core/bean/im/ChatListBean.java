/*
 * Describes one row of a chat list: avatar image, name, last content, a long time value, a count,
 * the target id and channel, and several customer attributes. It implements Android's Parcelable
 * so a row can be passed between components. writeToParcel flattens the fields in a fixed order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. String getters return an empty string for null, and the numeric fields default to zero.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatListBean implements Parcelable {
    private String img;
    private String name;
    private String content;
    private long time;
    private int num;

    private String targetId;
    private String imChanel;
    private String linkType;

    private String customerLevel;
    private String customerStatus;
    private String labelName;
    private String intentLevel;

    private int customerLabel;

    /**
     * Used when building a row in code; all fields start as null or zero.
     */
    public ChatListBean() {

    }


    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getTargetId() {
        return targetId == null ? "" : targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getImChanel() {
        return imChanel == null ? "" : imChanel;
    }

    public void setImChanel(String imChanel) {
        this.imChanel = imChanel;
    }

    public String getLinkType() {
        return linkType == null ? "" : linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getCustomerLevel() {
        return customerLevel == null ? "" : customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getCustomerStatus() {
        return customerStatus == null ? "" : customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getLabelName() {
        return labelName == null ? "" : labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIntentLevel() {
        return intentLevel == null ? "" : intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public int getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(int customerLabel) {
        this.customerLabel = customerLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(img);
        parcel.writeString(name);
        parcel.writeString(content);
        parcel.writeLong(time);
        parcel.writeInt(num);
        parcel.writeString(targetId);
        parcel.writeString(imChanel);
        parcel.writeString(linkType);
        parcel.writeString(customerLevel);
        parcel.writeString(customerStatus);
        parcel.writeString(labelName);
        parcel.writeString(intentLevel);
        parcel.writeInt(customerLabel);
    }

    /**
     * Android uses this static field to recreate instances from a Parcel; newArray only allocates
     * an array of the given size whose slots are null.
     */
    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel parcel) {
            return new ChatListBean(parcel);
        }

        @Override
        public ChatListBean[] newArray(int i) {
            return new ChatListBean[i];
        }
    };

    /**
     * Mirrors writeToParcel step for step, so any new field must be added to both methods at the
     * same position.
     */
    protected ChatListBean(Parcel parcel) {
        img = parcel.readString();
        name = parcel.readString();
        content = parcel.readString();
        time = parcel.readLong();
        num = parcel.readInt();
        targetId = parcel.readString();
        imChanel = parcel.readString();
        linkType = parcel.readString();
        customerLevel = parcel.readString();
        customerStatus = parcel.readString();
        labelName = parcel.readString();
        intentLevel = parcel.readString();
        customerLabel = parcel.readInt();
    }
}
