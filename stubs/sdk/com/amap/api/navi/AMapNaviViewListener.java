// Stand-in for AMap navigation view's callback interface (com.amap.api.navi.AMapNaviViewListener).
// AMapNaviView calls onNaviViewLoaded and onNaviViewShowMode; the rest answer taps on the
// guidance layout, which is not drawn.
package com.amap.api.navi;

public interface AMapNaviViewListener {

    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviViewShowMode(int showMode);
}
