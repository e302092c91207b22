// Stand-in for AMap navigation's AMapCalcRouteResult (com.amap.api.navi.model.AMapCalcRouteResult): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
