/*
 * Holds only a success flag and an errMsg String, with no data payload. Unset fields stay false
 * and null.
 */
package com.galnovex.dms.cyx.bean;

/**
 * Response of GET api/cyxdms.clue/potentialCustomerBQ/updatePotenInfoById
 * (CustomerApi.updatePotenInfoById).
 */
public class BQOrderBean {

    private boolean success;
    private String errMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
