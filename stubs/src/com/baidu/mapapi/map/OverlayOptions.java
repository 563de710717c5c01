/*
 * Stand-in for Baidu map's overlay description (com.baidu.mapapi.map.OverlayOptions); not the real
 * SDK.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
