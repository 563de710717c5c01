/*
 * Holds the login data returned for the user: tokens and ids for the IM platforms, plus the dealer
 * fields. String getters return "" for a null field. tencentAppId is a primitive int, so an absent
 * value reads as 0, not as empty.
 */
package com.galnovex.cyximextendlib.core.bean.im;

/**
 * IM login data of the user. platform is "Rong" or "Tencent".
 */
public class UserTokenBean {
    private String userToken;
    private String employeeNo;
    /**
     * Compare with the exact strings "Rong" or "Tencent"; when unset the getter yields "", which
     * matches neither.
     */
    private String platform;
    private String rongToken;
    private String rongCloudId;
    private String usersig;
    /**
     * Primitive, so it defaults to 0 when never set; unlike the String fields, its getter has no
     * empty-value mapping.
     */
    private int tencentAppId;
    private String dealerId;
    private String dealerName;
    private String dealerCode;

    public String getUserToken() {
        return userToken == null ? "" : userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getEmployeeNo() {
        return employeeNo == null ? "" : employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getPlatform() {
        return platform == null ? "" : platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRongToken() {
        return rongToken == null ? "" : rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getRongCloudId() {
        return rongCloudId == null ? "" : rongCloudId;
    }

    public void setRongCloudId(String rongCloudId) {
        this.rongCloudId = rongCloudId;
    }

    public String getUsersig() {
        return usersig == null ? "" : usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public int getTencentAppId() {
        return tencentAppId;
    }

    public void setTencentAppId(int tencentAppId) {
        this.tencentAppId = tencentAppId;
    }

    public String getDealerId() {
        return dealerId == null ? "" : dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName == null ? "" : dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerCode() {
        return dealerCode == null ? "" : dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }
}
