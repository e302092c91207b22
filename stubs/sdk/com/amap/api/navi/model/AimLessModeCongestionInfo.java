// Stand-in for AMap navigation's AimLessModeCongestionInfo (com.amap.api.navi.model.AimLessModeCongestionInfo): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
