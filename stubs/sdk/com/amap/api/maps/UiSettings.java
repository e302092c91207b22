// Stand-in for AMap's map control settings (com.amap.api.maps.UiSettings).
package com.amap.api.maps;

/**
 * Stores the flag only; draws nothing.
 */
public final class UiSettings {

    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
