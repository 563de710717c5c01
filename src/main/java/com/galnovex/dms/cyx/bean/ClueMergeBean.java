/*
 * Pairs a customer business id with a main-clue flag, both kept as strings; both getters return an
 * empty string in place of null, so callers never get null from them.
 */
package com.galnovex.dms.cyx.bean;

public class ClueMergeBean {
    private String customerBusinessId;//"customerBusinessId": "1538434905601048577",
    private String isMainClue;//"isMainClue": "10041001"

    public String getCustomerBusinessId() {
        return customerBusinessId==null?"":customerBusinessId;
    }

    public void setCustomerBusinessId(String customerBusinessId) {
        this.customerBusinessId = customerBusinessId;
    }

    public String getIsMainClue() {
        return isMainClue==null?"":isMainClue;
    }

    public void setIsMainClue(String isMainClue) {
        this.isMainClue = isMainClue;
    }

    /**
     * Prints the raw fields, so null shows as null here.
     */
    @Override
    public String toString() {
        return "ClueMergeBean{" +
                "customerBusinessId='" + customerBusinessId + '\'' +
                ", isMainClue='" + isMainClue + '\'' +
                '}';
    }
}
