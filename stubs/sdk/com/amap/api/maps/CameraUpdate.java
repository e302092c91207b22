// Stand-in for AMap's camera move (com.amap.api.maps.CameraUpdate): either a new centre or a box
// to show with paddings in pixels. Built by CameraUpdateFactory, applied by AMap.animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng target;
    final LatLngBounds bounds;
    final int[] padding;

    CameraUpdate(LatLng target, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.bounds = bounds;
        this.padding = padding;
    }
}
