/*
 * Holds latitude, longitude and an address in mutable static fields shared process-wide. They
 * default to zero and an empty string.
 */
package com.galnovex.cyximextendlib.core.event;

public class LocationEvent {

    public static double LATITUDE = 0.0000D;
    public static double LONGITUDE = 0.0000D;
    public static String ADDRESTR = "";

}
