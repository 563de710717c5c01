/*
 * Holds the details of one call party as plain strings: name, phone, head image URL, the called
 * and caller values, and the three annotated extra fields. It can be filled all at once through
 * the eight-argument constructor or one field at a time through setters. Every getter turns a null
 * field into an empty string, so callers can put results straight into text or comparisons without
 * null checks.
 */
package com.galnovex.cyximextendlib.core.bean.dudu;

public class CallUserBean {

    private String name;
    private String phone;
    private String headUrl;
    private String called;
    private String caller;
    private String consultant;//顾问名称
    private String potentialCustomersId;//意向客户id
    private String zhihuiphone;//智慧的电话

    /**
     * Leaves every field null; the getters still return empty strings until setters fill them in.
     */
    public CallUserBean() {
    }

    /**
     * Arguments map one-to-one onto the fields in declaration order. Null is accepted for any of
     * them and later reads back as an empty string.
     */
    public CallUserBean(String name, String phone, String headUrl, String called, String caller, String consultant, String potentialCustomersId, String zhihuiphone) {
        this.name = name;
        this.phone = phone;
        this.headUrl = headUrl;
        this.called = called;
        this.caller = caller;
        this.consultant = consultant;
        this.potentialCustomersId = potentialCustomersId;
        this.zhihuiphone = zhihuiphone;
    }

    public String getZhihuiphone() {
        return zhihuiphone == null ? "" : zhihuiphone;
    }

    public void setZhihuiphone(String zhihuiphone) {
        this.zhihuiphone = zhihuiphone;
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

    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCalled() {
        return called == null ? "" : called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public String getCaller() {
        return caller == null ? "" : caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getConsultant() {
        return consultant == null ? "" : consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId == null ? "" : potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }
}
