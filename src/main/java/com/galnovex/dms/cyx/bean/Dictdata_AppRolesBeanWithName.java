/*
 * Holds one role record built in a single constructor call; there are no setters, so the values
 * are fixed once built.
 */
package com.galnovex.dms.cyx.bean;

/**
 * One role of the signed-in user, as stored in the local roles table (upper-case keys as the role
 * data carries them).
 */
public class Dictdata_AppRolesBeanWithName {

    /**
     * The upper-case names carry into the getter names getDEALER_CODE, getROLE and getROLE_NAME.
     */
    private String DEALER_CODE;
    private String ROLE;
    private String ROLE_NAME;
    private String companyCode;
    private String companyId;
    private String dataType;
    private String dealerId;
    private String dealerName;
    private String dealerOrgId;
    private String userOrgId;
    private String orgId;
    private String orgIds;
    private String orgCode;
    private String orgName;

    /**
     * All fourteen arguments are Strings, so a call that swaps two of them still compiles; keep
     * callers in this exact order.
     */
    public Dictdata_AppRolesBeanWithName(String DEALER_CODE, String ROLE, String ROLE_NAME,
            String companyCode, String companyId, String dataType, String dealerId,
            String dealerName, String dealerOrgId, String userOrgId, String orgId, String orgIds,
            String orgCode, String orgName) {
        this.DEALER_CODE = DEALER_CODE;
        this.ROLE = ROLE;
        this.ROLE_NAME = ROLE_NAME;
        this.companyCode = companyCode;
        this.companyId = companyId;
        this.dataType = dataType;
        this.dealerId = dealerId;
        this.dealerName = dealerName;
        this.dealerOrgId = dealerOrgId;
        this.userOrgId = userOrgId;
        this.orgId = orgId;
        this.orgIds = orgIds;
        this.orgCode = orgCode;
        this.orgName = orgName;
    }

    /**
     * Only six fields have getters: DEALER_CODE, ROLE, ROLE_NAME, dealerName, orgId and orgName.
     * The other eight can be read only inside this class or by reflection.
     */
    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public String getROLE() {
        return ROLE;
    }

    public String getROLE_NAME() {
        return ROLE_NAME;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
