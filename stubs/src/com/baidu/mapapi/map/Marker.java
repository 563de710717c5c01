/*
 * Stand-in for Baidu map's marker (com.baidu.mapapi.map.Marker); not the real SDK.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    final int yOffset;
    final BitmapDescriptor icon;

    Marker(LatLng position, int yOffset, BitmapDescriptor icon) {
        this.position = position;
        this.yOffset = yOffset;
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    /**
     * Package-private here, whereas Baidu's Marker offers getPosition publicly.
     */
    LatLng getPosition() {
        return position;
    }
}
