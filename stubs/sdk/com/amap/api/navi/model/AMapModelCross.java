// Stand-in for AMap navigation's AMapModelCross (com.amap.api.navi.model.AMapModelCross): only passed to
// AMapNaviListener callbacks; the app reads nothing from it.
package com.amap.api.navi.model;

public class AMapModelCross {
}
