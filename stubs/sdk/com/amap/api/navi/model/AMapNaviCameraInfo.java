// Stand-in for AMap navigation's AMapNaviCameraInfo (com.amap.api.navi.model.AMapNaviCameraInfo): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
