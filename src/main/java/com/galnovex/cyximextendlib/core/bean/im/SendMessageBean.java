/*
 * Carries the content of one chat message as a flat set of optional string fields. They cover
 * text, media sizes and lengths, links, dealer and car details, coordinates, driver car and
 * materiel details, applet icon and name, and voice data, plus send state in isSelf, sentStatus
 * and sentTime. The bean does not check which fields are set, so any subset may be filled. It also
 * keeps a Tencent IM TIMMessage reference. Most string getters turn null into an empty string, but
 * a few return raw values, so callers must check those for null.
 */
package com.galnovex.cyximextendlib.core.bean.im;

import android.net.Uri;

import com.tencent.imsdk.TIMMessage;
import com.galnovex.baselibrary.utils.Judge;

public class SendMessageBean {
    /**
     * Set only through setMessageId; no constructor fills it.
     */
    private String messageId;
    private String content;
    private String linkType;
    private String imChannel;
    private String dataUrl;
    private String titleImgUrl;
    /**
     * Image size, voice length and video length are kept as strings, so callers must parse them
     * before doing arithmetic.
     */
    private String imageWeigh;
    private String imageHeight;
    private String voiceLength;
    private String videoLength;
    private String fileData;
    private String linkUrl;
    private String thiredLinkUrl;
    private String title;
    private String unionId;
    private String dealerCode;
    private String dealerName;
    private String userName;
    private String brokerPhone;
    private String address;
    private String carName;
    private String refPrice;

    /**
     * Coordinates are stored as given; their getters substitute "0.0" when a value is missing.
     */
    private String longitude;

    private String latitude;

    private String delshow;
    private String phone;
    private String sex;
    private String region;
    private String carType;

    private String objectName;


    private String appletIcon;
    private String appletName;

    /**
     * Send state: the isSelf flag, a status code and a time value, all primitives that start as
     * false or zero.
     */
    private boolean isSelf;
    private int sentStatus;
    private long sentTime;


    /**
     * These date fields are kept as plain strings with no format checks.
     */
    private String driverCarInfoId;
    private String createCardInfoId;
    private String driverCarName;
    private String driverCarDate;
    private String expectCarDate;
    private String driverCarAdress;

    private String materielId;
    private String materielName;
    private String materielSource;
    private String userToken;
    private String openName;



    /**
     * Voice data may be held both as a Uri and as a path string; of the voice fields, only
     * voicePath has a null guard in its getter.
     */
    private Uri voiceUri;
    private String voicePath;
    private String voiceDuration;

    /**
     * Marked transient, so Java serialization, and any serializer that honours that modifier,
     * skips the SDK message object; after such a round trip it is null.
     */
    private transient TIMMessage timMessage;

    /**
     * Leaves all fields unset; use it with the setters when the other constructors do not fit.
     */
    public SendMessageBean() {
    }

    /**
     * Fills the twenty-one text, media, link, dealer and car fields in parameter order, while
     * coordinates, send state, voice and the other groups stay unset. Many parameters share the
     * type String, so swapping two arguments still compiles; check the order against the field
     * list.
     */
    public SendMessageBean(String content, String linkType, String imChannel,
                           String dataUrl, String titleImgUrl, String imageWeigh, String imageHeight,
                           String voiceLength, String videoLength, String fileData, String linkUrl, String thiredLinkUrl, String title, String unionId, String dealerCode, String dealerName, String userName, String brokerPhone, String address, String carName, String refPrice) {
        this.content = content;
        this.linkType = linkType;
        this.imChannel = imChannel;
        this.dataUrl = dataUrl;
        this.titleImgUrl = titleImgUrl;
        this.imageWeigh = imageWeigh;
        this.imageHeight = imageHeight;
        this.voiceLength = voiceLength;
        this.videoLength = videoLength;
        this.fileData = fileData;
        this.linkUrl = linkUrl;
        this.thiredLinkUrl = thiredLinkUrl;
        this.title = title;
        this.unionId = unionId;
        this.dealerCode = dealerCode;
        this.dealerName = dealerName;
        this.userName = userName;
        this.brokerPhone = brokerPhone;
        this.address = address;
        this.carName = carName;
        this.refPrice = refPrice;
    }

