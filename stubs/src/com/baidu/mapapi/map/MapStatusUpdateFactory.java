/*
 * Stand-in for Baidu map's camera-change factory (com.baidu.mapapi.map.MapStatusUpdateFactory);
 * not the real SDK.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
