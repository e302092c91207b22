// Stand-in for AMap navigation's NaviInfo (com.amap.api.navi.model.NaviInfo): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class NaviInfo {
}
