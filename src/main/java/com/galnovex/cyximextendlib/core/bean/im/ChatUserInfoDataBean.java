package com.galnovex.cyximextendlib.core.bean.im;

import java.io.Serializable;

/**
 * The chat user (customer) of a conversation, as the server knows it.
 */
public class ChatUserInfoDataBean implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String mobilePhone;
    private String sex;
    private String labelName;
    private int customerLabel;
    private String intentCarName;
    private String intentLevel;
    private String expectSaleTime;
    private String remark;
    private String imChannel;
    private long imClueRecordId;
    private String materielId;
    private String materielType;
    private String materielName;
    private String materielSource;
    private String materielDetailUrl;

    public String getOpenid() {
        return openid == null ? "" : openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid == null ? "" : unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl == null ? "" : headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getMobilePhone() {
        return mobilePhone == null ? "" : mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLabelName() {
        return labelName == null ? "" : labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public int getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(int customerLabel) {
        this.customerLabel = customerLabel;
    }

    public String getIntentCarName() {
        return intentCarName == null ? "" : intentCarName;
    }

    public void setIntentCarName(String intentCarName) {
        this.intentCarName = intentCarName;
    }

    public String getIntentLevel() {
        return intentLevel == null ? "" : intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getExpectSaleTime() {
        return expectSaleTime == null ? "" : expectSaleTime;
    }

    public void setExpectSaleTime(String expectSaleTime) {
        this.expectSaleTime = expectSaleTime;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImChannel() {
        return imChannel == null ? "" : imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public long getImClueRecordId() {
        return imClueRecordId;
    }

    public void setImClueRecordId(long imClueRecordId) {
        this.imClueRecordId = imClueRecordId;
    }

    public String getMaterielId() {
        return materielId == null ? "" : materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielType() {
        return materielType == null ? "" : materielType;
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public String getMaterielName() {
        return materielName == null ? "" : materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielSource() {
        return materielSource == null ? "" : materielSource;
    }

    public void setMaterielSource(String materielSource) {
        this.materielSource = materielSource;
    }

    public String getMaterielDetailUrl() {
        return materielDetailUrl == null ? "" : materielDetailUrl;
    }

    public void setMaterielDetailUrl(String materielDetailUrl) {
        this.materielDetailUrl = materielDetailUrl;
    }
}
