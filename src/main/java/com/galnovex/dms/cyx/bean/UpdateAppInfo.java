package com.galnovex.dms.cyx.bean;

/**
 * EventBus event: status 1 shows the update dialog, 2 the global message dialog, with the given
 * data.
 */
public class UpdateAppInfo {

    private int status;
    private Object data;

    public UpdateAppInfo(int status, Object data) {
        this.status = status;
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
