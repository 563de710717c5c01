/*
 * Centers a Baidu texture map on the latitude and longitude carried by a message bean and puts a
 * draggable location marker there. showBMap parses the bean's coordinate strings, animates the
 * camera to zoom 20 around that point, and then hands the same point to addMarker. addMarker adds
 * no marker when either coordinate is exactly zero.
 */
package com.galnovex.cyximextendlib.ui.baidu.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.galnovex.cyximextendlib.R;
import com.galnovex.cyximextendlib.core.bean.im.SendMessageBean;

public class ImBMapUtils {
    public static void  showBMap(TextureMapView mMapView,SendMessageBean sendMessageBean){
        BaiduMap mBaiduMap = mMapView.getMap();
        // Both coordinates arrive as strings, so a null or non-numeric value makes
        // Double.parseDouble throw before the map moves.
        LatLng latlng = new LatLng(Double.parseDouble(sendMessageBean.getLatitude()), Double.parseDouble(sendMessageBean.getLongitude()));
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latlng).zoom(20f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        addMarker(latlng,mBaiduMap,sendMessageBean);
    }
    private static void addMarker(LatLng mLocation,BaiduMap mBaiduMap,SendMessageBean sendMessageBean) {
        // A zero latitude or longitude counts as no position, so no marker is added, although the
        // camera has already moved there.
        if (mLocation.latitude == 0 || mLocation.longitude == 0) {
            return;
        }
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka_location);
        // addOverlay returns the overlay it created, and the cast below relies on MarkerOptions
        // producing a Marker.
        Overlay options = mBaiduMap.addOverlay(new MarkerOptions().position(mLocation).yOffset(30).icon(bitmap).draggable(true));
        if(options!=null) {
            Marker marker = (Marker) options;
            // Parses the bean's strings again, so the marker ends up at the same point it was
            // created at.
            marker.setPosition(new LatLng(Double.parseDouble(sendMessageBean.getLatitude()), Double.parseDouble(sendMessageBean.getLongitude())));
        }
    }
}
