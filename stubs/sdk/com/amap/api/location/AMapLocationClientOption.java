// Stand-in for AMap's location options (com.amap.api.location.AMapLocationClientOption): holds
// what the app sets; AMapLocationClient reads the mode, once/interval and address settings.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Hight_Accuracy uses GPS and network fixes, Battery_Saving network only, Device_Sensors GPS only. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }

    /**
     * The protocol is only stored here: the field is private and has no getter, so the chosen
     * protocol has no effect in this stub, whereas AMap uses it for its location network requests.
     */
    private static AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation = false;
    private boolean gpsFirst = false;
    private boolean needAddress = true;
    private boolean onceLocationLatest = false;
    private boolean sensorEnable = false;
    private boolean wifiScan = true;
    private boolean locationCacheEnable = true;
    private long httpTimeOut = 30000;
    private long interval = 2000;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        locationProtocol = protocol == null ? AMapLocationProtocol.HTTP : protocol;
    }

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public void setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode == null ? AMapLocationMode.Hight_Accuracy : locationMode;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
    }

    public boolean isGpsFirst() {
        return gpsFirst;
    }

    public void setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isOnceLocationLatest() {
        return onceLocationLatest;
    }

    public void setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
    }

    public boolean isSensorEnable() {
        return sensorEnable;
    }

    public void setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
    }

    public boolean isWifiScan() {
        return wifiScan;
    }

    public void setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public void setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
    }

    public long getInterval() {
        return interval;
    }

    /** Values under 1000 ms are raised to 1000 ms. */
    public void setInterval(long interval) {
        this.interval = Math.max(1000, interval);
    }
}
