/*
 * Pair of two string values with an empty constructor and one that sets both, plain getters and
 * setters, and a toString that prints both values in quotes.
 */
package com.galnovex.dms.cyx.bean;

public class Dictdata_AppRolesBean {

    private String DEALER_CODE;
    private String ROLE;

    public Dictdata_AppRolesBean() {
    }

    public Dictdata_AppRolesBean(String DEALER_CODE, String ROLE) {
        this.DEALER_CODE = DEALER_CODE;
        this.ROLE = ROLE;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getROLE() {
        return ROLE;
    }

    public void setROLE(String ROLE) {
        this.ROLE = ROLE;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as null, e.g. DEALER_CODE='null'.
        return "Dictdata_AppRolesBean{" +
                "DEALER_CODE='" + DEALER_CODE + '\'' +
                ", ROLE='" + ROLE + '\'' +
                '}';
    }
}
