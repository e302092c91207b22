// Stand-in for AMap's marker description (com.amap.api.maps.model.MarkerOptions): position, icon
// and draggable flag, set fluently and kept by AMap.addMarker.
package com.amap.api.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    @Override
    public String toString() {
        return "MarkerOptions{position=" + position + ", icon=" + (icon != null) + ", draggable=" + draggable + "}";
    }
}
