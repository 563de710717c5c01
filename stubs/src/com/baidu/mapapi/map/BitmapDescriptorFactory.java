/*
 * Stand-in for Baidu map's image factory (com.baidu.mapapi.map.BitmapDescriptorFactory); not the
 * real SDK.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
