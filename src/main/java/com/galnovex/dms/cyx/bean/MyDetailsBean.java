/*
 * Holds a result object and an integer CODE. ResultBean carries dealer, employee and organization
 * values as plain fields with no logic beyond get and set.
 */
package com.galnovex.dms.cyx.bean;

import java.io.Serializable;

public class MyDetailsBean implements Serializable {
    private ResultBean result;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int CODE;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public static class ResultBean implements Serializable {

        private String DEALER_CODE;
        private String DEALER_NAME;
        private String EMPLOYEE_NAME;
        /**
         * A String rather than a boolean, so callers compare its text; its accessors are
         * getIsGroup and setIsGroup.
         */
        private String isGroup;
        /**
         * A single organization id held as an int, separate from ORGANIZATION_ID_ARRAY; nothing
         * keeps the two consistent.
         */
        private int ORGANIZATION_ID;
        /**
         * One String despite the name; any splitting into individual ids is left to the caller.
         */
        private String ORGANIZATION_ID_ARRAY;

        public String getDEALER_CODE() {
            return DEALER_CODE;
        }

        public void setDEALER_CODE(String DEALER_CODE) {
            this.DEALER_CODE = DEALER_CODE;
        }

        public String getDEALER_NAME() {
            return DEALER_NAME;
        }

        public void setDEALER_NAME(String DEALER_NAME) {
            this.DEALER_NAME = DEALER_NAME;
        }

        public String getEMPLOYEE_NAME() {
            return EMPLOYEE_NAME;
        }

        public void setEMPLOYEE_NAME(String EMPLOYEE_NAME) {
            this.EMPLOYEE_NAME = EMPLOYEE_NAME;
        }

        public String getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(String isGroup) {
            this.isGroup = isGroup;
        }

        public int getORGANIZATION_ID() {
            return ORGANIZATION_ID;
        }

        public void setORGANIZATION_ID(int ORGANIZATION_ID) {
            this.ORGANIZATION_ID = ORGANIZATION_ID;
        }

        public String getORGANIZATION_ID_ARRAY() {
            return ORGANIZATION_ID_ARRAY;
        }

        public void setORGANIZATION_ID_ARRAY(String ORGANIZATION_ID_ARRAY) {
            this.ORGANIZATION_ID_ARRAY = ORGANIZATION_ID_ARRAY;
        }
    }
}
