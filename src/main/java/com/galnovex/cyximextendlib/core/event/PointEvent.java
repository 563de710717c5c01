/*
 * A mutable holder for a role, a message count and a message flag. Each two-argument constructor
 * sets only two of the three fields and leaves the third at its default: count 0 or flag false.
 * The empty constructor also leaves role null. IM_MSG is a shared string constant.
 */
package com.galnovex.cyximextendlib.core.event;

public class PointEvent {
    public static final String IM_MSG = "imMsg";
    private String role;
    private int msgCount;
    private boolean isMessage;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public boolean isMessage() {
        return isMessage;
    }

    public void setMessage(boolean message) {
        isMessage = message;
    }

    public PointEvent(boolean isMessage, String role) {
        this.isMessage = isMessage;
        this.role = role;
    }

    public PointEvent(String role, int msgCount) {
        this.role = role;
        this.msgCount = msgCount;
    }

    public PointEvent() {
    }
}
