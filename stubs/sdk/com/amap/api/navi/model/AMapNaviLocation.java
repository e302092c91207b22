// Stand-in for AMap navigation's AMapNaviLocation (com.amap.api.navi.model.AMapNaviLocation): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