    /**
     * Fills only title, content, linkType and the two coordinates, and this order takes longitude
     * before latitude.
     */
    public SendMessageBean(String title, String content,
                           String linkType, String longitude, String latitude) {
        this.title = title;
        this.content = content;
        this.linkType = linkType;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Getters of this form return an empty string for a null field, so an empty result cannot tell
     * an unset field apart from one set to "".
     */
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkType() {
        return linkType == null ? "" : linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getImChannel() {
        return imChannel == null ? "" : imChannel;
    }

    public void setImChannel(String imChannel) {
        this.imChannel = imChannel;
    }

    public String getDataUrl() {
        return dataUrl == null ? "" : dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public String getTitleImgUrl() {
        return titleImgUrl == null ? "" : titleImgUrl;
    }

    public void setTitleImgUrl(String titleImgUrl) {
        this.titleImgUrl = titleImgUrl;
    }

    public String getImageWeigh() {
        return imageWeigh == null ? "" : imageWeigh;
    }

    public void setImageWeigh(String imageWeigh) {
        this.imageWeigh = imageWeigh;
    }

    public String getImageHeight() {
        return imageHeight == null ? "" : imageHeight;
    }

    public void setImageHeight(String imageHeight) {
        this.imageHeight = imageHeight;
    }

    public String getVoiceLength() {
        return voiceLength == null ? "" : voiceLength;
    }

    public void setVoiceLength(String voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVideoLength() {
        return videoLength == null ? "" : videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    public String getFileData() {
        return fileData == null ? "" : fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThiredLinkUrl() {
        return thiredLinkUrl == null ? "" : thiredLinkUrl;
    }

    public void setThiredLinkUrl(String thiredLinkUrl) {
        this.thiredLinkUrl = thiredLinkUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerName() {
        return dealerName == null ? "" : dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBrokerPhone() {
        return brokerPhone == null ? "" : brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    /**
     * Treats the literal text <null> like a missing value. For example, after
     * setAddress("<null>"), getAddress() returns "", just as it does for null.
     */
    public String getAddress() {
        return address == null || "<null>".equals(address) ? "" : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarName() {
        return carName == null ? "" : carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getRefPrice() {
        return refPrice == null ? "" : refPrice;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }

    public String getOpenName() {
        return openName == null ? "" : openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public String getAppletIcon() {
        return appletIcon == null ? "" : appletIcon;
    }

    public void setAppletIcon(String appletIcon) {
        this.appletIcon = appletIcon;
    }

    public String getAppletName() {
        return appletName == null ? "" : appletName;
    }

    public void setAppletName(String appletName) {
        this.appletName = appletName;
    }

    /**
     * Returns "0.0" when Judge.isEmpty returns true for the value or the value equals the literal
     * <null>; otherwise it returns the stored text unchanged. Example: setLatitude(null) yields
     * "0.0", and setLatitude("31.2") yields "31.2".
     */
    public String getLatitude() {
        return (Judge.isEmpty(latitude) || "<null>".equals(latitude)) ? "0.0" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Follows the same rule as getLatitude: missing or <null> values become "0.0".
     */
    public String getLongitude() {
        return (Judge.isEmpty(longitude) || "<null>".equals(longitude)) ? "0.0" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDriverCarName() {
        return driverCarName==null?"":driverCarName;
    }

    public void setDriverCarName(String driverCarName) {
        this.driverCarName = driverCarName;
    }

    public String getDriverCarDate() {
        return driverCarDate==null?"":driverCarDate;
    }

    public void setDriverCarDate(String driverCarDate) {
        this.driverCarDate = driverCarDate;
    }

    public String getDriverCarAdress() {
        return driverCarAdress==null?"":driverCarAdress;
    }

    public void setDriverCarAdress(String driverCarAdress) {
        this.driverCarAdress = driverCarAdress;
    }

    public String getDriverCarInfoId() {
        return driverCarInfoId==null?"":driverCarInfoId;
    }

    public void setDriverCarInfoId(String driverCarInfoId) {
        this.driverCarInfoId = driverCarInfoId;
    }

    public String getCreateCardInfoId() {
        return createCardInfoId==null?"":createCardInfoId;
    }

    public void setCreateCardInfoId(String createCardInfoId) {
        this.createCardInfoId = createCardInfoId;
    }

    public String getExpectCarDate() {
        return expectCarDate==null?"":expectCarDate;
    }

    public void setExpectCarDate(String expectCarDate) {
        this.expectCarDate = expectCarDate;
    }

    public String getUserToken() {
        return userToken==null?"":userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getMaterielId() {
        return materielId==null?"":materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielName() {
        return materielName==null?"":materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    public String getMaterielSource() {
        return materielSource==null?"":materielSource;
    }

    public void setMaterielSource(String materielSource) {
        this.materielSource = materielSource;
    }

    public String getDelshow() {
        return delshow==null?"":delshow;
    }

    public void setDelshow(String delshow) {
        this.delshow = delshow;
    }

    public String getPhone() {
        return phone==null?"":phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex==null?"":sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRegion() {
        return region==null?"":region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getCarType() {
        return carType==null?"":carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getObjectName() {
        return objectName==null?"":objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Because the name uses the boolean is-prefix, bean tools that follow that convention see a
     * property called self, which matches setSelf.
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    /**
     * Returns 0 until set, since the field is a primitive int.
     */
    public int getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    /**
     * Returns 0 until set; the bean does not fix the unit of this value.
     */
    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    /**
     * Returns the raw id, which may be null.
     */
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Returns null when no Uri has been set.
     */
    public Uri getVoiceUri() {
        return voiceUri;
    }

    public void setVoiceUri(Uri voiceUri) {
        this.voiceUri = voiceUri;
    }

    /**
     * A missing path comes back as "" rather than null, unlike getVoiceUri.
     */
    public String getVoicePath() {
        return voicePath==null?"":voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    /**
     * Returns the stored value without a null check, so it may be null even when voicePath is set.
     */
    public String getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(String voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    /**
     * Returns whatever was last set, or null; check for null before calling SDK methods on it.
     */
    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
