/*
 * Carries six String ids for one check, all set together through the only constructor. Every
 * getter except getActionId turns a null field into an empty string, so callers read "" rather
 * than null for those five. actionId comes back exactly as it was given.
 */
package com.galnovex.dms.cyx.ss.bean;

public class JiPanCheckBean {
    /**
     * Unlike the other five getters, this one returns the raw field, so it can return null.
     */
    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getBasalOrderId() {
        // For example, after a constructor call with null in this position, this returns "" while
        // the field itself stays null.
        return basalOrderId==null?"":basalOrderId;
    }

    public void setBasalOrderId(String basalOrderId) {
        this.basalOrderId = basalOrderId;
    }

    public String getConsultant() {
        return consultant==null?"":consultant;
    }

    public void setConsultant(String consultant) {
        this.consultant = consultant;
    }

    public String getCustomerBusinessId() {
        return customerBusinessId==null?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getDistributionConsultant() {
        return distributionConsultant==null?"":distributionConsultant;
    }

    public void setDistributionConsultant(String distributionConsultant) {
        this.distributionConsultant = distributionConsultant;
    }

    public String getPotentialCustomersId() {
        return potentialCustomersId==null?"":potentialCustomersId;
    }

    public void setPotentialCustomersId(String potentialCustomersId) {
        this.potentialCustomersId = potentialCustomersId;
    }

    private String actionId;
    private String basalOrderId;
    private String consultant;
    private String customerBusinessId;
    private String distributionConsultant;
    private String potentialCustomersId;


    /**
     * Because this is the only constructor declared, there is no no-arg constructor, so every
     * instance must be given all six values in this parameter order.
     */
    public JiPanCheckBean(String actionId, String basalOrderId, String consultant, String customerBusinessId, String distributionConsultant, String potentialCustomersId) {
        this.actionId = actionId;
        this.basalOrderId = basalOrderId;
        this.consultant = consultant;
        this.customerBusinessId = customerBusinessId;
        this.distributionConsultant = distributionConsultant;
        this.potentialCustomersId = potentialCustomersId;
    }
}
