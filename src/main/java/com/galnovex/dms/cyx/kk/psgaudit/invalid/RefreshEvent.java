/*
 * Posted after a successful review; list fragments reload only when its auditType equals their
 * own.
 */
package com.galnovex.dms.cyx.kk.psgaudit.invalid;

public class RefreshEvent {
    private int position;
    private String auditType;

    public int getPosition() {
        return position;
    }

    public RefreshEvent(int pos, String auditType) {
        this.position = pos;
        this.auditType = auditType;
    }

    public String getAuditType() {
        return auditType;
    }
}
