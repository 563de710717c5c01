/*
 * Stand-in for Baidu map's overlay (com.baidu.mapapi.map.Overlay); not the real SDK.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

    BaiduMap map;

    void changed() {
        if (map != null) {
            map.redraw();
        }
    }
}
