// Stand-in for AMap navigation's AimLessModeStat (com.amap.api.navi.model.AimLessModeStat): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
