/*
 * Holds a clue record id and its clue type as strings, and both getters return an empty string for
 * null.
 */
package com.galnovex.dms.cyx.bean;

public class ClueRecordIdDTOListBean {

    private String clueRecordId;
    private String clueType;

    public String getClueRecordId() {
        return clueRecordId==null?"":clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getClueType() {
        return clueType==null?"":clueType;
    }

    public void setClueType(String clueType) {
        this.clueType = clueType;
    }

    /**
     * Prints the raw fields, so unset values show as null rather than empty.
     */
    @Override
    public String toString() {
        return "ClueRecordIdDTOListBean{" +
                "clueRecordId='" + clueRecordId + '\'' +
                ", clueType='" + clueType + '\'' +
                '}';
    }
}
