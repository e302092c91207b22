// Stand-in for AMap navigation's AMapNaviCross (com.amap.api.navi.model.AMapNaviCross): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapNaviCross {
}
