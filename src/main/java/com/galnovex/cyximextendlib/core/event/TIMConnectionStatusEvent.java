/*
 * Wraps a single integer connection status that is fixed at construction and returned unchanged by
 * the getter.
 */
package com.galnovex.cyximextendlib.core.event;

public class TIMConnectionStatusEvent {

    private int connectionStatus;

    public TIMConnectionStatusEvent(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

}
