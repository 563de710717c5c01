/*
 * Stand-in for Baidu map's marker image (com.baidu.mapapi.map.BitmapDescriptor); not the real SDK.
 * Holds a drawable resource id.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
