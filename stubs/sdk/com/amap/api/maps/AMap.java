// Stand-in for AMap's map controller (com.amap.api.maps.AMap): keeps the markers added, the UI
// settings and the camera (a centre, or a box and its centre after a bounds move), and tells the
// OnMapLoadedListener once its view has been created.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private OnMapLoadedListener onMapLoadedListener;
    private boolean loaded;
    private LatLng cameraTarget;
    private LatLngBounds cameraBounds;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public synchronized void addMarker(MarkerOptions options) {
        if (options != null) {
            markers.add(options);
        }
    }

    /** May be called off the main thread (a timer moves the camera). */
    public synchronized void animateCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.bounds != null && update.bounds.southwest != null && update.bounds.northeast != null) {
            cameraBounds = update.bounds;
            cameraTarget = new LatLng(
                    (update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
        } else if (update.target != null) {
            cameraBounds = null;
            cameraTarget = update.target;
        }
    }

    void onViewCreated() {
        if (loaded) {
            return;
        }
        loaded = true;
        OnMapLoadedListener listener = onMapLoadedListener;
        if (listener != null) {
            listener.onMapLoaded();
        }
    }
}
