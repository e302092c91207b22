// Stand-in for AMap navigation's AMapServiceAreaInfo (com.amap.api.navi.model.AMapServiceAreaInfo): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
