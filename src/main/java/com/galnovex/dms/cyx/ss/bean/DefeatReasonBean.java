/*
 * Holds one defeat reason as an id, a description and a kind value.
 */
package com.galnovex.dms.cyx.ss.bean;

public class DefeatReasonBean {
    private int defeatReasonId;
    private String drDesc;
    private int kind;

    public int getDefeatReasonId() {
        return defeatReasonId;
    }

    public void setDefeatReasonId(int defeatReasonId) {
        this.defeatReasonId = defeatReasonId;
    }

    public String getDrDesc() {
        return drDesc;
    }

    public void setDrDesc(String drDesc) {
        this.drDesc = drDesc;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * The only constructor, so every instance starts with all three values given; there is no
     * no-arg form, and the setters can replace each value afterwards.
     */
    public DefeatReasonBean(int defeatReasonId, String drDesc, int kind) {
        this.defeatReasonId = defeatReasonId;
        this.drDesc = drDesc;
        this.kind = kind;
    }
}
