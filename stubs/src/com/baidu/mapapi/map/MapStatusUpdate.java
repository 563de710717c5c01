/*
 * Stand-in for Baidu map's camera change (com.baidu.mapapi.map.MapStatusUpdate); not the real SDK.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
