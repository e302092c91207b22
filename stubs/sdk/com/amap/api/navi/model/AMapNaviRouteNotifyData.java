// Stand-in for AMap navigation's AMapNaviRouteNotifyData (com.amap.api.navi.model.AMapNaviRouteNotifyData): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
