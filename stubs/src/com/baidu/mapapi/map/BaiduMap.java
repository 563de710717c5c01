/*
 * Stand-in for Baidu map's map controller (com.baidu.mapapi.map.BaiduMap); not the real SDK, which
 * draws Baidu's tiles. It keeps the camera state and the overlays its TextureMapView draws.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final TextureMapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        redraw();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    MapStatus getMapStatus() {
        return status;
    }

    List<Overlay> overlays() {
        return overlays;
    }

    void redraw() {
        view.invalidate();
    }
}
