/*
 * A plain mutable row: every field has a getter and setter and only the default constructor
 * exists, so a new instance starts with select false and every text field null until set.
 */
package com.galnovex.dms.cyx.ss.bean;

/**
 * One consultant row of the sales pick lists, with its check state.
 */
public class SelectSalesListBean {

    private boolean select;
    private String userIds;
    private String name;
    /**
     * clueNum is text, not a number, so ordering rows by it sorts as strings, e.g. "10" before
     * "9"; parse it first for a numeric order.
     */
    private String clueNum;
    private String orgId;
    private String phone;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClueNum() {
        return clueNum;
    }

    public void setClueNum(String clueNum) {
        this.clueNum = clueNum;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
