/*
 * Holds customer and order details returned by a search when an order is added or picked, together
 * with a list of vehicle lines. Ten customer fields come in through the constructor, and their
 * getters turn null into "". The order-level fields (orderPrice, isTd, netOrderNo, orderType,
 * potentialCustomerNo, customerBussinessId) and the vehicle list are set only by setters. Their
 * getters return null when unset. The class is Serializable, so Java serialization also walks the
 * potentialForOrderSubDTO list.
 */
package com.galnovex.dms.cyx.ss.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 新增订单 或 选择订单，通过可搜索的搜索框后返回的数据
 */
public class SearchOrderAddBean implements Serializable {

    /**
     * The price is kept as text, not a number. A caller doing arithmetic must parse it and handle
     * a null or empty value.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getIsTd() {
        return isTd;
    }

    public void setIsTd(String isTd) {
        this.isTd = isTd;
    }

    public String getNetOrderNo() {
        return netOrderNo;
    }

    public void setNetOrderNo(String netOrderNo) {
        this.netOrderNo = netOrderNo;
    }

    private String orderPrice;//订单价格
    private String isTd; //0分期  1按揭  是否按揭
    private String netOrderNo; //网上期车订单号
    private List<OrderVehicleListBean> potentialForOrderSubDTO;//订单车型列表

    /**
     * Returns the stored list itself, null until set. Changes made through the returned list show
     * in the bean.
     */
    public List<OrderVehicleListBean> getPotentialForOrderSubDTO() {
        return potentialForOrderSubDTO;
    }

    public void setPotentialForOrderSubDTO(List<OrderVehicleListBean> potentialForOrderSubDTO) {
        this.potentialForOrderSubDTO = potentialForOrderSubDTO;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }


    public String getPotentialCustomerNo() {
        return potentialCustomerNo;
    }

    public void setPotentialCustomerNo(String potentialCustomerNo) {
        this.potentialCustomerNo = potentialCustomerNo;
    }

    public String getCustomerBussinessId() {
        return customerBussinessId;
    }

    public void setCustomerBussinessId(String customerBussinessId) {
        this.customerBussinessId = customerBussinessId;
    }

    /**
     * Null-safe from here down to getIndustry: each of these ten getters returns "" for a null
     * field. These are exactly the ten fields the constructor fills.
     */
    public String getConsultant() {
        return consultant==null?"":consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getCustomerName() {
        return customerName==null?"":customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMobilePhone() {
        return mobilePhone==null?"":mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getDocumentType() {
        return documentType==null?"":documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getDocumentNum() {
        return documentNum==null?"":documentNum;
    }

    public void setDocumentNum(String documentNum) {
        this.documentNum = documentNum;
    }

    public String getAddress() {
        return address==null?"":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarUser() {
        return carUser==null?"":carUser;
    }

    public void setCarUser(String carUser) {
        this.carUser = carUser;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId==null?"":potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    /**
     * Held as a String. No date format is checked here, so any text set through the constructor or
     * setter is returned unchanged.
     */
    public String getBirthday() {
        return birthday==null?"":birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIndustry() {
        return industry==null?"":industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    private String orderType;
    private String potentialCustomerNo;
    private String customerBussinessId;
    private String consultant;
    private String customerName;
    private String mobilePhone;
    private String documentType;
    private String documentNum;
    private String address;
    private String carUser;//1 车主；2 商务车队；3 个人
    private String potentialCustomersId;
    private String birthday;
    private String industry;

    /**
     * The only constructor. It stores the ten values as given, nulls included, and leaves
     * orderType, orderPrice, isTd, netOrderNo, potentialCustomerNo, customerBussinessId and the
     * vehicle list null until their setters run.
     */
    public SearchOrderAddBean(String consultant, String customerName, String mobilePhone, String documentType, String documentNum, String address, String carUser, String potentialCustomersId, String birthday, String industry) {
        this.consultant = consultant;
        this.customerName = customerName;
        this.mobilePhone = mobilePhone;
        this.documentType = documentType;
        this.documentNum = documentNum;
        this.address = address;
        this.carUser = carUser;
        this.potentialCustomersId = potentialCustomersId;
        this.birthday = birthday;
        this.industry = industry;
    }
}
