// Stand-in for AMap navigation's AMapLaneInfo (com.amap.api.navi.model.AMapLaneInfo): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
