/*
 * Stand-in for Baidu map's view (com.baidu.mapapi.map.TextureMapView); not the real SDK (no tiles:
 * Baidu's servers can't be reached). A plain view that draws its map's markers around the camera
 * target, placed by Web-Mercator at the camera zoom.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class TextureMapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final SparseArray<Bitmap> icons = new SparseArray<>();

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Unlike Baidu's view, which draws map tiles under its overlays, this draws only Marker
     * overlays on a blank view, skips any marker without a position or icon, and draws nothing at
     * all until a camera target is set.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        MapStatus status = map.getMapStatus();
        if (status.target == null) {
            return;
        }
        double scale = 256 * Math.pow(2, status.zoom);
        double centerX = mercatorX(status.target) * scale;
        double centerY = mercatorY(status.target) * scale;
        for (Overlay overlay : map.overlays()) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            Marker marker = (Marker) overlay;
            Bitmap icon = marker.icon == null ? null : icon(marker.icon.resourceId);
            if (marker.getPosition() == null || icon == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + mercatorX(marker.getPosition()) * scale - centerX);
            float y = (float) (getHeight() / 2.0 + mercatorY(marker.getPosition()) * scale - centerY);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() - marker.yOffset, null);
        }
    }

    private Bitmap icon(int resourceId) {
        Bitmap bitmap = icons.get(resourceId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            icons.put(resourceId, bitmap);
        }
        return bitmap;
    }

    private static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double mercatorY(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
